/*
 * Binds a list of GiftRecordItem entries to audio-room gift record rows, handing each item to
 * LivingAudioGiftRecordViewHolder.bind.
 */
package com.dallevex.nimo.living_room.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.libpayment.R;
import com.dallevex.nimo.living_room.ui.adapter.viewholder.LivingAudioGiftRecordViewHolder;
import com.dallevex.nimo.repository.living_room.bean.GiftRecordItem;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 直播间礼物广播版页面
 */
public class LivingAudioGiftRecordAdapter extends RecyclerView.Adapter<LivingAudioGiftRecordViewHolder> {

    private List<GiftRecordItem> records = new ArrayList<>();

    @NonNull
    @Override
    public LivingAudioGiftRecordViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        return new LivingAudioGiftRecordViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_gift_record_item_audio, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull LivingAudioGiftRecordViewHolder holder, int position) {
        // Guards against a null list, or one shorter than the position after setData replaced it,
        // by skipping the bind instead of throwing.
        if (records != null && records.size() > position) {
            holder.bind(records.get(position));
        }
    }

    @Override
    public int getItemCount() {
        if (records == null) {
            return 0;
        }
        return records.size();
    }

    /**
     * Replaces the list reference without calling any notify method, so the caller must trigger a
     * refresh for rows to change; passing null makes getItemCount return 0.
     */
    public void setData(List<GiftRecordItem> list) {
        records = list;
    }
}
