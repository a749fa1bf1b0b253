/*
 * Shows the details of one item passed in through the fragment arguments: text fields, a
 * horizontal strip of pictures, a four-column grid of groups and a banner filled over the network.
 * initView reads the "detail" and "groups" arguments and fills the text views. It then sets up the
 * picture list, the grid and the banner before requesting banner data, whose callback later
 * updates the already started banner. Tapping a picture opens ImageDeatailsActivity at that index,
 * tapping a banner entry that has an href opens AgentWebActivity, and tapping tvTuijian opens
 * ClassifyActivity.
 */
package com.obdenix.youwensc.views.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.baidu.mobstat.StatService;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obdenix.youwensc.R;
import com.obdenix.youwensc.http.HttpCallback;
import com.obdenix.youwensc.http.HttpModel;
import com.obdenix.youwensc.model.bean.DetailBannerBean;
import com.obdenix.youwensc.model.bean.DetailsBean;
import com.obdenix.youwensc.utils.Glide.MyLoader;
import com.obdenix.youwensc.utils.UtilBox;
import com.obdenix.youwensc.views.activitys.AgentWebActivity;
import com.obdenix.youwensc.views.activitys.ClassifyActivity;
import com.obdenix.youwensc.views.activitys.ImageDeatailsActivity;
import com.obdenix.youwensc.views.adapter.IntroduceAdapter;
import com.obdenix.youwensc.views.adapter.TuijianDetailAdapter;
import com.obdenix.youwensc.views.fragment.base.BaseFragment2;
import com.umeng.analytics.MobclickAgent;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

//介绍
public class IntroduceFragment extends BaseFragment2 {

    @BindView(R.id.recycler_frag_introduce)
    RecyclerView recyclerPic;
    @BindView(R.id.tv_introduce_frag_introduce)
    TextView tvIntroduce;
    @BindView(R.id.tv_version_frag_introduce)
    TextView tvVersion;
    @BindView(R.id.tv_size_frag_introduce)
    TextView tvSize;
    @BindView(R.id.tv_update_time_frag_introduce)
    TextView tvUpdateTime;
    @BindView(R.id.tv_developer_frag_introduce)
    TextView tvDeveloper;
    @BindView(R.id.tv_tuijian_frag_introduce)
    TextView tvTuijian;
    @BindView(R.id.recycler_tuijian_frag_introduce)
    RecyclerView recyclerTuijian;
    @BindView(R.id.banner_frag_introduce)
    Banner mBanner;


    private TuijianDetailAdapter mTuijianAdapter;
    private IntroduceAdapter mAdapter;
    /**
     * Read from the "detail" argument in initView; the text views and initPics read it directly,
     * so callers are expected to supply it.
     */
    DetailsBean.DataBean.DetailBean detail;
    private List<DetailsBean.DataBean.GroupsBean> groups;
    /**
     * Full picture addresses built by initPics; the same list backs the adapter and is sent to the
     * detail screen, so both see the same order.
     */
    private List<String> mPicList = new ArrayList<>();

    @Override
    protected int setContentView() {
        return R.layout.frag_introduce;
    }

