/*
 * Process-wide list of live activities in the order they were added. The remove helpers call
 * finish on listed activities but leave removal from the list to removeActivity.
 */
package com.obdenix.youwensc.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 界面栈：BaseActivity 在 onCreate 加入、onDestroy 移出
 */
public class AppDavikActivityMgr {

    private static final AppDavikActivityMgr instance = new AppDavikActivityMgr();
    private final List<Activity> mActivities = new ArrayList<>();

    public static AppDavikActivityMgr getScreenManager() {
        return instance;
    }

    public void addActivity(Activity activity) {
        mActivities.add(activity);
    }

    public void removeActivity(Activity activity) {
        mActivities.remove(activity);
    }

    // 关闭除当前(最后加入)以外的界面
    public void removeOtherActivity() {
        finish(1);
    }

    // 退出登录：关闭还没退出的其他界面，当前界面由调用方自己关闭
    public void removeUnOutActivity() {
        finish(1);
    }

    public void removeAllActivity() {
        finish(0);
    }

    /**
     * keep counts the activities spared at the end of the list: with A, B, C listed, keep 1
     * finishes A and B, and an empty list gives an empty range. A copy is iterated so the list may
     * change meanwhile.
     */
    private void finish(int keep) {
        for (Activity activity : new ArrayList<>(mActivities.subList(0, Math.max(0, mActivities.size() - keep)))) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
