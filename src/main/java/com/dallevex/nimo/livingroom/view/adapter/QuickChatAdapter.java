/*
 * Adapter that shows a list of strings, one per row, each row inflated from the quick chat layout
 * and holding a single TextView. Row text comes from the base class's items list. A tap forwards
 * the row's string and position to the base class's item click listener when one is set. Calling
 * setItemBackgroundRes with a positive resource gives rows bound afterwards a fixed text colour,
 * that background, an end margin and padding.
 */
package com.dallevex.nimo.livingroom.view.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dallevex.nimo.R;
import com.dallevex.nimo.usersystem.adapter.base.BaseRcvAdapter;

import huya.com.libcommon.utils.ResourceUtils;

import org.jetbrains.annotations.NotNull;

public class QuickChatAdapter extends BaseRcvAdapter {

    /**
     * Used to inflate rows and to resolve the dimension resources in bindChatItem.
     */
    private Context context;
    private int itemBackgroundRes = 0;


    public QuickChatAdapter(Context context){
        this.context = context;
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
        bindChatItem((QuickChatViewHolder) holder, position);
    }

    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createChatViewHolder(parent, viewType);
    }

    @NotNull
    public QuickChatViewHolder createChatViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.living_item_quick_chat, null);
        return new QuickChatViewHolder(itemView);
    }

    public void bindChatItem(@NotNull QuickChatViewHolder vh, final int position) {
        final String text = items.get(position);
        vh.text.setText(text);
        // Zero, the default, or any non-positive value leaves the layout's own styling untouched.
        if(itemBackgroundRes > 0){
            vh.text.setTextColor(ResourceUtils.getColor(R.color.color_b4b4b4));
            // The margin step that follows casts the TextView's layout params, so the TextView's
            // parent in the row layout must be a FrameLayout; any other parent type throws
            // ClassCastException.
            vh.text.setBackgroundResource(itemBackgroundRes);
            ((FrameLayout.LayoutParams)vh.text.getLayoutParams()).setMarginEnd((int)ResourceUtils.getDimen(context, R.dimen.dp10));
            vh.text.setPadding((int)ResourceUtils.getDimen(context, R.dimen.dp12),(int)ResourceUtils.getDimen(context, R.dimen.dp5),(int)ResourceUtils.getDimen(context, R.dimen.dp12),(int)ResourceUtils.getDimen(context, R.dimen.dp5));
        }

        // A fresh listener is set on every bind, replacing the one from the view's previous
        // position, so the captured text and position match the row now shown.
        vh.itemView.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view) {
                if(itemClickListener != null){
                    itemClickListener.onItemClick(view, text, position);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return items != null ? items.size() : 0;
    }


    /**
     * Only affects rows bound after the call; no refresh is triggered here, so visible rows keep
     * their look until they are bound again.
     */
    public void setItemBackgroundRes(int res) {
        itemBackgroundRes = res;
    }

    static class QuickChatViewHolder extends RecyclerView.ViewHolder {

        TextView text;

        public QuickChatViewHolder(@NonNull View itemView) {
            super(itemView);
            text = (TextView) itemView.findViewById(R.id.tv_quick_chat);
        }
    }
}
