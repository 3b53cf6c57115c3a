/*
 * Shows a user's broadcast records as tabs over a pager, plus a start-live button. loadData asks
 * BroadcastRecordPresenterImpl for the current user's records. The presenter answers through the
 * view callbacks: showToast carries a comma-separated list of tab names, showEmpty switches to the
 * no-data layout, and showError7 may offer a retry. setupTabs builds one
 * LivBroadcastRecordFragment page per name in reverse order. loadFragment, updateTabColors and the
 * page listener share tabNames and currentFragment to keep the selected tab highlighted and
 * loaded.
 */
package com.dallevex.nimo.usersystem.activity;

import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.R;
import com.dallevex.nimo.usersystem.fragment.LivBroadcastRecordFragment;
import com.dallevex.nimo.usersystem.manager.UserMgr;
import com.dallevex.nimo.usersystem.presenter.impl.BroadcastRecordPresenterImpl;
import com.dallevex.nimo.usersystem.util.AnchorAppJumpUtil;
import com.dallevex.nimo.usersystem.view.IBrocastRecordView;

import huya.com.libcommon.datastats.DataTrackerManager;
import huya.com.libcommon.eventbus.entity.EventCenter;
import huya.com.libcommon.log.LogManager;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import huya.com.libcommon.utils.CommonUtil;
import huya.com.libcommon.view.ui.BaseActivity;
import huya.com.libcommon.widget.smarttablayout.SmartTabLayout;
import huya.com.libcommon.widget.smarttablayout.v4.FragmentPagerItemAdapter;
import huya.com.libcommon.widget.smarttablayout.v4.FragmentPagerItems;

import java.util.HashMap;
import java.util.Map;

public class BroadCastRecordActivity  extends BaseActivity implements View.OnClickListener , IBrocastRecordView {
    @BindView(R.id.live_room_record_tab_layout)
    SmartTabLayout smartTabLayout;
    @BindView(R.id.live_room_record_viewpager)
    ViewPager viewPager;

    @BindView(R.id.btn_broadcast)
    Button btn_broadcast;

    @BindView(R.id.llt_live_record)
    LinearLayout llt_live_record;
    @BindView(R.id.rlt_no_data)
    RelativeLayout rlt_no_data;

    @BindView(R.id.rl_tips)
    RelativeLayout rl_tips;

    @BindView(R.id.fft_main)
    FrameLayout fft_main;

