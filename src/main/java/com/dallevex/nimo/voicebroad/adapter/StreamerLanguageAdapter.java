/*
 * Shows WorldLangEntity languages in a RecyclerView and tracks one selected lcid. The matching row
 * gets the selected state and a distinct text color. The first selection comes from
 * LiveBroadcastProvider's broadcast lcid data. setItems can fall back to the first item when no
 * language is chosen yet. A row click updates the selection and rebinds all rows, then passes the
 * entity to the registered listener.
 */
package com.dallevex.nimo.voicebroad.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.LiveBroadcastProvider;
import com.dallevex.nimo.utils.ResourceUtils;
import com.calnorel.wup.nimo_buss.WorldLangEntity;

import com.dallevex.nimo.voicebroad.R;

import java.util.ArrayList;
import java.util.List;

public class StreamerLanguageAdapter extends RecyclerView.Adapter<StreamerLanguageAdapter.StreamerLanguageViewHolder> {

    /**
     * When true, setItems selects the first language if neither this adapter nor the broadcast
     * data has a selection, both shown as -1.
     */
    private boolean selectFirstByDefault;
    private Context context;
    /**
     * The lcid whose row is drawn as selected; -1 means nothing is selected, as setItems checks.
     */
    private long selectedLcid;
    private OnItemClickListener onItemClickListener;

    /**
     * Untyped list of WorldLangEntity items; onBindViewHolder casts each one, so any other element
     * type fails only when its row is bound.
     */
    private List items = new ArrayList<>();

    public StreamerLanguageAdapter(Context context, boolean selectFirstByDefault) {
        this.context = context;
        this.selectedLcid = LiveBroadcastProvider.INSTANCE.getBroadcastLcidData().getLcid();
        this.selectFirstByDefault = selectFirstByDefault;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull StreamerLanguageViewHolder streamerLanguageViewHolder, int position) {
        final WorldLangEntity entity = (WorldLangEntity) items.get(position);

        // Only an exact lcid match is highlighted; every other row is reset explicitly so a
        // recycled view does not keep an old highlight.
        if (entity.getLcid() == selectedLcid) {
            streamerLanguageViewHolder.container.setSelected(true);
            streamerLanguageViewHolder.textView.setTextColor(ResourceUtils.getColorOrDefault(streamerLanguageViewHolder.textView.getContext(), R.color.color_622DF7));
        } else {
            streamerLanguageViewHolder.container.setSelected(false);
            streamerLanguageViewHolder.textView.setTextColor(ResourceUtils.getColorOrDefault(streamerLanguageViewHolder.textView.getContext(), R.color.common_text_level1));
        }
        streamerLanguageViewHolder.textView.setText(entity.getValue());
        streamerLanguageViewHolder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selection changes before the listener runs, so the listener sees the adapter
                // already updated.
                setSelectedLcid(entity.lcid);
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(entity);
                }
            }
        });

    }

    @NonNull
    @Override
    public StreamerLanguageViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(context).inflate(com.dallevex.nimo.voicebroad.R.layout.streamer_language_item_layout, viewGroup, false);
        return new StreamerLanguageViewHolder(view);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    /**
     * 设置当前选中的语言
     */
    public void setSelectedLcid(long lcid) {
        // Rebinding every row redraws both the old and the new selected row.
        this.selectedLcid = lcid;
        notifyDataSetChanged();
    }

    /**
     * 设置数据
     */
    public void setItems(List list) {
        // Example: selectFirstByDefault is true, both lcids are -1 and the list is [A, B], so
        // selectedLcid becomes A's lcid; an empty list keeps -1.
        if (selectFirstByDefault && selectedLcid == -1
            && LiveBroadcastProvider.INSTANCE.getBroadcastLcidData().getLcid() == -1
            && list.size() > 0) {
            this.selectedLcid = ((WorldLangEntity) list.get(0)).lcid;
        }
        // The entries are copied into items, so later changes to the caller's list show only after
        // another setItems call.
        items.clear();
        items.addAll(list);


        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClick(WorldLangEntity item);
    }

    class StreamerLanguageViewHolder extends RecyclerView.ViewHolder {
        private TextView textView;
        private LinearLayout container;

        public StreamerLanguageViewHolder(@NonNull View itemView) {
            super(itemView);
            textView = itemView.findViewById(com.dallevex.nimo.voicebroad.R.id.streamer_language_item_text);
            // The container, not itemView, receives the selected state and the click listener in
            // onBindViewHolder.
            container = itemView.findViewById(com.dallevex.nimo.voicebroad.R.id.streamer_language_item_layout);
        }

    }
}
