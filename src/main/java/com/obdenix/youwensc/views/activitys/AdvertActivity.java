/*
 * Launch page that keeps showing a consent dialog until the user agrees. After agreement it
 * fetches an advert image, shows it if the reply has code 1, and opens MainActivity two seconds
 * after the request finishes. Agreement is remembered under the agree flag in the youwensc
 * preferences, so later launches go straight to the advert request. Declining finishes every
 * tracked activity and this one.
 */
package com.obdenix.youwensc.views.activitys;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.obdenix.youwensc.R;
import com.obdenix.youwensc.http.HttpCallback;
import com.obdenix.youwensc.http.HttpModel;
import com.obdenix.youwensc.http.HttpURL;
import com.obdenix.youwensc.utils.AppDavikActivityMgr;
import com.obdenix.youwensc.utils.Glide.GlideUtil;
import com.obdenix.youwensc.views.activitys.base.BaseActivity;
import com.obdenix.youwensc.views.customviews.ProcotolDialog;

//广告页：首次打开先同意用户协议和隐私政策
public class AdvertActivity extends BaseActivity implements View.OnClickListener {

    private ImageView ivAdvert;
    private ProcotolDialog mDialog;
    private SharedPreferences sp;
    private Handler handler = new Handler();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_advert;
    }

    @Override
    protected void initView() {
        immersionBar.reset().init();
        ivAdvert = findViewById(R.id.iv_advert_activity_advert);
        sp = getSharedPreferences("youwensc", MODE_PRIVATE);
        if (sp.getBoolean("agree", false)) {
            httpAdvert();
        } else {
            // The dialog is created only on this path, so mDialog stays null after an earlier
            // agreement and onWindowFocusChanged does nothing then.
            mDialog = new ProcotolDialog(this, this);
            showProcotol();
        }
    }

    private void showProcotol() {
        mDialog.showDialog("用户协议和隐私政策", "请您仔细阅读<a href=\"http://mallapp.example/policy.html\">《用户协议》</a>和<a href=\"http://mallapp.example/policyx.html\">《隐私保护政策》</a>，点击同意即表示您已阅读并同意以上协议。", "不同意", "同意");
    }

    // 协议框被返回键或点外面关掉时，焦点回到本页：没同意也没拒绝就再弹出来
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus && mDialog != null && !isFinishing() && !sp.getBoolean("agree", false)) {
            showProcotol();
        }
    }

    @Override
    public void onClick(View view) {
        // Any click other than the agree button counts as refusal.
        mDialog.dismiss();
        if (view.getId() == R.id.tv_sure_dialog_procotol) {
            // The flag is saved before the request, so a focus change during loading does not
            // bring the dialog back.
            sp.edit().putBoolean("agree", true).apply();
            httpAdvert();
        } else {
            AppDavikActivityMgr.getScreenManager().removeAllActivity();
            finish();
        }
    }

    private void httpAdvert() {
        HttpModel.postHttp(31, HttpURL.ADVERT_IMG, null, this, new HttpCallback() {
            @Override
            public void onHttpSuccess(int requestCode, String result) {
                JSONObject bean = JSON.parseObject(result);
                if (bean.getIntValue("code") == 1) {
                    // cover is a relative path appended to HttpURL.BASE_URL; a failed request or
                    // any other code leaves the view empty.
                    GlideUtil.ShowImage(mContext, HttpURL.BASE_URL + bean.getJSONObject("data").getString("cover"), ivAdvert);
                }
            }

            @Override
            public void onHttpFail(Throwable e) {

            }

            @Override
            public void onHttpFinish() {
                // Navigation is tied to the finish callback, not to the image loading.
                handler.postDelayed(() -> {
                    startActivity(new Intent(mContext, MainActivity.class));
                    finish();
                }, 2000);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the pending launch, so leaving this page within the two seconds does not open
        // MainActivity afterwards.
        handler.removeCallbacksAndMessages(null);
    }
}
