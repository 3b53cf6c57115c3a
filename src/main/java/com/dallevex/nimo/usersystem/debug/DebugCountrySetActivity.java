/*
 * Debug screen that lets a tester override the app's region. It shows the current and system
 * regions, lists a fixed table of countries in a grid, and writes the chosen code both to
 * RegionHelper and to a shared-preference entry. initViewsAndEvents drives it all: loadCountries
 * fills the shared countryNames map and gridItems list, and the adapter wraps that same list. The
 * two click listeners then update the labels, the selection flags, the override flag and the
 * stored code together. Selection state lives on the GridItem objects themselves, so the adapter
 * and the item-click handler read the same flags.
 */
package com.dallevex.nimo.usersystem.debug;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;

import com.dallevex.nimo.R;
import com.dallevex.nimo.homepage.util.RegionHelper;

import huya.com.libcommon.eventbus.entity.EventCenter;
import huya.com.libcommon.manager.file.SharedPreferenceManager;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import huya.com.libcommon.view.ui.BaseActivity;
import huya.com.libdatabase.bean.Region;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 国家码设置页面
 */

public class DebugCountrySetActivity extends BaseActivity {

    @BindView(R.id.txt_current_country) TextView txt_current_country;
    @BindView(R.id.txt_reset) TextView txt_reset;
    @BindView(R.id.txt_sys_country) TextView txt_sys_country;

    @BindView(R.id.gdv_country) GridView gdv_country;
    GridViewAdapter gridAdapter;
    /**
     * Maps region code to display name and is filled by loadCountries. It is used to replace a
     * region's own name with the table's name when the code is listed.
     */
    Map<String, String> countryNames = new HashMap<>();
    /**
     * Backing list shared with gridAdapter, so an index in this list equals the grid position
     * passed to the item-click handler.
     */
    List<GridItem> gridItems = new ArrayList<>();

    @Override
    protected boolean addFragmentToBack() {
        return false;
    }

    @Override
    protected void onNetworkConnected(int type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    public AbsBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_debug_countrycode;
    }

