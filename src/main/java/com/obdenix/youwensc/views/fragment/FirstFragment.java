/*
 * Home-screen fragment that shows one vertical list whose adapter also carries an inflated header
 * with a banner, a search entry, category shortcuts and a four-column recommendation grid.
 * initView builds the adapter and header, and initData then asks FirstPresenter for the banner,
 * the recommendations and the first page of the main list. Results come back through the FirstView
 * callbacks, which fill the banner, the grid and the list. mPage is shared by onLoadMoreRequested,
 * onFashionSuccess and onError: load-more raises it before the request, success appends or
 * replaces, and a failed later page lowers it again. initView must run before initData, because
 * the banner and adapters used there are created in addHeadView.
 */
package com.obdenix.youwensc.views.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obdenix.youwensc.R;
import com.obdenix.youwensc.common.MyFileDownLoadManager;
import com.obdenix.youwensc.http.HttpCallback;
import com.obdenix.youwensc.http.HttpModel;
import com.obdenix.youwensc.model.bean.GoodsBean;
import com.obdenix.youwensc.model.bean.NewBannerBean;
import com.obdenix.youwensc.model.bean.NewBoutiqueBean;
import com.obdenix.youwensc.utils.Glide.MyLoader;
import com.obdenix.youwensc.utils.ToastUtil;
import com.obdenix.youwensc.utils.UtilBox;
import com.obdenix.youwensc.views.activitys.AgentWebActivity;
import com.obdenix.youwensc.views.activitys.ClassifyActivity;
import com.obdenix.youwensc.views.activitys.DetailsActivity;
import com.obdenix.youwensc.views.activitys.DownListActivity;
import com.obdenix.youwensc.views.activitys.HomeSearchActivity;
import com.obdenix.youwensc.views.adapter.FashionHomeAdapter;
import com.obdenix.youwensc.views.adapter.HomeRecommendAdapter;
import com.obdenix.youwensc.views.fragment.base.BaseFragment2;
import com.obdenix.youwensc.views.invite.ProduceListActivity;
import com.obdenix.youwensc.views.iviews.FirstView;
import com.obdenix.youwensc.views.presenter.FirstPresenter;
import com.umeng.analytics.MobclickAgent;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FirstFragment extends BaseFragment2 implements FirstView, BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {

    @BindView(R.id.recyler_fashion_frag_first)
    RecyclerView mRecyclerView;
    @BindView(R.id.iv_table_frag_first)
    ImageView ivTable;

    /**
     * These header views are not bound by ButterKnife: they live in the separately inflated header
     * layout and are looked up in addHeadView.
     */
    Banner mBanner;
    ImageView search;
    LinearLayout layoutSearch;
    TextView tvMore;
    RecyclerView mRecommendRecyclerView;
    ImageView ivHot;
    ImageView ivMust;
    ImageView ivFirst;
    ImageView ivOften;
    TextView tvFashion;
    ImageView ivDown;
    EditText editSearch;

    private View headView;
    /**
     * Number of the last main-list page requested, starting at 1; onFashionSuccess reads it to
     * choose between replacing and appending.
     */
    private int mPage = 1;
    private FirstPresenter mPresenter;
    private FashionHomeAdapter mFashionAdapter;
    private HomeRecommendAdapter mRecommendAdapter;
    private MyFileDownLoadManager mLoadManager;

    @Override
    protected int setContentView() {
        return R.layout.frag_first;
    }

    @Override
    protected void initView() {
        // This fragment is passed as the FirstView that receives the presenter's results.
        mPresenter = new FirstPresenter(getActivity(), this, toString());
        mLoadManager = MyFileDownLoadManager.getInstance();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mFashionAdapter = new FashionHomeAdapter();
        // Ties load-more to this RecyclerView, so scrolling to the end calls onLoadMoreRequested.
        mFashionAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mRecyclerView.setAdapter(mFashionAdapter);
        // Runs after the adapter exists, because addHeadView ends by adding the header to it.
        addHeadView();
    }

    private void addHeadView() {
        // Inflated with no parent, so the header's root view gets its layout params from the
        // adapter, not from its own XML.
        headView = LayoutInflater.from(mContext).inflate(R.layout.head_frag_home, null);
        mBanner = (Banner) headView.findViewById(R.id.banner_frag_first);
        search = (ImageView) headView.findViewById(R.id.search_frag_first);
        layoutSearch = (LinearLayout) headView.findViewById(R.id.layout_search_frag_first);
        tvMore = (TextView) headView.findViewById(R.id.tv_more_frag_first);
        mRecommendRecyclerView = (RecyclerView) headView.findViewById(R.id.recycler_tuijian_frag_first);
        ivHot = (ImageView) headView.findViewById(R.id.iv_hot_frag_first);
        ivMust = (ImageView) headView.findViewById(R.id.iv_must_frag_first);
        ivFirst = (ImageView) headView.findViewById(R.id.iv_first_frag_first);
        ivOften = (ImageView) headView.findViewById(R.id.iv_often_frag_first);
        tvFashion = (TextView) headView.findViewById(R.id.tv_fashion_frag_first);
        ivDown = (ImageView) headView.findViewById(R.id.iv_down_frag_first);

        search.setOnClickListener(this);
        layoutSearch.setOnClickListener(this);
        tvMore.setOnClickListener(this);
        ivHot.setOnClickListener(this);
        ivMust.setOnClickListener(this);
        ivFirst.setOnClickListener(this);
        ivOften.setOnClickListener(this);
        tvFashion.setOnClickListener(this);
        ivDown.setOnClickListener(this);
        mRecommendAdapter = new HomeRecommendAdapter();
        // Four columns match the cap of four items that onRecommendSuccess keeps.
        mRecommendRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        mRecommendRecyclerView.setAdapter(mRecommendAdapter);
        mFashionAdapter.addHeaderView(headView);
    }

    @Override
    protected void initData() {
        UtilBox.showPD(getActivity());
        initBanner();
        mPresenter.getBanner();
        mPresenter.getRecommend();
        // First page is requested while mPage is still 1, so its result replaces the list rather
        // than appending to it.
        mPresenter.getFashion(1, 0);
        UtilBox.dismissPD();
    }

    private void initBanner() {
        mBanner.setImageLoader(new MyLoader());
        // The banner starts with no images; onBannerSuccess supplies them later through update.
        mBanner.start();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page start and end are reported in pairs, once to each analytics service, in onResume
        // and onPause.
        MobclickAgent.onPageStart("FirstFragment");
        StatService.onPageStart(mContext, getClass().getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("FirstFragment");
        StatService.onPageEnd(mContext, getClass().getSimpleName());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is stopped along with the view whose widgets its callbacks update.
        mPresenter.stop();
    }

    @Override
    public void onLoadMoreRequested() {
        Log.e("aaa_page", mPage + "");
        // The page is raised before the request. For example, after page 1, a scroll to the end
        // sets mPage to 2 and requests page 2, and if that fails onError sets it back to 1.
        ++mPage;
        mPresenter.getFashion(mPage, 0);
    }

    @Override
    public void onBannerSuccess(List<NewBannerBean.DataBean> beans) {

        // Cover paths from the server are relative, so each is prefixed with the server base to
        // give the full image address.
        List<String> list = new ArrayList<>();
        for (NewBannerBean.DataBean bean : beans) {
            list.add("http://shop.example/" + bean.coverheng);
        }

        // The listener captures beans, and the click position indexes into it; this works because
        // the image list above was built in the same order.
        mBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // A click does something only if url or wurl is set; otherwise it is ignored. A
                // hit is recorded first. An empty wurl means url was set, so the goods detail
                // screen opens by id; otherwise wurl opens in the web screen.
                if (!TextUtils.isEmpty(beans.get(position).url) || !TextUtils.isEmpty(beans.get(position).wurl)) {
                    httpClick(beans.get(position).id);
                    if (TextUtils.isEmpty(beans.get(position).wurl)) {
                        mContext.startActivity(new Intent(mContext, DetailsActivity.class).putExtra("id", beans.get(position).id));
                    } else {
                        mContext.startActivity(new Intent(mContext, AgentWebActivity.class).putExtra("url", beans.get(position).wurl));
                    }
                }
            }
        });
        mBanner.update(list);
    }

    /**
     * Posts a hit for the given goods id as fire-and-forget: all three callbacks are empty, so
     * both the response and any failure are ignored.
     */
    private void httpClick(int id) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("se", "ywsc");
        HttpModel.postHttp(33, "http://shop.example/api/goods/addhits", map, mContext, new HttpCallback() {
            @Override
            public void onHttpFinish() {

            }

            @Override
            public void onHttpSuccess(int oid, String json) {

            }

            @Override
            public void onHttpFail(Throwable e) {

            }
        });
    }

    @Override
    public void onRecommendSuccess(List<GoodsBean> list) {
        // Copies at most the first four items. A list of 2 gives 2, and a list of 10 gives items 0
        // to 3.
        List<GoodsBean> beanList = new ArrayList<>();
        int i = 0;
        while (i < list.size() && i < 4) {
            beanList.add(list.get(i));
            i++;
        }
        mRecommendAdapter.setNewData(beanList);
    }

    @Override
    public void onFashionSuccess(NewBoutiqueBean newBoutiqueBean) {
        Log.e("aaa", mPage + newBoutiqueBean.toString());
        // Example: with 10 goods and non-empty gg and type, both lists are attached to item 9, the
        // last of this page, not to items from earlier pages.
        List<GoodsBean> baseInfos = newBoutiqueBean.goods;
        List<NewBoutiqueBean.GgBean> gg = newBoutiqueBean.gg;
        List<NewBoutiqueBean.TypeBean> type = newBoutiqueBean.type;
        if (baseInfos.size() > 0) {
            if (gg.size() > 0) {
                //不为空，添加广告为最后一组的赋值对象
                baseInfos.get(baseInfos.size() - 1).gg = gg;
            }
            if (type.size() > 0) {
                //不为空，添加分类为最后一组的赋值对象
                baseInfos.get(baseInfos.size() - 1).type = type;
            }
        }
        // On page 1 the whole list is replaced. On a later page, non-empty results are appended in
        // place, the adapter is refreshed and load-more is marked complete. An empty later page
        // ends load-more, so no further pages are requested.
        if (mPage == 1) {
            mFashionAdapter.setNewData(baseInfos);
        } else {
            if (baseInfos.size() > 0) {
                mFashionAdapter.getData().addAll(baseInfos);
                mFashionAdapter.notifyDataSetChanged();
                mFashionAdapter.loadMoreComplete();
            } else {
                mFashionAdapter.loadMoreEnd();
            }
        }
    }

    /**
     * A failure on page 1 only shows the toast; mPage stays at 1 and the load-more state is not
     * changed.
     */
    @Override
    public void onError(String msg) {
        ToastUtil.showToast(msg);
        // A failed later page goes back and lets load-more retry it.
        if (mPage > 1) {
            --mPage;
            mFashionAdapter.loadMoreFail();
        }
    }

    /**
     * map collects analytics event attributes; only the hot shortcut and the more link fill it and
     * send an event. Every other case starts its screen without one.
     */
    @Override
    public void onClick(View view) {
        Map<String, String> map = new HashMap<>();
        switch (view.getId()) {
            case R.id.iv_hot_frag_first:
                map.put("hot", "id=27");
                StatService.onEvent(mContext, "testhot", "测试热门", 1, map);
                Intent intent1 = new Intent(mContext, ClassifyActivity.class);
                intent1.putExtra("name", "热门");
                // Each shortcut opens ClassifyActivity with a display name and a fixed category
                // id.
                intent1.putExtra("id", 27);
                startActivity(intent1);
                break;
            case R.id.iv_must_frag_first:
                Intent intent2 = new Intent(mContext, ClassifyActivity.class);
                intent2.putExtra("name", "必备");
                intent2.putExtra("id", 28);
                startActivity(intent2);
                break;
            case R.id.iv_first_frag_first:
                Intent intent3 = new Intent(mContext, ClassifyActivity.class);
                intent3.putExtra("name", "首发");
                intent3.putExtra("id", 29);
                startActivity(intent3);
                break;
            case R.id.iv_often_frag_first:
                Intent intent4 = new Intent(mContext, ClassifyActivity.class);
                intent4.putExtra("name", "常用");
                intent4.putExtra("id", 30);
                startActivity(intent4);
                break;
            case R.id.iv_down_frag_first:
                startActivity(new Intent(mContext, DownListActivity.class));
                break;
            case R.id.tv_more_frag_first:
                // Records the click time in milliseconds as an event attribute.
                map.put("times", System.currentTimeMillis() + "");
                map.put("time2", "id=31");
                StatService.onEvent(mContext, "test", "测试", 1, map);
                Intent intent5 = new Intent(mContext, ClassifyActivity.class);
                intent5.putExtra("name", "每日推荐");
                intent5.putExtra("id", 31);
                startActivity(intent5);
                break;
            case R.id.layout_search_frag_first:
                startActivity(new Intent(mContext, HomeSearchActivity.class));
                break;
            case R.id.tv_fashion_frag_first:
                Intent intent6 = new Intent(mContext, ClassifyActivity.class);
                // This case passes only a name and no id extra.
                intent6.putExtra("name", "流行应用");
                startActivity(intent6);
                break;
        }
    }

    /**
     * The table icon is in the fragment's own layout, so ButterKnife binds its click, unlike the
     * header views.
     */
    @OnClick(R.id.iv_table_frag_first)
    public void onViewClicked() {
        startActivity(new Intent(mContext, ProduceListActivity.class));
    }
}
