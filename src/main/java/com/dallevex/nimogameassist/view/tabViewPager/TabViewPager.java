/*
 * Combines a tab strip and a MessageViewPager, inflated from one layout and set up by chained
 * setters plus a final build call. addTab collects page data in viewList, and build installs an
 * adapter over that list, page-change forwarding, the tab view layout and the initial page. The
 * custom tab layout and start index must be set before build, while setScrollable acts on the
 * pager at once. Page selections and tab clicks are both turned into one selected call plus one
 * unselected call for every other index, each given the tab view at that index.
 */
package com.dallevex.nimogameassist.view.tabViewPager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.nimogameassist.R;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import java.util.ArrayList;
import java.util.List;

public class TabViewPager extends LinearLayout {

    private MessageViewPager viewPager;
    private SmartTabLayout tabLayout;
    /**
     * Page data in insertion order, where the list index is both the page and the tab index; it is
     * created in every constructor and never reassigned.
     */
    private List<BaseTabViewPagerData> viewList;
    /**
     * Page shown when build runs; it is ignored if it is not below the page count.
     */
    private int currentIndex = 0;
    /**
     * Both ids stay 0 unless setCustomTabLayout is called, and build uses the pair only when both
     * are positive.
     */
    private int customTabLayoutId = 0;
    private int customTabTextId = 0;

    public TabViewPager(Context context) {
        super(context);
        viewList = new ArrayList<>();
        initView();
    }

