/*
 * A non-focusable, wrap-content popup guide that appears at a given point, records in shared
 * preferences that it has been shown, and closes itself after five seconds unless dismissed
 * sooner. Each showAt() creates a new close task, and dismiss() cancels the pending one.
 */
package com.dallevex.nimo.livingroom.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.dallevex.nimo.R;

import huya.com.libcommon.manager.file.NiMoLoaderManager;
import huya.com.libcommon.manager.file.SharedPreferenceManager;

public class LinkGuideView extends PopupWindow implements View.OnClickListener {

    Context context;
    private View contentView;

    public LinkGuideView(Context context) {
        super(context);
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // 引入窗口配置文件
        contentView = inflater.inflate(R.layout.guide_link_view, null);

        // 设置弹出窗体的View
        this.setContentView(contentView);
        // 设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // An empty ColorDrawable plus outside touch lets a tap outside close the popup; focusable
        // stays false, so the popup does not take input focus from the screen under it.
        this.setBackgroundDrawable(new ColorDrawable());
        this.setFocusable(false);
        this.setOutsideTouchable(true);

    }

    public void showAt(View parent,int x,int y) {
        if (parent != null) {
            // The popup is drawn 200 px left of the requested x, and the shown flag is written on
            // every call.
            showAtLocation(parent, Gravity.NO_GRAVITY, x - 200, y);

            SharedPreferenceManager.WriteBooleanPreferences("living_preference", "link_empty_mic_guide",true);

            // Checks isShowing() because the popup may already be closed when the task runs.
            dismissTask = new Runnable() {
                @Override
                public void run() {
                    if ( LinkGuideView.this.isShowing()) {
                        LinkGuideView.this.dismiss();
                    }
                }
            };
            NiMoLoaderManager.getInstance().execute(dismissTask, 5000L);
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Cancels the pending auto-close, so an earlier task cannot close a popup that is
        // dismissed and then shown again.
        if (dismissTask != null) {
            NiMoLoaderManager.getInstance().removeRunAsync(dismissTask);
        }
    }

    /**
     * Null until the first showAt().
     */
    Runnable dismissTask;

    @Override
    public void onClick(View v) {
    }
}
