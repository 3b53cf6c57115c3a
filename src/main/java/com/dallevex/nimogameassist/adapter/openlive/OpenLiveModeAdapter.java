/*
 * Shows a row of beauty filter choices, each with a name and an icon, and highlights one as
 * selected. The selection starts from the filter passed to the constructor and is matched by name
 * as rows bind. A tap moves the highlight to the tapped row's title, records that filter and
 * passes the tap to the item click listener. The highlighted title view is held directly, so a tap
 * restyles only the old and new titles and does not redraw the list.
 */
package com.dallevex.nimogameassist.adapter.openlive;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.beauty.BeautySettingConfig;

import java.util.ArrayList;
import java.util.List;

public class OpenLiveModeAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Adapter-owned copy of the filters; setFilters replaces its contents and redraws.
     */
    private List<BeautySettingConfig.Filter> filters = new ArrayList<>();
    private IOnItemClickListener itemClickListener;
    /**
     * Filter whose name marks the highlighted row; while it is null, no row is highlighted on
     * bind.
     */
    private BeautySettingConfig.Filter selectedFilter = null;

    public interface IOnItemClickListener {
        void onItemClick(View view, int position, BeautySettingConfig.Filter filter);
    }

    public OpenLiveModeAdapter(Context context, BeautySettingConfig.Filter filter, IOnItemClickListener listener) {
        this.context = context;
        this.selectedFilter = filter;
        itemClickListener = listener;
    }

    /**
     * Copies filters1 into the adapter's own list; passing null throws.
     */
    public void setFilters(List<BeautySettingConfig.Filter> filters1) {
        filters.clear();
        filters.addAll(filters1);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createModeViewHolder(parent, viewType);
    }

    public OpenLiveModeViewHolder createModeViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.br_open_live_beauty_mode, parent, false);
        return new OpenLiveModeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindMode((OpenLiveModeViewHolder)holder, position);
    }

    /**
     * Sets the row's highlight first, then its text and icon, and installs a tap handler that
     * captures this row's holder and position.
     */
    public void bindMode(final OpenLiveModeViewHolder holder, final int position) {
        updateSelection(holder, position);
        holder.title.setText(filters.get(position).name);
        holder.icon.setImageResource(filters.get(position).icon);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the previous highlight before setting the new one, so at most one visible
                // title shows the selected colours.
                if(selectedView != null) {
                    setUnselectedStyle(selectedView);
                }
                selectedView = holder.title;
                setSelectedStyle(holder.title);
                selectedFilter = filters.get(position);

                if(itemClickListener != null) {
                    itemClickListener.onItemClick(v, position, filters.get(position));
                }

            }
        });
    }

    private boolean selectionPending = true;

    private void updateSelection(OpenLiveModeViewHolder holder, int position) {
        // Filters match by name, not identity, so an equal-named filter from another list still
        // selects the row. Every other row is reset explicitly because holders are recycled.
        if(selectedFilter != null && filters.get(position).name.equals(selectedFilter.name)) {
            selectionPending = false;

            setSelectedStyle(holder.title);
            // Keeping this title lets the next tap unhighlight it directly.
            selectedView = holder.title;

        } else {
            setUnselectedStyle(holder.title);
        }
    }

    private void setUnselectedStyle(TextView textView) {
        textView.setBackgroundColor(context.getResources().getColor(R.color.white));
        textView.setTextColor(Color.BLACK);
    }

    /**
     * Title view of the highlighted row; null until a row is matched on bind or tapped.
     */
    private TextView selectedView = null;
    private void setSelectedStyle(TextView textView) {
        textView.setBackgroundColor(context.getResources().getColor(R.color.br_6f00ed));
        textView.setTextColor(Color.WHITE);
    }

    @Override
    public int getItemCount() {
        return filters != null ? filters.size() : 0;
    }

    public class OpenLiveModeViewHolder extends RecyclerView.ViewHolder {
        private TextView title;
        private ImageView icon;

        public OpenLiveModeViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.open_live_beauty_mode);
            icon = (ImageView)itemView.findViewById(R.id.open_live_beauty_mode_icon);
        }
    }


}
