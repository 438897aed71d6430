/*
 * Base for dialog fragments that inflate a layout resource id and set up their views before the
 * dialog shows them.
 */
package com.rallalio.mylibrary.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

/**
 * 弹窗基类：加载 getLayout()，再依次执行 initView(view) 和 initData()
 */
public abstract class BaseDialog extends DialogFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment attaches the returned view itself. initView
        // runs before initData, so data code finds its views already set up.
        View view = inflater.inflate(getLayout(), container, false);
        initView(view);
        initData();
        return view;
    }

    protected abstract int getLayout();

    protected abstract void initView(View view);

    protected abstract void initData();
}
