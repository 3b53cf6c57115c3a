/*
 * A dialog that offers to switch on night mode and can be closed only through its two buttons. It
 * logs a show event when its content view is built. Cancel just closes it. Use applies night shift
 * to the host activity, stores the enabled switch, logs the click, then closes the dialog.
 */
package com.dallevex.nimo.homepage.widget;

import android.app.Activity;
import android.content.Context;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.dallevex.libnightshift.manager.NightShiftManager;
import com.dallevex.nimo.R;
import com.dallevex.nimo.common.SwitchConfig.business.NightShiftSwitchManager;
import com.dallevex.nimo.common.widget.dialog.base.BaseDialog;

import huya.com.libcommon.datastats.DataTrackerManager;

public class NightModeGuideDialog extends BaseDialog implements View.OnClickListener {

    private Context context;

    public NightModeGuideDialog(Context context) {
        // The context is cast to Activity, so passing any other Context fails here.
        super((Activity) context);

        this.context = context;
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    @Override
    protected View createContentView2(Activity ctx, LayoutInflater layoutInflater) {
        View view = layoutInflater.inflate(R.layout.dialog_nightmode_guide, null);
        if (view == null) return null;

        TextView cancel = view.findViewById(R.id.txt_cancel);
        TextView use = view.findViewById(R.id.txt_use);

        use.setOnClickListener(this);
        cancel.setOnClickListener(this);

        DataTrackerManager.getInstance().onEvent("sys/show/homepage/nightmode-popup", null);
        return view;
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.txt_cancel:
                dismiss();
                break;
            case R.id.txt_use:
                // The host activity must be an AppCompatActivity for this cast to succeed.
                NightShiftManager.getInstance().applyNightShift((AppCompatActivity) getActivity());
                NightShiftSwitchManager.getInstance().setNightShiftEnabled(true);
                DataTrackerManager.getInstance().onEvent("usr/click/nightmode-popup/usebuttom", null);
                dismiss();
                break;
        }

    }
}