    public TabViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewList = new ArrayList<>();
        initView();
    }

    public TabViewPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewList = new ArrayList<>();
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.br_tab_view_pager, this);
        tabLayout = findViewById(R.id.tab_pager_tab_layout);
        viewPager = findViewById(R.id.tab_pager_viewpager);
    }

    public List<BaseTabViewPagerData> getViewList(){
        return viewList;
    }

    /**
     * Returns the listener set by setChangeListener, or null.
     */
    public ITabViewPagerChangeListener getiTabViewPagerChangeListener(){
        return changeListener;
    }


    public static interface ITabViewPagerChangeListener {

        void onPageScrolled2(int position, float positionOffset, int positionOffsetPixels);

        void onPageScrollStateChanged2(int i);

        void onPageUnselected(int i, View view);

        void onPageSelected2(int i, View view);
    }

    public static interface ITabViewPagerTabClickListener {

        void onTabClicked(int pos, View view);

        void onTabUnselected(int i, View view);
    }



    private ITabViewPagerChangeListener changeListener;//页面切换监听
    public TabViewPager setChangeListener(ITabViewPagerChangeListener changeListener) {
        this.changeListener = changeListener;
        return this;
    }

    private ITabViewPagerTabClickListener tabClickListener;//tab点击监听
    public TabViewPager setTabClickListener(ITabViewPagerTabClickListener tabClickListener) {
        this.tabClickListener = tabClickListener;
        return this;
    }

    //添加一个页面
    public TabViewPager addTab(BaseTabViewPagerData data) {
        if (viewList != null && data != null) {
            viewList.add(data);
        }
        return this;
    }

    //设置自定义的tab布局
    public TabViewPager setCustomTabLayout(int layoutId, int textId){
        this.customTabLayoutId = layoutId;
        this.customTabTextId = textId;
        return this;
    }

    //设置左右滑动viewPager页面
    public TabViewPager setScrollable(boolean scrollable) {
        if (viewPager != null) {
            viewPager.setCanScroll(scrollable);
        }
        return this;
    }

    //设置第一次加载viewPager时页面的下标
    public TabViewPager setCurrentIndex(int index) {
        this.currentIndex = index;
        return this;
    }

    //构建viewPager
    public void build() {
        // With no pages, build does nothing: no adapter, tab view or initial selection is set.
        if (viewList != null && viewList.size() > 0) {
            setupViewPager();
        }
    }


    private void setupViewPager() {
        if (viewList != null && viewList.size() > 0) {
            // The adapter reads viewList live, and each page object is its data's own View, which
            // isViewFromObject compares by identity.
            viewPager.setAdapter(new PagerAdapter() {
                @Override
                public int getCount() {
                    return viewList != null ? viewList.size() : 0;
                }

                @Override
                public boolean isViewFromObject(View arg0, Object arg1) {
                    return arg0 == arg1;
                }

                @Override
                public void destroyItem(ViewGroup container, int position, Object object) {
                    if (viewList == null || viewList.get(position) == null || viewList.get(position).getView() == null) {
                        return;
                    } else if (viewList.size() > position) {
                        container.removeView(viewList.get(position).getView());
                    }
                }

                @Override//给ViewPager添加Item View，然后返回该View
                public Object instantiateItem(ViewGroup container, int position) {

                    // A missing page yields a placeholder object that isViewFromObject never
                    // matches, so that position shows nothing.
                    if (viewList == null || viewList.get(position) == null || viewList.get(position).getView() == null) {
                        return new Object();
                    } else {
                        container.addView(viewList.get(position).getView());
                        return viewList.get(position).getView();
                    }
                }

                @Override
                public CharSequence getPageTitle(int position) {
                    // Titles come from the data, and a null entry or a position past the end gives
                    // an empty title.
                    if (viewList != null && viewList.size() > position) {
                        BaseTabViewPagerData data = viewList.get(position);
                        if (data == null) {
                            return "";
                        } else {
                            return data.getTitle();
                        }
                    } else {
                        return "";
                    }

                }
            });

            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrollStateChanged(int arg0) {
                    if (changeListener != null) {
                        changeListener.onPageScrollStateChanged2(arg0);
                    }
                    LogUtils.b("dev tabViewPager onPageScrollStateChanged i : " + arg0);
                }

                @Override
                public void onPageScrolled(int arg0, float arg1, int arg2) {
                    if (changeListener != null) {
                        changeListener.onPageScrolled2(arg0, arg1, arg2);
                    }
                }

                @Override
                public void onPageSelected(int arg0) {
                    // Exceptions from listener code are caught and printed so that a page change
                    // does not crash.
                    try {
                        dispatchPageSelected(arg0);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            // An offscreen limit equal to the page count keeps every page attached once created;
            // with 4 pages, all 4 stay in the pager.
            viewPager.setOffscreenPageLimit(viewList.size());
            LogUtils.b("dev tabViewPager size : " + viewList.size());

            // A custom pair is applied only if its layout contains the text id; if positive ids
            // fail that check, no tab view is set here at all, not even the built-in one.
            if(customTabLayoutId > 0 && customTabTextId > 0){
                View customTabView = View.inflate(getContext(), customTabLayoutId, null);
                if(customTabView != null && customTabView.findViewById(customTabTextId) != null){
                    tabLayout.setCustomTabView(customTabLayoutId, customTabTextId);
                }
            }else{//默认tab布局
                tabLayout.setCustomTabView(R.layout.br_default_tab_layout, R.id.tab_text);
            }

            // Linking the strip after choosing the tab view makes it create its tabs from the
            // adapter's page titles with that layout.
            tabLayout.setViewPager(viewPager);
            tabLayout.setOnTabClickListener(new SmartTabLayout.OnTabClickListener() {
                @Override
                public void onTabClicked(int pos) {
                    try {
                        // Tab clicks reach the listener only when one is set, and errors are
                        // caught the same way as for page selections.
                        if (tabClickListener != null) {
                            dispatchTabClick(pos);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            // ViewPager does not report onPageSelected for an item that is already current, so
            // index 0 would never reach the listeners. That is why the tab click is sent here by
            // hand, and the page selection too when the index is already current. A start index
            // at or beyond the tab count skips this initial selection.
            if (currentIndex < viewList.size()) {
                try {
                    // This must be read before setCurrentItem, because afterwards the current item
                    // always equals the index.
                    boolean alreadyCurrent = viewPager.getCurrentItem() == currentIndex;
                    viewPager.setCurrentItem(currentIndex);//显示第几个页面
                    dispatchTabClick(currentIndex);
                    if (alreadyCurrent) {
                        dispatchPageSelected(currentIndex);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

    }

    /**
     * For example, with three pages and pos 1, the listener gets onTabClicked(1) and then
     * onTabUnselected for 0 and 2, each with the strip's tab view from getTabAt.
     */
    private void dispatchTabClick(int pos) {
        if (tabClickListener == null) {
            return;
        }
        tabClickListener.onTabClicked(pos, tabLayout.getTabAt(pos));

        for (int i = 0; i < viewList.size(); i++) {
            if (i != pos) {
                tabClickListener.onTabUnselected(i, tabLayout.getTabAt(i));
            }
        }
    }

    /**
     * Pages follow the same pattern: the selected index first, then an unselected call for each
     * other index; nothing happens without a change listener.
     */
    private void dispatchPageSelected(int arg0) {
        if (changeListener == null) {
            return;
        }
        changeListener.onPageSelected2(arg0, tabLayout.getTabAt(arg0));

        for (int i = 0; i < viewList.size(); i++) {
            if (i != arg0) {
                changeListener.onPageUnselected(i, tabLayout.getTabAt(i));
            }
        }
    }

}
