/*
 * Supplies the five pages of the living-room public area (chat, anchor, rank, guard and vip
 * fragments) to a ViewPager, and custom tab views for them to the sliding tab strip. Three lists
 * stay index-aligned: tabBeans holds each tab's title and icon resource, fragments holds the page,
 * and tabViews holds a weak reference to the tab view, filled lazily by getPageView. getTabType
 * works out each tab's kind from its fragment's class. The update methods walk tabViews and act
 * only on tabs of the given kind whose view has been built and not yet collected. selectPage swaps
 * the anchor and vip icons and the vip fragment's match state when the anchor page is entered or
 * left.
 */
package com.dallevex.nimo.living_room.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dallevex.nimo.common.utils.GuideManager;
import com.dallevex.nimo.commons.views.widget.NiMoPagerSlidingTabStrip;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.homepage.util.NumberConvertUtil;
import com.dallevex.nimo.libpayment.R;
import com.dallevex.nimo.living_room.ui.fragment.LivingGameGuardFragment;
import com.dallevex.nimo.living_room.ui.fragment.LivingGameVerticalRankFanMainFragment;
import com.dallevex.nimo.living_room.ui.fragment.LivingGameVerticalVipMainFragment;
import com.dallevex.nimo.living_room.ui.fragment.LivingPublicFragment;
import com.dallevex.nimo.living_room.ui.fragment.LivingRoomAnchorFragment;
import com.dallevex.nimo.repository.living_room.bean.LivingRoomTabBean;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Living room public tabs (chat / anchor / rank / guard / vip)
 */
public class LivingRoomPublicAdapter extends FragmentPagerAdapter implements NiMoPagerSlidingTabStrip.CustomTabProvider {
    private final String logTag = "LivingRoomPublicAdapter";

    /**
     * Raw list that must keep the same order and length as tabBeans and tabViews; getTabType
     * inspects these fragments' classes.
     */
    private final List fragments = new ArrayList();
    /**
     * Entries are null or WeakReference<View>; every reader checks both the reference and its
     * target before touching the view.
     */
    private final List tabViews = new ArrayList();
    private final List<LivingRoomTabBean> tabBeans = new ArrayList<>();

    private Context context;
    /**
     * Last page passed to selectPage; it starts at 0, so selecting page 0 first does nothing.
     */
    private int currentPosition = 0;

    public LivingRoomPublicAdapter(FragmentManager fm, Context context, boolean isVertical) {
        super(fm);
        this.context = context;

        // Chat and anchor titles are localized strings and the others are literals; the touch
        // listener in getPageView matches tabs by comparing against these same values.
        tabBeans.add(new LivingRoomTabBean(ResourceUtils.getString2(R.string.living_room_tab_chat),
                R.drawable.selector_living_room_tab_chat));
        tabBeans.add(new LivingRoomTabBean(ResourceUtils.getString2(R.string.living_room_tab_anchor),
                R.drawable.selector_living_room_tab_anchor));
        tabBeans.add(new LivingRoomTabBean("Rank",
                R.drawable.selector_living_room_tab_rank));
        tabBeans.add(new LivingRoomTabBean("Guard",
                R.drawable.selector_living_room_tab_guard));
        tabBeans.add(new LivingRoomTabBean("Vip", R.drawable.selector_living_room_tab_vip));

        fragments.add(LivingPublicFragment.newInstance(isVertical));
        fragments.add(LivingRoomAnchorFragment.newInstance());
        fragments.add(LivingGameVerticalRankFanMainFragment.newInstance());
        fragments.add(LivingGameGuardFragment.create());
        fragments.add(LivingGameVerticalVipMainFragment.newInstance());

        // One empty slot per tab, so getPageView can store by index; the views themselves are
        // inflated only on request.
        tabViews.add(null);
        tabViews.add(null);
        tabViews.add(null);
        tabViews.add(null);
        tabViews.add(null);
    }

