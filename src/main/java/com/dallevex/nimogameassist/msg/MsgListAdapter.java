package com.dallevex.nimogameassist.msg;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a conversation's rows: the conversation gives each row's view type and the control that
 * makes its view holder.
 */
public class MsgListAdapter extends RecyclerView.Adapter<BaseMsgViewHodler> {

    private final IMsgConversation conversation;
    private final List<Object> items = new ArrayList<>();

    public MsgListAdapter(IMsgConversation conversation) {
        this.conversation = conversation;
        conversation.attachAdapter(this);
    }

    public void replaceItems(List<Object> newItems) {
        items.clear();
        if (newItems != null) {
            items.addAll(newItems);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return conversation.getViewType(items.get(position), position);
    }

    @NonNull
    @Override
    public BaseMsgViewHodler onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return conversation.getItemControl(viewType).createViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseMsgViewHodler holder, int position) {
        Object item = items.get(position);
        holder.setData(item);
        holder.bindData(item, position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
