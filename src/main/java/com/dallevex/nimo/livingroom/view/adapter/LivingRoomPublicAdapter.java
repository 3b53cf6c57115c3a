/*
 * Supplies the live room's three pager pages (chat, streamer and rank) and the custom tab views
 * for the sliding tab strip. The constructor fills the tabs and fragments lists in the same order,
 * so TAB_CHAT, TAB_ANCHOR and TAB_RANK address the same page in both. tabViews holds a weak
 * reference, per index, to the tab view last inflated. getCustomTabView builds or reuses a tab
 * view, shows the rank red point when GuideManager asks for it, and logs tab touches;
 * clearRedPoint hides that point and records it as shown.
 */
package com.dallevex.nimo.livingroom.view.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dallevex.nimo.R;
import com.dallevex.nimo.common.utils.GuideManager;
import com.dallevex.nimo.livingroom.activity.fragment.LivingGameVerticalGiftRankFanMainFragment;
import com.dallevex.nimo.livingroom.activity.fragment.LivingPublicFragment;
import com.dallevex.nimo.livingroom.activity.fragment.LivingRoomAnchorFragment;
import com.dallevex.nimo.repository.living_room.bean.LivingRoomTabBean;
import com.dallevex.nimo.commons.views.widget.NiMoPagerSlidingTabStrip;

import huya.com.libcommon.datastats.DataTrackerManager;
import huya.com.libcommon.log.LogManager;
import huya.com.libcommon.utils.ResourceUtils;
import huya.com.libcommon.view.ui.BaseFragment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LivingRoomPublicAdapter extends FragmentPagerAdapter implements NiMoPagerSlidingTabStrip.CustomTabProvider {

    private final String logTag = "LivingRoomPublicAdapter";
    private Context context;
    /**
     * Fragments are created once in the constructor and returned as-is by getItem.
     */
    private List<BaseFragment> fragments = new ArrayList<>();
    private List<LivingRoomTabBean> tabs = new ArrayList<>();
    /**
     * Weak references, so the adapter does not keep tab views alive; a collected view is inflated
     * again on the next request.
     */
    private List<WeakReference<View>> tabViews;

    /**
     * These indexes address tabs, fragments, tabViews and pageWeights alike, so they must match
     * the constructor's add order.
     */
    public static final int TAB_CHAT = 0;
    public static final int TAB_ANCHOR = 1;
    public static final int TAB_RANK = 2;

    public LivingRoomPublicAdapter(FragmentManager fm, Context context) {
        super(fm);
        this.context = context;
        tabs.add(new LivingRoomTabBean(ResourceUtils.getString(R.string.living_room_tab_chat), R.drawable.livingroom_chat_seletor));
        tabs.add(new LivingRoomTabBean(ResourceUtils.getString(R.string.living_room_tab_anchor), R.drawable.livingroom_streamer_seletor));
        // The rank tab title is a literal, and the touch listener matches on this exact string.
        tabs.add(new LivingRoomTabBean("Rank", R.drawable.livingroom_rank_seletor));

        // This sets only the initial capacity; the list is still empty, so the add(index, null)
        // calls below must run in 0, 1, 2 order, each index equal to the current size.
        tabViews = new ArrayList<>(tabs.size());

        fragments.add(LivingPublicFragment.newInstance());
        tabViews.add(TAB_CHAT, null);
        fragments.add(LivingRoomAnchorFragment.newInstance());
        tabViews.add(TAB_ANCHOR, null);
        fragments.add(LivingGameVerticalGiftRankFanMainFragment.newInstance());
        tabViews.add(TAB_RANK, null);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return tabs.size();
    }

    @Override
    public View getCustomTabView(final int position) {
        LogManager.i(logTag, "getCustomTabView position:%d", position);
        // Reuses the earlier tab view if its reference is still alive; otherwise falls through and
        // inflates a new one.
        if(tabViews.size() > position) {
            WeakReference<View> view = tabViews.get(position);
            if(view != null && view.get() != null) {
                return view.get();
            }
        }


        // Inflated with no parent, so the tab strip attaches it itself.
        final View tabView = LayoutInflater.from(context).inflate(R.layout.living_public_tab_item, null);

        ImageView imageView = ButterKnife.findById(tabView, R.id.tab_iv);
        imageView.setBackgroundResource(tabs.get(position).getRes());

        // The red point is shown only on a freshly inflated rank tab, and only when GuideManager
        // reports that it should be.
        if(position == TAB_RANK && GuideManager.getInstance().shouldShowRankRedPoint()) {
            ((TextView) ButterKnife.findById(tabView, R.id.read_red_point)).setVisibility(View.VISIBLE);
        }
        tabViews.set(position, new WeakReference<View>(tabView));
        tabView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only ACTION_DOWN sends analytics, and the tab is identified by comparing its
                // title with the streamer string resource or with Rank. A rank touch also hides
                // the red point in this view but does not mark it shown; clearRedPoint does that.
                if (event.getAction() == MotionEvent.ACTION_DOWN){
                    if (tabs.get(position).getTitle().equals(ResourceUtils.getString(R.string.living_room_tab_anchor))){
                        DataTrackerManager.getInstance().onEvent("live_streamertab_click", null);
                    }else if (tabs.get(position).getTitle().equals("Rank")){
                        DataTrackerManager.getInstance().onEvent("live_rank_tab_click", null);
                        Map<String, String> maps = new HashMap<>();
                        maps.put("type", "click");
                        maps.put("way", "game");

                        DataTrackerManager.getInstance().onEvent("live_rank_enter", maps);
                        ((TextView) ButterKnife.findById(tabView, R.id.read_red_point)).setVisibility(View.GONE);
                    }
                }
                // Returning false leaves the touch unconsumed, so the tab strip still handles the
                // tap.
                return false;
            }
        });
        return tabView;
    }

    /**
     * Equal weights for the three tabs; the array length has to match getCount.
     */
    private static final float[] pageWeights = {1.0F,1.0F,1.0F};

    @Override
    public float getTabWeight(int position) {
        return pageWeights[position];
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return tabs.get(position).getTitle();
    }

    /**
     * Acts only for the rank tab, and only if its view is still referenced; it then hides the
     * point and tells GuideManager it was shown, so later fresh tab views skip it.
     */
    public void clearRedPoint(int position) {
        if(position == TAB_RANK) {
            WeakReference<View> view = tabViews.get(position);
            if (view != null && view.get() != null) {
                View tab = view.get().findViewById(R.id.read_red_point);
                tab.setVisibility(View.GONE);
                GuideManager.getInstance().markRankRedPointShown();
            }
        }
    }
}
