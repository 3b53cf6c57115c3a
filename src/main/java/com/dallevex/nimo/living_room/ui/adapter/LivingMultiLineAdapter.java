/*
 * Shows a list of LivingMultiLineBean rows in a RecyclerView, each either a title row or a
 * selectable row whose text comes from LivingUtils.getResolutionLabel. The bean's layout type
 * decides both the view type and the holder: type 1 gets the title layout and every other type
 * gets the item layout, but onBindViewHolder fills in only rows of type 2. Callers load data
 * through replaceItems or appendItems, and should set the title mode, source and click listener
 * before rows are created or bound. A click on an item row sends a tracking event and then passes
 * its position to the listener.
 */
package com.dallevex.nimo.living_room.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.commons.views.base.AbsViewHolder;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.living_room.ui.adapter.viewholder.LivingMultiLineItemViewHolder;
import com.dallevex.nimo.living_room.ui.adapter.viewholder.LivingMultiLineTitleViewHolder;
import com.dallevex.nimo.livingroom.serviceapi.response.LivingMultiLineBean;
import com.dallevex.nimo.livingroom.utils.LivingUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LivingMultiLineAdapter extends RecyclerView.Adapter<AbsViewHolder> {
    private Context context;
    /**
     * Raw list of LivingMultiLineBean objects; every read casts to that type, so an element of any
     * other type throws ClassCastException at view-type lookup or bind.
     */
    private List items;
    /**
     * Sent as the "from" value of the tracking event on each item click; it stays null until
     * setFromSource is called.
     */
    private String fromSource;
    private MultiLineOnItemClickListener clickListener;
    /**
     * 0, the default, hides the view with id living_multiline_title in title rows; it is read only
     * when a title holder is created, so it must be set before the list is first laid out.
     */
    private int mTitleMode;

    public LivingMultiLineAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList();
    }

    public void setFromSource(String title) {
        fromSource = title;
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return ((LivingMultiLineBean) items.get(position)).getLayoutType();
    }

    public void appendItems(List items) {
        // Sizes are taken before addAll so the inserted range starts at the old end, e.g. 3
        // existing rows plus 2 new ones gives notifyItemRangeInserted(3, 2), covering positions 3
        // and 4.
        int oldsize = this.items.size();
        int newsize = items.size();
        this.items.addAll(items);
        if (oldsize > 0 && newsize > 0) {
            //局部刷新
            this.notifyItemRangeInserted(oldsize, newsize);
        } else {
            // Taken when the list was empty before or the new batch is empty, so a first load
            // redraws everything.
            this.notifyDataSetChanged();
        }
    }

    public void replaceItems(List items) {
        // After clear the old size is 0, so appendItems always ends in notifyDataSetChanged on
        // this path.
        this.items.clear();
        appendItems(items);
    }


    @Override
    public void onBindViewHolder(AbsViewHolder holder, int position) {
        if (null != holder) {
            LivingMultiLineBean bean = (LivingMultiLineBean) items.get(position);
            // Only layout type 2 is bound; title rows and rows of other types keep whatever their
            // inflated layout shows.
            if (bean.getLayoutType() == 2) {
                LivingMultiLineItemViewHolder itemViewHolder = (LivingMultiLineItemViewHolder) holder;
                String title = LivingUtils.getResolutionLabel(bean);
                itemViewHolder.contentText.setText(title);
                itemViewHolder.contentText.setSelected(bean.isSelected());
                itemViewHolder.contentText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Nothing is tracked or called back when no listener is set or for the row
                        // at position 0; the position used is the one captured when this row was
                        // bound.
                        if (null != clickListener && 0 != position) {
                            Map<String, String> map = new HashMap<>();
                            map.put("result", title);
                            map.put("from", fromSource);
                            DataTrackerManager.getInstance().track("adjust_definition", map);
                            clickListener.onItemClick(position);
                        }
                    }
                });
            }
        }
    }


    public void setClickListener(MultiLineOnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public AbsViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        // Any type other than 1 gets the item layout, which onBindViewHolder then casts to
        // LivingMultiLineItemViewHolder.
        if (type != 1) {
            View contentView = LayoutInflater.from(context).inflate(com.dallevex.nimo.R.layout.living_room_multiline_item, viewGroup, false);
            return new LivingMultiLineItemViewHolder(contentView);
        } else {
            View contentView = LayoutInflater.from(context).inflate(com.dallevex.nimo.R.layout.living_room_multiline_title, viewGroup, false);
            if (mTitleMode == 0) {
                // hide the close button of the title row
                View closeView = contentView.findViewById(R.id.living_multiline_title);
                if (closeView != null) {
                    closeView.setVisibility(View.GONE);
                }
            }
            return new LivingMultiLineTitleViewHolder(contentView);
        }
    }

    public interface MultiLineOnItemClickListener {
        void onItemClick(int position);
    }

    public void setTitleMode(int mode) {
        mTitleMode = mode;
    }
}
