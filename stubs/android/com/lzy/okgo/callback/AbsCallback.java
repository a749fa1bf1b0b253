// Stand-in for OkGo 3's callback base (com.lzy.okgo.callback), which no registry serves: the members this app calls, on OkHttp 3.14.9.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

public abstract class AbsCallback<T> {

    /** Runs on the thread that called execute, before the call is enqueued. */
    public void onStart(Request<T, ? extends Request> request) {
    }

    /** Main thread, after a 2xx reply was converted. */
    public abstract void onSuccess(Response<T> response);

    /** Main thread: non-2xx reply, network error, cancel or conversion failure. */
    public void onError(Response<T> response) {
        Throwable e = response.getException();
        if (e != null) e.printStackTrace();
    }

    /** Main thread, after onSuccess or onError. */
    public void onFinish() {
    }

    /** Main thread, while a FileCallback writes the body. */
    public void downloadProgress(Progress progress) {
    }

    /** Runs on an OkHttp thread with a 2xx reply; the reply is closed afterwards. */
    public abstract T convertResponse(okhttp3.Response response) throws Throwable;
}
