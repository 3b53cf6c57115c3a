/*
 * A dialog fragment that offers two video sort orders and reports the chosen key to a
 * ClickCallback. The popular entry sends "playNum" and the relative entry sends "createdTime".
 * Every option, the close image and the cancel entry dismiss the dialog, and a configuration
 * change closes it too.
 */
package com.dallevex.nimo.room_list.ui.widget;

import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dallevex.nimo.commons.base.BaseDialogFragment;
import com.dallevex.nimo.libpayment.R;

/**
 * 类描述： 视频排序对话框
 */

public class VideoSortDialog extends BaseDialogFragment {

    /**
     * May stay null; taps still dismiss the dialog, they just report nothing.
     */
    private ClickCallback callback;

    /**
     * The arguments bundle is empty, so all setup after creation goes through setCallback.
     */
    public static VideoSortDialog newInstance() {
        VideoSortDialog fragment = new VideoSortDialog();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The dialog dismisses only when the base class's canShowDialog accepts the current
        // activity.
        if (canShowDialog(getActivity())) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.ShareDialog);
        setCancelable(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so the root's layout params are not applied from a container.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.video_sort_choose, null, false);
        View closeImg = view.findViewById(R.id.close_img);
        closeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        });

        TextView floorView = view.findViewById(R.id.fl_popular);
        floorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onSortSelected("playNum");
                }
                dismissAllowingStateLoss();
            }
        });
        TextView groupView = view.findViewById(R.id.fl_cancel);
        groupView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        });
        TextView discussView = view.findViewById(R.id.fl_relative);
        discussView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onSortSelected("createdTime");
                }
                dismissAllowingStateLoss();
            }
        });
        return view;
    }

    /**
     * Any exception from super.onStart is caught and printed, not passed on, so it cannot crash
     * the host.
     */
    @Override
    public void onStart() {
        try {
            super.onStart();
            setStyle(STYLE_NORMAL, 0);
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    /**
     * The callback is held only in this field, not in the arguments. A fragment the system
     * recreates starts without one, and its sort taps then only dismiss.
     */
    public void setCallback(ClickCallback callback) {
        this.callback = callback;
    }

    public interface ClickCallback {
        void onSortSelected(String value);
    }

}
