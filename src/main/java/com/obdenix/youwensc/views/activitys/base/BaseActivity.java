/*
 * Base for the app's activities: onCreate inflates the subclass layout, registers the activity
 * with the screen manager, applies a white status bar with dark icons, notifies the push agent,
 * then calls the initView hook. onResume and onPause forward to the two analytics agents and stamp
 * startTime and endTime. onPause then calls httpTime, which posts how long the screen was shown if
 * a user is stored. onDestroy releases the status bar and unregisters the activity.
 */
package com.obdenix.youwensc.views.activitys.base;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSON;
import com.baidu.mobstat.StatService;
import com.gyf.barlibrary.ImmersionBar;
import com.obdenix.youwensc.MyApplication;
import com.obdenix.youwensc.R;
import com.obdenix.youwensc.common.PersonalInfoManger;
import com.obdenix.youwensc.http.HttpCallback;
import com.obdenix.youwensc.http.HttpModel;
import com.obdenix.youwensc.model.bean.DakaBean;
import com.obdenix.youwensc.model.bean.UserInfoBean;
import com.obdenix.youwensc.utils.AppDavikActivityMgr;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseActivity extends FragmentActivity {



    //状态栏
    protected ImmersionBar immersionBar;

    /**
     * Layout resource for onCreate; returning 0 or a negative value skips setContentView so a
     * subclass can build its content another way.
     */
    protected abstract int getLayoutId();

    /**
     * 初始化
     */
    protected void initView() {

    }

    //宽高
    public int width;
    public int height;
    public float density;
    /**
     * Epoch milliseconds: startTime is set in onResume and endTime in onPause, so their difference
     * is one visible stretch of this screen.
     */
    public long startTime=0;
    public long endTime=0;
    private static long oneTime= 0L;
    private static long twoTime = 0L;
    private static String oldMsg;
    protected static Toast toast = null;
    /**
     * mContext and mActivity both point at this activity and are set in onCreate before initView
     * runs, so subclasses can use them there.
     */
    public Context mContext ;
    public Activity mActivity ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        if (getLayoutId() > 0) {
            setContentView(getLayoutId());
        }

        // Registering here and removing in onDestroy keeps the screen manager's list in step with
        // the live activities.
        AppDavikActivityMgr.getScreenManager().addActivity(this);
        mActivity = this;
        mContext = this;
        //白色状态栏、深色字体
       immersionBar = ImmersionBar.with(this);
       immersionBar.fitsSystemWindows(true)
               .statusBarColor(R.color.colorWhite)
               .statusBarDarkFont(true)
               .init();

        PushAgent.getInstance(MyApplication.getContext()).onAppStart();
        // initView runs last, after the content view, the manager registration and the status bar
        // are in place.
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (immersionBar!=null)
       immersionBar.destroy();
        AppDavikActivityMgr.getScreenManager().removeActivity(this);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Re-applies the status bar settings after a configuration change.
        immersionBar.init();
    }

    /**
     * The token is normally a view's window token; a null token does nothing. HIDE_NOT_ALWAYS
     * leaves a keyboard that was shown with SHOW_FORCED on screen.
     */
    public void hideSoftInput(IBinder token) {
        if (token != null) {
            InputMethodManager manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public void httpTime(){

        UserInfoBean infoBean = PersonalInfoManger.getInstance(mContext).getPersonalInfo();
        // No stored user means nothing is reported.
        if (infoBean==null)return;
        // Whole seconds, truncated: 3999 ms gives 3 and is not sent, while 4000 ms gives 4 and is.
        int time=(int)((endTime-startTime)/1000);
        //停留超过3秒才上报时长
        if (time>3){

            // The request carries the user id, a fixed "se" value and the seconds as a string.
            Map<String,Object> params = new HashMap<>();
            params.put("id",infoBean.getUserId());
            params.put("se","ywsc");
            params.put("time",String.valueOf(time));
            HttpModel.postHttp(23,"http://appstore.example/api/user/timelength", params, this,new HttpCallback(){
                @Override
                public void onHttpSuccess(int httpCode, String body) {
                    // Only a code of 1 is logged with its message; any other code and any failure
                    // are only logged.
                    DakaBean dakaBean = JSON.parseObject(body,DakaBean.class);
                    if (dakaBean.getCode()==1){
                        Log.e("aaa_time_onHttpSuccess",dakaBean.getMes()+"  "+time);
                    }
                }

                @Override
                public void onHttpFail(Throwable ex) {
                    Log.e("aaa_time_onHttpFail",String.valueOf(ex.getMessage()));
                }

                @Override
                public void onHttpFinish() {

                }
            });
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        StatService.onPause(this);
        // endTime is stamped before httpTime so the measured span runs from the last resume to
        // this pause.
        endTime=System.currentTimeMillis();
        Log.e("aaa_time",endTime+"              "+startTime+"    "+(endTime-startTime)/1000);
        httpTime();
    }
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        StatService.onResume(this);
        // Reset on every resume, so each foreground stretch is measured and reported on its own.
        startTime=System.currentTimeMillis();
    }
}
