/*
 * Supplies the account-detail pager with three fragments and their tab views, which the
 * constructor builds once in a fixed order: diamond, R-diamond, coin. The page count comes from
 * titles, and fragments is read at the same position, so both lists must keep equal length and
 * matching order. Tab views are inflated on demand and held only through weak references, so a
 * view that has been collected is rebuilt on the next request.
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
import com.dallevex.nimo.payment.balance.ui.activity.AbsAccountDetailsFragment;
import com.dallevex.nimo.payment.charge.ui.activity.CoinAccountDetailFragment;
import com.dallevex.nimo.payment.charge.ui.activity.DiamondAccountDetailFragment;
import com.dallevex.nimo.payment.charge.ui.activity.RDiamondAccountDetailFragment;

import huya.com.libcommon.utils.ResourceUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 账户明细适配器
 */
public class AccountDetailPagerAdapter extends FragmentPagerAdapter implements NiMoPagerSlidingTabStrip
        .CustomTabProvider {

    /**
     * Created eagerly in the constructor; getFragment returns these same instances by position.
     */
    private List<AbsAccountDetailsFragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    private Context context;
    /**
     * One slot per tab, holding null until that tab's view is first built.
     */
    private List<WeakReference<View>> tabViewCache;

    public AccountDetailPagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        this.context = context;
        titles.add(ResourceUtils.getString(R.string.account_unit_diamond));
        titles.add(ResourceUtils.getString(R.string.wallet_rdiamond));
        titles.add(ResourceUtils.getString(R.string.account_unit_coin));

        fragments.add(new DiamondAccountDetailFragment());
        fragments.add(new RDiamondAccountDetailFragment());
        fragments.add(new CoinAccountDetailFragment());

        // Filled with one null per title, three here, because getTabView stores views with set,
        // which would throw on an empty list.
        this.tabViewCache = new ArrayList<>(titles.size());
        for (int i = titles.size(); i > 0; i--) {
            tabViewCache.add(null);
        }
    }

    /**
     * Delegates to getFragment, so the pager and any direct caller both receive the instances
     * created in the constructor.
     */
    @Override
    public Fragment getItem(int position) {
        return getFragment(position);
    }

    public AbsAccountDetailsFragment getFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public View getTabView(int position) {
        // An empty slot or a cleared reference falls through to a fresh inflation below.
        if (tabViewCache.size() > position) {
            WeakReference<View> view = tabViewCache.get(position);
            if (view != null && view.get() != null) {
                return view.get();
            }
        }
        // Inflated with no parent; the tab strip that receives the view is the one that attaches
        // it.
        View view = LayoutInflater.from(context).inflate(R.layout.account_tab_item, null);
        TextView title = ButterKnife.findById(view, R.id.title);
        title.setText(titles.get(position));

        // Replaces the slot's old, possibly cleared, reference, so each position keeps at most one
        // cached view.
        tabViewCache.set(position, new WeakReference<>(view));
        return view;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    /**
     * Every position returns the same weight.
     */
    @Override
    public float getPageWeight(int position) {
        return 1f;
    }
}
