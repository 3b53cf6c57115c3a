/*
 * Shows a list of emoticons as swipeable pages in a ViewPager, with one indicator dot per page and
 * an empty-state layout when the list is empty. refreshEmoticons is the entry point. Before the
 * views exist it only stores the list and page count, and setupViewPager later builds that many
 * pages. After that, applyEmoticons grows or shrinks the adapter's fragment list to the new page
 * count, rebuilds the dots and toggles the empty state. The adapter slices the shared emoticons
 * list by page position in instantiateItem, and the page-change listener moves the selected dot.
 */
package com.dallevex.nimo.living_room.ui.widget.expression;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.dallevex.nimo.commons.base.BaseFragment;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.calnorel.wup.nimobase.EmoticonInfo;

import java.util.ArrayList;
import java.util.List;

public class ExpressionFragment extends BaseFragment{

    /**
     * Dot width and height in pixels, 5dp, set in initViews along with the shared layout params
     * that add a 6dp left margin.
     */
    private int dotSize;
    private LinearLayout.LayoutParams dotLayoutParams;

    /**
     * Number of pages the adapter should hold; instantiateItem relies on it to recognise the last
     * page.
     */
    private int pageCount = 1;

    /**
     * Emoticons per page; each page also gets one extra delete cell, so a full page holds 18
     * entries.
     */
    private int pageSize = 17;

    /**
     * Both flags are copied onto every page fragment in instantiateItem; land also picks the
     * layout in getLayoutId.
     */
    private boolean land = false;
    private boolean focusEnabled = false;

    public static String LOCATION_TO_END_KEY = "location_to_end";

    /**
     * Read from the arguments in onCreate; when true, refreshEmoticons jumps the pager after each
     * update.
     */
    private boolean locationToEnd = false;

    @BindView(R.id.llt_dot_container)
    LinearLayout llt_dot_container;
    @BindView(R.id.llt_no_content)
    LinearLayout llt_no_content;

    @BindView(R.id.view_pager)
    ViewPager view_pager;

    private ExpressionPageAdapter pagerAdapter;

    private List emoticons = new ArrayList<>();

    /**
     * Only the first dot starts enabled, which marks it as selected. With fewer than two pages no
     * dots are kept and the container is hidden. updateContentVisibility, called after this in
     * both callers, makes the container VISIBLE again when there are emoticons, but it is then
     * empty.
     */
    private void createDots(int count) {
        llt_dot_container.removeAllViews();
        for (int i = 0; i < count; i++) {
            TextView view = new TextView(getContext());
            view.setBackgroundResource(R.drawable.lc_ft_bg_emote_dot);
            view.setEnabled(i == 0);
            view.setLayoutParams(dotLayoutParams);
            llt_dot_container.addView(view);
        }
        if (count < 2) {
            llt_dot_container.removeAllViews();
            llt_dot_container.setVisibility(View.INVISIBLE);
        }
    }

