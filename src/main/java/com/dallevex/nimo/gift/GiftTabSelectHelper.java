/*
 * Keeps track of which gift tab a ViewPager should show and switches to it. A pending choice waits
 * in the fields until selectPendingTab finds a matching page, selects it and clears the choice.
 * The choice is either a gift id with an optional source tab, restored from shared preferences or
 * set by setSelectGiftId, or a package tab type set by setPackageGiftId. bindAdapter must run
 * first: until then the selection methods return early and getCurrentTab returns null. The
 * page-change listener keeps currentIndex in step with the pager and reports a tab click for each
 * selected page whose tab id is non-negative.
 */
package com.dallevex.nimo.gift;

import androidx.viewpager.widget.ViewPager;

import com.dallevex.nimo.baseapi.manager.DataReportManager;
import com.dallevex.nimo.utils.SharedPreferenceManager;
import com.calnorel.wup.nimobase.GiftTab;

import java.util.HashMap;
import java.util.Map;

public class GiftTabSelectHelper {
    /**
     * -1 means no pending gift, and any non-negative value makes hasSelectedGift true.
     */
    private int selectGiftId  = -1;
    /**
     * This is the tab the pending gift came from; -1 means the page is searched by gift id alone.
     */
    private int fromTabId = -1;
    /**
     * A pending package tab type takes precedence over selectGiftId in selectPendingTab.
     */
    private int packageGiftId = -1;
    private GiftTabAdapter adapter;
    private ViewPager viewPager;
    /**
     * Only the page-change listener updates this, so it stays 0 until the first page selection
     * event.
     */
    private int currentIndex;

    /**
     * The last sent gift and its tab are restored at construction, so a later selectPendingTab can
     * return to them.
     */
    public GiftTabSelectHelper() {
        loadSelection();
    }

    private boolean hasSelectedGift() {
        return selectGiftId >= 0;
    }

    private boolean hasPackageGift() {
        return packageGiftId >= 0;
    }

    public void bindAdapter(GiftTabAdapter giftTabAdapter, ViewPager vp) {
        adapter = giftTabAdapter;
        viewPager = vp;

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentIndex = position;
                // A negative tab id skips the report; for example, position 2 with tab id 7 sends
                // tabID "7".
                int tabId = giftTabAdapter.getTabId(position);
                if (tabId >= 0) {
                    Map<String, String> map = new HashMap();
                    map.put("tabID", String.valueOf(tabId));
                    DataReportManager.getInstance().reportEvent("usr/click/gifttab", map);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * With an adapter bound, the result is just whether it is in category mode; with none bound,
     * it is false.
     */
    public boolean hasNextTab() {
        if (adapter != null) {
            return adapter.isCategoryMode();
        }
        return adapter != null && adapter.getCount() > 1 && currentIndex < adapter.getCount() - 1;
    }

    /**
     * With an adapter bound, the result is the opposite of category mode; with none bound, it is
     * true.
     */
    public boolean hasPreviousTab() {
        if (adapter != null) {
            return !adapter.isCategoryMode();
        }
        return !(adapter != null && adapter.getCount() > 1 && currentIndex != adapter.getCount() - 1);
    }

    public GiftTab getCurrentTab(){
        if (adapter != null) {
            return adapter.getTab(currentIndex);
        }
        return null;
    }

    public void loadSelection() {
        // With no stored values both fields read -1; if reading throws, the fields keep their
        // previous values.
        try {
            selectGiftId = (int) SharedPreferenceManager.getLong("living_preference", "messagebus_gift_select", -1L);
            fromTabId = SharedPreferenceManager.getInt("living_preference", "messagebus_gift_from_tabid_send", -1);
        } catch (Exception e) {
        }
    }

    public void clearSelection() {
        selectGiftId = -1;
        fromTabId = -1;
        packageGiftId = -1;
    }

    /**
     * 选中上次选择礼物标签并选中它
     */
    public void selectPendingTab() {
        if (adapter == null || viewPager == null) {
            return;
        }
        // The package choice wins. Only a found, in-range index clears the choice and moves the
        // pager, so a miss leaves it pending for a later call.
        if (hasPackageGift()) {
            /* 选择包裹添加入口 */
            int target = adapter.indexOfTabType(packageGiftId);
            if (target >= 0 && adapter.getCount() > target) {
                clearSelection();
                adapter.notifyFragmentSelected(target);
                viewPager.setCurrentItem(target);
            }
        } else if (hasSelectedGift()) {
            /* 选中上次送礼标签 */
            int target;
            // With a known source tab, the search uses both that tab and the gift id; otherwise it
            // uses the gift id alone.
            if (fromTabId != -1) {
                target = adapter.findTabForGift(fromTabId, selectGiftId);
            } else {
                target = adapter.findFragmentForGift(selectGiftId);
            }
            if (target >= 0 && adapter.getCount() > target) {
                clearSelection();
                adapter.notifyFragmentSelected(target);
                viewPager.setCurrentItem(target);
            }
        }

    }

    public void selectLastTab() {
        if (adapter == null || viewPager == null) {
            return;
        }
        // last > 0 needs at least two pages, so with one page or none nothing moves.
        int last = adapter.getCount() - 1;
        if (last > 0) {
            adapter.notifyFragmentSelected(last);
            viewPager.setCurrentItem(last);
        }
    }

    public void setSelectGiftId(int selectGiftId) {
        // Only positive ids are accepted, so 0 or a negative id leaves the current choice. A new
        // gift id drops any source tab and package choice.
        if (selectGiftId > 0) {
            this.selectGiftId = selectGiftId;
            this.fromTabId = -1;
            this.packageGiftId = -1;
        }
    }

    public void setPackageGiftId(int packageGiftId) {
        // A positive id replaces any pending gift choice, so only the package entry remains
        // pending.
        if (packageGiftId > 0) {
            this.selectGiftId = -1;
            this.fromTabId = -1;
            this.packageGiftId = packageGiftId;
        }
    }
}