    /**
     * The new resource is stored in the bean and applied only for tabs whose view is alive; a tab
     * not yet built keeps its old resource in the bean, and getPageView later inflates with that.
     */
    private void updateTabRes(int type, int resId) {
        for (int i = 0; i < tabViews.size(); i++) {
            if (getTabType(i) == type) {
                WeakReference<View> tabView = (WeakReference<View>) tabViews.get(i);
                if (tabView != null && tabView.get() != null) {
                    tabBeans.get(i).setRes(resId);
                    ImageView view = tabView.get().findViewById(R.id.iv_tab_icon);
                    view.setBackgroundResource(tabBeans.get(i).getRes());
                }
            }
        }
    }

    @Override
    public View getPageView(final int position) {
        LogUtil.infoFormat(logTag, "getCustomTabView position:%d", position);
        // Reuses the cached view while it is still reachable, so repeated calls return the same
        // view along with its badge and count state.
        if (tabViews.size() > position) {
            WeakReference<View> view = (WeakReference<View>) tabViews.get(position);
            if (view != null && view.get() != null) {
                return view.get();
            }
        }
        final View tabView = LayoutInflater.from(context).inflate(R.layout.tab_layout_living_room_public, null);
        ImageView view = tabView.findViewById(R.id.iv_tab_icon);
        view.setBackgroundResource(tabBeans.get(position).getRes());
        // The red dot is shown only on the vip tab (type 4), and only at inflation time, depending
        // on the guide manager's unread flag.
        if (getTabType(position) == 4 && GuideManager.getInstance().hasUnreadRank()) {
            TextView viewTopRed = tabView.findViewById(R.id.view_top_red);
            viewTopRed.setVisibility(View.VISIBLE);
        }

        // The listener below keeps a strong reference to tabView for the red-dot lookup, while the
        // cache holds only a weak one.
        tabViews.set(position, new WeakReference<>(tabView));

        tabView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Tracking happens on ACTION_DOWN only, matching tabs by title: the anchor tab
                // sends one event; the Vip tab sends two and hides its red dot without marking the
                // rank read, which hideVipBadge does.
                if(motionEvent.getAction() == android.view.MotionEvent.ACTION_DOWN){
                    if (LivingRoomPublicAdapter.this.tabBeans.get(position).getTitle().equals(ResourceUtils.getString2(R.string.living_room_tab_anchor))) {
                        DataTrackerManager.getInstance().track("live_streamertab_click", null );
                    } else if (LivingRoomPublicAdapter.this.tabBeans.get(position).getTitle().equals("Vip")) {
                        DataTrackerManager.getInstance().track("live_rank_tab_click", null );
                        Map<String, String> reportMaps = new HashMap<>();
                        reportMaps.put("type", "click");
                        reportMaps.put("way", "game");
                        DataTrackerManager.getInstance().track("live_rank_enter", reportMaps);
                        TextView viewTopRed = tabView.findViewById(R.id.view_top_red);
                        viewTopRed.setVisibility(View.GONE);
                    }
                }
                // Returning false leaves the touch unconsumed, so the tab strip's own click and
                // selection handling still runs.
                return false;
            }
        });
        return tabView;
    }

    @Override
    public float getPageWeight(int position) {
        return -1;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return (Fragment) fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabBeans.get(position).getTitle();
    }

    /**
     * Updates the VIP list state and the anchor / VIP tab icons when the page changes
     *
     * @param position selected page
     */
    public void selectPage(int position) {
        // A call for the page already current does nothing.
        if (position == currentPosition) {
            return;
        }
        currentPosition = position;
        // Position 1 is the anchor page in the constructor's order; any other page restores the
        // normal icons and clears the vip fragment's match state.
        if (position != 1) {
            ((LivingGameVerticalVipMainFragment) getFragmentByType(4)).setMatchState(false);
            updateTabRes(1, R.drawable.selector_living_room_tab_anchor);
            updateTabRes(4, R.drawable.selector_living_room_tab_vip);
        } else {
            ((LivingGameVerticalVipMainFragment) getFragmentByType(4)).setMatchState(true);
            // The anchor icon here is set from the literal resource id as given, not from a named
            // drawable.
            updateTabRes(1, 2131234954);
            updateTabRes(4, R.drawable.selector_living_room_tab_vip_bright);
        }
    }

    public Fragment getFragmentByType(int type) {
        for (int i = 0; i < fragments.size(); i++) {
            if (getTabType(i) == type) {
                return (Fragment) fragments.get(i);
            }
        }
        // With no match it falls back to the chat fragment at index 0 rather than returning null.
        return (Fragment) fragments.get(0);
    }

    public int getTabType(int position) {
        // Positions out of range report 0, the same as the chat page.
        if (position < 0 || position >= fragments.size()) {
            return 0;
        }
        Object fragment = fragments.get(position);
        if (fragment instanceof LivingRoomAnchorFragment) {
            return 1;
        } else if (fragment instanceof LivingGameVerticalRankFanMainFragment) {
            return 3;
        } else if (fragment instanceof LivingGameVerticalVipMainFragment) {
            return 4;
        } else if (fragment instanceof LivingGameGuardFragment) {
            return 5;
        } else {
            // Chat and any other fragment class map to 0; this mapping never returns 2.
            return 0;
        }
    }

    public void hideVipBadge(int posi) {
        if (getTabType(posi) == 4) {
            WeakReference<View> tabView = (WeakReference<View>) tabViews.get(posi);
            if (tabView != null && tabView.get() != null) {
                tabView.get().findViewById(R.id.view_top_red).setVisibility(View.GONE);
                // The rank is marked read only when the vip tab's view is alive, so the unread
                // flag stays set if that view is gone.
                GuideManager.getInstance().markRankRead();
            }
        }
    }


    public void updateTabSelection(int position) {
        if (tabViews == null || tabViews.size() <= 0) {
            return;
        }
        for (int i = 0; i < tabViews.size(); i++) {
            WeakReference<View> tabView = (WeakReference<View>) tabViews.get(i);
            if (tabView != null && tabView.get() != null) {
                // Only the title at the given position ends up selected; a position outside the
                // list deselects every built tab.
                tabView.get().findViewById(R.id.tv_tab_title).setSelected(position == i);
            }
        }
    }

    public void updateGuardCount(int count) {
        LogUtil.info(logTag, "updateGuardCount count = " + count);
        for (int i = 0; i < tabViews.size(); i++) {
            if (getTabType(i) == 5) {
                WeakReference<View> tabView = (WeakReference<View>) tabViews.get(i);
                if (tabView != null && tabView.get() != null) {
                    TextView textView = tabView.get().findViewById(R.id.tv_tab_title);
                    // A zero or negative count hides the guard tab's title text; a positive count
                    // replaces it with the formatted count in parentheses.
                    if (count <= 0) {
                        textView.setVisibility(View.GONE);
                    } else {
                        textView.setVisibility(View.VISIBLE);
                        textView.setText("(" + NumberConvertUtil.formatThousands(count) + ")");
                    }
                }
            }
        }
    }

    public void updateVipCount(int count) {
        LogUtil.info(logTag, "updateVipCount count = " + count);
        for (int i = 0; i < tabViews.size(); i++) {
            if (getTabType(i) == 4) {
                WeakReference<View> tabView =  (WeakReference<View>) tabViews.get(i);
                if(tabView != null && tabView.get() != null){
                    TextView textView = tabView.get().findViewById(R.id.tv_tab_title);
                    // Unlike the guard count, zero is still shown as a bracketed count; only a
                    // negative count hides the text.
                    if(count < 0){
                        textView.setVisibility(View.GONE);
                    }else {
                        textView.setVisibility(View.VISIBLE);
                        textView.setText("(" + NumberConvertUtil.formatThousands(count) + ")");
                    }
                }
            }
        }
    }

    /**
     * Only toggles visibility of the vip title text; the count last set by updateVipCount stays in
     * the view.
     */
    public void updateVipCountVisibility(boolean visible) {
        LogUtil.info(logTag, "updateVipCountVisibility show = " + visible);
        for (int i = 0; i < tabViews.size(); i++) {
            if (getTabType(i) == 4) {
                WeakReference<View>  tabView =  (WeakReference<View>) tabViews.get(i);
                if(tabView != null && tabView.get() != null){
                    TextView textView = tabView.get().findViewById(R.id.tv_tab_title);
                    if(visible){
                        textView.setVisibility(View.VISIBLE);
                    }else {
                        textView.setVisibility(View.GONE);
                    }
                }
            }
        }
    }
}
