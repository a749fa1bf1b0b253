/*
 * Displays one gift passed in by GiftActivity: a header with its cover image and title, a vertical
 * list of its extra pictures, and the points it costs. initView reads the bean, builds full image
 * URLs from its covermore paths and feeds them to GiftPicsAdapter after the header is attached.
 * The redeem button sends logged-in users to AgentWebActivity, with the user id and gift id in the
 * page URL, and sends other users to LoginActivity.
 */
package com.obdenix.youwensc.views.activitys;

import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obdenix.youwensc.R;
import com.obdenix.youwensc.common.PersonalInfoManger;
import com.obdenix.youwensc.model.bean.GiftBean;
import com.obdenix.youwensc.utils.Glide.GlideUtil;
import com.obdenix.youwensc.utils.ToastUtil;
import com.obdenix.youwensc.views.activitys.base.BaseActivity;
import com.obdenix.youwensc.views.adapter.GiftPicsAdapter;

import java.util.ArrayList;
import java.util.List;

public class GiftDeatailsActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    Button tvRight;
    @BindView(R.id.recycler_activity_gift_details)
    RecyclerView recycler;
    @BindView(R.id.tv_jifen_activity_gift_details)
    TextView tvJifen;
    @BindView(R.id.tv_duihuan_activity_gift_details)
    TextView tvDuihuan;
    /**
     * These views live inside the inflated header rather than the activity layout, so addHeadView
     * looks them up by hand.
     */
    TextView tvTitleGift;
    ImageView ivPic;

    private GiftPicsAdapter mAdapter;
    private GiftBean.DataBean.ListsBean giftBean;
    private View headView;

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        Intent intent = getIntent();
        if (intent != null) {
            giftBean = (GiftBean.DataBean.ListsBean) intent.getSerializableExtra("gift");
        }
        // Without the bean the screen stays as laid out, with no title, points or pictures,
        // although its buttons remain bound.
        if (giftBean == null) {
            ToastUtil.showToast("暂无数据");
            return;
        }
        tvTitle.setText("礼品详情");
        // The points label shows the bean's hits value.
        tvJifen.setText("积分：" + giftBean.getHits());
        List<String> list=new ArrayList<>();

        // Each relative path gets the shop host as a prefix; for example, a path a.jpg becomes the
        // host followed by a.jpg.
        for(int i=0;i<giftBean.getCovermore().size();i++){
            list.add("http://shop.example/"+giftBean.getCovermore().get(i));
        }
        Log.e("aaa_list",""+list.size());

        recycler.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new GiftPicsAdapter();
        recycler.setAdapter(mAdapter);
        // mAdapter must exist before addHeadView runs, because addHeadView attaches the header to
        // it.
        addHeadView();
        mAdapter.setNewData(list);
    }

    private void addHeadView() {
        // The header is inflated without a parent; the adapter supplies its container when the
        // header is added.
        headView = LayoutInflater.from(this).inflate(R.layout.head_gift_detail, null);
        tvTitleGift = headView.findViewById(R.id.tv_title_activity_gift_details);
        ivPic = headView.findViewById(R.id.iv_pic_activity_gift_details);
        GlideUtil.ShowImage(this, "http://shop.example/" + giftBean.getCover(), ivPic);
        tvTitleGift.setText(giftBean.getTitle());
        mAdapter.addHeaderView(headView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gift_deatails;
    }

    @OnClick({R.id.iv_back, R.id.tv_duihuan_activity_gift_details})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_duihuan_activity_gift_details:
                if (!PersonalInfoManger.getInstance(mContext).isLogin()) {
                    startActivity(new Intent(mContext, LoginActivity.class));
                } else {
                    HTTPGiftDuihuan();
                }

                break;
        }
    }

    private void HTTPGiftDuihuan() {
        Intent intent=new Intent(this,AgentWebActivity.class);
        // The query string is built as userid then goodsid; for example, user 7 and gift 15 give
        // userid=7&goodsid=15.
        intent.putExtra("url","http://shop.example/index/index/usejifen?userid="+ PersonalInfoManger.getInstance(mContext).getPersonalInfo().getUserId()+"&goodsid="+giftBean.getId());
        startActivity(intent);
    }
}
