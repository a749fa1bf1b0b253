/*
 * Shows the points rules, fetched once from JIFEN_RULE when the screen opens, with a progress
 * dialog shown during the request. On code 1 the data string is displayed with each "#" turned
 * into a line break. Any other code toasts the server message, and a network failure toasts a
 * generic error.
 */
package com.obdenix.youwensc.views.activitys;

import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.obdenix.youwensc.R;
import com.obdenix.youwensc.http.HttpCallback;
import com.obdenix.youwensc.http.HttpModel;
import com.obdenix.youwensc.http.HttpURL;
import com.obdenix.youwensc.model.bean.DakaBean;
import com.obdenix.youwensc.utils.ToastUtil;
import com.obdenix.youwensc.utils.UtilBox;
import com.obdenix.youwensc.views.activitys.base.BaseActivity;

import java.util.HashMap;

//积分规则
public class GiftRuleActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gift_rule;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText("积分规则");
        findViewById(R.id.tv_right).setVisibility(View.GONE);
        findViewById(R.id.tv_small).setVisibility(View.GONE);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        TextView tvRule = findViewById(R.id.tv_rule_activity_gift_rule);
        UtilBox.showPD(this);
        // The request carries no parameters.
        HttpModel.postHttp(1130, HttpURL.JIFEN_RULE, new HashMap<>(), this, new HttpCallback() {
            @Override
            public void onHttpSuccess(int requestCode, String result) {
                DakaBean bean = JSON.parseObject(result, DakaBean.class);
                if (bean.getCode() == 1) {
                    // For example, data "a#b" is shown as two lines, "a" and "b".
                    tvRule.setText(bean.getData().replace("#", "\n"));
                } else {
                    ToastUtil.showToast(bean.getMes());
                }
            }

            @Override
            public void onHttpFail(Throwable e) {
                ToastUtil.showToast(R.string.app_http_fail);
            }

            @Override
            public void onHttpFinish() {
                // Closes the progress dialog opened before the request.
                UtilBox.dismissPD();
            }
        });
    }
}