    @Override
    protected void initView() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Both values come back as Serializable and are cast to their declared types; the cast
            // for "groups" is unchecked.
            detail = (DetailsBean.DataBean.DetailBean) bundle.getSerializable("detail");
            groups = (List<DetailsBean.DataBean.GroupsBean>) bundle.getSerializable("groups");
        }
        tvDeveloper.setText(detail.getAuthor());
        tvIntroduce.setText(detail.getDesc());
        // The size is shown with "M" appended, so a size of 12 reads "12M".
        tvSize.setText(detail.getSize() + "M");
        // update_time is in seconds and gets converted to milliseconds.
        tvUpdateTime.setText(UtilBox.getDataStr(detail.getUpdate_time() * 1000L, "yyyy-MM-dd"));
        // Concatenating with an empty string hands setText text, whatever type the getter returns.
        tvVersion.setText(detail.getVersion() + "");
        // The banner is configured and started before httpBanner runs, so the response only has to
        // supply images through update.
        initPics();
        initTuijian();
        initBanner();
        httpBanner();
    }

    private void httpBanner() {
        HttpModel.postHttp(35, "http://app.example/api/goods/gg", null, mContext, new HttpCallback() {
            @Override
            public void onHttpSuccess(int requestCode, String result) {
                DetailBannerBean bean = JSON.parseObject(result, DetailBannerBean.class);
                final List<String> bannerUrls = new ArrayList<>();
                // Only code 1 updates the banner; any other code, or a failed request, leaves the
                // banner as initBanner set it up.
                if (bean.getCode() == 1) {
                    for (int i = 0; i < bean.getData().size(); i++) {
                        // Each url is prefixed with the server base address, and entries are added
                        // in response order, so banner position i matches bean.getData().get(i) in
                        // the click handler.
                        bannerUrls.add("http://app.example/" + bean.getData().get(i).getUrl());
                    }
                    mBanner.setOnBannerListener(new OnBannerListener() {
                        @Override
                        public void OnBannerClick(int position) {
                            // Entries with an empty or null href do nothing when tapped. For
                            // example, with data [{url "a.png", href ""}, {url "b.png", href
                            // "x"}], tapping position 0 does nothing and tapping position 1 opens
                            // the web screen with the url extra "x".
                            if (!TextUtils.isEmpty(bean.getData().get(position).getHref())) {
                                startActivity(new Intent(getActivity(), AgentWebActivity.class).putExtra("url", bean.getData().get(position).getHref()));
                            }
                        }
                    });
                    mBanner.update(bannerUrls);
                }
            }

            @Override
            public void onHttpFail(Throwable t) {

            }

            @Override
            public void onHttpFinish() {

            }
        });
    }

    private void initBanner() {
        mBanner.setBannerStyle(BannerConfig.NOT_INDICATOR);
        mBanner.setImageLoader(new MyLoader());
        mBanner.start();
    }

    private void initPics() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerPic.setLayoutManager(manager);
        mAdapter = new IntroduceAdapter();
        recyclerPic.setAdapter(mAdapter);
        // Cleared first, so running initView again does not append the pictures twice.
        mPicList.clear();
        for (int i = 0; i < detail.getCovermore().size(); i++) {
            mPicList.add("http://app.example/" + detail.getCovermore().get(i));
        }
        mAdapter.setNewData(mPicList);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), ImageDeatailsActivity.class);
                // The whole address list goes to the detail screen together with the tapped index;
                // with three pictures, tapping the second one sends position 1.
                intent.putExtra("url", (Serializable) mPicList);
                intent.putExtra("position", position);
                startActivity(intent);
            }
        });
    }

    private void initTuijian() {
        // Four columns per row; groups is passed on exactly as it was read from the arguments.
        recyclerTuijian.setLayoutManager(new GridLayoutManager(mContext, 4));
        mTuijianAdapter = new TuijianDetailAdapter();
        recyclerTuijian.setAdapter(mTuijianAdapter);
        mTuijianAdapter.setNewData(groups);
    }


    @OnClick(R.id.tv_tuijian_frag_introduce)
    public void onViewClicked(View view) {
        // Only tvTuijian is bound to this handler; it opens ClassifyActivity with a fixed title in
        // the "name" extra.
        switch (view.getId()) {
            case R.id.tv_tuijian_frag_introduce:
                Intent intent = new Intent(mContext, ClassifyActivity.class);
                intent.putExtra("name", "大家还安装了");
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        //统计页面
        MobclickAgent.onPageStart("IntroduceFragment");
        StatService.onPageStart(mContext, this.getClass().getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        //统计页面
        MobclickAgent.onPageEnd("IntroduceFragment");
        StatService.onPageEnd(mContext, this.getClass().getSimpleName());
    }
}
