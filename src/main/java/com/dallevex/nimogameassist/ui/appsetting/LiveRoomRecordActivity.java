/*
 * Shows the recorded live dates of the current room as tabs, one LiveRoomRecordFragment per date.
 * onCreate sets up the views, then loadRecordDates asks LiveSettingApi for the dates when a room
 * id is set, updating DataStatusManager states along the way. A successful response fills
 * recordDates from a comma-separated string. markActivityCalled then builds the pager in reverse
 * of the response order, loads the first page and colours its tab. Tab positions and array indexes
 * run in opposite directions, so each lookup turns position p into index length - p - 1.
 */
package com.dallevex.nimogameassist.ui.appsetting;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.base.BaseAppCompatActivity;
import com.dallevex.nimogameassist.bean.response.LiveRecordDateResponse;
import com.dallevex.nimogameassist.core.App;
import com.dallevex.nimogameassist.core.http.exception.BusinessException;
import com.dallevex.nimogameassist.core.rx.RxJavaUtil;
import com.dallevex.nimogameassist.core.util.SystemUtil;
import com.dallevex.nimogameassist.core.util.ToastHelper;
import com.dallevex.nimogameassist.live.livesetting.LiveConfigProperties;
import com.dallevex.nimogameassist.live.livesetting.LiveSettingApi;
import com.dallevex.nimogameassist.view.DataStatusManager;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class LiveRoomRecordActivity extends BaseAppCompatActivity {

    private SmartTabLayout tabLayout;
    private ImageView backButton;
    private FragmentPagerItemAdapter pagerAdapter;
    private FragmentPagerItems pagerItems;
    private ViewPager viewPager;
    private FragmentPagerItems.Creator pagerItemsCreator;
    private LiveRoomRecordFragment currentFragment;
    /**
     * Dates from the last successful response. It starts empty so the length checks on the error
     * path work before any load.
     */
    String[] recordDates = new String[0];
    private TextView tipsText;
    private TextView tipsText1;
    private TextView tipsText2;
    private TextView tipsText3;
    private DataStatusManager dataStatusManager;
    private DataStatusManager.IDataStatusChangeListener dataStatusListener;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.br_activity_live_room_record);
        initViews();
        loadRecordDates();
    }


    private void initViews() {
        tabLayout=(SmartTabLayout)findViewById(R.id.live_room_record_tab_layout);
        viewPager=(ViewPager)findViewById(R.id.live_room_record_viewpager);
        backButton=(ImageView)findViewById(R.id.live_room_record_back);
        tipsText=(TextView)findViewById(R.id.live_record_tips);
        tipsText1=(TextView)findViewById(R.id.live_record_tips1);
        tipsText2=(TextView)findViewById(R.id.live_record_tips2);
        tipsText3=(TextView)findViewById(R.id.live_record_tips3);
        tipsText.setText(getResources().getString(R.string.br_live_room_record_tips));
        tipsText1.setText(getResources().getString(R.string.br_live_room_record_tips1));
        tipsText2.setText(getResources().getString(R.string.br_live_room_record_tips2));
        tipsText3.setText(getResources().getString(R.string.br_live_room_record_tips3));
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Status changes are only logged; a retry click from the status view reloads the dates.
        dataStatusListener=new DataStatusManager.IDataStatusChangeListener() {
            @Override
            public void onStatusChanged(int status) {
                LogUtils.b("lumo liveRoomRecord onPageChange status : " + status);
            }

            @Override
            public void onRetryClick(View v) {
                LogUtils.b("lumo liveRoomRecord onNetWorkErrorRetry");
                loadRecordDates();
            }
        };
        dataStatusManager=new DataStatusManager(findViewById(R.id.live_record_data),dataStatusListener);
    }
    /**
     * Rebuilds the adapter from recordDates after every successful load, so a retry after an
     * earlier success replaces the old pages.
     */
    private void markActivityCalled() {
        pagerItems=new FragmentPagerItems(this);
        pagerItemsCreator=FragmentPagerItems.with(this);
        // Tabs are added newest date first
        for (int i = 0; i < recordDates.length; i++) {
            // Example: dates "d1,d2,d3" give tabs d3, d2, d1, because tab i takes index length - i
            // - 1.
            pagerItemsCreator.add(recordDates[recordDates.length - i - 1],LiveRoomRecordFragment.class);
        }
        pagerAdapter=new FragmentPagerItemAdapter(getSupportFragmentManager(),pagerItemsCreator.create());
        viewPager.setAdapter(pagerAdapter);
        // A limit equal to the tab count keeps every page within range of the current one, so
        // ViewPager retains every page once it is created.
        viewPager.setOffscreenPageLimit(recordDates.length);
        tabLayout.setViewPager(viewPager);
        // The page-change listener is attached only further down, so the first page's fragment is
        // fetched and loaded here by hand.
        currentFragment = (LiveRoomRecordFragment) pagerAdapter.getPage(0);
        refreshPageFragment(0);
        updateTabColors(0);
        RxJavaUtil.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (recordDates.length == 0) {
                    tabLayout.setVisibility(View.GONE);
                } else {
                    tabLayout.setVisibility(View.VISIBLE);
                }
            }
        });
        tabLayout.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // currentFragment is swapped before the refresh, so loadRecords goes to the
                // fragment now on screen.
                currentFragment = (LiveRoomRecordFragment) pagerAdapter.getPage(position);
                updateTabColors(position);
                refreshPageFragment(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
    private void refreshPageFragment(int position) {
        try {
            // With dates d1,d2,d3, position 0 reads index 2, which is d3, matching the reversed
            // tab order; the position is passed along too.
            currentFragment.loadRecords(recordDates[recordDates.length - position - 1], position);
        } catch (ArrayIndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }
    private void updateTabColors(final int selected) {
        RxJavaUtil.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                // Colours the selected tab purple and resets all the others; each tab view is cast
                // to TextView.
                for (int i = 0; i < recordDates.length; i++) {
                    if (i == selected) {
                        ((TextView) tabLayout.getTabAt(selected))
                                .setTextColor(getResources().getColor(R.color.br_color_default_purple));
                    } else {
                        ((TextView) tabLayout.getTabAt(i))
                                .setTextColor(getResources().getColor(R.color.br_live_record_time_default));
                    }
                }
            }
        });
    }
    public void loadRecordDates(){
        // State 3 is set before the request, 0 when a response arrives, 1 together with the
        // no-data message, and 2 on failure.
        dataStatusManager.setState(3);
        // Without a room id, no request is made and the no-data message is shown.
        if (TextUtils.isEmpty(LiveConfigProperties.getRoomId())) {
            dataStatusManager.setNoDataMessage(getResources().getString(R.string.br_live_room_record_no_data))
                    .setState(1);
        } else {
            // The request runs on the IO scheduler and results arrive on the main thread. The
            // subscription is passed to addDisposable of the base activity.
            addDisposable(LiveSettingApi.getLiveRecordDate2()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<LiveRecordDateResponse>() {
                        @Override
                        public void accept(LiveRecordDateResponse response) throws Exception {
                            LogUtils.b("lumo LiveRecordDateResponse response : " + response.getData());
                            dataStatusManager.setState(0);
                            // A missing body, a room id of 0 or an empty date string all count as
                            // no records.
                            if (response.getData() == null || response.getData().getRoomId() == 0L || TextUtils.isEmpty(response.getData().getLiveDateRecord())) {
                                dataStatusManager.setNoDataMessage(getResources().getString(R.string.br_live_room_record_no_data))
                                        .setState(1);
                            } else {
                                // Example: "d1,d2" becomes a two-element array and two tabs.
                                recordDates = response.getData().getLiveDateRecord().split(",");
                                markActivityCalled();
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            LogUtils.b("lumo LiveRecordDateResponse throwable : " + throwable.getMessage());
                            dataStatusManager.setState(2);
                            // Tabs from an earlier success stay visible on error; with no dates
                            // loaded yet, the strip is hidden.
                            if (recordDates.length == 0) {
                                tabLayout.setVisibility(View.GONE);
                            } else {
                                tabLayout.setVisibility(View.VISIBLE);
                            }
                            // When getNetworkType returns 0, the network-error toast is shown.
                            // Otherwise only a BusinessException shows a toast, formatted as
                            // "[code]message": code 7 with message "busy" gives "[7]busy". Other
                            // errors show only state 2.
                            if (SystemUtil.getNetworkType(App.getContext()) == 0) {
                                ToastHelper.showToast(getResources().getString(R.string.br_login_network_error), Toast.LENGTH_SHORT);
                            } else if (throwable instanceof BusinessException) {
                                final BusinessException be = (BusinessException) throwable;
                                String exceptionStr = "[" + be.code + "]" + be.getMessage();
                                ToastHelper.showToast(exceptionStr, Toast.LENGTH_SHORT);
                            }
                        }
                    }));
        }

    }
}
