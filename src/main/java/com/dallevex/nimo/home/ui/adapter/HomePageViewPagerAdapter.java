/*
 * Feeds the home page's top tabs to the recycling pager. Position 0 is always the recommend page
 * and each later position p shows tabs[p - 1], so getCount is the tab count plus one. For the
 * other positions, getItem builds an H5 web page, a short-play render page or a native tab page
 * from each TopTabView, wrapping the web page in a FragmentStub. setTabs replaces the list and
 * calls notifyDataSetChanged; getItemPosition then keeps the recommend page and reports every
 * other page as gone. shouldRetain also retains the recommend page, so it is hidden but never
 * detached.
 */
package com.dallevex.nimo.home.ui.adapter;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.dallevex.nimo.common.widget.webview.HomeWebView;
import com.dallevex.nimo.commons.base.FragmentStub;
import com.dallevex.nimo.home.ui.HomeWebFragment;
import com.dallevex.nimo.home.ui.newhome.HomeNewFragment;
import com.dallevex.nimo.home.ui.shortplay.ShortPlayTabHelper;
import com.dallevex.nimo.jalderel.JalderelRenderFragment;
import com.dallevex.nimo.router.FragmentFactory;
import com.dallevex.nimo.splashswitch.SplashSwitcher;
import com.dallevex.nimo.splashswitch.anr.FragmentStubCommitSwitch;
import com.dallevex.nimo.splashswitch.home.FragmentTabRecycleCacheSizeSwitch;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.calnorel.wup.nimo_buss.TopTabView;

import huya.com.libcommon.R;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * @Description 首页Tab适配器
 */

public class HomePageViewPagerAdapter extends FragmentRecyclePagerAdapter {

    /**
     * Holds TopTabView items; every read casts to that type.
     */
    private final List tabs = new ArrayList();

    /**
     * Set each time position 0 is built; getHomeNewFragment reaches the real fragment through it.
     */
    private FragmentStub currentStub;

    /**
     * Tracked here because the base class keeps its own primary fragment private; it is cleared
     * when that fragment is destroyed.
     */
    private Fragment primaryPage;

    private final String fromSource;

    private final boolean commitImmediately;

    private HomeWebView.OnFlingListener flingListener;

    public HomePageViewPagerAdapter(FragmentManager fragmentManager, String fromSource) {
        // The recycle cache size comes from a switch config, and the two-argument constructor
        // selects behavior 0.
        super(fragmentManager, ((FragmentTabRecycleCacheSizeSwitch) SplashSwitcher.instance.getConfig(FragmentTabRecycleCacheSizeSwitch.class)).getValue().intValue());
        this.fromSource = fromSource;
        // True only when the switch value is 1; it is passed to the stubs built in getItem.
        this.commitImmediately = ((FragmentStubCommitSwitch) SplashSwitcher.instance.getConfig(FragmentStubCommitSwitch.class)).getValue().intValue() == 1;
    }

    private void clearSavedStates() {
        try {
            // Looks up a field by name on the direct superclass and empties it if it is an
            // ArrayList; lookup or access errors are only logged.
            Field field = getClass().getSuperclass().getDeclaredField("mSavedState");
            field.setAccessible(true);
            Object saveState = field.get(this);
            if (saveState instanceof ArrayList) {
                ((ArrayList) saveState).clear();
            }
        } catch (NoSuchFieldException | IllegalAccessException e) {
            LogUtil.error("HomePageViewPagerAdapter", e.getMessage());
        }
    }

    private boolean isH5Tab(TopTabView tabView) {
        // Jump type 2 marks a tab whose page is a web view.
        return tabView != null && tabView.getJumpType() == 2;
    }

