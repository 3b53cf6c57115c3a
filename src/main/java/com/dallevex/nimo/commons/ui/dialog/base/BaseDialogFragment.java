/*
 * Base for dialog fragments that inflate a layout, bind it with ButterKnife and size the dialog
 * window from protected fields. onCreate sets centered wrap-content defaults and passes any
 * arguments to readArguments. onCreateView inflates getLayoutId() when the superclass gives no
 * view, binds it and calls setupViews. onStart copies gravity, size and dimming onto the window,
 * so subclasses change the fields after super.onCreate or through the setters before onStart.
 */
package com.dallevex.nimo.commons.ui.dialog.base;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class BaseDialogFragment extends SafeDialogFragment {
    protected int gravity;
    protected int width;
    protected int height;
    protected boolean dimEnabled = true;
    Unbinder unbinder;
    protected View contentView;

    protected void setDimEnabled(boolean enabled) {
        dimEnabled = enabled;
    }

    protected void setHeight(int height) {
        this.height = height;
    }

    protected void setWidth(int width) {
        this.width = width;
    }

    protected abstract void readArguments(Bundle bundle);

    protected abstract int getLayoutId();

    protected abstract void setupViews();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        gravity = Gravity.CENTER;
        width = ViewGroup.LayoutParams.WRAP_CONTENT;
        height = ViewGroup.LayoutParams.WRAP_CONTENT;
        if (null != getArguments()) {
            readArguments(getArguments());
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        contentView = super.onCreateView(inflater, container, savedInstanceState);
        if (null == contentView) {
            // Inflated without attaching to container, since the dialog attaches it itself.
            contentView = inflater.inflate(getLayoutId(), container, false);
        }
        // Bound before setupViews so that method can use the injected views; the binding is
        // released in onDestroyView.
        unbinder = ButterKnife.bind(this, contentView);
        setupViews();
        return contentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (null != unbinder) {
            unbinder.unbind();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (null != getDialog() && null != getDialog().getWindow()) {
            WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
            // Applied in onStart, when the dialog window exists; with dim disabled dimAmount
            // becomes 0, otherwise the theme's value stays.
            if (null != params) {
                params.gravity = gravity;
                params.width = width;
                params.height = height;
                if (!dimEnabled) {
                    params.dimAmount = 0f;
                }
                getDialog().getWindow().setAttributes(params);
            }
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Commits while allowing state loss, so unlike SafeDialogFragment.show it adds the
        // fragment even after the manager has saved state.
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.add(this, tag);
        transaction.commitAllowingStateLoss();
    }
}
