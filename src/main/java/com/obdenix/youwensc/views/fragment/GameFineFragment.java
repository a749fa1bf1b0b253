/*
 * Builds the game picks page, a list of goods with load-more paging under a header that holds a
 * looping banner pager and three ranked top games. initView creates the GameFinePresenter, starts
 * the banner request, builds the list and header, and asks the presenter for page 1 of goods and
 * for the top games. Results come back through the GameFineView callbacks onFashionSuccess,
 * onGameTopData and onError. The page counter is shared by load-more, the success callback, where
 * page 1 replaces and later pages append, and onError, which steps it back on failure. The header
 * views are found by hand in an inflated layout, and the top three game ids are kept for the
 * header click handler.
 */
package com.obdenix.youwensc.views.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.baidu.mobstat.StatService;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obdenix.youwensc.R;
import com.obdenix.youwensc.http.HttpCallback;
import com.obdenix.youwensc.http.HttpModel;
import com.obdenix.youwensc.model.bean.GameBannerBean;
import com.obdenix.youwensc.model.bean.GoodsBean;
import com.obdenix.youwensc.model.bean.JingpinBean;
import com.obdenix.youwensc.model.bean.NewBoutiqueBean;
import com.obdenix.youwensc.utils.Glide.GlideUtil;
import com.obdenix.youwensc.utils.Scalltransformer;
import com.obdenix.youwensc.utils.ToastUtil;
import com.obdenix.youwensc.utils.UtilBox;
import com.obdenix.youwensc.views.activitys.DetailsActivity;
import com.obdenix.youwensc.views.adapter.FashionHomeAdapter;
import com.obdenix.youwensc.views.customviews.MyInstallButTextView;
import com.obdenix.youwensc.views.fragment.base.BaseFragment2;
import com.obdenix.youwensc.views.iviews.GameFineView;
import com.obdenix.youwensc.views.presenter.GameFinePresenter;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class GameFineFragment extends BaseFragment2 implements GameFineView, BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {

    @BindView(R.id.recycler_frag_game_fine)
    RecyclerView recycler;

    /**
     * These header views are looked up in initRecycler from headView, so they are null until that
     * method has run.
     */
    ViewPager viewPager;
    ImageView ivNum1, ivNum2, ivNum3;
    TextView tvName1, tvSize1;
    TextView tvName2, tvSize2;
    TextView tvName3, tvSize3;
    LinearLayout layoutNum1, layoutNum2, layoutNum3;
    MyInstallButTextView tvStatus1, tvStatus2, tvStatus3;

    private View headView;
    private FashionHomeAdapter mAdapter;
    private GameFinePresenter mPresenter;
    /**
     * Last page asked for; onLoadMoreRequested raises it before each request and onError lowers it
     * when a later page fails.
     */
    private int page = 1;
    private List<JingpinBean.DataBean.GoodsBean> list_fashion = new ArrayList<>();
    /**
     * Banners from the last accepted banner reply; the pager adapter indexes this list directly,
     * so it must hold at least one item before the adapter is set.
     */
    private List<GameBannerBean.DataBean> datas = new ArrayList<>();
    /**
     * Goods ids of the three top games, filled by onGameTopData and sent as the "id" extra when
     * the matching header row is clicked; they stay 0 until that data arrives.
     */
    private int mTopId1, mTopId2, mTopId3;

    @Override
    protected int setContentView() {
        return R.layout.frag_game_fine;
    }

    @Override
    protected void initView() {
        // Created before any request, because the goods and top game requests below go through it
        // and its results come back to this fragment as the view.
        mPresenter = new GameFinePresenter(getActivity(), this, this.toString());
        // A recreated view starts again from page 1.
        page = 1;
        UtilBox.showPD(mContext);
        initDatas();
        // Creates mAdapter and the header views that the presenter callbacks write into.
        initRecycler();
        // Requests page 1 of goods type 11. onLoadMoreRequested asks for the same type.
        mPresenter.getFashion(1, 11);
        recycler.setFocusable(false);
        mPresenter.getTopData();
        UtilBox.dismissPD();
    }

    private void initViewPager() {
        // viewPager is assigned in initRecycler, so this method depends on the header having been
        // inflated first.
        viewPager.setPageMargin(0);
        // Keeps up to two pages on each side of the current one attached.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setPageTransformer(false, new Scalltransformer());
        viewPager.setAdapter(new MyAdapter());
        // Starts near the middle of the huge count on a position that maps to banner 0, so the
        // user can swipe either way. With 4 banners, Integer.MAX_VALUE >> 1 is 1073741823 and
        // 1073741823 % 4 is 3, so the pager opens at 1073741820, and 1073741820 % 4 is 0.
        viewPager.setCurrentItem((Integer.MAX_VALUE >> 1) - ((Integer.MAX_VALUE >> 1) % datas.size()));
    }

    private void initRecycler() {
        recycler.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new FashionHomeAdapter();
        recycler.setAdapter(mAdapter);
        // When the list scrolls to its end the adapter calls onLoadMoreRequested on this fragment.
        mAdapter.setOnLoadMoreListener(this, recycler);
        // Inflated with no parent; the adapter adds it as the list header at the end of this
        // method, and the views below are found inside it.
        headView = LayoutInflater.from(mContext).inflate(R.layout.head_frag_game, null);
        viewPager = headView.findViewById(R.id.viewPager_frag_game_fine);
        ivNum1 = headView.findViewById(R.id.iv_num1_frag_game_fine);
        tvName1 = headView.findViewById(R.id.tv_name1_frag_game_fine);
        tvSize1 = headView.findViewById(R.id.tv_size1_frag_game_fine);
        layoutNum1 = headView.findViewById(R.id.layout_num1_frag_game_fine);
        tvStatus1 = headView.findViewById(R.id.tv_status1_frag_game_fine);
        ivNum2 = headView.findViewById(R.id.iv_num2_frag_game_fine);
        tvName2 = headView.findViewById(R.id.tv_name2_frag_game_fine);
        tvSize2 = headView.findViewById(R.id.tv_size2_frag_game_fine);
        layoutNum2 = headView.findViewById(R.id.layout_num2_frag_game_fine);
        tvStatus2 = headView.findViewById(R.id.tv_status2_frag_game_fine);
        ivNum3 = headView.findViewById(R.id.iv_num3_frag_game_fine);
        tvName3 = headView.findViewById(R.id.tv_name3_frag_game_fine);
        tvSize3 = headView.findViewById(R.id.tv_size3_frag_game_fine);
        layoutNum3 = headView.findViewById(R.id.layout_num3_frag_game_fine);
        tvStatus3 = headView.findViewById(R.id.tv_status3_frag_game_fine);
        // All three rows share this fragment's onClick, which tells them apart by view id.
        layoutNum1.setOnClickListener(this);
        layoutNum2.setOnClickListener(this);
        layoutNum3.setOnClickListener(this);
        mAdapter.addHeaderView(headView);
    }

    /**
     * 轮播图
     */
    private void initDatas() {
        HttpModel.postHttp(27, "http://shop-api.example/api/goods/ban", null, mContext, new HttpCallback() {
            @Override
            public void onHttpSuccess(int requestCode, String body) {
                GameBannerBean bean = JSON.parseObject(body, GameBannerBean.class);
                // The banner response counts as success only with code 2 and at least one banner.
                // Other replies leave the pager without an adapter.
                if (bean.getCode() == 2 && bean.getData().size() > 0) {
                    // The banners replace those of an earlier view, and the pager reads this same
                    // list.
                    datas.clear();
                    datas.addAll(bean.getData());
                    Log.e("aaa_viewpager", datas.size() + "");
                    initViewPager();
                }
            }

            @Override
            public void onHttpFail(Throwable e) {

            }

            @Override
            public void onHttpFinish() {

            }
        });
    }

    @Override
    public void onLoadMoreRequested() {
        // The page is raised before the request; if it fails, onError lowers it again, so a retry
        // asks for the same page.
        page++;
        mPresenter.getFashion(page, 11);
    }

    @Override
    public void onFashionSuccess(NewBoutiqueBean bean) {
        // The gg and type lists arrive beside the goods and are set on the last goods item of this
        // page; when the page has no goods they are dropped.
        List<GoodsBean> goods = bean.goods;
        List<NewBoutiqueBean.GgBean> gg = bean.gg;
        List<NewBoutiqueBean.TypeBean> type = bean.type;
        if (goods.size() > 0) {
            if (gg.size() > 0) {
                goods.get(goods.size() - 1).gg = gg;
            }
            if (type.size() > 0) {
                goods.get(goods.size() - 1).type = type;
            }

        }
        // Page 1 replaces whatever the list held, including rows from an earlier view.
        if (page == 1) {
            mAdapter.setNewData(goods);
        } else {
            if (goods.size() > 0) {
                // Appends to the adapter's own list in place, redraws every row, then marks this
                // load as done so the next one can start.
                mAdapter.getData().addAll(goods);
                mAdapter.notifyDataSetChanged();
                mAdapter.loadMoreComplete();
            } else {
                // An empty later page tells the adapter there is no more data, so load-more stops
                // asking.
                mAdapter.loadMoreEnd();
            }
        }
    }

    @Override
    public void onGameTopData(List<GoodsBean> list) {
        // With fewer than three top games the header rows keep what they showed. Each of the three
        // rows gets its title, its size with "M" appended (a size of 35 shows as 35M), its id for
        // clicks, its install or open state, and its cover with corners rounded by 10.
        if (list.size() >= 3) {
            tvName1.setText(list.get(0).title);
            tvSize1.setText(list.get(0).size +"M");
            mTopId1 = list.get(0).id;
            topTextDown(tvStatus1, mTopId1, list.get(0).packname, list.get(0).version, list.get(0).url);
            GlideUtil.ShowRoundCornerImg(mContext, "http://shop-api.example/" + list.get(0).cover, ivNum1,10);
            tvName2.setText(list.get(1).title);
            tvSize2.setText(list.get(1).size+"M");
            mTopId2 = list.get(1).id;
            topTextDown(tvStatus2, mTopId2, list.get(1).packname, list.get(1).version, list.get(1).url);
            GlideUtil.ShowRoundCornerImg(mContext, "http://shop-api.example/" + list.get(1).cover, ivNum2,10);
            tvName3.setText(list.get(2).title);
            tvSize3.setText(list.get(2).size+"M");
            mTopId3 = list.get(2).id;
            topTextDown(tvStatus3, mTopId3, list.get(2).packname, list.get(2).version, list.get(2).url);
            GlideUtil.ShowRoundCornerImg(mContext, "http://shop-api.example/" + list.get(2).cover, ivNum3,10);
        }
    }

    @Override
    public void onError(String message) {
        // Every error is shown as a toast, whatever page was being loaded.
        ToastUtil.showToast(message);
        // A failed later page goes back and lets load-more retry it.
        if (page > 1) {
            --page;
            mAdapter.loadMoreFail();
        }
    }

    private class MyAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // A near endless count lets the pager swipe without end, while instantiateItem folds
            // each position back onto datas.
            return Integer.MAX_VALUE;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            // The page key is the page view itself, as instantiateItem returns the inflated view.
            return view == o;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_vp, null);
            // Maps the huge pager position onto a banner index; with 4 banners, position
            // 1073741822 gives banner 2.
            final int newwPos = position % datas.size();
            ImageView imageView = view.findViewById(R.id.img);
            GlideUtil.ShowRoundCornerImg(mContext, "http://shop-api.example/" + datas.get(newwPos).getUrl(), imageView,10);

            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Clicking a banner only shows a toast with its index and href and opens
                    // nothing.
                    Toast.makeText(mContext, newwPos + "点击了" + datas.get(newwPos).getHref(), Toast.LENGTH_SHORT).show();
                }
            });
            // The view is added to the container here and removed again in destroyItem.
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }

    private void topTextDown(MyInstallButTextView myInstallButTextView, int id, String packname, String version, String url) {
        // The button's view id is replaced by the goods id, so it no longer carries the id it had
        // in the layout.
        myInstallButTextView.setId(id);
        //检测是否为空
        if (TextUtils.isEmpty(packname)) {
            //1、如果为空，显示时，文字安装，点击之后下载
            myInstallButTextView.setText(R.string.app_install);
            myInstallButTextView.setDownLoadUrl(url);
            return;
        } else {
            //2、如果不为空，去手机上匹配，检测本地时候有这个应用
            if (UtilBox.checkPackInfo(mContext, packname)) {
                //如果有这款应用，显示时，文字打开，点击之后打开
                myInstallButTextView.setText("打开");
                myInstallButTextView.setPackName(packname);
            } else {
                //3、如果没有这款应用，显示时，文字安装，点击之后下载
                myInstallButTextView.setText(R.string.app_install);
                myInstallButTextView.setDownLoadUrl(url);

            }
        }
    }

    @Override
    public void onClick(View v) {
        // Each header row opens DetailsActivity with the goods id saved for it by onGameTopData;
        // before that data arrives the id sent is 0.
        switch (v.getId()) {
            //排行榜的点击事件
            case R.id.layout_num1_frag_game_fine:
                Intent intent1 = new Intent(mContext, DetailsActivity.class);
                intent1.putExtra("id", mTopId1);
                startActivity(intent1);
                break;
            case R.id.layout_num2_frag_game_fine:
                Intent intent2 = new Intent(mContext, DetailsActivity.class);
                intent2.putExtra("id", mTopId2);
                startActivity(intent2);
                break;
            case R.id.layout_num3_frag_game_fine:
                Intent intent3 = new Intent(mContext, DetailsActivity.class);
                intent3.putExtra("id", mTopId3);
                startActivity(intent3);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with the page end calls in onPause, using a fixed name for one service and the
        // class's simple name for the other.
        MobclickAgent.onPageStart("GameFineFragment");
        StatService.onPageStart(mContext, this.getClass().getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("GameFineFragment");
        StatService.onPageEnd(mContext, this.getClass().getSimpleName());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Each new view gets its own presenter in initView, so the one built for this view is
        // stopped as the view goes.
        mPresenter.stop();
    }
}
