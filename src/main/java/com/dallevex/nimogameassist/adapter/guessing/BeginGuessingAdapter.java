/*
 * Shows a list of guessing topics. Each row has a title, an "item1 vs item2" line, a seal-time
 * line and a selection marker. Edit, delete and row taps are forwarded to an
 * IGuessingTopicChangeListener, which makes the decisions. The adapter changes a row's selection
 * flag only when setItemClicked is called, and drops rows only through removeItem, which also
 * reports when the list becomes empty. RecyclerView drives the flow: onCreateViewHolder delegates
 * to inflateViewHolder and onBindViewHolder delegates to bindItem, and each bind overwrites the
 * shared currentItem and currentResult fields.
 */
package com.dallevex.nimogameassist.adapter.guessing;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.bean.guessing.GuessingBeginGuessingData;
import com.dallevex.nimogameassist.bean.guessing.TimeType;
import com.dallevex.nimogameassist.bean.response.guessing.GuessingTopicListResponse;
import com.dallevex.nimogameassist.core.util.SystemUtil;

import java.util.ArrayList;
import java.util.List;

public class BeginGuessingAdapter extends RecyclerView.Adapter{

    /**
     * Backing list owned by the adapter. setData replaces its contents and removeItem shrinks it,
     * but the element objects are shared with the caller, so a flag set by setItemClicked shows on
     * the next bind.
     */
    private List<GuessingBeginGuessingData> items;
    private Context context;
    /**
     * Scratch fields overwritten by every bindItem call. They hold the last bound row, not the
     * selected one.
     */
    private GuessingBeginGuessingData currentItem;
    private GuessingTopicListResponse.DataBean.ResultBean currentResult;
    /**
     * Receives edit, delete, tap and list-empty events. While it is null, clicks do nothing and an
     * emptied list goes unreported.
     */
    private IGuessingTopicChangeListener topicChangeListener;

    public BeginGuessingAdapter(Context context) {
        this.items = new ArrayList<>();
        this.context = context;
    }

    /**
     * A null list is ignored and the current rows stay. Otherwise the references are copied into
     * the adapter's own list and every row is rebound.
     */
    public void setData(List<GuessingBeginGuessingData> data){
        if(data != null){
            this.items.clear();
            this.items.addAll(data);
            this.notifyDataSetChanged();
        }
    }

    public void setTopicChangeListener(IGuessingTopicChangeListener topicChangeListener) {
        this.topicChangeListener = topicChangeListener;
    }

