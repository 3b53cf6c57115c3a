/*
 * Shows an area code picker in which index header rows and country rows share one item list, told
 * apart by each AreaCode.Data's isKey flag. getItemViewType maps that flag to TYPE_KEY or
 * TYPE_AREA_CODE, onCreateViewHolder inflates the matching layout, and onBindViewHolder fills
 * headers with the item name and country rows with name, code and a flag image from AreaCodeUtil.
 * Only country rows pass clicks to the shared item click listener.
 */
package com.dallevex.nimo.usersystem.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallevex.nimo.R;
import com.dallevex.nimo.usersystem.adapter.base.BaseRcvAdapter;
import com.dallevex.nimo.usersystem.bean.AreaCode;
import com.dallevex.nimo.usersystem.util.AreaCodeUtil;

public class AreaCodeAdapter extends BaseRcvAdapter<AreaCode.Data,RecyclerView.ViewHolder> {

    private static final int TYPE_KEY = 1;
    private static final int TYPE_AREA_CODE = 2;
    /**
     * Created lazily from the first parent's context, since the adapter is given no context when
     * constructed.
     */
    LayoutInflater inflater;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if(inflater == null){
            inflater = LayoutInflater.from(parent.getContext());
        }
        if(viewType == TYPE_KEY){
            View view = inflater.inflate(R.layout.item_choose_area_key,parent,false);
            holder = new IndexViewHolder(view);
        }else{
            View view = inflater.inflate(R.layout.item_choose_area,parent,false);
            holder = new AreaCodeViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if( holder instanceof  IndexViewHolder){
            // The header layout's root is itself a TextView, so the whole item view is cast and
            // IndexViewHolder needs no fields.
            TextView indexText = (TextView)holder.itemView;
            indexText.setText(items.get(position).name);
        }else if(holder instanceof AreaCodeViewHolder){
            AreaCodeViewHolder vh = (AreaCodeViewHolder)holder;
            vh.countryText.setText(items.get(position).name);
            vh.codeText.setText(items.get(position).code);
            // The flag resource is chosen from both the code and the countryCode of the item.
            int res = AreaCodeUtil.getFlagResId(items.get(position).code,items.get(position).countryCode);
            vh.flagImage.setImageResource(res);
            // Header rows get no click listener, so only country entries can be picked.
            vh.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(itemClickListener != null){
                        itemClickListener.onItemClick(v,items.get(position),position);
                    }
                }
            });
        }
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // For example, an item with isKey true gives 1, which onCreateViewHolder inflates as
        // item_choose_area_key. Any other item gives 2 and becomes a country row.
        return items.get(position).isKey ? TYPE_KEY : TYPE_AREA_CODE;
    }

    /**
     * Holds the flag, country name and code views of item_choose_area, found by id once per
     * holder.
     */
    public static class AreaCodeViewHolder extends RecyclerView.ViewHolder{

        ImageView flagImage;
        TextView countryText;
        TextView codeText;
        public AreaCodeViewHolder(View itemView) {
            super(itemView);
            flagImage = (ImageView)itemView.findViewById(R.id.iv_flag);
            countryText = (TextView)itemView.findViewById(R.id.tv_country);
            codeText = (TextView)itemView.findViewById(R.id.tv_code);
        }
    }

    /**
     * Marks header rows. It exists so onBindViewHolder can tell them apart by class.
     */
    public static class IndexViewHolder extends RecyclerView.ViewHolder{

        public IndexViewHolder(View itemView) {
            super(itemView);
        }
    }
}
