/*
 * Checks the mine tab of MainActivity and the screens it opens against the test server: the daily
 * sign-in, logout, nickname, password and avatar changes, and the time-on-screen report. Most
 * tests sign in the seed user and reach the tab through mineTab(), which first waits for the
 * start's version dialog so that later dialogs are the latest ones. hint() reads the latest
 * dialog's hint text and type() sets field text. Server-side effects are checked from outside the
 * app: logout by the request log the server prints, and screen time by usage(), which asks the
 * server for the seed user's total.
 */
package com.obdenix.youwensc.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.obdenix.youwensc.AppTest;
import com.obdenix.youwensc.MyApplication;
import com.obdenix.youwensc.R;
import com.obdenix.youwensc.common.PersonalInfoManger;
import com.obdenix.youwensc.views.activitys.AccountSettingActivity;
import com.obdenix.youwensc.views.activitys.GiftActivity;
import com.obdenix.youwensc.views.activitys.LoginActivity;
import com.obdenix.youwensc.views.activitys.MainActivity;
import com.obdenix.youwensc.views.activitys.SuggestionActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Base64;

/** The mine tab's daily sign-in and logout, account settings, time-on-screen report. */
public class MineJobTest extends AppTest {

    @Test
    public void signsInDailyForPointsOnceADay() {
        MainActivity main = launch(MainActivity.class);
        tap(main, R.id.tv_mine_activity_main);
        // While signed out, the sign-in button sends the user to LoginActivity instead of signing
        // in.
        tap(main, R.id.tv_go_daka_frag_fifth); // signed out: sign in first
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        signIn();
        tap(main, R.id.tv_go_daka_frag_fifth);
        // A successful sign-in shows "签到成功，获得5积分" (signed in, 5 points), and confirming that
        // dialog opens GiftActivity.
        waitFor(() -> "签到成功，获得5积分".equals(hint()));
        Dialog first = ShadowDialog.getLatestDialog();
        first.findViewById(R.id.tv_sure_dialog).performClick();
        assertEquals(GiftActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        tap(main, R.id.tv_go_daka_frag_fifth);
        // Waiting for a dialog other than first keeps hint() from reading the old success dialog;
        // the second sign-in of the day must not succeed.
        waitFor(() -> ShadowDialog.getLatestDialog() != first && hint() != null);
        assertFalse(hint().startsWith("签到成功"));
    }

    @Test
    public void logoutTellsTheServerThenForgetsTheUser() {
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        PrintStream out = System.out;
        // Copies each byte to both the real System.out and the log buffer, so the server's request
        // lines can be searched while still being printed.
        System.setOut(new PrintStream(new OutputStream() { // the server logs each request it gets on System.out
            @Override
            public synchronized void write(int b) {
                out.write(b);
                log.write(b);
            }
        }, true));
        try {
            MainActivity main = mineTab();
            tap(main, R.id.tv_login_out_frag_fifth);
            assertEquals("确定要退出登录吗？", hint());
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure_dialog).performClick();
            assertNull(PersonalInfoManger.getInstance(main).getPersonalInfo());
            assertTrue(main.isFinishing());
            // Local state is checked first; the logout request is only waited for afterwards, as
            // it may arrive after the screen has finished.
            waitFor(() -> log.toString().contains(" /api/login/logout"));
        } finally {
            // Restoring System.out in finally keeps later tests from writing into this test's
            // buffer, even when an assertion fails.
            System.setOut(out);
        }
    }

    @Test
    public void changesTheNicknameAndTheMineTabShowsIt() {
        MainActivity main = mineTab();
        tap(main, R.id.tv_accout_setting_frag_fifth);
        Activity settings = follow(main);
        assertEquals("小文", text(settings, R.id.tv_name_activity_account_setting));
        tap(settings, R.id.layout_name_activity_account_setting);
        Activity modify = follow(settings);
        // A single space is refused like an empty name.
        type(modify, R.id.edit_name_activity_modity_name, " ");
        tap(modify, R.id.btn_save_activity_modify_name);
        assertEquals("请输入新昵称", ShadowToast.getTextOfLatestToast());
        type(modify, R.id.edit_name_activity_modity_name, "阿文");
        tap(modify, R.id.btn_save_activity_modify_name);
        waitFor(modify::isFinishing);
        // The tab shows the new name once the edit screen finishes, without a new launch.
        assertEquals("阿文", text(main, R.id.tv_go_login_frag_fifth));
    }

