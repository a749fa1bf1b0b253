/*
 * Splash screen: after 1500 ms it opens AdvertActivity and closes itself.
 */
package com.obdenix.youwensc.views.activitys;

import android.content.Intent;
import android.os.Handler;

import com.obdenix.youwensc.views.activitys.base.BaseActivity;

public class StartActivity extends BaseActivity {
    private Handler handler = new Handler();

    @Override
    protected void initView() {
        immersionBar.reset().init();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(mContext, AdvertActivity.class));
                finish();
            }
        }, 1500);
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the pending launch, so leaving within the 1500 ms does not start AdvertActivity.
        handler.removeCallbacksAndMessages(null);
    }
}
