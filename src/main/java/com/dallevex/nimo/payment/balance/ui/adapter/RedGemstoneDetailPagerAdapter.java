/*
 * Backs a two-tab pager of gift records and frozen entries. Each tab is a
 * RedGemstoneDetailFragment built with type code 1 or 2, and only the records fragment gets the
 * true flag. As the NiMoPagerSlidingTabStrip tab provider, it inflates each tab header on demand
 * and caches it weakly. Titles, fragments and tab view slots share indices.
 */
package com.dallevex.nimo.payment.balance.ui.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dallevex.nimo.R;
import com.dallevex.nimo.livingroom.widget.NiMoPagerSlidingTabStrip;
import com.dallevex.nimo.payment.balance.ui.fragment.RedGemstoneDetailFragment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class RedGemstoneDetailPagerAdapter extends FragmentPagerAdapter implements NiMoPagerSlidingTabStrip.CustomTabProvider {
    /**
     * One weight per tab, read by position without a bounds check, so it must stay as long as the
     * tab list.
     */
    private static final float[] tabWeights = {1f, 1f};
    private List<RedGemstoneDetailFragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    private Context context;
    private List<WeakReference<View>> tabViews;
    private RedGemstoneDetailFragment recordsFragment;//礼物记录
    private RedGemstoneDetailFragment frozenFragment;//冻结


    @Override
    public Fragment getItem(int position) {
        return getFragment(position);
    }

    public RedGemstoneDetailPagerAdapter(FragmentManager fm, Context context, int initIndex) {
        super(fm);
        this.context = context;

        titles.add(context.getResources().getString(R.string.gift_records));
        titles.add(context.getResources().getString(R.string.streamer_gemtab_frozen));
        tabViews = new ArrayList<>(titles.size());

        // Type codes 1 and 2 are separate from pager positions 0 and 1. The pager maps positions
        // through the fragments list, not through these codes.
        recordsFragment = RedGemstoneDetailFragment.newInstance(1, true);
        frozenFragment = RedGemstoneDetailFragment.newInstance(2, false);

        fragments.add(recordsFragment);
        tabViews.add(0, null);
        fragments.add(frozenFragment);
        tabViews.add(1, null);
    }

    public RedGemstoneDetailFragment getFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public View getCustomTabView(int position) {
        // A cleared weak reference falls through to a fresh inflation, so a tab view is rebuilt if
        // it has been collected.
        if (tabViews.size() > position) {
            WeakReference<View> tabViewRef = tabViews.get(position);
            if (tabViewRef != null && tabViewRef.get() != null) {
                return tabViewRef.get();
            }
        }

        // Inflated without a parent, so the tab strip supplies the layout params when it attaches
        // the view.
        View tabView = LayoutInflater.from(context).
                inflate(R.layout.multi_account_detail_tab_item, null);

        ((TextView) ButterKnife
                .findById(tabView, R.id.tv_tab_title))
                .setText(titles.get(position));

        // Overwrites the constructor's null slot, so later calls reuse this view while it is still
        // reachable.
        tabViews.set(position, new WeakReference<>(tabView));
        return tabView;
    }

    @Override
    public float getCustomTabWeight(int position) {
        // Positions beyond 1 throw ArrayIndexOutOfBoundsException.
        return tabWeights[position];
    }

    @Override
    @Nullable
    public CharSequence getPageTitle(int position) {
        // Relies on List.get, so an out-of-range position throws rather than returning a fallback
        // title.
        return titles.get(position);
    }
}
