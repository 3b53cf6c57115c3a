/*
 * Shows a two-page ranking panel for a live room: a VIP audience page whose tab title carries a
 * live member count, and a weekly leaderboard page. initView registers for ViRoomNum messages
 * through HandlerMessage, sizes the window and inflates the layout. onCreateView then builds the
 * pager, the custom tabs and the starting page. Each ViRoomNum that reaches distribute updates
 * rankNum and rewrites the first tab's label. dismiss unregisters before closing, so no further
 * messages are delivered to this dialog.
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
import com.dallevex.nimogameassist.ui.liveroom.GameRoomRankFragment;
import com.dallevex.nimogameassist.ui.liveroom.LiveRoomRankFragment;
import com.dallevex.nimogameassist.ui.liveroom.LiveRoomRoyalFragment;
import com.dallevex.nimogameassist.ui.liveroom.VipRoomRoyalFragment;
import com.dallevex.nimogameassist.view.nimoRecyclerView.OnLoadMoreListener;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.dallevex.nimogameassist.websocket.handler.HandlerMessage;
import com.dallevex.nimogameassist.websocket.handler.IDistribute;
import com.dallevex.nimogameassist.websocket.handler.Result;

public class GameRankingDialog extends BaseDialog implements OnLoadMoreListener, IDistribute {

    /**
     * Tab request codes passed to the constructor. TYPE_ROYAL_RANK, TYPE_VIP_RANK and TYPE_DEFAULT
     * all equal 1, so any of them takes the same branch in onCreateView.
     */
    public static final int TYPE_NONE = 0;
    public static final int TYPE_ROYAL_RANK = 1;
    public static final int TYPE_VIP_RANK = 1;
    public static final int TYPE_GAME_RANK = 2;
    public static final int TYPE_FAN_RANK = 3;
    public static final int TYPE_DEFAULT = 1;

    private long roomId = 0;
    /**
     * Latest VIP count from distribute. It is 0 until a message arrives and is read when the first
     * tab view is built.
     */
    private int rankNum;

    private String vipTabTitle;

    private LiveRoomRoyalFragment royalFragment;
    private LiveRoomRankFragment rankFragment;

    private int initialTab;

    private TextView vipRankText;
    private SmartTabLayout tabLayout;
    private ViewPager viewPager;

    public GameRankingDialog(Context context, DialogBuild.DialogInfo info, int initialTab) {
        super(context,
                computePortrait(context) ? R.style.br_commonDialog : R.style.br_commonLandspaceDialog, info);
        this.initialTab = initialTab;
    }

    @Override
    protected void initView() {
        super.initView();

        // Registration happens before any tab exists, so a message can arrive while vipRankText is
        // still null. distribute then only stores the count, and the tab provider picks it up when
        // it builds the first tab.
        HandlerMessage.register(VipRoomRoyalFragment.ViRoomNum.class, this);

        // This must run before setContentView, because requestFeature is rejected once content has
        // been added.
        applyWindowParams();

        if (getPortrait()) {
            setContentView(R.layout.br_game_ranking_dialog);
        } else {
            setContentView(R.layout.br_game_ranking_lanspace_dialog);
        }

        tabLayout = (SmartTabLayout) findViewById(R.id.rank_smart_tab);
        viewPager = (ViewPager) findViewById(R.id.rank_smart_viewpager);

    }

    private void applyWindowParams() {
        Window window = getWindow();
        if (window != null) {
            if (getPortrait()) {
                window.requestFeature(Window.FEATURE_NO_TITLE);
                window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
                window.getDecorView().setPadding(0, 0, 0, 0);
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                window.setAttributes(layoutParams);
            } else {
                window.requestFeature(Window.FEATURE_NO_TITLE);
                window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);
                window.setLayout(-1, -1);
                window.setGravity(Gravity.RIGHT);
                window.getDecorView().setPadding(0, 0, 0, 0);
                final WindowManager.LayoutParams layoutParams = window.getAttributes();
                layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
                window.setAttributes(layoutParams);
            }
        }
    }


    @Override
    protected void onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);


        FragmentPagerItems.Creator creator = FragmentPagerItems.with(getContext());
        vipTabTitle = getContext().getResources().getString(R.string.br_vip_audience);
        // The page title reads "(0)"; the first tab shows the last count stored by distribute.
        creator.add(vipTabTitle + "(0)", VipRoomRoyalFragment.class);
        creator.add(getContext().getResources().getString(R.string.br_leaderboard_week), GameRoomRankFragment.class)
                .create();

        FragmentPagerItemAdapter pagerItemAdapter = new FragmentPagerItemAdapter(
                getFragment().getChildFragmentManager(), creator.create());

        viewPager.setAdapter(pagerItemAdapter);
        // A limit of 2 keeps both pages' fragments alive while swiping, so neither page is rebuilt
        // when the user returns to it.
        viewPager.setOffscreenPageLimit(2);

        tabLayout.setCustomTabView(new SmartTabLayout.TabProvider() {
            @Override
            public View createTabView(ViewGroup container, int position, PagerAdapter adapter) {
                View vipView;
                // Position 0 uses the VIP tab layout and keeps its text view in vipRankText for
                // later count updates. Other positions use the fan tab layout and show the
                // adapter's page title.
                if (position == 0) {
                    vipView = LayoutInflater.from(getContext()).inflate(R.layout.br_game_randking_vip, container, false);
                    vipRankText = (TextView) vipView.findViewById(R.id.show_rank_text);
                } else {
                    vipView = LayoutInflater.from(getContext()).inflate(R.layout.br_game_rank_fan_tab, container, false);
                }
                TextView textView = (TextView) vipView.findViewById(R.id.show_rank_text);
                textView.setText(position == 0 ? vipTabTitle + "(" + rankNum + ")" : adapter.getPageTitle(position));
                return vipView;
            }
        });

        tabLayout.setViewPager(viewPager);
        // Requests 1 and 2 open the VIP page and 3 opens the leaderboard. 0 or any other value
        // leaves the pager on its default first page.
        if (initialTab == TYPE_GAME_RANK || initialTab == TYPE_ROYAL_RANK) {
            viewPager.setCurrentItem(0);
        } else if (initialTab == TYPE_FAN_RANK) {
            viewPager.setCurrentItem(1);
        }


        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(final int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        initData();
    }

    @Override
    public void dismiss() {
        // Unregistering first stops further distribute calls before the window goes away.
        HandlerMessage.unregister(this);
        super.dismiss();
    }

    @Override
    public void onLoadMore() {
        // Only logs; no paging is triggered from here.
        LogUtils.b("jdoe onLoadMore page: ");
    }

    @Override
    public void distribute(long nextSeq, Object data, Result result) {
        if (data instanceof VipRoomRoyalFragment.ViRoomNum) {
            // For example, a count of 12 sets the first tab to the VIP title followed by "(12)".
            // If no tab has been built yet, only the stored number changes.
            rankNum = ((VipRoomRoyalFragment.ViRoomNum) data).count;
            if (vipRankText != null) {
                vipRankText.setText(vipTabTitle + "(" + rankNum + ")");
            }
        }
    }

    private void initData() {
    }

    @Override
    public int getPriority(String operation) {
        // Returns 0 for every operation.
        return 0;
    }

    @Override
    public void onLoadStarted(int step) {
    }

    @Override
    public void onScrollProgress(int percent, int selectIndex, boolean autoScroll) {
    }
}
