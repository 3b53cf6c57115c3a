/*
 * Shows launchable apps as icon-and-label rows and filters them by label text. allItems holds the
 * full set given to setItems, and filteredItems holds the rows on screen. The Filter from
 * getFilter builds a new list from a copy of allItems and swaps it into filteredItems when the
 * results are published. A row click reports the shown item, its position and the launchSource
 * given at construction to an ILaunchAppClick listener.
 */
package com.dallevex.nimogameassist.adapter.live;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.bean.live.LaunchAppDrawableData;

import java.util.ArrayList;
import java.util.List;

public class LaunchAppAdapter extends RecyclerView.Adapter<LaunchAppAdapter.LaunchAppViewHolder> implements  Filterable {
    /**
     * Full, unfiltered set. Only setItems changes it, and every filter pass starts from it.
     */
    private List<LaunchAppDrawableData> allItems = new ArrayList<>();

    /**
     * Rows on screen. The filter replaces this list as a whole, so after filtering it can be a
     * different list object from the one setItems filled.
     */
    private List<LaunchAppDrawableData> filteredItems = new ArrayList<>();

    private Context context;

    private ILaunchAppClick listener;

    private String launchSource;

    public interface ILaunchAppClick{
        void onAppClick(LaunchAppDrawableData data, int position, String launchSource);
    }

    public LaunchAppAdapter(Context context, String launchSource) {
        this.context = context;
        this.launchSource = launchSource;
    }

    /**
     * Resets both lists to the same entries, which drops any active filter until the filter runs
     * again. A null list is ignored.
     */
    public void setItems(List<LaunchAppDrawableData> launchAppDrawableData){
        if(launchAppDrawableData == null){
            return;
        }

        allItems.clear();
        allItems.addAll(launchAppDrawableData);

        filteredItems.clear();
        filteredItems.addAll(launchAppDrawableData);
        notifyDataSetChanged();
    }

    public void setListener(ILaunchAppClick listener) {
        this.listener = listener;
    }

    @Override
    public LaunchAppViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return inflateViewHolder(viewGroup, i);
    }

    public LaunchAppViewHolder inflateViewHolder(ViewGroup viewGroup , int position){
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.br_launch_app_item, viewGroup, false);
        return new LaunchAppViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final LaunchAppViewHolder viewHolder, int i) {
        bindItem(viewHolder, i);
    }

    public void bindItem(final LaunchAppViewHolder viewHolder, final int position){

        // Entries without app data are left unbound, so such a row keeps whatever a recycled view
        // last showed.
        if(filteredItems.get(position) == null || filteredItems.get(position).getLaunchAppData() == null){
            return;
        }

        viewHolder.label.setText(filteredItems.get(position).getLaunchAppData().getName());
        viewHolder.icon.setImageDrawable(filteredItems.get(position).getDrawable());

        bindItemClick(viewHolder, position);
    }

    /**
     * The listener reads filteredItems when the click happens, using the position fixed when the
     * row was bound.
     */
    private void bindItemClick(final LaunchAppViewHolder viewHolder, final int position){
        viewHolder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if(listener != null){
                    listener.onAppClick(filteredItems.get(position), position, launchSource);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return filteredItems != null ? filteredItems.size() : 0;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // Filter runs this step off the main thread, so it works on a copy of allItems
                // instead of the shared list. A null or empty constraint returns every item.
                FilterResults resultsTemp = new FilterResults();
                List<LaunchAppDrawableData> baseItems = new ArrayList<>(allItems);
                resultsTemp.values = baseItems;

                if (constraint == null) {
                    return resultsTemp;
                }

                if (TextUtils.isEmpty(constraint.toString())) {
                    return resultsTemp;
                }

                List<LaunchAppDrawableData> tempDrawableDatas = new ArrayList<>();
                for (LaunchAppDrawableData drawableData : baseItems){
                    // An item matches only if it has app data, a non-empty package and a name that
                    // contains the constraint as typed. The check is case-sensitive, so "cam" does
                    // not match "Camera".
                    if(drawableData != null && drawableData.getLaunchAppData() != null
                            && !TextUtils.isEmpty(drawableData.getLaunchAppData().getAppPackage())
                            && drawableData.getLaunchAppData().getName().contains(constraint)){
                        tempDrawableDatas.add(drawableData);
                    }
                }

                resultsTemp.values = tempDrawableDatas;
                return resultsTemp;
            }


            @SuppressWarnings("unchecked")
            @Override
            protected void publishResults(CharSequence contraint, FilterResults results) {
                // Filter calls this on the main thread. The list from performFiltering becomes the
                // shown list directly, without a copy, and the whole list is redrawn.
                if (results.values instanceof List) {
                    try {
                        filteredItems = (List<LaunchAppDrawableData>) results.values;
                        notifyDataSetChanged();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        };
    }

    public class LaunchAppViewHolder extends RecyclerView.ViewHolder{

        private LinearLayout layout;
        private ImageView icon;
        private TextView label;

        public LaunchAppViewHolder(View view){
            super(view);
            layout = view.findViewById(R.id.launch_app_layout);
            icon = view.findViewById(R.id.launch_app_img);
            label = view.findViewById(R.id.launch_app_text);
        }
    }
}