    @Test
    public void changesThePasswordThenSignsInWithTheNewOne() {
        signIn();
        Activity settings = launch(AccountSettingActivity.class);
        tap(settings, R.id.tv_pwd_activity_account_setting);
        Activity modify = follow(settings);
        // The checks run in order: wrong old password, then mismatched new passwords, and only
        // then the change is accepted.
        type(modify, R.id.edit_old_pwd_activity_modity_pwd, "111111");
        type(modify, R.id.edit_new_pwd_activity_modity_pwd, "654321");
        type(modify, R.id.edit_new_pwd_again_activity_modity_pwd, "654322");
        tap(modify, R.id.btn_submit_activity_modify_pwd);
        assertEquals("旧密码填写错误", ShadowToast.getTextOfLatestToast());
        type(modify, R.id.edit_old_pwd_activity_modity_pwd, "123456");
        tap(modify, R.id.btn_submit_activity_modify_pwd);
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        type(modify, R.id.edit_new_pwd_again_activity_modity_pwd, "654321");
        tap(modify, R.id.btn_submit_activity_modify_pwd);
        waitFor(modify::isFinishing);
        // After the change, the app opens LoginActivity with the new password already filled in.
        Activity login = follow(modify);
        assertTrue(login instanceof LoginActivity);
        assertEquals("654321", text(login, R.id.edit_pwd_activity_login));
        // Clearing toasts here means the null check below only sees toasts raised by this login
        // attempt.
        ShadowToast.reset();
        tap(login, R.id.iv_select);
        tap(login, R.id.btn_login_activity_login);
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertNull(ShadowToast.getTextOfLatestToast()); // no "wrong password", no network failure
    }

    @Test
    public void changesTheAvatarAndTheMineTabShowsIt() {
        MainActivity main = mineTab(); // signIn() stores no photo: the tab has no avatar yet
        ImageView head = main.findViewById(R.id.iv_head_frag_fifth);
        tap(main, R.id.tv_accout_setting_frag_fifth);
        Activity settings = follow(main);
        tap(settings, R.id.layout_head_activity_account_setting);
        ShadowDialog.getLatestDialog().findViewById(R.id.add_photo_dialog_phone_photo_tv).performClick();
        // Picking "from phone" starts an ACTION_PICK for a result; its intent is answered below
        // with a content URI.
        Intent pick = shadowOf(settings).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        Uri picked = Uri.parse("content://media/external/images/media/7");
        byte[] png = Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg==");
        // The bytes are registered as the content behind the picked URI, so the app reads them
        // when it handles the result.
        shadowOf(settings.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(png));
        assertNull(head.getDrawable());
        shadowOf(settings).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        waitFor(() -> head.getDrawable() != null);
        // The stored photo path begins with the user's id 1, the seed user's id also used by
        // usage().
        assertTrue(PersonalInfoManger.getInstance(main).getPersonalInfo().getUserPhoto().startsWith("uploads/head/1_"));
    }

    /** BaseActivity is instrumented here so that its clock is Robolectric's, which the test moves on. */
    @Test
    @Config(instrumentedPackages = {"com.obdenix.youwensc.utils.ACache", "com.obdenix.youwensc.views.activitys.base.BaseActivity"})
    public void reportsTimeOnScreenWhenSignedInAndOver3Seconds() throws IOException {
        ActivityController<SuggestionActivity> screen = Robolectric.buildActivity(SuggestionActivity.class).setup();
        // The first 5 s are spent signed out, and the second stay lasts only 3 s; the assertion of
        // exactly 5 shows that neither is reported and only the last 5 s stay is counted.
        stay(screen, 5); // signed out
        signIn();
        stay(screen, 3); // not more than 3 s
        stay(screen, 5);
        waitFor(() -> usage() > 0);
        assertEquals(5, usage());
    }

    private static void stay(ActivityController<?> screen, int seconds) {
        // Moves Robolectric's clock on by the given seconds, then pauses and resumes, so the pause
        // sees that much time on screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
        screen.pause().resume();
    }

    /** The seconds the server has summed up for the seed user (a report of 0 s answers the total). */
    private static int usage() {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL("http://appstore.example/api/user/timelength").openConnection();
            c.setDoOutput(true);
            // Reporting 0 seconds for user 1 adds nothing and gets back a message holding the
            // total.
            c.getOutputStream().write("id=1&se=ywsc&time=0".getBytes(StandardCharsets.UTF_8));
            String mes = JSON.parseObject(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getString("mes");
            // Every non-digit is removed and all digits are joined, so a message such as "共5秒"
            // gives 5.
            return Integer.parseInt(mes.replaceAll("\\D", ""));
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /** Signed in, MainActivity on its mine tab (after the start's version dialog has shown). */
    private static MainActivity mineTab() {
        signIn();
        MainActivity main = launch(MainActivity.class);
        // Waits for the version dialog to be shown, so that it cannot come later and become the
        // latest dialog in place of the one a test opens.
        waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.btn_update_dialog_version) != null);
        tap(main, R.id.tv_mine_activity_main);
        return main;
    }

    /** The text of the latest dialog built on dialog_login_hint, or null. */
    private static String hint() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView hint = dialog == null ? null : dialog.findViewById(R.id.tv_hint_dialog);
        // Null when there is no dialog or the latest one has no tv_hint_dialog view.
        return hint == null ? null : hint.getText().toString();
    }

    /**
     * Sets the field's text directly, with no key events; text watchers on the field still see the
     * change.
     */
    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

}
