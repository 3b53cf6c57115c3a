/*
 * Builds the pages of a tabbed pager from an array of tab type codes, pairing each recognised code
 * with a title string and a BlueGemstoneFragment made for that code. The titles, fragments and
 * tabViews lists are filled in the same order, so one position indexes all three, and getCount
 * follows titles. The tab strip asks this adapter for each tab's view and width weight. Tab views
 * are cached through weak references and rebuilt once collected. tabWeights is static, so every
 * instance shares it, and each constructor that takes the typed path replaces it.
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
import com.dallevex.nimo.payments.ui.BlueGemstoneFragment;
import com.dallevex.nimo.utils.LogUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class BlueGemstoneDetailPagerAdapter extends FragmentPagerAdapter implements NiMoPagerSlidingTabStrip.CustomTabProvider {

    private List titles = new ArrayList();
    private List fragments = new ArrayList();
    /**
     * Holds a WeakReference per position, or null until getPageView first builds that tab; it is
     * pre-filled with nulls so set() at a position works.
     */
    private List tabViews;
    private Context context;

    private static float[] tabWeights = new float[]{1, 1};
    private BlueGemstoneFragment operationFragment;
    private BlueGemstoneFragment shareFragment;
    private BlueGemstoneFragment subscribeFragment;

    public BlueGemstoneDetailPagerAdapter(FragmentManager fm, Context ct, int[] tabs, int currentIndex) {
        super(fm);
        context = ct;
        int index;
        // A null or empty array falls back to two tabs, operation then subscribe, where only the
        // first is created with true as its second argument; this path returns before tabWeights
        // is rebuilt.
        if (tabs == null || tabs.length <= 0) {
            // 如果tabs为null, 那么显示原始样式
            titles.add(context.getResources().getString(R.string.streamer_gemtab_operation));
            titles.add(context.getResources().getString(R.string.streamer_gemtab_subscribe));
            tabViews = new ArrayList(titles.size());
            operationFragment = BlueGemstoneFragment.newInstance(1, true);
            subscribeFragment = BlueGemstoneFragment.newInstance(2, false);
            fragments.add(operationFragment);
            tabViews.add(0, null);
            fragments.add(subscribeFragment);
            tabViews.add(1, null);
            return;
        }
        try {
            //1，运营收益、2，订阅、3，分享
            for (int i = 0; i < tabs.length; i++) {
                int type = tabs[i];
                // Each case adds exactly one title and one fragment, which keeps the two lists
                // aligned; any code other than 1, 2 or 3 is skipped, so tabs {1, 5, 3} yields two
                // pages, operation and share.
                switch (type) {
                    case 1:
                        titles.add(context.getResources().getString(R.string.streamer_gemtab_operation));
                        operationFragment = BlueGemstoneFragment.newInstance(1, true);
                        fragments.add(operationFragment);
                        break;
                    case 2:
                        titles.add(context.getResources().getString(R.string.streamer_gemtab_subscribe));
                        subscribeFragment = BlueGemstoneFragment.newInstance(2, false);
                        fragments.add(subscribeFragment);
                        break;
                    case 3:
                        titles.add(context.getResources().getString(R.string.streamer_gemtab_share));
                        shareFragment = BlueGemstoneFragment.newInstance(3, false);
                        fragments.add(shareFragment);
                        break;
                }

            }

            tabViews = new ArrayList(titles.size());

            // One weight of 1.0 per page gives equal widths, and tabViews gets a null placeholder
            // per page in the same loop.
            tabWeights = new float[fragments.size()];
            for (index = 0; index < fragments.size(); index++) {
                tabWeights[index] = 1.0f;
                tabViews.add(index, null);
            }

            LogUtil.log("BlueGemstoneDetailPagerAdapter", "huehn NIMOPagerTabItemWeight size : " + tabWeights.length);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public BlueGemstoneFragment getItem(int position) {
        return (BlueGemstoneFragment) fragments.get(position);
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Positions past the end give an empty title instead of throwing.
        if (position >= titles.size()) {
            return "";
        }
        return (CharSequence) titles.get(position);
    }

    @Override
    public View getPageView(int position) {
        View v = null;
        // A live cached view is returned as is; a missing or cleared reference drops through to
        // inflation.
        if (tabViews.size() > position) {
            WeakReference<View> weakReference = (WeakReference<View>) tabViews.get(position);
            if (weakReference != null && weakReference.get() != null) {
                return weakReference.get();
            }

        }
        // Inflated without a parent; the new view is stored only in a weak reference, so this
        // cache does not keep it alive.
        v = LayoutInflater.from(context).inflate(R.layout.layout_custom_tabview, null);
        TextView title = (TextView) v.findViewById(R.id.tv_title);
        title.setText((CharSequence) titles.get(position));
        tabViews.set(position, new WeakReference<>(v));
        return v;
    }

    @Override
    public float getPageWeight(int position) {
        LogUtil.log("BlueGemstoneDetailPagerAdapter", "huehn getCustomTabWeight position : " + position);
        // Positions outside the array get a weight of 1.
        if (position >= tabWeights.length) {
            return 1f;
        }
        return tabWeights[position];
    }
}
