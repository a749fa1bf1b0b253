/*
 * Puts the text view's current text on the system clipboard, labelled "text", each time init is
 * called; the text is read at call time, not at construction.
 */
package com.obdenix.youwensc.views.invite;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.TextView;

/** Copies a TextView's text to the clipboard. */
public class CopyButtonLibrary {
    private Context context;
    private TextView textView;

    public CopyButtonLibrary(Context context, TextView textView) {
        this.context = context;
        this.textView = textView;
    }

    public void init() {
        ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        manager.setPrimaryClip(ClipData.newPlainText("text", textView.getText()));
    }
}
