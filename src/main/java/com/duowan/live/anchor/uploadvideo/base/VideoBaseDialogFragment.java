package com.duowan.live.anchor.uploadvideo.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.duowan.auk.ArkUtils;

/**
 * Base of the editor's bottom dialogs: the subclass gives its layout, tag and width, and finds its
 * views in initView. The dialog hears editor events (ArkUtils) while it exists; hide keeps it, so
 * show brings the same one back.
 */
public abstract class VideoBaseDialogFragment extends DialogFragment {

    private View rootView;

    protected abstract String getFragmentTag();

    protected abstract int getLayoutId();

    protected abstract int getDialogWidth();

    protected abstract void initView();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArkUtils.register(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutId(), container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null) {
            Window window = getDialog().getWindow();
            window.setLayout(getDialogWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onDestroy() {
        ArkUtils.unregister(this);
        super.onDestroy();
    }

    protected View findView(int id) {
        return rootView == null ? null : rootView.findViewById(id);
    }

    public void show(FragmentManager manager) {
        if (isAdded() && getDialog() != null) {
            getDialog().show();
        } else if (!isAdded()) {
            show(manager, getFragmentTag());
        }
    }

    public void hide() {
        if (getDialog() != null) {
            getDialog().hide();
        }
    }
}