    private void applyFlingListener(Fragment fragment) {
        if (flingListener != null && fragment instanceof HomeWebFragment) {
            ((HomeWebFragment) fragment).setFlingListener(flingListener);
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
        if (((Fragment) object).equals(primaryPage)) {
            primaryPage = null;
        }
    }

    @Override
    public boolean shouldRetain(Object object) {

        // The recommend page is recognised either as its stub or as the HomeNewFragment itself.
        if (object instanceof FragmentStub) {
            FragmentStub fragmentStub = (FragmentStub) object;
            if ("com.dallevex.nimo.home.ui.newhome.HomeNewFragment".equals(fragmentStub.getFragmentPath())) {
                return true;
            }
        } else if (object instanceof HomeNewFragment) {
            return true;
        }
        return super.shouldRetain(object);
    }

    @Override
    public int getCount() {
        return tabs.size() + 1;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment;
        Bundle bundle = new Bundle();
        // Position 0, and any negative position, builds the recommend page.
        if (position <= 0) {
            //推荐FragmentStub
            bundle.putString("from", fromSource);
            fragment = FragmentStub.createPreloaded("com.dallevex.nimo.home.ui.newhome.HomeNewFragment", bundle, "recommend_preload", commitImmediately);
            currentStub = (FragmentStub) fragment;
        } else {
            TopTabView tabView = (TopTabView) tabs.get(position - 1);
            if (isH5Tab(tabView)) {
                // H5 Tab
                bundle.putString("url", tabView.getH5Url());
                fragment = FragmentStub.createSimple("com.dallevex.nimo.home.ui.HomeWebFragment", bundle, commitImmediately);
                FragmentStub stub = (FragmentStub) fragment;
                // Registers applyFlingListener with the stub; it sets the listener only when one
                // is stored and the fragment is a HomeWebFragment.
                stub.setAttachListener(this::applyFlingListener);
            } else {
                // 短剧 Tab：命中时返回 Jalderel Fragment，否则返回原生 fragment
                if (ShortPlayTabHelper.INSTANCE.isMockShortPlayTab(tabView)) {
                    // Returns early, so this page gets no FragmentStub and none of the bundle
                    // built above.
                    int topOffset = ResourceUtils.getDimensionPixelSize2(R.dimen.dp54);
                    return JalderelRenderFragment.Companion.newInstance("drama_home", topOffset);
                }
                bundle.putParcelable("tabView", tabView);
                fragment = FragmentFactory.createFragmentWithArgs("com.dallevex.nimo.home.ui.HomeTabFragment", bundle);
            }

        }
        return fragment;
    }

    @Override
    public int getItemPosition(Object object) {
        // Non-recommend stubs drop their actual fragment and report POSITION_NONE, so after
        // setTabs the pager destroys and rebuilds those pages.
        if (object instanceof FragmentStub) {
            FragmentStub fragmentStub = (FragmentStub) object;
            if ("com.dallevex.nimo.home.ui.newhome.HomeNewFragment".equals(fragmentStub.getFragmentPath())) {
                return super.getItemPosition(object);
            }
            fragmentStub.removeActualFragment();
        } else if (object instanceof HomeNewFragment) {
            return super.getItemPosition(object);
        }
        return POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A tab's title is its game name, or its tab title for an H5 tab; positions past the list
        // give an empty title.
        if (position == 0) {
            return ResourceUtils.getString2(com.dallevex.nimo.libpayment.R.string.home_new_recommend);
        } else if (position - 1 < tabs.size()) {
            TopTabView topTabView = (TopTabView) tabs.get(position - 1);
            if (isH5Tab(topTabView)) {
                return topTabView.getTabTitle();
            }
            return topTabView.getGameName();
        }
        return "";
    }

    public HomeNewFragment getHomeNewFragment() {
        if (getCurrentStub() != null && getCurrentStub().getHolderFragment() instanceof HomeNewFragment) {
            return (HomeNewFragment) getCurrentStub().getHolderFragment();
        }
        return null;
    }

    public FragmentStub getCurrentStub() {
        return currentStub;
    }

    public int findPositionByRoomType(int roomType) {
        int currentPosition = 0;
        for (int i = 0; i < tabs.size(); i++) {
            TopTabView item = (TopTabView) tabs.get(i);
            // Returns the first matching tab's pager position: with room types [5, 7], 7 gives 2,
            // and no match gives 0, the recommend page.
            if (item != null && item.roomType == roomType) {
                currentPosition = i + 1;
                break;
            }
        }
        return currentPosition;
    }

    /**
     * 获取指定位置的 roomType
     *
     * @param position 索引位置
     * @return 对应的 roomType，如果索引越界或是首页推荐位则返回 0
     */
    public long getRoomTypeAt(int position) {
        if (position == 0) {
            return 0;
        }

        // Position 3 with two tabs fails this check and yields 0.
        if (position - 1 < tabs.size()) {
            return ((TopTabView) tabs.get(position - 1)).getRoomType();
        }
        return 0;
    }

    /**
     * 获取指定位置 Tab 的类型（分类 or H5）。
     *
     * @param position PagerAdapter 的 position
     * @return "H5" 表示 Web Tab；"category" 表示直播分类 Tab；空字符串表示无效位置
     */
    public String getTabTypeAt(int position) {
        int dataPosition = position - 1;
        // Maps a pager position to a list index; position 0 and positions past the end give an
        // empty string.
        if (dataPosition < 0 || dataPosition >= tabs.size()) {
            return "";
        }
        TopTabView tabView = (TopTabView) tabs.get(dataPosition);
        return isH5Tab(tabView) ? "H5" : "category";
    }

    /**
     * 获取指定位置 H5 Tab 的 URL，非 H5 Tab 或无效位置返回空字符串。
     *
     * @param position PagerAdapter 的 position
     * @return H5 Tab 的 URL（取自 {@link TopTabView#getH5Url()}），非 H5 Tab 或无效位置返回 ""
     */
    public String getH5UrlAt(int position) {
        int dataPosition = position - 1;
        if (dataPosition < 0 || dataPosition >= tabs.size()) {
            return "";
        }
        TopTabView tabView = (TopTabView) tabs.get(dataPosition);
        return isH5Tab(tabView) ? tabView.getH5Url() : "";
    }

    public List getTabs() {
        // Returns the backing list itself, so changing it directly skips clearSavedStates and
        // notifyDataSetChanged.
        return tabs;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        primaryPage = (Fragment) object;
    }

    public void setTabs(List newTabs, HomeWebView.OnFlingListener flingListener) {
        // Tabs are replaced and the listener stored before notifyDataSetChanged, so pages rebuilt
        // during that call see the new data.
        tabs.clear();
        tabs.addAll(newTabs);
        clearSavedStates();
        this.flingListener = flingListener;
        notifyDataSetChanged();
    }

    public void setPrimaryUserVisible(boolean visible) {
        // Changes the hint only when it differs, so the current page gets no redundant
        // setUserVisibleHint call.
        if (primaryPage != null && primaryPage.getUserVisibleHint() != visible) {
            primaryPage.setUserVisibleHint(visible);
        }
    }
}
