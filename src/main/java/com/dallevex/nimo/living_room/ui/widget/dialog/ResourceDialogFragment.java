/*
 * Shows a web page in a dialog pinned to the bottom of the screen: full width in portrait, or a
 * fixed 352dp panel in landscape. The factory methods store the orientation, URL and mode flags in
 * a Bundle, and onCreate reads them back before any view exists, so onCreateView, onStart and
 * onViewCreated can use them. onViewCreated puts a child web fragment into the container. That is
 * either a full-page variant, whose callbacks go to the listener from setOpenDialog, or a
 * resource-position variant. The dialog also closes itself whenever the message bus emits on the
 * "closeWebDialog" channel.
 */
package com.dallevex.nimo.living_room.ui.widget.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;

import butterknife.BindView;

import com.dallevex.nimo.commons.base.NimoBaseDialogFragment;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.living_room.ui.fragment.ActivityWebFragment;
import com.dallevex.nimo.living_room.ui.fragment.ActivityWebFullFragment;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.tracker.NiMoWebViewCollectorHelper;
import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.nimo.utils.LogUtil;

import huya.com.libcommon.CommonApplication;
import huya.com.libcommon.R;

/**
 * 承接H5页面的布局
 */
public class ResourceDialogFragment extends NimoBaseDialogFragment implements View.OnClickListener {

    /**
     * The generated binding class fills this from the inflated layout, and the child web fragments
     * are added under the same id.
     */
    @BindView(R.id.resource_container)
    FrameLayout resourceContainer;

    /**
     * This is the inflated root view, which also serves as the base class's loading target and as
     * the view whose clicks dismiss the dialog.
     */
    private View contentView;
    /**
     * This flag picks both the layout in onCreateView and the window width in onStart.
     */
    private boolean landscape;

    private String url;
    /**
     * When true, onViewCreated hosts the full-page web fragment instead of the resource-position
     * one.
     */
    boolean revenue;
    /**
     * This value goes to the full-page fragment as its transparent-background flag. Only
     * newInstanceHideBackground writes its key, so otherwise the Bundle lookup gives false.
     */
    boolean hideBackground = false;

    /**
     * Callbacks from the full-page fragment are relayed here. The field may stay null, in which
     * case those callbacks are dropped.
     */
    private ActivityWebFragment.IOpenDialog openDialogListener;

    /**
     * Dismissing with state loss allowed works even after the host has saved its state. It is
     * skipped when no activity is attached, and any exception is only printed.
     */
    private void close() {
        try {
            if (getActivity() != null) {
                ResourceDialogFragment.this.dismissAllowingStateLoss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * These keys must match the ones the factory methods write. A missing boolean key reads as
     * false, and a missing URL reads as null.
     */
    private void readArguments() {
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            this.landscape = bundle.getBoolean("land", false);
            this.url = bundle.getString("url");
            this.revenue = bundle.getBoolean("revenu");
            this.hideBackground = bundle.getBoolean("needHideBackground");
        }
    }

    /**
     * This factory leaves "needHideBackground" unset, so hideBackground ends up false.
     */
    public static ResourceDialogFragment newInstance(boolean landscape, String url, boolean revenue) {
        ResourceDialogFragment fragment = new ResourceDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("land", landscape);
        bundle.putString("url", url);
        bundle.putBoolean("revenu", revenue);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static ResourceDialogFragment newInstanceHideBackground(boolean landscape, String url, boolean revenue, boolean hideBackground) {
        ResourceDialogFragment fragment = new ResourceDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("land", landscape);
        bundle.putString("url", url);
        bundle.putBoolean("revenu", revenue);
        bundle.putBoolean("needHideBackground", hideBackground);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The forwarding callbacks read this field when they fire, so setting it after the dialog is
     * shown still takes effect.
     */
    public void setOpenDialog(ActivityWebFragment.IOpenDialog openDialogListener) {
        this.openDialogListener = openDialogListener;
    }

    @Override
    protected AbsBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected View getLoadingTargetView() {
        return contentView;
    }

    @Override
    public void onClick(View view) {
        // Only clicks delivered to the root view itself dismiss the dialog.
        if (view == contentView) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, 2131887337);
        // This must run before onCreateView, which chooses the layout from landscape.
        readArguments();
        // The observer is bound to this fragment's lifecycle, so it is removed when the fragment
        // is destroyed. Any emitted value, true or false, closes the dialog.
        NiMoMessageBus.getInstance().getOrCreateObservable("closeWebDialog", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                LogUtil.debugWithTag("ResourceDialogFragment","jdoe close dialog");
                ResourceDialogFragment.this.close();
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is not attached to container here, because the dialog attaches the returned
        // view itself.
        contentView = inflater.inflate(landscape ? R.layout.resource_hor_layout : R.layout.resource_vertical_layout, container, false);
        return contentView;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null) {
            final android.view.Window window = getDialog().getWindow();
            final WindowManager.LayoutParams windowParams = window.getAttributes();
            // A transparent window background means only the layout's own drawing shows.
            window.setBackgroundDrawableResource(R.color.common_color_00000000);
            if (windowParams != null) {
                // For example, at a screen density of 2.0, 352dp becomes about 704px.
                int landscape_width = DensityUtil.dip2px(CommonApplication.getContext(), 352.0F);
                windowParams.gravity = Gravity.BOTTOM;
                windowParams.width = landscape ? landscape_width : ViewGroup.LayoutParams.MATCH_PARENT;
                windowParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                // Writing the attributes back applies the width, height and gravity changes made
                // to windowParams above.
                getDialog().getWindow().setAttributes(windowParams);
            }
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        contentView.setOnClickListener(this);
        if (revenue) {
            ActivityWebFullFragment fragment = new ActivityWebFullFragment();
            fragment.setUrl(url);
            fragment.setTransparentBg(hideBackground);
            // Each callback checks openDialogListener at call time and forwards only when it is
            // set.
            fragment.setOpenDialog(new ActivityWebFragment.IOpenDialog() {
                @Override
                public void onOpenFragment(String control) {
                    if (openDialogListener != null) {
                        openDialogListener.onOpenFragment(control);
                    }
                }

                @Override
                public void onGiftPanelOpened(int dialogSource) {
                    if (openDialogListener != null) {
                        openDialogListener.onGiftPanelOpened(dialogSource);
                    }
                }


                @Override
                public void onGiftPanelClosed(int dialogSource) {
                    if (openDialogListener != null) {
                        openDialogListener.onGiftPanelClosed(dialogSource);
                    }
                }

                @Override
                public void onOpenDialog(String target, String type, String param) {
                    if (openDialogListener != null) {
                        openDialogListener.onOpenDialog(target, type, param);
                    }
                }

            });
            NiMoWebViewCollectorHelper.markPending(url);
            // Committing with state loss allowed means adding the fragment after the host has
            // saved its state does not throw.
            getChildFragmentManager().beginTransaction().add(R.id.resource_container, fragment, "ActivityWebFullFragment").commitAllowingStateLoss();
        } else if (getChildFragmentManager().findFragmentById(R.id.resource_container) == null) {
            ResourcePositionH5WebViewFragment webViewFragment = ResourcePositionH5WebViewFragment.newInstance(url, 1);
            getChildFragmentManager().beginTransaction().add(R.id.resource_container, webViewFragment, "ResourcePositionH5WebViewFragment").commitAllowingStateLoss();
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // This replaces the default show with an immediate, synchronous commit that tolerates
        // already-saved state, so the dialog is in the manager as soon as show returns.
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        ft.commitNowAllowingStateLoss();
    }
}
