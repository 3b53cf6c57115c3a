/*
 * Shows a bottom sheet of six mute-length options and reports the chosen length, in seconds, with
 * the uid passed to show. Each call to show builds a fresh CommonBottomDialog. The title is read
 * when the sheet opens and the listener when an item is tapped, so set both before the user picks.
 */
package com.dallevex.nimo.livingroom.widget.dialog;

import android.app.Activity;
import android.content.Context;

import com.dallevex.nimo.common.widget.CommonBottomDialog;
import com.dallevex.nimo.libpayment.R;
import com.dallevex.nimo.utils.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 禁言时间选择
 **/

public class ForbidTimeDialog {

    /**
     * Cast to Activity in show, so it must be an Activity or show throws ClassCastException.
     */
    Context context;

    OnSelectListener listener;

    public void setOnSelectListener(OnSelectListener listener) {
        this.listener = listener;
    }

    public interface OnSelectListener {
        /**
         * forbidTime is in seconds, and uid is the value given to show, passed through unchanged.
         */
        void onSelect(long uid, long forbidTime);
    }

    private String title = ResourceUtils.getString2(R.string.main_forbid_how_long_1);

    public ForbidTimeDialog(Context context) {
        this.context = context;
    }


    public ForbidTimeDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    /**
     * The order of the labels added here must match the position cases in the click handler below,
     * because the handler maps the tapped index to a duration.
     */
    public void show(final long uid) {
        List<String> list = new ArrayList<>();
        list.add(ResourceUtils.getString2(R.string.no_talking_minutes_10));
        list.add(ResourceUtils.getString2(R.string.no_talking_hours_24));
        list.add(ResourceUtils.getString2(R.string.last_7_days));
        list.add(ResourceUtils.getString2(R.string.main_forbid_days_30_1));
        list.add(ResourceUtils.getString2(R.string.main_forbid_days_90_1));
        list.add(ResourceUtils.getString2(R.string.main_forbid_days_365_1));
        final CommonBottomDialog dialog = new CommonBottomDialog((Activity) context);
        dialog.setRootBgRes(R.drawable.bg_white_top16);
        dialog.setShowDivider(false);
        dialog.setTitle(title);
        dialog.setItems(list);
        dialog.setClickListener(new CommonBottomDialog.BottomDialogClickListener() {
            @Override
            public void onItemClick2(int position) {
                // 每一项对应的禁言时长，单位秒
                long forbidTime = 0;
                // Durations are computed in int arithmetic. The largest, 365 days, is 31,536,000
                // seconds, well within int range. A position outside 0 to 5 leaves forbidTime at
                // 0.
                switch (position) {
                    case 0:
                        forbidTime = 10 * 60;//10分钟   600S
                        break;
                    case 1:
                        forbidTime = 24 * 60 * 60;//24小时  为1天 86400s
                        break;
                    case 2:
                        forbidTime = 7 * 24 * 60 * 60;//一周 604800s
                        break;
                    case 3:
                        forbidTime = 30 * 24 * 60 * 60;//30天 2592000s
                        break;
                    case 4:
                        forbidTime = 90 * 24 * 60 * 60;//90天  7776000s
                        break;
                    case 5:
                        forbidTime = 365 * 24 * 60 * 60;//365天 31536000s
                        break;
                }
                // With no listener the choice is dropped, but the sheet still closes.
                if (listener != null) {
                    listener.onSelect(uid, forbidTime);
                }
                dialog.dismiss();
            }

            @Override
            public void onCancel() {
                // Cancelling closes the sheet without calling the listener.
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
