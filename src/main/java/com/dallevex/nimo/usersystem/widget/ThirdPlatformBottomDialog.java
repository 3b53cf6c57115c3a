/*
 * Shows a list of platform entries as a horizontal row in a full-width dialog anchored to the
 * bottom of the screen. show rebuilds the dialog, its inflated layout and a new adapter each time,
 * then gives the adapter the caller's items and click listener before displaying the dialog. A tap
 * outside the dialog closes it, and dismissIfShowing lets the caller close it.
 */
package com.dallevex.nimo.usersystem.widget;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.dallevex.nimo.R;
import com.dallevex.nimo.usersystem.adapter.ThirdPlatformAdapter;
import com.dallevex.nimo.usersystem.adapter.base.BaseRcvAdapter;
import com.dallevex.nimo.usersystem.bean.PlatformInfo;

import huya.com.libcommon.utils.CommonViewUtil;

import java.util.List;

public class ThirdPlatformBottomDialog {

    /**
     * Null until the first show; until then dismissIfShowing does nothing.
     */
    private Dialog dialog;
    private View   contentView;
    private RecyclerView platformList;
    private Activity activity;


    private ThirdPlatformAdapter adapter;


    public ThirdPlatformBottomDialog(Activity activity) {
        this.activity = activity;
    }

    public void show(List<PlatformInfo> list, BaseRcvAdapter.OnItemClickListener<PlatformInfo> listener) {
        // Each show builds a new Dialog and adapter; a previous dialog still showing is dismissed
        // first.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        buildDialog();
        // Items and listener go to the adapter just built, so nothing from an earlier show carries
        // over.
        adapter.setItems(list);
        adapter.setOnItemClickListener(listener);
        dialog.show();
    }


    private void buildDialog() {
        dialog = new Dialog(activity, R.style.ThirdPlatformDialog);
        // Android requires window features to be requested before setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(true);
        // Inflated with no parent, so the root's layout params from the XML are not applied. The
        // window attributes below set the width instead.
        contentView = LayoutInflater.from(activity).inflate(R.layout.third_login_bottom_dialog, null, false);
        platformList = (RecyclerView) contentView.findViewById(R.id.rcv_platform);

        adapter = new ThirdPlatformAdapter();
        platformList.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        platformList.setAdapter(adapter);

        dialog.setContentView(contentView);
        Window mWindow = dialog.getWindow();
        if (mWindow != null) {
            WindowManager.LayoutParams lp = mWindow.getAttributes();

            // The attributes object is changed in place so the window spans the screen width and
            // sits at the bottom.
            if (lp != null) {
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.gravity = Gravity.BOTTOM;
            }
        }

    }


    public void dismissIfShowing() {
        // Dismisses only when CommonViewUtil reports the activity as valid. A dialog over an
        // invalid activity stays open.
        if (dialog != null && dialog.isShowing() && CommonViewUtil.isValidActivity(activity)) {
            dialog.dismiss();
        }
    }
}
