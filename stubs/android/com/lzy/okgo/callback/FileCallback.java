// Stand-in for OkGo 3's FileCallback (com.lzy.okgo.callback), which no registry serves: the members this app calls, on OkHttp 3.14.9.
package com.lzy.okgo.callback;

import android.app.Application;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public abstract class FileCallback extends AbsCallback<File> {

    private final String destFileDir;
    private final String destFileName;

    /** Saves into the app's external Downloads folder (public Downloads before OkGo.init), named after the url's last segment. */
    public FileCallback() {
        this(null, null);
    }

    public FileCallback(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    /** Streams the body to the file, posting Progress to downloadProgress on the main thread (at most every 100 ms, and at the end). */
    @Override
    public File convertResponse(okhttp3.Response response) throws Throwable {
        File dir = new File(destFileDir != null ? destFileDir : defaultDir());
        if (!dir.isDirectory() && !dir.mkdirs()) throw new IOException("cannot create " + dir);
        String name = destFileName;
        // Only the url's last path segment names the file here; OkGo first takes the name from a
        // Content-Disposition header.
        if (TextUtils.isEmpty(name)) name = response.request().url().pathSegments()
                .get(response.request().url().pathSize() - 1);
        if (TextUtils.isEmpty(name)) name = "download";
        File file = new File(dir, name);

        Handler main = new Handler(Looper.getMainLooper());
        long total = response.body().contentLength();
        long current = 0;
        long lastPost = 0, start = System.nanoTime();
        byte[] buffer = new byte[8192];
        try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
                current += n;
                long now = SystemClock.uptimeMillis();
                if (now - lastPost >= 100) {
                    lastPost = now;
                    postProgress(main, current, total, start);
                }
            }
            out.flush();
        }
        postProgress(main, current, total < 0 ? current : total, start);
        return file;
    }

    private void postProgress(Handler main, long current, long total, long start) {
        final Progress progress = new Progress();
        progress.currentSize = current;
        progress.totalSize = total;
        progress.speed = current * 1_000_000_000L / Math.max(1, System.nanoTime() - start);
        main.post(new Runnable() {
            @Override
            public void run() {
                downloadProgress(progress);
            }
        });
    }

    /**
     * The default here is the app's external Downloads folder, whereas OkGo's default is a
     * download folder under the external storage root.
     */
    private static String defaultDir() {
        Application app = OkGo.getInstance().getContext();
        File dir = app != null ? app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) : null;
        if (dir == null) dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        return dir.getPath();
    }
}
