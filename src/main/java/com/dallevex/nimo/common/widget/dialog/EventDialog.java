/*
 * A dialog fragment that prompts the user about notifications. It keeps the event id in its
 * arguments, and when the view is built it tracks a page-show event with that id and the user id.
 * The action button tracks a click, opens the app settings through NotificationsUtils, and
 * dismisses. The close area tracks a close click and dismisses. All three events share the one
 * parameter map built in onCreateView.
 */
package com.dallevex.nimo.common.widget.dialog;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dallevex.nimo.commons.base.BaseDialogFragment;
import com.dallevex.nimo.commons.views.widget.CornersDrawable;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.homepage.util.NotificationsUtils;
import com.dallevex.nimo.libpayment.R;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.utils.ResourceUtils;

import huya.com.libcommon.CommonApplication;

import java.util.HashMap;

public class EventDialog extends BaseDialogFragment {
    /**
     * Used when the framework re-creates the dialog; the event id comes back with the arguments.
     */
    public EventDialog() {
    }

    private EventDialog(String eventId) {
        Bundle args = new Bundle();
        args.putString("eventId", eventId);
        setArguments(args);
    }

    /**
     * Callers use this factory, which routes the id through the private constructor into the
     * arguments bundle.
     */
    public static EventDialog newInstance(String eventId) {
        return new EventDialog(eventId);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // A ColorDrawable with color 0 is transparent, so only the inflated layout's own shape is
        // visible.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        View view = LayoutInflater.from(getContext()).inflate(2131493099, null);
        ConstraintLayout cl_main = view.findViewById(2131298592);
        TextView tv_content = view.findViewById(R.id.tv_content);
        TextView tv_action = view.findViewById(2131299600);
        FrameLayout fl_close = view.findViewById(2131296957);
        HashMap<String, String> trackParams = new HashMap<>();
        // Requires arguments as set by newInstance. The no-argument constructor alone sets none.
        trackParams.put("id", getArguments().getString("eventId"));
        trackParams.put("user_id", String.valueOf(UserMgr.getInstance().getUdbUserId()));
        String content = ResourceUtils.getString(R.string.activity_center12);
        DataTrackerManager.getInstance().track("sys/pageshow/notification_application", trackParams);
        tv_content.setText(content);
        // The action background is a CornersDrawable built from the purple border-button color and
        // the dp8 dimension.
        tv_action.setBackground(new CornersDrawable(ResourceUtils.getColor(huya.com.libcommon.R.color.common_borderbutton_purple), CommonApplication.getContext().getResources().getDimension(huya.com.libcommon.R.dimen.dp8)));
        getDialog().setCanceledOnTouchOutside(true);
        fl_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventDialog.this.dismiss();
                // The same trackParams map from onCreateView is captured here, so the close event
                // carries the same id and user id as the show event.
                DataTrackerManager.getInstance().track("usr/click/notification_application/close", trackParams);
            }
        });
        tv_action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The click is tracked before the settings screen opens and the dialog is
                // dismissed.
                DataTrackerManager.getInstance().track("usr/click/notification_application", trackParams);
                NotificationsUtils.openAppSettings();
                EventDialog.this.dismiss();
            }
        });
        return view;
    }
}
