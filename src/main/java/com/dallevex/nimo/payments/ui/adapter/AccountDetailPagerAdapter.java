/*
 * Supplies the wallet record pages and their tab views. The constructor builds titles and
 * fragments as parallel lists in the same order: diamond, r-diamond, optional gift, coin, chips.
 * getPageView inflates a tab label per position on demand. Positions index both lists, so any
 * change must add to both at the same place.
 */
package com.dallevex.nimo.payments.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager;
import com.dallevex.nimo.commons.views.widget.NiMoPagerSlidingTabStrip;
import com.dallevex.nimo.libpayment.R;
import com.dallevex.nimo.payments.ui.ChipsAccountDetailFragment;
import com.dallevex.nimo.payments.ui.CoinAccountDetailFragment;
import com.dallevex.nimo.payments.ui.DiamondAccountDetailFragment;
import com.dallevex.nimo.payments.ui.GiftDetailFragment;
import com.dallevex.nimo.payments.ui.RDiamondAccountDetailFragment;
import com.dallevex.nimo.utils.ResourceUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class AccountDetailPagerAdapter extends FragmentPagerAdapter implements NiMoPagerSlidingTabStrip.CustomTabProvider {

    private List<Fragment> fragments = new ArrayList<>();

    private List<String> titles = new ArrayList<>();

    private Context context;

    private List<WeakReference<View>> tabViews;

    public AccountDetailPagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        this.context = context;

        // The gift page depends on an A/B switch read once here. The page count is five when the
        // switch is on and four when it is off, and the later pages shift by one.
        boolean showGiftDetail = ABTestManager.getInstance().isWalletGiftRecordsEnabled();

        titles.add(ResourceUtils.getString2(R.string.account_unit_diamond));
        titles.add(ResourceUtils.getString2(R.string.wallet_rdiamond));
        if (showGiftDetail) {
            titles.add(ResourceUtils.getString2(R.string.account_records_gift));
        }
        titles.add(ResourceUtils.getString2(R.string.account_unit_coin));
        titles.add(ResourceUtils.getString2(R.string.golden_bean));

        fragments.add(new DiamondAccountDetailFragment());
        fragments.add(new RDiamondAccountDetailFragment());
        if (showGiftDetail) {
            fragments.add(new GiftDetailFragment());
        }
        fragments.add(new CoinAccountDetailFragment());
        fragments.add(new ChipsAccountDetailFragment());

        // Filled with nulls so the set call in getPageView can write any position below getCount.
        tabViews = new ArrayList<>(titles.size());
        for(int i = titles.size(); i > 0; i--) {
            tabViews.add(null);
        }
    }

    @Override
    public View getPageView(int position) {
        // Views are held weakly; a collected view is inflated again and its slot replaced.
        if (tabViews.size() > position) {
            WeakReference<View> ref = tabViews.get(position);
            if (ref != null && ref.get() != null) {
                return ref.get();
            }
        }

        View view = LayoutInflater.from(context).inflate(R.layout.common_tab_indicator, null);
        TextView txtViewTitle = (TextView) view.findViewById(R.id.txtTitle);
        txtViewTitle.setText(titles.get(position));
        tabViews.set(position, new WeakReference<>(view));
        return view;
    }

    @Override
    public float getPageWeight(int position) {
        return -1;
    }

    /**
     * Checks by type because the gift page's position depends on the switch: with it on, position
     * 2 is the gift page; with it off, position 2 is coin.
     */
    public boolean isGiftTab(int position) {
        Fragment fragment = getItem(position);
        return fragment instanceof GiftDetailFragment;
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
