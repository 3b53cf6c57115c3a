/*
 * Hosts a WebViewFragment as a child fragment inside a dialog whose window fills the screen from
 * the top with no dimming. onCreate reads anchorId and url from the arguments, adds or reuses the
 * web fragment and subscribes to the "closeWebDialog" bus event; onCreateView binds the loading
 * overlay and the key listener. The overlay hides once the page reports a finished load. A tap on
 * the overlay or the bus event dismisses the dialog, while the back key first walks back through
 * the web history.
 */
package com.dallevex.nimo.living_room.ui.widget.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dallevex.nimo.common.utils.UrlUtil;
import com.dallevex.nimo.common.widget.WebViewFragment;
import com.dallevex.nimo.commons.ui.dialog.base.SafeDialogFragment;
import com.dallevex.nimo.commons.views.widget.NiMoAnimationView;
import com.dallevex.nimo.libpayment.R;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.utils.LogUtil;

import io.reactivex.functions.Consumer;

// 主要是Fragment + Dialog
public class FullScreenAndTransparentWebDialog extends SafeDialogFragment implements DialogInterface.OnKeyListener {

    /**
     * Looked up by the class's simple name as its tag, so a recreated dialog reuses the child
     * fragment the manager restored instead of adding a second one.
     */
    private WebViewFragment webFragment;

    private long anchorId;
    private String url;

    @BindView(R.id.fl_web_view)
    public FrameLayout frameLayout;

    @BindView(R.id.img_loading)
    public NiMoAnimationView loadingView;

    @BindView(R.id.loading)
    public LinearLayout loadingLayout;

    private Unbinder unbinder;

    /**
     * With no arguments both fields are left untouched. Otherwise anchorId is set only if its key
     * exists, and url becomes "" when its key is absent or maps to null.
     */
    private void readArguments() {
        Bundle args = getArguments();
        if (args == null) {
            return;
        }
        if (args.containsKey("anchorId")) {
            anchorId = args.getLong("anchorId");
        }
        if (args.containsKey("url") && args.getString("url") != null) {
            url = args.getString("url");
        } else {
            url = "";
        }
    }

    /**
     * Bound to clicks on the loading overlay. It dismisses only while attached to an activity, and
     * any exception from dismissing is printed and swallowed.
     */
    @OnClick(R.id.loading)
    public void close() {
        try {
            if (getActivity() != null) {
                dismissAllowingStateLoss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.Dialog_DatePicker);
        readArguments();
        // Empty or null urls are left as they are, so appendWebViewType only ever sees a non-empty
        // address.
        if (!TextUtils.isEmpty(url)) {
            url = UrlUtil.appendWebViewType(url,true);
        }
        LogUtil.debugWithTag(FullScreenAndTransparentWebDialog.class.getSimpleName(), "jdoe FullScreenAndTransparentWebDialog url : " + url);
        webFragment = (WebViewFragment) getChildFragmentManager().findFragmentByTag(FullScreenAndTransparentWebDialog.class.getSimpleName());
        if (webFragment == null) {
            webFragment = WebViewFragment.newInstanceHideBackground(url, true, 1);
        }
        // Only a true result hides the overlay. The views may be null if the callback fires before
        // onCreateView binds them or after onDestroyView clears them. The visibility check makes
        // repeated calls do nothing.
        webFragment.setLoadCallback(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) {
                LogUtil.debugWithTag(FullScreenAndTransparentWebDialog.class.getSimpleName(), "jdoe setLoadFinishCallBack aBoolean : " + aBoolean);
                if (aBoolean != null && aBoolean) {
                    if (loadingView != null && loadingLayout != null) {
                        if (loadingView.getVisibility() == View.VISIBLE) {
                            loadingView.cancelAnimation();
                            loadingView.setVisibility(View.GONE);
                            loadingLayout.setVisibility(View.GONE);
                        }

                    }
                }
            }
        });
        if (!webFragment.isAdded()) {
            // Committed immediately under the same tag the lookup above uses.
            // commitNowAllowingStateLoss avoids an exception if the state was already saved.
            getChildFragmentManager().beginTransaction().add(R.id.fl_web_view, webFragment, FullScreenAndTransparentWebDialog.class.getSimpleName()).commitNowAllowingStateLoss();
        }
        // The observer is tied to this fragment's lifecycle, and any posted value, true or false,
        // closes the dialog.
        NiMoMessageBus.getInstance().getOrCreateObservable("closeWebDialog", Boolean.class).observeEvent(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                LogUtil.debugWithTag(FullScreenAndTransparentWebDialog.class.getSimpleName(), "jdoe close dialog");
                close();
            }
        });
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_full_screen_and_transparent_web, container, false);
        if (getDialog() != null) {
            // Routes key presses on the dialog window to onKey.
            getDialog().setOnKeyListener(this);
        }
        // The Unbinder returned here is released in onDestroyView, which sets the bound fields
        // back to null.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Acts only when the back key is released. If the web view has history, it goes back one
        // page and consumes the event; otherwise returning false lets the dialog handle back as
        // usual.
        if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
            //处理webview的返回事件
            if (webFragment != null && webFragment.getWebView() != null && webFragment.getWebView().canGoBack()) {
                webFragment.getWebView().goBack();
                return true;
            }
        }
        return false;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Window attributes are applied in onStart, once the dialog window exists.
        if (getDialog() != null && getDialog().getWindow() != null) {
            WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
            if (params != null && getActivity() != null) {
                params.gravity = Gravity.TOP;
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                try {
                    params.height = WindowManager.LayoutParams.MATCH_PARENT;
                } catch (Exception e) {
                    e.printStackTrace();
                    params.height = 1280;
                }
                params.dimAmount = 0.0f;//不背黑屏
                getDialog().getWindow().setAttributes(params);
            }
        }
    }

    /**
     * Adds the fragment with commitAllowingStateLoss so that showing after the host's state is
     * saved does not throw. If that still fails, the standard show is tried. A null manager shows
     * nothing.
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        if (manager == null) {
            return;
        }
        try {
            FragmentTransaction ft = manager.beginTransaction();
            ft.add(this, tag);
            ft.commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
            try {
                super.show(manager, tag);
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    }
}
