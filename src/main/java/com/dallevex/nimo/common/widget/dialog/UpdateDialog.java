/*
 * Shows app-update release notes as a list inside the common dialog frame and forwards the confirm
 * and cancel buttons to an OnUpdateButtonClickListener together with the update data. The setters
 * are chainable and must be called before the content view is built, because createContentView
 * attaches the adapter only if setUpdateData has already created it. The persistent flag set by
 * setPersistent is read again on each button click to decide whether the dialog closes itself.
 */
package com.dallevex.nimo.common.widget.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dallevex.nimo.common.update.view.adapter.InfoAdapter;
import com.dallevex.nimo.common.widget.dialog.base.BaseCommonDialog;
import com.dallevex.nimo.libpayment.R;
import com.dallevex.nimo.repository.common.bean.UpdateAppDataBean;

import java.util.List;

/**
 * 更新对话框
 */
public class UpdateDialog extends BaseCommonDialog implements BaseCommonDialog.DialogButtonClickListener {
    private InfoAdapter adapter;
    private OnUpdateButtonClickListener listener;
    private UpdateAppDataBean updateData;
    private String title;
    private boolean persistent;

    public UpdateDialog(Activity activity) {
        super(activity);
    }

    public UpdateDialog setPersistent(boolean persistent) {
        this.persistent = persistent;
        // Persistent mode blocks cancelling by back key and by outside touch and hides the
        // negative button. The non-persistent branch does not reset the outside-touch setting.
        if (persistent) {
            setCancelable(false);
            setCanceledOnTouchOutsideChained(false);
            setNegativeVisible(false);
        } else {
            setCancelable(true);
            setNegativeVisible(true);
        }
        return this;
    }

    public UpdateDialog setListener(OnUpdateButtonClickListener listener) {
        this.listener = listener;
        return this;
    }

    public UpdateDialog setUpdateData(UpdateAppDataBean updateData) {
        this.updateData = updateData;
        if (updateData != null) {
            // Created lazily and then reused, so later calls replace the items of the same
            // adapter. Null data leaves any earlier items in place.
            if (adapter == null) {
                adapter = new InfoAdapter();
            }
            List<String> items = updateData.getUpgradeDesc();
            adapter.setItems(items);
        }
        return this;
    }

    @Override
    public void onPositiveClick(BaseCommonDialog dialog, View view) {
        // 有些情况下不允许点击按钮关闭弹框。点击按钮主动执行关闭操作。
        if (!persistent) {
            dialog.dismiss();
        }
        // The listener is notified even when the dialog stays open, so in persistent mode only the
        // listener decides what happens next.
        if (listener != null) {
            listener.onConfirm(view, updateData);
        }
    }

    @Override
    public void onNegativeClick(BaseCommonDialog dialog, View view) {
        // 有些情况下不允许点击按钮关闭弹框。点击按钮主动执行关闭操作。
        if (!persistent) {
            dialog.dismiss();
        }
        if (listener != null) {
            listener.onCancel(view, updateData);
        }
    }

    @Override
    public View createContentView(Activity activity, LayoutInflater inflater) {
        LinearLayout view = (LinearLayout) inflater.inflate(R.layout.update_dialog, null);
        ListView lvShowInfo = (ListView) view.findViewById(R.id.lv_show_info);
        final TextView titleView = (TextView) view.findViewById(R.id.tv_title);
        if (adapter != null) {
            lvShowInfo.setAdapter(adapter);
        }
        titleView.setText(title);
        // Posted so the line count is read after the text has been laid out. A title that wraps
        // onto two or more lines is aligned start/top instead of keeping the layout's gravity.
        titleView.post(new Runnable() {
            @Override
            public void run() {
                if (titleView.getLineCount() > 1) {
                    titleView.setGravity(Gravity.START | Gravity.TOP);
                }
            }
        });
        // Routes the base dialog's button clicks to onPositiveClick and onNegativeClick above.
        setButtonClickListener(this);
        return view;
    }

    public interface OnUpdateButtonClickListener {
        void onConfirm(View view, UpdateAppDataBean updateAppData);
        void onCancel(View view, UpdateAppDataBean updateAppData);
    }
}
