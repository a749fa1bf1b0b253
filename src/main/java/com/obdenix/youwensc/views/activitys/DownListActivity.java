/*
 * Shows the download list screen: it sets the title, hides the right-hand button and fills the
 * completed-downloads list from an object cached under the key "down_list", putting the item count
 * in the section header. initView must bind the views before initDownEnd touches them. One click
 * handler serves the back icon, both "more" labels and the picture. It either finishes the screen,
 * opens ClassifyActivity or DowningActivity, or shows a toast.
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
import com.obdenix.youwensc.model.bean.ACacheDown;
import com.obdenix.youwensc.model.bean.ClassifyBean;
import com.obdenix.youwensc.utils.ACache;
import com.obdenix.youwensc.utils.ToastUtil;
import com.obdenix.youwensc.views.activitys.base.BaseActivity;
import com.obdenix.youwensc.views.adapter.ClassifyAdapter;

import java.util.ArrayList;
import java.util.List;

public class DownListActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    Button tvRight;
    @BindView(R.id.tv_downing_activity_down_list)
    TextView tvDowning;
    @BindView(R.id.recycler_downing_activity_down_list)
    RecyclerView recyclerDowning;
    @BindView(R.id.tv_downing_more_activity_down_list)
    TextView tvDowningMore;
    @BindView(R.id.tv_downend_activity_down_list)
    TextView tvDownend;
    @BindView(R.id.recycler_downend_activity_down_list)
    RecyclerView recyclerDownend;
    @BindView(R.id.tv_downend_more_activity_down_list)
    TextView tvDownendMore;
    @BindView(R.id.iv_pic_activity_down_list)
    ImageView ivPic;


    /**
     * Adapter for the completed list. It is created and given its empty view before the cache is
     * read, so the placeholder appears when nothing is cached.
     */
    private ClassifyAdapter mDownendAdapter;
    private View emptyView;
    private List<ClassifyBean> downingList = new ArrayList<>();


    @Override
    protected int getLayoutId() {
        return R.layout.activity_down_list;
    }

    @Override
    protected void initView() {
        // Binding must come before any use of the annotated fields, which stay null until then.
        ButterKnife.bind(this);

        tvRight.setVisibility(View.GONE);
        tvTitle.setText("下载列表");

        initDownEnd();
    }

    //初始化 下载完成
    private void initDownEnd(){
        //初始化
        recyclerDownend.setLayoutManager(new LinearLayoutManager(this));
        mDownendAdapter = new ClassifyAdapter();
        recyclerDownend.setAdapter(mDownendAdapter);

        // Inflated without a parent because the adapter takes it as the placeholder shown while
        // the list has no items.
        emptyView = LayoutInflater.from(DownListActivity.this).inflate(R.layout.layout_null, null);
        mDownendAdapter.setEmptyView(emptyView);
        // The header starts at zero and changes only when the cache holds a list. A missing cache
        // entry, or one with a null list, leaves "(0)" with the empty view. A cached list of 3
        // items gives "(3)".
        tvDownend.setText("下载完成(0)");

        //加载下載信息
        ACacheDown cacheDown = (ACacheDown) ACache.get(this).getAsObject("down_list");
        // The cast assumes whatever is stored under "down_list" is an ACacheDown. Both the object
        // and its list are null-checked before use.
        if (cacheDown!=null && cacheDown.list!=null){
            Log.e("aaa",cacheDown.list.size()+"");
            mDownendAdapter.setNewData(cacheDown.list);
            // The count comes from the same list handed to the adapter, so the header and the rows
            // agree.
            tvDownend.setText("下载完成("+cacheDown.list.size()+")");
        }

    }


    @OnClick({R.id.iv_back, R.id.tv_downing_more_activity_down_list, R.id.tv_downend_more_activity_down_list, R.id.iv_pic_activity_down_list})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_downend_more_activity_down_list://下载 完成 更多
                Intent intent = new Intent(this, ClassifyActivity.class);
                // The "name" extra tells ClassifyActivity which title or list to show. The
                // receiving side decides how it is used.
                intent.putExtra("name","下载成功");
                startActivity(intent);
                break;
            case R.id.iv_pic_activity_down_list:
                ToastUtil.showToast("干啥");
                break;
            case R.id.tv_downing_more_activity_down_list://正在下载更多
                // Opens the in-progress screen, which reads its rows from the download manager and
                // not from this cache.
                startActivity(new Intent(DownListActivity.this,DowningActivity.class));
                break;
        }
    }
}
