/*
 * Supplies the two pages of the gift panel's pager, the gift list at index 0 and the package at
 * index 1, and draws their custom tabs. Both fragments are built once in the constructor and
 * handed back by getItem, so tabTitles must stay parallel to fragments.
 */
package com.dallevex.nimo.living_room.ui.widget.giftdialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dallevex.libnightshift.manager.NightShiftManager;
import com.dallevex.nimo.R;
import com.dallevex.nimo.commons.views.widget.NiMoPagerSlidingTabStrip;
import com.dallevex.nimo.living_room.ui.widget.giftdialog.giftFragment.GiftFragment;
import com.dallevex.nimo.living_room.ui.widget.giftdialog.giftFragment.PackageFragment;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.SharedPreferenceManager;

/**
 *  礼物Tab适配器
 */
public class GiftTabAdapter extends FragmentPagerAdapter implements NiMoPagerSlidingTabStrip.CustomTabProvider {

    private String[] tabTitles = new String[]{ResourceUtils.getString(R.string.gift_dialog_hot),ResourceUtils.getString(R.string.giftshop_baggage_tab)};
    /**
     * Fixed at two, and getCount returns this length, so the only positions are 0 and 1.
     */
    private  Fragment[] fragments  = new Fragment[2];
    private Context context;
    private boolean showFlag;
    private int roomType;

    public GiftTabAdapter(FragmentManager fm,Context context,int roomType,boolean showFlag,int dialogType) {
        super(fm);
        this.context = context;
        this.roomType = roomType;
        fragments[0] = GiftFragment.newInstance(this.roomType,showFlag,dialogType);
        fragments[1] = PackageFragment.newInstance(this.roomType,showFlag);
        this.showFlag = showFlag;

    }

    @Override
    public Fragment getItem(int position) {

        // Returns the prebuilt instance; FragmentPagerAdapter calls getItem only when it has no
        // fragment for that position yet.
        return fragments[position];
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A position beyond the titles falls back to an empty title.
        if (tabTitles.length > position){
            return tabTitles[position];
        }
        return "";
    }

    @Override
    public int getCount() {
        return fragments.length;
    }

    @Override
    public View getCustomTabView(int position) {
        NightShiftManager.getInstance().checkNightShift();
        View view = LayoutInflater.from(context).inflate(com.dallevex.nimo.living_room.R.layout.tab_gift_dialog, null);
        TextView textView = view.findViewById(com.dallevex.nimo.living_room.R.id.txt_tab_name);
        textView.setText(tabTitles[position]);
        textView.setBackgroundResource(R.color.color_00000000);
        // Only the package tab can show a dot, when the boolean preference "new_package_gift" is
        // true; it is read once, when the tab view is built.
        if (position == 1){
            if (SharedPreferenceManager.getBoolean("living_preference", "new_package_gift",false)){
                ImageView imageView = view.findViewById(com.dallevex.nimo.living_room.R.id.iv_notify);
                imageView.setVisibility(View.VISIBLE);
            }
        }
        return view;
    }

    @Override
    public float getCustomTabWidth(int index) {
        // Returns the same value for every tab.
        return -1;
    }
}
