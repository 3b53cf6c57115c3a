/*
 * Shows swipeable push-message rows whose content is fixed by the layout. Binding only attaches
 * listeners. Tapping a row's content opens MsgListActivity. Tapping its delete button removes that
 * row from the adapter's list and redraws the whole list.
 */
package com.dallevex.nimogameassist.adapter.setting;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.ui.appsetting.MsgListActivity;
import com.dallevex.nimogameassist.view.swipeview.NimoSwipeDeleteLayout;
import com.dallevex.nimogameassist.view.swipeview.SwipeDataBean;

import java.util.ArrayList;
import java.util.List;

public class MsgCenterPushAdapter extends RecyclerView.Adapter {

    private List<SwipeDataBean> dataList = new ArrayList<>();

    private Context context;

    public MsgCenterPushAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((ItemViewHolder) holder, position);
    }

    /**
     * A null list is ignored and the current rows stay; otherwise the contents are replaced and
     * the list redraws.
     */
    public void setDataList(List<SwipeDataBean> data) {
        if (data != null) {
            this.dataList.clear();
            this.dataList.addAll(data);
            notifyDataSetChanged();
        }
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {

        private NimoSwipeDeleteLayout swipeLayout;
        private LinearLayout swipeContent;
        private TextView deleteButton;

        public ItemViewHolder(View itemView) {
            super(itemView);
            this.swipeLayout = (NimoSwipeDeleteLayout) itemView.findViewById(R.id.message_swipe_layout);
            this.swipeContent = (LinearLayout) itemView.findViewById(R.id.message_swipe_linear);
            this.deleteButton = (TextView) itemView.findViewById(R.id.push_message_center_delete);
        }

    }

    /**
     * Every row uses the same item layout, and viewType is not used.
     */
    public ItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.br_msg_center_push_item,parent,false);
        ItemViewHolder holder = new ItemViewHolder(view);
        return holder;
    }

    public void bindViewHolder(ItemViewHolder holder, int position) {
        setItemListeners(holder, position);
    }

    /**
     * Listeners are reattached on every bind, replacing those left from the row the holder showed
     * before.
     */
    private void setItemListeners(final ItemViewHolder holder, final int postion) {
        holder.swipeContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, MsgListActivity.class));
            }
        });

        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removal uses the holder's current adapter position; the full refresh rebinds the remaining rows
                // with updated positions.
                int current = holder.getAdapterPosition();
                // NO_POSITION means the holder is no longer tied to a row, for example on a second
                // tap while a removal is pending, and the tap then does nothing.
                if (current == RecyclerView.NO_POSITION) {
                    return;
                }
                dataList.remove(current);
                notifyDataSetChanged();
            }
        });

    }


    @Override
    public int getItemCount() {
        return dataList.size();
    }
}
