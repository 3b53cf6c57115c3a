/*
 * Shows resolution choices as a list or grid of VideoItemView entries and tracks which one is
 * selected. Binding records the entry whose selected flag is set and tags each resolution text
 * with its entry. A tap on that text compares the tapped entry's resolution with the recorded one,
 * ignoring case, and moves the selection when they differ. It then passes the view to the
 * registered listener, which can read the entry back from the tag.
 */
package com.dallevex.nimo.demand.activity.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.commons.views.base.AbsViewHolder;
import com.dallevex.nimo.libpayment.R;
import com.calnorel.wup.nimo_buss.VideoItemView;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("JceGetterSetter")
public class DemandDefinitionAdapter extends RecyclerView.Adapter<AbsViewHolder> implements View.OnClickListener {

    /**
     * Fixed at construction, this picks the grid or list layout for every row; the viewType from
     * getItemViewType is not consulted in onCreateViewHolder.
     */
    private boolean gridLayout;

    /**
     * A raw list whose elements are cast to VideoItemView on bind and in getItemViewType, so
     * elements of any other type throw ClassCastException.
     */
    private List dataList = new ArrayList();

    private DemandDefinitionItemClickListener clickListener;

    /**
     * Holds the last entry seen as selected, whether from binding or from a tap; onClick compares
     * against it and clears its flag when another resolution is chosen.
     */
    private VideoItemView selectedView;

    public DemandDefinitionAdapter(boolean gridLayout) {
        this.gridLayout = gridLayout;
    }

    /**
     * Returns the backing list itself, so edits made through it are not announced to the
     * RecyclerView.
     */
    public List getDataList() {
        return dataList;
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        VideoItemView videoItemView = (VideoItemView) dataList.get(position);
        return videoItemView.getViewType();
    }

    /**
     * Appending new items to a non-empty list announces only the inserted range: 3 existing plus 2
     * new gives notifyItemRangeInserted(3, 2). An empty starting list or an empty newList falls
     * back to a full refresh.
     */
    public void appendData(List newList) {

        int start = dataList.size();
        int appendItemCount = newList.size();

        dataList.addAll(newList);

        if (start > 0 && appendItemCount > 0) {
            notifyItemRangeInserted(start, appendItemCount);
        } else {
            notifyDataSetChanged();
        }
    }

    @Override
    public void onBindViewHolder(AbsViewHolder holder, int position) {
        DemandDefinitionItemViewHolder viewHolder = (DemandDefinitionItemViewHolder) holder;
        VideoItemView videoItemView = (VideoItemView) dataList.get(position);
        boolean selected = videoItemView.isSelected();
        String resolution = videoItemView.getResolution();
        viewHolder.resolutionText.setSelected(selected);

        // Unselected rows leave selectedView alone, so it keeps the last selected entry that was
        // bound.
        if (selected){
            selectedView = videoItemView;
        }

        viewHolder.resolutionText.setText(resolution);
        viewHolder.resolutionText.setOnClickListener(this);

        viewHolder.resolutionText.setTag(videoItemView);

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.resolution_text){

            if (v.getTag() instanceof VideoItemView){
                VideoItemView videoItemView = (VideoItemView)v.getTag();
                if (selectedView != null){
                    // If the resolution is the current one, the selection stays and no switch is
                    // flagged; otherwise the flags are swapped and the new entry is recorded.
                    if (videoItemView.getResolution().equalsIgnoreCase(selectedView.getResolution())){
                        videoItemView.setShouldChangeDefinition(false);
                    }else{
                        selectedView.setSelected(false);
                        videoItemView.setShouldChangeDefinition(true);
                        selectedView = videoItemView;
                        videoItemView.setSelected(true);
                    }
                }
            }

            if (clickListener != null) {
                clickListener.onItemClick(v);
            }
        }
    }

    @Override
    public AbsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layoutId = gridLayout ? R.layout.layout_demand_definition_item_grid : R.layout.layout_demand_definition_item_list;
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        return new DemandDefinitionItemViewHolder(view);
    }

    public void setItemClickListener(DemandDefinitionItemClickListener listener) {
        clickListener = listener;
    }

    public interface DemandDefinitionItemClickListener {
        void onItemClick(View view);
    }

    /**
     * The list is emptied first, so appendData always takes its full-refresh branch here.
     */
    public void setData(List newList) {
        dataList.clear();
        appendData(newList);
    }

    class DemandDefinitionItemViewHolder extends AbsViewHolder {
        TextView resolutionText;

        private DemandDefinitionItemViewHolder(View itemView) {
            super(itemView);
            resolutionText = itemView.findViewById(R.id.resolution_text);
        }
    }
}
