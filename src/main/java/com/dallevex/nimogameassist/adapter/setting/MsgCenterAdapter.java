/*
 * Shows message conversations as swipeable rows with a title, preview text, time, icon, an
 * optional royal badge and an unread marker. Session ids -1 and 0 bind through bindSimpleItem,
 * which loads a local icon resource. All other ids bind through bindIconItem, which loads the
 * avatar URL and the royal badge. Tapping a row's content opens ChatDetailActivity for that
 * conversation and reports a statistics event. Tapping delete first notifies OnStateListener and
 * then removes the row. A key-to-drawable map holds drawables only weakly.
 */
package com.dallevex.nimogameassist.adapter.setting;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.bean.message.MsgConversationModel;
import com.dallevex.nimogameassist.core.util.statistics.StatisticsEvent;
import com.dallevex.nimogameassist.manager.DecorationManager;
import com.dallevex.nimogameassist.udb.udbsystem.UserMgr;
import com.dallevex.nimogameassist.ui.appsetting.ChatDetailActivity;
import com.dallevex.nimogameassist.utils.PicassoUtils;
import com.dallevex.nimogameassist.view.swipeview.NimoSwipeDeleteLayout;
import com.dallevex.nimogameassist.view.swipeview.SwipeDataBean;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Every ItemViewHolder receives this adapter as its click listener, so whole-row taps arrive at
 * onItemClick here rather than at the listener stored by setItemClickListener.
 */
public class MsgCenterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements OnItemMsgClickListener {

    private List<SwipeDataBean> dataList = new ArrayList<>();

    private Context context;

    /**
     * Values are weak references, so a drawable can be garbage-collected once nothing else refers
     * to it, and a lookup then returns null.
     */
    private Map<String, WeakReference<Drawable>> drawableCache = new HashMap<>();

    public static final int TYPE_NONE = -1;
    public static final int TYPE_DEFAULT = 0;
    public static final int TYPE_ONE = 1;
    public static final int TYPE_TWO = 2;
    public static final int TYPE_THREE = 3;

    private OnItemMsgClickListener itemClickListener;
    private OnStateListener stateListener;

    public MsgCenterAdapter(Context context) {
        this.context = context;
    }


    /**
     * Copies the entries into the adapter's own list, so the caller's list is not held.
     */
    public void setDataList(List<SwipeDataBean> dataList) {
        this.dataList.clear();
        this.dataList.addAll(dataList);
        notifyDataSetChanged();
    }

    public void setItemClickListener(OnItemMsgClickListener listener){
        this.itemClickListener = listener;
    }

