/*
 * Backs a three-tab pager of MultiAccountDetailsFragment pages: bonus, withdraw and operation, in
 * that fixed order. Titles, fragments and tabViews share positions 0 to 2. currentIndex decides
 * which single fragment is created with true as its second argument. The tab strip gets each tab's
 * view from getPageView, which caches it by weak reference, and a fixed weight of 1 per tab.
 */
package com.dallevex.nimo.payments.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dallevex.nimo.commons.views.widget.NiMoPagerSlidingTabStrip;
import com.dallevex.nimo.libpayment.R;
import com.dallevex.nimo.payments.ui.MultiAccountDetailsFragment;
import com.dallevex.nimo.utils.ResourceUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class MultiAccountPageAdapter extends FragmentPagerAdapter implements NiMoPagerSlidingTabStrip.CustomTabProvider {

    private List titles = new ArrayList();
    private List fragments = new ArrayList();
    private List tabViews;
    private Context context;

    /**
     * Three equal weights, one per tab; getPageWeight reads it without a bounds check, so it must
     * keep at least as many entries as there are tabs.
     */
    private static final float[] tabWeights = new float[]{1, 1, 1};
    private MultiAccountDetailsFragment bonusFragment;
    private MultiAccountDetailsFragment withdrawFragment;
    private MultiAccountDetailsFragment operationFragment;

    public MultiAccountPageAdapter(FragmentManager fm, Context ct, int currentIndex) {
        super(fm);
        context = ct;
        //0 Bonus unlocked 1: Withdraw unlocked 2 Operation rewards
        titles.add(ResourceUtils.getString(R.string.bonus_detail));
        titles.add(ResourceUtils.getString(R.string.withdrawv2_detail));
        titles.add(ResourceUtils.getString(R.string.oper_detail));
        tabViews = new ArrayList(titles.size());

        // Each fragment gets its own type, 0, 1 or 2, and true only when that type equals
        // currentIndex; for example currentIndex 1 gives false, true, false, and an index outside
        // 0 to 2 makes all three false.
        bonusFragment = MultiAccountDetailsFragment.newInstance(0, currentIndex == 0);
        withdrawFragment = MultiAccountDetailsFragment.newInstance(1, currentIndex == 1);
        operationFragment = MultiAccountDetailsFragment.newInstance(2, currentIndex == 2);

        fragments.add(bonusFragment);
        // tabViews starts with a null per tab so that getPageView can set() that position.
        tabViews.add(0, null);
        fragments.add(withdrawFragment);
        tabViews.add(1, null);
        fragments.add(operationFragment);
        tabViews.add(2, null);

    }

    @Override
    public MultiAccountDetailsFragment getItem(int position) {
        return (MultiAccountDetailsFragment) fragments.get(position);
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Reads titles directly, so position must be below 3.
        return (CharSequence) titles.get(position);
    }

    @Override
    public View getPageView(int position) {
        View v = null;
        // Reuses the cached tab view while its referent is alive; otherwise it inflates a fresh
        // one, sets its title and replaces the cache entry.
        if (tabViews.size() > position) {
            WeakReference<View> weakReference = (WeakReference<View>) tabViews.get(position);
            if (weakReference != null && weakReference.get() != null) {
                return weakReference.get();
            }

        }
        v = LayoutInflater.from(context).inflate(R.layout.layout_custom_tabview, null);
        TextView title = (TextView) v.findViewById(R.id.tv_title);
        title.setText((CharSequence) titles.get(position));
        tabViews.set(position, new WeakReference<>(v));
        return v;
    }

    @Override
    public float getPageWeight(int position) {
        return tabWeights[position];
    }
}
