/*
 * Lists items for the category named by the "name" extra, optionally narrowed by an "id" extra.
 * When the name is "下载成功", it shows the list stored in the local cache under "down_list" and makes
 * no network request. Otherwise it loads pages from CLASSIFY, starting at page 1 and asking for
 * the next page each time the adapter wants more. mPage is the state shared by initView,
 * onLoadMoreRequested and the callback, which replaces the list for page 1 and appends to it for
 * later pages.
 */
package com.obdenix.youwensc.views.activitys;

import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obdenix.youwensc.R;
import com.obdenix.youwensc.http.HttpCallback;
import com.obdenix.youwensc.http.HttpModel;
import com.obdenix.youwensc.http.HttpURL;
import com.obdenix.youwensc.model.bean.ACacheDown;
import com.obdenix.youwensc.model.bean.TuijianBean;
import com.obdenix.youwensc.utils.ACache;
import com.obdenix.youwensc.utils.ToastUtil;
import com.obdenix.youwensc.utils.UtilBox;
import com.obdenix.youwensc.views.activitys.base.BaseActivity;
import com.obdenix.youwensc.views.adapter.ClassifyAdapter;

import java.util.HashMap;
import java.util.Map;

//分类列表（extra name，可选 id）；"下载成功" 显示下载完成列表
public class ClassifyActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {

    private ClassifyAdapter mAdapter;
    /**
     * Category id from the intent; 0 means none was passed, and then the id parameter is left out
     * of the request.
     */
    private int id;
    /**
     * Page number of the latest request, starting at 1.
     */
    private int mPage = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_classify;
    }

    @Override
    protected void initView() {
        String name = getIntent().getStringExtra("name");
        id = getIntent().getIntExtra("id", 0);
        ((TextView) findViewById(R.id.tv_title)).setText(name);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        RecyclerView recycler = findViewById(R.id.recycler_activity_classify);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ClassifyAdapter();
        // The adapter shows this view while its data list is empty, including the cached-downloads
        // case when nothing is cached.
        mAdapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.layout_null, null));
        if ("下载成功".equals(name)) {
            recycler.setAdapter(mAdapter);
            ACacheDown cacheDown = (ACacheDown) ACache.get(this).getAsObject("down_list");
            // The cache may hold nothing, or an object without a list; either way the list stays
            // empty and the empty view shows.
            if (cacheDown != null && cacheDown.list != null) {
                mAdapter.setNewData(cacheDown.list);
            }
            // Returns before the load-more listener is set, so the downloads list never pages.
            return;
        }
        mAdapter.setOnLoadMoreListener(this, recycler);
        recycler.setAdapter(mAdapter);
        UtilBox.showPD(this);
        httpGoods();
    }

    @Override
    public void onLoadMoreRequested() {
        // Advanced before the request so httpGoods asks for the next page, e.g. 1 becomes 2. The
        // failure callback steps it back so a retry asks for the same page again.
        ++mPage;
        httpGoods();
    }

    private void httpGoods() {
        Map<String, Object> params = new HashMap<>();
        if (id != 0) params.put("id", id);
        params.put("page", mPage);
        HttpModel.postHttp(16, HttpURL.CLASSIFY, params, this, new HttpCallback() {
            @Override
            public void onHttpSuccess(int requestCode, String result) {
                TuijianBean bean = JSON.parseObject(result, TuijianBean.class);
                // A code other than 1, or a missing or empty data list, ends loading so the
                // adapter stops asking for more pages.
                if (bean.getCode() == 1 && bean.getData() != null && bean.getData().size() > 0) {
                    // Page 1 replaces the list; later pages are appended to the adapter's own
                    // list, which is then refreshed.
                    if (mPage == 1) {
                        mAdapter.setNewData(bean.getData());
                    } else {
                        mAdapter.getData().addAll(bean.getData());
                        mAdapter.notifyDataSetChanged();
                    }
                    mAdapter.loadMoreComplete();
                } else {
                    mAdapter.loadMoreEnd();
                }
            }

            @Override
            public void onHttpFail(Throwable e) {
                --mPage;
                mAdapter.loadMoreFail();
                ToastUtil.showToast(R.string.app_http_fail);
            }

            @Override
            public void onHttpFinish() {
                // Closes the progress dialog that initView opened before the first request.
                UtilBox.dismissPD();
            }
        });
    }
}
