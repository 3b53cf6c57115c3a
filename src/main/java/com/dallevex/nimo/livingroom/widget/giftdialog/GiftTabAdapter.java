/*
 * Supplies the gift dialog's two pages, a GiftFragment and a PackageFragment, to a pager and
 * builds a custom tab view for each. Both fragments are created once in the constructor from the
 * same business type and full-screen flag, and getItem hands back those same instances.
 */
package com.dallevex.nimo.livingroom.widget.giftdialog;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dallevex.libnightshift.manager.NightShiftManager;
import com.dallevex.nimo.R;
import com.dallevex.nimo.commons.views.widget.NiMoPagerSlidingTabStrip;
import com.dallevex.nimo.livingroom.widget.giftdialog.giftFragment.GiftFragment;
import com.dallevex.nimo.livingroom.widget.giftdialog.giftFragment.PackageFragment;

import huya.com.libcommon.manager.file.SharedPreferenceManager;
import huya.com.libcommon.utils.ResourceUtils;

/**
 * titles and fragments are parallel two-entry arrays. getPageTitle returns an empty title for
 * positions beyond titles, while getTabView indexes titles directly.
 */
public class GiftTabAdapter extends FragmentPagerAdapter implements NiMoPagerSlidingTabStrip.CustomTabProvider{


    private Context context;
    private String[] titles;
    private Fragment[] fragments;
    private int businessType;
    private boolean fullLiveEnter;

    /**
     * jumpGiftId goes only to the GiftFragment, the first page.
     */
    public GiftTabAdapter(FragmentManager fm, Context context, int businessType, boolean fullLiveEnter, int jumpGiftId) {
        super(fm);
        titles = new String[] {
                ResourceUtils.getString(R.string.gift_dialog_hot),
                ResourceUtils.getString(R.string.giftshop_baggage_tab)
        };
        fragments = new Fragment[2];
        this.context = context;
        this.businessType = businessType;
        fragments[0] = GiftFragment.newInstance(businessType, fullLiveEnter, jumpGiftId);
        fragments[1] = PackageFragment.newInstance(businessType, fullLiveEnter);
        this.fullLiveEnter = fullLiveEnter;
    }

    @Override
    public Fragment getItem(int position) {
        // Index 0 is the GiftFragment and index 1 the PackageFragment, as built in the
        // constructor.
        return fragments[position];
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titles.length > position ? titles[position] : "";
    }

    @Override
    public int getCount() {
        return fragments.length;
    }

    @Override
    public View getTabView(int position) {
        boolean nightModel = NightShiftManager.getInstance().isNightMode();
        // Uses the land tab layout when opened from full screen, in night mode, or for business
        // type 2, and the regular layout otherwise. The layout is inflated without a parent.
        View contentView = LayoutInflater.from(context).inflate(fullLiveEnter || nightModel || businessType == 2 ? R.layout.tab_gift_land_dialog : R.layout.tab_gift_dialog, null);
        TextView txtTabName = ButterKnife.findById(contentView, R.id.txt_tab_name);
        txtTabName.setText(titles[position]);
        txtTabName.setBackgroundResource(R.color.br_common_transparent);
        // The notify dot appears only on the second tab, and only while the living_preference flag
        // new_package_gift is true. The flag reads as false when it was never written.
        if (position == 1 && SharedPreferenceManager.ReadBooleanPreferences("living_preference", "new_package_gift", false)) {
            ImageView ivNotify = ButterKnife.findById(contentView, R.id.iv_notify);
            ivNotify.setVisibility(View.VISIBLE);
        }
        return contentView;
    }


    @Override
    public float getTabWeight(int position) {
        return -1;
    }
}
