/*
 * Backs the wallet pager with diamond, R-diamond and coin fragments, following the same pattern as
 * the account-detail adapter. The constructor fills titles and fragments in one order, and the two
 * lists must stay aligned by position. Tab views are inflated lazily and cached through weak
 * references. The second tab differs from the others in two ways: its view can show a red dot
 * driven by a stored preference, and it gets a larger weight.
 */
package com.dallevex.nimo.payment.charge.ui.adapter;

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
import com.dallevex.nimo.payment.balance.ui.activity.AbsUserAccountFragment;
import com.dallevex.nimo.payment.charge.ui.activity.CoinAccountFragment;
import com.dallevex.nimo.payment.charge.ui.activity.DiamondAccountFragment;
import com.dallevex.nimo.payment.charge.ui.activity.RDiamondAccountFragment;

import huya.com.libcommon.manager.file.SharedPreferenceManager;
import huya.com.libcommon.utils.ResourceUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 钱包内Fragment适配器
 */
public class AccountPagerAdapter extends FragmentPagerAdapter implements NiMoPagerSlidingTabStrip
        .CustomTabProvider {

    /**
     * Built once in the constructor; getFragment returns these same instances, at the same index
     * as titles.
     */
    private List<AbsUserAccountFragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    private Context context;
    private List<WeakReference<View>> tabViewCache;

    public AccountPagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        this.context = context;

        titles.add(ResourceUtils.getString(R.string.account_unit_diamond));
        titles.add(ResourceUtils.getString(R.string.wallet_title1));
        titles.add(ResourceUtils.getString(R.string.account_unit_coin));

        fragments.add(new DiamondAccountFragment());
        fragments.add(new RDiamondAccountFragment());
        fragments.add(new CoinAccountFragment());

        // One null slot per title, so that set(position) in getTabView always has a slot to
        // replace.
        this.tabViewCache = new ArrayList<>(titles.size());
        for (int i = titles.size(); i > 0; i--) {
            tabViewCache.add(null);
        }
    }

    @Override
    public Fragment getItem(int position) {
        return getFragment(position);
    }

    public AbsUserAccountFragment getFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public View getTabView(int position) {
        // Reuses a still-reachable cached view. Once it has been collected, the view is inflated
        // again and the red-dot check below runs again.
        if (tabViewCache.size() > position) {
            WeakReference<View> view = tabViewCache.get(position);
            if (view != null && view.get() != null) {
                return view.get();
            }
        }
        View view = LayoutInflater.from(context).inflate(R.layout.account_tab_item, null);
        TextView title = ButterKnife.findById(view, R.id.title);
        title.setText(titles.get(position));
        // The dot is decided only when the view is inflated. The flag defaults to true when it was
        // never stored, so position 1 shows the dot until the flag is false. A cached view keeps
        // the state it was built with until it is collected and rebuilt.
        if (position == 1  && SharedPreferenceManager.ReadBooleanPreferences("account_charge_config",
                "account_pager_r_diamond_red_point",true)) {
            View redPoint = ButterKnife.findById(view, R.id.red_point);
            redPoint.setVisibility(View.VISIBLE);
        }

        tabViewCache.set(position, new WeakReference<>(view));
        return view;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    @Override
    public float getPageWeight(int position) {
        // Position 1 returns 1.3 and every other position returns 1. With weights 1, 1.3 and 1 the
        // total is 3.3, so the middle tab holds about 39% of it.
        switch (position) {
            case 1:
                return 1.3f;
        }
        return 1f;
    }
}
