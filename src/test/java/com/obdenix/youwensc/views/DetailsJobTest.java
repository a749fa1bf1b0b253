/*
 * Exercises the details screen for app 1 of the stub server: its header and introduction tab, the
 * comment tab with EvaluateDialog, and sharing through the system chooser after the storage
 * permission prompt. open launches DetailsActivity with an id extra and stores the activity and
 * its decor view in the shared fields that adapter, commentTab and comment read, so open, or the
 * same two assignments, must run first. Permission prompts are never answered by a user; tests
 * call onRequestPermissionsResult with request code 123 directly. install registers a package with
 * the shadow package manager, which turns the bottom button from 安装 to 打开 and lets a signed-in
 * user comment.
 */
package com.obdenix.youwensc.views;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.obdenix.youwensc.AppTest;
import com.obdenix.youwensc.R;
import com.obdenix.youwensc.model.bean.DetailsBean;
import com.obdenix.youwensc.views.activitys.DetailsActivity;
import com.obdenix.youwensc.views.activitys.ImageDeatailsActivity;
import com.obdenix.youwensc.views.activitys.LoginActivity;
import com.obdenix.youwensc.views.customviews.EvaluateDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The details screen, posting a comment, sharing an app. */
public class DetailsJobTest extends AppTest {

    /**
     * Action of the intent that requestPermissions starts, which Robolectric records as a started
     * activity.
     */
    private static final String PERMISSION_DIALOG = "android.content.pm.action.REQUEST_PERMISSIONS";

    /**
     * Set by open and read by every helper below.
     */
    private DetailsActivity details;
    private View root;

    /** Opens the details of an app as a list row does, and waits until both tabs are built. */
    private void open(int id) {
        details = launch(DetailsActivity.class, new Intent().putExtra("id", id));
        root = details.getWindow().getDecorView();
        // Details come over HTTP, so the test polls until the comment tab's list exists.
        waitFor(() -> root.findViewById(R.id.recycler_frag_evaluate) != null);
    }

    private BaseQuickAdapter<?, ?> adapter(int id) {
        // BaseQuickAdapter's getItemCount also counts header and empty views, so tests use
        // getData().size() when they want only the real rows.
        return (BaseQuickAdapter<?, ?>) ((RecyclerView) root.findViewById(id)).getAdapter();
    }

    /** The comment tab, as the user taps it. */
    private void commentTab() {
        ((TabLayout) root.findViewById(R.id.tabLayout_activity_details)).getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        // The bottom button's label is the proof that the comment tab is active.
        assertEquals("评论", text(root, R.id.btn_submit_activity_details));
    }

