/*
 * Shows a product detail page for the logged-in user. On start it requests the product details and
 * the rule text. Only after the details succeed does it request the task user list, because that
 * call needs the product id from the stored response. The details response fills the price text,
 * progress bar, image gallery and a day/hour/minute/second countdown, and is also posted as a
 * sticky EventBus event. The countdown runs on a java.util.Timer whose task posts a message each
 * second to a Handler, which decrements the four time fields and redraws the label until all reach
 * zero. Three tab labels switch which of the gallery, rule text and list is visible.
 */
package com.obdenix.youwensc.views.invite;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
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
import com.obdenix.youwensc.views.activitys.LoginActivity;
import com.obdenix.youwensc.views.activitys.base.BaseActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

public class ProduceDetailsActivity extends BaseActivity {

    @BindView(R.id.iv_back_activity_produce_details)
    ImageView ivBack;
    @BindView(R.id.btn_share_activity_produce_details)
    Button btnShare;
    @BindView(R.id.iv_produce_activity_produce_details)
    ImageView ivProduce;
    @BindView(R.id.tv_produce_process_activity_produce_details)
    TextView tvProduceProcess;
    @BindView(R.id.process_activity_produce_details)
    ProgressBar process;
    @BindView(R.id.tv_detail_activity_produce_details)
    TextView tvDetail;
    @BindView(R.id.tv_gule_activity_produce_details)
    TextView tvGule;
    @BindView(R.id.tv_list_activity_produce_details)
    TextView tvList;
    @BindView(R.id.tv_guledetails_activity_produce_details)
    TextView tvGuledetails;
    @BindView(R.id.detail_root_layout)
    LinearLayout mDetailLayout;
    @BindView(R.id.recycler_activity_produce_details)
    RecyclerView recycler;
    @BindView(R.id.tv_songchu_activity_produce_details)
    TextView tvSongchu;
    @BindView(R.id.tv_daojishi_activity_produce_details)
    TextView tvDaojishi;
    @BindView(R.id.tv_priceinfo_activity_produce_details)
    TextView tvPriceinfo;

    /**
     * Read from the "typeid" extra, defaulting to -1 when the extra is absent.
     */
    private int selectId;

    private ShareDialog mShareDialog;


    private SaleAdapter mAdapter;
    /**
     * Last parsed details response. It stays null until typedetail succeeds, and it stays null if
     * the user is not logged in, which is why the share click checks it.
     */
    ProduceDetailBean bean;
    private View emptyView;


    /**
     * Created once in initView, then cancelled when the countdown reaches zero and again in
     * onDestroy. A cancelled Timer rejects new schedules, so startRun must run at most once per
     * activity.
     */
    private Timer mTimer;
    /**
     * Remaining time split into units. The fields are seeded from the details response and
     * decremented once per tick by computeTime; after a borrow, mHour is 23 and mMin and mSecond
     * are 59.
     */
    private long mHour;
    private long mDay;
    private long mMin;
    private long mSecond;

    /**
     * Created on the main thread, so handleMessage runs there, and the timer thread reaches the
     * views only through this handler. Each message with what == 1 is one second: decrement, then
     * render, e.g. 1 day 3 h 5 m 9 s becomes "1天03:05:08".
     */
    private Handler timeHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                computeTime();
                tvDaojishi.setText(mDay + "天" + getTv(mHour) + ":" + getTv(mMin) + ":" + getTv(mSecond));