    @Override
    protected int getCustomToolBar() {
        return R.layout.mine_toolbar_personal;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        // loadCountries must run before the name lookups below, because it is what fills
        // countryNames.
        gridAdapter = new GridViewAdapter(this, R.layout.countrycode_item, loadCountries());
        gdv_country.setAdapter(gridAdapter);

        final Region currentRegion = RegionHelper.getInstance().getCurrentRegion();
        final Region sysRegion = RegionHelper.getInstance().getSystemRegion();

        // Falls back to the region's own name when its code is not in the table. For example, code
        // VN is listed and shows the table name, while a code such as FR keeps getBdRegionName.
        String currentCountry = currentRegion.getBdRegionName();
        if (countryNames.get(currentRegion.getRegionCode()) != null) {
            currentCountry = countryNames.get(currentRegion.getRegionCode());
        }
        txt_current_country.setText(currentCountry);

        String sysCountry = sysRegion.getBdRegionName();
        if (countryNames.get(sysRegion.getRegionCode()) != null) {
            sysCountry = countryNames.get(sysRegion.getRegionCode());
        }
        txt_sys_country.setText(sysCountry);
        gridAdapter.setSelectedCode(currentRegion.getRegionCode());
        // Reset is offered only while the current region differs from the system region.
        txt_reset.setVisibility(currentRegion.getRegionCode().equals(sysRegion.getRegionCode()) ? View.GONE : View.VISIBLE);
        // Final copy because sysCountry is reassigned above, and the anonymous listener can only
        // capture a final or effectively final local.
        final String sysCountry1 = sysCountry;
        txt_reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Restores the system region: it clears the override flag, reselects the system
                // cell, hides reset and stores the system code under the same preference key the
                // grid click writes.
                RegionHelper.getInstance().setRegionOverridden(false);
                txt_current_country.setText(sysCountry1);
                gridAdapter.setSelectedCode(sysRegion.getRegionCode());
                txt_reset.setVisibility(View.GONE);
                RegionHelper.getInstance().setRegionCode(sysRegion.getRegionCode());
                SharedPreferenceManager.WriteStringPreferences("sp_debug_mode_file", "sp_country_code_debug_mode_key", sysRegion.getRegionCode());
            }
        });

        gdv_country.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Marks only the tapped cell. position indexes gridItems, which is the adapter's
                // own list.
                gridAdapter.setSelectedPosition(position);
                String newCountryName = gridItems.get(position).name;
                String newCountryCode = gridItems.get(position).code;
                txt_current_country.setText(newCountryName);
                // Choosing the system country again counts as no override and hides reset, giving
                // the same state a reset click leaves.
                if (!newCountryCode.equals(sysRegion.getRegionCode())) {
                    txt_reset.setVisibility(View.VISIBLE);
                    RegionHelper.getInstance().setRegionOverridden(true);
                } else {
                    txt_reset.setVisibility(View.GONE);
                    RegionHelper.getInstance().setRegionOverridden(false);
                }
                RegionHelper.getInstance().setRegionCode(newCountryCode);
                SharedPreferenceManager.WriteStringPreferences("sp_debug_mode_file", "sp_country_code_debug_mode_key", newCountryCode);
            }
        });
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    @Override
    protected void loadData() {

    }

    /**
     * Appends to the countryNames and gridItems fields rather than to fresh collections. The two
     * arrays are paired by index and must stay the same length, because the loop walks countries
     * and reads countryCodes at the same index.
     */
    private List<GridItem> loadCountries() {
        String[] countries = {"印尼", "越南", "泰国", "菲律宾", "马来西亚", "巴西", "墨西哥", "美国", "加拿大", "印度", "日本", "韩国", "中国", "新加坡", "香港", "澳门", "台湾", "土耳其", "沙特阿拉伯", "西班牙"};
        String[] countryCodes = {"ID", "VN", "TH", "PH", "MY", "BR", "MX", "US", "CA", "IN", "JP", "KR", "CN", "SG", "HK", "MO", "TW", "TR", "SA", "ES"};
        for (int index = 0; index < countries.length; index++) {
            countryNames.put(countryCodes[index], countries[index]);
            gridItems.add(new GridItem(countries[index], countryCodes[index]));
        }
        return gridItems;
    }

    /**
     * Grid adapter over GridItem objects that draws each cell as a label whose background marks
     * the selected item.
     */
    class GridViewAdapter extends ArrayAdapter {

        private Context context;
        private int layoutResId;
        private List<GridItem> items;

        @Override
        public Object getItem(int position) {
            return getGridItem(position);
        }

        public GridViewAdapter(Context context, int layoutResourceId, List<GridItem> items) {
            super(context, layoutResourceId, items);
            this.context = context;
            this.layoutResId = layoutResourceId;
            this.items = items;
        }

        /**
         * Clears every flag before setting one, so exactly one item ends up selected. position
         * must be in range, or items.get throws IndexOutOfBoundsException.
         */
        public void setSelectedPosition(int position) {
            for (GridItem item : items) {
                if (item.selected) {
                    item.selected = false;
                }
            }
            items.get(position).selected = true;
            notifyDataSetChanged();
        }

        /**
         * Clears and tests each item in one pass. If no item has the code, nothing stays selected,
         * so a current region outside the table leaves the grid unmarked.
         */
        public void setSelectedCode(String code) {
            for (GridItem item : items) {
                if (item.selected) {
                    item.selected = false;
                }
                if (item.code.equals(code)) {
                    item.selected = true;
                }
            }
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            super.getCount();
            return items.size();
        }

        public GridItem getGridItem(int position) {
            super.getItem(position);
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return super.getItemId(position);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses a recycled row and its holder when one is given. The background is set in
            // both branches because a recycled row keeps the colour of the item it showed before.
            View row = convertView;
            RadioButtonHolder holder = null;
            if (row == null) {
                // The cast requires the adapter's context to be an Activity, as it is when the
                // adapter is built in initViewsAndEvents.
                LayoutInflater inflater = ((Activity) context).getLayoutInflater();
                row = inflater.inflate(layoutResId, parent, false);

                holder = new RadioButtonHolder();
                holder.label = (TextView) row.findViewById(R.id.rdb_country);
                row.setTag(holder);
            } else {
                holder = (RadioButtonHolder) row.getTag();
            }

            GridItem item = items.get(position);
            holder.label.setText(item.name);
            if (item.selected) {
                holder.label.setBackgroundColor(context.getResources().getColor(R.color.color_ff7eb3ef));
            } else {
                holder.label.setBackgroundColor(context.getResources().getColor(R.color.common_color_00000000));
            }
            return row;
        }

        private class RadioButtonHolder {
            TextView label;
        }
    }

    /**
     * One grid cell holding a display name, a region code and a selection flag, which starts
     * false.
     */
    class GridItem {
        public String name;
        public String code;
        public boolean selected;

        public GridItem(String name, String code) {
            this.name = name;
            this.code = code;
        }
    }
}
