/*
 * Base class for android.app dialog fragments that appear as a right-side panel or a bottom sheet.
 * mLayoutType decides this: ONLY_LAND and ONLY_PORT fix the shape, and BOTH follows the current
 * orientation. That choice is read three times: onCreateView picks the layout, onActivityCreated
 * the animation, and onStart the window size and gravity. mShown stops show from adding the
 * fragment twice, and dismiss, hide and onDismiss clear it. A click on the root view hides the
 * dialog, and onPause dismisses it unless setHideWhenPause(false) was called.
 */
package com.dallevex.live.ui;

import android.app.Dialog;
import android.app.FragmentManager;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.duowan.auk.ArkValue;
import com.duowan.auk.util.L;
import com.duowan.live.common.framework.fragment.BaseDialogFragment;
import com.dallevex.live.common.ui.R;

public abstract class CommonDialogFragment extends BaseDialogFragment
    implements View.OnClickListener {

    public static final String TAG = "CommonDialogFragment";
    /**
     * show sets this before the fragment transaction runs, so a second show that comes before
     * isAdded turns true is still ignored.
     */
    protected boolean mShown = false;
    /**
     * When true, onPause dismisses the dialog, so it does not stay open after its host pauses.
     */
    protected boolean mIsHideWhenPause = true;

    public enum LayoutType {
        ONLY_LAND, ONLY_PORT, BOTH
    }

    private LayoutType mLayoutType = LayoutType.BOTH;

    public boolean isShow() {
        return mShown;
    }

    /**
     * Orientation comes from the resources of ArkValue.gContext rather than the fragment's own, so
     * it works before the fragment is attached.
     */
    protected boolean isLandscape() {
        return ArkValue.gContext.getResources().getConfiguration().orientation
                == Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * Picks the window animation style for the layout type. For example, BOTH in landscape gives
     * the right-slide style.
     */
    private int animation() {
        switch (mLayoutType) {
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

    protected abstract int portLayout();

    protected abstract void initViews();

    protected abstract String getFragmentTag();

    protected abstract int getWindowHeight();

    protected abstract int getWindowWidth();

    /**
     * A side panel uses the subclass width at full height, anchored right. A bottom sheet uses
     * full width with the subclass height, anchored bottom.
     */
    private void measure(Window window) {
        switch (mLayoutType) {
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
                    L.info("CommonDialogFragment", "isLandscape" + getWindowWidth());
                    window.setLayout(getWindowWidth(), ViewGroup.LayoutParams.MATCH_PARENT);
                    window.setGravity(Gravity.RIGHT);
                } else {
                    L.info("CommonDialogFragment", "isPortrait" + getWindowHeight());
                    window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, getWindowHeight());
                    window.setGravity(Gravity.BOTTOM);
                }
                break;
        }

        // A colour of 0 is fully transparent, so only the inflated layout draws a background.
        window.setBackgroundDrawable(new ColorDrawable(0));
    }

    /**
     * This is read in onCreateView for the layout, onActivityCreated for the animation and onStart
     * for the size. A change made after onStart only applies from the next start.
     */
    protected void setLayoutType(LayoutType type) {
        mLayoutType = type;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            // The null checks cover the case where no dialog or window exists yet.
            dialog.getWindow().getAttributes().windowAnimations = animation(); //设置dialog的显示动画
        }
    }

    protected void updateUI() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.Pub_Widget_Land_Dialog);
        // Lets the back key cancel the dialog, which reaches onDismiss and clears mShown.
        setCancelable(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ONLY_LAND and ONLY_PORT fix the layout; BOTH picks it by orientation at inflate time.
        boolean land = mLayoutType == LayoutType.BOTH ? isLandscape() : mLayoutType == LayoutType.ONLY_LAND;
        View contentView = inflater.inflate(land ? landLayout() : portLayout(), container, false);
        return contentView;
    }

    /**
     * Only clicks that reach the root view hide the dialog; child views that handle their own
     * clicks do not pass them on.
     */
    private void setViewActions(View content) {
        /**
         * backgourd mask clicked event
         */
        content.setClickable(true);
        content.setOnClickListener(this);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Subclass views are set up before the root click listener is attached.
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
        mShown = false;
    }

    public void show(FragmentManager manager) {
        // This returns early if the fragment is already added or a show is still pending.
        if (isAdded() || mShown) {
            return;
        }
        mShown = true;
        super.show(manager, getFragmentTag());
    }

    @Override
    public void dismiss() {
        // Allowing state loss lets a dismiss from onPause or a late callback run after state is
        // saved without throwing.
        super.dismissAllowingStateLoss();
        mShown = false;
    }

    public void hide() {
        // Nothing happens unless the dialog is both added and marked shown, so repeated hide calls
        // are no-ops.
        if (isAdded() && mShown) {
            mShown = false;
            dismiss();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            // This runs on every start, so with BOTH the window size follows the orientation at
            // that moment.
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
        // Any click that reaches the root view hides the dialog.
        hide();
    }

    @Override
    public void onPause() {
        super.onPause();
        // isHidden is the fragment's own hidden state, so a hidden fragment is not dismissed here.
        if (!isHidden() && mIsHideWhenPause) {
            dismiss();
        }
    }

    public void setHideWhenPause(boolean hideWhenPause) {
        mIsHideWhenPause = hideWhenPause;
    }
}
