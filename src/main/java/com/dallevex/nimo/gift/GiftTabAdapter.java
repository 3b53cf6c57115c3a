/*
 * Pager adapter that keeps two lists in step: tabs and fragments, where page i is fragments[i]
 * under tabs[i]. It has two modes. setCategory builds one GiftFragment per category tab and sets
 * categoryMode to true. setCustomCategory builds a package page, a backpack page and, optionally,
 * a custom gift page, and sets categoryMode to false. Both clear the lists, notify the pager and
 * report page 0 as the visible one. Because getItemPosition returns POSITION_NONE, each notify
 * recreates every page. The sort states for tab types 1 and 3 live here, so they survive rebuilds.
 * The find methods locate a gift, select it in its page and return that page's index.
 */
package com.dallevex.nimo.gift;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.gift.bean.GiftCategory;
import com.dallevex.nimo.gift.giftFragment.BackpackFragment;
import com.dallevex.nimo.gift.giftFragment.CustomGiftFragment;
import com.dallevex.nimo.gift.giftFragment.FragmentLifecycle;
import com.dallevex.nimo.gift.giftFragment.GiftFragment;
import com.dallevex.nimo.gift.giftFragment.PackageFragment;
import com.dallevex.nimo.gift.manager.GiftManager;
import com.dallevex.nimo.utils.ResourceUtils;
import com.calnorel.wup.nimobase.GiftItem;
import com.calnorel.wup.nimobase.GiftTab;

import java.util.ArrayList;
import java.util.List;

public class GiftTabAdapter extends FragmentStatePagerAdapter {

    /**
     * The same pool is handed to every GiftFragment built by setCategory.
     */
    private final RecyclerView.RecycledViewPool recycledViewPool;
    private final ArrayList<GiftTab> tabs = new ArrayList<>();
    /**
     * getItem indexes this list while getCount reads tabs, so both lists must keep the same length
     * and order.
     */
    private final ArrayList<Fragment> fragments = new ArrayList<>();
    private PackageFragment packageFragment;
    private BackpackFragment backpackFragment;
    private CustomGiftFragment customGiftFragment;
    private boolean categoryMode = true;
    /**
     * Indexed by category tab position, not by page position. Skipped tabs make the two differ, so
     * lookups must use the category index.
     */
    private final List<List<GiftItem>> giftLists;
    private final int sourceId;
    /**
     * clearAll does not reset these two fields, so a tab keeps its sort order across setCategory
     * rebuilds.
     */
    private SortType sortTypeTab1 = SortType.NORMAL;
    private SortType sortTypeTab3 = SortType.NORMAL;
    private final boolean useAltList;
    private Context context;

    /**
     * The constructor ends with setCategory, which reads context, useAltList, sourceId and the
     * pool, so these fields are assigned before that call.
     */
    public GiftTabAdapter(Context context, FragmentManager fm, int sourceId, boolean useAltList, long categoryId, RecyclerView.RecycledViewPool recycledViewPool) {
        super(fm);
        this.context = context;
        this.useAltList = useAltList;
        giftLists = new ArrayList<>();
        this.sourceId = sourceId;
        this.recycledViewPool = recycledViewPool;
        // 设置礼物列表
        setCategory(GiftManager.Companion.getInstance().getGiftCategory(categoryId));
    }

    private void clearAll() {
        giftLists.clear();
        fragments.clear();
        tabs.clear();
    }

