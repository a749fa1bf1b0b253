/*
 * Drives the app's download flow through its screens against the test server: the install button
 * on an app's details page and the install buttons of its "大家还安装了" rows, then the download list,
 * its "more" list and the downloading screen. openDetails loads the details page and its eight
 * recommendation rows, and row() picks one row's button from that page. The tests press buttons,
 * wait on the HTTP client or the cache, and then check button text, started intents and the cached
 * "down_list". downloadsEnd must run before any check that no installer started, so that late
 * callbacks cannot start one after the check.
 */
package com.obdenix.youwensc.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Environment;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lzy.okgo.OkGo;
import com.obdenix.youwensc.AppTest;
import com.obdenix.youwensc.R;
import com.obdenix.youwensc.utils.ACache;
import com.obdenix.youwensc.views.activitys.ClassifyActivity;
import com.obdenix.youwensc.views.activitys.DetailsActivity;
import com.obdenix.youwensc.views.activitys.DowningActivity;
import com.obdenix.youwensc.views.activitys.DownListActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** The install button (download, record, installer, open, pause) and the download lists. */
public class DownloadJobTest extends AppTest {

    /**
     * The details screen opened last by openDetails; each call replaces it.
     */
    private DetailsActivity details;
    /**
     * Decor view of details, from which every lookup on the page starts.
     */
    private View root;

    /** The details of app 1 (快传助手); its "大家还安装了" rows are 美颜相机, 清理大师, 天气通, ... */
    private void openDetails() {
        details = launch(DetailsActivity.class, new Intent().putExtra("id", 1));
        root = details.getWindow().getDecorView();
        // Waiting for all 8 rows matters because getChildAt in row() only reaches rows that are
        // laid out as children.
        waitFor(() -> root.findViewById(R.id.recycler_tuijian_frag_introduce) != null
                && ((RecyclerView) root.findViewById(R.id.recycler_tuijian_frag_introduce)).getChildCount() == 8);
    }

    /** The install button of an "大家还安装了" row. */
    private TextView row(int position) {
        RecyclerView rows = root.findViewById(R.id.recycler_tuijian_frag_introduce);
        return rows.getChildAt(position).findViewById(R.id.tv_down_item_tuijian_home);
    }

