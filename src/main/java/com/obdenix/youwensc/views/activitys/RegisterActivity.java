/*
 * Runs the sign-up screen. It checks the phone number, asks the server to text a verification code
 * and locks the send label for a 60 second countdown, then validates the form and posts the
 * registration. The send-code reply leaves a value in ACache under "register", and the
 * registration request sends that value back as checkcode, so the two requests must run in that
 * order. After a successful sign-up it stores the user's details and sends channel statistics,
 * first asking for phone-state permission if no device id is cached. It then logs analytics events
 * and moves to the login screen.
 */
package com.obdenix.youwensc.views.activitys;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.baidu.mobstat.StatService;
import com.obdenix.youwensc.R;
import com.obdenix.youwensc.common.PersonalInfoManger;
import com.obdenix.youwensc.http.HttpCallback;
import com.obdenix.youwensc.http.HttpModel;
import com.obdenix.youwensc.http.HttpURL;
import com.obdenix.youwensc.model.bean.DakaBean;
import com.obdenix.youwensc.model.bean.RegisterBean;
import com.obdenix.youwensc.model.bean.UserInfoBean;
import com.obdenix.youwensc.utils.ACache;
import com.obdenix.youwensc.utils.CheckEditForButton;
import com.obdenix.youwensc.utils.MPermissionUtils;
import com.obdenix.youwensc.utils.MyCountDownTimer;
import com.obdenix.youwensc.utils.ToastUtil;
import com.obdenix.youwensc.utils.UtilBox;
import com.obdenix.youwensc.views.activitys.base.BaseActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

/*
* 注册界面
* **/

