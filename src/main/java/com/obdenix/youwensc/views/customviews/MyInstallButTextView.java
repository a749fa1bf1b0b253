/*
 * A text view that works as an install, open or pause button for one app entry. Its owner sets the
 * item id, the download URL and, for an installed app, the package name. A tap reports a hit to
 * the server, then picks its action from the current label: install or update labels start a
 * download through the shared MyFileDownLoadManager, "打开" opens the package, and any other label
 * pauses this URL's download and resets the label to install.
 */
package com.obdenix.youwensc.views.customviews;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.obdenix.youwensc.R;
import com.obdenix.youwensc.common.MyFileDownLoadManager;
import com.obdenix.youwensc.http.HttpCallback;
import com.obdenix.youwensc.http.HttpModel;

import java.util.HashMap;
import java.util.Map;

public class MyInstallButTextView extends TextView implements View.OnClickListener {

    private String mUrl;//下载地址
    /**
     * Shared download manager, fetched once in initView.
     */
    private MyFileDownLoadManager mLoadManager;
    private int id;
    private String packName;//包名
    private Context mContext;

    public MyInstallButTextView(Context context) {
        this(context, null);
    }
    public MyInstallButTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }
    public MyInstallButTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    @Override
    public void setId(int id) {
        if (TextUtils.isEmpty(String.valueOf(id))) {
            Log.d("LiMing", "MyInstallButTextView setPackName是空的");
            return;
        }
        this.id = id;
    }

    public void setPackName(String packName) {
        // Empty names are ignored and the previous value is kept.
        if (TextUtils.isEmpty(packName)) {
            Log.d("LiMing", "MyInstallButTextView setPackName是空的");
            return;
        }
        this.packName = packName;
    }

    public void setDownLoadUrl(String downLoadUrl) {
        if (TextUtils.isEmpty(downLoadUrl)) {
            Log.d("LiMing", "MyInstallButTextView setDownLoadUrl是空的");
            return;
        }
        if (!downLoadUrl.contains("http://") && !downLoadUrl.contains("https://")) {
            downLoadUrl = "http://" + downLoadUrl;
        }
        mUrl = downLoadUrl;
    }

    private void initView() {
        mLoadManager = MyFileDownLoadManager.getInstance();
        // The view is its own click listener, so a listener set later by other code replaces this
        // behaviour.
        setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        //点击量增加
        Map<String,Object> map=new HashMap<>();
        map.put("id",id);
        map.put("se","ywsc");
        HttpModel.postHttp(30, "http://app.example/api/goods/addhits", map,
                mContext, new HttpCallback() {
                    @Override
                    public void onHttpSuccess(int id, String data) {
                        Log.d("LiMing","clicks"+data);
                    }

                    @Override
                    public void onHttpFail(Throwable error) {

                    }

                    @Override
                    public void onHttpFinish() {

                    }
                });

        // The label is compared with the install and update strings from resources, so changing
        // those strings or the literals here changes which branch runs.
        if (TextUtils.equals(getText(),mContext.getString(R.string.app_install))|| TextUtils.equals(getText(),mContext.getString(R.string.app_update))) {//安装软件逻辑
            // The label changes at once, so a second tap falls into the pause branch instead of
            // starting another download.
            setText("准备中");
            mLoadManager.start(id,mContext, mUrl, this);
        } else if (TextUtils.equals("打开", getText())) {//打开应用
            mLoadManager.open(mContext, packName);
        } else {//暂停
            // The task is found by URL, so mUrl must be the one used to start it.
            mLoadManager.pause(mLoadManager.getId(mUrl));
            setText(R.string.app_install);
        }
    }

}