    @Test
    public void installButtonDownloadsWithProgressRecordsTheAppAndStartsTheInstaller() {
        openDetails();
        TextView button = root.findViewById(R.id.btn_submit_activity_details);
        assertEquals("安装", button.getText().toString());
        List<String> shown = new ArrayList<>();
        // Records every text the button shows, because the progress texts are gone by the time the
        // download ends and could not be read afterwards.
        button.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                shown.add(s.toString());
            }
        });
        tap(button);
        waitFor(() -> shadowOf(details).peekNextStartedActivity() != null);
        Intent installer = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, installer.getAction());
        assertEquals("application/vnd.android.package-archive", installer.getType());
        // The file is named after the app id passed to openDetails (1) and sits in the app's own
        // external Downloads directory.
        File apk = new File(details.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "1.apk");
        assertEquals(apk.getName(), installer.getData().getLastPathSegment());
        // A size over 100,000 bytes shows the body was really written to disk, not only that the
        // file was created.
        assertTrue(apk.length() > 100_000);
        assertEquals("准备中", shown.get(0));
        assertTrue(shown.toString(), shown.contains("100%"));
        assertEquals("安装", button.getText().toString());
        // The download is reported (api/goods/adduploads) and kept for the download list.
        waitFor(() -> ACache.get(details).getAsObject("down_list") != null);
        // Reopening the page reloads it from the server, so the count reflects the download that
        // was just reported.
        openDetails();
        assertEquals("5301次下载", text(root, R.id.tv_down_num_activity_details));
    }

    @Test
    public void rowButtonOpensAnInstalledAppPausesOnASecondClickAndReportsAFailedDownload() {
        ComponentName cleaner = new ComponentName("com.example.cleaner", "com.example.cleaner.Main");
        // Registering an activity with a MAIN/LAUNCHER filter makes the package look installed and
        // launchable, which turns row 1's button into "打开" (open).
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        pm.addActivityIfNotPresent(cleaner);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(cleaner, launcher);
        openDetails();

        assertEquals("打开", row(1).getText().toString());
        tap(row(1));
        assertEquals(cleaner, shadowOf(details).getNextStartedActivity().getComponent());

        TextView weather = row(2);
        assertEquals("安装", weather.getText().toString());
        // performClick instead of tap checks the text right after each click: the first click
        // shows "准备中", the second pauses and goes back to "安装".
        weather.performClick();
        assertEquals("准备中", weather.getText().toString());
        weather.performClick();
        assertEquals("安装", weather.getText().toString());
        // The paused download must end quietly: no toast and no installer once its calls are over.
        downloadsEnd();
        assertEquals("安装", weather.getText().toString());
        assertNull(ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(details).peekNextStartedActivity()); // no installer

        // With the server stopped, the next download fails and must show "下载失败" (download failed)
        // and reset the button.
        server.stop();
        tap(weather);
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("下载失败", ShadowToast.getTextOfLatestToast());
        assertEquals("安装", weather.getText().toString());
    }

    @Test
    public void downloadListShowsFinishedAppsTheirMoreListAndTheDownloadingScreen() {
        openDetails();
        tap(row(0));
        // Waiting for the cache entry first ensures the finished download is recorded before the
        // list screen reads it.
        waitFor(() -> ACache.get(details).getAsObject("down_list") != null);
        tap(root.findViewById(R.id.iv_down_activity_details));
        DownListActivity list = (DownListActivity) follow(details);
        assertEquals("下载列表", text(list, R.id.tv_title));
        assertEquals("下载完成(1)", text(list, R.id.tv_downend_activity_down_list));
        RecyclerView done = list.findViewById(R.id.recycler_downend_activity_down_list);
        waitFor(() -> done.getChildCount() == 1);
        assertEquals("美颜相机", text(done.getChildAt(0), R.id.tv_name_item_classify));

        tap(list.findViewById(R.id.tv_downend_more_activity_down_list));
        ClassifyActivity more = (ClassifyActivity) follow(list);
        assertEquals("下载成功", text(more, R.id.tv_title));
        RecyclerView moreRows = more.findViewById(R.id.recycler_activity_classify);
        waitFor(() -> moreRows.getChildCount() == 1);
        assertEquals("美颜相机", text(moreRows.getChildAt(0), R.id.tv_name_item_classify));

        tap(list.findViewById(R.id.tv_downing_more_activity_down_list));
        DowningActivity downing = (DowningActivity) follow(list);
        assertEquals("正在下载", text(downing, R.id.tv_title));
        // nothing is running: the screen lists nothing
        assertEquals(0, ((RecyclerView) downing.findViewById(R.id.recycler_activity_downing)).getAdapter().getItemCount());
    }

    /** Waits until the running downloads' calls have ended and their callbacks have run. */
    private static void downloadsEnd() {
        // Checks OkGo's OkHttp dispatcher until no call runs, then idles the main looper so that
        // callbacks posted from those calls run too; idling first would miss them.
        waitFor(() -> OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void downingScreenFollowsARunningDownloadAndItsPauseContinueAndCancelActOnIt() {
        openDetails();
        TextView weather = row(2);
        tap(weather);
        tap(root.findViewById(R.id.iv_down_activity_details));
        DownListActivity list = (DownListActivity) follow(details);
        tap(list.findViewById(R.id.tv_downing_more_activity_down_list));
        RecyclerView rows = follow(list).findViewById(R.id.recycler_activity_downing);
        assertEquals(1, rows.getAdapter().getItemCount());
        // The row is named by the package plus ".apk", and the count text ends with the total size
        // "/0.1".
        assertEquals("com.example.weather.apk", text(row(rows, 0), R.id.tv_name_item_downing));
        waitFor(() -> ((ProgressBar) row(rows, 0).findViewById(R.id.progress_item_downing)).getProgress() > 0);
        assertTrue(text(row(rows, 0), R.id.tv_count_item_downing).endsWith("/0.1"));
        assertTrue(text(row(rows, 0), R.id.tv_speed_item_downing).endsWith("k/s"));
        assertTrue(weather.getText().toString().endsWith("%"));

        // pause stops the download: no installer, no download record; the row stays to continue
        tap(row(rows, 0).findViewById(R.id.layout_status_item_downing));
        assertEquals("安装", weather.getText().toString());
        downloadsEnd();
        assertNull(shadowOf(details).peekNextStartedActivity());
        assertNull(ACache.get(details).getAsObject("down_list"));
        assertEquals(1, rows.getAdapter().getItemCount());

        // continue runs it again, cancel stops it and removes the row
        tap(row(rows, 0).findViewById(R.id.layout_status_item_downing));
        // Continuing is confirmed by the details button showing a percentage again.
        waitFor(() -> weather.getText().toString().endsWith("%"));
        tap(row(rows, 0).findViewById(R.id.iv_cancel_item_downing));
        assertEquals(0, rows.getAdapter().getItemCount());
        downloadsEnd();
        assertNull(shadowOf(details).peekNextStartedActivity());
        assertNull(ACache.get(details).getAsObject("down_list"));
        assertEquals("安装", weather.getText().toString());
    }
}
