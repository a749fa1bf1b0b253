/*
 * Collects a shipping name, phone and address and posts them to PRODUCE_ADDRESS, together with the
 * "id" intent extra and the user id. If any field is empty after trimming, a toast is shown and
 * nothing is sent. The server's message is toasted for every reply. The screen closes only on code
 * 1, so a rejected submission can be corrected and sent again.
 */
package com.obdenix.youwensc.views.invite;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.hjq.toast.ToastUtils;
import com.obdenix.youwensc.R;
import com.obdenix.youwensc.common.PersonalInfoManger;
import com.obdenix.youwensc.http.HttpCallback;
import com.obdenix.youwensc.http.HttpModel;
import com.obdenix.youwensc.http.HttpURL;
import com.obdenix.youwensc.utils.UtilBox;
import com.obdenix.youwensc.views.activitys.base.BaseActivity;

import java.util.HashMap;
import java.util.Map;

//完善收货地址
public class AddressActivity extends BaseActivity {

    private EditText editName;
    private EditText editPhone;
    private EditText editAddress;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_address;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText("完善地址");
        findViewById(R.id.tv_right).setVisibility(View.GONE);
        findViewById(R.id.tv_small).setVisibility(View.GONE);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        editName = findViewById(R.id.edit_name_activity_address);
        editPhone = findViewById(R.id.edit_phone_activity_address);
        editAddress = findViewById(R.id.edit_address_activity_address);
        findViewById(R.id.btn_submit_activity_address).setOnClickListener(v -> httpAddress());
    }

    private void httpAddress() {
        // Input is trimmed first, so a field holding only spaces counts as empty.
        String name = editName.getText().toString().trim();
        String phone = editPhone.getText().toString().trim();
        String address = editAddress.getText().toString().trim();
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(phone) || TextUtils.isEmpty(address)) {
            ToastUtils.show("请填写完整的收货信息");
            return;
        }
        UtilBox.showPD(this);
        Map<String, Object> map = new HashMap<>();
        // Sends 0 when the intent has no "id" extra.
        map.put("id", getIntent().getIntExtra("id", 0));
        map.put("uid", PersonalInfoManger.getInstance(mContext).getPersonalInfo().getUserId());
        map.put("kdname", name);
        map.put("kdphone", phone);
        map.put("kdaddress", address);
        HttpModel.postHttp(1133, HttpURL.PRODUCE_ADDRESS, map, this, new HttpCallback() {
            @Override
            public void onHttpSuccess(int requestCode, String result) {
                CommonBean bean = JSON.parseObject(result, CommonBean.class);
                // Shown for success and rejection alike.
                ToastUtils.show(bean.getMes());
                if (bean.getCode() == 1) {
                    // Closes the screen only on success; the fields stay filled otherwise.
                    finish();
                }
            }

            @Override
            public void onHttpFail(Throwable e) {
                ToastUtils.show(R.string.app_http_fail);
            }

            @Override
            public void onHttpFinish() {
                UtilBox.dismissPD();
            }
        });
    }
}
