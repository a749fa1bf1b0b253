/*
 * Drives the account screens end to end under Robolectric against the stub server that AppTest
 * starts fresh for each test: registering with an SMS code, signing in and resetting a password.
 * Each test fills the real views through type, taps through AppTest's tap, and uses waitFor
 * whenever a reply must come back from the server on another thread. Toast texts are asserted in
 * sequence, so the order of the assertions also pins the order in which each screen checks its
 * input. Codes are read back from the server with lastSmsCode, so no test needs to know how codes
 * are made.
 */
package com.obdenix.youwensc.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.widget.TextView;

import com.obdenix.youwensc.AppTest;
import com.obdenix.youwensc.MyApplication;
import com.obdenix.youwensc.R;
import com.obdenix.youwensc.common.PersonalInfoManger;
import com.obdenix.youwensc.views.activitys.ForgetPwdActivity;
import com.obdenix.youwensc.views.activitys.LoginActivity;
import com.obdenix.youwensc.views.activitys.MainActivity;
import com.obdenix.youwensc.views.activitys.RegisterActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Register with an SMS code, sign in, reset a forgotten password. */
public class AccountJobTest extends AppTest {

    /**
     * Not the seed account, so the server treats it as unregistered; the seed phone 13800138000 is
     * the one that already exists.
     */
    private static final String NEW_PHONE = "13900139000";

    @Test
    public void registersWithTheSmsCode() {
        // phone state allowed, on Android 10 and later, where the device id is kept from apps
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_PHONE_STATE");
        // The telephony shadow then refuses phone-state reads even though the app holds the
        // permission, so registration must get through without them.
        shadowOf(MyApplication.getContext().getSystemService(TelephonyManager.class)).setReadPhoneStatePermission(false);
        RegisterActivity reg = launch(RegisterActivity.class);
        type(reg, R.id.edit_account_activity_register, NEW_PHONE);
        tap(reg, R.id.tv_yzm_activity_register);
        waitFor(() -> !reg.findViewById(R.id.tv_yzm_activity_register).isEnabled()); // code sent, countdown runs
        type(reg, R.id.edit_pwd_activity_register, "abc123");
        type(reg, R.id.edit_pwd_again_activity_register, "abc123");
        type(reg, R.id.edit_yzm_activity_register, server.lastSmsCode(NEW_PHONE)); // the code typed last
        // Checked before the agreement box is ticked, so the button's enabled state follows the
        // filled fields alone, not the agreement.
        assertTrue(reg.findViewById(R.id.btn_register_activity_register).isEnabled());
        tap(reg, R.id.iv_select_register);
        tap(reg, R.id.btn_register_activity_register);
        // The reply arrives on an OkHttp thread, so the test polls until the screen finishes
        // instead of asserting right after the tap.
        waitFor(reg::isFinishing);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        Activity login = follow(reg);
        assertTrue(login instanceof LoginActivity);
        // The login form comes up with the phone just registered already filled in.
        assertEquals(NEW_PHONE, text(login, R.id.edit_account_activity_login));
    }

    @Test
    public void registerChecksThePhoneTheAgreementAndTheFields() {
        RegisterActivity reg = launch(RegisterActivity.class);
        tap(reg, R.id.tv_yzm_activity_register);
        // Asserted right after the tap without waiting, so the empty-phone and malformed-phone
        // checks happen on the tap itself.
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        // Ten digits instead of eleven, which the screen rejects as malformed.
        type(reg, R.id.edit_account_activity_register, "1380013800");
        tap(reg, R.id.tv_yzm_activity_register);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        type(reg, R.id.edit_account_activity_register, "13800138000");
        tap(reg, R.id.tv_yzm_activity_register);
        // A well-formed phone that is already registered is refused by the server, so this check
        // needs waitFor.
        waitFor(() -> "该手机号已注册".equals(ShadowToast.getTextOfLatestToast()));
        // No countdown starts after a refusal, so the send button stays usable.
        assertTrue(reg.findViewById(R.id.tv_yzm_activity_register).isEnabled());

        type(reg, R.id.edit_pwd_activity_register, "abc123");
        type(reg, R.id.edit_pwd_again_activity_register, "abc124");
        // The agreement is unticked, the passwords differ and there is no code, yet the agreement
        // message wins, so the agreement is checked first.
        tap(reg, R.id.btn_register_activity_register);
        assertEquals("请同意用户协议和隐私保护政策", ShadowToast.getTextOfLatestToast());
        tap(reg, R.id.iv_select_register);
        tap(reg, R.id.btn_register_activity_register);
        // With the agreement ticked, the missing code is reported next, before the passwords are
        // compared.
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        type(reg, R.id.edit_yzm_activity_register, "123456");
        tap(reg, R.id.btn_register_activity_register);
        // Only once a code is present does the abc123 / abc124 mismatch surface.
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
    }

