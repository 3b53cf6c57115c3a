/*
 * Full-screen dialog fragment that shows the reward for a completed fragment task described by an
 * ActivityTaskBean. newInstance stores the bean and an in-live flag as arguments. onCreate reads
 * them, sends a show tracking event and raises a shared FragmentTaskManager flag, which onDismiss
 * clears. onCreateView and onViewCreated pick a layout and fill in the reward count and task
 * description. Every close path goes through dismissAllowingStateLoss, and the confirm button also
 * posts an event with code 8000 and sends a click tracking event.
 */
package com.dallevex.nimo.livingroom.widget.dialog;

import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.commons.base.BaseDialogFragment;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.entity.transdown.ActivityTaskBean;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.libpayment.R;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.usersystem.manager.FragmentTaskManager;

import java.util.HashMap;

/**
 * 碎片任务奖励弹框
 */

public class FragmentTaskRewardDialog extends BaseDialogFragment {
    /**
     * Read from the isInLive argument, and selects the scenes value inLive or outlive in both
     * tracking events.
     */
    public boolean inLive;

    private LinearLayout rootLayout;
    public ActivityTaskBean taskBean;

    private TextView confirmView;
    private TextView titleView;
    private TextView descriptionView;
    private TextView rewardView;

    /**
     * The argument keys here must match the ones read back in onCreate.
     */
    public static FragmentTaskRewardDialog newInstance(ActivityTaskBean vo, boolean isInLive) {
        FragmentTaskRewardDialog fragmentTaskRewardDialog = new FragmentTaskRewardDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("activityTaskVo", vo);
        bundle.putBoolean("isInLive", isInLive);
        fragmentTaskRewardDialog.setArguments(bundle);
        return fragmentTaskRewardDialog;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Closes the dialog on a configuration change, such as a rotation, when canShowDialog
        // reports true for the host activity, instead of laying it out again.
        if (canShowDialog(getActivity())) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before the arguments are checked, so the shared flag is raised even when they are
        // missing and the dialog dismisses itself at once; onDismiss lowers it again.
        FragmentTaskManager.getInstance().setDialogShowing(true);
        setStyle(STYLE_NORMAL, R.style.AppTheme_Fullscreen_Dialog);
        Bundle bundle = getArguments();
        if (bundle != null) {
            inLive = bundle.getBoolean("isInLive");
            taskBean = (ActivityTaskBean) bundle.getSerializable("activityTaskVo");
            // A missing bean ends the dialog straight away with no show event. The type field
            // carries the task id as text.
            if (taskBean != null) {
                //埋点上报
                HashMap<String, String> eventSpecs = new HashMap<>();
                eventSpecs.put("type", taskBean.getTaskId() + "");
                eventSpecs.put("scenes", inLive ? "inLive" : "outlive");

                DataTrackerManager.getInstance().track("sys/show/shard_popup", eventSpecs);

            } else {
                dismissAllowingStateLoss();
            }
        } else {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The layout is chosen once, from the live playing property's Boolean value: true gives
        // the landscape layout, otherwise the portrait one. Inflated with a null parent, so root
        // layout params from the XML are not applied.
        View view = LayoutInflater.from(getActivity()).inflate(((Boolean) LivingRoomManager.getInstance().getLivePlayingProperty().getPropertiesValue()) ?
                R.layout.dialog_fragment_task_reward_landscape : R.layout.dialog_fragment_task_reward, null, false);
        view.findViewById(R.id.main_dialog_iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        });
        titleView = view.findViewById(R.id.main_dialog_tv_title);
        descriptionView = view.findViewById(R.id.main_dialog_share_description_view);
        rewardView = view.findViewById(R.id.main_dialog_share_to_friend_items_reward_hint_view);
        confirmView = view.findViewById(R.id.main_dialog_tv_pk_win_share);
        rootLayout = view.findViewById(R.id.main_dialog_layout);
        // Taps on the root layout and on the close icon both dismiss without posting events or
        // tracking.
        rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        });
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses first, then posts an EventCenter with code 8000 through
                // EventBusManager.postIfHasSubscriber. It then sends the click tracking event with
                // the same type and scenes fields as the show event.
                dismissAllowingStateLoss();
                com.dallevex.nimo.event.EventCenter<Object> eventCenter = new com.dallevex.nimo.event.EventCenter<>();
                eventCenter.setCode(8000);
                EventBusManager.postIfHasSubscriber(eventCenter);

                //埋点上报
                HashMap<String, String> eventSpecs = new HashMap<>();
                eventSpecs.put("type", taskBean.getTaskId() + "");
                eventSpecs.put("scenes", inLive ? "inLive" : "outlive");
                DataTrackerManager.getInstance().track("usr/click/shard_popup", eventSpecs);
            }
        });

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Clears the flag raised in onCreate. This runs after each dismissAllowingStateLoss call
        // in this class as well as after a cancel.
        FragmentTaskManager.getInstance().setDialogShowing(false);
    }

    @Override
    public void onStart() {
        try {
            super.onStart();
            // Any exception from super.onStart or setStyle is caught and printed rather than
            // propagated.
            setStyle(STYLE_NORMAL, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Nothing is filled in when the reward value is zero or negative, which leaves the
        // layout's own text. Otherwise the reward shows as x plus the value, so 5 becomes x5. Task
        // ids 1 to 9 each insert their own task string into the segments_complete format, and any
        // other id leaves the description unchanged.
        if (taskBean.getRewardValue() > 0) {
            rewardView.setText("x" + taskBean.getRewardValue());
            String targetReachString = getResources().getString(R.string.segments_complete);
            if (taskBean.getTaskId() == 1) {
                descriptionView.setText(String.format(targetReachString, getString(R.string.segments_task1)));
            } else if (taskBean.getTaskId() == 2) {
                descriptionView.setText(String.format(targetReachString, getString(R.string.segments_task2)));
            } else if (taskBean.getTaskId() == 3) {
                descriptionView.setText(String.format(targetReachString, getString(R.string.segments_task3)));
            } else if (taskBean.getTaskId() == 4) {
                descriptionView.setText(String.format(targetReachString, getString(R.string.segments_task4)));
            } else if (taskBean.getTaskId() == 5) {
                descriptionView.setText(String.format(targetReachString, getString(R.string.segments_task5)));
            } else if (taskBean.getTaskId() == 6) {
                descriptionView.setText(String.format(targetReachString, getString(R.string.segments_task6)));
            } else if (taskBean.getTaskId() == 7) {
                descriptionView.setText(String.format(targetReachString, getString(R.string.segments_task7)));
            } else if (taskBean.getTaskId() == 8) {
                descriptionView.setText(String.format(targetReachString, getString(R.string.segments_task8)));
            } else if (taskBean.getTaskId() == 9) {
                descriptionView.setText(String.format(targetReachString, getString(R.string.segments_task9)));
            }
        }
    }
}
