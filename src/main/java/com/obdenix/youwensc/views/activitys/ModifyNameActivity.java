/*
 * Screen that lets the signed-in user change their display name. The save button is enabled only
 * while the name field has text. Tapping save trims the input and posts the user id and new name
 * to the server. On a success code it writes the name into the locally stored personal info, posts
 * a UserInfoEvent on the data bus so listeners can refresh, and closes. A progress dialog stays up
 * from the request until onHttpFinish, and the @BindView fields are null until ButterKnife.bind
 * runs in initView.
 */
package com.obdenix.youwensc.views.activitys;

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
import com.obdenix.youwensc.model.bean.LoginOutBean;
import com.obdenix.youwensc.model.bean.UserInfoBean;
import com.obdenix.youwensc.model.event.UserInfoEvent;
import com.obdenix.youwensc.utils.AppDavikActivityMgr;
import com.obdenix.youwensc.utils.BusProvider;
import com.obdenix.youwensc.utils.CheckEditForButton;
import com.obdenix.youwensc.utils.ToastUtil;
import com.obdenix.youwensc.utils.UtilBox;
import com.obdenix.youwensc.views.activitys.base.BaseActivity;

import java.util.HashMap;
import java.util.Map;

public class ModifyNameActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.edit_name_activity_modity_name)
    EditText editName;
    @BindView(R.id.btn_save_activity_modify_name)
    Button btnSave;
    /**
     * Trimmed name from the latest save attempt; the success callback reads it later, so it must
     * still hold the value that was sent.
     */
    private String name;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_name;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        tvTitle.setText("修改名称");
        // Moves the cursor to the end of any prefilled text instead of leaving it at the start.
        editName.setSelection(editName.getText().toString().length());

        CheckEditForButton checkEditForButton = new CheckEditForButton(btnSave);
        checkEditForButton.addEditText(editName);
        // The listener gets whether the registered field has content and switches both the enabled
        // state and the text color, so the button's look matches whether it can be pressed.
        checkEditForButton.setListener(new CheckEditForButton.EditTextChangeListener() {
            @Override
            public void allHasContent(boolean hasContent) {
                if (hasContent) {
                    btnSave.setEnabled(true);
                    btnSave.setTextColor(getResources().getColor(R.color.colorTv));
                } else {
                    btnSave.setEnabled(false);
                    btnSave.setTextColor(getResources().getColor(R.color.colorTv_un));
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (immersionBar != null) {
            immersionBar.destroy();
        }
        // Unregisters this activity from the shared activity manager so it is not kept in its list
        // after destruction.
        AppDavikActivityMgr.getScreenManager().removeActivity(this);
    }

    @OnClick({R.id.iv_back, R.id.btn_save_activity_modify_name})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_save_activity_modify_name:
                httpChagngeName();
                break;
        }
    }

    private void httpChagngeName() {
        name = editName.getText().toString().trim();

        // A name of only spaces becomes empty after trim and is rejected here with a toast, before
        // any dialog or request is started.
        if (TextUtils.isEmpty(name)) {
            ToastUtil.showToast(R.string.app_new_nice_name);
            return;
        }
        UtilBox.showPD(this);

        Map<String, Object> map = new HashMap<>();
        map.put("id", PersonalInfoManger.getInstance(mContext).getPersonalInfo().getUserId());
        map.put("nicheng", name);

        HttpModel.postHttp(11, "http://api.example/api/user/exnicheng", map, this, new HttpCallback() {
            @Override
            public void onHttpSuccess(int requestCode, String result) {
                LoginOutBean response = JSON.parseObject(result, LoginOutBean.class);
                // Only code 1 counts as success; any other code shows the failure toast and keeps
                // the screen open with the typed name.
                if (response.getCode() == 1) {
                    // The stored info object is fetched, changed and written back, so its name is
                    // the only field this step alters, and only after the server accepted it.
                    UserInfoBean personalInfo = PersonalInfoManger.getInstance(mContext).getPersonalInfo();
                    personalInfo.setName(name);
                    PersonalInfoManger.getInstance(mContext).setPersonalInfo(personalInfo);
                    BusProvider.getDataBusInstance().post(new UserInfoEvent());
                    finish();
                } else {
                    ToastUtil.showToast("修改失败,请稍后重试");
                }
            }

            @Override
            public void onHttpFail(Throwable throwable) {
                ToastUtil.showToast("修改失败,请稍后重试");
            }

            @Override
            public void onHttpFinish() {
                // Dismisses the dialog opened before the request; neither the success branch nor
                // the failure branch closes it themselves.
                UtilBox.dismissPD();
            }
        });
    }
}