    private static void install(String packname) {
        PackageInfo info = new PackageInfo();
        info.packageName = packname;
        // Only a package name is given, which is enough for the details screen to report the app
        // as installed, as the 打开 label shows later.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /** Bottom button → EvaluateDialog: rate, type, submit. */
    private Dialog comment(float stars, String content) {
        tap(root.findViewById(R.id.btn_submit_activity_details));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ((RatingBar) dialog.findViewById(R.id.rating_dialog_evaluate)).setRating(stars);
        ((EditText) dialog.findViewById(R.id.edit_dialog_evaluate)).setText(content);
        // Clicked without idling the looper, so callers wait for the reply themselves.
        dialog.findViewById(R.id.tv_submit_dialog_evaluate).performClick();
        // Returned so callers can check the dialog's state after the submit.
        return dialog;
    }

    @Test
    public void showsTheAppItsIntroAndCommentsAndOpensAScreenshot() {
        open(1);
        assertEquals("快传助手", text(root, R.id.tv_name_activity_details));
        // No comments yet, so the score shows 0.
        assertEquals("0分", text(root, R.id.tv_pingfen_activity_details));
        assertEquals("5300次下载", text(root, R.id.tv_down_num_activity_details));
        assertEquals("安装", text(root, R.id.btn_submit_activity_details));
        assertEquals("快传科技", text(root, R.id.tv_developer_frag_introduce));
        assertEquals("12.4M", text(root, R.id.tv_size_frag_introduce));
        assertEquals("3.2.1", text(root, R.id.tv_version_frag_introduce));
        assertEquals(3, adapter(R.id.recycler_frag_introduce).getItemCount());
        // The banner's first child is its ViewPager.
        ViewPager ads = (ViewPager) ((android.view.ViewGroup) root.findViewById(R.id.banner_frag_introduce)).getChildAt(0);
        // The banner pages fill in asynchronously.
        waitFor(() -> ads.getAdapter().getCount() == 2);
        RecyclerView also = root.findViewById(R.id.recycler_tuijian_frag_introduce);
        assertEquals(8, also.getAdapter().getItemCount());
        // Rows appear only after layout, so the test waits for all eight children before reading
        // the first.
        waitFor(() -> also.getChildCount() == 8);
        assertEquals("美颜相机", text(also.getChildAt(0), R.id.tv_name_item_tuijian_home));

        commentTab();
        assertEquals(0, adapter(R.id.recycler_frag_evaluate).getData().size());
        assertEquals(1, adapter(R.id.recycler_frag_evaluate).getItemCount()); // the empty view 暂无评价

        RecyclerView shots = root.findViewById(R.id.recycler_frag_introduce);
        waitFor(() -> shots.getChildCount() == 3);
        // Taps the second of the three screenshots.
        shots.getChildAt(1).performClick();
        ImageDeatailsActivity viewer = (ImageDeatailsActivity) follow(details);
        ViewPager pager = viewer.findViewById(R.id.viewpager);
        assertEquals(3, pager.getAdapter().getCount());
        // The viewer opens on the tapped index and holds all three images.
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void postedCommentsTopTheListAndTheServerAveragesTheScore() {
        signIn();
        install("com.example.kuaichuan");
        open(1);
        // The package is installed, so the button offers to open the app.
        assertEquals("打开", text(root, R.id.btn_submit_activity_details));
        commentTab();
        BaseQuickAdapter<?, ?> comments = adapter(R.id.recycler_frag_evaluate);
        comment(5, "很好用");
        waitFor(() -> comments.getData().size() == 1);
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        // With a single rating of 5, the average is 5.0.
        assertEquals("5.0", text(root, R.id.tv_num_frag_evaluate));
        comment(2, "有点卡，傻逼广告");
        waitFor(() -> comments.getData().size() == 2);
        // (5 + 2) / 2 = 3.5, computed by the server and shown in the score text, the rating bar
        // and the header score.
        assertEquals("3.5", text(root, R.id.tv_num_frag_evaluate));
        assertEquals(3.5f, ((RatingBar) root.findViewById(R.id.rating_frag_evaluate)).getRating(), 0);
        assertTrue(text(root, R.id.tv_pingfen_activity_details).startsWith("3.5"));
        RecyclerView list = root.findViewById(R.id.recycler_frag_evaluate);
        waitFor(() -> list.getChildCount() > 1);
        View top = list.getChildAt(1); // below the score header
        // The server masks a two-character word in the content with ** before storing it.
        assertEquals("有点卡，**广告", text(top, R.id.tv_content_item_evaluate));
        assertEquals("小文", text(top, R.id.tv_name_item_evaluate));
        assertEquals(2f, ((RatingBar) top.findViewById(R.id.rating_item_evaluate)).getRating(), 0);
        // The earlier comment now sits second, so new comments go in at the top.
        assertEquals("很好用", ((DetailsBean.DataBean.CommentBean) comments.getData().get(1)).getContent());
    }

    @Test
    public void commentNeedsSignInTheAppInstalledStarsTextAndTheServer() {
        open(1);
        commentTab();
        tap(root.findViewById(R.id.btn_submit_activity_details));
        // While signed out, the button opens LoginActivity instead of the dialog.
        assertEquals(LoginActivity.class.getName(), shadowOf(details).getNextStartedActivity().getComponent().getClassName());
        signIn();
        tap(root.findViewById(R.id.btn_submit_activity_details));
        // Signed in but not installed: a toast appears and no dialog opens.
        assertEquals("下载后方可评论", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog() instanceof EvaluateDialog);
        install("com.example.kuaichuan");
        Dialog dialog = comment(4, "");
        // With empty text the submit view is disabled, so the click does nothing.
        assertFalse(dialog.findViewById(R.id.tv_submit_dialog_evaluate).isEnabled());
        // Cleared so that the next assertion cannot pass on an older toast.
        ShadowToast.reset();
        comment(0, "不错");
        assertEquals("请评分,并输入评论内容", ShadowToast.getTextOfLatestToast());
        // A refused submit leaves the dialog up.
        assertTrue(dialog.isShowing());
        ShadowToast.reset();
        server.stop();
        comment(4, "不错");
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("提交失败，请检查网络", ShadowToast.getTextOfLatestToast());
        // A failed post adds nothing to the list.
        assertEquals(0, adapter(R.id.recycler_frag_evaluate).getData().size());
    }

    @Test
    public void sharesTheAppLinkThroughTheChooserOnceStorageIsAllowed() throws java.io.IOException {
        open(1);
        tap(root.findViewById(R.id.iv_share_activity_details));
        // The share icon asks for storage permission first.
        assertEquals(WRITE_EXTERNAL_STORAGE, shadowOf(details).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals(PERMISSION_DIALOG, shadowOf(details).getNextStartedActivity().getAction());
        // Grants it by calling the callback directly, as the system would after the prompt.
        details.onRequestPermissionsResult(123, new String[]{WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent chooser = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("快传助手", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("http://shop.example/index/index/share?id=MQ==")); // base64("1")
        // The success toast is asserted as soon as the chooser has started, before any target is
        // picked.
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        // The shared page's 打开APP link opens the app's details.
        Intent link = openAppLink(send.getStringExtra(Intent.EXTRA_TEXT));
        // The manifest routes the link's scheme to DetailsActivity.
        assertEquals(DetailsActivity.class.getName(), details.getPackageManager().resolveActivity(link, 0).activityInfo.name);
        View opened = launch(DetailsActivity.class, link).getWindow().getDecorView();
        // The id carried by the link loads the same app.
        waitFor(() -> text(opened, R.id.tv_name_activity_details).equals("快传助手"));
    }

    @Test
    public void aLinkWithoutAnIdShowsTheFailureAndItsButtonsStillWork() {
        // The link carries no id, so the details request fails at once.
        details = launch(DetailsActivity.class, new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("youwensc://details")));
        root = details.getWindow().getDecorView();
        // Asserted without waiting, so the failure shows during the launch itself.
        assertEquals("网络请求失败，请检查网络", ShadowToast.getTextOfLatestToast());
        tap(root.findViewById(R.id.btn_submit_activity_details)); // 安装 before any details came
        // Tapping install before any details have loaded leaves the button unchanged.
        assertEquals("安装", text(root, R.id.btn_submit_activity_details));
        tap(root.findViewById(R.id.iv_share_activity_details));
        assertEquals(PERMISSION_DIALOG, shadowOf(details).getNextStartedActivity().getAction());
        details.onRequestPermissionsResult(123, new String[]{WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
        // Sharing still reaches the chooser without loaded details.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(details).getNextStartedActivity().getAction());
    }

    @Test
    public void sharingWithStorageDeniedShowsTheSettingsHint() {
        open(1);
        tap(root.findViewById(R.id.iv_share_activity_details));
        // With the permission denied, the app shows a hint dialog instead of sharing.
        details.onRequestPermissionsResult(123, new String[]{WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_DENIED});
        // This intent is the prompt started by the tap, read only after the denial.
        assertEquals(PERMISSION_DIALOG, shadowOf(details).getNextStartedActivity().getAction());
        android.app.AlertDialog hint = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(hint.isShowing());
        tap(hint.getButton(android.app.AlertDialog.BUTTON_POSITIVE));
        Intent settings = shadowOf(details).getNextStartedActivity();
        // The positive button opens this app's settings page.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // No toast at all, so 分享成功 is never shown on denial.
        assertEquals(0, ShadowToast.shownToastCount());
    }
}
