/*
 * Shows a region picker made of ViewData rows: items of type 1 are area headers holding a name
 * string, and all other items are country rows backed by AreaItemViewData. A country row is
 * highlighted when its code equals selectedCode, which starts as the current region from
 * RegionHelper. Tapping a country stores its code, rebinds every row so the highlight moves,
 * notifies the item click listener inherited from BaseRcvAdapter, and sends a select_country
 * tracking event. getSelectedCode returns the latest choice.
 */
package com.dallevex.nimo.usersystem.adapter;

import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dallevex.nimo.R;
import com.dallevex.nimo.homepage.util.RegionHelper;
import com.dallevex.nimo.homepage.viewdata.AreaItemViewData;
import com.dallevex.nimo.homepage.viewdata.ViewData;
import com.dallevex.nimo.usersystem.adapter.base.BaseRcvAdapter;
import com.dallevex.nimo.usersystem.bean.AreaItemBean;

import huya.com.libcommon.datastats.DataTrackerManager;
import huya.com.libcommon.utils.CommonUtil;

import java.util.HashMap;
import java.util.Map;

public class CountrySelectAdapter extends BaseRcvAdapter<ViewData<?>, RecyclerView.ViewHolder> {

    /**
     * When this is null or empty, no row is highlighted.
     */
    private String selectedCode;

    public CountrySelectAdapter(){
        super();
        selectedCode = RegionHelper.getCurrentRegionCode();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Only type 1 is treated as a header and every other type gets a country row, so
        // non-header items must be AreaItemViewData or the cast in onBindViewHolder fails.
        if(viewType == 1){
            return new AreaItemViewHolder(inflater.inflate(R.layout.area_item_layout,parent,false));
        }
        return new CountryItemViewHolder(inflater.inflate(R.layout.country_select_item_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof AreaItemViewHolder){
            AreaItemViewHolder areaViewHolder = (AreaItemViewHolder)holder;
            // Unchecked cast, so header items must carry their display text as String data.
            ViewData<String> headerViewData = (ViewData<String>) items.get(position);
            areaViewHolder.nameText.setText(headerViewData.getData());
        }else if(holder instanceof CountryItemViewHolder) {
            final AreaItemViewData itemData = (AreaItemViewData) items.get(position);
            final AreaItemBean areaBean = itemData.getBean();
            final CountryItemViewHolder countryHolder = (CountryItemViewHolder)holder;
            countryHolder.nameText.setText(areaBean.getName());

            // The else branch clears the icon so a recycled row does not keep an earlier row's hot
            // marker.
            if(itemData.isHot()) {
                CommonUtil.setCompoundDrawable(countryHolder.nameText,R.drawable.ic_hot_area,0,0,0);
            }else{
                CommonUtil.setCompoundDrawable(countryHolder.nameText,0,0,0,0);
            }

            if(!TextUtils.isEmpty(selectedCode) && selectedCode.equals(areaBean.getCode())){
                countryHolder.itemView.setBackgroundResource(R.drawable.common_button_purple_radius4);
                countryHolder.nameText.setTextColor(ContextCompat.getColor(countryHolder.itemView.getContext(),R.color.common_color_ffffff));
            }else {
                countryHolder.itemView.setBackgroundResource(R.drawable.common_button_white_radius4);
                countryHolder.nameText.setTextColor(ContextCompat.getColor(countryHolder.itemView.getContext(),R.color.common_color_1e1e1e));
            }

            countryHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The code is stored before the full refresh so the rebind highlights the new
                    // row and clears the old one; the position passed on is the one captured when
                    // this row was bound.
                    selectedCode = areaBean.getCode();
                    notifyDataSetChanged();
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(countryHolder.itemView, selectedCode, position);
                    }
                    trackCountrySelect(itemData);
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
        return items.get(position).getType();
    }

    private void trackCountrySelect(AreaItemViewData itemData){
        Map<String,String> params = new HashMap<>();
        // A row marked as the user's own location is tracked as such even when it is also hot.
        if(itemData.isMine()){
            params.put("type","my_location");
        }else if(itemData.isHot()){
            params.put("type","hot");
        }else {
            params.put("type","other");
        }

        params.put("cid",itemData.getBean().getCode());

        DataTrackerManager.getInstance().onEvent("usr/click/select_country",params);
    }

    public static class CountryItemViewHolder extends RecyclerView.ViewHolder {

        private TextView nameText;

        public CountryItemViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.country_name);
        }

    }

    public static class AreaItemViewHolder extends RecyclerView.ViewHolder{

        private TextView nameText;

        public AreaItemViewHolder(@NonNull View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.area_name);
        }
    }

    public String getSelectedCode() {
        return selectedCode;
    }
}
