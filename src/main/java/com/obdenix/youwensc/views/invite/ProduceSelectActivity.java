/*
 * Shows one product type passed in by the caller and lets a logged-in user start a task for it.
 * initView reads the "select" and "data" extras and fills in the cover and name. It greys out the
 * submit button when another activity is already running, and it loads a cached device id or asks
 * for phone-state permission to get one. Submitting posts uid, typeid and username; on a success
 * code the screen posts an invite statistic, opens ProduceDetailsActivity and closes itself. The
 * imei field is shared: the permission callback fills and caches it, and the statistics call skips
 * posting while it is empty.
 */
package com.obdenix.youwensc.views.invite;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.hjq.toast.ToastUtils;
import com.obdenix.youwensc.R;
import com.obdenix.youwensc.common.PersonalInfoManger;
import com.obdenix.youwensc.http.HttpCallback;
import com.obdenix.youwensc.http.HttpModel;
import com.obdenix.youwensc.http.HttpURL;
import com.obdenix.youwensc.utils.ACache;
import com.obdenix.youwensc.utils.Glide.GlideUtil;
import com.obdenix.youwensc.utils.MPermissionUtils;
import com.obdenix.youwensc.utils.UtilBox;
import com.obdenix.youwensc.views.activitys.LoginActivity;
import com.obdenix.youwensc.views.activitys.base.BaseActivity;

import java.util.HashMap;
import java.util.Map;

public class ProduceSelectActivity extends BaseActivity {

    @BindView(R.id.iv_back_activity_produce_select)
    ImageView ivBack;
    @BindView(R.id.iv_produce_activity_produce_select)
    ImageView ivProduceActivitySelect;
    @BindView(R.id.tv_name_activity_select)
    TextView tvNameActivitySelect;
    @BindView(R.id.btn_submit_activity_select)
    Button btnSubmitActivitySelect;
    /**
     * Device id read from ACache under "imei"; it stays empty until it is cached or until the
     * permission callback fills it.
     */
    private String imei;
    /**
     * Value of the "select" extra, or -1 when the extra is absent; any value other than -1 or 0
     * marks an activity already in progress.
     */
    private int selectId;

