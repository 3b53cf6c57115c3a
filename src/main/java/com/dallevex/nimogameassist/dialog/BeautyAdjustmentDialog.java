/*
 * Builds a bottom-anchored beauty dialog with four swipeable pages: filter, beautify, sticker and
 * makeup. Each page's selections go to the shared IBeautyControl and are also posted as
 * BeautyParamEvent messages and statistics events. One intensity seek bar serves both the filter
 * page and the makeup page; currentMode records which one it drives, and writes are throttled
 * through the dialog's Handler. The sticker page gets its sticker group from a live-config
 * request. Downloads go through ShowIconManager, whose listener is registered in loadStickers and
 * removed in dismiss.
 */
package com.dallevex.nimogameassist.dialog;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.apkfuns.logutils.LogUtils;
import com.duowan.NimoStreamer.GetLiveConfigRsp;
import com.duowan.NimoStreamer.LiveStickerConfig;
import com.duowan.NimoStreamer.LiveStickerGroup;
import com.duowan.NimoStreamer.LiveStickerItem;
import com.duowan.taf.jce.JceInputStream;
import com.google.android.material.tabs.TabLayout;
import com.dallevex.mtp.logwrapper.KLog;
import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.adapter.movescale.LiveStickerItemData;
import com.dallevex.nimogameassist.adapter.openlive.BeautyAdjustementFilterAdapter;
import com.dallevex.nimogameassist.adapter.openlive.BeautyStickerAdapter;
import com.dallevex.nimogameassist.beauty.BeautySettingConfig;
import com.dallevex.nimogameassist.beauty.IBeautyControl;
import com.dallevex.nimogameassist.beauty.IBeautyHelper;
import com.dallevex.nimogameassist.beauty.model.BeautyParam;
import com.dallevex.nimogameassist.core.App;
import com.dallevex.nimogameassist.core.rx.RxJavaUtil;
import com.dallevex.nimogameassist.core.util.EventBusUtil;
import com.dallevex.nimogameassist.core.util.FileUtil;
import com.dallevex.nimogameassist.core.util.ToastHelper;
import com.dallevex.nimogameassist.core.util.statistics.StatisticsEvent;
import com.dallevex.nimogameassist.event.BeautyParamEvent;
import com.dallevex.nimogameassist.live.livesetting.Properties;
import com.dallevex.nimogameassist.live.showicon.IconDownLoadListener;
import com.dallevex.nimogameassist.live.showicon.IconFile;
import com.dallevex.nimogameassist.live.showicon.ShowIconManager;
import com.dallevex.nimogameassist.openlive.OpenLiveApi;
import com.dallevex.nimogameassist.udb.udbsystem.UserMgr;
import com.dallevex.nimogameassist.view.beauty.AdjustmentBeautyParamView;
import com.dallevex.nimogameassist.view.beauty.BeautyRecyclerViewLayout;
import com.dallevex.nimogameassist.view.beauty.BeautyRecyclerViewLayoutLandscape;
import com.dallevex.nimogameassist.view.beauty.ChooiseFilterView;
import com.dallevex.nimogameassist.view.beauty.ChooiseFilterViewLandscape;
import com.dallevex.nimogameassist.view.seekbar.BeautySeekBar;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as the click listener for both filter-style pages and the check listener for the sticker
 * list, so selections from those child views come back into onItemClick and onCheck.
 */
