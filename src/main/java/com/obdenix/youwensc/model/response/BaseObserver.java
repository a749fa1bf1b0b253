/*
 * Base RxJava observer that turns each HttpResponse or network error into a call to onSuccess or
 * to the two-argument onFailure, so subclasses only handle the data, or a code plus a message.
 * onNext unwraps the payload, onError maps exception types to the codes "2000", "500", "598" or
 * "9000", and onComplete only logs.
 */
package com.obdenix.youwensc.model.response;

import android.text.TextUtils;
import android.util.Log;

import com.facebook.stetho.common.LogUtil;
import com.obdenix.youwensc.model.bean.HttpResponse;
import com.obdenix.youwensc.utils.ResultException;

import io.reactivex.observers.DisposableObserver;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.net.UnknownServiceException;

import retrofit2.HttpException;

public abstract class BaseObserver<T> extends DisposableObserver<HttpResponse<T>> {
    private static final String TAG = "NewBaseObserver";

    protected abstract void onSuccess(T data);

    protected void onFailure(String code, String msg) {
    }

    protected void onFailure(String code, String msg, T data) {
    }

    /**
     * 成功回调这才是真正的回调
     *
     * @param response 基类实体
     */
    @Override
    public void onNext(HttpResponse<T> response) {
        // A success with a null result is still reported as a failure, with the response's own
        // code and an empty message, so onSuccess never receives null.
        if (response.isSuccess()) {
            T result = response.getResult();
            if (result != null) {
                onSuccess(result);
            } else {
                onFailure(response.getCode(), "");
            }
        } else if (TextUtils.equals("9000", response.getCode())) {
            // Code "9000" is passed on with an empty message, so the server's error text is not
            // shown.
            onFailure(response.getCode(), "");
        } else {
            onFailure(response.getCode(), response.getError());
        }
    }


    /**
     * 失败或者错误方法
     *
     * @param e 异常错误
     */

    @Override
    public void onError(Throwable e) {
        Log.e(TAG, "error:" + e.toString());
        try {
            if (e instanceof SocketTimeoutException) {
                onFailure("2000", "服务器响应超时");
            } else if (e instanceof ConnectException) {
                onFailure("2000", "网络连接异常，请检查网络");
            } else if (e instanceof ResultException) {

                // A ResultException with code "9000" keeps that code and gets an empty message;
                // any other error code becomes "500".
                if (TextUtils.equals("9000", ((ResultException) e).getErrCode())) {
                    onFailure(((ResultException) e).getErrCode(),"");

                } else {
                    onFailure("500", "网络连接异常，请检查网络");
                }
            } else if (e instanceof UnknownHostException) {
                onFailure("2000", "无法解析主机，请检查网络连接");
            } else if (e instanceof UnknownServiceException) {
                onFailure("2000", "未知的服务器错误");
            } else if (e instanceof HttpException) {
                LogUtil.i("--598---:" + ((HttpException) e).code());
                // Only HTTP status 598 keeps its own code; a 404, for example, becomes "2000", and
                // both get the same busy message.
                onFailure(TextUtils.equals("598", String.valueOf(((HttpException) e).code())) ? "598" : "2000","服务器正忙，稍后重试");
            }else if (e instanceof Throwable){
                onFailure("2000", "服务器正忙，稍后重试");
            }else {
                onFailure("2000", "服务器正忙，稍后重试");
            }
            e.printStackTrace();
        } catch (Exception ex) {
            // If an onFailure override throws, this catch calls onFailure once more with code
            // "2000".
            onFailure("2000", "服务器正忙，稍后重试");
        }
    }
    /**
     * 完成
     */
    @Override
    public void onComplete() {
        Log.d(TAG, "onComplete");
    }
}