    /**
     * Returns the first index whose gift id matches, skipping null items. It returns -1 when the
     * list is null or has no match.
     */
    private int indexOfGift(List<GiftItem> list, long giftId) {
        if (list == null)
            return -1;
        GiftItem item;
        for (int i = 0; i < list.size(); i++) {
            item = list.get(i);
            if (item != null && item.iGiftId == giftId) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Scans the pages in order, and the first GiftFragment holding the gift selects it and wins. A
     * result of 0 also covers the not-found, empty and giftId <= 0 cases, so it cannot be told
     * apart from a match on page 0.
     */
    public int findFragmentForGift(int giftId) {
        if (fragments.isEmpty() || giftId <= 0) return 0;
        int size = fragments.size();
        for (int i = 0; i < size; i++) {
            if (fragments.get(i) instanceof GiftFragment) {
                GiftFragment giftFragment = (GiftFragment) fragments.get(i);
                int pos = indexOfGift(giftFragment.getGifts(), giftId);
                if (pos >= 0) {
                    giftFragment.selectGift(giftId, pos);
                    return i;
                }
            }
        }
        return 0;
    }

    public int findTabForGift(int tabId, int giftId) {
        if (fragments.isEmpty() || giftId <= 0)
            return 0;
        // Tries the page for the given tab id first. For example, an unknown tabId gives -1, which
        // fails the check and falls back to scanning every page.
        int index = indexOfTabId(tabId);
        if (index > -1 && index < fragments.size() && fragments.get(index) instanceof GiftFragment) {
            GiftFragment giftFragment = (GiftFragment) fragments.get(index);
            int pos = indexOfGift(giftFragment.getGifts(), giftId);
            if (pos >= 0) {
                giftFragment.selectGift(giftId, pos);
                return index;
            }
        }
        return findFragmentForGift(giftId);
    }

    /**
     * Cycles NORMAL to PRICE_DESC to PRICE_ASC and back to NORMAL. Any other value, including
     * null, maps to NORMAL.
     */
    private SortType nextSortType(SortType sortType) {
        if (sortType == SortType.NORMAL) {
            return SortType.PRICE_DESC;
        } else if (sortType == SortType.PRICE_DESC) {
            return SortType.PRICE_ASC;
        } else {
            return SortType.NORMAL;
        }
    }

    /**
     * Only tab types 1 and 3 change and push the new order into their page. Other types and
     * out-of-range positions return null and change nothing.
     */
    public SortType toggleSort(int position) {
        if (position >= 0 && position < tabs.size()) {
            SortType newSortType = null;
            if (tabs.get(position).iTabType == 1) {
                sortTypeTab1 = newSortType = nextSortType(sortTypeTab1);
                ((GiftFragment) fragments.get(position)).setSortType(newSortType);
            } else if (tabs.get(position).iTabType == 3) {
                sortTypeTab3 = newSortType = nextSortType(sortTypeTab3);
                ((GiftFragment) fragments.get(position)).setSortType(newSortType);
            }
            return newSortType;
        }
        return null;
    }

    public int indexOfTabId(int tabId) {
        for (int i = 0; i < tabs.size(); i++) {
            if (tabs.get(i).iTabId == tabId)
                return i;
        }
        return -1;
    }

    public int indexOfTabType(int tabType) {
        for (int i = 0; i < tabs.size(); i++) {
            if (tabs.get(i).iTabType == tabType) {
                return i;
            }
        }
        return -1;
    }

    public BackpackFragment getBackpackFragment() {
        return backpackFragment;
    }

    public SortType getSortType(int position) {
        if (position >= 0 && position < tabs.size()) {
            if (tabs.get(position).iTabType == 1) {
                return sortTypeTab1;
            } else if (tabs.get(position).iTabType == 3) {
                return sortTypeTab3;
            }
        }
        return null;
    }

    public PackageFragment getPackageFragment() {
        if (packageFragment == null) {
            packageFragment = PackageFragment.newInstance(sourceId, useAltList);
        }
        return this.packageFragment;
    }

    public GiftTab getTab(int position) {
        return (position < 0 || tabs.size() <= position) ? null : tabs.get(position);
    }

    public int getTabId(int position) {
        // Positions past the end yield tab id 1 instead of throwing.
        return tabs.size() > position ? tabs.get(position).getITabId() : 1;
    }

    public boolean isCategoryMode() {
        return categoryMode;
    }

    @Override
    public Fragment getItem(final int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return tabs.size();
    }

    /**
     * The pager drops and recreates every page on notifyDataSetChanged, which the rebuild methods
     * need because they replace the fragment list entirely.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Positions past the end get an empty title.
        return tabs.size() > position ? tabs.get(position).getSTabName() : "";
    }

    /**
     * Every custom-mode tab gets id -1, so indexOfTabId(-1) resolves to the first page, the
     * package page.
     */
    private void addTabs(boolean hasCustom) {
        // This creates a new instance and replaces any PackageFragment that getPackageFragment
        // created lazily.
        packageFragment = PackageFragment.newInstance(sourceId, useAltList);
        GiftTab packageTab = new GiftTab();
        packageTab.setITabId(-1);
        packageTab.setSTabName(ResourceUtils.getStringFrom(context, R.string.luckygift_gift));

        backpackFragment = BackpackFragment.Companion.newInstance(useAltList);
        GiftTab backpackTab = new GiftTab();
        backpackTab.setITabId(-1);
        backpackTab.setSTabName(ResourceUtils.getStringFrom(context , R.string.baggage_decoration_title));

        fragments.add(packageFragment);
        tabs.add(packageTab);

        fragments.add(backpackFragment);
        tabs.add(backpackTab);

        if (hasCustom) {
            customGiftFragment = CustomGiftFragment.Companion.newInstance(useAltList);
            GiftTab customTab = new GiftTab();
            customTab.setITabId(-1);
            customTab.setSTabName(ResourceUtils.getStringFrom(context , R.string.gift_customized_bag_my_custom));

            fragments.add(customGiftFragment);
            tabs.add(customTab);
        }
    }

    public void notifyFragmentSelected(int position) {
        // Each page that implements FragmentLifecycle learns whether it is the chosen one. For
        // example, with position 0 page 0 gets true and every other page gets false.
        for (int i = 0; i < getCount(); i++) {
            if (getItem(i) instanceof FragmentLifecycle) {
                ((FragmentLifecycle) getItem(i)).onVisibilityChanged(i == position);
            }
        }
    }

    public void setCategory(GiftCategory category) {
        clearAll();
        // The tab count must be positive and equal to the number of portrait gift lists. If not,
        // no pages are built, but the method still sets categoryMode and notifies.
        if (category != null
                && category.tabs.size() > 0
                && category.tabs.size() == category.portraitGifts.size()
                && giftLists.isEmpty()) {
            int len = category.tabs.size();
            // The landscape lists are used when useAltList is true. The size check above compares
            // against the portrait lists only.
            giftLists.addAll(useAltList ? category.landGifts : category.portraitGifts);
            GiftTab tab;
            for (int i = 0; i < len; i++) {
                tab = category.tabs.get(i);
                // A tab of type 9 becomes a page only when the helper reports state two or five.
                // Skipping it still advances i, so giftLists.get(i) keeps matching category tab i.
                if (tab.iTabType == 9 && !GiftAnchorPkHelper.INSTANCE.isStateTwoOrFive()) {
                    continue;
                }
                SortType sortType = SortType.NORMAL;
                if (tab.iTabType == 1) {
                    sortType = sortTypeTab1;
                } else if (tab.iTabType == 3) {
                    sortType = sortTypeTab3;
                }
                // i is the category index, not the page index, and it differs once a tab has been
                // skipped.
                GiftFragment giftFragment = GiftFragment.newInstance(useAltList, i, sortType);
                List<GiftItem> gifts = giftsForTab(tab, giftLists.get(i));
                giftFragment.setGifts(gifts);
                giftFragment.setTab(tab);
                giftFragment.setRecycledViewPool(recycledViewPool);
                this.fragments.add(giftFragment);
                this.tabs.add(tab);
            }
        }
        categoryMode = true;
        notifyDataSetChanged();
        // After a rebuild, the first page is reported as the visible one.
        notifyFragmentSelected(0);
    }

    public void setCustomCategory(boolean isOpenUser) {
        clearAll();
        addTabs(isOpenUser);
        categoryMode = false;
        notifyDataSetChanged();
        notifyFragmentSelected(0);
    }

    /**
     * Replaces the gift data of existing pages without rebuilding them or notifying the pager.
     * Each page takes the list of the category tab with the same tab id, and is cast to
     * GiftFragment.
     */
    public void updateGiftLists (GiftCategory category) {
        // Clearing first means an invalid category leaves giftLists empty while the pages keep the
        // gifts they already have.
        giftLists.clear();
        if (category == null
                || category.tabs.size() <= 0
                || category.tabs.size() != category.portraitGifts.size()
                || !giftLists.isEmpty())
            return;
        int len = category.tabs.size();
        giftLists.addAll(useAltList ? category.landGifts : category.portraitGifts);
        // Matching is by tab id. For example, the page whose tab has id 5 gets the list of the
        // category tab with id 5. A page with no matching id keeps its current gifts.
        for (int p = 0; p < this.fragments.size() && p < this.tabs.size(); p++) {
            for (int i = 0; i < len; i++) {
                if (category.tabs.get(i).iTabId == this.tabs.get(p).iTabId) {
                    ((GiftFragment) this.fragments.get(p)).setGifts(giftsForTab(category.tabs.get(i), giftLists.get(i)));
                    break;
                }
            }
        }
    }

    private List<GiftItem> giftsForTab(GiftTab tab, List<GiftItem> source) {
        // Tabs of any type other than 9, and type 9 in state five, get the source list itself.
        // Filtering builds a new list and leaves the category's list unchanged.
        if (tab.iTabType != 9 || GiftAnchorPkHelper.INSTANCE.isStateFive()) {
            return source;
        }
        // Null items and items without play info are dropped. Play 26 is removed, and play
        // 27 is kept only in state two.
        // 过滤玩法 26 的礼物，玩法 27 的礼物按状态保留
        List<GiftItem> gifts = new ArrayList<>();
        for (GiftItem item : source) {
            if (item != null && item.tGiftPlay != null) {
                if (item.tGiftPlay.iPlay == 27) {
                    if (GiftAnchorPkHelper.INSTANCE.isStateTwo()) {
                        gifts.add(item);
                    }
                } else if (item.tGiftPlay.iPlay != 26) {
                    gifts.add(item);
                }
            }
        }
        return gifts;
    }
}
