/*
 * Shows duration choices in a RecyclerView, one row per TimeDurationData with its time and unit
 * text, and highlights the row whose id matches selectedId. The id passed at construction sets the
 * first selection. A tap moves the selection to the tapped row, tells the optional IClickListener
 * and refreshes every row, so bindItem redraws the highlight. setItems replaces the data and
 * refreshes the whole list.
 */
package com.dallevex.nimogameassist.adapter.openlive;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.base.TimeDurationData;

import java.util.ArrayList;
import java.util.List;

public class TimeDurationAdapter extends RecyclerView.Adapter {

    private List<TimeDurationData> items = new ArrayList<>();
    /**
     * Compared with each item's id, not its position, so the highlight follows the item when the
     * list is replaced or reordered.
     */
    private int selectedId;
    private IClickListener clickListener;
    private Context context;


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItem((TimeDurationAdapter.ViewHolder) holder, position);
    }

    public interface IClickListener {
        void onItemClick(TimeDurationData data);
    }

    public TimeDurationAdapter(Context context, int selectedId) {
        this.context = context;
        this.selectedId = selectedId;
    }

    public void setItems(List<TimeDurationData> items) {
        // A null list is ignored and leaves the current rows and display unchanged.
        if (items == null) {
            return;
        }

        this.items.clear();
        this.items.addAll(items);

        notifyDataSetChanged();
    }


    public void setClickListener(IClickListener clickListener) {
        this.clickListener = clickListener;
    }


    public TimeDurationAdapter.ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.br_time_duration_item, parent, false);
        TimeDurationAdapter.ViewHolder holder = new TimeDurationAdapter.ViewHolder(view);
        return holder;
    }

    public void bindItem(TimeDurationAdapter.ViewHolder holder, int position) {
        TimeDurationData data = items.get(position);
        if (data != null) {
            holder.timeText.setText(data.getTimeText());
            holder.unitText.setText(data.getUnitText());
            // Both branches set the background, so a recycled row that was highlighted before
            // loses it when it shows another item.
            if (selectedId == data.getId()) {
                setHighlight(holder.layout, true);
            } else {
                setHighlight(holder.layout, false);
            }
            bindClickListener(holder, position);
        }
    }

    private void bindClickListener(TimeDurationAdapter.ViewHolder holder, int position) {
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stores the tapped item's id before calling the listener. The
                // notifyDataSetChanged call at the end rebinds all rows, and bindItem then clears
                // the previous highlight.
                selectedId = items.get(position).getId();
                setHighlight(holder.layout, true);

                if (clickListener != null) {
                    clickListener.onItemClick(items.get(position));
                }

                notifyDataSetChanged();


            }
        });
    }


    /**
     * Highlighting uses the br_time_duration_purple drawable, and removing it sets a transparent
     * color. A null view is skipped.
     */
    private void setHighlight(ViewGroup view, boolean isHighlight) {
        if (view != null) {
            if (isHighlight) {
                view.setBackground(context.getResources().getDrawable(R.drawable.br_time_duration_purple));
            } else {
                view.setBackgroundColor(context.getResources().getColor(R.color.br_transparent));

            }
        }
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout layout;
        private TextView timeText;
        private TextView unitText;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            layout = (LinearLayout) itemView.findViewById(R.id.time_duration_layout);
            timeText = (TextView) itemView.findViewById(R.id.time_duration_time_text);
            unitText = (TextView) itemView.findViewById(R.id.time_duration_unit_text);

        }
    }
}
