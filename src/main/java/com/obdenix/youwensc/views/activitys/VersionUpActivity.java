/*
 * Shows the installed version name and runs the version check as type 2, once when the screen
 * opens and again on each tap of the check text. With type 2, both "latest version" and network
 * failures are reported by toast.
 */
package com.obdenix.youwensc.views.activitys;

import android.widget.TextView;

import com.obdenix.youwensc.R;
import com.obdenix.youwensc.common.MyFileDownLoadManager;
import com.obdenix.youwensc.views.activitys.base.BaseActivity;

import java.io.File;

//版本更新
public class VersionUpActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_version_up;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText("版本更新");
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_version_activity_version_up)).setText("当前版本：V" + MainActivity.packInfo(this).versionName);
        findViewById(R.id.tv_check_activity_version_up).setOnClickListener(v -> MainActivity.httpVersion(this, 2));
        MainActivity.httpVersion(this, 2);
    }

    //安装下载好的apk
    public void inApk(String path) {
        // Same install call as MainActivity.inApk, made with this activity.
        MyFileDownLoadManager.getInstance().install(this, new File(path));
    }
}
