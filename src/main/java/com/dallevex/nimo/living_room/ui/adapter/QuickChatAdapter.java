/*
 * Shows quick-chat phrases as clickable text items, using dataList and itemClickListener from
 * BaseRcvAdapter. Paddings are resolved once in the constructor. A positive background resource
 * switches each item to a styled look with a gray color, the background, an end margin and those
 * paddings. A tap passes the view, phrase and bind-time position to the listener.
 */
package com.dallevex.nimo.living_room.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.commons.views.base.BaseRcvAdapter;
import com.dallevex.nimo.utils.ResourceUtils;

import huya.com.libcommon.R;

public class QuickChatAdapter extends BaseRcvAdapter<String,QuickChatAdapter.QuickChatViewHolder> {
    /**
     * 0 keeps the layout's default look. Any positive resource id turns on the styled look when
     * rows are bound.
     */
    private int backgroundRes = 0;
    private Context context;
    private final int horizontalPadding;
    private final int topPadding;
    private final int bottomPadding;

    static class QuickChatViewHolder extends RecyclerView.ViewHolder {
        TextView textView;

        public QuickChatViewHolder(View view) {
            super(view);
            this.textView = (TextView) view.findViewById(R.id.text_view);
        }
    }

    public QuickChatAdapter(Context context) {
        this.context = context;
        // Each dimension is cast to int, dropping any fractional pixel.
        this.horizontalPadding = (int) ResourceUtils.getDimension2(context, R.dimen.dp12);
        this.topPadding = (int) ResourceUtils.getDimension2(this.context, R.dimen.dp5);
        this.bottomPadding = (int) ResourceUtils.getDimension2(this.context, R.dimen.dp6);
    }

    @Override
    public int getItemCount() {
        return this.dataList != null ? this.dataList.size() : 0;
    }

    @Override
    public void onBindViewHolder(QuickChatViewHolder holder, final int position) {
        final String text = (String) this.dataList.get(position);
        holder.textView.setText(text);
        // Styling is applied only when the value is positive, and the other case does not undo it.
        // The layout params are cast to FrameLayout.LayoutParams, so the text view's parent in the
        // item layout must be a FrameLayout.
        if (this.backgroundRes > 0) {
            holder.textView.setTextColor(ResourceUtils.getColor2(R.color.color_b4b4b4));
            holder.textView.setBackgroundResource(this.backgroundRes);
            ((FrameLayout.LayoutParams) holder.textView.getLayoutParams()).setMarginEnd((int) ResourceUtils.getDimension2(this.context,R.dimen.dp10));
            holder.textView.setPadding(this.horizontalPadding, this.topPadding, this.horizontalPadding, this.bottomPadding);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    // The listener receives the tapped item view, the phrase and the position
                    // captured at bind time.
                    itemClickListener.onItemClick(v, text, position);
                }
            }
        });
    }

    @Override
    public QuickChatViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null root means the item root's XML layout_* attributes are not
        // applied.
        return new QuickChatViewHolder(LayoutInflater.from(this.context).inflate(R.layout.layout_chat_tab_quick_chat_item, null));
    }

    /**
     * Does not trigger a refresh, so rows already bound keep their look until they are rebound.
     */
    public void setBackgroundRes(int backgroundRes) {
        this.backgroundRes = backgroundRes;
    }
}
