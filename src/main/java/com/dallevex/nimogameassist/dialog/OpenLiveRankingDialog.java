/*
 * Shows a bottom-anchored, full-width ranking dialog whose ViewPager holds either a royal audience
 * tab and a weekly leaderboard tab, or only the weekly one, chosen by the type passed to the
 * constructor. initView sets up the window and finds the tab strip and the pager. onCreateView
 * then builds the fragment pages under getFragment's child fragment manager, binds the
 * SmartTabLayout with custom tab views and picks the starting page. The load-more, scroll and
 * distribute callbacks do nothing here.
 */
package com.dallevex.nimogameassist.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.ui.liveroom.LiveRoomRankFragment;
import com.dallevex.nimogameassist.ui.liveroom.LiveRoomRoyalFragment;
import com.dallevex.nimogameassist.view.nimoRecyclerView.OnLoadMoreListener;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.dallevex.nimogameassist.websocket.handler.IDistribute;
import com.dallevex.nimogameassist.websocket.handler.Result;

public class OpenLiveRankingDialog extends BaseDialog implements OnLoadMoreListener, IDistribute {

    private SmartTabLayout tabLayout;
    private ViewPager viewPager;

    private long roomId = 0;

    private LiveRoomRoyalFragment royalFragment;
    private LiveRoomRankFragment rankFragment;

    /**
     * Values for rankType. TYPE_FAN and TYPE_WEEK are both 1, so a fan request takes the TYPE_WEEK
     * branch when the starting page is chosen.
     */
    public static final int TYPE_FAN = 1;
    public static final int TYPE_ROYAL_RANK = 2;
    public static final int TYPE_ROYAL_ONLY = 3;

    public static final int TYPE_WEEK = 1;


    private int rankType;   //当前的tab类型


    /**
     * The type becomes rankType, which decides both the tabs and the first selected page.
     */
    public OpenLiveRankingDialog(Context context, DialogBuild.DialogInfo dialogInfo, int type) {
        super(context, R.style.br_rankingDialog, dialogInfo);
        this.rankType = type;
    }

    @Override
    protected void initView() {
        super.initView();

        if (null != getWindow()) {
            // requestFeature runs before setContentView, as Android requires for window features.
            getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            getWindow().setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
            getWindow().getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            getWindow().setAttributes(params);
        }

        setContentView(R.layout.br_open_live_ranking_dialog);
        tabLayout = findViewById(R.id.rank_smart_tab);
        viewPager = findViewById(R.id.rank_smart_viewpager);
    }


    @Override
    protected void onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        final FragmentPagerItems.Creator creator = FragmentPagerItems.with(getContext());
        // Types 2 and 3 add the royal tab first, at position 0; every other type gets only the
        // weekly tab. For example, type 1 gives a single page, the weekly leaderboard.
        if (rankType == TYPE_ROYAL_RANK || rankType == TYPE_ROYAL_ONLY) {
            creator.add(getContext().getResources().getString(R.string.br_nm_royal_audience), LiveRoomRoyalFragment.class);
        }


        creator.add(getContext().getResources().getString(R.string.leaderboard_week), LiveRoomRankFragment.class).create();
        // The pages are child fragments of the hosting fragment, so their lifecycle follows that
        // fragment.
        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(getFragment().getChildFragmentManager(), creator.create());
        viewPager.setAdapter(adapter);
        // A limit of 2 keeps every page created, since there are never more than two.
        viewPager.setOffscreenPageLimit(2);

        tabLayout.setCustomTabView(new SmartTabLayout.TabProvider() {
            @Override
            public View createTabView(ViewGroup container, int position, PagerAdapter adapter) {
                int layout = R.layout.br_show_rank_fan_tab;
                // Position 0 gets the royal tab layout only when the royal tab was added there.
                if (position == 0 && (rankType == TYPE_ROYAL_RANK || rankType == TYPE_ROYAL_ONLY)) {
                    layout = R.layout.br_show_rank_royal_tab;
                }
                // Each tab inflates its chosen layout and shows the adapter's page title in
                // show_rank_text.
                View tab = LayoutInflater.from(getContext()).inflate(layout, container, false);
                TextView title = (TextView) tab.findViewById(R.id.show_rank_text);
                CharSequence tabTitle = adapter.getPageTitle(position);
                title.setText(tabTitle);
                return tab;
            }
        });


        // Bound after setCustomTabView, so the strip is built with the custom tab views.
        tabLayout.setViewPager(viewPager);

        //设置默认选中的位置
        if (rankType == TYPE_ROYAL_RANK) {
            viewPager.setCurrentItem(0);
        } else if (rankType == TYPE_ROYAL_ONLY) {
            viewPager.setCurrentItem(1);
        } else if (rankType == TYPE_WEEK) {
            viewPager.setCurrentItem(0);
        }

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        applyWindowParams();
    }


    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * Empty; called at the end of onCreateView.
     */
    private void applyWindowParams() {

    }


    @Override
    public void onLoadMore() {
        // Only logs; no further page is loaded.
        LogUtils.b("huehn onLoadMore page: ");
    }

    @Override
    public void onLoadStarted(int itemCount) {
    }

    @Override
    public void onScrollProgress(int scrollY, int verticalRange, boolean inTop) {
    }

    @Override
    public int getPriority(String tag) {
        return 0;
    }

    @Override
    public void distribute(long lType, Object obj, Result res) {

    }
}
