/*
 * Ranking fragment that fetches ranking pages itself through HttpModel and parses them with
 * fastjson, without a presenter. On page 1 the first three goods (or fewer, if fewer arrive) go
 * into topList and the header slots, and are removed from the list shown below. Later pages are
 * appended to the list. page is shared: onLoadMoreRequested raises it, HTTPRanking sends it, and
 * onHttpFail lowers it again. Tapping a header slot opens the detail screen for the topList item
 * with the same rank.
 */
package com.obdenix.youwensc.views.fragment;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.obdenix.youwensc.model.bean.RankingBean;
import com.obdenix.youwensc.utils.Glide.GlideUtil;
import com.obdenix.youwensc.utils.ToastUtil;
import com.obdenix.youwensc.views.activitys.DetailsActivity;
import com.obdenix.youwensc.views.activitys.HomeSearchActivity;
import com.obdenix.youwensc.views.adapter.RanKingAdapter;
import com.obdenix.youwensc.views.fragment.base.BaseFragment2;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FourthFragment extends BaseFragment2 implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {

    @BindView(R.id.iv_down_frag_paihang)
    ImageView ivDown;
    @BindView(R.id.layout_search_frag_fourth)
    LinearLayout layoutSearch;
    @BindView(R.id.edit_search_content_frag_paihang)
    EditText editSearchContent;
    @BindView(R.id.iv_search_frag_paihang)
    ImageView ivSearch;
    @BindView(R.id.recycler_frag_paihang)
    RecyclerView recycler;

    private ImageView ivHead1;
    private ImageView ivHead2;
    private ImageView ivHead3;
    private TextView tvHead1;
    private TextView tvHead2;
    private TextView tvHead3;
    /**
     * All goods added to the list below the header, top three excluded, across pages; here it is
     * only read in the log line.
     */
    private List<RankingBean.DataBean.GoodsBean> rankingList = new ArrayList<>();
    /**
     * The top-ranked goods from the last page-1 response; indexes 0 to 2 match header slots 1 to
     * 3.
     */
    private List<RankingBean.DataBean.GoodsBean> topList = new ArrayList<>();
    private int page = 1;
    private RanKingAdapter mAdapter;
    /**
     * Set in onAttach, which runs before the view is built, so initView and the requests can use
     * it.
     */
    private Context mContext;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    protected int setContentView() {
        return R.layout.frag_fourth;
    }

    @Override
    protected void initView() {
        recycler.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new RanKingAdapter();
        recycler.setAdapter(mAdapter);
        // The empty view is shown whenever the adapter has no data, for example before the first
        // response arrives.
        addEmptyView();
        addHeadView();
        mAdapter.setOnLoadMoreListener(this, recycler);
        // The first request goes out with page still at 1.
        HTTPRanking();
    }

    private void addHeadView() {
        View headView = LayoutInflater.from(mContext).inflate(R.layout.item_paihang_multi_top, null);
        ivHead1 = (ImageView) headView.findViewById(R.id.iv_logo1_item_ranking);
        ivHead2 = (ImageView) headView.findViewById(R.id.iv_logo2_item_ranking);
        ivHead3 = (ImageView) headView.findViewById(R.id.iv_logo3_item_ranking);
        tvHead1 = (TextView) headView.findViewById(R.id.tv_name1_item_ranking);
        tvHead2 = (TextView) headView.findViewById(R.id.tv_name2_item_ranking);
        tvHead3 = (TextView) headView.findViewById(R.id.tv_name3_item_ranking);

        RelativeLayout layout1 = (RelativeLayout) headView.findViewById(R.id.layout_num1_item_ranking);
        RelativeLayout layout2 = (RelativeLayout) headView.findViewById(R.id.layout_num2_item_ranking);
        RelativeLayout layout3 = (RelativeLayout) headView.findViewById(R.id.layout_num3_item_ranking);

        layout1.setOnClickListener(this);
        layout2.setOnClickListener(this);
        layout3.setOnClickListener(this);

        mAdapter.setHeaderView(headView);
    }

    private void addEmptyView() {
        //添加空缺布局
        View noNetView = LayoutInflater.from(mContext).inflate(R.layout.layout_null, null);
        // Layout params are set by hand because inflating with no parent drops those on the
        // layout's root; MATCH_PARENT lets the empty view fill the list.
        noNetView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mAdapter.setEmptyView(noNetView);
    }

    private void HTTPRanking() {
        Map<String, Object> map = new HashMap<>();
        // Sends the current page, which onLoadMoreRequested has already raised for later pages.
        map.put("page", page);
        HttpModel.postHttp(8, "http://shop.example/api/goods/ranking", map, mContext, new HttpCallback() {
            @Override
            public void onHttpSuccess(int id, String response) {
                RankingBean beans = JSON.parseObject(response, RankingBean.class);
                // Only responses with code 1 are handled; any other code changes neither the list
                // nor the load-more state.
                if (beans.getCode() == 1) {
                    List<RankingBean.DataBean.GoodsBean> allList = beans.getData().getGoods();
                    List<RankingBean.DataBean.GgBean> gg = beans.getData().getGg();
                    // Ads are attached to the last goods item of this page, so the adapter can
                    // show them after it.
                    if (allList != null && allList.size() > 0 && gg != null && gg.size() > 0) {
                        allList.get(allList.size() - 1).setGg(gg);
                    }
                    if (page == 1) {
                        rankingList.clear();
                        topList.clear();
                        // Example: with 10 goods, items 0 to 2 fill the header slots and topList,
                        // and removeAll then leaves 7 for the list. With 2 goods, only the first
                        // two slots are set.
                        for (int i = 0; i < allList.size() && i < 3; i++) {
                            topList.add(allList.get(i));
                            if (i == 0) {
                                tvHead1.setText(allList.get(i).getTitle());
                                GlideUtil.ShowRoundCornerImg(mContext, "http://shop.example/" + allList.get(i).getCover(), ivHead1, 10);
                            } else if (i == 1) {
                                tvHead2.setText(allList.get(i).getTitle());
                                GlideUtil.ShowRoundCornerImg(mContext, "http://shop.example/" + allList.get(i).getCover(), ivHead2, 10);
                            } else {
                                tvHead3.setText(allList.get(i).getTitle());
                                GlideUtil.ShowRoundCornerImg(mContext, "http://shop.example/" + allList.get(i).getCover(), ivHead3, 10);
                            }
                        }
                        allList.removeAll(topList);
                        rankingList.addAll(allList);
                        // On page 1 the adapter data is replaced with the remaining goods, so any
                        // earlier list is dropped.
                        mAdapter.setNewData(allList);
                    } else {
                        // A null or empty later page ends load-more, so no further pages are
                        // requested.
                        if (allList != null && allList.size() > 0) {
                            rankingList.addAll(allList);
                            mAdapter.getData().addAll(allList);
                            mAdapter.notifyDataSetChanged();
                            mAdapter.loadMoreComplete();
                        } else {
                            mAdapter.loadMoreEnd();
                        }
                    }
                    Log.e("aaa_ranking", (allList == null ? 0 : allList.size()) + "           " + rankingList.size());
                }
            }

            @Override
            public void onHttpFail(Throwable e) {
                // Any failure marks load-more as failed so it can be retried, and shows a toast.
                // The page raised for this request goes back, so the retry asks for it again.
                --page;
                mAdapter.loadMoreFail();
                ToastUtil.showToast(R.string.app_http_fail);
            }

            @Override
            public void onHttpFinish() {

            }
        });
    }


    /**
     * The download icon only shows a toast, and the search layout opens the search screen.
     */
    @OnClick({R.id.iv_down_frag_paihang, R.id.layout_search_frag_fourth, R.id.iv_search_frag_paihang})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_down_frag_paihang:
                ToastUtil.showToast("下载");
                break;
            case R.id.layout_search_frag_fourth:
                startActivity(new Intent(mContext, HomeSearchActivity.class));
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The name reported to analytics is the string given here, not the class name.
        MobclickAgent.onPageStart("RankingFragment");
        StatService.onPageStart(mContext, getClass().getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("RankingFragment");
        StatService.onPageEnd(mContext, getClass().getSimpleName());
    }

    @Override
    public void onLoadMoreRequested() {
        // The page is raised before the request, so the request asks for the next page.
        ++page;
        HTTPRanking();
    }

    @Override
    public void onClick(View view) {
        // Each header slot reads topList by its rank, so it relies on a page-1 success having
        // filled topList with at least that many items.
        Intent intent = new Intent(mContext, DetailsActivity.class);
        switch (view.getId()) {

            case R.id.layout_num1_item_ranking:
                intent.putExtra("id", topList.get(0).getId());
                startActivity(intent);
                break;
            case R.id.layout_num2_item_ranking:
                intent.putExtra("id", topList.get(1).getId());
                startActivity(intent);
                break;
            case R.id.layout_num3_item_ranking:
                intent.putExtra("id", topList.get(2).getId());
                startActivity(intent);
                break;
        }
    }
}
