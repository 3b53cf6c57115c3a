/*
 * Wires up a guide overlay whose views already exist. bindViews finds the icon, title, action
 * button, close button and mask inside a given root and rounds the mask's corners. The fluent
 * setters only store the icon, title and listener, and bind pushes the stored values into the
 * views and registers this object as the click handler. The intended order is bindViews, then the
 * setters, then bind; values set after bind do not appear until bind runs again. Clicks on the
 * action and close ids are forwarded to the listener.
 */
package com.dallevex.nimo.common.widget;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import br.com.soltatia.keyboard.DisplayUtil;

import com.dallevex.nimo.R;
import com.dallevex.nimo.commons.utils.CommonExtensionsKt;

/**
 * 推送引导浮层视图，需先绑定 view。
 */
public class OpenNotificationGuideFloating implements View.OnClickListener {

    /**
     * -1 means no icon was set, so bind leaves the image view as it is.
     */
    private int iconResId = -1;
    private String titleText;
    private String actionText;
    private OnActionClickListener actionClickListener;
    private View rootView;
    private TextView titleView;
    private TextView actionButton;
    private ImageView closeView;
    private ImageView iconView;
    private View dismissView;


    public interface OnActionClickListener {
        void onCloseClick(View v);
        void onActionClick(View v);
    }

    public void bind() {
        // Each view may be null if bindViews did not find it, and every step skips a null view.
        if (rootView != null) {
            // Root clicks reach onClick but match neither id, so taps on the root are consumed
            // without calling the listener.
            rootView.setOnClickListener(this);
        }
        if (iconView != null && iconResId != -1) {
            iconView.setImageResource(iconResId);
        }

        // A null or empty title keeps whatever text the layout already shows.
        if (titleView != null && !TextUtils.isEmpty(titleText)) {
            titleView.setText(titleText);
        }

        if (actionButton != null) {
            if (!TextUtils.isEmpty(actionText)) {
                actionButton.setText(actionText);
            }
            actionButton.setOnClickListener(this);
        }

        if (closeView != null) {
            closeView.setOnClickListener(this);
        }
    }


    public OpenNotificationGuideFloating setTitle(String titleText) {
        this.titleText = titleText;
        return this;
    }

    public OpenNotificationGuideFloating setIconResource(int iconResId) {
        this.iconResId = iconResId;
        return this;
    }

    public OpenNotificationGuideFloating setActionClickListener(OnActionClickListener listener) {
        this.actionClickListener = listener;
        return this;
    }

    public OpenNotificationGuideFloating bindViews(View rootView) {
        // Any exception here is swallowed, which leaves later fields null; the null checks in bind
        // cope with that.
        try {
            this.rootView = rootView;
            iconView = rootView.findViewById(R.id.iv_icon);
            titleView = rootView.findViewById(R.id.tv_title);
            actionButton = rootView.findViewById(R.id.btn_action);
            closeView = rootView.findViewById(R.id.iv_close);
            dismissView = rootView.findViewById(R.id.mask_view);
            if (dismissView != null) {
                // Only the mask view gets rounded corner clipping, and the radius is computed from
                // the mask's own context.
                CommonExtensionsKt.setRoundCornersClipped(dismissView, DisplayUtil.a(dismissView.getContext(), 8.0F));
            }
        }catch (Exception e){

        }
        return this;
    }

    @Override
    public void onClick(View v) {
        // Clicks are dispatched by view id; if no listener is set, a click does nothing.
        int id = v.getId();
        if (id == R.id.btn_action) {
            if (actionClickListener != null) {
                actionClickListener.onActionClick(v);
            }
        } else if (id == R.id.iv_close) {
            if (actionClickListener != null) {
                actionClickListener.onCloseClick(v);
            }
        }
    }

}