    private FragmentPagerItemAdapter pagerAdapter;
    private FragmentPagerItems.Creator pagerCreator;
    private FragmentPagerItems pagerItems;
    /**
     * Page fragment for the selected tab; set from getPage in setupTabs and on every page change,
     * and read by loadFragment.
     */
    private LivBroadcastRecordFragment currentFragment;
    /**
     * Starts as an empty array so the loops over tab names run zero times until names arrive;
     * replaced on each non-empty showToast.
     */
    private String[] tabNames = new String[0];
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_brocast_record;
    }

    @Override
    protected int getCustomToolBar() {
        return R.layout.common_app_toolbar_normal;
    }
    @Override
    protected boolean addFragmentToBack() {
        return false;
    }

    @Override
    protected void initViewsAndEvents() {
        initToolbar();
        // The button label is chosen once here from the anchor flag and is not refreshed later in
        // this class.
        updateStartLiveButton();
        btn_broadcast.setOnClickListener(this);

    }
    /**
     * Anchors get the first start-live label, everyone else the second.
     */
    private void updateStartLiveButton() {
            if(UserMgr.getInstance().isAnchor()&&btn_broadcast!=null){
                btn_broadcast.setText(NiMoApplication.getContext().getText(R.string.streamer_center_start_live_button1));
            }else {
                btn_broadcast.setText(NiMoApplication.getContext().getText(R.string.streamer_center_start_live_button2));
            }
    }
    @Override
    protected void loadData() {
        // The presenter field is cast to BroadcastRecordPresenterImpl, so createPresenter must
        // keep returning that type or a subclass, or this throws ClassCastException.
        long userId = UserMgr.getInstance().getUdbUserId();
        ((BroadcastRecordPresenterImpl)presenter).loadBroadcastRecords(userId);
    }

    @Override
    public AbsBasePresenter createPresenter() {
        return createBroadcastRecordPresenter();
    }

    /**
     * Public factory called by createPresenter; a subclass can override it to supply another
     * BroadcastRecordPresenterImpl.
     */
    public BroadcastRecordPresenterImpl createBroadcastRecordPresenter(){
        return new BroadcastRecordPresenterImpl();
    }

    @Override
    protected void onNetworkConnected(int type) {

    }

    @Override
    protected void onNetworkDisConnected() {
    }

    /**
     * Hands the base class fft_main as its loading target, the same frame that showContent and
     * showNoData2 toggle.
     */
    @Override
    protected View getLoadingTargetView() { return fft_main;  }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    private void initToolbar() {
        //初始化Toolbar
        if (mToolbar != null) {
            TextView title = (TextView) mToolbar.findViewById(R.id.title_text_view);
            title.setText(getString(R.string.streamer_center_live_record));
            ImageView backBtn = (ImageView) mToolbar.findViewById(R.id.back_btn);
            backBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }


    @Override
    public void showToast(String toast) {
        // Despite the name, the string here is the comma-separated tab list; a null or empty
        // string is ignored and the layout stays as it was. Example: "A,B,C" becomes tabNames
        // {A,B,C}.
        if(!CommonUtil.isEmpty(toast)){
            showContent();
            tabNames = toast.split(",");
            setupTabs();
        }
    }

    @Override
    public void showEmpty() {
        showNoData2();
    }

    @Override
    public void showError7(int errorCode, String msg) {
        // Only these two codes show the network-error view; any other code leaves the screen as it
        // is. The tab strip is first painted white and the tip bar hidden.
        if(errorCode == 50004 || errorCode == 50002){
            if(smartTabLayout != null && rl_tips != null){
                smartTabLayout.setBackgroundColor(getResources().getColor(R.color.color_ffffff));
                rl_tips.setVisibility(View.GONE);
            }
            toggleNetworkError(true, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Retry hides the error view and repeats the whole request through loadData.
                    hideNetWorkError();
                    loadData();
                }
            });
        }
    }

    private void setupTabs() {
        pagerItems = new FragmentPagerItems(this);
        pagerCreator = FragmentPagerItems.with(this);
        // Names are added last to first, so for tabNames {A,B,C} page 0 is C, page 1 is B and page
        // 2 is A; loadFragment undoes this with the same length-position-1 index.
        for(int i=0; i<tabNames.length; i++){
            pagerCreator.add(tabNames[tabNames.length-i-1], LivBroadcastRecordFragment.class);
        }
        pagerAdapter = new FragmentPagerItemAdapter(getSupportFragmentManager(), pagerCreator.create());
        viewPager.setAdapter(pagerAdapter);
        // An off-screen limit equal to the tab count keeps the pager from destroying any page
        // while the user swipes between them.
        viewPager.setOffscreenPageLimit(tabNames.length);
        smartTabLayout.setBackgroundColor(Color.WHITE);
        smartTabLayout.setViewPager(viewPager);

        // The first page is loaded and highlighted by hand, because the listener is attached only
        // below and is not called for the page already shown.
        currentFragment = (LivBroadcastRecordFragment)pagerAdapter.getPage(0);
        loadFragment(0);
        updateTabColors(0);
        // With no names the tab strip is hidden.
        if(tabNames.length == 0){
            smartTabLayout.setVisibility(View.GONE);
        }else {
            smartTabLayout.setVisibility(View.VISIBLE);
        }
        smartTabLayout.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
            @Override
            public void onPageSelected(int position) {
                // Each selection swaps currentFragment, recolours the tabs and calls
                // loadDataDetail on that page again, so a page is asked to load each time it is
                // selected.
                currentFragment = (LivBroadcastRecordFragment)pagerAdapter.getPage(position);
                updateTabColors(position);
                LogManager.d("OnPageChangeListener", "position=%s", position);
                loadFragment(position);
            }
            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    public void showNoData2(){
        // All three views must be bound; if any is null, nothing changes.
        if(fft_main != null && rlt_no_data != null &&  rl_tips != null){
            fft_main.setVisibility(View.GONE);
            rl_tips.setVisibility(View.GONE);
            rlt_no_data.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reverse of showNoData2: shows the main frame and the tip bar and hides the no-data layout,
     * under the same null guard.
     */
    public void showContent(){
        if(fft_main != null && rlt_no_data != null &&  rl_tips != null){
            fft_main.setVisibility(View.VISIBLE);
            rlt_no_data.setVisibility(View.GONE);
            rl_tips.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The selected tab gets the highlight colour and every other tab the grey one; the cast
     * requires each tab view to be a TextView.
     */
    private void updateTabColors(int position){
        for(int i=0; i<tabNames.length; i++){
            if(i == position){
                ((TextView)smartTabLayout.getTabAt(position)).setTextColor(getResources().getColor(R.color.color_a100ff));
            }else{
                ((TextView)smartTabLayout.getTabAt(i)).setTextColor(getResources().getColor(R.color.color_5a5a5a));
            }
        }
    }

    /**
     * Maps the pager position back to its name (position 0 of {A,B,C} gives C) and passes both to
     * the current fragment; any exception, such as a null fragment or an index past the array, is
     * printed and not rethrown.
     */
    private void loadFragment(int position){
        try{
            LogManager.d("loadCurFragment", "position=%s", position);
            currentFragment.loadDataDetail(tabNames[tabNames.length-position-1], position);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        // Only the start-live button is handled; other ids fall through with no action.
        switch (v.getId()){
            case R.id.btn_broadcast:
                AnchorAppJumpUtil.jumpToAnchorApp();
                reportStartStreamClick();
                break;
        }
    }

    /**
     * Logs the same event either way; only the type property differs, streamer for anchors and
     * nostreamer otherwise.
     */
    private void reportStartStreamClick(){
        if(UserMgr.getInstance().isAnchor()){
            Map<String,String> properties=new HashMap<>();
            properties.put("type","streamer");
            DataTrackerManager.getInstance().onEvent("live_record_start_stream_click",properties);
        }else{
            Map<String,String> properties=new HashMap<>();
            properties.put("type","nostreamer");
            DataTrackerManager.getInstance().onEvent("live_record_start_stream_click",properties);
        }
    }
}
