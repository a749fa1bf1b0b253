/*
 * Shows a two-column grid of gift types loaded from the server. When a logged-in user already has
 * an active type, the grid marks it selected and shows a header card with its image, name,
 * progress bar and a price line whose digits and dots are styled red-bold. The field bean holds
 * the last list response, and its typeid is the shared record of the active type. That typeid is
 * set by the list response, reset by the cancel response and overwritten by the produce_select
 * event. An invite code taken from a VIEW intent's query sends the user to LoginActivity or
 * HelpSaleActivity.
 */
package com.obdenix.youwensc.views.invite;

import android.content.Intent;
import android.net.Uri;
import android.text.Spanned;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.toast.ToastUtils;
import com.obdenix.youwensc.R;
import com.obdenix.youwensc.common.PersonalInfoManger;
import com.obdenix.youwensc.http.HttpCallback;
import com.obdenix.youwensc.http.HttpModel;
import com.obdenix.youwensc.utils.UtilBox;
import com.obdenix.youwensc.views.activitys.LoginActivity;
import com.obdenix.youwensc.views.activitys.base.BaseActivity;
import com.obdenix.youwensc.views.customviews.TwoBtnDialog;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProduceListActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.tv_title_activity_produce_list)
    TextView tvTitle;
    @BindView(R.id.iv_back_activity_produce_list)
    ImageView ivBack;
    @BindView(R.id.tv_right_activity_produce_list)
    TextView tvRight;
    @BindView(R.id.recycler_activity_produce_list)
    RecyclerView recycler;

    /**
     * Inflated once in initHeadView and then added to or removed from the adapter as a header, so
     * its parent shows whether it is currently attached.
     */
    private View headView;
    private ProduceListAdapter mAdapter;
    private ProgressBar progress;
    private TextView tvQuick,tvHeadTitle,tvHeadPrice;
    private ImageView ivProduce;
    private Button btnContinue;
    /**
     * The activity is passed as this dialog's click listener, so its two buttons are handled in
     * onClick below.
     */
    private TwoBtnDialog mDialog;
    /**
     * Set by the list response in httpList; item clicks, the continue button and httpQuick read
     * getData().getTypeid() from it.
     */
    private ProduceListBean bean;
    /**
     * Filled only when the activity is opened through a VIEW intent whose data carries an invite
     * query parameter.
     */
    private String invite;

    @Override
    protected void initView() {
        // Binding has to run first, because every @BindView field used below is null until it
        // does.
        ButterKnife.bind(this);
        // Paired with the unregister call in onDestroy; while registered, messageEventBus receives
        // events.
        EventBus.getDefault().register(this);
        immersionBar.reset().init();
        mDialog = new TwoBtnDialog(this,this);
        ivBack.setVisibility(View.VISIBLE);
        tvTitle.setText("免费拿好礼");
        tvRight.setText("领奖记录");
        // The adapter and header view must exist before httpList starts, because its callback
        // fills the adapter and may attach headView.
        initRecycler();
        initHeadView();
        httpList();
        Intent intent = getIntent();
        if (Intent.ACTION_VIEW.equals(intent.getAction())) {
            Uri uri = intent.getData();
            if (uri != null) {
                //从h5分享链接 跳入app时，获取邀请码
                invite = uri.getQueryParameter("invite");
            }
        }

        // The invite redirect runs after the list request has already started, so the list still
        // loads behind the opened screen.
        if (!TextUtils.isEmpty(invite)){
            if (!PersonalInfoManger.getInstance(mContext).isLogin()){
                startActivity(new Intent(mContext, LoginActivity.class).putExtra("invite",invite));
            }else {
                startActivity(new Intent(mContext, HelpSaleActivity.class).putExtra("invite",invite));
            }
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_produce_list;
    }

    private void initRecycler(){
        // Two items per row.
        recycler.setLayoutManager(new GridLayoutManager(this,2));
        mAdapter = new ProduceListAdapter();
        recycler.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Every item action needs a user, so logged-out taps only open login.
                if (!PersonalInfoManger.getInstance(mContext).isLogin()) {
                    startActivity(new Intent(mContext, LoginActivity.class));
                    return;
                }
                // An item with the select flag is the user's active type and opens its details by
                // id. Any other item opens ProduceSelectActivity with the item itself and the
                // current active typeid, which is 0 when there is none.
                if (mAdapter.getData().get(position).isSelect()) {
                    startActivity(new Intent(mContext, ProduceDetailsActivity.class).putExtra("typeid", mAdapter.getData().get(position).getId()));
                }else {
                    startActivity(new Intent(ProduceListActivity.this,ProduceSelectActivity.class).putExtra("data", (Serializable) mAdapter.getData().get(position)).putExtra("select",bean.getData().getTypeid()));
                }
            }
        });
    }

    private void initHeadView(){
        headView = getLayoutInflater().inflate(R.layout.head_produce_list,null);
        tvQuick = headView.findViewById(R.id.tv_quick_activity_produce_list);
        ivProduce = headView.findViewById(R.id.iv_activity_produce_list);
        tvHeadTitle = headView.findViewById(R.id.tv_title_head_produce_list);
        tvHeadPrice = headView.findViewById(R.id.tv_price_head_produce_list);
        progress = headView.findViewById(R.id.progressbar_head_produce_list);
        btnContinue = headView.findViewById(R.id.btn_head_produce_list);
        tvQuick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The user's choice comes back through onClick, because the activity is this
                // dialog's listener.
                mDialog.showDialog("真的不再考虑一下吗?确定要取消该活动吗?");
            }
        });
        btnContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens details for the active type recorded in bean, not for any tapped item.
                startActivity(new Intent(mContext, ProduceDetailsActivity.class).putExtra("typeid",bean.getData().getTypeid()));
            }
        });
    }

    private void httpList(){
        // The progress dialog shown here is dismissed in onHttpFinish.
        UtilBox.showPD(this);
        Map<String,Object> map = new HashMap<>();
        // Logged-out users still get the list by sending empty id and username values.
        if (PersonalInfoManger.getInstance(mContext).isLogin()) {
            map.put("id", PersonalInfoManger.getInstance(mContext).getPersonalInfo().getUserId());
            map.put("username", PersonalInfoManger.getInstance(mContext).getPersonalInfo().getUserAccount());
        }else {
            map.put("id","");
            map.put("username","");
        }
        HttpModel.postHttp(161,"http://shop.example/api/task/typelist",map,this,new HttpCallback() {
            @Override
            public void onHttpSuccess(int requestCode, String response) {
                try {
                    bean = JSON.parseObject(response,ProduceListBean.class);
                    // Only code 1 updates the screen; any other code leaves the grid unchanged
                    // without a message.
                    if (bean.getCode() == 1){
                        mAdapter.setNewData(bean.getData().getTypes());
                        // Logged-out users see the plain grid; selection and header are only
                        // applied for a logged-in user.
                        if (!PersonalInfoManger.getInstance(mContext).isLogin()) {
                            return;
                        }
                        // A typeid of 0 means the user has no active type, so no item is marked
                        // and no header is added.
                        if (bean.getData().getTypeid() != 0){
                            // Scans the types for the one whose id equals typeid, marks it
                            // selected, attaches the header and fills it from that item and from
                            // bean's price fields.
                            for (int i = 0;i<bean.getData().getTypes().size();i++){
                                if (bean.getData().getTypeid() == bean.getData().getTypes().get(i).getId()){
                                    bean.getData().getTypes().get(i).setSelect(true);
                                    mAdapter.notifyDataSetChanged();
                                    mAdapter.addHeaderView(headView);
                                    //设置头部
                                    Glide.with(mContext).load("http://shop.example/" + mAdapter.getData().get(i).getCover()).into(ivProduce);
                                    // For example, pricenum 12.5 and price 87.5 give
                                    // "已砍12.5元,剩余87.5元", 15 characters with the dots at indexes 4
                                    // and 12.
                                    String s = "已砍"+bean.getData().getPricenum()+"元"+",剩余"+bean.getData().getPrice()+"元";
                                    SpannableStringBuilder ssb = new SpannableStringBuilder(s);
                                    // Styles each digit as its own one-character span; in the
                                    // example that is the characters 1, 2, 5, 8, 7 and 5.
                                    for (int j = 0;j<s.length();j++){
                                        if (Character.isDigit(s.charAt(j))){
                                            ssb.setSpan(new TextAppearanceSpan(mContext,R.style.TextRedBold),j,j+1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                        }
                                    }
                                    if (s.contains(".")){
                                        int index = 0;
                                        // Each pass styles the first dot found after the index. In
                                        // the example, index 1 to 4 finds the dot at 4, index 5 to
                                        // 12 finds the one at 12, and at 13 nothing is found, so
                                        // the loop breaks. A dot at index 0 cannot occur because
                                        // the text starts with other characters.
                                        while (index < s.length()){
                                            index++;
                                            int dotIndex = s.indexOf(".",index);
                                            if (dotIndex>0){
                                                ssb.setSpan(new TextAppearanceSpan(mContext, R.style.TextRedBold),dotIndex,dotIndex+1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                            }else {
                                                break;
                                            }
                                        }
                                    }
                                    tvHeadPrice.setText(ssb);
                                    // The value is passed straight to the bar, so it is read
                                    // against the max set for the bar in the layout.
                                    progress.setProgress(bean.getData().getBfb());
                                    tvHeadTitle.setText(bean.getData().getTypes().get(i).getType_name());
                                }
                            }

                        }
                    }
                }catch (Exception e){
                    ToastUtils.show("数据解析错误,请稍后再试");
                }
            }

            @Override
            public void onHttpFail(Throwable throwable) {
                ToastUtils.show(R.string.app_http_fail);
            }

            @Override
            public void onHttpFinish() {
                // Dismisses the progress dialog shown at the start of httpList.
                UtilBox.dismissPD();
            }
        });
    }

    @OnClick({R.id.iv_back_activity_produce_list, R.id.tv_right_activity_produce_list})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back_activity_produce_list:
                finish();
                break;
            case R.id.tv_right_activity_produce_list:
                // The award record screen needs a user, so logged-out taps open login instead.
                if (!PersonalInfoManger.getInstance(mContext).isLogin()) {
                    startActivity(new Intent(this,LoginActivity.class));
                    return;
                }
                startActivity(new Intent(mContext, ProduceSuccessActivity.class));
                break;
        }
    }

    @Override
    public void onClick(View view) {
                // Clicks from the confirmation dialog's buttons: one only closes it, the other
                // closes it and then sends the cancel request.
                switch (view.getId()){
            case R.id.tv_quick_dialog_dialog_two_btn:
                mDialog.dismiss();
                ;break;
            case R.id.tv_sure_dialog_dialog_two_btn:
                mDialog.dismiss();
                httpQuick();
                ;break;
        }
    }

    private void httpQuick() {
        // Logged-out users are sent to login and no request is posted.
        if (!PersonalInfoManger.getInstance(mContext).isLogin()) {
            startActivity(new Intent(this,LoginActivity.class));
            return;
        }
        UtilBox.showPD(this);
        Map<String,Object> map = new HashMap<>();
        map.put("uid", PersonalInfoManger.getInstance(mContext).getPersonalInfo().getUserId());
        map.put("username", PersonalInfoManger.getInstance(mContext).getPersonalInfo().getUserAccount());
        // Cancels the active type recorded in bean.
        map.put("typeid",bean.getData().getTypeid());
        HttpModel.postHttp(1118,"http://shop.example/api/task/canceltask",map,this,new HttpCallback() {
            @Override
            public void onHttpSuccess(int requestCode, String response) {
                try {
                    CommonBean commonBean = JSON.parseObject(response,CommonBean.class);
                    // On code 1 the header is removed, every select flag is cleared and typeid is
                    // reset to 0. After that, item taps open the selection screen again and the
                    // header is gone.
                    if (commonBean.getCode() == 1){
                        ToastUtils.show("取消成功");
                        mAdapter.removeHeaderView(headView);
                        for (int i = 0;i<mAdapter.getData().size();i++){
                            mAdapter.getData().get(i).setSelect(false);
                        }
                        bean.getData().setTypeid(0);
                        mAdapter.notifyDataSetChanged();
                    }else {
                        // Any other code shows the server's own message.
                        ToastUtils.show(commonBean.getMes());
                    }
                }catch (Exception e){
                    ToastUtils.show("数据解析错误,请稍后再试");
                }
            }

            @Override
            public void onHttpFail(Throwable throwable) {
                ToastUtils.show(R.string.app_http_fail);
                Log.e("aaa_quick",String.valueOf(throwable.getMessage()));
            }

            @Override
            public void onHttpFinish() {
                UtilBox.dismissPD();
            }

        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters from EventBus, matching the registration in initView.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread because it updates views. Only events whose type is produce_select
     * are acted on.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEventBus(MessageEvent event){
        if (TextUtils.equals("produce_select",event.type)){
            // Marks the item whose id equals event.num and makes that id the active typeid. Select
            // flags on other items are left as they are.
            for (int i = 0;i<mAdapter.getData().size();i++){
                if (mAdapter.getData().get(i).getId() == event.num){
                    mAdapter.getData().get(i).setSelect(true);
                    mAdapter.notifyDataSetChanged();
                    bean.getData().setTypeid(event.num);
                    // The header may be shown already (by httpList or an earlier event).
                    if (headView.getParent() == null) {
                        mAdapter.addHeaderView(headView);
                    }
                    //设置头部
                    Glide.with(mContext).load("http://shop.example/" + event.cover).into(ivProduce);
                    // Builds and styles the price line the same way httpList does, digit by digit
                    // and then dot by dot.
                    String s = "已砍"+event.num1+"元"+",剩余"+event.num2+"元";
                    SpannableStringBuilder ssb = new SpannableStringBuilder(s);
                    for (int j = 0;j<s.length();j++){
                        if (Character.isDigit(s.charAt(j))){
                            ssb.setSpan(new TextAppearanceSpan(mContext,R.style.TextRedBold),j,j+1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                    }
                    if (s.contains(".")){
                        int index = 0;
                        while (index < s.length()){
                            index++;
                            int dotIndex = s.indexOf(".",index);
                            if (dotIndex>0){
                                ssb.setSpan(new TextAppearanceSpan(mContext, R.style.TextRedBold),dotIndex,dotIndex+1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            }else {
                                break;
                            }
                        }
                    }
                    tvHeadPrice.setText(ssb);
                    progress.setProgress(event.progess);
                    tvHeadTitle.setText(event.name);
                }
            }
        }
    }
}
