/*
 * Shows the points shop screen: a header with the user's name, avatar and points, above a
 * two-column grid of gifts loaded from the server. initView binds the views, fills the header from
 * the locally stored profile, attaches GiftAdapter and starts httpGift. A successful httpGift
 * response replaces the header values with the server's and fills both giftList and the adapter.
 * Taps on a gift, on the ivBangzhu icon and on the rules text open further screens; the gift and
 * ivBangzhu paths first send users who are not logged in to LoginActivity.
 */
package com.obdenix.youwensc.views.activitys;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obdenix.youwensc.R;
import com.obdenix.youwensc.common.PersonalInfoManger;
import com.obdenix.youwensc.http.HttpCallback;
import com.obdenix.youwensc.http.HttpModel;
import com.obdenix.youwensc.model.bean.GiftBean;
import com.obdenix.youwensc.utils.Glide.GlideUtil;
import com.obdenix.youwensc.utils.ToastUtil;
import com.obdenix.youwensc.utils.UtilBox;
import com.obdenix.youwensc.views.activitys.base.BaseActivity;
import com.obdenix.youwensc.views.adapter.GiftAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GiftActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_bangzhu_activity_gift)
    ImageView ivBangzhu;
    @BindView(R.id.recycler_activity_gift)
    RecyclerView recycler;
    /**
     * Holds the same beans handed to the adapter, so a clicked grid position indexes the bean
     * shown in that cell.
     */
    private List<GiftBean.DataBean.ListsBean> giftList = new ArrayList<>();

    private GiftAdapter mAdapter;
    @BindView(R.id.tv_right)
    Button tvRight;
    @BindView(R.id.tv_small)
    TextView tvRule;
    @BindView(R.id.iv_head_activity_gift)
    ImageView ivHead;
    @BindView(R.id.tv_name_activity_gift)
    TextView tvName;
    @BindView(R.id.tv_jifen_activity_gift)
    TextView tvJifen;

    /**
     * Points value from the last successful response. It stays null until then and is passed on as
     * the jifen extra.
     */
    private String jifen;

    @Override
    protected void initView() {
        // Binding comes first because every line below uses a bound field.
        ButterKnife.bind(this);
        tvTitle.setText("积分商城");
        tvRight.setVisibility(View.GONE);
        tvRule.setVisibility(View.VISIBLE);
        tvRule.setText("积分规则");
        tvName.setText(PersonalInfoManger.getInstance(mContext).getPersonalInfo().getName());
        // The avatar is first shown from the profile's photo path joined to the shop host; the
        // response later replaces it with the server's path.
        GlideUtil.ShowCircleImg(mContext, "http://shop.example/" + PersonalInfoManger.getInstance(mContext).getPersonalInfo().getUserPhoto(), ivHead);
        recycler.setLayoutManager(new GridLayoutManager(this,2));
        mAdapter = new GiftAdapter();
        recycler.setAdapter(mAdapter);
        httpGift();
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (!PersonalInfoManger.getInstance(mContext).isLogin()) {
                    startActivity(new Intent(mContext, LoginActivity.class));
                } else {
                    // The bean travels as the extra named gift, which GiftDeatailsActivity reads
                    // back with getSerializableExtra.
                    startActivity(new Intent(mContext, GiftDeatailsActivity.class).putExtra("gift", giftList.get(position)));
                }
            }
        });
    }

    private void httpGift() {
        // The progress dialog opened here is closed in onHttpFinish.
        UtilBox.showPD(this);
        Map<String, Object> params = new HashMap<>();
        params.put("id", PersonalInfoManger.getInstance(mContext).getPersonalInfo().getUserId());
        // 24 is the request id passed to HttpModel; the body carries only the user id, under the
        // key id.
        HttpModel.postHttp(24, "http://shop.example/api/page/jifengoods", params, this, new HttpCallback() {
            @Override
            public void onHttpSuccess(int id, String s) {
                GiftBean bean = JSON.parseObject(s, GiftBean.class);
                // Any code other than 1 leaves the header and grid as they were, and no message is
                // shown.
                if (bean.getCode() == 1) {
                    jifen = bean.getData().getUser().getJifen();
                    tvName.setText(bean.getData().getUser().getNicheng());
                    tvJifen.setText(bean.getData().getUser().getJifen());
                    GlideUtil.ShowCircleImg(mContext, "http://shop.example/" + bean.getData().getUser().getPhoto(), ivHead);
                    // Appending to giftList and setting the adapter from the same response keeps
                    // both in step on the first load, e.g. three gifts give positions 0 to 2 in
                    // both.
                    giftList.addAll(bean.getData().getLists());
                    mAdapter.setNewData(bean.getData().getLists());
                }
            }

            @Override
            public void onHttpFail(Throwable err) {
                ToastUtil.showToast(R.string.app_http_fail);
            }

            @Override
            public void onHttpFinish() {
                UtilBox.dismissPD();
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.iv_bangzhu_activity_gift,R.id.tv_small})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_bangzhu_activity_gift:
                if (!PersonalInfoManger.getInstance(mContext).isLogin()) {
                    startActivity(new Intent(mContext, LoginActivity.class));
                } else {
                    // If the response has not arrived yet, jifen is still null and the next screen
                    // receives no value.
                    startActivity(new Intent(this, GiftJifenDetailsActivity.class).putExtra("jifen",jifen));
                }
                break;
            case R.id.tv_small:
                // The rules screen opens without a login check.
                startActivity(new Intent(this, GiftRuleActivity.class));
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gift;
    }
}
