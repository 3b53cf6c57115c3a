/*
 * Lets a tester override the app's country code from a grid of twenty fixed countries and go back
 * to a saved default. initView builds the items, which fill both the code-to-name map and the list
 * the adapter shares. It then records a default code in shared preferences, shows the current and
 * default names, and wires two handlers. A grid tap marks the item, updates the label and pushes
 * the code into RegionProvider at once, while the reset label reapplies the stored code. Selection
 * lives in each GridItem's flag, and the adapter repaints from those flags.
 */
package com.dallevex.nimo.mine.ui.debug;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;

import com.dallevex.nimo.RegionProvider;
import com.dallevex.nimo.commons.base.BaseActivityKt;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.mine.R;
import com.dallevex.nimo.utils.SharedPreferenceManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DebugCountrySetActivity extends BaseActivityKt {

    @BindView(R.id.txt_current_country)
    TextView txt_current_country;
    @BindView(R.id.txt_reset)
    TextView txt_reset;
    @BindView(R.id.txt_sys_country)
    TextView txt_sys_country;

    @BindView(R.id.gdv_country)
    GridView gdv_country;

    /**
     * Maps each two-letter code to its display name; a lookup for a code outside the twenty listed
     * returns null, which initView turns into an empty label.
     */
    Map<String, String> countryNames = new HashMap<>();
    /**
     * Same list instance handed to the adapter, so the click handler's index into it and the
     * adapter's positions refer to the same items.
     */
    List<GridItem> gridItems = new ArrayList<>();
    /**
     * Static, so it outlives this activity: the first open in a process overwrites the stored
     * default with the code current then, and later opens in that process keep it. Example: the
     * current code is ID at first open, so ID is stored; pick US, leave and return, the flag is
     * true, ID stays, and reset shows because US differs.
     */
    private static boolean countryDefaultSaved = false;


    GridViewAdapter gridAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_debug_countrycode;
    }

    @Override
    protected void initView() {
        // buildGridItems runs here and also fills countryNames, which the name lookups below need.
        gridAdapter = new GridViewAdapter(DebugCountrySetActivity.this, R.layout.countrycode_item, buildGridItems());

        gdv_country.setAdapter(gridAdapter);

        // Remember the original country code once so it can be restored later
        if (!countryDefaultSaved || TextUtils.isEmpty(getStoredCountry())) {
            saveDefaultCountry();
            countryDefaultSaved = true;
        }

        // Both labels start empty, so a code missing from the map leaves the text blank instead of
        // showing null.
        String defaultCountryValue = "";
        String currentCountryValue = "";
        if (countryNames.get(RegionProvider.getCountryCode()) != null) {
            currentCountryValue = countryNames.get(RegionProvider.getCountryCode());
        }
        txt_current_country.setText(currentCountryValue);

        if (countryNames.get(getStoredCountry()) != null) {
            defaultCountryValue = countryNames.get(getStoredCountry());
        }

        txt_sys_country.setText(defaultCountryValue);
        // Highlights the tile for the live code; if that code is not in the grid, no tile is
        // highlighted.
        gridAdapter.selectCode(RegionProvider.getCountryCode());

        // Captured once, so reset shows the default name from when the screen opened.
        final String initialText = defaultCountryValue;
        // Reset is hidden when the live code already equals the stored default, since there is
        // nothing to restore.
        if (RegionProvider.getCountryCode().equals(getStoredCountry())) {
            txt_reset.setVisibility(View.GONE);
        } else {
            txt_reset.setVisibility(View.VISIBLE);
        }
        txt_reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                txt_current_country.setText(initialText);
                // Reselects by code rather than by position, which clears the tile the user
                // picked.
                gridAdapter.selectCode(getStoredCountry());
                txt_reset.setVisibility(View.GONE);
                // Runs after the UI is updated and does nothing when the stored value is empty.
                applyStoredCountry();
            }
        });

        gdv_country.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
                gridAdapter.selectPosition(position);
                String countryName = gridItems.get(position).name;
                String countryCode = gridItems.get(position).code;
                txt_current_country.setText(countryName);
                // Reset is offered only while the chosen code differs from the stored default.
                if (!countryCode.equals(getStoredCountry())) {
                    txt_reset.setVisibility(View.VISIBLE);
                } else {
                    txt_reset.setVisibility(View.GONE);
                }
                // Language and region codes are read back and passed unchanged, so only the
                // country part changes, and it takes effect on each tap rather than on leaving the
                // screen.
                RegionProvider.setRegion(RegionProvider.getLanguageCode(), countryCode, RegionProvider.getRegionCode());
            }
        });
    }

    private List<GridItem> buildGridItems() {
        // The arrays are paired by index: the loop walks codeNames and reads codes[i], so codes
        // must be at least as long or the loop throws, and both must stay in the same order.
        String[] codeNames = new String[]{"印尼", "越南", "泰国", "菲律宾", "马来西亚", "巴西", "墨西哥", "美国", "加拿大", "印度", "日本", "韩国", "中国", "新加坡", "香港", "澳门", "台湾","土耳其","沙特阿拉伯","西班牙"};
        String[] codes = new String[]{"ID", "VN", "TH", "PH", "MY", "BR", "MX", "US", "CA", "IN", "JP", "KR", "CN", "SG", "HK", "MO", "TW","TR","SA","ES"};

        // Appends to the fields rather than replacing them; the returned list is the gridItems
        // field itself.
        for (int i = 0; i < codeNames.length; i++) {
            countryNames.put(codes[i], codeNames[i]);
            gridItems.add(new GridItem(codeNames[i], codes[i]));
        }

        return gridItems;
    }


    private void saveDefaultCountry() {
        // Writes the live code as the default under the same file and key that getStoredCountry
        // reads.
        SharedPreferenceManager.putString("sp_debug_mode_file", "sp_country_code_debug_mode_key", RegionProvider.getCountryCode());
    }

    private void applyStoredCountry() {
        if (!TextUtils.isEmpty(getStoredCountry())) {
            RegionProvider.setRegion(RegionProvider.getLanguageCode(), getStoredCountry(), RegionProvider.getRegionCode());
        }
    }


    /**
     * Falls back to the live code when nothing is stored, so before the first save it matches
     * RegionProvider and reset stays hidden.
     */
    private String getStoredCountry() {
        return SharedPreferenceManager.getString("sp_debug_mode_file", "sp_country_code_debug_mode_key", RegionProvider.getCountryCode());
    }

    @Override
    protected int getToolbarLayoutId() {
        return com.dallevex.nimo.R.layout.mine_toolbar_personal;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    protected void handlePageType(int mPageType) {

    }

    /**
     * No presenter; all behaviour lives in the listeners set up in initView.
     */
    @Override
    public AbsBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected boolean isEventBusEnabled() {
        return false;
    }

    @Override
    protected void initView2() {

    }

    protected void onRefresh() {

    }

    @Override
    protected void onEventReceived(EventCenter mEventCenter) {

    }


    class GridItem {
        public String name;
        public String code;
        /**
         * Starts false; only the adapter's select methods change it, and getView reads it to
         * choose the tile background.
         */
        public boolean selected;

        public GridItem(String countryName, String countryCode) {
            name = countryName;
            code = countryCode;
        }
    }

    /**
     * Holds the activity's own list, so flags set here are what the activity sees and the other
     * way round.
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
         * Clears every flag, then sets one, so exactly one tile is highlighted; an out-of-range
         * position throws from items.get after the flags are already cleared.
         */
        public void selectPosition(int position) {
            for (GridItem item : items) {
                if (item.selected) {
                    item.selected = false;
                }
            }
            items.get(position).selected = true;
            this.notifyDataSetChanged();
        }

        /**
         * Clears and sets in one pass, marking every item whose code matches; an unknown or null
         * code leaves no item selected.
         */
        public void selectCode(String code) {
            for (GridItem item : items) {
                if (item.selected) {
                    item.selected = false;
                }
                if (item.code.equals(code)) {
                    item.selected = true;
                }
            }
            this.notifyDataSetChanged();
        }

        @Override
        public int getCount() {

            super.getCount();
            // Counts from the shared list, so the grid shows whatever that list holds once
            // notifyDataSetChanged runs.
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

        //绑定数据的核心方法
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Recycles convertView when one is given: a new row is inflated and tagged with its
            // holder only once, and reused rows get their holder back from the tag.
            View row = convertView;
            ViewHolder holder;//代码复用
            if (row == null) {
                // The cast requires the adapter to be built with an Activity context, as initView
                // does; any other Context would throw ClassCastException.
                LayoutInflater mInflater = ((Activity) this.context).getLayoutInflater();
                row = mInflater.inflate(layoutResId, parent, false);
                holder = new ViewHolder();
                //android的setTag方法为视图打上一个标记,通过这个tag标记,系统就很容易找到它
                holder.textView = (TextView) row.findViewById(R.id.rdb_country);
                row.setTag(holder);
            } else {
                holder = (ViewHolder) row.getTag();
            }
            GridItem item = items.get(position);
            holder.textView.setText(item.name);

            // Both branches set a background, so a recycled row never keeps a previous item's
            // highlight.
            if (item.selected) {
                holder.textView.setBackgroundColor(context.getResources().getColor(com.dallevex.nimo.R.color.color_ff7eb3ef));
            } else {
                holder.textView.setBackgroundColor(context.getResources().getColor(com.dallevex.nimo.R.color.common_color_00000000));
            }
            return row;
        }

        private class ViewHolder {
            TextView textView;
        }
    }


}
