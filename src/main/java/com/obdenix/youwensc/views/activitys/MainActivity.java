/*
 * Hosts five bottom tabs, each matched by index to a fragment and a tab text view, and shows one
 * fragment at a time while hiding the others. A fragment is added the first time its tab is picked
 * and kept afterwards, so it keeps its state while hidden. The file also holds the static version
 * check used here and by VersionUpActivity. It compares the server's versioncode with the
 * installed one and offers a download dialog. Its type argument decides whether "no update" and
 * failures are reported.
 */
package com.obdenix.youwensc.views.activitys;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.obdenix.youwensc.R;
import com.obdenix.youwensc.common.MyFileDownLoadManager;
import com.obdenix.youwensc.http.HttpCallback;
import com.obdenix.youwensc.http.HttpModel;
import com.obdenix.youwensc.http.HttpURL;
import com.obdenix.youwensc.utils.ToastUtil;
import com.obdenix.youwensc.views.activitys.base.BaseActivity;
import com.obdenix.youwensc.views.customviews.LoadApkDialog;
import com.obdenix.youwensc.views.customviews.VersionDialog;
import com.obdenix.youwensc.views.fragment.ApplyFragment;
import com.obdenix.youwensc.views.fragment.FifthFragment;
import com.obdenix.youwensc.views.fragment.FirstFragment;
import com.obdenix.youwensc.views.fragment.FourthFragment;
import com.obdenix.youwensc.views.fragment.GameFragment;

import java.io.File;

//主页：首页、应用、游戏、排行、我的
public class MainActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Same order as tabIds and tabs; index i in each of the three arrays belongs to the same tab.
     */
    private Fragment[] fragments = {new FirstFragment(), new ApplyFragment(), new GameFragment(), new FourthFragment(), new FifthFragment()};
    private int[] tabIds = {R.id.tv_home_activity_main, R.id.tv_apply_activity_main, R.id.tv_game_activity_main, R.id.tv_ranking_activity_main, R.id.tv_mine_activity_main};
    /**
     * The size 5 must match fragments and tabIds, because select indexes all three with the same
     * i.
     */
    private TextView[] tabs = new TextView[5];

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        for (int i = 0; i < tabs.length; i++) {
            tabs[i] = findViewById(tabIds[i]);
            tabs[i].setOnClickListener(this);
        }
        // Shows the first tab before the version check starts.
        select(0);
        // Type 1 keeps the check silent unless a newer version exists.
        httpVersion(this, 1);
    }

    @Override
    public void onClick(View view) {
        for (int i = 0; i < tabs.length; i++) {
            // Compares by identity with the stored tab views; a click from any other view selects
            // nothing.
            if (tabs[i] == view) select(i);
        }
    }

    private void select(int index) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            if (i == index) {
                // Added only once; later selections just show it, so its view and state survive
                // tab switches.
                if (!fragments[i].isAdded()) ft.add(R.id.layout_content_activity_main, fragments[i]);
                ft.show(fragments[i]);
            } else if (fragments[i].isAdded()) {
                ft.hide(fragments[i]);
            }
            // The selected tab gets the first color; every other tab gets the second.
            tabs[i].setTextColor(i == index ? 0xFFFB4809 : 0xFF333333);
        }
        // commitNow applies the transaction immediately, so isAdded is already true the next time
        // select runs.
        ft.commitNow();
    }

    /**
     * Returns an empty PackageInfo if the app's own package cannot be found. Callers then read
     * versionCode 0 and a null versionName instead of handling an exception.
     */
    public static PackageInfo packInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return new PackageInfo();
        }
    }

    /**
     * 版本检查，有新版本弹 VersionDialog，更新用 LoadApkDialog(context, type)
     * type 1 为主页（无新版本不提示），其它为版本更新页
     */
    public static void httpVersion(final Context context, final int type) {
        HttpModel.postHttp(30, HttpURL.VERSION_CHECK, null, context, new HttpCallback() {
            @Override
            public void onHttpSuccess(int requestCode, String result) {
                JSONObject bean = JSON.parseObject(result);
                final JSONObject data = bean.getJSONObject("data");
                // A newer build means a strictly larger versioncode: server 12 against installed
                // 11 shows the dialog, while 11 against 11 does not.
                if (bean.getIntValue("code") == 1 && data.getIntValue("versioncode") > packInfo(context).versionCode) {
                    // A one-element array lets the click lambda reach the dialog that it is itself
                    // passed into, before the variable holds that dialog.
                    final VersionDialog[] dialog = new VersionDialog[1];
                    dialog[0] = new VersionDialog(context, v -> {
                        dialog[0].dismiss();
                        // Any other button only closes the dialog.
                        if (v.getId() == R.id.btn_update_dialog_version) {
                            // type is passed on to LoadApkDialog, telling it which screen started
                            // the download.
                            new LoadApkDialog(context, type).showDialog(data.getString("url"));
                        }
                    });
                    dialog[0].show(data.getString("version"), data.getString("size"), data.getString("content"));
                } else if (type != 1) {
                    ToastUtil.showToast("已是最新版本");
                }
            }

            @Override
            public void onHttpFail(Throwable e) {
                if (type != 1) ToastUtil.showToast(R.string.app_http_fail);
            }

            @Override
            public void onHttpFinish() {

            }
        });
    }

    //安装下载好的apk
    public void inApk(String path) {
        // Hands the file at path to the shared download manager for installation; unlike the
        // static check, this needs an instance.
        MyFileDownLoadManager.getInstance().install(this, new File(path));
    }
}