    public BeginGuessingViewHolder inflateViewHolder(ViewGroup parent, int position) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.br_guessing_backup_item, parent, false);
        return new BeginGuessingViewHolder(view);
    }

    /**
     * A row whose data or result bean is null has its text, background and click listeners
     * cleared before returning.
     */
    public void bindItem(BeginGuessingViewHolder holder, final int position) {

        currentItem = this.items.get(position);
        if(currentItem == null) {
            clearHolder(holder);
            return;
        }

        currentResult = currentItem.getResultBean();
        if (currentResult == null) {
            clearHolder(holder);
            return;
        }

        holder.titleText.setText(currentResult.getTitle());
        holder.vsText.setText(currentResult.getItem1() + " vs " + currentResult.getItem2());

        String time = context.getResources().getString(R.string.br_bet_manage_closed);
        // The closed-time template from resources is filled with the label TimeType gives for the
        // seal-after value.
        holder.timeText.setText(SystemUtil.formatString(time, new Object[]{TimeType.getTimeText(currentResult.getSealAfter())}));

        // Recycled holders keep the previous row's drawables, so both branches set both the marker
        // and the row background every time.
        updateSelectionBackground(holder, currentItem.isClick());

        // Listeners are rebound on each bind and capture this row's position and item. After
        // removeItem, the full rebind renews the captured positions.
        bindClickListeners(holder, position, currentItem);
    }

    private void updateSelectionBackground(BeginGuessingViewHolder holder, boolean isChoose){
        if(isChoose){
            holder.clickImage.setBackground(context.getResources().getDrawable(R.drawable.br_signup_agreenment_click));
            holder.layout.setBackground(context.getResources().getDrawable(R.drawable.br_white_corner_purple_border_bg));
        }else{
            holder.clickImage.setBackground(context.getResources().getDrawable(R.drawable.br_round_click_normal));
            holder.layout.setBackground(context.getResources().getDrawable(R.drawable.br_white_corner_bg));
        }
    }

    private void clearHolder(BeginGuessingViewHolder holder){
        holder.titleText.setText("");
        holder.vsText.setText("");
        holder.timeText.setText("");
        updateSelectionBackground(holder, false);
        holder.editButton.setOnClickListener(null);
        holder.deleteButton.setOnClickListener(null);
        holder.layout.setOnClickListener(null);
    }

    private void bindClickListeners(BeginGuessingViewHolder holder, final int position, final GuessingBeginGuessingData item){
        holder.editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (topicChangeListener != null) {
                    topicChangeListener.onEditTopic(position, item.getTopicId(), item);
                }
            }
        });
        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (topicChangeListener != null) {
                    topicChangeListener.onDeleteTopic(position, item.getTopicId(), item);
                }
            }
        });
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (topicChangeListener != null) {
                    // Asks for the opposite of the current flag, so an unselected row requests
                    // true. The flag itself is not changed here, only through setItemClicked.
                    topicChangeListener.onTopicClicked(position, !item.isClick(), item.getTopicId(), item);
                }
            }
        });
    }

    /**
     * Sets the given item's flag and rebinds the row at position, where bindItem chooses the
     * background from isClick. A null item is ignored.
     */
    public synchronized void setItemClicked(int position, boolean isClick, long topicId, GuessingBeginGuessingData currentItem) {
        if(currentItem == null){
            return;
        }

        currentItem.setClick(isClick);
        notifyItemChanged(position);
    }

    /**
     * Out-of-range positions are ignored. After the removal all rows are rebound, which also
     * refreshes the positions captured by click listeners. onTopicsEmpty fires only when this
     * removal leaves zero rows. Any exception is printed and logged rather than thrown.
     */
    public synchronized void removeItem(int position){
        try {
            if(position < 0 || position >= items.size()){
                return;
            }
            items.remove(position);
            this.notifyDataSetChanged();
            if (items.size() == 0 && topicChangeListener != null) {
                topicChangeListener.onTopicsEmpty();
            }
        }catch (Exception e){
            e.printStackTrace();
            LogUtils.b("devuser deleteItem e : " + e);
        }
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    /**
     * Every callback gets the position captured at bind time, the item's topic id and the item
     * itself.
     */
    public interface IGuessingTopicChangeListener {
        public void onEditTopic(int position, long topicId, GuessingBeginGuessingData guessingBeginGuessingData);
        public void onDeleteTopic(int position, long topicId, GuessingBeginGuessingData guessingBeginGuessingData);
        public void onTopicClicked(int position, boolean isClick, long topicId, GuessingBeginGuessingData guessingBeginGuessingData);
        void onTopicsEmpty();
    }

    /**
     * Holds the row's child views, which are looked up once per inflated layout.
     */
    public class BeginGuessingViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout layout;
        private TextView titleText;
        private TextView vsText;
        private TextView timeText;
        private TextView editButton;
        private TextView deleteButton;
        private ImageView clickImage;

        public BeginGuessingViewHolder(View itemView) {
            super(itemView);

            layout = (RelativeLayout) itemView.findViewById(R.id.guessing_backup_item_layout);
            titleText = (TextView) itemView.findViewById(R.id.guessing_backup_item_name);
            vsText = (TextView) itemView.findViewById(R.id.guessing_backup_vs);
            timeText = (TextView) itemView.findViewById(R.id.guessing_backup_item_time);
            editButton = (TextView) itemView.findViewById(R.id.guessing_backup_edit);
            deleteButton = (TextView) itemView.findViewById(R.id.guessing_backup_delete);
            clickImage = (ImageView) itemView.findViewById(R.id.guessing_backup_click);
        }
    }

    /**
     * Holders come only from onCreateViewHolder, so the cast holds.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder vh, int i) {
        BeginGuessingViewHolder holder = (BeginGuessingViewHolder) vh;
        bindItem(holder, i);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return inflateViewHolder(viewGroup, i);
    }
}
