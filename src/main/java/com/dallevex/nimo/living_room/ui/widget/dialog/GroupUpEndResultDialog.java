/*
 * Shows a lottery result dialog: prize records in a vertical RecyclerView and a confirm button
 * that closes the dialog. The record is passed to the constructor. createView then builds the
 * views, attaches the adapter, hands it the records and styles the button, in that order.
 */
package com.dallevex.nimo.living_room.ui.widget.dialog;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.commons.ui.dialog.base.BaseDialog;
import com.dallevex.nimo.commons.views.widget.CornersDrawable;
import com.dallevex.nimo.living_room.ui.widget.GroupUpRewardAdapter;
import com.calnorel.wup.nimobase.OpenLotteryPrizeRecord;
import com.calnorel.wup.nimobase.OpenLotteryRecordRsp;

import huya.com.libcommon.CommonApplication;
import huya.com.libcommon.R;

import java.util.ArrayList;

public class GroupUpEndResultDialog extends BaseDialog {
    private TextView confirmButton;
    private RecyclerView rewardRecyclerView;

    private OpenLotteryRecordRsp lotteryRecord;

    private GroupUpRewardAdapter rewardAdapter;

    /**
     * Touching outside the dialog does not close it. lotteryRecord must be non-null because
     * bindRewardList reads it without a check.
     */
    public GroupUpEndResultDialog(@NonNull Activity activity,  OpenLotteryRecordRsp lotteryRecord) {
        super(activity);
        this.lotteryRecord = lotteryRecord;
        setCanceledOnTouchOutsideChained(false);
    }


    private void dismissOnClick(View view) {
        this.dismiss();
    }


    private void bindRewardList() {
        // A null prize list leaves the adapter with no records.
        if (lotteryRecord.getVPrizeRecord() != null) {
            ArrayList<OpenLotteryPrizeRecord> records = lotteryRecord.getVPrizeRecord();
            rewardAdapter.setRecords(records);
        }
    }

    private void setupConfirmButton() {
        // The button background is a CornersDrawable built from the color_622DF7 colour and the
        // dp8 dimension. R here is the libcommon one, while the layout ids use the libpayment R
        // written out in full.
        confirmButton.setBackground(new CornersDrawable(getActivity().getResources().getColor(R.color.color_622DF7),
                CommonApplication.getContext().getResources().getDimension(R.dimen.dp8)));
        confirmButton.setOnClickListener(view -> dismissOnClick(view));
    }


    @Override
    protected View createView(Activity activity, LayoutInflater inflater) {
        View view = inflater.inflate(com.dallevex.nimo.libpayment.R.layout.layout_group_up_end_result, null);
        rewardRecyclerView = view.findViewById(com.dallevex.nimo.libpayment.R.id.reward_recyclerview);
        confirmButton = view.findViewById(com.dallevex.nimo.libpayment.R.id.confirm_button);
        rewardAdapter = new GroupUpRewardAdapter();
        rewardRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        rewardRecyclerView.setAdapter(rewardAdapter);
        // Must run after the adapter is attached, and setupConfirmButton after the button is
        // found, since each uses those fields.
        bindRewardList();
        setupConfirmButton();
        return view;
    }
}
