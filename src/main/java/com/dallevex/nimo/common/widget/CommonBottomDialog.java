/*
 * Bottom sheet dialog listing string items with an optional title and cancel button. Setters only
 * store values; show builds the dialog once on first call, then copies title, colors, items and
 * selection into the views and adapter on every call. Row clicks, cancel clicks and the first back
 * press are reported to the BottomDialogClickListener, which is looked up when the event fires.
 * Dismissing is left to the caller except on back.
 */
package com.dallevex.nimo.common.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dallevex.nimo.component.buss_views.R;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.ResourceUtils;

import java.util.List;

public class CommonBottomDialog implements DialogInterface.OnKeyListener {

    private final boolean cancelable = true;
    private Dialog dialog;
    private List items;
    private View contentView;
    private boolean canceledOnTouchOutside = true;
    /**
     * Layout ids, the divider flag and the root background resource are read only while the dialog
     * is first built, so changing them after the first show has no effect.
     */
    private int bottomLayoutRes = R.layout.bottom_dialog;
    private int itemLayoutRes = R.layout.bottom_dialog_item;
    private Window window;
    private TextView titleView;
    private TextView cancelView;
    private String title;
    private ListView listView;
    private BottomDialogClickListener clickListener;
    private BottomDialogAdapter adapter;
    private LinearLayout rootLayout;
    private int cancelTextColor = ResourceUtils.getColor2(R.color.common_btn_color_red);
    private Drawable rootBackground = null;
    private boolean showDivider = false;
    private int rootBgRes = R.drawable.bg_top16_white;
    private boolean showCancel = true;
    private LayoutInflater inflater;
    /**
     * -1 means no selected row in the adapter.
     */
    private int selectedPos = -1;
    private final float density;
    private final Activity activity;
    private int titleBgColor;

    public CommonBottomDialog(Activity activity) {
        this.activity = activity;
        this.density = activity.getResources().getDisplayMetrics().density;
    }

    /**
     * Static accessor the anonymous listeners use to read the current listener at click time, so a
     * listener set after show still receives events.
     */
    static BottomDialogClickListener getClickListener(CommonBottomDialog d) {
        return d.clickListener;
    }

    private void initDialog() {

        // Builds the dialog only when none exists; later calls do nothing.
        if (dialog == null) {
            dialog = new Dialog(activity, R.style.BottomDialog);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            inflater = LayoutInflater.from(activity);
            // Inflated with no parent, so the root has no layout params until setContentView
            // supplies them.
            View view = contentView = inflater.inflate(getBottomLayoutRes(), null, false);

            titleView = view.findViewById(R.id.tv_bottom_title);

            cancelView = view.findViewById(R.id.tv_bottom_cancel);

            listView = view.findViewById(R.id.list_bottom_dialog);
            rootLayout = view.findViewById(R.id.llt_root_dialog);

            // An adapter is created here only if absent.
            if (adapter == null) {
                adapter = new BottomDialogAdapter();
            }

            adapter.setItemLayoutId(getItemLayoutRes());
            adapter.setShowDivider(isShowDivider());

            rootLayout.setBackgroundResource(getRootBgRes());
            listView.setAdapter(adapter);
            dialog.setContentView(view);
            window = dialog.getWindow();
            if (window != null) {
                window.setGravity(Gravity.BOTTOM);
            }

            // Must follow setContentView, which supplies these params; the width is forced to the
            // full screen width in pixels.
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.width = activity.getResources().getDisplayMetrics().widthPixels;
            view.setLayoutParams(layoutParams);
        }
    }

    public void dismiss() {
        // Skipped when not showing or when the activity is reported invalid, so calling it twice
        // or after the activity ends does nothing.
        if (dialog != null && dialog.isShowing() && !CommonViewUtil.isActivityInvalid(activity)) {
            dialog.dismiss();
        }
    }

    public int getRootBgRes() {
        return rootBgRes;
    }

    public int getBottomLayoutRes() {
        return bottomLayoutRes;
    }

