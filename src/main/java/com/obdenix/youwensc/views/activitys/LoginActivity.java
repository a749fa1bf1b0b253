/*
 * Runs the login screen. It refills saved credentials, ties the login button's enabled state to
 * the field watcher, and acts on a login tap only while the agreement checkbox is ticked.
 * getEditData checks the phone number and password length, then posts both to the login endpoint.
 * On a response code of 1 it stores the returned profile with the entered account and password,
 * posts a UserInfoEvent, logs an analytics event and opens MainActivity. The fields account and
 * pwd are filled just before the request and read again by the success callback.
 */
package com.obdenix.youwensc.views.activitys;

import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.obdenix.youwensc.R;
import com.obdenix.youwensc.common.PersonalInfoManger;
import com.obdenix.youwensc.http.HttpCallback;
import com.obdenix.youwensc.http.HttpModel;
import com.obdenix.youwensc.model.bean.RegisterBean;
import com.obdenix.youwensc.model.bean.UserInfoBean;
import com.obdenix.youwensc.model.event.UserInfoEvent;
import com.obdenix.youwensc.utils.AppDavikActivityMgr;
import com.obdenix.youwensc.utils.BusProvider;
import com.obdenix.youwensc.utils.CheckEditForButton;
import com.obdenix.youwensc.utils.ToastUtil;
import com.obdenix.youwensc.utils.UtilBox;
import com.obdenix.youwensc.views.activitys.base.BaseActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

