/*
 * Lists the user's points history. It shows the points value passed in as the jifen extra, then
 * posts the user id to the server and hands the returned entries to JifenDetailsAdapter in a
 * vertical list. A progress dialog covers the request and is closed in onHttpFinish. The only
 * bound action is the back button, which finishes the screen.
 */
package com.obdenix.youwensc.views.activitys;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.obdenix.youwensc.R;
import com.obdenix.youwensc.common.PersonalInfoManger;
import com.obdenix.youwensc.http.HttpCallback;
import com.obdenix.youwensc.http.HttpModel;
import com.obdenix.youwensc.model.bean.JifenBean;
import com.obdenix.youwensc.utils.ToastUtil;
import com.obdenix.youwensc.utils.UtilBox;
import com.obdenix.youwensc.views.activitys.base.BaseActivity;
import com.obdenix.youwensc.views.adapter.JifenDetailsAdapter;

import java.util.HashMap;
import java.util.Map;

public class GiftJifenDetailsActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    Button tvRight;
    @BindView(R.id.recycler_activity_gift_jifen)
    RecyclerView recycler;
    @BindView(R.id.tv_jifen_activity_giftjifen_details)
    TextView tvJifen;
    @BindView(R.id.tv_small)
    TextView tvSmall;

    private String jifen;

    private JifenDetailsAdapter mAdapter;
    @Override
    protected void initView() {
        ButterKnife.bind(this);
        // The shared title bar's right button and small text are hidden because this screen uses
        // neither.
        tvRight.setVisibility(View.GONE);
        tvSmall.setVisibility(View.GONE);
        tvTitle.setText("积分明细");
        Intent intent=getIntent();
        if(intent!=null){
            jifen=intent.getStringExtra("jifen");
            // A missing extra leaves jifen null, and string concatenation prints that as null
            // after the label.
            tvJifen.setText("积分："+jifen);
        }
        recycler.setLayoutManager(new LinearLayoutManager(this));
        mAdapter=new JifenDetailsAdapter();
        recycler.setAdapter(mAdapter);
        httpJifen();
    }

    private void httpJifen() {
        UtilBox.showPD(this);
        Map<String,Object> params = new HashMap<>();
        params.put("id",PersonalInfoManger.getInstance(mContext).getPersonalInfo().getUserId());
        // 26 is the request id for HttpModel; the user id goes under the key id.
        HttpModel.postHttp(26, "http://shop.example/api/user/jifenlist", params, this, new HttpCallback() {
            @Override
            public void onHttpSuccess(int id, String s) {
                JifenBean bean= JSON.parseObject(s,JifenBean.class);
                // Only code 1 with non-null data fills the list. Otherwise the list stays empty
                // and no message is shown.
                if(bean.getCode()==1){
                    if(bean.getData()!=null){
                        mAdapter.setNewData(bean.getData());
                    }

                }
            }

            @Override
            public void onHttpFail(Throwable err) {
                ToastUtil.showToast(R.string.app_http_fail);
            }

            @Override
            public void onHttpFinish() {
                UtilBox.dismissPD();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gift_jifen_details;
    }

    /**
     * Takes no View argument because only one view is bound to this handler.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
