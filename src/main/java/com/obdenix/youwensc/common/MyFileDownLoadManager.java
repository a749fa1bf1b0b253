/*
 * Downloads app packages with OkGo and tracks each running one in an insertion-ordered map keyed
 * by getId(url), which is also the request tag, so the callbacks, pause and getDowning all see the
 * same set of active downloads. Progress writes the percent onto the caller's button and into the
 * DowningBean, then runs the single listener. The success and error callbacks act only while their
 * id is still in the map. Success removes the entry, opens the installer and reports the download,
 * and the app the server returns is put at the front of the cached down_list.
 */
package com.obdenix.youwensc.common;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.obdenix.youwensc.R;
import com.obdenix.youwensc.http.HttpCallback;
import com.obdenix.youwensc.http.HttpModel;
import com.obdenix.youwensc.http.HttpURL;
import com.obdenix.youwensc.model.bean.ACacheDown;
import com.obdenix.youwensc.model.bean.DowningBean;
import com.obdenix.youwensc.model.bean.TuijianBean;
import com.obdenix.youwensc.utils.ACache;
import com.obdenix.youwensc.utils.AppConfig;
import com.obdenix.youwensc.utils.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 应用下载：进度写在按钮上，下载完上报下载记录、记入下载列表并打开安装界面
 */
public class MyFileDownLoadManager {

    /**
     * Created lazily on the first getInstance call; the lock on getInstance keeps two threads from
     * each building one.
     */
    private static MyFileDownLoadManager instance;
    // 正在下载的 id(getId(url))，也是 OkGo 请求的 tag → 它的下载信息，按开始的先后
    private final Map<Integer, DowningBean> mRunning = new LinkedHashMap<>();
    // 正在下载界面的刷新
    private Runnable mListener;

    public static synchronized MyFileDownLoadManager getInstance() {
        if (instance == null) {
            instance = new MyFileDownLoadManager();
        }
        return instance;
    }

    public DowningBean start(final int goodsId, final Context context, String url, final TextView button) {
        final int id = getId(url);
        final DowningBean bean = new DowningBean();
        bean.setName(url.substring(url.lastIndexOf('/') + 1));
        bean.setSpeed("0");
        bean.setGoodsId(goodsId);
        bean.setUrl(url);
        bean.setButton(button);
        // Registered before execute so the first callback already finds the id; starting the same
        // url again overwrites the earlier entry under the same key.
        mRunning.put(id, bean);
        GetRequest request = OkGo.get(url);
        request.tag(id);
        // Saved as goodsId.apk in the app download folder, so one goodsId always maps to the same
        // file name.
        request.execute(new FileCallback(AppConfig.S_APP_DOWNLOAD_PATH, goodsId + ".apk") {
            @Override
            public void downloadProgress(Progress progress) {
                super.downloadProgress(progress);
                // A totalSize of 0 or less is skipped so the division below cannot divide by zero;
                // e.g. 5,242,880 of 10,485,760 bytes gives 50, shown as "50%".
                if (progress.totalSize > 0 && mRunning.containsKey(id)) {
                    int percent = (int) (progress.currentSize * 100 / progress.totalSize);
                    button.setText(percent + "%");
                    bean.setProgress(percent);
                    bean.setCurrentSize(mb(progress.currentSize));
                    bean.setCountSize(mb(progress.totalSize));
                    // Integer division, so a speed of 2047 becomes "1".
                    bean.setSpeed(String.valueOf(progress.speed / 1024));
                    changed();
                }
            }

            @Override
            public void onSuccess(Response<File> response) {
                // 已暂停的下载不再安装
                if (mRunning.remove(id) == null) {
                    return;
                }
                changed();
                button.setText(R.string.app_install);
                install(context, response.body());
                record(context, goodsId);
            }

            @Override
            public void onError(Response<File> response) {
                super.onError(response);
                // 暂停(取消请求)时不提示
                if (mRunning.remove(id) != null) {
                    changed();
                    button.setText(R.string.app_install);
                    ToastUtil.showToast("下载失败");
                }
            }
        });
        return bean;
    }

    public int getId(String url) {
        return url.hashCode();
    }

    public void pause(int id) {
        // Removed before cancelling so the callbacks that the cancel may trigger find no entry and
        // neither toast nor install; an id that is not running still gets its tag cancelled.
        DowningBean bean = mRunning.remove(id);
        if (bean != null) {
            bean.getButton().setText(R.string.app_install);
        }
        OkGo.getInstance().cancelTag(id);
    }

    public List<DowningBean> getDowning() {
        // A copy in start order, so a caller can iterate it while callbacks change the map.
        return new ArrayList<>(mRunning.values());
    }

    public void setListener(Runnable listener) {
        // Only one listener is kept; a new one replaces the old, and null stops the updates.
        mListener = listener;
    }

    private void changed() {
        if (mListener != null) {
            mListener.run();
        }
    }

    // 字节数换成 MB，两位小数
    private static double mb(long size) {
        // 10485.76 is 1,048,576 / 100, so rounding gives hundredths of a MB; e.g. 1,572,864 bytes
        // gives round(150) / 100 = 1.5.
        return Math.round(size / 10485.76) / 100.0;
    }

    public void open(Context context, String packName) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packName);
        // getLaunchIntentForPackage returns null when the package is not installed or has no
        // launcher entry, and then nothing opens.
        if (intent != null) {
            context.startActivity(intent);
        }
    }

    // 打开系统安装界面(也给 MainActivity/VersionUpActivity 的自更新用)；API 24 起 file:// 不能交给别的应用，用 FileProvider 的 content://
    public void install(Context context, File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The authority must match a FileProvider declared for this package, otherwise
            // getUriForFile throws IllegalArgumentException.
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // Needed because context may be a non-Activity context, which cannot start an activity
        // without a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    // 上报下载记录，返回的 data 是这个应用，记入下载列表
    private void record(final Context context, int goodsId) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", goodsId);
        HttpModel.postHttp(21, HttpURL.APP_DOWM, map, context, new HttpCallback() {
            @Override
            public void onHttpSuccess(int requestCode, String json) {
                JSONObject object = JSON.parseObject(json);
                // Only code 1 adds to the list; a failed report or any other code leaves down_list
                // unchanged.
                if (object.getIntValue("code") == 1) {
                    addDownList(context, object.getObject("data", TuijianBean.DataBean.class));
                }
            }

            @Override
            public void onHttpFail(Throwable error) {
            }

            @Override
            public void onHttpFinish() {
            }
        });
    }

    private void addDownList(Context context, TuijianBean.DataBean item) {
        ACache cache = ACache.get(context);
        ACacheDown down = (ACacheDown) cache.getAsObject("down_list");
        if (down == null) {
            down = new ACacheDown();
        }
        if (down.list == null) {
            down.list = new ArrayList<>();
        }
        // A duplicate id returns early, so a repeated download keeps the app at its earlier
        // position and skips the cache write.
        for (TuijianBean.DataBean bean : down.list) {
            if (bean.getId() == item.getId()) {
                return;
            }
        }
        down.list.add(0, item);
        cache.put("down_list", down);
    }
}
