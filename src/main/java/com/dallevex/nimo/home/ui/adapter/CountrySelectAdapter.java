/*
 * Adapter for the region grid, where each item's own type picks its row: type 1 is a section
 * title, type 2 the my-location header, type 3 a tips line, and any other type a selectable
 * country cell. The selected country code starts as the provider's current code and changes when a
 * country is tapped. A tap rebinds every row so only the matching cell is highlighted, reports the
 * code to the click listener and logs a selection event. The hosting screen reads the choice back
 * through getSelectedCode and getSelectedName.
 */
package com.dallevex.nimo.home.ui.adapter;

import huya.com.libcommon.R;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.RegionProvider;
import com.dallevex.nimo.commons.views.base.BaseRcvAdapter;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.homepage.viewdata.ViewData;
import com.dallevex.nimo.viewdata.home.AreaItemViewData;
import com.calnorel.wup.nimo_buss.RegionView;

import java.util.HashMap;
import java.util.Map;

/**
 * 地区选择的 Adapter
 */
public class CountrySelectAdapter extends BaseRcvAdapter<ViewData<?>, RecyclerView.ViewHolder> {

    private String currentCode;
    /**
     * Starts empty and is filled only when the selected country's cell is bound or tapped, so
     * getSelectedName stays empty until that cell has been shown.
     */
    private String currentName;

    public CountrySelectAdapter() {
        this.currentCode = RegionProvider.getCountryCode();
        this.currentName = "";
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return dataList.get(position).getType();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof AreaItemViewHolder) {
            final AreaItemViewHolder titleItemViewHolder = (AreaItemViewHolder) viewHolder;
            // Header rows of types 1 and 2 must carry a String payload or this cast throws; type 2
            // ignores it and always shows the fixed preference title.
            String title = (String) dataList.get(position).getData();
            if (2 == getItemViewType(position)) {
                titleItemViewHolder.titleView.setText(ResourceUtils.getString(com.dallevex.nimo.libpayment.R.string.my_content_preference_title));
            } else if ("home_area".equals(title)) {
                // A type-1 title of "home_area" is shown as a localized label instead of the raw
                // string.
                titleItemViewHolder.titleView.setText(ResourceUtils.getString(com.dallevex.nimo.libpayment.R.string.nm_local_hot));
            } else {
                titleItemViewHolder.titleView.setText(title);
            }
        } else if (viewHolder instanceof  AreaTipsViewHolder) {
            AreaTipsViewHolder titleItemViewHolder = (AreaTipsViewHolder) viewHolder;
            titleItemViewHolder.tipsView.setText(ResourceUtils.getString(com.dallevex.nimo.libpayment.R.string.content_preference_guide)) ;
        } else if (viewHolder instanceof CountryItemViewHolder) {
            // Every item of a type other than 1, 2 or 3 must be an AreaItemViewData, since
            // onCreateViewHolder gives all such types a country holder.
            final AreaItemViewData itemData = (AreaItemViewData) dataList.get(position);
            final RegionView region = itemData.getData();
            final CountryItemViewHolder countryItem = (CountryItemViewHolder) viewHolder;
            countryItem.nameView.setText(region.getName());
            if (itemData.isHot()) {
                CommonUtil.setTextDrawable(countryItem.nameView, com.dallevex.nimo.libpayment.R.drawable.ic_hot_area, 0, 0, 0);
            } else {
                // Reset explicitly because holders are recycled and would otherwise keep a hot
                // icon from an earlier row.
                CommonUtil.setTextDrawable(countryItem.nameView, 0, 0, 0, 0);
            }
            // Worked case: with currentCode "TH", only the cell whose region code is "TH" gets the
            // purple background and white text; an empty or null currentCode highlights nothing.
            if (!TextUtils.isEmpty(currentCode) && currentCode.equals(region.getCode())) {
                countryItem.itemView.setBackgroundResource(huya.com.libcommon.R.drawable.common_button_purple_radius4);
                countryItem.nameView.setTextColor(ContextCompat.getColor(countryItem.itemView.getContext(),
                    huya.com.libcommon.R.color.common_color_ffffff));
                currentName = region.getName();
            } else {
                countryItem.itemView.setBackgroundResource(huya.com.libcommon.R.drawable.common_button_white_radius4);
                countryItem.nameView.setTextColor(ContextCompat.getColor(countryItem.itemView.getContext(),
                    huya.com.libcommon.R.color.common_color_1e1e1e));
            }
            countryItem.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // notifyDataSetChanged rebinds all rows, which moves the highlight from the
                    // old cell to this one.
                    currentCode = region.getCode();
                    currentName = region.getName();
                    notifyDataSetChanged();
                    if (null != itemClickListener) {
                        // The listener receives the region code rather than the item, which is
                        // what the activity compares against the current country.
                        itemClickListener.onItemClick(countryItem.itemView, currentCode, position);
                    }
                    trackSelection(itemData);
                }
            });
            int top = 0;
            // Only position 1 gets the dp10 top margin; other positions set it back to 0 so a
            // recycled holder does not carry the margin over.
            if (countryItem.itemView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                top = position == 1 ? ResourceUtils.getDimensionPixelSize(huya.com.libcommon.R.dimen.dp10) : 0;
                ((ViewGroup.MarginLayoutParams) countryItem.itemView.getLayoutParams()).topMargin = top;
            }
        }
    }

    private void trackSelection(AreaItemViewData itemData) {
        Map<String, String> params = new HashMap<>();
        // Checks run in order, so an item that is both my-location and hot is logged as
        // "my_location".
        if (itemData.isMyLocation()) {
            // 我的位置
            params.put("type", "my_location");
        } else if (itemData.isHot()) {
            // 热门
            params.put("type", "hot");
        } else {
            // 其他
            params.put("type", "other");
        }
        params.put("cid", itemData.getData().getCode());
        DataTrackerManager.getInstance().track("usr/click/select_country", params);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // Types 1 and 2 share a holder class but inflate different layouts; both must contain a
        // TextView with id area_name.
        if (viewType == 1) {
            return new AreaItemViewHolder(layoutInflater.inflate(R.layout.area_item_layout, parent, false));
        }else if(viewType == 2){
            return new AreaItemViewHolder(layoutInflater.inflate(R.layout.area_item_my_location_layout, parent, false));
        } else if (viewType == 3) {
            return new AreaTipsViewHolder(layoutInflater.inflate(R.layout.area_item_tips_layout, parent, false));
        }
        return new CountryItemViewHolder(layoutInflater.inflate(R.layout.country_select_item_layout, parent, false));
    }

    public String getSelectedCode() {
        return this.currentCode;
    }

    public String getSelectedName() {
        return this.currentName;
    }

    public static class AreaItemViewHolder extends RecyclerView.ViewHolder {
        private TextView titleView;

        public AreaItemViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.area_name);
        }
    }

    public static class CountryItemViewHolder extends RecyclerView.ViewHolder {
        private TextView nameView;

        public CountryItemViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.country_name);
        }
    }

    public static class AreaTipsViewHolder extends RecyclerView.ViewHolder {

        private TextView tipsView;

        public AreaTipsViewHolder(View itemView) {
            super(itemView);
            tipsView = (TextView) itemView.findViewById(R.id.area_desc);
        }
    }
}
