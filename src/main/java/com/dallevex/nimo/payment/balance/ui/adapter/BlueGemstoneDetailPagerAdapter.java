/*
 * Supplies the fragments and tab headers for a gemstone detail pager, and acts as the tab provider
 * for NiMoPagerSlidingTabStrip. Each constructor fills titles, fragments and tabViews in step, so
 * index i in each list refers to the same tab, and getCount follows titles. One constructor builds
 * a fixed operation and subscribe pair. The other builds one tab per recognised code in an array.
 * Tab views are inflated on demand and held weakly, and tab weights come from a static array that
 * the array constructor replaces.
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
import com.dallevex.nimo.payment.balance.ui.fragment.BlueGemstoneFragment;

import huya.com.libcommon.log.LogManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class BlueGemstoneDetailPagerAdapter extends FragmentPagerAdapter implements NiMoPagerSlidingTabStrip.CustomTabProvider {
    /**
     * Tab codes that are passed to BlueGemstoneFragment.newInstance and accepted in the
     * constructor's tabArray.
     */
    public static final int TAB_OPERATION = 1;
    public static final int TAB_SUBSCRIBE = 2;
    public static final int TAB_SHARE = 3;

    /**
     * Static, so every instance reads the same array. The array constructor overwrites it with one
     * 1f per built tab, and later instances see that length too.
     */
    private static float[] tabWeights = {1f, 1f};
    private List<BlueGemstoneFragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    private Context context;
    /**
     * One slot per tab, null until getCustomTabView fills it. The weak references let an unused
     * tab view be collected.
     */
    private List<WeakReference<View>> tabViews;
    private BlueGemstoneFragment operationFragment;//运营
    private BlueGemstoneFragment subscribeFragment;//订阅
    private BlueGemstoneFragment shareFragment;//分享直播


    @Override
    public Fragment getItem(int position) {
        return getFragment(position);
    }

    /**
     * Only the operation fragment gets the true flag. Adding at an index equal to the list size
     * appends, which keeps tabViews aligned with fragments.
     */
    public BlueGemstoneDetailPagerAdapter(FragmentManager fm, Context context, int initIndex) {
        super(fm);
        this.context = context;

        titles.add(context.getResources().getString(R.string.streamer_gemtab_operation));
        titles.add(context.getResources().getString(R.string.streamer_gemtab_subscribe));
        tabViews = new ArrayList<>(titles.size());

        operationFragment = BlueGemstoneFragment.newInstance(TAB_OPERATION, true);
        subscribeFragment = BlueGemstoneFragment.newInstance(TAB_SUBSCRIBE, false);

        fragments.add(operationFragment);
        tabViews.add(0, null);
        fragments.add(subscribeFragment);
        tabViews.add(1, null);
    }

    public BlueGemstoneDetailPagerAdapter(FragmentManager fm, Context context, int[] tabArray, int initIndex) {
        super(fm);
        this.context = context;

        // A null or empty array falls back to the same two tabs as the other constructor. The
        // early return leaves tabWeights as it was.
        if (tabArray == null || tabArray.length <= 0) {
            titles.add(context.getResources().getString(R.string.streamer_gemtab_operation));
            titles.add(context.getResources().getString(R.string.streamer_gemtab_subscribe));
            tabViews = new ArrayList<>(titles.size());

            operationFragment = BlueGemstoneFragment.newInstance(TAB_OPERATION, true);
            subscribeFragment = BlueGemstoneFragment.newInstance(TAB_SUBSCRIBE, false);

            fragments.add(operationFragment);
            tabViews.add(0, null);
            fragments.add(subscribeFragment);
            tabViews.add(1, null);
            return;
        }

        try {
            for (int i = 0; i < tabArray.length; i++) {
                // Unknown codes add neither a title nor a fragment, so the lists stay aligned. A
                // repeated code adds another tab, and the field keeps the newest one. For example,
                // {3, 1} gives share at 0 and operation at 1.
                switch (tabArray[i]) {
                    case TAB_OPERATION:
                        titles.add(context.getResources().getString(R.string.streamer_gemtab_operation));
                        operationFragment = BlueGemstoneFragment.newInstance(TAB_OPERATION, true);
                        fragments.add(operationFragment);
                        break;
                    case TAB_SUBSCRIBE:
                        titles.add(context.getResources().getString(R.string.streamer_gemtab_subscribe));
                        subscribeFragment = BlueGemstoneFragment.newInstance(TAB_SUBSCRIBE, false);
                        fragments.add(subscribeFragment);
                        break;
                    case TAB_SHARE:
                        titles.add(context.getResources().getString(R.string.streamer_gemtab_share));
                        shareFragment = BlueGemstoneFragment.newInstance(TAB_SHARE, false);
                        fragments.add(shareFragment);
                        break;
                }
            }

            // Sized after the loop from the recognised tabs only. For example, {1, 2, 3} yields
            // three weights of 1f.
            tabViews = new ArrayList<>(titles.size());
            tabWeights = new float[fragments.size()];

            for (int i = 0; i < fragments.size(); i++) {
                tabWeights[i] = 1f;
                tabViews.add(i, null);
            }
            LogManager.d("BlueGemstoneDetailPagerAdapter", "huehn NIMOPagerTabItemWeight size : " + tabWeights.length);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Relies on List.get, so a position outside the built tabs throws IndexOutOfBoundsException.
     */
    public BlueGemstoneFragment getFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public View getCustomTabView(int position) {
        // Reuses the cached view when the slot exists and its referent has not been collected;
        // otherwise it inflates a new one.
        if (tabViews.size() > position) {
            WeakReference<View> tabViewRef = tabViews.get(position);
            if (tabViewRef != null && tabViewRef.get() != null) {
                return tabViewRef.get();
            }
        }

        // With a null parent, the layout params of the XML root are not applied until the tab
        // strip attaches the view.
        View tabView = LayoutInflater.from(context).
                inflate(R.layout.multi_account_detail_tab_item, null);

        ((TextView) ButterKnife
                .findById(tabView, R.id.tv_tab_title))
                .setText(titles.get(position));

        // set needs an existing slot, which the constructors create for every tab.
        tabViews.set(position, new WeakReference<>(tabView));
        return tabView;
    }

    @Override
    public float getCustomTabWeight(int position) {
        LogManager.d("BlueGemstoneDetailPagerAdapter", "huehn getCustomTabWeight position : " + position);

        // Positions past the static array get 1f, which covers the array being shorter than this
        // adapter's tab count.
        if (position >= tabWeights.length) {
            return 1f;
        } else {
            return tabWeights[position];
        }
    }

    @Override
    @Nullable
    public CharSequence getPageTitle(int position) {
        // An out-of-range position yields an empty title instead of an exception.
        if (position >= titles.size()) {
            return "";
        }
        return titles.get(position);
    }
}