    public void setStateListener(OnStateListener listener){
        this.stateListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.br_msg_center_push_item,parent,false);
        // Passes the adapter itself as the holder's row-click listener.
        ItemViewHolder holder = new ItemViewHolder(view, this);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            SwipeDataBean data = dataList.get(position);
            ItemViewHolder itemHolder = (ItemViewHolder) holder;
            // Session ids -1 and 0 set the title and use a local icon resource. Ids 1, 2 and 3 set
            // the title and use the remote icon. Any other id sets the title and uses
            // the remote icon.
            if (data.getSessionId() == -1L) {
                itemHolder.titleView.setText(data.getName());
                bindSimpleItem(itemHolder, data, position);
            } else if (data.getSessionId() == 0L) {
                itemHolder.titleView.setText(data.getName());
                bindSimpleItem(itemHolder, data, position);
            } else if (data.getSessionId() == 2L) {
                itemHolder.titleView.setText(data.getName());
                bindIconItem(itemHolder, data, position);
            } else if (data.getSessionId() == 3L || data.getSessionId() == 1L) {
                itemHolder.titleView.setText(data.getName());
                bindIconItem(itemHolder, data, position);
            } else {
                itemHolder.titleView.setText(data.getName());
                bindIconItem(itemHolder, data, position);
            }
        }
    }

    /**
     * Hides both unread markers and the royal badge first, so a recycled holder does not keep them
     * from the row it showed before.
     */
    private void bindSimpleItem(ItemViewHolder holder, SwipeDataBean data, int position) {
        holder.contentView.setText(data.getContent());
        holder.timeView.setText(data.getTimeText());
        holder.numPoint.setVisibility(View.GONE);
        holder.redPoint.setVisibility(View.GONE);
        holder.royalIcon.setVisibility(View.GONE);

        // With an icon resource of 0 the image view is left as it was.
        if (data.getIconRes() != 0) {
            PicassoUtils.loadImageResource(data.getIconRes(), holder.iconView,true);
        }

        // Remind type 0 shows the count badge, capped so that 150 shows "99+" and 7 shows "7".
        // Remind type 1 shows a plain red dot, and any other type shows neither marker.
        if (data.getNewMsgCount() > 0) {
            int largeNumberCount = data.getRemindType();
            if (largeNumberCount != 0) {
                if (largeNumberCount == 1) {
                    holder.redPoint.setVisibility(View.VISIBLE);
                }
            } else {
                holder.numPoint.setVisibility(View.VISIBLE);
                if (data.getNewMsgCount() > 99) {
                    holder.numPoint.setText("99+");
                } else {
                    holder.numPoint.setText(String.valueOf(data.getNewMsgCount()));
                }
            }
        }

        setItemListeners(holder, position);
    }

    /**
     * Unlike bindSimpleItem, the royal badge visibility is decided per row here rather than always
     * hidden.
     */
    private void bindIconItem(ItemViewHolder holder, SwipeDataBean data, int position) {
        holder.contentView.setText(data.getContent());
        holder.timeView.setText(data.getTimeText());
        holder.numPoint.setVisibility(View.GONE);
        holder.redPoint.setVisibility(View.GONE);

        // The loaded URL is stored as a tag keyed by the view's id, so rebinding a holder with the
        // same URL skips the reload. A null URL is still passed to the loader and clears the tag.
        if (data.getAvatarUrl() == null) {
            PicassoUtils.loadImage(data.getAvatarUrl(), holder.iconView,false);
            holder.iconView.setTag(holder.iconView.getId(), null);
        } else if (!data.getAvatarUrl().equals(holder.iconView.getTag(holder.iconView.getId()))) {
            PicassoUtils.loadImage(data.getAvatarUrl(), holder.iconView,false);
            holder.iconView.setTag(holder.iconView.getId(), data.getAvatarUrl());
        }

        if (data.getRoyalLevel() > 0) {
            // The lookup key joins 25018 with the royal level, so level 3 gives "25018_3".
            // Locale.US keeps the digits ASCII whatever the device locale.
            String mItemIconUrl = DecorationManager.getInstance().getIconUrl(String.format(Locale.US, "%d_%d", 25018, data.getRoyalLevel()));
            // A null or empty URL from the lookup hides the badge instead of loading it.
            if (!TextUtils.isEmpty(mItemIconUrl)) {
                holder.royalIcon.setVisibility(View.VISIBLE);
                PicassoUtils.loadImage(mItemIconUrl, holder.royalIcon,false);
            } else {
                holder.royalIcon.setVisibility(View.GONE);
            }
        } else {
            holder.royalIcon.setVisibility(View.GONE);
        }

        // Uses the same unread marker rules as bindSimpleItem.
        if (data.getNewMsgCount() > 0) {
            int largeNumberCount = data.getRemindType();
            if (largeNumberCount != 0) {
                if (largeNumberCount == 1) {
                    holder.redPoint.setVisibility(View.VISIBLE);
                }
            } else {
                holder.numPoint.setVisibility(View.VISIBLE);
                if (data.getNewMsgCount() > 99) {
                    holder.numPoint.setText("99+");
                } else {
                    holder.numPoint.setText(String.valueOf(data.getNewMsgCount()));
                }
            }
        }

        setItemListeners(holder, position);
    }

    private void bindPlaceholder(ItemViewHolder holder, int position) {

    }

    /**
     * The open listener uses the position from bind time. Delete reads the holder's current
     * adapter position, so a second tap before the refresh rebinds the rows removes nothing.
     */
    private void setItemListeners(final ItemViewHolder holder, final int position) {
        holder.swipeContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SwipeDataBean dataBean = dataList.get(position);
                //点击跳转
                MsgConversationModel model = new MsgConversationModel();
                // The model carries the row's session id and conversation id, and the activity
                // also receives the row's delete-message item id.
                model.setSessionId(dataBean.getSessionId());
                model.setId(dataBean.getConversationId());
                model.setISessionType(3);
                ChatDetailActivity.start(context,model, dataBean.getDeleteMsgItemId());

                StatisticsEvent.reportEventWithTypeAndPair(UserMgr.getInstance().getUdbUserId(),
                        "message_page_enter", "", "from", "messagelist");
            }
        });

        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The swipe layout is closed before the row is removed.
                holder.swipeLayout.close();
                int current = holder.getAdapterPosition();
                if (current == RecyclerView.NO_POSITION) {
                    return;
                }
                if (stateListener != null) {
                    // The listener runs before removal, while dataList.get(current) still returns
                    // the deleted entry.
                    stateListener.onItemDeleted(dataList.get(current), current);
                }
                dataList.remove(current);
                // A full refresh rebinds every remaining row, so the positions captured by their
                // open listeners match the shortened list.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onItemClick(View view, int position) {

    }

    /**
     * Registers itself as the click handler of the whole item view, separately from the content
     * and delete listeners set in setItemListeners.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        private NimoSwipeDeleteLayout swipeLayout;
        private LinearLayout swipeContent;
        private TextView titleView;
        private TextView contentView;
        private TextView timeView;
        private ImageView iconView;
        private TextView deleteButton;
        private ImageView royalIcon;
        private TextView numPoint;
        private ImageView redPoint;

        private OnItemMsgClickListener clickListener;
        public ItemViewHolder(View itemView,OnItemMsgClickListener clickListener) {
            super(itemView);
            itemView.setOnClickListener(this);

            this.swipeLayout = (NimoSwipeDeleteLayout) itemView.findViewById(R.id.message_swipe_layout);
            this.swipeContent = (LinearLayout)  itemView.findViewById(R.id.message_swipe_linear);
            this.titleView = (TextView) itemView.findViewById(R.id.msg_title);
            this.contentView = (TextView) itemView.findViewById(R.id.msg_content);
            this.timeView = (TextView) itemView.findViewById(R.id.msg_time_text);
            this.iconView = (ImageView) itemView.findViewById(R.id.msg_icon);
            this.deleteButton = (TextView) itemView.findViewById(R.id.push_message_center_delete);
            this.royalIcon = (ImageView) itemView.findViewById(R.id.msg_royal_icon);
            this.numPoint = (TextView) itemView.findViewById(R.id.msg_center_num_point);
            this.redPoint = (ImageView) itemView.findViewById(R.id.msg_center_red_point);

            this.clickListener = clickListener;
        }

        @Override
        public void onClick(View v) {
            Log.e("aa","---------------ItemViewHodler---------- onclicke");
            if(null != clickListener){
                // getLayoutPosition reports the position as currently laid out, which can differ
                // from the adapter position while an update is pending.
                clickListener.onItemClick(v,getLayoutPosition());
            }
        }
    }

    /**
     * Returns null for a null or empty key, for an unknown key, or when the weakly held drawable
     * has already been collected.
     */
    public Drawable getCachedDrawable(String key) {
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        WeakReference<Drawable> ref = drawableCache.get(key);
        if (ref != null) {
            return ref.get();
        }
        return null;
    }

    /**
     * Replaces any earlier entry under the same key, and the map keeps the reference object even
     * after its drawable is collected.
     */
    public void cacheDrawable(String key, Drawable drawable) {
        WeakReference<Drawable> ref = new WeakReference(drawable);
        drawableCache.put(key, ref);
    }

    /**
     * Receives the removed entry and the adapter position it had just before removal.
     */
    public interface OnStateListener {

        void onItemDeleted(SwipeDataBean data, int position);
    }

    /**
     * Returns the live list, and changes made through it show on screen only after a notify call.
     */
    public List<SwipeDataBean> getDataList() {
        return this.dataList;
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }
}