public class RegisterActivity extends BaseActivity implements HttpCallback {
    /**
     * A new timer is built each time a code is sent successfully; it is kept here so onDestroy can
     * cancel it.
     */
    private MyCountDownTimer countDownTimer;

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.edit_account_activity_register)
    EditText editAccount;//账号
    @BindView(R.id.edit_pwd_activity_register)
    EditText editPwd;//密码
    @BindView(R.id.edit_pwd_again_activity_register)
    EditText editPwdAgain;//重复密码
    @BindView(R.id.edit_yaoqingma_activity_register)
    EditText editYaoqingma;//邀请码
    @BindView(R.id.btn_register_activity_register)
    Button btnRegister;//立即注册
    @BindView(R.id.edit_yzm_activity_register)
    EditText editYzm;
    @BindView(R.id.tv_yzm_activity_register)
    TextView tvYzm;
    @BindView(R.id.tv_procotol_activityregister)
    TextView tvProcotol;
    @BindView(R.id.iv_select_register)
    ImageView ivSelect;
    /**
     * Rendered as HTML in initView, where LinkMovementMethod makes its two links open when tapped.
     */
    private String procotol = "同意<a href=\"http://app.example/policy.html\">《用户协议》</a>和<a href=\"http://app.example/policyx.html\">《隐私保护政策》</a>";
    /**
     * Filled from the inputs by httpVerification and getEditData; statistics and the success
     * callback read account later.
     */
    private String account, pwd, pwdAgain;//页面输入数据
    private String yaoqingCode,yzm;
    /**
     * The countdown runs 60 * 1000 = 60000 ms in 1000 ms steps, which is 60 one-second ticks.
     */
    private static final int ALL_TIME_COUNT = 60 * 1000;
    private static final int MINI_TIME = 1000;
    /**
     * State of the agreement checkbox, toggled by iv_select; registration is refused while it is
     * false.
     */
    private boolean isSelect = false;
    /**
     * Comes from ACache or, failing that, from the manifest meta-data; statistics sends nothing
     * while it is empty.
     */
    String channel;
    /**
     * Device id used by statistics; it is read from ACache here and otherwise filled in after the
     * phone-state permission is granted.
     */
    private String imei;

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        tvTitle.setText("注册");
        tvProcotol.setText(Html.fromHtml(procotol));
        tvProcotol.setMovementMethod(LinkMovementMethod.getInstance());
        // Watches the account, code and both password fields and reports through allHasContent
        // whether each has text; the invite code field is not among them, so it may stay blank.
        CheckEditForButton checkEditForButton = new CheckEditForButton(btnRegister);
        checkEditForButton.addEditText(editAccount, editYzm, editPwd, editPwdAgain);
        checkEditForButton.setListener(new CheckEditForButton.EditTextChangeListener() {
            @Override
            public void allHasContent(boolean isHasContent) {
                // With every watched field filled, the button is enabled only if the code field is
                // also non-empty; any empty field disables it.
                if (isHasContent) {
                    if (!TextUtils.isEmpty(editYzm.getText().toString())){
                        btnRegister.setEnabled(true);
                    }
                } else {
                    btnRegister.setEnabled(false);
                }
            }
        });

        // The cache is tried first; showValue reads the manifest only when nothing is cached, and
        // it caches what it finds.
        channel = ACache.get(this).getAsString("channel");
        if (TextUtils.isEmpty(channel)) {
            showValue();
        }
        imei = ACache.get(this).getAsString("imei");

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @OnClick({R.id.btn_register_activity_register, R.id.iv_back, R.id.tv_yzm_activity_register, R.id.iv_select_register})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_register_activity_register:
                // The agreement must be ticked before any form validation runs.
                if (!isSelect){
                    ToastUtil.showToast("请同意用户协议和隐私保护政策");
                    return;
                }
                getEditData();
                break;
            case R.id.tv_yzm_activity_register:
                httpVerification();
                break;
            case R.id.iv_select_register:
                if (isSelect) {
                    isSelect = false;
                    ivSelect.setImageResource(R.drawable.ic_checkbox_un);
                } else {
                    isSelect = true;
                    ivSelect.setImageResource(R.drawable.ic_checkbox_select);
                }
                break;
        }
    }
    private void httpVerification() {
        // The progress dialog opens before validation, so each early return has to dismiss it
        // again.
        UtilBox.showPD(this);
        account = editAccount.getText().toString().trim();
        if (TextUtils.isEmpty(account)) {
            UtilBox.dismissPD();
            ToastUtil.showToast("请输入手机号");
            return;
        }
        if (!UtilBox.isMobileNO(account)){
            UtilBox.dismissPD();
            ToastUtil.showToast("请输入正确的手机号");
            return;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("type","register");
        map.put("phone",account);

        HttpModel.postHttp(22, "http://app.example/api/login/sendalisms", map, this, new HttpCallback() {


            @Override
            public void onHttpSuccess(int params, String data) {
                DakaBean dakaBean = JSON.parseObject(data, DakaBean.class);
                // A code of 1 caches the reply's data under "register" with a lifetime of 60*5 =
                // 300 and starts the countdown; any other code only shows the server's message.
                if (dakaBean.getCode() == 1){
                    ACache.get(RegisterActivity.this).put("register",dakaBean.getData(),60*5);
                    verificationCodeDownTime();
                }else {
                    ToastUtil.showToast(dakaBean.getMes());
                }
            }

            @Override
            public void onHttpFail(Throwable throwable) {
                Log.e("aaa_registerverifi", String.valueOf(throwable.getMessage()));
                ToastUtil.showToast("发送失败 ，请稍后再试");
                tvYzm.setEnabled(true);

            }

            @Override
            public void onHttpFinish() {
                UtilBox.dismissPD();
            }
        });

    }

    private void verificationCodeDownTime() {
        // The timer runs for ALL_TIME_COUNT with a tick of MINI_TIME, and the label stays disabled
        // until onFinish.
        countDownTimer = new MyCountDownTimer(ALL_TIME_COUNT, MINI_TIME);
        countDownTimer.start();
        tvYzm.setEnabled(false);
        countDownTimer.setiDownTimer(new MyCountDownTimer.IDownTimer() {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division drops the fraction: with 59500 ms left the label reads "59s".
                tvYzm.setText(millisUntilFinished/1000 + "s");
            }
            @Override
            public void onFinish() {
                // Restores the label text and lets the user request another code.
                tvYzm.setText("发送验证码");
                tvYzm.setEnabled(true);
            }
        });
    }
    /*
    * 获取页面输入的注册信息
    * */

    private void getEditData() {
        // Checks run in a fixed order, and the first failure stops with a toast: account and
        // password present, code present, repeat password present, phone format, password length,
        // then both passwords equal. Only after every check passes is the dialog shown and the
        // request sent.
        account = editAccount.getText().toString().trim();
        // Passwords and the invite code have every space removed, not just trimmed, so "ab c123"
        // becomes "abc123"; the account and code are only trimmed.
        pwd = editPwd.getText().toString().replaceAll(" ", "");//密码
        pwdAgain = editPwdAgain.getText().toString().replaceAll(" ", "");//再次输入密码

        yaoqingCode = editYaoqingma.getText().toString().replaceAll(" ", "");
        yzm = editYzm.getText().toString().trim();
        if (TextUtils.isEmpty(account) || TextUtils.isEmpty(pwd)) {
            ToastUtil.showToast(R.string.app_null_login_hint);
            return;
        }
        if (TextUtils.isEmpty(yzm)) {
            ToastUtil.showToast("请输入验证码");
            return;
        }

        if (TextUtils.isEmpty(pwdAgain)) {
            ToastUtil.showToast(R.string.app_pwd_again_hint);
            return;
        }
        if (!UtilBox.isMobileNO(account)) {
            ToastUtil.showToast(R.string.error_phone);
            return;
        }
        // Length is counted after spaces are removed and must be 6 to 18 inclusive: 5 fails, 6 and
        // 18 pass, 19 fails.
        if (pwd.length() > 18 || pwd.length() < 6) {
            ToastUtil.showToast(R.string.app_pwd_length);
            return;
        }
        if (!TextUtils.equals(pwd, pwdAgain)) {
            ToastUtil.showToast(R.string.different_pwd);
            return;
        }
        UtilBox.showPD(this);
        Map<String, Object> map = new HashMap<>();
        map.put("username", account);
        map.put("password", pwd);
        map.put("repassword", pwdAgain);
        map.put("invite", yaoqingCode);
        map.put("code", yzm);
        // Sends back the value cached from the send-code reply; if none is cached, it sends
        // whatever ACache returns for a missing key.
        map.put("checkcode", ACache.get(this).getAsString("register"));
        HttpModel.postHttp(10, "https://app.example/api/login/register", map, this, new HttpCallback() {
            @Override
            public void onHttpSuccess(int params, String data) {

                Log.e("aaa_register", data);
                RegisterBean registerBean = JSON.parseObject(data, RegisterBean.class);
                // The server's message is shown for both accepted and rejected replies.
                ToastUtil.showToast(registerBean.getMes());
                if (registerBean.getCode() == 1) {
//                    注册成功
                    UserInfoBean userInfo = new UserInfoBean();
                    // Profile fields come from the reply, except the password, which is the one
                    // entered on this screen.
                    userInfo.setUserAccount(registerBean.getData().getUsername());//账号
                    userInfo.setUserPwd(pwd);//密码
                    userInfo.setName(registerBean.getData().getNicheng());//昵称
                    userInfo.setUserId(registerBean.getData().getId());
                    userInfo.setInvite(registerBean.getData().getInvite());
                    userInfo.setUserPhoto(registerBean.getData().getPhoto());
                    userInfo.setStatus(0);
                    PersonalInfoManger.getInstance(mContext).setPersonalInfo(userInfo);

                    // With no cached device id, the permission request supplies one before
                    // statistics runs; otherwise statistics runs at once.
                    if (TextUtils.isEmpty(imei)){
                        permission();
                    }else {
                        statistics();
                    }

                    Map<String, String> map = new HashMap<>();
                    map.put("userid", account);
                    // Umeng and Baidu analytics both record the sign-up, keyed by the phone
                    // number.
                    MobclickAgent.onEvent(mContext, "__register", map);

                    Map<String, String> maps = new HashMap<>();
                    maps.put("phone", account);
                    StatService.onEvent(mContext, "sc_register", "注册", 1, maps);

                    //跳转到登录页
                    startActivity(new Intent(mContext, LoginActivity.class));
                    // Closes the sign-up screen after starting the login screen, so going back
                    // does not return here.
                    finish();

                }
            }

            @Override
            public void onHttpFail(Throwable throwable) {
                ToastUtil.showToast(R.string.app_http_fail);
            }

            @Override
            public void onHttpFinish() {
                UtilBox.dismissPD();
            }
        });
    }

    private void permission() {
        // Asks for READ_PHONE_STATE with request code 1. A device id is read and statistics sent
        // only on a grant; a denial sends nothing.
        MPermissionUtils.requestPermissionsResult(this, 1, new String[]{Manifest.permission.READ_PHONE_STATE}
                , new MPermissionUtils.OnPermissionListener() {
                    @Override
                    public void onPermissionGranted() {
                        // From Android 10 (Q) on, getIMEI is used, which falls back to ANDROID_ID;
                        // earlier versions call getIMSI, which has no fallback.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            imei = getIMEI();
                        } else {
                            imei = getIMSI();
                        }
                        statistics();

                    }

                    @Override
                    public void onPermissionDenied() {
                    }
                });
    }


    private void showValue() {
        // Reads the "youwensc" meta-data entry from the app's manifest and caches it under
        // "channel"; if the package lookup throws, the exception is swallowed and channel keeps
        // its old value.
        ApplicationInfo appInfo = null;
        try {
            appInfo = this.getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            channel = appInfo.metaData.getString("youwensc");
            ACache.get(this).put("channel", channel);
        } catch (PackageManager.NameNotFoundException e) {
        }

    }


    /**
     * 获取设备 ID，需要权限 READ_PHONE_STATE；
     * 获取不到时使用 ANDROID_ID 代替
     */
    public String getIMEI() {
        // Returns the telephony device id, or ANDROID_ID when the call throws SecurityException or
        // gives back an empty value.
        TelephonyManager tm = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
        String deviceId = null;
        try {
            deviceId = tm.getDeviceId();
        } catch (SecurityException e) {
            // Android 10 and later keep the device id from apps: the Android ID below stands in
        }
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = Settings.System.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        return deviceId;
    }

    /**
     * 获取设备 ID，需要权限 READ_PHONE_STATE
     */
    @SuppressLint("MissingPermission")
    public String getIMSI() {
        // Returns the telephony device id with no fallback, so the result may be empty;
        // permission() calls it only after READ_PHONE_STATE is granted.
        TelephonyManager tm = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
        return tm.getDeviceId();
    }

    private void statistics() {
        // Without a channel, no statistics are sent at all.
        if (TextUtils.isEmpty(channel)) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("code", channel);
        map.put("type", "jihuo");
        map.put("number", imei);

        // The activation event "jihuo" goes first, with the activity itself as the callback, whose
        // handlers do nothing.
        HttpModel.postHttp(10, HttpURL.STATISTICS, map, this, this);

        // The next two events carry the account, so they are skipped when it is empty.
        if (TextUtils.isEmpty(account)) {
            return;
        }
        //延迟 1 秒发送留存和注册统计
        Handler handler = new Handler();
        // After a 1000 ms delay, "liucun" and then "zhuce" go to the same endpoint, and "zhuce"
        // also carries the phone number; neither reply is used.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Map<String, Object> liucun = new HashMap<>();
                liucun.put("code", channel);
                liucun.put("type", "liucun");
                liucun.put("number", imei);
                HttpModel.postHttp(12, HttpURL.STATISTICS, liucun, this, RegisterActivity.this);
                Map<String, Object> zhuce = new HashMap<>();
                zhuce.put("code", channel);
                zhuce.put("type", "zhuce");
                zhuce.put("number", imei);
                zhuce.put("phone", account);
                HttpModel.postHttp(2222, HttpURL.STATISTICS, zhuce, this, new HttpCallback() {
                    @Override
                    public void onHttpSuccess(int params, String data) {

                    }

                    @Override
                    public void onHttpFinish() {

                    }

                    @Override
                    public void onHttpFail(Throwable throwable) {

                    }
                });

            }
        }, 1000);
    }

    /**
     * Empty handlers for the activation and "liucun" posts, whose replies are ignored.
     */
    @Override
    public void onHttpSuccess(int params, String data) {

    }

    @Override
    public void onHttpFail(Throwable throwable) {

    }

    @Override
    public void onHttpFinish() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so it no longer updates the label after the screen is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
