// Stand-in for OkGo 3's Progress (com.lzy.okgo.model), which no registry serves: the members this app calls.
package com.lzy.okgo.model;

public class Progress {

    /** Bytes written so far. */
    public long currentSize;
    /** Content-Length, or -1 if the reply has none (the final report then uses currentSize). */
    public long totalSize;
    /** Bytes per second since the download started. */
    public long speed;
}
