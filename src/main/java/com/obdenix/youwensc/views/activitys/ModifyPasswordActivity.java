/*
 * Screen for changing the signed-in user's password. Submit is enabled only while all three fields
 * have text. Submitting strips spaces and then checks, in order, the old password against the
 * locally stored one, the new password's length and the repeat match. Any failed check shows a
 * toast and stops, so no request is sent unless every check passes. On a success code the new
 * password is stored locally and a logout request follows; if that also succeeds, LoginActivity
 * opens and this screen closes.
 */
package com.obdenix.youwensc.views.activitys;

import android.content.Intent;
import android.text.TextUtils;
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
import com.obdenix.youwensc.http.HttpURL;
import com.obdenix.youwensc.model.bean.LoginOutBean;
import com.obdenix.youwensc.model.bean.RegisterBean;
import com.obdenix.youwensc.model.bean.UserInfoBean;
import com.obdenix.youwensc.utils.AppDavikActivityMgr;
import com.obdenix.youwensc.utils.CheckEditForButton;
import com.obdenix.youwensc.utils.ToastUtil;
import com.obdenix.youwensc.utils.UtilBox;
import com.obdenix.youwensc.views.activitys.base.BaseActivity;

import java.util.HashMap;
import java.util.Map;

public class ModifyPasswordActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.edit_old_pwd_activity_modity_pwd)
    EditText editOldPwd;
    @BindView(R.id.edit_new_pwd_activity_modity_pwd)
    EditText editNewPwd;
    @BindView(R.id.edit_new_pwd_again_activity_modity_pwd)
    EditText editNewPwdAgain;
    @BindView(R.id.btn_submit_activity_modify_pwd)
    Button btnSubmit;

    /**
     * Values from the latest submit; newPwd is read again in the success callback to update the
     * stored password.
     */
    private String oldPwd;
    private String newPwd;
    private String againNewPwd;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_password;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        tvTitle.setText("修改密码");

        CheckEditForButton checkEditForButton = new CheckEditForButton(btnSubmit);
        // All three fields are registered together, so the listener below is told whether all of
        // them have content.
        checkEditForButton.addEditText(editOldPwd, editNewPwd, editNewPwdAgain);
        checkEditForButton.setListener(hasContent -> {
            if (hasContent) {
                btnSubmit.setEnabled(true);
                btnSubmit.setTextColor(getResources().getColor(R.color.colorTv));
            } else {
                btnSubmit.setEnabled(false);
                btnSubmit.setTextColor(getResources().getColor(R.color.colorTv_un));
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.btn_submit_activity_modify_pwd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_submit_activity_modify_pwd:
                getEditData();
                break;
        }
    }

    private void getEditData() {
        // replaceAll removes every space, not only those at the ends, so "ab cd" is checked and
        // sent as "abcd", and the length check counts characters after this removal.
        oldPwd = editOldPwd.getText().toString().replaceAll(" ", "");
        newPwd = editNewPwd.getText().toString().replaceAll(" ", "");
        againNewPwd = editNewPwdAgain.getText().toString().replaceAll(" ", "");

        if (TextUtils.isEmpty(oldPwd)) {
            ToastUtil.showToast(R.string.app_pwd_old_hint);
            return;
        }
        if (TextUtils.isEmpty(newPwd)) {
            ToastUtil.showToast(R.string.app_pwd_hint_modify);
            return;
        }
        if (TextUtils.isEmpty(againNewPwd)) {
            ToastUtil.showToast(R.string.app_pwd_again_hint_modify);
            return;
        }

        // The old password is compared with the copy in the locally stored user info, so a wrong
        // one is rejected without contacting the server.
        if (!TextUtils.equals(oldPwd, PersonalInfoManger.getInstance(mContext).getPersonalInfo().getUserPwd())) {
            ToastUtil.showToast("旧密码填写错误");
            return;
        }

        // Accepts 6 to 18 characters inclusive: lengths 5 and 19 are rejected, while 6 and 18
        // pass.
        if (newPwd.length() > 18 || newPwd.length() < 6) {
            ToastUtil.showToast(R.string.app_pwd_length);
            return;
        }

        // Both values have already had spaces removed, so "abc 123" and "abc123" count as
        // matching.
        if (!TextUtils.equals(newPwd, againNewPwd)) {
            ToastUtil.showToast(R.string.different_pwd);
            return;
        }

        UtilBox.showPD(this);

        // The server receives both new values even though they were checked equal above.
        Map<String, Object> map = new HashMap<>();
        map.put("id", PersonalInfoManger.getInstance(mContext).getPersonalInfo().getUserId());
        map.put("username", PersonalInfoManger.getInstance(mContext).getPersonalInfo().getUserAccount());
        map.put("oldpassword", oldPwd);
        map.put("newpassword", newPwd);
        map.put("renewpassword", againNewPwd);

        HttpModel.postHttp(17, HttpURL.PWD_CHANGE, map, this, new HttpCallback() {
            @Override
            public void onHttpSuccess(int requestCode, String result) {
                RegisterBean response = JSON.parseObject(result, RegisterBean.class);
                // The local password is updated before logout is requested, so if logout then
                // fails the screen stays open and a further change is checked against the new
                // value.
                if (response.getCode() == 1) {
                    UserInfoBean personalInfo = PersonalInfoManger.getInstance(mContext).getPersonalInfo();
                    personalInfo.setUserPwd(newPwd);
                    PersonalInfoManger.getInstance(mContext).setPersonalInfo(personalInfo);
                    // Logout is sent only after the change succeeds, and its result decides
                    // whether the user is sent back to sign in.
                    httpLoginOut();
                } else {
                    ToastUtil.showToast("修改失败");
                }
            }

            @Override
            public void onHttpFail(Throwable throwable) {
                ToastUtil.showToast("修改失败，请检查网络");
            }

            @Override
            public void onHttpFinish() {
                UtilBox.dismissPD();
            }
        });
    }

    private void httpLoginOut() {

        Map<String, Object> map = new HashMap<>();
        map.put("id", PersonalInfoManger.getInstance(mContext).getPersonalInfo().getUserId());
        map.put("username", PersonalInfoManger.getInstance(mContext).getPersonalInfo().getUserAccount());

        HttpModel.postHttp(11, "http://api.example/api/login/logout", map, mContext, new HttpCallback() {
            @Override
            public void onHttpSuccess(int requestCode, String result) {
                LoginOutBean response = JSON.parseObject(result, LoginOutBean.class);
                if (response.getCode() == 1) {
                    // Calls removeUnOutActivity on the shared manager, then starts LoginActivity
                    // and finishes this screen, so the user must sign in again with the new
                    // password.
                    AppDavikActivityMgr.getScreenManager().removeUnOutActivity();
                    startActivity(new Intent(mContext, LoginActivity.class));
                    finish();
                } else {
                    // On a non-1 logout code the user stays here, with the password already
                    // changed on the server and in the local copy.
                    ToastUtil.showToast("退出失败");
                }
            }

            @Override
            public void onHttpFail(Throwable throwable) {
                ToastUtil.showToast(R.string.app_http_fail);
            }

            // Left empty because httpLoginOut opens no progress dialog; the change request's
            // dialog is closed by that request's own onHttpFinish.
            @Override
            public void onHttpFinish() {
            }
        });
    }
}