    /** ACache is instrumented here so that its clock is Robolectric's, which the test can move on. */
    @Test
    @Config(instrumentedPackages = {"com.obdenix.youwensc.utils.ACache", "com.obdenix.youwensc.views.activitys.base.BaseActivity"})
    public void registerRefusesAWrongOrExpiredSmsCode() {
        RegisterActivity reg = launch(RegisterActivity.class);
        type(reg, R.id.edit_account_activity_register, NEW_PHONE);
        tap(reg, R.id.tv_yzm_activity_register);
        waitFor(() -> !reg.findViewById(R.id.tv_yzm_activity_register).isEnabled());
        String code = server.lastSmsCode(NEW_PHONE);
        // Picks a six-digit code that cannot equal the real one: 000001 if the server sent 000000,
        // otherwise 000000.
        type(reg, R.id.edit_yzm_activity_register, code.equals("000000") ? "000001" : "000000");
        type(reg, R.id.edit_pwd_activity_register, "abc123");
        type(reg, R.id.edit_pwd_again_activity_register, "abc123");
        tap(reg, R.id.iv_select_register);
        tap(reg, R.id.btn_register_activity_register);
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(301)); // the cached checkcode lives 300 s
        type(reg, R.id.edit_yzm_activity_register, code);
        tap(reg, R.id.btn_register_activity_register);
        // The right code typed after expiry is answered as if none had been requested, so an
        // expired entry counts as absent rather than wrong.
        waitFor(() -> "请先获取验证码".equals(ShadowToast.getTextOfLatestToast()));
        // Both refusals keep the form open.
        assertFalse(reg.isFinishing());
    }

    @Test
    public void signsInAndTheMineTabShowsTheNickname() {
        LoginActivity login = launch(LoginActivity.class);
        type(login, R.id.edit_account_activity_login, "13800138000");
        type(login, R.id.edit_pwd_activity_login, "123456");
        // Ticks the agreement, without which sign-in is refused on the spot.
        tap(login, R.id.iv_select);
        tap(login, R.id.btn_login_activity_login);
        // Waits for the next activity to start, which happens only after the server's reply.
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        Activity main = follow(login);
        assertTrue(main instanceof MainActivity);
        tap(main, R.id.tv_mine_activity_main);
        // The nickname is the seed user's, so the tab reads the signed-in profile.
        assertEquals("小文", text(main, R.id.tv_go_login_frag_fifth));
    }

    @Test
    public void signInChecksTheAgreementTheFieldsAndThePassword() {
        LoginActivity login = launch(LoginActivity.class);
        type(login, R.id.edit_account_activity_login, "13800138000");
        type(login, R.id.edit_pwd_activity_login, "1234567");
        tap(login, R.id.btn_login_activity_login);
        // The agreement is checked before the password is ever sent.
        assertEquals("请同意用户协议和隐私保护政策", ShadowToast.getTextOfLatestToast());
        tap(login, R.id.iv_select);
        tap(login, R.id.btn_login_activity_login);
        // Seven characters passes the 6-18 length rule, so this refusal comes from the server.
        waitFor(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        type(login, R.id.edit_pwd_activity_login, "12345");
        tap(login, R.id.btn_login_activity_login);
        // Five characters fails at once with the length message.
        assertEquals("密码长度为6-18位", ShadowToast.getTextOfLatestToast());
        type(login, R.id.edit_pwd_activity_login, " ");
        tap(login, R.id.btn_login_activity_login);
        // A single space counts as empty, so blank input is treated like none.
        assertEquals("账号或密码不能为空", ShadowToast.getTextOfLatestToast());
        type(login, R.id.edit_account_activity_login, "23800138000");
        tap(login, R.id.btn_login_activity_login);
        // The password is still a single space here, yet the phone message shows, so the phone
        // format is checked before the blank check; an 11-digit number starting with 2 is refused.
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).peekNextStartedActivity());
        // No failed attempt leaves a stored user behind.
        assertNull(PersonalInfoManger.getInstance(MyApplication.getContext()).getPersonalInfo());
    }

    @Test
    public void resetsAForgottenPasswordAndSignsInWithIt() {
        ForgetPwdActivity forget = launch(ForgetPwdActivity.class);
        // ForgetPwdActivity uses the same view ids as the register screen.
        type(forget, R.id.edit_account_activity_register, "13800138000");
        tap(forget, R.id.tv_yzm_activity_register);
        waitFor(() -> !forget.findViewById(R.id.tv_yzm_activity_register).isEnabled());
        type(forget, R.id.edit_pwd_activity_register, "654321");
        type(forget, R.id.edit_pwd_again_activity_register, "654321");
        type(forget, R.id.edit_yzm_activity_register, server.lastSmsCode("13800138000")); // the code typed last
        assertTrue(forget.findViewById(R.id.btn_register_activity_register).isEnabled());
        // This form is submitted with no agreement tick.
        tap(forget, R.id.btn_register_activity_register);
        waitFor(forget::isFinishing);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        Activity login = follow(forget);
        type(login, R.id.edit_account_activity_login, "13800138000");
        type(login, R.id.edit_pwd_activity_login, "654321");
        tap(login, R.id.iv_select);
        tap(login, R.id.btn_login_activity_login);
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        // Signing in with the new password succeeds, so the server kept the reset.
        assertTrue(PersonalInfoManger.getInstance(login).isLogin());
    }

    @Test
    public void resetRefusesAnUnknownPhoneAndAWrongCode() {
        ForgetPwdActivity forget = launch(ForgetPwdActivity.class);
        type(forget, R.id.edit_account_activity_register, NEW_PHONE);
        tap(forget, R.id.tv_yzm_activity_register);
        // The server refuses an unregistered phone, so no code is sent for it.
        waitFor(() -> "该手机号未注册".equals(ShadowToast.getTextOfLatestToast()));
        type(forget, R.id.edit_account_activity_register, "13800138000");
        tap(forget, R.id.tv_yzm_activity_register);
        waitFor(() -> !forget.findViewById(R.id.tv_yzm_activity_register).isEnabled());
        String code = server.lastSmsCode("13800138000");
        type(forget, R.id.edit_yzm_activity_register, code.equals("000000") ? "000001" : "000000");
        type(forget, R.id.edit_pwd_activity_register, "654321");
        type(forget, R.id.edit_pwd_again_activity_register, "654321");
        tap(forget, R.id.btn_register_activity_register);
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // Runs anything still posted to the main looper, so a finish queued after the toast would
        // show up in the next check.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse("a refused reset keeps the form open", forget.isFinishing());
    }

    @Test
    public void signInStaysOnTheFormWhenTheServerIsUnreachable() {
        // Stopped before launch, so the login request cannot connect.
        server.stop();
        LoginActivity login = launch(LoginActivity.class);
        type(login, R.id.edit_account_activity_login, "13800138000");
        type(login, R.id.edit_pwd_activity_login, "123456");
        tap(login, R.id.iv_select);
        tap(login, R.id.btn_login_activity_login);
        waitFor(() -> "网络请求失败，请检查网络".equals(ShadowToast.getTextOfLatestToast()));
        shadowOf(Looper.getMainLooper()).idle();
        // A failed request starts no activity.
        assertNull(shadowOf(login).peekNextStartedActivity());
    }

    /**
     * Sets the text directly; setText still notifies any TextWatcher, so button states driven by
     * the fields update as if the text had been typed.
     */
    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

}
