/*
 * Shows a titled page with the right and small header views hidden, a back arrow that finishes it,
 * and the app name followed by the installed versionName.
 */
package com.obdenix.youwensc.views.activitys;

import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import com.obdenix.youwensc.R;
import com.obdenix.youwensc.views.activitys.base.BaseActivity;

//关于我们
public class AboutUsActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText("关于我们");
        findViewById(R.id.tv_right).setVisibility(View.GONE);
        findViewById(R.id.tv_small).setVisibility(View.GONE);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        // Stays empty if the package lookup fails, so the label then reads the app name followed
        // by V alone.
        String version = "";
        try {
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        ((TextView) findViewById(R.id.tv_version_activity_about_us)).setText(getString(R.string.app_name) + " V" + version);
    }
}
