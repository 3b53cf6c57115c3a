/*
 * Shows share targets as icon-only items and reports the tapped ItemData to a
 * ShareItemClickListener. The listener is fixed at construction and handed to each holder when it
 * is created, so there is no way to set it later. The items list is kept as the caller's
 * reference. SpacesItemDecoration is a separate helper that adds the same horizontal spacing on
 * both sides of every item.
 */
package com.dallevex.nimogameassist.adapter.dialog;

import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.bean.share.ShareItemType;

import java.util.List;

public class ShareItemAdapter extends RecyclerView.Adapter {
    private List<ItemData> items;
    private Context context;
    private ShareItemClickListener clickListener;

    public ShareItemAdapter(Context context, List<ItemData> items) {
        // Leaves the listener null, so taps do nothing.
        this(context, items, null);
    }

    public ShareItemAdapter(Context context, List<ItemData> items, ShareItemClickListener listener) {
        this.context = context;
        this.items = items;
        this.clickListener = listener;
    }

    /**
     * Only iconRes is shown by this adapter; type and text travel with the item to the click
     * listener.
     */
    public static class ItemData {
        ShareItemType type;
        int iconRes;
        String text;
        public ItemData(ShareItemType type, int iccon, String text) {
            this.type = type;
            this.iconRes = iccon;
            this.text = text;
        }

        public ShareItemType getType() {
            return type;
        }
    }

    /**
     * Each item gets the spacing on its left and right, so the gap between two neighbours is twice
     * the value; a spacing of 8 gives 16 between items and 8 at each end.
     */
    public static class SpacesItemDecoration extends RecyclerView.ItemDecoration {
        private int spacing;

        public SpacesItemDecoration(int space) {
            this.spacing = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.left = spacing;
            outRect.right = spacing;
        }
    }

    public interface ShareItemClickListener {
        void onItemClick(ItemData item);
    }


    class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        private ImageView icon;
        /**
         * The adapter's listener as it was when this holder was created.
         */
        private ShareItemClickListener clickListener;
        private ItemData data;

        public ItemViewHolder(View itemView, ShareItemClickListener clickListener) {
            super(itemView);
            itemView.setOnClickListener(this);
            this.clickListener = clickListener;
            icon = itemView.findViewById(R.id.share_choise_item_icon);
        }

        public void bind(ItemData data) {
            this.data = data;
            // A null item or an iconRes of 0 clears the image, so a recycled row does not keep the
            // previous icon.
            if (data != null && data.iconRes != 0) {
                icon.setImageResource(data.iconRes);
            } else {
                icon.setImageDrawable(null);
            }

        }

        @Override
        public void onClick(View view) {
            if (clickListener != null && data != null) {
                clickListener.onItemClick(data);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null root, so the width and height declared on the layout's root are not
        // applied; the layout manager gives the row default parameters when it is added.
        View view = LayoutInflater.from(context).inflate(R.layout.br_live_finish_share_item, null);
        return new ItemViewHolder(view, this.clickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemData data = items.get(position);
        // Null entries clear the holder.
        if (holder instanceof ItemViewHolder) {
            ((ItemViewHolder) holder).bind(data);
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero items.
        return items != null ? items.size() : 0;
    }
}
