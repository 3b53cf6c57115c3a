/*
 * Supplies the wallet account pages and their tabs. The diamond page is always first, followed by
 * the r-diamond, chips and coin pages when their flags are set, with titles and fragments kept as
 * parallel lists. pageIndexMap translates a page type to the position where that page ended up, so
 * callers can open a page by type whatever flags were passed.
 */
package com.dallevex.nimo.payments.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dallevex.nimo.commons.base.BaseFragment;
import com.dallevex.nimo.commons.views.widget.NiMoPagerSlidingTabStrip;
import com.dallevex.nimo.libpayment.R;
import com.dallevex.nimo.payments.ui.AbsUserAccountFragment;
import com.dallevex.nimo.payments.ui.DiamondAccountFragment;
import com.dallevex.nimo.payments.ui.ExchangeChipsFragment;
import com.dallevex.nimo.payments.ui.ExchangeCoinFragment;
import com.dallevex.nimo.payments.ui.RDiamondAccountFragment;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.SharedPreferenceManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AccountPagerAdapter extends FragmentPagerAdapter implements NiMoPagerSlidingTabStrip.CustomTabProvider {

    private List<BaseFragment> fragments = new ArrayList<>();

    private List<String> titles = new ArrayList<>();

    //key是账户页类型，value是fragments的下标
    private HashMap<Integer, Integer> pageIndexMap = new HashMap<>();

    private Context context;

    private boolean showRDiamond;

    private List<WeakReference<View>> tabViews;

    public AccountPagerAdapter(FragmentManager fm, Context context, boolean showRDiamond, boolean showCoinExchange, boolean showChipsExchange, String orderType, String anchorId) {
        super(fm);
        this.showRDiamond = showRDiamond;
        this.context = context;

        titles.add(ResourceUtils.getString2(R.string.account_unit_diamond));
        AbsUserAccountFragment diamondfragment = new DiamondAccountFragment();
        // Only the diamond page receives the order type and anchor id.
        diamondfragment.setOrderType(orderType);
        diamondfragment.setAnchorId(anchorId);
        fragments.add(diamondfragment);
        pageIndexMap.put(0, 0);

        // Next free position; it advances after each optional page that is added.
        int fragmentViewIndex = 1;
        if (showRDiamond) {
            titles.add(ResourceUtils.getString2(R.string.wallet_title1));
            fragments.add(new RDiamondAccountFragment());
            pageIndexMap.put(1, fragmentViewIndex);
            fragmentViewIndex++;
        }

        if (showChipsExchange) {
            titles.add(ResourceUtils.getString2(R.string.golden_bean));
            fragments.add(new ExchangeChipsFragment());
            // Chips use key 3 and coin key 2, although chips is placed first. For example, with
            // r-diamond off and both exchanges on, chips lands at position 1 and coin at 2, so key
            // 3 maps to 1 and key 2 maps to 2.
            pageIndexMap.put(3, fragmentViewIndex);
            fragmentViewIndex++;
        }

        if (showCoinExchange) {
            titles.add(ResourceUtils.getString2(R.string.account_unit_coin));
            fragments.add(new ExchangeCoinFragment());
            pageIndexMap.put(2, fragmentViewIndex);
        }

        // Pre-filled with nulls so getPageView can set any position.
        tabViews = new ArrayList<>(titles.size());
        for(int i = titles.size(); i > 0; i--) {
            tabViews.add(null);
        }
    }

    @Override
    public View getPageView(int position) {
        if (tabViews.size() > position) {
            WeakReference<View> ref = tabViews.get(position);
            if (ref != null && ref.get() != null) {
                return ref.get();
            }
        }

        View view = LayoutInflater.from(context).inflate(R.layout.common_tab_indicator, null);
        TextView txtViewTitle = (TextView) view.findViewById(R.id.txtTitle);
        txtViewTitle.setText(titles.get(position));
        // Position 1 is the r-diamond page only when showRDiamond is set. Its red point shows
        // while the stored preference is true, which is also the default when nothing is stored.
        if (showRDiamond && position == 1) {
            if (SharedPreferenceManager.getBoolean("account_charge_config", "account_pager_r_diamond_red_point", true)) {
                View viewRedPoint = view.findViewById(R.id.red_point);
                viewRedPoint.setVisibility(View.VISIBLE);
            }
        }
        tabViews.set(position, new WeakReference<>(view));
        return view;
    }

    @Override
    public float getPageWeight(int position) {
        // Gives the r-diamond tab 1.3 times the weight of the others.
        return showRDiamond && position == 1 ? 1.3f : 1;
    }

    @Override
    public BaseFragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    public int getPageIndex(int showPosition) {
        // A type whose page was not added has no key and falls back to 0, the diamond page. For
        // example, with showRDiamond false, getPageIndex(1) returns 0.
        Integer index = pageIndexMap.get(showPosition);
        return index == null ? 0 : index;
    }
}