    public int getItemLayoutRes() {
        return itemLayoutRes;
    }

    public boolean isShowDivider() {
        return showDivider;
    }

    public CommonBottomDialog setRootBackground(Drawable rootBackground) {
        this.rootBackground = rootBackground;
        return this;
    }

    public CommonBottomDialog setSelectedPosition(int selectedPos) {
        this.selectedPos = selectedPos;
        return this;
    }

    public void setRootBgRes(int rootBgRes) {
        this.rootBgRes = rootBgRes;
    }

    public CommonBottomDialog setShowCancel(boolean showCancel) {
        this.showCancel = showCancel;
        return this;
    }

    public CommonBottomDialog setItems(List items) {
        this.items = items;
        return this;
    }

    public CommonBottomDialog setClickListener(BottomDialogClickListener clickListener) {
        this.clickListener = clickListener;
        return this;
    }

    public CommonBottomDialog setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        this.canceledOnTouchOutside = canceledOnTouchOutside;
        return this;
    }

    public void setShowDivider(boolean showDivider) {
        this.showDivider = showDivider;
    }

    @Override
    public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
        // The first back press notifies onCancel, dismisses and consumes the key; repeated presses
        // and other keys are returned unhandled.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (this.clickListener != null) {
                this.clickListener.onCancel();
            }
            this.dismiss();
            return true;
        }
        return false;
    }

    public CommonBottomDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    /**
     * Applies immediately if the dialog was already built, otherwise at the next show.
     */
    public void setCancelTextColor(int textColor) {
        cancelTextColor = textColor;
        if (cancelView != null) {
            cancelView.setTextColor(textColor);
        }
    }

    public void show() {
        initDialog();
        // A zero title color or cancel color is treated as unset and leaves the layout's color.
        if (titleBgColor != 0) {
            titleView.setBackgroundColor(titleBgColor);
        }
        if (cancelView != null && cancelTextColor != 0) {
            cancelView.setTextColor(cancelTextColor);
        }

        // The title is hidden with GONE when empty, removing its space.
        if (!CommonUtil.isEmptyString(title)) {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(title);
        } else {
            titleView.setVisibility(View.GONE);
        }
        // A drawable set through setRootBackground replaces the resource background set in
        // initDialog.
        if (rootBackground != null && rootLayout != null) {
            rootLayout.setBackgroundResource(ResourceUtils.getColor2(R.color.color_transparent));
            rootLayout.setBackground(rootBackground);

        }
        // A null item list is ignored by the adapter, so the previous items stay shown.
        adapter.setItems(this.items);
        adapter.setSelectedPosition(selectedPos);
        adapter.notifyDataSetChanged();
        // Row clicks pass the position to onItemClick2 without dismissing; the caller decides.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView parent, View view, int position, long id) {

                if (CommonBottomDialog.getClickListener(CommonBottomDialog.this) != null) {
                    CommonBottomDialog.getClickListener(CommonBottomDialog.this).onItemClick2(position);
                }
            }
        });

        // A cancel click reports onCancel but does not dismiss.
        if (cancelView != null) {
            if (this.showCancel) {
                cancelView.setVisibility(View.VISIBLE);
                cancelView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (CommonBottomDialog.getClickListener(CommonBottomDialog.this) != null) {
                            CommonBottomDialog.getClickListener(CommonBottomDialog.this).onCancel();
                        }
                    }
                });
            } else {
                cancelView.setVisibility(View.GONE);
            }
        }
        // Outside touches cancel according to canceledOnTouchOutside, which defaults to true.
        dialog.setCanceledOnTouchOutside(this.canceledOnTouchOutside);
        dialog.setCancelable(true);
        // This class handles keys, so the first back press goes through onKey rather than the
        // dialog's default cancel.
        dialog.setOnKeyListener(this);
        dialog.show();
    }


    /**
     * Receives a row index through onItemClick2, and onCancel from the cancel button or the back
     * key.
     */
    public interface BottomDialogClickListener {
        void onItemClick2(int i);

        void onCancel();
    }


}
