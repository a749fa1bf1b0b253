/*
 * Lists the downloads that MyFileDownLoadManager reports as active. The user can cancel a row or
 * switch it between paused and running, and the list follows the manager through a listener.
 * initRecycler copies the manager's current downloads into list_downing, gives that list to the
 * adapter and registers refresh. onDestroy unregisters it. A row status of 0 is treated as running
 * and 1 as paused.
 */
package com.obdenix.youwensc.views.activitys;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obdenix.youwensc.R;
import com.obdenix.youwensc.common.MyFileDownLoadManager;
import com.obdenix.youwensc.model.bean.DowningBean;
import com.obdenix.youwensc.views.activitys.base.BaseActivity;
import com.obdenix.youwensc.views.adapter.DowningAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DowningActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    Button tvRight;
    @BindView(R.id.recycler_activity_downing)
    RecyclerView recycler;

    private DowningAdapter mAdapter;
    /**
     * Rows shown by the adapter. Every change made here is followed by a notify call so the screen
     * redraws.
     */
    private List<DowningBean> list_downing = new ArrayList<>();
    private MyFileDownLoadManager mLoadManager = MyFileDownLoadManager.getInstance();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_downing;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        tvTitle.setText("正在下载");

        initRecycler();

    }

    //初始化recycler
    private void initRecycler() {
        recycler.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new DowningAdapter();
        recycler.setAdapter(mAdapter);

        // The manager's entries are copied into this activity's own list, so removing a row here
        // leaves the manager's list as it was.
        list_downing.addAll(mLoadManager.getDowning());
        // refresh runs each time the manager calls its listener. The listener is cleared in
        // onDestroy.
        mLoadManager.setListener(this::refresh);

        mAdapter.setNewData(list_downing);

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_cancel_item_downing:
                        // Cancel pauses the download, found by the id the manager maps from the
                        // row's url, and then drops the row. The row is not kept as paused.
                        mLoadManager.pause(mLoadManager.getId(list_downing.get(position).getUrl()));
                        list_downing.remove(position);
                        mAdapter.notifyDataSetChanged();
                        break;
                    case R.id.layout_status_item_downing:
                        DowningBean bean = list_downing.get(position);
                        // Status 0 means running, so a tap pauses the download and marks the row
                        // 1.
                        if (bean.getStatus() == 0) {
                            bean.setStatus(1);
                            mLoadManager.pause(mLoadManager.getId(bean.getUrl()));
                        } else {
                            bean.setStatus(0);
                            // Resuming needs the row's button and its context. The bean returned
                            // by start replaces the row, so the row holds the object the manager
                            // now tracks.
                            list_downing.set(position, mLoadManager.start(bean.getGoodsId(), bean.getButton().getContext(), bean.getUrl(), bean.getButton()));
                        }
                        // Only this row is redrawn, because the list length is unchanged.
                        mAdapter.notifyItemChanged(position);
                        break;
                }
            }
        });


    }

    // 进度跟着走；下载完成或失败的行去掉，暂停的留着
    private void refresh() {
        // Only rows marked running (status 0) that are missing from the manager's current list are
        // removed. Paused rows stay even though the manager no longer lists them. For example,
        // with rows A running and B paused, and the manager reporting nothing, A is removed and B
        // stays.
        List<DowningBean> running = mLoadManager.getDowning();
        // The iterator's remove is used so that deleting during the loop does not break the
        // iteration.
        for (Iterator<DowningBean> it = list_downing.iterator(); it.hasNext(); ) {
            DowningBean bean = it.next();
            if (bean.getStatus() == 0 && !running.contains(bean)) {
                it.remove();
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the listener stops the manager from calling refresh on a destroyed screen.
        mLoadManager.setListener(null);
    }

}
