/*
 * Backs a fixed three-tab pager of bonus details, gift records and operation details. Each tab is
 * a MultiAccountDetailsFragment created with its index 0–2, and initIndex decides which one gets
 * the true flag. As the NiMoPagerSlidingTabStrip tab provider, it inflates each tab header on
 * demand, caches it weakly, and gives every tab the same weight.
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
import com.dallevex.nimo.payment.balance.ui.fragment.MultiAccountDetailsFragment;

import huya.com.libcommon.utils.ResourceUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class MultiAccountPageAdapter extends FragmentPagerAdapter implements NiMoPagerSlidingTabStrip.CustomTabProvider {
    /**
     * One weight per tab, indexed directly by position, so its length must stay equal to the
     * number of tabs.
     */
    private static final float[] tabWeights = {1f, 1f, 1f};
    private List<MultiAccountDetailsFragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    private Context context;
    private List<WeakReference<View>> tabViews;
    private MultiAccountDetailsFragment bonusFragment;
    private MultiAccountDetailsFragment giftFragment;
    private MultiAccountDetailsFragment operationFragment;


    @Override
    public Fragment getItem(int position) {
        return getFragment(position);
    }

    public MultiAccountPageAdapter(FragmentManager fm, Context context, int initIndex) {
        super(fm);
        this.context = context;

        titles.add(ResourceUtils.getString(R.string.bonus_detail));
        titles.add(ResourceUtils.getString(R.string.gift_records));
        titles.add(ResourceUtils.getString(R.string.oper_detail));
        tabViews = new ArrayList<>(titles.size());

        // For example, initIndex 1 flags only giftFragment. A value outside 0–2 flags none.
        bonusFragment = MultiAccountDetailsFragment.newInstance(0, initIndex == 0);
        giftFragment = MultiAccountDetailsFragment.newInstance(1, initIndex == 1);
        operationFragment = MultiAccountDetailsFragment.newInstance(2, initIndex == 2);

        fragments.add(bonusFragment);
        // Adding at an index equal to the list size appends, which keeps tabViews in step with
        // fragments and titles.
        tabViews.add(0, null);
        fragments.add(giftFragment);
        tabViews.add(1, null);
        fragments.add(operationFragment);
        tabViews.add(2, null);
    }

    public MultiAccountDetailsFragment getFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public View getCustomTabView(int position) {
        // Returns the cached tab view unless its weak reference has been cleared, and in that case
        // inflates a new one.
        if (tabViews.size() > position) {
            WeakReference<View> tabViewRef = tabViews.get(position);
            if (tabViewRef != null && tabViewRef.get() != null) {
                return tabViewRef.get();
            }
        }

        View tabView = LayoutInflater.from(context).
                inflate(R.layout.multi_account_detail_tab_item, null);

        ((TextView) ButterKnife
                .findById(tabView, R.id.tv_tab_title))
                .setText(titles.get(position));

        // Replaces the slot that the constructor created for this position.
        tabViews.set(position, new WeakReference<>(tabView));
        return tabView;
    }

    @Override
    public float getCustomTabWeight(int position) {
        // No bounds check, so a position of 3 or more throws ArrayIndexOutOfBoundsException.
        return tabWeights[position];
    }

    @Override
    @Nullable
    public CharSequence getPageTitle(int position) {
        // Relies on List.get, so a position outside 0–2 throws instead of returning null.
        return titles.get(position);
    }
}
