/*
 * Shows a list of modes with a selected mark and reports taps. onBindViewHolder sets each row's
 * name and check mark from isSelect. A tap calls selectItem to update the flags on every item and
 * redraw the list, then passes the tapped item to the ISettingItemListener.
 */
package com.dallevex.nimogameassist.multi_linkmic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.multi_linkmic.bean.SettingData;

import java.util.ArrayList;
import java.util.List;

public class MultiLinkSettingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private Context context;
    private ArrayList<SettingData> items = new ArrayList<>();
    private ISettingItemListener listener;

    public MultiLinkSettingAdapter(Context context) {
        this.context = context;
    }

    /**
     * A null argument just empties the list.
     */
    public void setItems(ArrayList<SettingData> items) {
        this.items.clear();
        if (items != null) {
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }

    public List<SettingData> getItems() {
        return items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = new ContentHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.br_multi_link_setting_item, parent, false));
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final SettingData data =  items.get(position);
        ContentHolder contentHolder = (ContentHolder) holder;
        contentHolder.modeView.setText(data.modeName);
        if(data.isSelect){
            contentHolder.selectView.setVisibility(View.VISIBLE);
        }else {
            // INVISIBLE rather than GONE keeps the row's layout the same whether or not it is
            // selected.
            contentHolder.selectView.setVisibility(View.INVISIBLE);
        }
        // 选中状态回调
        contentHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selection is updated before the listener runs, so the listener sees the new
                // isSelect values.
                selectItem(data, position);
                if (listener != null) {
                    listener.onSettingItemClick(data, position);
                }
            }
        });
    }

    private void selectItem(SettingData data, int position){
        // Matching is by modeName, so every item that shares the tapped name becomes selected.
        // Each modeName must be non-null, since equals is called on it.
        for(SettingData d: items){
            if(d.modeName.equals(data.modeName)){
                d.isSelect = true;
            }else {
                d.isSelect = false;
            }
        }
        // Every row is redrawn because the previously selected row may be anywhere in the list.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    public void setListener(ISettingItemListener listener) {
        this.listener = listener;
    }

    public interface ISettingItemListener{
        public void onSettingItemClick(SettingData data, int pos);
    }

    private class ContentHolder extends RecyclerView.ViewHolder {
        private TextView modeView;
        private ImageView selectView;

        public ContentHolder(View itemView) {
            super(itemView);
            this.modeView = (TextView) itemView.findViewById(R.id.tv_mode);
            this.selectView = (ImageView) itemView.findViewById(R.id.iv_select);
        }
    }
}
