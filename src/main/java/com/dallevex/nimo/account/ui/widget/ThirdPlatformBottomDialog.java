/*
 * Shows the third-party platform choices as a bottom-anchored dialog holding a horizontal list,
 * with a cancel button. Each call to show first dismisses any dialog already open, then builds a
 * new dialog, inflates its layout and creates a new adapter. Only after that are the data and item
 * click listener set and the dialog shown. dismiss does nothing unless a dialog is showing and the
 * owning activity is still alive, which makes it usable both from the cancel button and from
 * outside.
 */
package com.dallevex.nimo.account.ui.widget;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.account.ui.adapter.ThirdPlatformAdapter;
import com.dallevex.nimo.accountimpl.R;
import com.dallevex.nimo.commons.views.base.BaseRcvAdapter;
import com.dallevex.nimo.utils.CommonViewUtil;

import java.util.List;

public class ThirdPlatformBottomDialog {

    private Activity activity;

    private Dialog dialog;

    private View contentView;

    private RecyclerView platformList;

    private TextView cancelView;

    /**
     * Replaced on every show, so data set on an earlier adapter does not carry over.
     */
    private ThirdPlatformAdapter platformAdapter;

    public ThirdPlatformBottomDialog(Activity activity)
    {
        this.activity = activity;
    }

    private void initDialog()
    {
        // Closes the previous dialog before its reference is replaced, so repeated show calls do
        // not leave an earlier dialog open that could no longer be reached.
        dismiss();
        dialog = new Dialog(activity, R.style.ThirdPlatformDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(true);
        // Inflated with a null parent, so layout params come from the window settings below rather
        // than from a container.
        contentView = LayoutInflater.from(activity).inflate(R.layout.third_login_bottom_dialog, null, false);
        platformList = contentView.findViewById(R.id.rcv_platform);
        cancelView = contentView.findViewById(R.id.tv_cancel_tlbd);
        platformAdapter = new ThirdPlatformAdapter();
        platformList.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
        platformList.setAdapter(platformAdapter);
        dialog.setContentView(contentView);

        Window window = dialog.getWindow();
        if ( null != window )
        {
            WindowManager.LayoutParams params = window.getAttributes();
            if ( null != params )
            {
                // Changes the window's attributes object in place so the sheet spans the full
                // width and sits at the bottom edge.
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                params.gravity = Gravity.BOTTOM;
            }
        }

        cancelView.setOnClickListener(this::onCancelClick);
    }

    private void onCancelClick(View v)
    {
        dismiss();
    }

    public void dismiss()
    {
        // Dismissing after the activity is destroyed is skipped, as is a dialog that was never
        // built or is already hidden.
        if (dialog != null && dialog.isShowing() && !CommonViewUtil.isActivityDestroyed(activity)) {
            dialog.dismiss();
        }
    }

    /**
     * Must run on the UI thread with a live activity; the platform list is handed to the adapter
     * as given, and clicks go straight to the caller's listener.
     */
    public void show(List platforms, BaseRcvAdapter.OnItemClickListener onItemClickListener)
    {
        initDialog();
        platformAdapter.setData(platforms);
        platformAdapter.setOnItemClickListener(onItemClickListener);
        dialog.show();
    }

}
