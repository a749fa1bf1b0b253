/*
 * TextWatcher that re-checks every registered EditText after any one of them changes and reports a
 * single boolean to the listener. Nothing is reported until the first edit after registration.
 */
package com.obdenix.youwensc.utils;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

/**
 * 所有输入框都有内容时按钮才可用：每次输入后告诉监听者是否都有内容，由监听者设置按钮
 */
public class CheckEditForButton implements TextWatcher {

    private final List<EditText> mEditTexts = new ArrayList<>();
    private EditTextChangeListener mListener;

    /** @param button the button that the listener enables or disables */
    public CheckEditForButton(Button button) {
    }

    /**
     * Each field gets this watcher, so an edit in any of them triggers the full check.
     */
    public void addEditText(EditText... editTexts) {
        for (EditText editText : editTexts) {
            mEditTexts.add(editText);
            editText.addTextChangedListener(this);
        }
    }

    public void setListener(EditTextChangeListener listener) {
        mListener = listener;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Stays true when no fields are registered; any single empty field makes it false.
        boolean allHasContent = true;
        for (EditText editText : mEditTexts) {
            if (TextUtils.isEmpty(editText.getText())) {
                allHasContent = false;
            }
        }
        // Without a listener the result is dropped.
        if (mListener != null) {
            mListener.allHasContent(allHasContent);
        }
    }

    public interface EditTextChangeListener {
        void allHasContent(boolean allHasContent);
    }
}
