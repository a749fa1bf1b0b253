/*
 * Lets the user help cut the price on a friend's deal, identified by the "invite" extra. On
 * opening, httpInfo loads the product, the amount already cut, the amount left, and the progress.
 * The help button calls httpHelp; on success it disables the button, shows the amount cut, and
 * reloads the info so the numbers update. Both requests send the same invite and uid map. If the
 * info reply fails, the button is disabled so no help can be sent.
 */
package com.obdenix.youwensc.views.invite;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.hjq.toast.ToastUtils;
import com.obdenix.youwensc.R;
import com.obdenix.youwensc.common.PersonalInfoManger;
import com.obdenix.youwensc.http.HttpCallback;
import com.obdenix.youwensc.http.HttpModel;
import com.obdenix.youwensc.http.HttpURL;
import com.obdenix.youwensc.model.bean.DakaBean;
import com.obdenix.youwensc.utils.Glide.GlideUtil;
import com.obdenix.youwensc.utils.UtilBox;
import com.obdenix.youwensc.views.activitys.base.BaseActivity;

import java.util.HashMap;
import java.util.Map;

//帮好友砍价 (从h5分享链接 跳入)
public class HelpSaleActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Invite code from the shared link, sent unchanged with every request.
     */
    private String invite;
    private ImageView ivProduce;
    private TextView tvName;
    private TextView tvPrice;
    private ProgressBar process;
    private Button btnHelp;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_help_sale;
    }

    @Override
    protected void initView() {
        invite = getIntent().getStringExtra("invite");
        ((TextView) findViewById(R.id.tv_title)).setText("帮好友砍价");
        findViewById(R.id.tv_right).setVisibility(View.GONE);
        findViewById(R.id.tv_small).setVisibility(View.GONE);
        findViewById(R.id.iv_back).setOnClickListener(this);
        ivProduce = findViewById(R.id.iv_produce_activity_help_sale);
        tvName = findViewById(R.id.tv_name_activity_help_sale);
        tvPrice = findViewById(R.id.tv_price_activity_help_sale);
        process = findViewById(R.id.process_activity_help_sale);
        btnHelp = findViewById(R.id.btn_help_activity_help_sale);
        btnHelp.setOnClickListener(this);
        httpInfo();
    }

    /**
     * Built fresh for each request from the invite code and the stored user id.
     */
    private Map<String, Object> inviteMap() {
        Map<String, Object> map = new HashMap<>();
        map.put("invite", invite);
        map.put("uid", PersonalInfoManger.getInstance(mContext).getPersonalInfo().getUserId());
        return map;
    }

    //好友正在进行的活动
    private void httpInfo() {
        UtilBox.showPD(this);
        HttpModel.postHttp(1131, HttpURL.PRODUCE_SALE_INFO, inviteMap(), this, new HttpCallback() {
            @Override
            public void onHttpSuccess(int requestCode, String result) {
                ProduceDetailBean bean = JSON.parseObject(result, ProduceDetailBean.class);
                if (bean.getCode() == 1) {
                    // The cover path from the reply is appended to a fixed host to form the image
                    // address.
                    GlideUtil.ShowImage(mContext, "http://shop.example/" + bean.getData().getCoverx(), ivProduce);
                    tvName.setText(bean.getData().getName());
                    // For example, pricenum 30 and pricesy 70 display as "已砍30元,剩余70元".
                    tvPrice.setText("已砍" + bean.getData().getPricenum() + "元,剩余" + bean.getData().getPricesy() + "元");
                    // bfb is used directly as the progress value, measured against the bar's
                    // maximum.
                    process.setProgress(bean.getData().getBfb());
                } else {
                    ToastUtils.show(bean.getMes());
                    // Nothing in this screen enables the button again, so it stays disabled.
                    btnHelp.setEnabled(false);
                }
            }

            @Override
            public void onHttpFail(Throwable e) {
                ToastUtils.show(R.string.app_http_fail);
            }

            @Override
            public void onHttpFinish() {
                UtilBox.dismissPD();
            }
        });
    }

    //帮砍一刀
    private void httpHelp() {
        UtilBox.showPD(this);
        HttpModel.postHttp(1132, HttpURL.PRODUCE_HELP, inviteMap(), this, new HttpCallback() {
            @Override
            public void onHttpSuccess(int requestCode, String result) {
                DakaBean bean = JSON.parseObject(result, DakaBean.class);
                ToastUtils.show(bean.getMes());
                if (bean.getCode() == 1) {
                    // Disabled so that a second tap sends nothing; the button text then shows the
                    // amount cut by this user.
                    btnHelp.setEnabled(false);
                    btnHelp.setText("已帮砍" + bean.getData() + "元");
                    // Reloads the deal info so the cut amount and progress reflect this help.
                    httpInfo();
                }
            }

            @Override
            public void onHttpFail(Throwable e) {
                ToastUtils.show(R.string.app_http_fail);
            }

            @Override
            public void onHttpFinish() {
                UtilBox.dismissPD();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Any other click, which here is the back icon, closes the screen.
        if (v.getId() == R.id.btn_help_activity_help_sale) {
            httpHelp();
        } else {
            finish();
        }
    }
}
