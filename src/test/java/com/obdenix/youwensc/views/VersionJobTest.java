/*
 * Robolectric tests of the in-app update flow, driven through the launch, tap, follow, text and
 * waitFor helpers and the server inherited from AppTest. offer waits for a fresh update-offer
 * dialog, and installedVersion sets the version code the app reads for its own package. The first
 * test dismisses the offer shown at start, opens the version page, accepts its offer and checks
 * the installer intent. The second covers "later", the already-latest toast, a failed download and
 * a failed check.
 */
package com.obdenix.youwensc.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;

import com.obdenix.youwensc.AppTest;
import com.obdenix.youwensc.R;
import com.obdenix.youwensc.views.activitys.MainActivity;
import com.obdenix.youwensc.views.activitys.VersionUpActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Version update (mine → 版本更新 → VersionDialog → LoadApkDialog → installer). */
public class VersionJobTest extends AppTest {

    /** Waits for a VersionDialog other than the given one. */
    private static Dialog offer(Dialog notThis) {
        // Only the offer dialog has the update button, so the loading dialog never matches.
        // getLatestDialog keeps returning a dismissed dialog, so notThis excludes one already
        // handled.
        waitFor(() -> ShadowDialog.getLatestDialog() != notThis && ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.btn_update_dialog_version) != null);
        return ShadowDialog.getLatestDialog();
    }

    private static void installedVersion(int code) {
        Context app = RuntimeEnvironment.getApplication();
        // Changes the shadow PackageManager's record of this package, so the next update check
        // compares against this code.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).setLongVersionCode(code);
    }

    @Test
    public void versionPageOffersTheNewVersionDownloadsItAndStartsTheInstaller() {
        MainActivity main = launch(MainActivity.class);
        // MainActivity shows an offer by itself at start; null accepts any showing offer.
        Dialog atStart = offer(null);
        tap(atStart.findViewById(R.id.tv_later_dialog_version));
        tap(main.findViewById(R.id.tv_mine_activity_main));
        tap(main.findViewById(R.id.tv_version_up_frag_fifth));
        VersionUpActivity up = (VersionUpActivity) follow(main);
        View page = up.getWindow().getDecorView();
        assertEquals("版本更新", text(page, R.id.tv_title));
        assertEquals("当前版本：V1.0", text(page, R.id.tv_version_activity_version_up));

        // The version page makes its own offer, so this waits for a dialog other than the startup
        // one.
        Dialog offer = offer(atStart);
        View box = offer.getWindow().getDecorView();
        assertEquals("1.0.1", text(box, R.id.tv_version_code_dialog_version));
        assertEquals("0.1M", text(box, R.id.tv_size_dialog_version));
        assertEquals("1.修复已知问题\n2.优化下载速度", text(box, R.id.tv_content_dialog_version));
        tap(offer.findViewById(R.id.btn_update_dialog_version));
        assertFalse(offer.isShowing());
        // The loading dialog replaces the offer as the latest dialog.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        // The download finishes asynchronously, so this polls until the installer intent is
        // queued.
        waitFor(() -> shadowOf(up).peekNextStartedActivity() != null);
        Intent installer = shadowOf(up).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, installer.getAction());
        assertEquals("application/vnd.android.package-archive", installer.getType());
        assertEquals("app-common-release.apk", installer.getData().getLastPathSegment());
        assertEquals("100%", text(loading.getWindow().getDecorView(), R.id.load_apk_dialog_layout_update_percentage));
        assertEquals(100, ((ProgressBar) loading.findViewById(R.id.load_apk_dialog_layout_download_progress)).getProgress());
    }

    @Test
    public void laterSkipsTheUpdateCheckSaysLatestAndFailuresAreReported() {
        VersionUpActivity up = launch(VersionUpActivity.class);
        View check = up.findViewById(R.id.tv_check_activity_version_up);
        Dialog offer = offer(null);
        tap(offer.findViewById(R.id.tv_later_dialog_version));
        assertFalse(offer.isShowing());
        // "Later" opens no new dialog.
        assertSame(offer, ShadowDialog.getLatestDialog());

        // With code 2 installed, the check finds nothing newer and shows a toast, not a dialog.
        installedVersion(2);
        tap(check);
        waitFor(() -> "已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
        assertSame(offer, ShadowDialog.getLatestDialog());

        installedVersion(1);
        tap(check);
        Dialog again = offer(offer);
        // Stopping the server makes the download fail; the page then starts MainActivity instead
        // of the installer.
        server.stop();
        tap(again.findViewById(R.id.btn_update_dialog_version));
        waitFor(() -> shadowOf(up).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(up).getNextStartedActivity().getComponent().getClassName());

        // With the server still stopped, the check itself fails and shows app_http_fail.
        tap(check);
        waitFor(() -> up.getString(R.string.app_http_fail).equals(ShadowToast.getTextOfLatestToast()));
    }
}
