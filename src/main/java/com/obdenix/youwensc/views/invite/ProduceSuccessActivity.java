/*
 * Lists the logged-in user's prize records. initView sets the title, attaches a
 * ProduceSucessAdapter to the RecyclerView and posts uid and username to the task list endpoint at
 * once. When the reply's code is 1, its data replaces the adapter's rows, and an empty-state view
 * is attached after every reply that parses. The back icon is the only click handled.
 */
package com.obdenix.youwensc.views.invite;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.hjq.toast.ToastUtils;
import com.obdenix.youwensc.R;
import com.obdenix.youwensc.common.PersonalInfoManger;
import com.obdenix.youwensc.http.HttpCallback;
import com.obdenix.youwensc.http.HttpModel;
import com.obdenix.youwensc.utils.UtilBox;
import com.obdenix.youwensc.views.activitys.base.BaseActivity;

import java.util.HashMap;
import java.util.Map;

//领奖记录
public class ProduceSuccessActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.recycler_activity_success)
    RecyclerView recycler;
    /**
     * Inflated anew on every parsed reply and handed to the adapter as its empty view.
     */
    private View emptyView;

    private ProduceSucessAdapter mAdapter;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_produce_success;
    }

    @Override
    protected void initView() {
        super.initView();
        ButterKnife.bind(this);
        ivBack.setVisibility(View.VISIBLE);
        tvTitle.setText("领奖记录");
        recycler.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ProduceSucessAdapter();
        recycler.setAdapter(mAdapter);
        httpData();
    }

    private void httpData() {
        UtilBox.showPD(this);
        Map<String, Object> map = new HashMap<>();
        // Assumes a logged-in user, since the personal info is read directly for uid and username.
        map.put("uid", PersonalInfoManger.getInstance(mContext).getPersonalInfo().getUserId());
        map.put("username",PersonalInfoManger.getInstance(mContext).getPersonalInfo().getUserAccount());
        HttpModel.postHttp(1122, "http://app.example/api/task/tasklist", map, this, new HttpCallback() {
            @Override
            public void onHttpSuccess(int id, String result) {
                try {
                    ProduceSucessBean commonBean = JSON.parseObject(result, ProduceSucessBean.class);
                    // Any code other than 1 leaves the list as it was, so with no earlier data the
                    // empty view below is what shows.
                    if (commonBean.getCode() == 1) {
                        mAdapter.setNewData(commonBean.getData());
                    }
                    // The empty view is set whatever the code, so an error reply still shows the
                    // no-records image and message.
                    emptyView = getLayoutInflater().inflate(R.layout.layout_empty,null);
                    ImageView emptyImage = emptyView.findViewById(R.id.iv_layout_empty);
                    TextView emptyText = emptyView.findViewById(R.id.tv_layout_empty);
                    Glide.with(mContext).load(R.mipmap.ic_lingjiang_null).into(emptyImage);
                    emptyText.setText("您还没有领奖记录哦,快去邀请好友帮忙免费拿吧~");
                    mAdapter.setEmptyView(emptyView);
                } catch (Exception e) {
                    // A parse failure shows a toast and skips the empty view.
                    ToastUtils.show("数据解析错误,请稍后重试");
                }
            }

            @Override
            public void onHttpFail(Throwable error) {
                ToastUtils.show(R.string.app_http_fail);
            }

            @Override
            public void onHttpFinish() {
                // Dismissing here pairs with the showPD call at the start of httpData.
                UtilBox.dismissPD();
            }
        });
    }


    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }
}
