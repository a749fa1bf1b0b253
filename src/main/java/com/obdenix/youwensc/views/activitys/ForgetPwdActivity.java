/*
 * Runs a password reset on the register layout: the invite-code row is hidden and the title and
 * button are relabelled. Tapping the code label validates the phone number and requests a code
 * with type "forget". On success it caches the returned data under "forget" for 300 seconds and
 * starts a 60-second countdown on the label. Submitting validates the fields in a fixed order. It
 * then posts the phone, password and typed code, plus the cached "forget" value as checkcode, so
 * the submit step depends on the earlier code request. On success the stored personal info is
 * blanked and LoginActivity opens.
 */
package com.obdenix.youwensc.views.activitys;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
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
import com.obdenix.youwensc.utils.MyCountDownTimer;
import com.obdenix.youwensc.utils.ToastUtil;
import com.obdenix.youwensc.utils.UtilBox;
import com.obdenix.youwensc.views.activitys.base.BaseActivity;

import java.util.HashMap;
import java.util.Map;

public class ForgetPwdActivity extends BaseActivity {
    /**
     * Set only after a code request succeeds, so it stays null if no code was sent. onDestroy
     * checks for that.
     */
    private MyCountDownTimer countDownTimer;


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.edit_account_activity_register)
    EditText editAccount;
    @BindView(R.id.edit_yzm_activity_register)
    EditText editYzm;
    @BindView(R.id.tv_yzm_activity_register)
    TextView tvYzm;
    @BindView(R.id.layout_yaoqingma)
    LinearLayout layoutYaoqingma;
    @BindView(R.id.edit_pwd_activity_register)
    EditText editPwd;
    @BindView(R.id.edit_yaoqingma_activity_register)
    EditText editYaoqingma;
    @BindView(R.id.btn_register_activity_register)
    Button btnRegister;
    @BindView(R.id.edit_pwd_again_activity_register)
    EditText editPwdAgain;

    private String account;//账号
    private String pwd;//密码
    private String yaoqingCode;//邀请码
    private String yzm;//验证码
    private String pwdAgain;//再次输入密码

    /**
     * 1 × 60 × 1000 = 60000 ms in total, counted down in 1000 ms ticks.
     */
    private static final int ALL_TIME_COUNT = 1 * 60 * 1000;//60秒
    private static final int MINI_TIME = 1000;//1秒


    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);

        tvTitle.setText("重置密码");
        btnRegister.setText("提交");
        layoutYaoqingma.setVisibility(View.GONE);

        // The helper watches the four fields and reports whether all of them have text. The
        // listener enables submit only then, and disables it as soon as any field is empty.
        CheckEditForButton checkEditForButton = new CheckEditForButton(btnRegister);
        checkEditForButton.addEditText(editAccount, editYzm, editPwd, editPwdAgain);
        checkEditForButton.setListener(new CheckEditForButton.EditTextChangeListener() {
            @Override
            public void allHasContent(boolean isHasContent) {
                if (isHasContent) {
                    if (!TextUtils.isEmpty(editYzm.getText().toString())) {
                        btnRegister.setEnabled(true);
                    }
                } else {
                    btnRegister.setEnabled(false);
                }
            }
        });
    }


    @OnClick({R.id.iv_back, R.id.btn_register_activity_register, R.id.tv_yzm_activity_register})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.btn_register_activity_register://确定
                getEditData();
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_yzm_activity_register://验证码
                httpVerification();
                break;
        }
    }

    //验证码获取
    private void httpVerification() {

        account = editAccount.getText().toString().trim();

        // An empty number is checked before the format, so each case gets its own message.
        if (TextUtils.isEmpty(account)) {
            ToastUtil.showToast("请输入手机号");
            return;
        }
        if (!UtilBox.isMobileNO(account)) {
            ToastUtil.showToast("请输入正确的手机号");
            return;
        }

        // The progress dialog is dismissed in onHttpFinish, not in the success or failure
        // branches.
        UtilBox.showPD(this);

        //请求接口
        Map<String, Object> map = new HashMap<>();
        // "forget" sets the type of code requested. The returned data is what the submit step
        // sends back as checkcode.
        map.put("type","forget");
        map.put("phone", account);
        HttpModel.postHttp(22, "http://api.example/api/login/sendalisms", map,
                ForgetPwdActivity.this, new HttpCallback() {
                    @Override
                    public void onHttpSuccess(int method, String result) {
                        DakaBean dakaBean = JSON.parseObject(result, DakaBean.class);
                        // A code of 1 means success. Any other code shows the server's message and
                        // starts no countdown.
                        if (dakaBean.getCode() == 1) {
                            // The value is cached for 300 seconds. After that the submit step can
                            // no longer read it back from the cache.
                            ACache.get(ForgetPwdActivity.this).put("forget",dakaBean.getData(),300);
                            verificationCodeDownTime();//  验证码 倒计时
                        }else {
                            ToastUtil.showToast(dakaBean.getMes());
                        }

                    }

                    @Override
                    public void onHttpFail(Throwable error) {
                        Log.e("aaa_registerverifi", String.valueOf(error.getMessage()));
                        ToastUtil.showToast("发送失败 ，请稍后再试");
                        // The label is enabled again after a failed request so the user can retry.
                        tvYzm.setEnabled(true);
                    }

                    @Override
                    public void onHttpFinish() {
                        UtilBox.dismissPD();
                    }
                });
    }

    //验证码 倒计时
    private void verificationCodeDownTime() {

        countDownTimer = new MyCountDownTimer(ALL_TIME_COUNT, MINI_TIME);
        countDownTimer.start();
        // The label is disabled for the whole countdown to stop a second request.
        tvYzm.setEnabled(false);
        countDownTimer.setiDownTimer(new MyCountDownTimer.IDownTimer() {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division drops the remainder. For example, 42500 ms left shows "42s".
                String time = millisUntilFinished / 1000 + "s";
                tvYzm.setText(time);
            }

            @Override
            public void onFinish() {
                // The label text is restored and it is enabled again once the 60 seconds pass.
                tvYzm.setText("发送验证码");
                tvYzm.setEnabled(true);
            }
        });
    }

    //获取填写内容
    private void getEditData() {

        account = editAccount.getText().toString().trim();
        // Both password fields have spaces removed anywhere in them, while the account and code
        // are trimmed only at the ends. "ab c 123" becomes "abc123".
        pwd = editPwd.getText().toString().replaceAll(" ", "");
        pwdAgain = editPwdAgain.getText().toString().replaceAll(" ", "");
        //验证码
        yzm = editYzm.getText().toString().trim();

        //判断
        if (TextUtils.isEmpty(account) || TextUtils.isEmpty(pwd)) {
            ToastUtil.showToast(R.string.app_null_login_hint);
            return;
        }

        //验证码 为空
        if (TextUtils.isEmpty(yzm)) {
            ToastUtil.showToast("请输入验证码");
            return;
        }

        //再次输入的密码为空
        if (TextUtils.isEmpty(pwdAgain)) {
            ToastUtil.showToast(R.string.app_pwd_again_hint);
            return;
        }

        //是否手机号
        if (!UtilBox.isMobileNO(account)) {
            ToastUtil.showToast(R.string.error_phone);
            return;
        }
        //密码 6-18
        if (pwd.length() > 18 || pwd.length() < 6) {
            ToastUtil.showToast(R.string.app_pwd_length);
            return;
        }

        //两个密码是否相同
        if (!TextUtils.equals(pwd, pwdAgain)) {
            ToastUtil.showToast(R.string.different_pwd);
            return;
        }

        UtilBox.showPD(this);
        Map<String, Object> map = new HashMap<>();
        map.put("phone", account);
        map.put("password", pwd);
        map.put("code", yzm);
        // This is the value cached by the code request, under the same "forget" key.
        map.put("checkcode", ACache.get(this).getAsString("forget"));

        HttpModel.postHttp(10, HttpURL.FORGET_PWD, map,
                ForgetPwdActivity.this, new HttpCallback() {
                    @Override
                    public void onHttpSuccess(int method, String result) {
                        RegisterBean registerBean = JSON.parseObject(result, RegisterBean.class);
                        // Code 1 means the reset succeeded. The server's message is shown whether
                        // it succeeded or not.
                        if (registerBean.getCode() == 1) {
                            // The stored profile is replaced with empty fields and status 0 before
                            // LoginActivity opens and this screen finishes.
                            UserInfoBean userInfoBean = new UserInfoBean();
                            userInfoBean.setUserAccount("");
                            userInfoBean.setUserPwd("");
                            userInfoBean.setName("");
                            userInfoBean.setInvite("");
                            userInfoBean.setUserPhoto("");
                            userInfoBean.setStatus(0);
                            PersonalInfoManger.getInstance(mContext).setPersonalInfo(userInfoBean);
                            startActivity(new Intent(mContext, LoginActivity.class));
                            finish();
                        }
                        ToastUtil.showToast(registerBean.getMes());

                    }

                    @Override
                    public void onHttpFail(Throwable error) {
                        // A transport failure shows a generic message and leaves the form as
                        // typed.
                        ToastUtil.showToast(R.string.app_http_fail);
                    }

                    @Override
                    public void onHttpFinish() {
                        UtilBox.dismissPD();
                    }
                });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so its callbacks no longer update the label after the screen is
        // gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
