/*
 * Support dialog fragment that is always a full-width bottom sheet. It inflates one subclass
 * layout and slides in from the bottom. On each start it sizes the window to full width with the
 * subclass height, anchored bottom, with a transparent background. shown is cleared on dismiss,
 * and onPause dismisses the dialog while hideWhenPause is true.
 */
package com.dallevex.live.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dallevex.component.base.ui.R;

public abstract class PortSupportDialogFragment extends BaseSupportDialogFragment {

    protected boolean shown = false;

    protected boolean hideWhenPause = true;

    protected abstract int getLayoutResId();

    /**
     * Used as the window height in onStart; MATCH_PARENT fills the screen and WRAP_CONTENT fits
     * the content.
     */
    protected abstract int getWindowHeight();

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getDialog() is used here without a null check.
        getDialog().getWindow().getAttributes().windowAnimations = R.style.hyzs_anim_bottom_slide_inout; //设置dialog的显示动画
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.Pub_Widget_Land_Dialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The same layout is used whatever the orientation.
        View contentView = inflater.inflate(getLayoutResId(), container, false);
        return contentView;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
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
        // dismissAllowingStateLoss lets this run from onPause even after state is saved.
        shown = false;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();

        if (dialog != null) {
            // Full width with the subclass height; gravity keeps the sheet at the bottom edge.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, getWindowHeight());
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Skipped when the fragment is hidden or hideWhenPause is false.
        if (!isHidden() && hideWhenPause) {
            dismiss();
        }
    }
}
