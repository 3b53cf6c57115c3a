/*
 * Shows a bottom dialog whose body is a WebViewFragment loading the turntable game page. onCreate
 * reads the anchor id, room id and room lcid from the arguments. onCreateView builds the page URL
 * from them, places the web fragment in fl_container and wires the close button. setupWindow runs
 * during view creation: it makes the window full size and, after the first layout pass, moves the
 * web container down so its bottom lines up with the background view. Showing and dismissing both
 * go through state-loss-tolerant transactions, so neither throws once the host's state has been
 * saved.
 */
package com.dallevex.nimo.living_room.ui.fragment.audio;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dallevex.nimo.RegionProvider;
import com.dallevex.nimo.common.widget.WebViewFragment;
import com.dallevex.nimo.commons.base.BaseDialogFragment;
import com.dallevex.nimo.commons.utils.CommonExtensionsKt;
import com.dallevex.nimo.libpayment.R;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ToastUtil;

import huya.com.libcommon.utils.Constant;

@Deprecated
public class LivingAudioTurntableDialog extends BaseDialogFragment {

    private View rootView;

    private FrameLayout closeButton;

    private FrameLayout containerLayout;

    private WebViewFragment webViewFragment;

    private long anchorId = 0;
    private long roomId = 0;
    private String roomLcid = "";

    @Override
    protected void onConfigureWindow(Window window) {
        if (window != null) {
            CommonExtensionsKt.setWindowAttributesWithAnim(window, 0.65f, Gravity.BOTTOM, -1, -2, null);
        }
    }

    @Override
    public void dismiss() {
        // Routed to dismissAllowingStateLoss, so a close that arrives after onSaveInstanceState
        // does not throw IllegalStateException.
        super.dismissAllowingStateLoss();
    }

    @Override
    public void dismissAllowingStateLoss() {
        super.dismissAllowingStateLoss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.Dialog_DatePicker);
        if (getArguments() != null) {
            // getLong returns 0 for a missing key, and onCreateView treats 0 as "no anchor" and
            // falls back to the current user's UDB id.
            anchorId = getArguments().getLong("anchor_id");
            roomId = getArguments().getLong("room_id");
            roomLcid = getArguments().getString("room_lcid");

        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // Inflated without a parent, so the root's own layout params from XML are not applied
        // against a container.
        rootView = inflater.from(getContext()).inflate(R.layout.u_gamesdk_g9turntable_dialog_layout, null, false);

        if (getDialog() != null && getDialog().getWindow() != null) {
            setupWindow(getDialog().getWindow());
        }

        // Passes the anchor_id argument (or the current user's UDB id when absent) as the _anchorId value and an empty string as _uuid.
        String url = buildUrl(anchorId != 0 ? anchorId : UserMgr.getInstance().getUdbUserId(), roomId, roomLcid, RegionProvider.getLanguageCode(), "");
        LogUtil.info("LivingAudioTurntableDialog","LivingAudioTurntableDialog : onCreateView url: " + url);
        webViewFragment = WebViewFragment.newInstanceHideBackground(url,true,1);

        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // The child transaction is committed asynchronously, so it runs after this view, which
        // holds fl_container, has been returned and attached.
        transaction.replace(R.id.fl_container, webViewFragment, "WebViewFragment");
        transaction.commitAllowingStateLoss();


        closeButton = rootView.findViewById(R.id.bt_close);
        containerLayout = rootView.findViewById(R.id.fl_container);

        bindClickListeners();

        return rootView;
    }

    private void setupWindow(Window window) {
        if (window == null) {
            return;
        }

        // requestFeature has to run before the window's content is set, which is why it happens
        // here during view creation.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        window.getDecorView().setPadding(0, 0, 0, 0);

        WindowManager.LayoutParams attributes = window.getAttributes();
        // -1 is MATCH_PARENT, so the window fills the screen in both directions and the panel
        // placement is done by margins inside it.
        attributes.width = -1;
        attributes.height = -1;
        window.setAttributes(attributes);

        View decorView = window.getDecorView();
        if (decorView != null && decorView.getViewTreeObserver() != null) {
            // Once laid out, push the web panel down to the bottom and show it
            decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {

                    // The listener removes itself on the first callback, so the margin is applied
                    // once and later layout passes do not shift the panel again.
                    decorView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                    FrameLayout layout = (FrameLayout) LivingAudioTurntableDialog.this.findChildView(R.id.fl_container);
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) layout.getLayoutParams();

                    // The margin is the background height minus the container's fixed layout
                    // height, which aligns their bottoms: with fl_bg_switch measured at 1200 px
                    // and params.height 800, topMargin is 400. This relies on params.height being
                    // a pixel size rather than a MATCH_PARENT or WRAP_CONTENT constant.
                    params.topMargin = LivingAudioTurntableDialog.this.findChildView(R.id.fl_bg_switch).getMeasuredHeight() - params.height;
                    layout.setLayoutParams(params);

                    // The container is made visible only after it has been moved, so it is not
                    // seen at its unaligned position first.
                    LivingAudioTurntableDialog.this.findChildView(R.id.fl_container).setVisibility(View.VISIBLE);
                }
            });
        } else {
            containerLayout.postDelayed(() -> alignPanelToBottom(), 2000);
        }

    }

    /**
     * Static and stateless: it appends five query parameters to Constant.LU_TURN_GAME without
     * URL-encoding them. For example, buildUrl(12, 34, "x", "en", "") gives the base followed by
     * "?_anchorId=12&_roomId=34&_anchorLang=x&_anchorCountryCode=en&_uuid=". The country argument
     * fills _anchorCountryCode and minicards fills _uuid.
     */
    public static String buildUrl(long anchorId, long roomId, String lcid, String country, String minicards) {
        String entireUrl = Constant.LU_TURN_GAME;
        StringBuilder paras = new StringBuilder();
        paras.append("?").
                append("_anchorId").append("=").append(anchorId).append("&").
                append("_roomId").append("=").append(roomId).append("&").
                append("_anchorLang").append("=").append(lcid).append("&").
                append("_anchorCountryCode").append("=").append(country).append("&").
                append("_uuid").append("=").append(minicards);


        return entireUrl.concat(paras.toString());
    }


    /**
     * Uses the same bottom-alignment arithmetic as the layout listener in setupWindow, but does
     * not change the container's visibility.
     */
    private void alignPanelToBottom() {
        FrameLayout layout = (FrameLayout) findChildView(R.id.fl_container);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) layout.getLayoutParams();

        params.topMargin = findChildView(R.id.fl_bg_switch).getMeasuredHeight() - params.height;
        layout.setLayoutParams(params);
    }

    private void onCloseClicked(View view) {
        dismissAllowingStateLoss();
    }

    private void bindClickListeners() {
        closeButton.setOnClickListener(this::onCloseClicked);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }


    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            FragmentTransaction ft = manager.beginTransaction();
            ft.add(this, tag);
            ft.commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showShortText("dialog error");
        }
    }


}
