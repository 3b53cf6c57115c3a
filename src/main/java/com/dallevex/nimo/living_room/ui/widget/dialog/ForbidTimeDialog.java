/*
 * Offers a bottom list of four mute durations and converts the tapped row into seconds. It passes
 * the caller's type and those seconds to the listener and then closes the list. Cancelling closes
 * the list without calling the listener.
 */
package com.dallevex.nimo.living_room.ui.widget.dialog;

import android.app.Activity;
import android.content.Context;

import com.dallevex.nimo.R;
import com.dallevex.nimo.common.widget.CommonBottomDialog;
import com.dallevex.nimo.utils.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

public class ForbidTimeDialog {
    /**
     * Has to be an Activity, because showForbidOptions casts it when building the bottom dialog.
     */
    Context context;
    OnSelectListener listener;

    public ForbidTimeDialog(Context context) {
        this.context = context;
    }

    /**
     * type is not read here; it is handed unchanged to the listener.
     */
    public void showForbidOptions(long type) {

        // The order of this list must match the position cases below.
        List<String> forbidTimeList = new ArrayList();
        forbidTimeList.add(ResourceUtils.getString(R.string.no_talking_minutes_10));
        forbidTimeList.add(ResourceUtils.getString(R.string.no_talking_hour_1));
        forbidTimeList.add(ResourceUtils.getString(R.string.no_talking_hours_24));
        forbidTimeList.add(ResourceUtils.getString(R.string.last_7_days));

        CommonBottomDialog dialog = new CommonBottomDialog((Activity) context);
        dialog.setTitle(ResourceUtils.getString(R.string.no_talking_duration));
        dialog.setItems(forbidTimeList);
        dialog.setContentBackgroundColor(context.getResources().getColor(R.color.color_f0f0f0));

        dialog.setBottomDialogClickListener(new CommonBottomDialog.BottomDialogClickListener() {
            @Override
            public void onItemClick(int position) {
                // Position 2 gives 60 * 60 * 24 = 86400 seconds; any position outside 0 to 3 still
                // reports a time of 0.
                long time = 0;
                switch (position) {
                    case 0:
                        time = 60 * 10;
                        break;
                    case 1:
                        time = 60 * 60;
                        break;
                    case 2:
                        time = 60 * 60 * 24;
                        break;
                    case 3:
                        time = 60 * 60 * 24 * 7;
                        break;
                    default:
                        break;
                }

                // The listener is read at tap time, so one set after show still gets the result.
                if (listener != null) {
                    listener.onSelect(type, time);
                }
                dialog.dismiss();
            }

            @Override
            public void onCancel() {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.listener = listener;
    }

    public interface OnSelectListener {
        void onSelect(long type, long time);
    }
}
