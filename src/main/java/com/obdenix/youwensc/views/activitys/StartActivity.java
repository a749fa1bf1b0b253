package com.obdenix.youwensc.views.activitys;

import android.content.Intent;
import android.os.Handler;

import com.obdenix.youwensc.views.activitys.base.BaseActivity;

public class StartActivity extends BaseActivity {
    @Override
    protected void initView() {
        immersionBar.reset().init();
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(mContext, AdvertActivity.class));
            }
        }, 1500);
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }
}
