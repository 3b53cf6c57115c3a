/*
 * Support dialog fragment that is always a right-side panel. It inflates one layout from the
 * subclass and slides in from the right. On each start it sizes the window to the subclass width
 * at full height and makes the background transparent. shown is cleared on dismiss, and onPause
 * dismisses the dialog while hideWhenPause is true.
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
import com.dallevex.live.ui.utils.ThemeUtil;

public abstract class LandSupportDialogFragment extends BaseSupportDialogFragment {

    protected boolean shown = false;

    protected boolean hideWhenPause = true;

    protected abstract int getLayoutResId();

    protected abstract int getWindowWidth();

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getDialog() is used without a null check here, so a dialog is expected by this point.
        getDialog().getWindow().getAttributes().windowAnimations = R.style.hyzs_anim_right_slide_inout; //设置dialog的显示动画
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.Pub_Widget_Land_Dialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The same layout is used in every orientation.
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
        // Allowing state loss keeps a dismiss from onPause from throwing after state is saved.
        shown = false;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();

        if (dialog != null) {
            // The width comes from the subclass and the height fills the screen; gravity pins the
            // panel to the right edge.
            dialog.getWindow().setLayout(getWindowWidth(), ViewGroup.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setGravity(Gravity.RIGHT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // The dialog window is passed to ThemeUtil.setImmersiveMode with false after the
            // window is sized.
            ThemeUtil.setImmersiveMode(getDialog().getWindow(), false);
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
