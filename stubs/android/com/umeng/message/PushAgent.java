// Stand-in for Umeng push's PushAgent (com.umeng.message): the served AAR needs Android-only native code, so this plain stand-in does nothing.
package com.umeng.message;

import android.content.Context;

public class PushAgent {

    private static final PushAgent INSTANCE = new PushAgent();

    public static PushAgent getInstance(Context context) {
        return INSTANCE;
    }

    public void onAppStart() {
    }
}
