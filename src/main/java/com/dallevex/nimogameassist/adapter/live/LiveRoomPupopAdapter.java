/*
 * Fills the list inside a live-room popup. Each row's view type comes from its item: type 2 uses a
 * lucky-draw layout with a countdown text, and every other type uses the plain layout. While
 * binding, the adapter keeps references to the countdown texts of certain item ids, so the owner
 * can update them directly. A tap on a row reports the item id, together with the popup window, to
 * the callback.
 */
package com.dallevex.nimogameassist.adapter.live;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.ui.liveroom.statue.LivePlayItemData;
import com.dallevex.nimogameassist.ui.liveroom.statue.LiveRoomPupopView;

import java.util.ArrayList;
import java.util.List;

public class LiveRoomPupopAdapter extends RecyclerView.Adapter {

    private List<LivePlayItemData> items = new ArrayList<>();
    private Context context;
    /**
     * Receives each row tap; may be null, in which case taps do nothing.
     */
    private LiveRoomPupopView.IOnItemClickCallback clickCallback;
    /**
     * Handed back to the callback with every tap, unchanged.
     */
    private PopupWindow popupWindow;


    /**
     * References taken from bound lucky-draw rows. They stay null until a row with a matching id
     * is bound.
     */
    private TextView luckTextSecondary;
    private TextView luckTextPrimary;

    public LiveRoomPupopAdapter(Context context, LiveRoomPupopView.IOnItemClickCallback callback, PopupWindow popupWindow) {
        this.context = context;
        this.clickCallback = callback;
        this.popupWindow = popupWindow;
    }

    /**
     * A null list is ignored and the current rows stay. Otherwise the rows are replaced and fully
     * refreshed.
     */
    public void updateItems(List<LivePlayItemData> datas) {
        if (datas == null) {
            return;
        }
        items.clear();
        items.addAll(datas);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Out-of-range positions fall back to the default type, which inflates the plain layout.
        if (items == null || position >= items.size()) {
            return super.getItemViewType(position);
        }
        LivePlayItemData item = items.get(position);
        return item.getItemType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    public BaseViewHolder createItemHolder(ViewGroup parent, int viewType) {
        // Only type 2 gets the lucky-draw layout with a countdown view; any other value gets the
        // plain one.
        if (viewType == 2) {
            //角标为幸运抽奖布局
            View view = LayoutInflater.from(context).inflate(R.layout.br_live_room_luck_pop, parent, false);
            return new LiveRoomLuckViewHolder(view);
        } else {
            //默认类型布局
            View view = LayoutInflater.from(context).inflate(R.layout.br_live_room_popup, parent, false);
            return new LiveRoomItemViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemHolder((BaseViewHolder) holder, position);
    }

    public void bindItemHolder(BaseViewHolder holder, int position) {
        // A null item at this position leaves the holder unbound and without a click listener.
        if (items == null || items.get(position) == null) {
            return;
        }
        LivePlayItemData item = items.get(position);
        if (holder instanceof LiveRoomItemViewHolder) {
            LiveRoomItemViewHolder itemHolder = (LiveRoomItemViewHolder) holder;
            itemHolder.image.setImageDrawable(item.getDrawable());
            itemHolder.text.setText(item.getTitle());
        } else if (holder instanceof LiveRoomLuckViewHolder) {
            int itemId = item.getItemId();
            LiveRoomLuckViewHolder luckViewHolder = (LiveRoomLuckViewHolder) holder;
            switch (itemId) {
                // Ids 116 and 16 share the primary countdown text, and 117 and 17 the secondary
                // one. Because holders are recycled, the stored TextView is the one from the
                // holder most recently bound to that id.
                case 116:
                case 16:
                    luckTextPrimary = luckViewHolder.countdownText;
                    break;
                case 117:
                case 17:
                    luckTextSecondary = luckViewHolder.countdownText;
                    break;
                default:
                    break;
            }
            luckViewHolder.image.setImageDrawable(item.getDrawable());
            luckViewHolder.text.setText(item.getTitle());
        }

        // Only holders whose layout has a red dot are touched. GONE rather than INVISIBLE lets a
        // hidden dot take no space.
        if (holder.redNumView != null) {
            if (items.get(position).isShowRed()) {
                holder.redNumView.setVisibility(View.VISIBLE);
            } else {
                holder.redNumView.setVisibility(View.GONE);
            }
        }
        bindClickListener(holder, position);
    }

    /**
     * Null until a row with id 17 or 117 has been bound.
     */
    public TextView getLuckTextSecondary() {
        return luckTextSecondary;
    }

    /**
     * Null until a row with id 16 or 116 has been bound.
     */
    public TextView getLuckTextPrimary() {
        return luckTextPrimary;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * Rows without a container view get no click handling.
     */
    private void bindClickListener(BaseViewHolder holder, final int position) {
        if (holder.layout == null) {
            return;
        }
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickCallback != null) {
                    // The position is fixed when the row is bound, while the item id is read from
                    // the current list at tap time.
                    clickCallback.onItemClick(items.get(position).getItemId(), popupWindow);
                }
            }
        });
    }

    /**
     * 基类
     */
    public class BaseViewHolder extends RecyclerView.ViewHolder {
        /**
         * Both views are filled in by the subclass constructors; the base class leaves them null.
         */
        protected RelativeLayout layout;
        protected ImageView redNumView;

        public BaseViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * 普通类型
     */
    public class LiveRoomItemViewHolder extends BaseViewHolder {
        private ImageView image;
        private TextView text;

        public LiveRoomItemViewHolder(View itemView) {
            super(itemView);
            // Both layouts use the same ids for the container, title, icon and red dot, so the
            // base-class fields work for either holder.
            layout = itemView.findViewById(R.id.live_room_pop_layout);
            text = itemView.findViewById(R.id.live_room_pop_text);
            image = itemView.findViewById(R.id.live_room_pop_img);
            redNumView = itemView.findViewById(R.id.live_room_pop_red_num);
        }
    }

    /**
     * 幸运抽奖类型
     */
    public class LiveRoomLuckViewHolder extends BaseViewHolder {
        private ImageView image;
        private TextView text;
        private TextView countdownText;

        public LiveRoomLuckViewHolder(View itemView) {
            super(itemView);
            layout = itemView.findViewById(R.id.live_room_pop_layout);
            text = itemView.findViewById(R.id.live_room_pop_text);
            image = itemView.findViewById(R.id.live_room_pop_img);
            // Only the lucky-draw layout has a countdown view; this reference is what
            // bindItemHolder hands out.
            countdownText = itemView.findViewById(R.id.live_room_pop_luckdraw_countdown_tv);
            redNumView = itemView.findViewById(R.id.live_room_pop_red_num);
        }
    }
}
