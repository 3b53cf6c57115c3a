/*
 * Backs a two-tab pager of RedGemstoneDetailFragment pages, with withdraw detail first and frozen
 * second. The titles, fragments and cached tab views lists are built in the same order, so one
 * position indexes all of them. The tab strip reads each tab's view from getPageView, which keeps
 * it in a weak reference, and its width weight from a fixed two-entry array.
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
import com.dallevex.nimo.payments.ui.RedGemstoneDetailFragment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class RedGemstoneDetailPagerAdapter extends FragmentPagerAdapter implements NiMoPagerSlidingTabStrip.CustomTabProvider {

    private List titles = new ArrayList();
    private List fragments = new ArrayList();
    private List tabViews;
    private Context context;

    /**
     * Equal weights for the two tabs; positions 0 and 1 are the only valid ones for getPageWeight.
     */
    private static final float[] tabWeights = new float[]{1, 1};
    private RedGemstoneDetailFragment detailFragment;
    private RedGemstoneDetailFragment frozenFragment;

    public RedGemstoneDetailPagerAdapter(FragmentManager fm, Context ct, int currentIndex) {
        super(fm);
        context = ct;
        //1 Withdraw 2 Frozen

        titles.add(context.getResources().getString(R.string.withdrawv2_detail));
        titles.add(context.getResources().getString(R.string.streamer_gemtab_frozen));
        tabViews = new ArrayList(titles.size());

        // Only the withdraw page is created with true as its second argument.
        detailFragment = RedGemstoneDetailFragment.newInstance(1, true);
        frozenFragment = RedGemstoneDetailFragment.newInstance(2, false);

        fragments.add(detailFragment);
        // A null placeholder per tab lets getPageView later replace the entry at that position.
        tabViews.add(0, null);
        fragments.add(frozenFragment);
        tabViews.add(1, null);
    }

    @Override
    public RedGemstoneDetailFragment getItem(int position) {
        return (RedGemstoneDetailFragment) fragments.get(position);
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return (CharSequence) titles.get(position);
    }

    @Override
    public View getPageView(int position) {
        View v = null;
        // A cleared or never-set reference falls through to inflating a new view without a parent,
        // whose title comes from titles at the same position.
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
        // No bounds check, so a position of 2 or more throws.
        return tabWeights[position];
    }
}
