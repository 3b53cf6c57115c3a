/*
 * Bottom-sheet style picker with an optional title, a list of text items and a cancel row. The
 * setters only store values; show() builds a new Dialog from them each time, places it at the
 * bottom of the screen and stretches it to the full display width. Item taps pass their position
 * to onItemClick2 and the cancel row calls onCancel; neither closes the dialog, so the listener
 * must call dismiss(). dismiss() reports a statistics event in non-debuggable builds before
 * closing.
 */
package com.dallevex.nimogameassist.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.adapter.view.BottomDialogAdapter;
import com.dallevex.nimogameassist.core.util.CommonUtil;
import com.dallevex.nimogameassist.core.util.SystemUtil;
import com.dallevex.nimogameassist.core.util.statistics.StatisticsEvent;
import com.dallevex.nimogameassist.udb.udbsystem.UserMgr;

import java.util.List;

public class CommonBottomDialog {

    private Activity activity;
    private Dialog dialog;
    private Window window;
    private String title;
    private DialogInterface.OnDismissListener dismissListener;
    private BottomDialogAdapter adapter;
    private float density;

    private BottomDialogClickListener clickListener;
    private LayoutInflater inflater;
    private View contentView;
    private TextView titleView;
    private TextView cancelView;
    private ListView listView;

    public CommonBottomDialog(Activity activity) {
        this.activity = activity;

        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        density = dm.density;
    }

    /**
     * 设置标题
     */
    public CommonBottomDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    /**
     * 设置条目内容
     */
    public CommonBottomDialog setItems(List<String> items) {
        // A null list leaves any earlier adapter in place.
        if (items != null) {
            adapter = new BottomDialogAdapter();
            adapter.setItems(items);
        }
        return this;
    }

    /**
     * 设置条目点击事件
     */
    public CommonBottomDialog setClickListener(BottomDialogClickListener clickListener) {
        this.clickListener = clickListener;
        return this;
    }

    /**
     * Takes effect only if called before show(), because the listener is attached while the dialog
     * is built.
     */
    public void setOnDismissListener(DialogInterface.OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    /**
     * Dialog构建器内部方法，实现Dialog各种参数的配置，创建dialog
     */
    private void applyAlertDialog(final Context context) {
        /*
       Dialog
        */
        dialog = new Dialog(context, R.style.br_BottomDialog);
        if (dismissListener != null) {
            dialog.setOnDismissListener(dismissListener);
        }
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(true);

        /*
        contentView
         */
        inflater = LayoutInflater.from(activity);
        contentView = inflater.inflate(R.layout.br_bottom_dialog, null, false);
        titleView = (TextView) contentView.findViewById(R.id.tv_bottom_title);
        cancelView = (TextView) contentView.findViewById(R.id.tv_bottom_cancel);
        // A null or empty title hides the title row entirely instead of leaving a blank gap.
        if (!CommonUtil.isNullOrEmpty(title)) {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(title);
        } else {
            titleView.setVisibility(View.GONE);
        }

        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onCancel();
                }
            }
        });

        listView = (ListView) contentView.findViewById(R.id.list_bottom_dialog);
        if (adapter != null) {
            listView.setAdapter(adapter);
        }
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (clickListener != null) {
                    clickListener.onItemClick2(position);
                }
            }
        });

        dialog.setContentView(contentView);

        /*
        Window params
         */
        window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
        }
        // Must follow setContentView: the view was inflated without a parent and only gets layout
        // params when the dialog window adds it.
        ViewGroup.LayoutParams contentViewLayoutParams = contentView.getLayoutParams();
        // Uses the screen width in pixels so the sheet spans the whole display regardless of the
        // dialog theme's width.
        contentViewLayoutParams.width = activity.getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(contentViewLayoutParams);
    }

    /**
     * Title, items and listeners must be set before this call; later changes do not reach a dialog
     * that is already built.
     */
    public void show() {
        applyAlertDialog(activity);
        dialog.show();
    }

    /**
     * Only closes a showing dialog; an outside-touch or back-key close goes through the Dialog
     * itself and skips this method and its event.
     */
    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            if (!SystemUtil.isDebuggable(activity)) {
                // Sends user id 0 when no user info is available.
                StatisticsEvent.reportEventWithTypeAndPair(
                        UserMgr.getInstance().getUserInfo() != null ? UserMgr.getInstance().getUserInfo().udbUserId : 0L,
                        "live_ready_cover_upload",
                        "",
                        "type",
                        "cancel");
            }
            dialog.dismiss();
        }
    }

    public interface BottomDialogClickListener {
        void onCancel();

        void onItemClick2(int position);
    }
}
