/*
 * Wraps OkGo so each request is one static call that turns a parameter map into typed request
 * params and forwards OkGo's callbacks to the app's own interfaces. Each method builds a GET or
 * POST request, tags it, sorts every map entry by its runtime type, then starts the request at
 * once. Results come back on an anonymous OkGo callback that relays success, failure and finish to
 * the caller's listener. There is no shared state; the caller's request code is captured in the
 * callback and echoed back only on success.
 */
package com.obdenix.youwensc.http;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;

import java.io.File;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 封装okgo
 *
 */
public class HttpModel {

    /**
     * get请求方法
     *
     * @param requestCode 请求码
     * @param httpURL     具体接口
     * @param tag         设置tag
     * @param httpMap     参数集合
     */
    public static void getHttp(final int requestCode, String httpURL, Map<String, Object> httpMap, Object tag, final HttpCallback callback) {

        // OkGo.get only builds the request; nothing is sent until execute below.
        GetRequest getRequest = OkGo.get(httpURL);
        // The tag groups requests so callers can cancel all requests sharing it through OkGo; a
        // null tag is passed on as is.
        getRequest.tag(tag);
        /**
         * 遍历参数集合
         */
        if (httpMap != null) {

            // A null map sends the request without params; an empty map behaves the same.
            Iterator<String> iterator = httpMap.keySet().iterator();
            while (iterator.hasNext()) {
                String key = iterator.next();
                // Each value goes to the params overload for its exact boxed type, e.g. {"page":
                // 1, "name": "a"} adds page as an Integer and name as a String; other number types
                // such as Short match no branch.
                if (httpMap.get(key) instanceof String) {

                    getRequest.params(key, String.valueOf(httpMap.get(key)));

                } else if (httpMap.get(key) instanceof Integer) {

                    getRequest.params(key, (Integer) httpMap.get(key));

                } else if (httpMap.get(key) instanceof Float) {

                    getRequest.params(key, (Float) httpMap.get(key));

                } else if (httpMap.get(key) instanceof Long) {

                    getRequest.params(key, (Long) httpMap.get(key));

                } else if (httpMap.get(key) instanceof Double) {

                    getRequest.params(key, (Double) httpMap.get(key));

                } else if (httpMap.get(key) instanceof Character) {

                    getRequest.params(key, (Character) httpMap.get(key));

                } else if (httpMap.get(key) instanceof Boolean) {

                    getRequest.params(key, (Boolean) httpMap.get(key));

                } else {
                    // Unsupported values, including null values (instanceof is false for null),
                    // only print a stack trace; the exception is caught right away, so the entry
                    // is skipped and the request still goes out.
                    try {
                        throw new Exception("没有这个数据类型");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

        }

        // execute is asynchronous, so this method returns before any callback; callback must be
        // non-null or each relay below throws.
        getRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                //请求成功
                //交给接口回调
                callback.onHttpSuccess(requestCode, response.body());
            }

            // The failure relay passes only the exception, so a listener shared by several
            // requests cannot tell from it which request code failed.
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                //请求失败
                //交给接口回调
                callback.onHttpFail(response.getException());

            }

            // onFinish is relayed on both paths, after success or after error, so listeners can
            // put cleanup such as hiding progress there.
            @Override
            public void onFinish() {
                super.onFinish();
                //请求结束
                //交给接口回调
                callback.onHttpFinish();
            }
        });
    }


    //post请求  可以传递参数  可以上传文件

    /**
     * post请求方法
     *
     * @param requestCode 请求码
     * @param httpURL     具体接口
     * @param tag         设置tag
     * @param httpMap     参数集合,上传文件的时候传递的是File或List类型
     */
    public static void postHttp(final int requestCode, String httpURL, Map<String, Object> httpMap, Object tag, final HttpCallback callback) {

        // Same flow as getHttp, but POST also accepts files: a File becomes one file part and a
        // List becomes several.
        PostRequest postRequest = OkGo.post(httpURL);
        postRequest.tag(tag);
        /**
         * 遍历参数集合
         */
        if (httpMap != null) {

            Iterator<String> iterator = httpMap.keySet().iterator();
            while (iterator.hasNext()) {
                String key = iterator.next();
                if (httpMap.get(key) instanceof String) {

                    postRequest.params(key, String.valueOf(httpMap.get(key)));

                } else if (httpMap.get(key) instanceof Integer) {

                    postRequest.params(key, (Integer) httpMap.get(key));

                } else if (httpMap.get(key) instanceof Float) {

                    postRequest.params(key, (Float) httpMap.get(key));

                } else if (httpMap.get(key) instanceof Long) {

                    postRequest.params(key, (Long) httpMap.get(key));

                } else if (httpMap.get(key) instanceof Double) {

                    postRequest.params(key, (Double) httpMap.get(key));

                } else if (httpMap.get(key) instanceof Character) {

                    postRequest.params(key, (Character) httpMap.get(key));

                } else if (httpMap.get(key) instanceof File) {

                    // A single File is added as a multipart file param under its key.
                    postRequest.params(key, (File) httpMap.get(key));

                } else if (httpMap.get(key) instanceof Boolean) {

                    postRequest.params(key, (Boolean) httpMap.get(key));
                } else if (httpMap.get(key) instanceof List) {

                    // Any List is cast unchecked to List<File>, so its elements are expected to be
                    // files; the cast itself does not check them.
                    postRequest.addFileParams(key, (List<File>) httpMap.get(key));

                } else {
                    // As in getHttp, an unmatched or null value is logged and skipped without
                    // stopping the request.
                    try {
                        throw new Exception("没有这个数据类型");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

        }

        // Callbacks relay exactly as in getHttp: body with request code on success, exception only
        // on error, then finish.
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                //请求成功
                //交给接口回调
                callback.onHttpSuccess(requestCode, response.body());
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                //请求失败
                //交给接口回调
                callback.onHttpFail(response.getException());
            }

            @Override
            public void onFinish() {
                super.onFinish();
                //请求结束
                //交给接口回调
                callback.onHttpFinish();
            }
        });
    }


    // 下载文件的post请求

    /**
     * 下载文件的post请求
     *
     * @param requestCode 请求码
     * @param httpURL     具体接口
     * @param tag         设置tag
     * @param fileName    文件名字(未使用)
     * @param headerMap   参数集合
     */
    public static void postDownLoadFileHttp(final int requestCode, String httpURL, String fileName, Map<String, String> headerMap, Object tag, final HttpDownLoadFileCallback callback) {

        // fileName is never read here; the entries of headerMap are all Strings and go straight
        // into params, with no type dispatch.
        PostRequest postRequest = OkGo.post(httpURL);
        postRequest.tag(tag);
        /**
         * 遍历参数集合
         */
        if (headerMap != null) {

            Iterator<String> iterator = headerMap.keySet().iterator();
            while (iterator.hasNext()) {
                String key = iterator.next();

                // These entries are sent as request params through params, not as HTTP headers.
                postRequest.params(key, headerMap.get(key));

            }

        }

        // FileCallback writes the response body to a file and hands that File to onSuccess.
        postRequest.execute(new FileCallback() {
            @Override
            public void onStart(Request<File, ? extends Request> request) {
                // onStart only defers to OkGo; no start event reaches the app's listener.
                super.onStart(request);
                //开始下载文件
            }

            // response.body() is the downloaded File, returned with the caller's request code.
            @Override
            public void onSuccess(Response<File> response) {
                //下载成功
                //回调接口

                callback.onDownLoadFileSuccess(requestCode, response.body());
            }

            @Override
            public void onError(Response<File> response) {
                super.onError(response);
                //下载失败
                //回调接口
                callback.onDownLoadFileFail(response.getException());
            }

            // Progress is relayed on every OkGo update as bytes received so far and the total size
            // OkGo reports.
            @Override
            public void downloadProgress(Progress progress) {
                super.downloadProgress(progress);
                //下载进度监听
                //回调接口
                callback.onDownLoadProgress(progress.currentSize, progress.totalSize);
            }

            // As with string requests, finish is relayed after either outcome.
            @Override
            public void onFinish() {
                super.onFinish();
                //下载结束
                //回调接口
                callback.onDownLoadFinish();
            }
        });
    }


}
