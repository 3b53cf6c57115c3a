/*
 * Holds two record-list fragment pages for a ViewPager and provides their tab views for
 * NiMoPagerSlidingTabStrip. The constructor builds titles, fragments and weak tab-view slots in
 * the same order, so index 0 is the golden bean record and index 1 the coin record. getPageView
 * reuses a tab view while it is still reachable and inflates a new one otherwise.
 */
package com.dallevex.nimo.living_room.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dallevex.nimo.commons.views.widget.NiMoPagerSlidingTabStrip;
import com.dallevex.nimo.libpayment.R;
import com.dallevex.nimo.living_room.ui.fragment.QuizRecordListFragment;
import com.dallevex.nimo.utils.ResourceUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class QuizRecordListViewPagerAdapter  extends FragmentPagerAdapter implements NiMoPagerSlidingTabStrip.CustomTabProvider {

    private final String tag = "QuizRecordListAdapter";
    /**
     * One weight per page; both are equal, so the two tabs share the width evenly, and there must
     * be as many entries as titles.
     */
    private static final float[] TAB_WEIGHTS = {1,1};
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    private Context context;
    /**
     * Weak references let tab views be reclaimed; getPageView rebuilds one whenever its reference
     * has been cleared.
     */
    private List<WeakReference<View>> pageViews;
    public QuizRecordListViewPagerAdapter(FragmentManager fm, Context context,boolean darkTheme) {
        super(fm);
        this.context=context;
        titles.add(ResourceUtils.getString2(R.string.guess_golden_bean_record));
        titles.add(ResourceUtils.getString2(R.string.guess_coin_record));
        pageViews = new ArrayList<>(titles.size());
        // The first page gets 2 and the second 1, which in QuizContentAdapter are the currency
        // types that pick the bean and the coin icons.
        fragments.add(QuizRecordListFragment.newInstance(darkTheme,2));
        // Pre-filling each slot with null lets getPageView store a view with set at that position.
        pageViews.add(0,null);
        fragments.add(QuizRecordListFragment.newInstance(darkTheme,1));
        pageViews.add(1,null);
    }

    @Override
    public View getPageView(int position) {
        // Slots are pre-filled for both pages, so a cached, still-reachable view is returned
        // without inflating again.
        if (pageViews.size() > position) {
            WeakReference<View> pageViewReference = pageViews.get(position);
            if (pageViewReference != null && pageViewReference.get() != null) {
                return pageViewReference.get();
            }
        }
        // Inflated without a parent, leaving attachment to the tab strip.
        View view = LayoutInflater.from(context).inflate(2131493784,null);
        TextView name = view.findViewById(R.id.tv_title);
        name.setText(titles.get(position));
        // The new view replaces the cleared or empty slot, so the next call can reuse it.
        pageViews.set(position, new WeakReference<>(view));
        return view;

    }

    @Override
    public float getPageWeight(int position) {
        return TAB_WEIGHTS[position];
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

}