    /**
     * Product type from the "data" extra; initView and httpSelect read it without a null check, so
     * callers must always pass it.
     */
    private ProduceListBean.DataBean.TypesBean data;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_produce_select;
    }

    @Override
    protected void initView() {
        super.initView();
        // Binding must run before the button is disabled below, because ButterKnife attaches click
        // listeners and setOnClickListener makes a view clickable again.
        ButterKnife.bind(this);
        immersionBar.reset().init();
        Intent intent = getIntent();
        selectId = intent.getIntExtra("select",-1);
        data = (ProduceListBean.DataBean.TypesBean) intent.getSerializableExtra("data");
//        如果imei为空
        imei = ACache.get(this).getAsString("imei");
        if (TextUtils.isEmpty(imei)){
            permission();
        }
        if (!TextUtils.isEmpty(data.getCoverx())) {
            // Cover paths are relative and get the host prefix here; an empty path leaves the
            // layout's default image in place.
            GlideUtil.ShowImage(mContext, "http://app.example/" + data.getCoverx(), ivProduceActivitySelect);
        }
        tvNameActivitySelect.setText(data.getType_name());
        // For example select=3 disables the button with the "already running" text, while select=0
        // or a missing extra (-1) leaves it active.
        if (selectId != -1 && selectId != 0){
            btnSubmitActivitySelect.setClickable(false);
            btnSubmitActivitySelect.setBackground(getResources().getDrawable(R.drawable.bg_btn_gray));
            btnSubmitActivitySelect.setText("已有正在进行的活动");
        }
    }


    @OnClick({R.id.btn_submit_activity_select, R.id.iv_back_activity_produce_select})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_submit_activity_select:
                httpSelect();
                break;
            case R.id.iv_back_activity_produce_select:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Posts the install channel and device id for invite statistics; nothing is sent when either
     * is empty, and the reply or error is only logged.
     */
    private void httpStatics() {
        String chanel = UtilBox.getChanel(this, "youwensc");
        if (!TextUtils.isEmpty(chanel)&&!TextUtils.isEmpty(imei)) {
            Map<String, Object> map = new HashMap<>();
            map.put("code", chanel);
            map.put("number", imei);
            HttpModel.postHttp(2300, HttpURL.STATISTICS_INVITE, map, ProduceSelectActivity.this, new HttpCallback() {
                @Override
                public void onHttpSuccess(int id, String result) {
                    Log.e("Stats",result);
                }

                @Override
                public void onHttpFail(Throwable error) {
                    Log.e("Stats",String.valueOf(error.getMessage()));
                }

                @Override
                public void onHttpFinish() {
                }
            });
        }
    }

    /**
     * Guests are sent to LoginActivity instead of posting. The progress dialog shown below is
     * dismissed in onHttpFinish, not in the success or failure branches.
     */
    private void httpSelect() {
        if (!PersonalInfoManger.getInstance(mContext).isLogin()) {
            startActivity(new Intent(mContext, LoginActivity.class));
            return;
        }
        UtilBox.showPD(this);
        Map<String, Object> map = new HashMap<>();
        map.put("uid", PersonalInfoManger.getInstance(mContext).getPersonalInfo().getUserId());
        map.put("typeid", data.getId());
        map.put("username", PersonalInfoManger.getInstance(mContext).getPersonalInfo().getUserAccount());
        HttpModel.postHttp(1117, "http://app.example/api/task/starttask", map, this, new HttpCallback() {
            @Override
            public void onHttpSuccess(int id, String result) {
                try {
                    CommonBean commonBean = JSON.parseObject(result, CommonBean.class);
                    // Only code 1 counts as started: statistics go out first, then the details
                    // screen opens with the same typeid and this screen finishes. Any other code
                    // shows the server's message.
                    if (commonBean.getCode() == 1){
                        httpStatics();
                        startActivity(new Intent(mContext,ProduceDetailsActivity.class).putExtra("typeid",data.getId()));
                        finish();
                    }else {
                        ToastUtils.show(commonBean.getMes());
                    }
                } catch (Exception e) {
                    // Any exception thrown while parsing or inside the success branch ends here as
                    // a generic toast.
                    ToastUtils.show("数据解析错误,请稍后再试");
                }
            }
            @Override
            public void onHttpFail(Throwable error) {
                ToastUtils.show(R.string.app_http_fail);
            }

            @Override
            public void onHttpFinish() {
                UtilBox.dismissPD();
            }
        });
    }

    /**
     * 获取手机的IMEI号。
     * 1、请需要设置android.permission.READ_PHONE_STATE权限
     * 2、IMEI，在没有IMEI时返回Android ID
     *
     * @return 手机IMEI号
     */
    public String getIMEI() {
        TelephonyManager tm = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
        String imei = null;
        // A SecurityException from getDeviceId is swallowed so that the Android ID fallback below
        // still runs.
        try {
            imei = tm.getDeviceId();
        } catch (SecurityException e) {
            // Android 10 and later keep the device id from apps: the Android ID below stands in
        }
        if (TextUtils.isEmpty(imei)) {
            imei = Settings.System.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        return imei;
    }

    /**
     * 获取设备ID，不做Android ID兜底
     */
    @SuppressLint("MissingPermission")
    public String getIMSI() {
        TelephonyManager phoneManager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
        // There is no catch or fallback here, so whatever getDeviceId returns goes to the caller
        // unchanged and is cached as is.
        return phoneManager.getDeviceId();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Hands the result to MPermissionUtils before the default handling; permission() registers
        // its listener there under request code 1.
        MPermissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    private void permission() {
        MPermissionUtils.requestPermissionsResult(ProduceSelectActivity.this, 1,
                new String[]{Manifest.permission.READ_PHONE_STATE},
                new MPermissionUtils.OnPermissionListener() {
                    @Override
                    public void onPermissionGranted() {
                        // From Android 10 (Q) the id comes from getIMEI and its Android ID
                        // fallback; older versions read the device id directly through getIMSI.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            imei = getIMEI();
                        } else {
                            imei = getIMSI();
                        }
                        // Caching lets later launches skip the permission request, and the field
                        // is updated as well, so a submit in this session can still send
                        // statistics.
                        ACache mCache = ACache.get(ProduceSelectActivity.this);
                        mCache.put("imei", imei);
                    }

                    // On denial imei stays empty, so httpStatics posts nothing.
                    @Override
                    public void onPermissionDenied() {
                    }
                });
    }
}
