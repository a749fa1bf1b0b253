/*
 * Shows the current user's redemption records, fetched once from GIFT_STATUS with the stored user
 * id sent as "id". A reply with code 1 and a non-empty data list fills the adapter. Any other
 * reply reveals a separate empty-state text instead. A network failure only shows a toast and
 * leaves that text as the layout set it.
 */
package com.obdenix.youwensc.views.activitys;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.obdenix.youwensc.R;
import com.obdenix.youwensc.common.PersonalInfoManger;
import com.obdenix.youwensc.http.HttpCallback;
import com.obdenix.youwensc.http.HttpModel;
import com.obdenix.youwensc.http.HttpURL;
import com.obdenix.youwensc.model.bean.GiftStatusBean;
import com.obdenix.youwensc.utils.ToastUtil;
import com.obdenix.youwensc.utils.UtilBox;
import com.obdenix.youwensc.views.activitys.base.BaseActivity;
import com.obdenix.youwensc.views.adapter.GiftStatusAdapter;

import java.util.HashMap;
import java.util.Map;

//兑换记录
public class GiftStatusActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gift_status;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText("兑换记录");
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        // Empty-state text; the callback makes it visible only when a reply carries no records.
        TextView tvEmpty = findViewById(R.id.tv_empty_activity_gift_status);
        RecyclerView recycler = findViewById(R.id.recycler_activity_gift_status);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        // A local variable is enough here: the callback captures it, and nothing else touches the
        // list.
        GiftStatusAdapter mAdapter = new GiftStatusAdapter();
        recycler.setAdapter(mAdapter);

        UtilBox.showPD(this);
        Map<String, Object> params = new HashMap<>();
        // The "id" sent is the user id, not a record id.
        params.put("id", PersonalInfoManger.getInstance(mContext).getPersonalInfo().getUserId());
        HttpModel.postHttp(25, HttpURL.GIFT_STATUS, params, this, new HttpCallback() {
            @Override
            public void onHttpSuccess(int requestCode, String result) {
                GiftStatusBean bean = JSON.parseObject(result, GiftStatusBean.class);
                if (bean.getCode() == 1 && bean.getData() != null && bean.getData().size() > 0) {
                    mAdapter.setNewData(bean.getData());
                } else {
                    // This branch also covers codes other than 1, so a server error looks the same
                    // as an empty list and shows no message.
                    tvEmpty.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onHttpFail(Throwable e) {
                ToastUtil.showToast(R.string.app_http_fail);
            }

            @Override
            public void onHttpFinish() {
                UtilBox.dismissPD();
            }
        });
    }
}
