/*
 * Shows a cancelable list of stream resolution choices and reports the one the user taps. A caller
 * creates the dialog with newInstance and fills the shared items list through setItems. The inner
 * adapter renders each entry as a label, purple when the entry is marked selected and grey
 * otherwise. Tapping a label publishes the entry's multi code on the message bus, records a
 * clarity click event, then dismisses the dialog. The cancel view only dismisses.
 */
package com.dallevex.nimo.living_room.ui.widget.dialog;

import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.commons.base.BaseDialogFragment;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.libnimoplayer.nimomediawrapper.base.MultiCode;
import com.dallevex.nimo.libpayment.R;
import com.dallevex.nimo.livingroom.serviceapi.response.LivingMultiLineBean;
import com.dallevex.nimo.livingroom.utils.LivingUtils;
import com.dallevex.nimo.messagebus.NiMoMessageBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LivingShowMultiDialog extends BaseDialogFragment {
    /**
     * Backing list read by both setItems and the adapter. It is created once and never reassigned,
     * so setItems copies into it instead of swapping the reference.
     */
    private List<LivingMultiLineBean> items = new ArrayList<>();
    private MultiAdapter adapter;

    /**
     * Replaces the contents with the given entries. The adapter reads this same list when it binds
     * rows, so entries set before the view is created appear on the first layout.
     */
    public void setItems(List<LivingMultiLineBean> items) {
        this.items.clear();
        this.items.addAll(items);
    }

    /**
     * The argument bundle stays empty because the dialog reads no arguments; its entries must come
     * through setItems.
     */
    public static LivingShowMultiDialog newInstance() {
        LivingShowMultiDialog giftBoxDialog = new LivingShowMultiDialog();
        Bundle bundle = new Bundle();
        giftBoxDialog.setArguments(bundle);
        return giftBoxDialog;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // A configuration change such as a rotation closes the dialog when canShowDialog accepts
        // the current activity, rather than laying it out again. State loss is allowed so the
        // dismissal goes ahead even after the activity has saved its state.
        if (canShowDialog(getActivity())) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The ShareDialog style is applied in onCreate so it is in place before the dialog is
        // built. Cancelable means a back press closes the dialog.
        setStyle(STYLE_NORMAL, R.style.ShareDialog);
        setCancelable(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_multi_dialog, null, false);
        View cancel = view.findViewById(R.id.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LivingShowMultiDialog.this.dismissAllowingStateLoss();
            }
        });
        RecyclerView recyclerView = view.findViewById(R.id.recycler_resolution);
        adapter = new MultiAdapter();
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void onStart() {
        try {
            super.onStart();
            // After startup the style is reset to the default theme. Any exception from
            // super.onStart or setStyle is printed and swallowed rather than propagated.
            setStyle(STYLE_NORMAL, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    class MultiViewHolder extends RecyclerView.ViewHolder {
        TextView label;

        MultiViewHolder(View itemView) {
            super(itemView);
            label = itemView.findViewById(R.id.tv_label);
        }
    }

    class MultiAdapter extends RecyclerView.Adapter<MultiViewHolder> {

        @NonNull
        @Override
        public MultiViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rv_multi_label, parent, false);
            return new MultiViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull MultiViewHolder holder, int position) {
            // position indexes the shared items list directly, so it has to stay below
            // getItemCount.
            final LivingMultiLineBean bean = items.get(position);
            if (bean.isSelected()) {
                holder.label.setTextColor(getResources().getColor(huya.com.libcommon.R.color.common_text_color_purple));
            } else {
                holder.label.setTextColor(getResources().getColor(huya.com.libcommon.R.color.text_color_grey_to_white));
            }
            holder.label.setText(LivingUtils.getResolutionLabel(bean));
            holder.label.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The raw multi code is published under the living_show_multi_change key
                    // before tracking and dismissal, so listeners receive the choice even though
                    // the dialog then closes.
                    NiMoMessageBus.getInstance().getOrCreateObservable("living_show_multi_change", Integer.class).setValue(bean.getMultiCode());
                    // Maps the multi code to the tracked clarity type: 480P gives 0, 720P gives 1,
                    // 360P gives 2, 240P gives 3, 1080P gives 4 and auto gives 99. Any other code
                    // keeps -1. For example, tapping the 720P entry sends type "1" with the click
                    // event.
                    int clarity = -1;
                    if (bean.getMultiCode() == MultiCode.CODE_480P.getValue()) {
                        clarity = 0;
                    } else if (bean.getMultiCode() == MultiCode.CODE_720P.getValue()) {
                        clarity = 1;
                    } else if (bean.getMultiCode() == MultiCode.CODE_360P.getValue()) {
                        clarity = 2;
                    } else if (bean.getMultiCode() == MultiCode.CODE_240P.getValue()) {
                        clarity = 3;
                    } else if (bean.getMultiCode() == MultiCode.CODE_1080P.getValue()) {
                        clarity = 4;
                    } else if (bean.getMultiCode() == MultiCode.CODE_AUTO.getValue()) {
                        clarity = 99;
                    }
                    HashMap<String, String> eventValue = new HashMap<>();
                    eventValue.put("type", clarity + "");
                    DataTrackerManager.getInstance().track("audience/show/clarity/click", eventValue);

                    LivingShowMultiDialog.this.dismissAllowingStateLoss();
                }
            });
        }

        @Override
        public int getItemCount() {
            return items != null ? items.size() : 0;
        }
    }
}
