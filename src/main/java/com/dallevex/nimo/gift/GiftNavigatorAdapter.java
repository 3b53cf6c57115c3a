/*
 * Builds the tab strip above the gift ViewPager from GiftTabAdapter: the tab count and titles come
 * from that adapter, and a rounded line indicator marks the selected tab. Each title also shows a
 * new-gift dot and the tab's current sort state. Tapping a different tab switches the pager
 * without animation. Tapping the tab already shown cycles that tab's sort through toggleSort and
 * shows the returned sort on the title. markAllOld clears the new-gift flags held by
 * NewGiftIconHelper and asks the navigator to refresh.
 */
package com.dallevex.nimo.gift;

import android.content.Context;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.viewpager.widget.ViewPager;

import com.dallevex.nimo.commons.views.widget.titlendicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.dallevex.nimo.commons.views.widget.titlendicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.dallevex.nimo.commons.views.widget.titlendicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.dallevex.nimo.commons.views.widget.titlendicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.dallevex.nimo.gift.manager.NewGiftIconHelper;
import com.dallevex.nimo.gift.view.GiftTitleView;
import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.nimo.utils.ResourceUtils;

public class GiftNavigatorAdapter extends CommonNavigatorAdapter {

    private GiftTabAdapter tabAdapter;
    private ViewPager viewPager;

    public GiftNavigatorAdapter(GiftTabAdapter tabAdapter, ViewPager viewPager) {
        this.tabAdapter = tabAdapter;
        this.viewPager = viewPager;
    }

    @Override
    public int getCount() {
        // Taking the count from the tab adapter keeps the strip and the pager at the same number
        // of items.
        return tabAdapter.getCount();
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
        linePagerIndicator.setMode(2);
        linePagerIndicator.setLineHeight(DensityUtil.dpToPx(context, 4.0F));
        linePagerIndicator.setLineWidth(DensityUtil.dpToPx(context, 12.0F));
        linePagerIndicator.setRoundRadius(DensityUtil.dpToPx(context, 3.0F));
        linePagerIndicator.setStartInterpolator(new LinearInterpolator());
        linePagerIndicator.setEndInterpolator(new LinearInterpolator());
        linePagerIndicator.setColors(ResourceUtils.getColorOrDefault(context, R.color.common_text_purple));
        return linePagerIndicator;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        // The view is created with the pager's context, while its colours are resolved from the
        // passed context.
        GiftTitleView simplePagerTitleView = new GiftTitleView(viewPager.getContext());
        simplePagerTitleView.setId(index);
        simplePagerTitleView.setText(tabAdapter.getPageTitle(index));
        simplePagerTitleView.setNormalColor(ResourceUtils.getColorOrDefault(context, R.color.common_text_level3));
        simplePagerTitleView.setSelectedColor(ResourceUtils.getColorOrDefault(context , R.color.common_text_purple));
        // The dot is visible only when the helper reports new gifts for this tab's id. getTabId
        // returns 1 for positions past the end.
        if (NewGiftIconHelper.getInstance().hasNewGifts(tabAdapter.getTabId(index))) {
            simplePagerTitleView.setNotice(View.VISIBLE);
        } else {
            simplePagerTitleView.setNotice(View.GONE);
        }
        // getSortType returns null for tabs whose type is not 1 or 3.
        simplePagerTitleView.setSortType(tabAdapter.getSortType(index));
        // Each listener captures its own index, so a tap always refers to the page this title was
        // built for.
        simplePagerTitleView.setOnClickListener(v -> onTabClicked(index, v));
        return simplePagerTitleView;
    }

    /**
     * Marks every tab's new gifts as seen and redraws the titles without their notice dots.
     */
    public void markAllOld() {
        NewGiftIconHelper.getInstance().clearNewGifts();
        notifyDataSetChanged();
    }

    private void onTabClicked(int index, View view) {
        // A tap on the current page cycles its sort, for example NORMAL to PRICE_DESC to PRICE_ASC
        // and back to NORMAL. For tab types other than 1 or 3, toggleSort returns null and that
        // null is passed to the title.
        if (viewPager.getCurrentItem() == index) {
            SortType sortType = tabAdapter.toggleSort(index);
            ((GiftTitleView) view).setSortType(sortType);
        } else {
            // false tells ViewPager to jump straight to the page without smooth scrolling.
            viewPager.setCurrentItem(index, false);
        }
    }
}
