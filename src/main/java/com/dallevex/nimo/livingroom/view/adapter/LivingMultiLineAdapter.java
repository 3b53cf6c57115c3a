/*
 * Backs a RecyclerView list of selectable stream lines built from LivingMultiLineBean entries.
 * Callers fill it with replaceItems or appendItems, and each bean's layout type becomes the view
 * type. The RecyclerView callbacks delegate to createItemViewHolder and bindItemViewHolder. Type 1
 * inflates a title row whose heading is hidden when titleMode is 0, and every other type inflates
 * a line row. Tapping a bound line row at any position except 0 logs an "adjust_definition" event
 * with the line name and fromSource, then passes the position to the click listener.
 */
package com.dallevex.nimo.livingroom.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dallevex.nimo.R;
import com.dallevex.nimo.livingroom.serviceapi.response.LivingMultiLineBean;
import com.dallevex.nimo.livingroom.utils.LivingUtils;
import com.dallevex.nimo.livingroom.view.adapter.viewhodler.LivingMultiLineItemViewHolder;
import com.dallevex.nimo.livingroom.view.adapter.viewhodler.LivingMultiLineTitleViewHolder;

import huya.com.libcommon.datastats.DataTrackerManager;
import com.dallevex.nimo.commons.views.base.AbsViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <p>
 * 多线路列表Adapter
 * </p>
 */
public class LivingMultiLineAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<LivingMultiLineBean> beans;
    private MultiLineOnItemClickListener listener;

    /**
     * A value of 0 hides the heading view inside title rows. It is read only when a title holder
     * is created, so set it before the list inflates rows.
     */
    private int titleMode;

    /**
     * Sent as the "from" value of the tracking event on each line tap.
     */
    private String fromSource;

    public LivingMultiLineAdapter(Context _context) {
        context = _context;
        beans = new ArrayList<>();
    }

    public void setFromSource(String fromSource) {
        this.fromSource = fromSource;
    }

    public void setTitleMode(int mode) {
        this.titleMode = mode;
    }

    public AbsViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        AbsViewHolder viewHolder;
        switch (viewType) {
            case 1:
                View titleView = LayoutInflater.from(context).inflate(R.layout.living_room_multiline_title, parent, false);
                if (titleMode == 0) {
                    View title = titleView.findViewById(R.id.living_multiline_title);
                    if (title != null) {
                        title.setVisibility(View.GONE);
                    }
                }
                viewHolder = new LivingMultiLineTitleViewHolder(titleView);
                break;
            default:
                View itemView = LayoutInflater.from(context).inflate(R.layout.living_room_multiline_item, parent, false);
                viewHolder = new LivingMultiLineItemViewHolder(itemView);
                break;
        }
        return viewHolder;
    }

    /**
     * Only beans with layout type 2 are bound. The cast below requires the holder to be a
     * LivingMultiLineItemViewHolder, which createItemViewHolder returns for every view type except
     * 1.
     */
    public void bindItemViewHolder(AbsViewHolder holder, int position) {
        if (holder == null) {
            return;
        }
        LivingMultiLineBean bean = beans.get(position);
        if (bean.getLayoutType() == 2) {
            LivingMultiLineItemViewHolder moreItemHolder = (LivingMultiLineItemViewHolder) holder;
            final String code = LivingUtils.getMultiLineName(bean.getMultiCode());
            moreItemHolder.lineNameView.setText(code);
            moreItemHolder.lineNameView.setSelected(bean.isSelected());
            moreItemHolder.lineNameView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps need a listener and are ignored at position 0. The displayed line name
                    // is the one logged as "result".
                    if (listener != null && position != 0) {
                        Map<String, String> params = new HashMap<>();
                        params.put("result", code);
                        params.put("from", fromSource);
                        DataTrackerManager.getInstance().onEvent("adjust_definition", params);

                        listener.onItemClick(position);
                    }
                }
            });
        }
    }


    /**
     * Clearing first makes appendItems see a start position of 0, so a replace always ends in a
     * full notifyDataSetChanged.
     */
    public void replaceItems(List<LivingMultiLineBean> tLineBeans) {
        beans.clear();
        appendItems(tLineBeans);
    }

    /**
     * Inserts are announced as a range only when rows already existed and new ones arrived. For
     * example, 3 existing rows plus 2 new ones call notifyItemRangeInserted(3, 2), while an empty
     * adapter or an empty input list falls back to a full refresh.
     */
    public void appendItems(List<LivingMultiLineBean> _multiLineBeans) {
        int startPosition = beans.size();
        int count = _multiLineBeans.size();
        beans.addAll(_multiLineBeans);
        if (startPosition > 0 && count > 0) {
            notifyItemRangeInserted(startPosition, count);
        } else {
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The bean's layout type doubles as the view type passed to createItemViewHolder.
        return beans.get(position).getLayoutType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemViewHolder((AbsViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    public void setOnItemClickListener(MultiLineOnItemClickListener _listener) {
        listener = _listener;
    }

    public interface MultiLineOnItemClickListener {
        void onItemClick(int index);
    }
}
