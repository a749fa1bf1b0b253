/*
 * Shows game categories in a two-column grid filled by one HTTP request when the view is created.
 * The reply is parsed with fastjson, and only code 1 fills the adapter and installs an item click
 * listener that opens ClassifyActivity with the clicked category's name and id. A progress dialog
 * is shown before the request and dismissed in onHttpFinish. onResume and onPause report page
 * start and end to two analytics services.
 */
package com.obdenix.youwensc.views.fragment;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.baidu.mobstat.StatService;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obdenix.youwensc.R;
import com.obdenix.youwensc.http.HttpCallback;
import com.obdenix.youwensc.http.HttpModel;
import com.obdenix.youwensc.model.bean.GameClassifyBean;
import com.obdenix.youwensc.utils.UtilBox;
import com.obdenix.youwensc.views.activitys.ClassifyActivity;
import com.obdenix.youwensc.views.adapter.GameClassifyAdapter;
import com.obdenix.youwensc.views.fragment.base.BaseFragment2;
import com.umeng.analytics.MobclickAgent;

public class GameClassifyFragment extends BaseFragment2 {

    @BindView(R.id.recycler_frag_classify)
    RecyclerView recycler;
    /**
     * Set in onAttach, so it holds the host context before initView builds the grid and sends the
     * request.
     */
    private Context mContext;
    private GameClassifyAdapter mAdapter;

    @Override
    protected int setContentView() {
        return R.layout.frag_game_classify;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.mContext=context;
    }

    @Override
    protected void initView() {
        // The second argument is the column count, so categories fill two per row.
        recycler.setLayoutManager(new GridLayoutManager(mContext,2));
        mAdapter=new GameClassifyAdapter();
        recycler.setAdapter(mAdapter);
        httpClassify();
    }

    private void httpClassify(){
        UtilBox.showPD(mContext);
        // Request code 4 with no parameters, and the reply is handled by the callback below.
        HttpModel.postHttp(4,"http://shop-api.example/api/goods/gametype",null,mContext,new HttpCallback(){

            @Override
            public void onHttpSuccess(int requestCode, String body) {
                final GameClassifyBean bean = JSON.parseObject(body, GameClassifyBean.class);
                // Any other code leaves the grid empty, with no click listener and no message to
                // the user.
                if(bean.getCode()==1){
                    mAdapter.setNewData(bean.getData());
                    mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            Intent intent=new Intent(mContext, ClassifyActivity.class);
                            // The listener reads from the bean captured in this reply, which is
                            // the list the adapter was given, so position indexes the same items;
                            // clicking the third cell sends the name and id of element 2.
                            intent.putExtra("name",bean.getData().get(position).getType_name());
                            intent.putExtra("id",bean.getData().get(position).getId());
                            startActivity(intent);
                        }
                    });
                }
            }

            @Override
            public void onHttpFail(Throwable e) {
                // A failed request only shows a short toast and leaves the grid as it was.
                Toast.makeText(mContext, R.string.app_http_fail,Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onHttpFinish() {
                // Closes the progress dialog that httpClassify opened with showPD before sending
                // the request.
                UtilBox.dismissPD();
            }
        });
    }



    @Override
    public void onResume() {
        super.onResume();
        // Paired with the page end calls in onPause, using a fixed name for one service and the
        // class's simple name for the other.
        MobclickAgent.onPageStart("GameClassifyFragment");
        StatService.onPageStart(mContext, this.getClass().getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("GameClassifyFragment");
        StatService.onPageEnd(mContext,this.getClass().getSimpleName());
    }
}