public class LoginActivity extends BaseActivity {
    @BindView(R.id.edit_account_activity_login)
    EditText editAccount;
    @BindView(R.id.edit_pwd_activity_login)
    EditText editPwd;
    @BindView(R.id.tv_go_regist_activity_login)
    TextView tvGoRegist;
    @BindView(R.id.tv_go_forget_activity_login)
    TextView tvGoForget;
    @BindView(R.id.btn_login_activity_login)
    Button btnLogin;
    @BindView(R.id.tv_procotol_activitylogin)
    TextView tvProcotol;
    @BindView(R.id.iv_select)
    ImageView ivSelect;
    /**
     * Rendered as HTML in tvProcotol with LinkMovementMethod, so the two anchors are shown as
     * tappable links.
     */
    private String procotol="同意<a href=\"http://mallapp.example/policy.html\">《用户协议》</a>和<a href=\"http://mallapp.example/policyx.html\">《隐私保护政策》</a>";
    /**
     * Agreement checkbox state. It starts unticked for each new instance, is toggled by iv_select
     * and is checked before any login request.
     */
    private boolean isSelect=false;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {
        // Binding must come first, because every step below touches a bound view.
        ButterKnife.bind(this);
        immersionBar.reset().init();
        tvProcotol.setText(Html.fromHtml(procotol));
        tvProcotol.setMovementMethod(LinkMovementMethod.getInstance());
        AppDavikActivityMgr.getScreenManager().removeOtherActivity();
        UserInfoBean userInfoBean = PersonalInfoManger.getInstance(mContext).getPersonalInfo();
        // Without a saved profile, both fields stay empty and the button keeps the enabled state
        // the layout gives it.
        if (userInfoBean != null) {
            editAccount.setText(userInfoBean.getUserAccount());
            editPwd.setText(userInfoBean.getUserPwd());
            btnLogin.setEnabled(true);
        }
        CheckEditForButton buttonEdittext = new CheckEditForButton(btnLogin);
        buttonEdittext.addEditText(editAccount,editPwd);
        // The listener sets the button's enabled state to exactly the has flag it receives.
        buttonEdittext.setListener(new CheckEditForButton.EditTextChangeListener() {
            @Override
            public void allHasContent(boolean has) {
                if (has) {
                    btnLogin.setEnabled(true);
                } else {
                    btnLogin.setEnabled(false);
                }
            }
        });
    }
    @OnClick({R.id.tv_go_regist_activity_login, R.id.tv_go_forget_activity_login, R.id.btn_login_activity_login, R.id.iv_select})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_go_regist_activity_login:
                startActivity(new Intent(LoginActivity.this, RegisterActivity.class));
                break;
            case R.id.tv_go_forget_activity_login:
                startActivity(new Intent(LoginActivity.this, ForgetPwdActivity.class));
                break;
            case R.id.btn_login_activity_login:
                // While the box is unticked, a login tap only shows a toast asking the user to
                // accept the agreements, and nothing is sent.
                if(!isSelect){
                    ToastUtil.showToast("请同意用户协议和隐私保护政策");
                }else{
                    getEditData();
                }
                break;
            case R.id.iv_select:
                // Each tap flips isSelect and swaps the checkbox image to match.
                if(isSelect){
                    isSelect=false;
                    ivSelect.setImageResource(R.drawable.ic_checkbox_un);
                }else{
                    isSelect=true;
                    ivSelect.setImageResource(R.drawable.ic_checkbox_select);
                }
                break;
        }
    }
    /**
     * Set by getEditData just before the request, and read again inside the success callback when
     * the profile is saved.
     */
    private String account;
    private String pwd;

    private void getEditData() {
        account = editAccount.getText().toString().trim();
        // The account is only trimmed at its ends, but every space in the password is removed, so
        // "ab c123" becomes "abc123".
        pwd = editPwd.getText().toString().replaceAll(" ", "");
        // The phone check runs first, so an invalid account shows error_phone before emptiness or
        // password length are checked.
        if (!UtilBox.isMobileNO(account)) {
            ToastUtil.showToast(R.string.error_phone);
            return;
        } else {
            if (!TextUtils.isEmpty(account) && !TextUtils.isEmpty(pwd)) {
                // The accepted length is 6 to 18 inclusive, counted after spaces are removed. A 5-
                // or 19-character password is rejected; 6 and 18 pass.
                if (pwd.length() > 18 || pwd.length() < 6) {
                    ToastUtil.showToast(R.string.app_pwd_length);
                    return;
                } else {
                    // The progress dialog shown here is closed in onHttpFinish.
                    UtilBox.showPD(LoginActivity.this);
                    Map<String, Object> params = new HashMap<>();
                    params.put("username", account);
                    params.put("password", pwd);
                    HttpModel.postHttp(9, "https://mallapp.example/api/login/login", params, this, new HttpCallback() {
                        @Override
                        public void onHttpSuccess(int flag, String response) {
                            RegisterBean userInfo = JSON.parseObject(response, RegisterBean.class);
                            // Only code 1 counts as success. Any other code shows the server's mes
                            // text as a toast.
                            if(userInfo.getCode()==1){
                                //保存用户信息
                                UserInfoBean userInfoBean = new UserInfoBean();
                                userInfoBean.setName(userInfo.getData().getNicheng());
                                userInfoBean.setUserId(userInfo.getData().getId());
                                userInfoBean.setInvite(userInfo.getData().getInvite());
                                userInfoBean.setUserPhoto(userInfo.getData().getPhoto());
                                // Status 1, the entered account and the cleaned password are saved
                                // along with the server's profile fields. initView reads this
                                // profile back to refill the form.
                                userInfoBean.setStatus(1);
                                userInfoBean.setUserPwd(pwd);
                                userInfoBean.setUserAccount(account);
                                PersonalInfoManger.getInstance(mContext).setPersonalInfo(userInfoBean);
                                //通知刷新用户信息
                                BusProvider.getDataBusInstance().post(new UserInfoEvent());
                                //统计 id标签
                                Map<String, String> properties = new HashMap<>();
                                // The __login analytics event carries the account under the key
                                // userid.
                                properties.put("userid",account);
                                MobclickAgent.onEvent(mContext, "__login", properties);
                                // MainActivity is started without this activity being finished
                                // here.
                                startActivity(new Intent(mContext, MainActivity.class));
                            }else {
                                ToastUtil.showToast(userInfo.getMes());
                            }

                        }
                        @Override
                        public void onHttpFail(Throwable exp) {
                            ToastUtil.showToast(R.string.app_http_fail);
                        }
                        @Override
                        public void onHttpFinish() {
                            // Closes the dialog opened by showPD before the request.
                            UtilBox.dismissPD();
                        }
                    });
                }
            } else {
                // Reached when the account passes the phone check but the password is empty after
                // cleaning, for example a password made only of spaces.
                ToastUtil.showToast(R.string.app_null_login_hint);
            }
        }
    }
}
