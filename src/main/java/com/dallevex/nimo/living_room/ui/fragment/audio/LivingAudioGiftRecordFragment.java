/*
 * Dialog that lists gift records from the shared `GiftRecordManager` along with their total price,
 * and switches between the list and an empty message. `onViewCreated` pulls the current records
 * and total, then registers this dialog as a listener. The manager's callbacks then refresh single
 * rows or the whole list, and `onDestroyView` unregisters. Each callback returns early when the
 * fragment is detached or its views are not built. The close view dismisses the dialog.
 */
package com.dallevex.nimo.living_room.ui.fragment.audio;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.commons.base.BaseDialogFragment;
import com.dallevex.nimo.libpayment.R;
import com.dallevex.nimo.living_room.ui.adapter.LivingAudioGiftRecordAdapter;
import com.dallevex.nimo.livingroom.manager.gift.GiftRecordManager;

import java.util.List;

public class LivingAudioGiftRecordFragment extends BaseDialogFragment implements View.OnClickListener, GiftRecordManager.RecordDataChangeListener {

    private TextView emptyView;
    private TextView countView;
    private RecyclerView recyclerView;
    private View closeView;
    private LivingAudioGiftRecordAdapter adapter;

    public static LivingAudioGiftRecordFragment newInstance() {
        LivingAudioGiftRecordFragment giftRecordFragment = new LivingAudioGiftRecordFragment();
        return giftRecordFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies the full-screen input style with a normal dialog frame.
        setStyle(STYLE_NORMAL, R.style.LandInputFullScreen);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the root's layout params come from the dialog window,
        // not from `container`.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.i_gift_record_layout, null, false);
        emptyView = (TextView) view.findViewById(R.id.tv_empty);
        countView = (TextView) view.findViewById(R.id.tv_total_count);
        recyclerView = (RecyclerView) view.findViewById(R.id.rlv_record);
        closeView = view.findViewById(R.id.iv_audio_close_gift);

        adapter = new LivingAudioGiftRecordAdapter();
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        closeView.setOnClickListener(this);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter gets the manager's list as-is. A null or empty result shows the empty
        // message instead of the list.
        List recordList = GiftRecordManager.getInstance().getRecords();
        adapter.setData(recordList);
        adapter.notifyDataSetChanged();
        if (recordList != null && recordList.size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }
        countView.setText(String.valueOf(GiftRecordManager.getInstance().getTotalPrice()));
        // Registered only after the views and first data exist, so callbacks never find null
        // views; `onDestroyView` removes it.
        GiftRecordManager.getInstance().addListener(this);
    }

    private void notifyEmpty(int itemCount) {
        if (itemCount > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onRecordsCleared() {
        // Callbacks can arrive after detach while still registered, so they do nothing unless the
        // fragment is added.
        if (!isAdded()) {
            return;
        }
        if (adapter == null) {
            return;
        }
        adapter.notifyDataSetChanged();
        notifyEmpty(adapter.getItemCount());
    }

    @Override
    public void onRecordAdded() {
        if (!isAdded()) {
            return;
        }
        if (adapter == null) {
            return;
        }
        // The newest record is taken to be the last row: with 5 items, position 4 is reported
        // inserted. With 0 items nothing is inserted and the empty message shows.
        int count = adapter.getItemCount();
        if (count > 0) {
            adapter.notifyItemInserted(count - 1);
        }
        notifyEmpty(count);
    }

    @Override
    public void onRecordUpdated(int index) {
        if (!isAdded()) {
            return;
        }
        if (adapter == null) {
            return;
        }
        // An index outside 0..count-1, such as -1 or a stale index after clearing, is ignored.
        if (index >= 0 && index < adapter.getItemCount()) {
            adapter.notifyItemChanged(index);
        }
    }

    @Override
    public void onTotalChanged(long totalPrice) {

        if (!isAdded()) {
            return;
        }
        // Guards the window before `onCreateView` has assigned the count view.
        if (countView == null) {
            return;
        }
        countView.setText(String.valueOf(totalPrice));
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        GiftRecordManager.getInstance().removeListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dismisses only when the activity can still show dialogs. Allowing state loss avoids a
        // throw after the activity state has been saved.
        if (v == closeView && canShowDialog(getActivity())) {
            dismissAllowingStateLoss();
        }
    }

}
