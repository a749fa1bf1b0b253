/*
 * Base fragment whose subclasses supply a layout id. onCreateView inflates that layout, binds the
 * annotated views, sets mContext to the hosting activity, and then calls initView and initData in
 * that order. The bindings are released in onDestroyView.
 */
package com.obdenix.youwensc.views.fragment.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class BaseFragment2 extends Fragment {

    /**
     * Set in onCreateView, so it is null before the first view is created.
     */
    protected Context mContext;
    private Unbinder mUnbinder;

    protected abstract int setContentView();

    protected void initView() {
    }

    protected void initData() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // false means the container only supplies layout params; the fragment manager attaches the
        // view itself.
        View view = inflater.inflate(setContentView(), container, false);
        mUnbinder = ButterKnife.bind(this, view);
        // Set before initView and initData so both can use it.
        mContext = getActivity();
        initView();
        initData();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mUnbinder.unbind();
    }

    protected void hideKeyboard() {
        InputMethodManager manager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Needs the fragment's view, so call this only between onCreateView and onDestroyView.
        manager.hideSoftInputFromWindow(getView().getWindowToken(), 0);
    }
}
