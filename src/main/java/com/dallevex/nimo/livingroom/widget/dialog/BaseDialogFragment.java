/*
 * Gives subclasses a dialog whose window gravity, width, height and dimming they set as fields,
 * along with layout inflation and view binding. onCreate resets the fields to centred wrap-content
 * and then calls initArguments, so a subclass can override them from its arguments. onCreateView
 * inflates getLayoutId, binds views and calls initView, and onStart copies the fields onto the
 * dialog window. Setters called after onStart take effect only on the next onStart.
 */
package com.dallevex.nimo.livingroom.widget.dialog;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Basic dialogfragment processing
 */

public abstract class BaseDialogFragment extends DialogFragment {

    protected View rootView;
    protected int gravity;
    protected int width;
    protected int height;
    protected boolean dimBackground = true;
    /**
     * Set in onCreateView and released in onDestroyView; it stays null if the view was never
     * created.
     */
    Unbinder unbinder;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        gravity = Gravity.CENTER;
        width = ViewGroup.LayoutParams.WRAP_CONTENT;
        height = ViewGroup.LayoutParams.WRAP_CONTENT;
        if (getArguments() != null){
            initArguments(getArguments());
        }
    }

    protected void setDimBackground(boolean dimBackground) {
        this.dimBackground = dimBackground;
    }

    protected void setGravity(int gravity) {
        this.gravity = gravity;
    }

    protected void setWidth(int width) {
        this.width = width;
    }

    protected void setHeight(int height) {
        this.height = height;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutId(),container,false);
        unbinder = ButterKnife.bind(this,rootView);
        initView();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null){
            unbinder.unbind();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null) {
            if (getDialog().getWindow() != null){
                WindowManager.LayoutParams layoutParams = getDialog().getWindow().getAttributes();
                if (layoutParams != null){
                    layoutParams.gravity = gravity;
                    layoutParams.width = width;
                    layoutParams.height = height;
                    // Dimming is only switched off here; when dimBackground is true the window
                    // keeps whatever dim amount its style gives.
                    if (!dimBackground) {
                        layoutParams.dimAmount = 0.0f;
                    }
                    getDialog().getWindow().setAttributes(layoutParams);
                }
            }
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Commits allowing state loss, so showing after the host has saved its state does not
        // throw, but the dialog may be lost on restore.
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        ft.commitAllowingStateLoss();
    }

    abstract int getLayoutId();
    abstract void initView();
    abstract void initArguments(Bundle arguments);
}
