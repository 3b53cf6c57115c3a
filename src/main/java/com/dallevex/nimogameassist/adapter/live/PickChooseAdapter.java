/*
 * Shows pick options in a RecyclerView and highlights the row whose id matches selectedId. The
 * dialog passes rows and the current choice in through updateItems. A tap stores the tapped id,
 * reports the row to the listener and rebinds every row, so only the matching row stays
 * highlighted. The selection is kept as an id rather than a position, so it still applies after
 * the list is reloaded.
 */
package com.dallevex.nimogameassist.adapter.live;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.core.App;
import com.dallevex.nimogameassist.dialog.PickChooseDialog;
import com.dallevex.nimogameassist.live.pick.PickJsDataItem;

import java.util.ArrayList;
import java.util.List;

public class PickChooseAdapter extends RecyclerView.Adapter<PickChooseAdapter.PickViewHolder> {
    private List<PickJsDataItem> items = new ArrayList<>();

    private PickChooseDialog.IPickItemListener pickItemListener;
    /**
     * Id of the highlighted option. An empty or null value highlights nothing, because
     * onBindViewHolder checks TextUtils.isEmpty before comparing.
     */
    private String selectedId = "";

    public PickChooseAdapter(String selectedId) {
        this.selectedId = selectedId;
    }

    /**
     * The new selectedId is stored even when items is null. In that case nothing is rebound, so
     * the new choice only shows after the next refresh or click.
     */
    public void updateItems(List<PickJsDataItem> items, String selectedId) {
        this.selectedId = selectedId;
        if (items != null) {
            this.items.clear();
            this.items.addAll(items);
            notifyDataSetChanged();
        }
    }

    public void setPickItemListener(PickChooseDialog.IPickItemListener pickItemListener) {
        this.pickItemListener = pickItemListener;
    }

    @Override
    public PickViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.br_pick_choose_item, parent, false);
        PickViewHolder holder = new PickViewHolder(itemView);
        return holder;
    }

    @Override
    public void onBindViewHolder(PickViewHolder holder, int position) {
        if (items != null) {
            PickJsDataItem item = items.get(position);
            if (item == null) {
                return;
            }
            // Both branches set the background explicitly because the holder may be reused from a
            // row that was highlighted before.
            if (!TextUtils.isEmpty(selectedId) && selectedId.equals(item.getId())) {
                setSelectedBackground(holder.itemLayout, true);
            } else {
                setSelectedBackground(holder.itemLayout, false);
            }

            holder.contentText.setText(item.getContent());
            setItemClickListener(holder, position, item);
        }

    }

    private void setItemClickListener(PickViewHolder holder, int position, PickJsDataItem item) {
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id is stored before notifyDataSetChanged, so the rebind highlights this row
                // and clears the one chosen earlier. The background is also set right away, so the
                // tapped row changes without waiting for the rebind.
                selectedId = item.getId();
                setSelectedBackground(holder.itemLayout, true);
                if (pickItemListener != null) {
                    pickItemListener.onItemPicked(position, item);
                }
                notifyDataSetChanged();
            }
        });
    }

    /**
     * Selected rows get the purple drawable and all others a transparent color. A null group is
     * ignored.
     */
    private void setSelectedBackground(ViewGroup group, boolean isSelected) {
        if (group == null) {
            return;
        }
        if (isSelected) {
            group.setBackground(App.getInstance().getResources().getDrawable(R.drawable.br_time_duration_purple));
        } else {
            group.setBackgroundColor(App.getInstance().getResources().getColor(R.color.br_transparent));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class PickViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout itemLayout;
        private TextView durationUnitText;
        private TextView contentText;

        public PickViewHolder(View itemView) {
            super(itemView);
            itemLayout = itemView.findViewById(R.id.item_layout);
            contentText = itemView.findViewById(R.id.content_text);
            durationUnitText = itemView.findViewById(R.id.time_duration_unit_text);
        }
    }
}
