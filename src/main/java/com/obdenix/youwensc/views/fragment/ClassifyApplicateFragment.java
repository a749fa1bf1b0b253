/*
 * Shows a list of goods categories fetched once when the view is set up, and turns taps inside
 * each row into navigation. initView attaches the adapter and calls initRecycler, which posts to
 * the category endpoint. On a response whose code is 1, it replaces list_classify with the parsed
 * data and hands it to the adapter. Child clicks then read list_classify at the tapped position to
 * open the category screen, open the first item's details, or show a placeholder toast for
 * download.
 */
package com.obdenix.youwensc.views.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.baidu.mobstat.StatService;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obdenix.youwensc.R;
import com.obdenix.youwensc.http.HttpCallback;
import com.obdenix.youwensc.http.HttpModel;
import com.obdenix.youwensc.model.bean.ClassifyApplicateBean;
import com.obdenix.youwensc.views.activitys.ClassifyActivity;
import com.obdenix.youwensc.views.activitys.DetailsActivity;
import com.obdenix.youwensc.views.adapter.ClassfiyApplicateAdapter;
import com.obdenix.youwensc.views.fragment.base.BaseFragment2;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class ClassifyApplicateFragment extends BaseFragment2 implements  BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.recycer_frag_classify_applicate)
    RecyclerView recycler;

    private ClassfiyApplicateAdapter mAdapter;
    /**
     * Backs both the adapter and the click handler, so positions reported by the adapter index
     * into this list.
     */
    private List<ClassifyApplicateBean.DataBean> list_classify=new ArrayList<>();
    @Override
    protected int setContentView() {
        return R.layout.frag_classify_applicate;
    }

    @Override
    protected void initView() {
        recycler.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter=new ClassfiyApplicateAdapter();
        recycler.setAdapter(mAdapter);
        initRecycler();
    }

    private void initRecycler() {
        String url="http://api.shop.example/api/goods/apptype";
        // The first argument 5 and the null parameters are passed as they stand, and results
        // arrive through the callback below.
        HttpModel.postHttp(5, url, null, mContext, new HttpCallback() {
            @Override
            public void onHttpSuccess(int code, String content) {
                ClassifyApplicateBean classifyApplicateBean = JSON.parseObject(content, ClassifyApplicateBean.class);
                // Any other code leaves the current list and adapter untouched.
                if(classifyApplicateBean.getCode()==1){
                    list_classify.clear();
                    list_classify.addAll(classifyApplicateBean.getData());
                    mAdapter.setNewData(list_classify);
                    // The click listener is attached only after a successful load, so taps are
                    // handled only once list_classify holds the rows that the positions refer to.
                    mAdapter.setOnItemChildClickListener(ClassifyApplicateFragment.this);
                }
            }

            @Override
            public void onHttpFail(Throwable throwable) {

            }

            @Override
            public void onHttpFinish() {

            }
        });
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.tv_more_item_classify_applicate:
                Intent intent1 = new Intent(mContext, ClassifyActivity.class);
                // The category's name and id are passed to ClassifyActivity under the keys name
                // and id.
                intent1.putExtra("name",list_classify.get(position).getType_name());
                intent1.putExtra("id",list_classify.get(position).getId());
                startActivity(intent1);
                break;
            case R.id.iv1_item_classify_applicate:
            case R.id.tv1_title_item_classify_applicate:
                Intent intent2 = new Intent(mContext, DetailsActivity.class);
                // Both the first image and the first title open the details of item 0 in that
                // row's list; tapping them at position 2 sends the id of
                // list_classify.get(2).getList().get(0).
                intent2.putExtra("id",list_classify.get(position).getList().get(0).getId());
                startActivity(intent2);
                break;
            case R.id.tv1_down_item_classify_applicate:
                // The download control only shows a placeholder toast.
                Toast.makeText(mContext, "下载 更新 安装 处理", Toast.LENGTH_SHORT).show();
                break;

        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Page start and end are reported to both analytics services in matching pairs across
        // onResume and onPause.
        MobclickAgent.onPageStart("ClassifyApplicateFragment");
        StatService.onPageStart(mContext, getClass().getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("ClassifyApplicateFragment");
        StatService.onPageEnd(mContext, getClass().getSimpleName());
    }
}
