/*
 * Shows a paged list of goods in a RecyclerView and loads the next page whenever the adapter asks
 * for more. initView sets up the adapter and requests page 1 through the presenter, and
 * onLoadMoreRequested bumps the page counter and requests that page. The presenter reports back
 * through onFashionSuccess or onError. Both read the same counter to decide whether to replace the
 * list, append to it, end load-more or roll the counter back.
 */
package com.obdenix.youwensc.views.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.baidu.mobstat.StatService;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obdenix.youwensc.R;
import com.obdenix.youwensc.model.bean.GoodsBean;
import com.obdenix.youwensc.model.bean.JingpinBean;
import com.obdenix.youwensc.model.bean.NewBoutiqueBean;
import com.obdenix.youwensc.utils.ToastUtil;
import com.obdenix.youwensc.views.adapter.FashionHomeAdapter;
import com.obdenix.youwensc.views.fragment.base.BaseFragment2;
import com.obdenix.youwensc.views.iviews.ApplyFineView;
import com.obdenix.youwensc.views.presenter.ApplyFinePresenter;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * Featured list with paged loading. Pages count from 1 and each request asks for goods type 10.
 */
public class ApplyFineFragment extends BaseFragment2 implements  ApplyFineView, BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener {


    @BindView(R.id.recycler_frag_fine)
    RecyclerView recycler;

    private ApplyFinePresenter mPresenter;

    private FashionHomeAdapter mAdapter;

    private List<JingpinBean.DataBean.GoodsBean>list_fashion=new ArrayList<>();
    /**
     * Number of the last page requested; it is advanced before a request and moved back after a
     * failed later page.
     */
    private int page=1;
    @Override
    protected int setContentView() {
        return R.layout.frag_fine_applicate;
    }

    @Override
    protected void initView() {
        mPresenter=new ApplyFinePresenter(getActivity(),this,toString());
        recycler.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter=new FashionHomeAdapter();
        recycler.setAdapter(mAdapter);
        // Binding load-more to the recycler lets the adapter call onLoadMoreRequested as the end
        // of the list is reached.
        mAdapter.setOnLoadMoreListener(this,recycler);
        // The first request uses a literal 1 rather than page, which still holds its initial value
        // of 1 at this point.
        mPresenter.getFashion(1,10);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page start and end calls to both analytics services are paired across onResume and
        // onPause.
        MobclickAgent.onPageStart("ApplyFineFragment");
        StatService.onPageStart(mContext, getClass().getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("ApplyFineFragment");
        StatService.onPageEnd(mContext, getClass().getSimpleName());
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onLoadMoreRequested() {
        // The counter moves before the request, so the response that comes back is judged against
        // the new page number.
        page++;
        mPresenter.getFashion(page,10);
    }

    @Override
    public void onFashionSuccess(NewBoutiqueBean newBoutiqueBean) {
        List<GoodsBean> newfashion = newBoutiqueBean.goods;
        List<NewBoutiqueBean.GgBean> slideshow = newBoutiqueBean.gg;
        List<NewBoutiqueBean.TypeBean> classify = newBoutiqueBean.type;
        // Banners and categories from the response are attached to the last goods item of this
        // batch, and only when the batch is non-empty; with 5 goods, item 4 gets them, and with no
        // goods they are dropped.
        if(newfashion.size()>0){
            if(slideshow.size()>0){
                newfashion.get(newfashion.size()-1).gg=slideshow;
            }
            if(classify.size()>0){
                newfashion.get(newfashion.size()-1).type=classify;
            }
        }

        // Page 1 replaces the adapter data, even with an empty list. Later pages either append or
        // end load-more: page 3 with 10 goods appends them and marks loading complete, while page
        // 4 with none shows the end state.
        if(page==1){
            mAdapter.setNewData(newfashion);
        }else{
            if(newfashion.size()>0){
                // Appends straight into the adapter's own list and then refreshes the whole list
                // rather than a range.
                mAdapter.getData().addAll(newfashion);
                mAdapter.notifyDataSetChanged();
                mAdapter.loadMoreComplete();
            }else{
                mAdapter.loadMoreEnd();
            }
        }
    }

    @Override
    public void onError(String error) {
        // A failure on page 1 only shows the message, and the counter stays at 1.
        ToastUtil.showToast(error);
        // A failed later page goes back and lets load-more retry it.
        if (page > 1) {
            --page;
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter was given this fragment as its view, so it is stopped as soon as that view
        // is torn down.
        mPresenter.stop();
    }
}
