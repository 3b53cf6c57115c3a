/*
 * Base class for support-library dialog fragments shown as a right panel in landscape or a bottom
 * sheet in portrait. The layout is always picked by orientation, while animation and window size
 * follow layoutType. shown turns true in onStart and false through dismiss, hide and onDismiss.
 * Clicks on the root view hide the dialog, and onPause dismisses it while hideWhenPause is true.
 */
package com.dallevex.live.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.dallevex.live.common.ui.R;

public abstract class CommonSupportDialogFragment extends BaseSupportDialogFragment
        implements View.OnClickListener {

    /**
     * Set in onStart, so it turns true only once the dialog is really starting, not when show is
     * called.
     */
    protected boolean shown = false;
    protected boolean hideWhenPause = true;

    public enum LayoutType {
        ONLY_LAND, ONLY_PORT, BOTH
    }

    private LayoutType layoutType = LayoutType.BOTH;

    /**
     * Uses the fragment's own resources, so this is only valid while the fragment is attached.
     */
    protected boolean isLandscape() {
        return getResources().getConfiguration().orientation
                == Configuration.ORIENTATION_LANDSCAPE;
    }

    private int animation() {
        switch (layoutType) {
            case ONLY_LAND:
                return R.style.hyzs_anim_right_slide_inout;
            case ONLY_PORT:
                return R.style.hyzs_anim_bottom_slide_inout;
            default:
                return isLandscape() ?
                        R.style.hyzs_anim_right_slide_inout :
                        R.style.hyzs_anim_bottom_slide_inout;
        }

    }

    protected abstract int landLayout();

    protected abstract void initViews();

    protected abstract int portLayout();

    /**
     * The default WRAP_CONTENT makes a portrait sheet fit its content height.
     */
    protected int getWindowHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    /**
     * The default WRAP_CONTENT makes a landscape panel fit its content width at full height.
     */
    protected int getWindowWidth() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    /**
     * Sets the side-panel or bottom-sheet geometry, then a transparent background (colour 0).
     */
    private void measure(Window window) {
        switch (layoutType) {
            case ONLY_LAND:
                window.setLayout(getWindowWidth(), ViewGroup.LayoutParams.MATCH_PARENT);
                window.setGravity(Gravity.RIGHT);
                break;
            case ONLY_PORT:
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, getWindowHeight());
                window.setGravity(Gravity.BOTTOM);
                break;
            default:
                if (isLandscape()) {
                    window.setLayout(getWindowWidth(), ViewGroup.LayoutParams.MATCH_PARENT);
                    window.setGravity(Gravity.RIGHT);
                } else {
                    window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, getWindowHeight());
                    window.setGravity(Gravity.BOTTOM);
                }
                break;
        }

        window.setBackgroundDrawable(new ColorDrawable(0));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            dialog.getWindow().getAttributes().windowAnimations = animation(); //设置dialog的显示动画
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.Pub_Widget_Land_Dialog);
        setCancelable(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is chosen by orientation alone, even when layoutType is ONLY_LAND or
        // ONLY_PORT.
        View contentView = inflater.inflate(isLandscape() ? landLayout() : portLayout(), container, false);
        return contentView;
    }

    private void setViewActions(View content) {
        /**
         * backgourd mask clicked event
         */
        content.setClickable(true);
        // Only clicks on the root itself land in onClick.
        content.setOnClickListener(this);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
        setViewActions(view);
    }

    /**
     * explain: when window dismiss finished,you can do something
     *
     * @param dialog
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        shown = false;
    }

    @Override
    public void dismiss() {
        super.dismissAllowingStateLoss();
        shown = false;
    }

    public void hide() {
        // Nothing happens unless the dialog is added and marked shown.
        if (isAdded() && shown) {
            shown = false;
            dismiss();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The flag is set before measuring, on each start.
        shown = true;
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            measure(dialog.getWindow());
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onClick(View view) {
        final int id = view.getId();
        hide();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Dismisses on pause unless the fragment is hidden or hideWhenPause is false.
        if (!isHidden() && hideWhenPause) {
            dismiss();
        }
    }
}