public class BeautyAdjustmentDialog extends BaseDialog implements BeautyAdjustementFilterAdapter.IOnItemClickListener,
        BeautyStickerAdapter.OnCheckListener {
    private TabLayout tabLayout;
    /**
     * Sticker zips are requested into this directory, each under a subfolder named by the item's
     * MD5. The field initializer runs after the BaseDialog constructor, so getContext() is already
     * available here.
     */
    protected String stickerPath = FileUtil.getFilePath(getContext(), "beauty_param/sticker");
    private ViewPager viewPager;
    private View filterLayout;
    /**
     * Set by the smooth and retouch seek-bar listeners and read once in dismiss. Each decides
     * whether a statistics event is sent for its slider.
     */
    private boolean smoothChanged;
    private boolean retouchChanged;
    protected String[] tabTitles;
    /**
     * Kept as a field so dismiss can unregister the same instance it registered with the
     * ShowIconManager singleton.
     */
    private IconDownLoadListener iconDownLoadListener;
    private BeautySeekBar filterSeekBar;
    protected IBeautyControl beautyControl;
    /**
     * Holds the pages in tab order (filter, beautify, sticker, makeup); the pager adapter indexes
     * this list directly by position.
     */
    private List<View> pageViews = new ArrayList<>();
    private PagerAdapter pagerAdapter;
    private BeautyRecyclerViewLayout stickerLayout;
    /**
     * 1 means the shared seek bar drives the filter strength and 5 means it drives makeup
     * strength. The values match the layoutType codes used in applyFilter.
     */
    private int currentMode = 1;
    /**
     * Created on the constructing thread's Looper; delayed seek-bar writes run there, and dismiss
     * clears them.
     */
    protected Handler handler;

    public BeautyAdjustmentDialog(Context context, int themeResId, DialogBuild.DialogInfo info, IBeautyControl control) {
        super(context, themeResId, info);
        beautyControl = control;
        handler = new Handler();
    }

    /**
     * Uses the NobackDialog style as the default theme.
     */
    public BeautyAdjustmentDialog(Context context, DialogBuild.DialogInfo info, IBeautyControl control) {
        this(context, R.style.NobackDialog, info, control);
    }

    /**
     * Returns the content layout; subclasses can override it to supply a different layout with the
     * same view ids.
     */
    protected int applyWindowParams() {
        return R.layout.br_dialog_beauty_adjustement_view;
    }

    /**
     * Builds the four titles in page order, then inflates the content view, so every findViewById
     * in initView must come after this call.
     */
    protected void initTabTitles() {
        tabTitles = new String[]{
                getContext().getString(R.string.br_beauty_filter),
                getContext().getString(R.string.br_beauty_beautify),
                getContext().getString(R.string.br_beauty_sticker),
                getContext().getString(R.string.br_room_beauty_makeup)
        };
        setContentView(applyWindowParams());
    }

    @Override
    protected void initView() {
        // The window feature is requested before initTabTitles calls setContentView, because
        // Android rejects requestFeature once content has been added. The dialog is made
        // full-width at the bottom with a transparent background.
        if (getWindow() != null) {
            getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            getWindow().setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            getWindow().getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            getWindow().setAttributes(lp);
        }
        initTabTitles();
        tabLayout = (TabLayout) findViewById(R.id.show_icon_tab_layout);
        viewPager = (ViewPager) findViewById(R.id.show_icon_viewpager);
        filterLayout = findViewById(R.id.filter_layout);
        filterSeekBar = (BeautySeekBar) findViewById(R.id.adjustement_filter_bsb);
        // Hides the intensity bar when the current filter is the "original" entry, since there is
        // no strength to adjust.
        if (beautyControl != null && "original".equals(beautyControl.getFilter().name)) {
            filterLayout.setVisibility(View.INVISIBLE);
        } else {
            filterLayout.setVisibility(View.VISIBLE);
        }
        // Starts the bar at the stored filter strength; currentMode begins at 1 to match the
        // filter page shown first.
        filterSeekBar.setProgress(beautyControl.getBeautyParam(IBeautyHelper.BeautyIndex.FILTER_STREATH).value);
        filterSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            int lastProgress;
            boolean pending;

            private long delayMillis = 100;

            // Applies the latest progress at most once per delay.
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                lastProgress = progress;
                if (!pending) {
                    pending = true;
                    // Only the first change in a burst schedules a run, and later changes just
                    // update lastProgress. For example, progress 10, 20, 30 within 100 ms produces
                    // one write of 30. Clearing pending at the end of the run lets the next change
                    // schedule again.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The mode is read when the runnable runs, not when it was posted, so
                            // a tab switch within the delay sends the value to the newly selected
                            // mode.
                            if (currentMode == 1) {
                                beautyControl.setFilterLevel((float) lastProgress);
                                EventBusUtil.post(new BeautyParamEvent.FilterValueEvent(lastProgress));
                            } else if (currentMode == 5) {
                                beautyControl.setFilter(beautyControl.getSelectedFilter(), lastProgress);
                                EventBusUtil.post(new BeautyParamEvent.MakeupValueEvent(lastProgress, beautyControl.getSelectedFilter()));
                            }
                            pending = false;
                        }
                    }, delayMillis);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // The sticker page must exist before loadStickers so the config callback can fill
        // stickerLayout.
        setupTabs();
        loadStickers();
    }

    /**
     * Registers the download listener and asks for live config 5. The first sticker group whose
     * iType is 2 is loaded into the sticker page.
     */
    protected void loadStickers() {
        iconDownLoadListener = new IconDownLoadListener() {
            @Override
            public void onDownloadStart(LiveStickerItem iconItemBean) {
            }

            @Override
            public void onDownloadSuccess(IconFile file, String zipDstPath, int downCount) {
                LogUtils.b("huehn isExit filePath : " + zipDstPath);
            }

            @Override
            public void onUnzipSuccess(String savePath, String zipDstPath, LiveStickerItem liveStickerItem, int curUnzipCount, int totalUnzipSize) {
                // Download callbacks can arrive off the main thread, so view updates are moved
                // onto it.
                RxJavaUtil.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        LogUtils.b("huehn downLoadSuccess : " + zipDstPath);

                        if (liveStickerItem == null) return;

                        LiveStickerItemData iconData = new LiveStickerItemData(
                                liveStickerItem.getSMD5(), liveStickerItem, false);
                        iconData.setSavePath(savePath);

                        stickerLayout.selectSticker(iconData);
                        // The downloaded sticker is applied and broadcast only when its name
                        // equals the control's getLutPath value. Otherwise it is only marked in
                        // the list.
                        if (liveStickerItem.sName != null && liveStickerItem.sName.equals(beautyControl.getLutPath())) {
                            beautyControl.setSavedFilter(liveStickerItem.sName);
                            beautyControl.setSticker(iconData.getSavePath());
                            EventBusUtil.post(new BeautyParamEvent.StickerEvent(iconData.getSavePath(), liveStickerItem.sName));
                        }
                    }
                });

            }

            @Override
            public void onDownloadFinish(LiveStickerItem liveStickerItem) {
                // Shows the download-failed toast, then marks the item in the list without a save
                // path.
                ToastHelper.showShortByText(App.getInstance().getResources().getString(R.string.br_streamer_sticker_downloadfail));
                if (liveStickerItem == null) return;
                RxJavaUtil.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        LogUtils.b("huehn downLoadError : " + liveStickerItem.iItemID + "      url : " + liveStickerItem.sResource + "      md5 : " + liveStickerItem.sMD5);

                        if (liveStickerItem == null) return;

                        LiveStickerItemData iconData = new LiveStickerItemData(
                                liveStickerItem.getSMD5(), liveStickerItem, false);

                        stickerLayout.selectSticker(iconData);
                    }
                });

            }

            @Override
            public void onDownloadFailed(LiveStickerItem liveStickerItem) {

            }
        };
        // Every download finished through ShowIconManager reaches this listener until dismiss
        // removes it.
        ShowIconManager.getInstance().addListener(iconDownLoadListener);
        addDisposable(OpenLiveApi.getAnchorLiveConfig(5)
                .subscribe(new Consumer<GetLiveConfigRsp>() {
                    @Override
                    public void accept(GetLiveConfigRsp getLiveConfigRsp) throws Exception {
                        handleConfig(getLiveConfigRsp);
                    }

                    public void handleConfig(GetLiveConfigRsp rsp) throws Exception {
                        // The response map is keyed by config type. Entry 5 holds serialized bytes
                        // that are decoded into a LiveStickerConfig with a JceInputStream.
                        byte[] signature = rsp.mNewConfig.get(5);
                        LiveStickerConfig config = new LiveStickerConfig();
                        JceInputStream is = new JceInputStream(signature);
                        config.readFrom(is);
                        LiveStickerGroup regionSticker = null;
                        for (LiveStickerGroup item : config.vStickers) {
                            if (item.iType == 2) {
                                regionSticker = item;
                                break;
                            }
                        }
                        // If no group has iType 2, or the sticker page was never built, the
                        // sticker list is left empty.
                        if (regionSticker != null && stickerLayout != null) {
                            stickerLayout.loadGroup(regionSticker, stickerPath);
                        }
                    }

                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleError(throwable);
                    }

                    // Errors from the config request are swallowed, leaving the sticker page
                    // unpopulated.
                    public void handleError(Throwable throwable) throws Exception {
                    }
                }));
    }

    /**
     * Builds the filter page from the locally bundled filters. The portrait or landscape variant
     * is picked from getPortrait, and the page reports clicks with layout type 1.
     */
    protected View createFilterView() {
        ChooiseFilterView filterView;
        if (getPortrait()) {
            filterView = new ChooiseFilterView(getContext());
        } else {
            filterView = new ChooiseFilterViewLandscape(getContext());
        }
        filterView.setType(1);
        BeautySettingConfig.Filter filter = beautyControl.getFilter();
        List<BeautySettingConfig.Filter> filterList = beautyControl.getLocalFilters();
        filterView.setChooiseFiler(filter);
        filterView.setFilterData(filterList);
        // The current filter is found by reference equality, not by name. If it is not the same
        // object as a list entry, the list scrolls to index 0.
        int position = 0;
        for (int i = 0; i < filterList.size(); i++) {
            if (filter == filterList.get(i)) {
                position = i;
                break;
            }
        }
        filterView.scrollToPosition(position);
        filterView.setIOnItemClickListener(this);
        return filterView;
    }

    /**
     * Builds the makeup page from the online filters, with layout type 5, and scrolls to the
     * selected makeup filter.
     */
    protected View createMakeupView() {
        ChooiseFilterView filterView;
        if (getPortrait()) {
            filterView = new ChooiseFilterView(getContext());
        } else {
            filterView = new ChooiseFilterViewLandscape(getContext());
        }
        filterView.setType(5);
        BeautySettingConfig.Filter filter = beautyControl.getSelectedFilter();
        filterView.setChooiseFiler(filter);
        List<BeautySettingConfig.Filter> filterList = new ArrayList<>();
        filterList.addAll(beautyControl.getOnlineFilters());
        // A fresh "original" entry is inserted at index 0, which moves every online filter down by
        // one. If the selected filter is the second online entry, it ends up at index 2.
        filterList.add(0, new BeautySettingConfig.Filter("original", "", R.drawable.br_sticker_none));
        filterView.setFilterData(filterList);
        int position = 0;
        // Reference matching can never select the newly created "original" entry. A selected
        // filter that is not an online list object falls back to index 0, which is that entry.
        for (int i = 0; i < filterList.size(); i++) {
            if (filter == filterList.get(i)) {
                position = i;
                break;
            }
        }
        filterView.scrollToPosition(position);
        filterView.setIOnItemClickListener(this);
        return filterView;
    }

    /**
     * Each tab is added together with the page at the same index, so tab order, pageViews and
     * tabTitles stay aligned. The pager is then wired to the tabs.
     */
    private void setupTabs() {
        tabLayout.addTab(createTab(0, tabTitles[0]), true);
        pageViews.add(createFilterView());
        tabLayout.addTab(createTab(1, tabTitles[1]), false);
        pageViews.add(createBeautyParamView());
        tabLayout.addTab(createTab(2, tabTitles[2]), false);
        pageViews.add(createStickerView());
        ellipsizeTabText(tabLayout);
        // This tab is added after ellipsizeTabText has run, so the reflection pass does not touch
        // it here.
        tabLayout.addTab(createTab(0, tabTitles[3]), false);
        pageViews.add(createMakeupView());

        // The adapter never creates pages; it only attaches and detaches the prebuilt views in
        // pageViews.
        pagerAdapter = new PagerAdapter() {
            @Override
            public boolean isViewFromObject(View view, Object object) {
                return (view == object);
            }

            @Override
            public int getCount() {
                return pageViews != null ? pageViews.size() : 0;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                LogUtils.b("huehn showicon destroyItem position : " + position);
                // The bounds check makes removal a no-op for positions outside the list.
                if (pageViews != null && pageViews.size() > position) {
                    container.removeView(pageViews.get(position));
                }
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                if (pageViews != null && pageViews.get(position) != null) {
                    container.addView(pageViews.get(position));
                    return pageViews.get(position);
                }
                // A null page yields a placeholder object, which isViewFromObject never matches to
                // any view.
                return new Object();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return tabTitles != null && tabTitles.length > position ? tabTitles[position] : "";
            }
        };
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                                              @Override
                                              public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                                              }

                                              @Override
                                              public void onPageSelected(int position) {
                                                  // Setting progress here fires the seek-bar listener
                                                  // even though the user did not move it. The stored
                                                  // strength for the chosen mode is therefore
                                                  // re-applied after the throttle delay.
                                                  if (position == 0) {
                                                      filterLayout.setVisibility(View.VISIBLE);
                                                      filterSeekBar.setProgress(beautyControl.getBeautyParam(IBeautyHelper.BeautyIndex.FILTER_STREATH).value);
                                                      currentMode = 1;
                                                  } else if (position == 3) {
                                                      filterLayout.setVisibility(View.VISIBLE);
                                                      filterSeekBar.setProgress(beautyControl.getBeautyParam(IBeautyHelper.BeautyIndex.MAKE_UP).value);
                                                      currentMode = 5;
                                                  } else {
                                                      filterLayout.setVisibility(View.INVISIBLE);
                                                  }
                                              }

                                              @Override
                                              public void onPageScrollStateChanged(int state) {

                                              }
                                          }
        );
        // The offscreen limit equals the page count, so all four pages stay attached and keep
        // their state while the user swipes.
        viewPager.setOffscreenPageLimit(tabTitles.length);
        // Links tab selection and page swipes in both directions; page titles come from
        // getPageTitle.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
    }

    /**
     * Starts the smooth, retouch and big-eye sliders from stored values. Each change writes back
     * through setBeautyParam and posts its own event.
     */
    private View createBeautyParamView() {
        AdjustmentBeautyParamView beautyParamView = new AdjustmentBeautyParamView(getContext());
        beautyParamView.setSmoothValue(beautyControl.getBeautyParam(IBeautyHelper.BeautyIndex.SMOOTH).value);
        beautyParamView.setReTouchValue(beautyControl.getBeautyParam(IBeautyHelper.BeautyIndex.RE_TOUCH).value);
        beautyParamView.setEnlargeValue(beautyControl.getBeautyParam(IBeautyHelper.BeautyIndex.BIG_EYE).value);

        beautyParamView.setSmoothSeekBarListener(new AdjustmentBeautyParamView.SeekBarListenerWrapper() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                BeautyParam beautyParam = beautyControl.getBeautyParam(IBeautyHelper.BeautyIndex.SMOOTH);

                // The flag is overwritten on every callback, so it reflects only the latest
                // change. A final callback that repeats the stored value resets it to false.
                smoothChanged = beautyParam.value != progress;

                beautyParam.value = progress;
                beautyControl.setBeautyParam(beautyParam);
                EventBusUtil.post(new BeautyParamEvent.BeautySmoothEvent(progress));
            }
        });
        beautyParamView.setReTouchSeekBarListener(new AdjustmentBeautyParamView.SeekBarListenerWrapper() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                BeautyParam beautyParam = beautyControl.getBeautyParam(IBeautyHelper.BeautyIndex.RE_TOUCH);

                retouchChanged = beautyParam.value != progress;

                beautyParam.value = progress;
                beautyControl.setBeautyParam(beautyParam);
                EventBusUtil.post(new BeautyParamEvent.BeautyRetouchEvent(progress));
            }
        });
        beautyParamView.setEnlargeSeekBarListener(new AdjustmentBeautyParamView.SeekBarListenerWrapper() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Big-eye changes are applied the same way but are not tracked for statistics.
                BeautyParam beautyParam = beautyControl.getBeautyParam(IBeautyHelper.BeautyIndex.BIG_EYE);
                beautyParam.value = progress;
                beautyControl.setBeautyParam(beautyParam);
                EventBusUtil.post(new BeautyParamEvent.BeautyBigEyeEvent(progress));
            }
        });
        return beautyParamView;
    }

    /**
     * Builds the sticker list and points it at the control's current sticker path. This dialog
     * handles both checks and icon clicks from that list.
     */
    protected View createStickerView() {
        if (getPortrait()) {
            stickerLayout = new BeautyRecyclerViewLayout(getContext());
        } else {
            stickerLayout = new BeautyRecyclerViewLayoutLandscape(getContext());
        }
        stickerLayout.setStickerPath(beautyControl.getStickerPath());
        stickerLayout.setOnCheckListener(this);
        stickerLayout.setiIconListener(new BeautyStickerAdapter.IIconListener() {
            @Override
            public void onIconClick(int position, LiveStickerItem item, final int iIndex, int adapterPosition) {
                // While Properties.visibleFlag is set, sticker clicks are ignored.
                if (Properties.visibleFlag.get()) {
                    KLog.warn("showing pk effect");
                    return;
                }

                if (item != null && !TextUtils.isEmpty(item.sResource)) {
                    beautyControl.setSavedFilter(item.sName);
                    // The control is given the target folder before the download begins. The unzip
                    // callback then selects the item once the files exist.
                    beautyControl.setSticker(stickerPath + File.separator + item.sMD5);
                    IconFile iconFile = new IconFile(item.sResource, stickerPath + File.separator + item.sMD5, item, 1, 1);
                    iconFile.setGroupId(iIndex);
                    iconFile.setPosition(position);
                    // Items with an empty resource URL are skipped, so no download request is sent
                    // for them.
                    ShowIconManager.getInstance().requestIcon(iconFile);
                }
            }
        });

        return stickerLayout;
    }

    /**
     * Inflates a custom tab view. The tab stores its TextView as its tag, and the TextView stores
     * the given number as its own tag.
     */
    private TabLayout.Tab createTab(int tag, String title) {
        TabLayout.Tab tab = tabLayout.newTab();
        View tabView = LayoutInflater.from(getContext()).inflate(R.layout.br_icon_tab_view, null);
        tab.setCustomView(tabView);
        TextView textView = (TextView) tabView.findViewById(R.id.br_icon_tab_text);
        textView.setText(title);
        tab.setTag(textView);
        textView.setTag(tag);
        return tab;
    }

    public void ellipsizeTabText(TabLayout tabLayout) {
        try {
            // Reads the TabLayout's private tab strip and each tab's private textView by
            // reflection to force single-line, end-ellipsized titles.
            Field mTabStrip = tabLayout.getClass().getDeclaredField("slidingTabIndicator");
            mTabStrip.setAccessible(true);
            LinearLayout mTabsLinearLayout = (LinearLayout) mTabStrip.get(tabLayout);
            for (int i = 0; i < mTabsLinearLayout.getChildCount(); i++) {
                View mTabView = mTabsLinearLayout.getChildAt(i);
                Field mTextViewField = mTabView.getClass().getDeclaredField("textView");
                mTextViewField.setAccessible(true);
                TextView mTextView = (TextView) mTextViewField.get(mTabView);
                mTextView.setSingleLine(true);
                mTextView.setEllipsize(TextUtils.TruncateAt.END);
                mTabView.invalidate();
            }
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * Unregisters the download listener and drops any pending throttled seek-bar write, so a
     * change made within the last 100 ms is not applied. It then reports smooth and retouch
     * changes before closing.
     */
    @Override
    public void dismiss() {
        ShowIconManager.getInstance().removeListener(iconDownLoadListener);
        handler.removeCallbacksAndMessages(null);
        if (smoothChanged) {
            HashMap<String, String> map = new HashMap<>();
            map.put("projectname", "smooth");
            StatisticsEvent.onEvent(UserMgr.getInstance().getUdbUserId(), "usr/click/beauty", map);
        }
        if (retouchChanged) {
            HashMap<String, String> map = new HashMap<>();
            map.put("projectname", "retouch");
            StatisticsEvent.onEvent(UserMgr.getInstance().getUdbUserId(), "usr/click/beauty", map);
        }
        super.dismiss();
    }

    /**
     * Applies a checked sticker's save path and name to the control, broadcasts it, and logs the
     * effect name. Like icon clicks, it is ignored while Properties.visibleFlag is set.
     */
    @Override
    public void onCheck(int position, LiveStickerItemData iconData) {
        if (Properties.visibleFlag.get()) {
            KLog.warn("showing pk effect");
            return;
        }
        if (beautyControl != null && iconData != null) {
            beautyControl.setSavedFilter(iconData.getLiveStickerItem().getSName());
            beautyControl.setSticker(iconData.getSavePath());
        }
        EventBusUtil.post(new BeautyParamEvent.StickerEvent(iconData.getSavePath(), iconData.getLiveStickerItem().getSName()));
        HashMap<String, String> map = new HashMap<>();
        map.put("effectname", iconData.getLiveStickerItem().getSName());
        StatisticsEvent.onEvent(UserMgr.getInstance().getUdbUserId(), "usr/click/specialeffects", map);
    }


    /**
     * Called by both the filter page and the makeup page; layoutType tells them apart.
     */
    @Override
    public void onItemClick(View view, int position, BeautySettingConfig.Filter filter, int layoutType) {
        if (filter != null) {
            // The intensity bar is hidden for "original" and shown for any other choice, whichever
            // page sent the click.
            if ("original".equals(filter.name)) {
                filterLayout.setVisibility(View.INVISIBLE);
            } else {
                filterLayout.setVisibility(View.VISIBLE);
            }
            applyFilter(view, position, filter, layoutType);
        }
    }

    /**
     * Type 1 sets the filter by name and type 5 sets the makeup filter object; each posts a
     * matching event.
     */
    protected void applyFilter(View view, int position, BeautySettingConfig.Filter filter, int layoutType) {
        String key = "";
        String event = "";
        if (layoutType == 1) {
            beautyControl.setFilterPath(filter.name);
            EventBusUtil.post(new BeautyParamEvent.FilterPathEvent(filter.name));

            key = "filtername";
            event = "usr/click/filter";
        } else if (layoutType == 5) {
            beautyControl.setFilter(filter);
            EventBusUtil.post(new BeautyParamEvent.MakeupPathEvent(filter));

            key = "makeupname";
            event = "usr/click/makeup";
        }
        // For any other layoutType the key stays empty, so nothing is applied and no statistics
        // event is sent.
        if (!TextUtils.isEmpty(key)) {
            HashMap<String, String> map = new HashMap<>();
            map.put(key, filter.name);
            StatisticsEvent.onEvent(UserMgr.getInstance().getUdbUserId(), event, map);
        }
    }
}