    private void updateContentVisibility() {
        if (emoticons.size() == 0) {
            llt_no_content.setVisibility(View.VISIBLE);
            view_pager.setVisibility(View.GONE);
            llt_dot_container.setVisibility(View.GONE);
        } else {
            llt_no_content.setVisibility(View.GONE);
            view_pager.setVisibility(View.VISIBLE);
            llt_dot_container.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Skipped while the container is hidden or gone, so a hidden single-page indicator is not
     * touched.
     */
    private void selectDot(int position) {
        if(llt_dot_container.getVisibility() != View.VISIBLE){
            return;
        }
        for (int i = 0, count = llt_dot_container.getChildCount(); i < count; i++) {
            ((TextView) llt_dot_container.getChildAt(i)).setEnabled(i == position);
        }
    }

    private void addPage() {
        ExpressionPageFragment emoticonPageFragment = ExpressionPageFragment.newInstance();
        pagerAdapter.getFragments().add(emoticonPageFragment);
    }

    public static ExpressionFragment newInstance(boolean state) {
        Bundle args = new Bundle();
        args.putBoolean(LOCATION_TO_END_KEY, state);
        ExpressionFragment fragment = new ExpressionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Page count rounds up: 40 emoticons with pageSize 17 gives 40 % 17 = 6, so 40 / 17 + 1 = 3
     * pages. Pages are added or removed at the end of the fragment list until it matches. A null
     * list leaves everything unchanged.
     */
    private void applyEmoticons(List gifList) {
        if (gifList == null) {
            return;
        }
        if (emoticons == null) {
            emoticons = new ArrayList<>();
        }
        emoticons.clear();
        emoticons.addAll(gifList);
        int pages = gifList.size() % pageSize == 0 ? gifList.size() / pageSize : gifList.size() / pageSize + 1;
        if (pages > pageCount) {
            for (int i = 0; i < pages - pageCount; i++) {
                addPage();
            }
        } else if (pages < pageCount) {
            for (int i = 0; i < pageCount - pages; i++) {
                removePage();
            }
        }
        // Must be updated before the adapter is notified, because instantiateItem uses pageCount
        // to find the last page.
        pageCount = pages;
        createDots(pages);
        updateContentVisibility();
    }


    /**
     * Always drops the last page, so surviving pages keep their positions.
     */
    private void removePage() {
        pagerAdapter.getFragments().remove(pagerAdapter.getCount() - 1);
    }

    /**
     * Only stores data and the rounded-up page count, for example 17 emoticons gives 1 page and 18
     * gives 2. It does not touch views, so it is safe before initViews.
     */
    public void setEmoticons(List emoticons) {
        this.emoticons.clear();
        this.emoticons.addAll(emoticons);
        pageCount = this.emoticons.size() % pageSize == 0 ? this.emoticons
                .size() / pageSize : this.emoticons.size() / pageSize + 1;
    }

    public void setFocusEnabled(boolean state){
        focusEnabled = state;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void onNetworkStateChanged(int type) {

    }

    @Override
    protected void onNetworkAvailable() {

    }

    @Override
    protected int getLayoutId() {
        // Returns the landscape or other layout, so setLand only has an effect if it is called
        // before the layout is requested.
        return this.land ? R.layout.view_expression_show : R.layout.view_expression_ts;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    public AbsBasePresenter createPresenter() {
        return null;
    }

    /**
     * Runs after the views are bound, because setupViewPager uses the dot container and the pager.
     */
    @Override
    protected void initViews() {
        dotSize = DensityUtil.dip2px(getContext(), 5.0f);
        dotLayoutParams = new LinearLayout.LayoutParams(dotSize, dotSize);
        dotLayoutParams.leftMargin = DensityUtil.dip2px(getContext(), 6.0f);
        setupViewPager();
        DataTrackerManager.getInstance().track("sys/show/emoji/panel",null);
    }

    @Override
    protected boolean isEventBusEnabled() {
        return false;
    }

    @Override
    protected void onEventComing(EventCenter center) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            locationToEnd = getArguments().getBoolean(LOCATION_TO_END_KEY, false);
        }
    }

    public void setLand(boolean land) {
        this.land = land;
    }

    public void setupViewPager() {
        pagerAdapter = new ExpressionPageAdapter(getChildFragmentManager());
        // Creates the dots and empty page fragments for the count stored by setEmoticons. The
        // slices are filled only when the pager instantiates each page.
        if (pageCount > 0) {
            createDots(pageCount);
            for (int i = 0; i < pageCount; i++) {
                addPage();
            }
        }
        updateContentVisibility();
        view_pager.setAdapter(pagerAdapter);
        view_pager.addOnPageChangeListener(new PageChangedListener());
    }

    class PageChangedListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            selectDot(position);
            pagerAdapter.refresh();
            LogUtil.error("ExpressionFragment",pagerAdapter.toString()+" "+((ExpressionPageFragment) pagerAdapter.getFragments().get(position)).toString());
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

    /**
     * Keeps its own list of page fragments, which getCount and getItem read. The outer fragment
     * grows or shrinks that list directly, and every data change rebuilds all pages.
     */
    class ExpressionPageAdapter extends FragmentPagerAdapter {

        private FragmentManager fragmentManager;

        private List fragments = new ArrayList<>();

        public ExpressionPageAdapter(FragmentManager fm) {
            super(fm);
            this.fragmentManager = fm;
        }

        /**
         * Pages 0 to pageCount-2 get exactly pageSize items. The last page runs to the end of the
         * list. For example, with 40 emoticons page 2 takes indices 34 to 40, which is 6 items, so
         * 11 blanks plus the delete item give 18 cells.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            int startIndex = position * pageSize;
            int endIndex;
            if (position == pageCount - 1) {
                endIndex = emoticons.size();
            } else {
                endIndex = (position + 1) * pageSize;
            }
            List dataList = new ArrayList<>();

            // Out-of-range positions get an empty list with no delete cell, for example when the
            // list is empty.
            if (endIndex <= emoticons.size() && startIndex < endIndex) {
                dataList.addAll(emoticons.subList(startIndex, endIndex));

                // pad the page with blank items so the delete item always sits in the last cell
                for (int i = 0; i < pageSize - (endIndex - startIndex); i++) {
                    EmoticonInfo emoticonInfo = new EmoticonInfo();
                    emoticonInfo.sName = "";
                    emoticonInfo.sUrl = "";
                    dataList.add(emoticonInfo);
                }

                EmoticonInfo emoticonInfo = new EmoticonInfo();
                emoticonInfo.sName = "expression_delete_item";
                emoticonInfo.sUrl = "expression_delete_item";
                dataList.add(emoticonInfo);
            }


            // Uses the fragment that super attaches and keeps it in the page list, so the page list
            // stays the source of truth.
            ExpressionPageFragment emoticonPageFragment = (ExpressionPageFragment) super.instantiateItem(container, position);
            // Requires that the list already has an entry at this position, which addPage or
            // setupViewPager creates.
            fragments.set(position, emoticonPageFragment);
            emoticonPageFragment.setLand(land);
            emoticonPageFragment.setStarShow(focusEnabled);
            emoticonPageFragment.setExpressionList(dataList);

            LogUtil.error("ExpressionFragment","instantiateItem:"+position);
            return emoticonPageFragment;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            LogUtil.error("ExpressionFragment","destroy:"+position);
            // Removes the fragment outright and commits at once, so pages dropped by removePage
            // are not kept detached in the child manager.
            fragmentManager.beginTransaction().remove((Fragment) object).commitNow();
        }

        public List getFragments() {
            return fragments;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            LogUtil.error("ExpressionFragment","getItem:"+position);
            return (Fragment) fragments.get(position);
        }

        @Override
        public int getItemPosition(Object object) {
            // Marks every page as changed, so notifyDataSetChanged destroys and re-instantiates
            // each visible page with fresh slices.
            return POSITION_NONE;
        }

        public void refresh(){
        }
    }

    public void refreshEmoticons(List originEmoticons){
        // The views have not been set up yet, so the data is only stored for setupViewPager to
        // use.
        if(pagerAdapter == null || llt_dot_container == null){
            setEmoticons(originEmoticons);
            return;
        }
        applyEmoticons(originEmoticons);
        if(pagerAdapter != null){
            pagerAdapter.notifyDataSetChanged();
            if(view_pager != null){
                if(locationToEnd){
                    view_pager.setCurrentItem(pageCount);
                }
            }
        }
    }
}
