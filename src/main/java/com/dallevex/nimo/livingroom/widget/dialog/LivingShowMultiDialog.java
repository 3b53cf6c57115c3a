/*
 * Shows the available stream qualities as a list and lets the viewer pick one. setMultiLines
 * copies the caller's entries into multiLines. The inner MultiAdapter renders one row per entry
 * through VH and colours the selected entry purple. A tap posts that entry's multi code on
 * living_show_multi_change, records a clarity click with a type derived from the code, and
 * dismisses. A configuration change closes the dialog when isSafeToShow accepts the activity.
 */
package com.dallevex.nimo.livingroom.widget.dialog;

import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dallevex.nimo.R;
import com.dallevex.nimo.livingroom.activity.fragment.base.LivingRoomBaseDialogFragment;
import com.dallevex.nimo.livingroom.serviceapi.response.LivingMultiLineBean;
import com.dallevex.nimo.livingroom.utils.LivingUtils;

import huya.com.libcommon.datastats.DataTrackerManager;
import com.dallevex.nimo.messagebus.NiMoMessageBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LivingShowMultiDialog extends LivingRoomBaseDialogFragment {
    public static final String TAG14 = "LivingShowMultiDialog";

    /**
     * Starts empty, so the list shows no rows until lines are set.
     */
    private List<LivingMultiLineBean> multiLines = new ArrayList<>();
    private MultiAdapter adapter;


    /**
     * Clears, then copies, so later edits to the caller's list don't leak in, and a null argument
     * makes addAll throw. No adapter notify follows, so set the lines before the list is laid out.
     */
    public void setMultiLines(List<LivingMultiLineBean> roomMode) {
        this.multiLines.clear();
        this.multiLines.addAll(roomMode);
    }

    /**
     * 创建对话框实例
     *
     * @return 对话框实例
     */
    public static LivingShowMultiDialog newInstance() {
        LivingShowMultiDialog fragment = new LivingShowMultiDialog();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The ShareDialog theme must be set here, before the dialog is created, to take effect.
        setStyle(STYLE_NORMAL, R.style.ShareDialog);
        setCancelable(true);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LayoutInflater layoutInflater = LayoutInflater.from(getActivity());

        View rootView = layoutInflater.inflate(R.layout.living_show_multi_dialog_layout, null, false);
        rootView.findViewById(R.id.shadow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        });
        RecyclerView multiList = (RecyclerView) rootView.findViewById(R.id.rlv_multi);
        // A fresh adapter is built on each view creation and reads multiLines directly, so no data
        // is handed to it.
        adapter = new MultiAdapter();
        multiList.setAdapter(adapter);
        multiList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        return rootView;
    }


    @Override
    public void onStart() {
        try {
            super.onStart();
            // An exception from super.onStart is printed instead of propagating, and the theme
            // reset affects only dialogs created later.
            setStyle(STYLE_NORMAL, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 监听屏幕配置变化，满足条件时关闭对话框
     */

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Closes on a configuration change only when isSafeToShow returns true for the host
        // activity.
        if (isSafeToShow(getActivity())) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    class MultiAdapter extends RecyclerView.Adapter<VH> {

        @Override
        public VH onCreateViewHolder(ViewGroup parent, int viewType) {
            return createItemHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(VH holder, int position) {
            bindItem(holder, position);
        }

        @Override
        public int getItemCount() {
            // Returns 0 for a missing list so the RecyclerView binds no rows.
            return multiLines != null ? multiLines.size() : 0;
        }

        public VH createItemHolder(ViewGroup parent, int viewType) {
            VH headerHolder = new VH(LayoutInflater.from(parent.getContext()).inflate(R.layout.living_show_multi_item, parent, false));
            return headerHolder;
        }

        public void bindItem(VH itemHolder, int position) {
            // The position comes from the adapter, so at bind time it lies in 0..size-1.
            final LivingMultiLineBean multiLine = multiLines.get(position);
            if (multiLine.isSelected()) {
                itemHolder.multiText.setTextColor(getResources().getColor(R.color.common_text_color_purple));
            } else {
                itemHolder.multiText.setTextColor(getResources().getColor(R.color.text_color_grey_to_white));
            }
            itemHolder.multiText.setText(LivingUtils.getQualityName(multiLine.getMultiCode()));
            // The listener captures the entry bound to this row, so a tap reports the line the row
            // showed when it was bound.
            itemHolder.multiText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NiMoMessageBus.getInstance().with("living_show_multi_change", Integer.class).post(multiLine.getMultiCode());

                    // The tracking type differs from the multi code: 2 gives 1, 4 gives 2, 5 gives
                    // 3 and 6 gives 4. Any other code, such as 3, reports 0.
                    int type = 0;
                    switch (multiLine.getMultiCode()) {
                        case 4:
                            type = 2;
                            break;
                        case 2:
                            type = 1;
                            break;
                        case 5:
                            type = 3;
                            break;
                        case 6:
                            type = 4;
                            break;
                        default:
                            break;
                    }
                    HashMap<String, String> hashMap = new HashMap<>();
                    hashMap.put("type", type + "");
                    DataTrackerManager.getInstance().onEvent("audience/show/clarity/click", hashMap);
                    dismissAllowingStateLoss();
                }
            });
        }
    }

    class VH extends RecyclerView.ViewHolder {
        TextView multiText;

        VH(View itemView) {
            super(itemView);
            // Each row has a single text view that acts as both label and click target.
            multiText = (TextView) itemView.findViewById(R.id.txt_multi);
        }
    }

}