                // Checked after rendering, so the final "0天00:00:00" is shown before the timer
                // stops.
                if (mSecond == 0 && mDay == 0 && mHour == 0 && mMin == 0) {
                    mTimer.cancel();
                }
            }
        }
    };

    /**
     * 根据数字时间返回字符串数字
     *
     * @param time
     * @return
     */
    private String getTv(long time) {
        // Pads to two digits: 7 gives "07" and 12 gives "12". Values above 99 are not truncated,
        // and days are shown unpadded.
        if (time >= 10) {
            return time + "";
        } else {
            return "0" + time;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_produce_details;
    }


    @Override
    protected void initView() {
        super.initView();
        // Must run before any bound view is used, because it fills those fields from the inflated
        // layout.
        ButterKnife.bind(this);
        immersionBar.reset().init();
        selectId = getIntent().getIntExtra("typeid", -1);
        // Created before httpDetail, so startRun, which is called from httpDetail's success
        // callback, has a timer to schedule on.
        mTimer = new Timer();
        recycler.setLayoutManager(new LinearLayoutManager(ProduceDetailsActivity.this));
        mAdapter = new SaleAdapter();
        recycler.setAdapter(mAdapter);
        // The two requests start without waiting on each other; only the task user list waits for
        // the details callback.
        httpDetail();
        httpGule();


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the one-second ticks so no more messages are posted after the activity is gone.
        mTimer.cancel();
    }

    private void startRun() {
        // Runs on the Timer's background thread, so it only posts a message and leaves all view
        // work to timeHandler.
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                Message msg = Message.obtain();
                msg.what = 1;
                timeHandler.sendMessage(msg);

            }
        };
        // Zero delay means the first tick fires at once, so the label first shows one second less
        // than the server value.
        mTimer.schedule(timerTask, 0, 1000);
    }


    /**
     * Borrows like subtraction with carries: 0d 2h 0m 0s becomes 0d 1h 59m 59s. Once days would go
     * negative, all four fields are clamped to zero, which the handler treats as finished.
     */
    private void computeTime() {
        mSecond--;
        if (mSecond < 0) {
            mMin--;
            mSecond = 59;
            if (mMin < 0) {
                //分钟数低于0了,需要减去一个小时的分钟数
                mMin = 59;
                mHour--;
                if (mHour < 0) {
                    //小时低于0,需要减去一天的时间
                    mHour = 23;
                    mDay--;
                    if (mDay < 0) {
                        //倒计时结束
                        mDay = 0;
                        mHour = 0;
                        mMin = 0;
                        mSecond = 0;
                    }
                }
            }

        }

    }


    /**
     * Reads the task id from bean, so it is only called from httpDetail's success path after bean
     * is set.
     */
    private void httpSaleList() {
        Map<String, Object> map = new HashMap<>();
        map.put("tid", bean.getData().getId());
        map.put("uid", PersonalInfoManger.getInstance(mContext).getPersonalInfo().getUserId());
        HttpModel.postHttp(1121, "http://shop.example/api/task/gettaskuser", map, ProduceDetailsActivity.this, new HttpCallback() {
            @Override
            public void onHttpSuccess(int requestId, String result) {
                try {
                    // This local bean shadows the field, so the stored details stay unchanged.
                    SaleBean bean = JSON.parseObject(result, SaleBean.class);
                    if (bean.getCode() == 1) {
                        mAdapter.setNewData(bean.getData());
                    }
                    // The empty view is built and set on every parsed response, including ones
                    // whose code is not 1.
                    emptyView = getLayoutInflater().inflate(R.layout.layout_empty, null);
                    ImageView iv_empty = emptyView.findViewById(R.id.iv_layout_empty);
                    TextView tv_empty = emptyView.findViewById(R.id.tv_layout_empty);
                    Glide.with(mContext).load(R.mipmap.ic_data_null).into(iv_empty);
                    tv_empty.setText("您还没有砍价记录哦,快去邀请好友帮忙吧~");
                    mAdapter.setEmptyView(emptyView);
                } catch (Exception e) {
                    ToastUtils.show("数据解析错误,请稍后重试");
                }
            }

            @Override
            public void onHttpFail(Throwable ex) {
                ToastUtils.show(R.string.app_http_fail);
            }

            @Override
            public void onHttpFinish() {
                // Dismisses the progress dialog that httpDetail showed.
                UtilBox.dismissPD();
            }
        });
    }

    private void httpGule() {
        // Sends no parameters and depends neither on login nor on the details response.
        HttpModel.postHttp(1120, "http://shop.example/api/task/getrule", null, ProduceDetailsActivity.this, new HttpCallback() {
            @Override
            public void onHttpSuccess(int requestId, String result) {
                try {
                    GuleBean bean = JSON.parseObject(result, GuleBean.class);
                    if (bean.getCode() == 1) {
                        // Each "#" in the rule text becomes a line break, so "a#b" renders as two
                        // lines.
                        tvGuledetails.setText(bean.getData().getVal().replace("#", "\n"));
                    }

                } catch (Exception e) {
                    ToastUtils.show("数据解析错误,请稍后重试");
                }
            }

            @Override
            public void onHttpFail(Throwable ex) {
                ToastUtils.show(R.string.app_http_fail);
            }

            @Override
            public void onHttpFinish() {
                UtilBox.dismissPD();
            }
        });
    }

    private void httpDetail() {
        // Without a login the page opens the login screen and loads no details, which leaves bean
        // null and the countdown unstarted.
        if (!PersonalInfoManger.getInstance(mContext).isLogin()) {
            Intent intent = new Intent(mContext, LoginActivity.class);
            startActivity(intent);
            return;
        }
        UtilBox.showPD(ProduceDetailsActivity.this);
        Map<String, Object> map = new HashMap<>();
        map.put("uid", PersonalInfoManger.getInstance(mContext).getPersonalInfo().getUserId());
        map.put("username", PersonalInfoManger.getInstance(mContext).getPersonalInfo().getUserAccount());
        // On success with code 1 this callback fills the details views, starts the countdown and
        // then chains httpSaleList. Any other code leaves the page as it was.
        HttpModel.postHttp(1119, "http://shop.example/api/task/typedetail", map, ProduceDetailsActivity.this, new HttpCallback() {
            @Override
            public void onHttpSuccess(int requestId, String result) {
                try {
                    bean = JSON.parseObject(result, ProduceDetailBean.class);
                    if (bean.getCode() == 1) {
                        // Posted as sticky, so a subscriber that registers later still receives
                        // the latest selection.
                        EventBus.getDefault().postSticky(new MessageEvent("produce_select", bean.getData().getTasktype(), bean.getData().getPricenum(), bean.getData().getPricesy(), bean.getData().getBfb(), bean.getData().getName(), bean.getData().getCover()));
                        Glide.with(mContext).load("http://shop.example/" + bean.getData().getCoverx()).into(ivProduce);
                        String price = "已砍成" + bean.getData().getPricenum() + "元,免费拿仅差";
                        SpannableStringBuilder textSpan = new SpannableStringBuilder(price);
                        // Colours each digit red and bold. With pricenum 12.5 the text is
                        // "已砍成12.5元,免费拿仅差", and indexes 3, 4 and 6 get spans.
                        for (int i = 0; i < price.length(); i++) {

                            if (Character.isDigit(price.charAt(i))) {
                                textSpan.setSpan(new TextAppearanceSpan(mContext, R.style.TextRedBold), i, i + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                            }
                        }
                        // Dots are not digits, so they are styled separately. Each pass moves pos
                        // forward by one and searches from there, ending when indexOf returns -1,
                        // so in the example the dot at index 5 gets the same style.
                        if (price.contains(".")) {
                            int pos = 0;
                            while (pos < price.length()) {
                                pos++;
                                int i = price.indexOf(".", pos);
                                if (i <= 0) {
                                    break;
                                } else {
                                    textSpan.setSpan(new TextAppearanceSpan(mContext, R.style.TextRedBold), i, i + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                }
                            }
                        }
                        tvPriceinfo.setText(textSpan);
                        tvSongchu.setText("已送出" + bean.getData().getFakecount() + "件");
                        tvProduceProcess.setText(bean.getData().getPricesy() + "");
                        process.setProgress(bean.getData().getBfb());
                        mDay = bean.getData().getTime().getDays();
                        mHour = bean.getData().getTime().getHours();
                        mMin = bean.getData().getTime().getMinutes();
                        mSecond = bean.getData().getTime().getSeconds();
                        // Ticking starts only after all four time fields are set.
                        startRun();
                        mDetailLayout.setVisibility(View.VISIBLE);
                        initDetailLayout(bean.getData().getCovermore());
                        // Called here because it reads the task id from bean, which has just been
                        // stored.
                        httpSaleList();
                    }

                } catch (Exception e) {
                    ToastUtils.show("数据解析错误,请稍后重试");
                }
            }

            @Override
            public void onHttpFail(Throwable ex) {
                ToastUtils.show(R.string.app_http_fail);
            }

            @Override
            public void onHttpFinish() {
                UtilBox.dismissPD();
            }
        });
    }

    private void initDetailLayout(List<String> list) {
        // A null or empty list keeps whatever the layout already holds.
        if (list == null || list.isEmpty()) {
            return;
        }
        // Clearing first keeps repeated calls from stacking duplicate images.
        mDetailLayout.removeAllViews();
        // Combined with adjustViewBounds, each image fills the width and keeps its aspect ratio.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        for (String url : list) {
            ImageView img = new ImageView(mContext);
            img.setAdjustViewBounds(true);
            img.setLayoutParams(params);
            // Each entry is a path appended to the same host prefix used for the cover image.
            Glide.with(mContext)
                    .load("http://shop.example/" + url).into(img);
            mDetailLayout.addView(img);
        }
    }


    @OnClick({R.id.iv_back_activity_produce_details, R.id.btn_share_activity_produce_details, R.id.tv_detail_activity_produce_details, R.id.tv_gule_activity_produce_details, R.id.tv_list_activity_produce_details})
    public void onViewClicked(View view) {
        // Each of the three tab cases shows exactly one of the gallery, the rule text and the
        // list. It colours the chosen tab orange-red and resets the other two to colorBack.
        switch (view.getId()) {
            case R.id.iv_back_activity_produce_details:
                finish();
                break;
            case R.id.btn_share_activity_produce_details:
                // details not loaded yet, nothing to share
                if (bean == null || bean.getData() == null) {
                    break;
                }
                // Takes the url from the stored details; a new dialog is built on each click.
                mShareDialog = new ShareDialog(mContext, bean.getData().getUrl());
                mShareDialog.show();
                break;
            case R.id.tv_detail_activity_produce_details:
                recycler.setVisibility(View.GONE);
                tvGuledetails.setVisibility(View.GONE);
                mDetailLayout.setVisibility(View.VISIBLE);
                tvDetail.setTextColor(Color.parseColor("#FB4809"));
                tvGule.setTextColor(getResources().getColor(R.color.colorBack));
                tvList.setTextColor(getResources().getColor(R.color.colorBack));
                break;
            case R.id.tv_gule_activity_produce_details:
                recycler.setVisibility(View.GONE);
                tvGuledetails.setVisibility(View.VISIBLE);
                mDetailLayout.setVisibility(View.GONE);
                tvDetail.setTextColor(getResources().getColor(R.color.colorBack));
                tvGule.setTextColor(Color.parseColor("#FB4809"));
                tvList.setTextColor(getResources().getColor(R.color.colorBack));
                break;
            case R.id.tv_list_activity_produce_details:
                recycler.setVisibility(View.VISIBLE);
                tvGuledetails.setVisibility(View.GONE);
                mDetailLayout.setVisibility(View.GONE);
                tvDetail.setTextColor(getResources().getColor(R.color.colorBack));
                tvGule.setTextColor(getResources().getColor(R.color.colorBack));
                tvList.setTextColor(Color.parseColor("#FB4809"));
                break;
            default:
                break;
        }
    }

}
