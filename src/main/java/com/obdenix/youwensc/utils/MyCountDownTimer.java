/*
 * CountDownTimer that forwards each tick and the finish to an optional IDownTimer. Callbacks that
 * arrive while no listener is set are dropped, and the listener can be swapped at any time.
 */
package com.obdenix.youwensc.utils;

import android.os.CountDownTimer;

/**
 * 验证码倒计时；调用方在 start() 之后才设监听
 */
public class MyCountDownTimer extends CountDownTimer {

    private IDownTimer iDownTimer;

    public MyCountDownTimer(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    public void setiDownTimer(IDownTimer iDownTimer) {
        this.iDownTimer = iDownTimer;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (iDownTimer != null) {
            iDownTimer.onTick(millisUntilFinished);
        }
    }

    @Override
    public void onFinish() {
        if (iDownTimer != null) {
            iDownTimer.onFinish();
        }
    }

    public interface IDownTimer {
        void onTick(long millisUntilFinished);

        void onFinish();
    }
}
