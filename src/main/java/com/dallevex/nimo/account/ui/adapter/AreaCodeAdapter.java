/*
 * Drives a RecyclerView list of area codes in which index headers and country rows share one data
 * list. Each AreaCode.Data item's isKey flag picks its view type, onCreateViewHolder inflates the
 * matching layout and holder, and onBindViewHolder fills whichever holder it receives. Country
 * rows show a name, a dialing code and a flag, and report clicks through the inherited
 * itemClickListener.
 */
package com.dallevex.nimo.account.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.accountimpl.R;
import com.dallevex.nimo.commons.views.base.BaseRcvAdapter;
import com.dallevex.nimo.repository.home.bean.AreaCode;
import com.dallevex.nimo.usersystem.util.AreaCodeUtil;

public class AreaCodeAdapter extends BaseRcvAdapter<AreaCode.Data, RecyclerView.ViewHolder> {
    /**
     * Created lazily from the first parent's context in onCreateViewHolder and reused for every
     * later inflation.
     */
    LayoutInflater inflater;

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    // 1: index key header, 2: area code row
    @Override
    public int getItemViewType(int position) {
        // The numbers must match onCreateViewHolder, which treats 1 as a header and anything else
        // as a row.
        return dataList.get(position).isKey ? 1 : 2;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // Branches on the holder's class rather than the view type. The header cast requires the
        // root of item_choose_area_key to be a TextView.
        if (holder instanceof IndexViewHolder) {
            ((TextView) holder.itemView).setText(dataList.get(position).name);
        } else if (holder instanceof AreaCodeViewHolder) {
            ((AreaCodeViewHolder) holder).countryNameText.setText(dataList.get(position).name);
            ((AreaCodeViewHolder) holder).codeText.setText(dataList.get(position).code);
            // The flag drawable is resolved from both the dialing code and the country code of the
            // item.
            int flagResId = AreaCodeUtil.getFlagResId(dataList.get(position).code, dataList.get(position).countryCode);
            ((AreaCodeViewHolder) holder).flagImage.setImageResource(flagResId);
            ((AreaCodeViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        // Only country rows get a listener, so headers are never reported; the
                        // listener is skipped while itemClickListener is null.
                        itemClickListener.onItemClick(v, dataList.get(position), position);
                    }
                }
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        if (inflater == null) {
            inflater = LayoutInflater.from(viewGroup.getContext());
        }

        // Any view type other than 1, including unexpected values, falls through to the
        // country-row layout.
        if (viewType == 1) {
            View view = inflater.inflate(R.layout.item_choose_area_key, viewGroup, false);
            return new IndexViewHolder(view);
        } else {
            View view = inflater.inflate(R.layout.item_choose_area, viewGroup, false);
            return new AreaCodeViewHolder(view);
        }
    }

    public static class AreaCodeViewHolder extends RecyclerView.ViewHolder {

        ImageView flagImage;
        TextView countryNameText;
        TextView codeText;

        public AreaCodeViewHolder(View itemView) {
            super(itemView);
            // Child views are looked up once per holder, so binding only sets text and images.
            flagImage = itemView.findViewById(R.id.iv_flag);
            countryNameText = itemView.findViewById(R.id.tv_country);
            codeText = itemView.findViewById(R.id.tv_code);
        }
    }

    public static class IndexViewHolder extends RecyclerView.ViewHolder {

        public IndexViewHolder(View itemView) {
            super(itemView);
        }
    }
}
