// Stand-in for OkGo 3's base request (com.lzy.okgo.request.base), which no registry serves: the members this app calls, on OkHttp 3.14.9.
package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;

public abstract class Request<T, R extends Request> {

    protected String url;
    protected Object tag;
    protected final LinkedHashMap<String, List<String>> urlParamsMap = new LinkedHashMap<>();

    public Request(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R params(String key, String value, boolean... isReplace) {
        if (key != null && value != null) {
            List<String> values = urlParamsMap.get(key);
            if (values == null || isReplace.length == 0 || isReplace[0]) {
                values = new ArrayList<>();
                urlParamsMap.put(key, values);
            }
            values.add(value);
        }
        return (R) this;
    }

    public R params(String key, int value, boolean... isReplace) {
        return params(key, String.valueOf(value), isReplace);
    }

    public R params(String key, float value, boolean... isReplace) {
        return params(key, String.valueOf(value), isReplace);
    }

    public R params(String key, double value, boolean... isReplace) {
        return params(key, String.valueOf(value), isReplace);
    }

    public R params(String key, long value, boolean... isReplace) {
        return params(key, String.valueOf(value), isReplace);
    }

    public R params(String key, char value, boolean... isReplace) {
        return params(key, String.valueOf(value), isReplace);
    }

    public R params(String key, boolean value, boolean... isReplace) {
        return params(key, String.valueOf(value), isReplace);
    }

    /** The OkHttp request this builds (method, url, body, tag). */
    protected abstract okhttp3.Request generateRequest();

    /**
     * onStart runs at once on the calling thread; the call is enqueued on OkHttp. onSuccess or onError,
     * then onFinish, are posted to the main thread. Non-2xx replies, network errors, cancels and
     * conversion failures go to onError.
     */
    public void execute(final AbsCallback<T> callback) {
        // onStart runs here at once on the calling thread, whereas OkGo posts it to the main
        // thread before the call is made.
        callback.onStart(this);
        final Handler main = new Handler(Looper.getMainLooper());
        okhttp3.Request request;
        try {
            request = generateRequest();
        } catch (RuntimeException e) {
            // A malformed url goes to onError like a network error.
            postError(main, callback, Response.<T>error(e));
            return;
        }
        OkGo.getInstance().getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                postError(main, callback, Response.<T>error(e));
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                try {
                    // Every non-2xx reply goes to onError here, whereas OkGo sends only 404 and
                    // 5xx replies there and hands other codes to convertResponse.
                    if (!response.isSuccessful()) {
                        IOException e = new IOException("HTTP " + response.code() + " " + response.message());
                        postError(main, callback, Response.<T>error(e));
                        return;
                    }
                    T body = callback.convertResponse(response);
                    final Response<T> success = Response.success(body);
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(success);
                            callback.onFinish();
                        }
                    });
                } catch (Throwable t) {
                    postError(main, callback, Response.<T>error(t));
                } finally {
                    response.close();
                }
            }
        });
    }

    private static <T> void postError(Handler main, final AbsCallback<T> callback, final Response<T> error) {
        main.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(error);
                callback.onFinish();
            }
        });
    }
}
