/*
 * Shows the landscape beauty panel as a full-height dialog docked to the right, with a vertical
 * tab strip driving a non-swiping vertical pager of four prebuilt pages: filter, beauty
 * parameters, stickers and makeup. One shared seek bar serves every page, and the `mode` field
 * decides which setting it writes. Selecting a page, or an item on the beauty-parameter page, sets
 * `mode` and loads that setting's current value into the bar. Bar changes are batched through
 * `handler`, written to `beautyControl` and posted as events. Attaching and detaching the dialog
 * post a `BeautySettingDialogEvent` of true and false.
 */
package com.dallevex.nimogameassist.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dallevex.mtp.utils.DensityUtil;
import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.adapter.openlive.BeautyStickerAdapter;
import com.dallevex.nimogameassist.beauty.BeautySettingConfig;
import com.dallevex.nimogameassist.beauty.IBeautyControl;
import com.dallevex.nimogameassist.beauty.IBeautyHelper;
import com.dallevex.nimogameassist.beauty.model.BeautyParam;
import com.dallevex.nimogameassist.core.util.EventBusUtil;
import com.dallevex.nimogameassist.event.BeautyParamEvent;
import com.dallevex.nimogameassist.event.BeautySettingDialogEvent;
import com.dallevex.nimogameassist.view.VerticalViewPager;
import com.dallevex.nimogameassist.view.beauty.BeautyViewLandscape;
import com.dallevex.nimogameassist.view.seekbar.BeautySeekBar;
import com.dallevex.nimogameassist.view.verticaltablayout.VerticalTabLayout;

import java.util.ArrayList;
import java.util.List;

public class BeautyAdjustmentDialogLandscape extends BeautyAdjustmentDialog implements BeautyStickerAdapter.OnCheckListener {
    private BeautySeekBar seekBar;
    private VerticalTabLayout tabLayout2;
    private VerticalViewPager viewPager2;

    /**
     * The list order fixes the tab positions: 0 filter, 1 beauty parameters, 2 stickers, 3 makeup.
     * `onPageSelected` depends on these indexes.
     */
    private List<View> pages = new ArrayList<>();
    /**
     * Read by the seek bar's delayed runnable when it runs, not when it is posted. On the
     * beauty-parameter page the value comes from `BeautyViewLandscape.getType()`.
     */
    private int mode = 1;//1.filter 2.smooth 3.retouch 4.big eye 5.make up

    public BeautyAdjustmentDialogLandscape(Context context, DialogBuild.DialogInfo dialogInfo, IBeautyControl beautyControl) {
        super(context, R.style.NobackDialog, dialogInfo, beautyControl);
    }

    @Override
    protected void initView() {
        // Makes the window full screen, fills the parent, docks it right with no decor padding and
        // gives it a transparent background, so only the layout's own panel is drawn.
        Window window = getWindow();
        if (window != null) {
            window.requestFeature(Window.FEATURE_NO_TITLE);
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT);
            window.setGravity(Gravity.RIGHT);
            window.getDecorView().setPadding(0, 0, 0, 0);
            window.setBackgroundDrawableResource(android.R.color.transparent);
            WindowManager.LayoutParams wlmp = window.getAttributes();
            wlmp.height = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(wlmp);


        }
        // Runs before `initPages`, because the tab setup there reads page titles from `tabTitles`.
        initTabTitles();
        //初始化seekbar
        seekBar = findViewById(R.id.seek_bar);
        tabLayout2 = findViewById(R.id.tab_layout);
        viewPager2 = findViewById(R.id.view_pager);

        viewPager2.setOrientation(true);
        viewPager2.setScrollable(false);
        // A limit of 5 covers more than the four pages, so the pager keeps every page attached
        // while tabs change.
        viewPager2.setOffscreenPageLimit(5);
        // Builds the pages and connects the tabs before `setupTabs` sets the bar to its starting
        // state for page 0.
        initPages();
        setupTabs();
        loadStickers();

    }

    @Override
    protected int applyWindowParams() {
        return R.layout.br_beauty_dialog_landscape;
    }

    /**
     * Despite its name, this sets up the shared seek bar: its initial visibility, its initial
     * progress (filter strength, which matches the initial `mode` of 1) and its batched change
     * listener.
     */
    private void setupTabs() {
        // The bar is hidden while the "original" filter is selected. onItemClick applies the
        // same rule.
        if (beautyControl != null && "original".equals(beautyControl.getFilter().name)) {
            seekBar.setVisibility(View.INVISIBLE);
        } else {
            seekBar.setVisibility(View.VISIBLE);
        }
        seekBar.setProgress(beautyControl.getBeautyParam(IBeautyHelper.BeautyIndex.FILTER_STREATH).value);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            // `lastProgress` keeps the newest bar value, and `scheduled` marks that a runnable is
            // already waiting on `handler`.
            int lastProgress;
            boolean scheduled;
            long delayMs = 100;

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Every change overwrites `lastProgress`, so the waiting runnable applies the
                // newest value. For example, changes to 10, 20 and 35 within 100 ms post one
                // runnable at the first change, and that runnable applies 35.
                lastProgress = progress;
                // Apply the latest progress at most once per delay
                if (!scheduled) {
                    scheduled = true;
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Because `mode` is read here, a page switch during the delay sends
                            // the value to the newly selected setting.
                            if (mode == 1) {
                                beautyControl.setFilterLevel(lastProgress);
                                BeautyParamEvent.FilterValueEvent filterValueEvent = new BeautyParamEvent.FilterValueEvent(lastProgress);
                                EventBusUtil.post(filterValueEvent);
                            } else if (mode == 2) {
                                // Modes 2 to 4 read the current `BeautyParam`, overwrite its value
                                // and write it back, then post the matching event.
                                BeautyParam param = beautyControl.getBeautyParam(IBeautyHelper.BeautyIndex.SMOOTH);
                                param.value = lastProgress;
                                beautyControl.setBeautyParam(param);
                                EventBusUtil.post(new BeautyParamEvent.BeautySmoothEvent(lastProgress));
                            } else if (mode == 3) {
                                BeautyParam param = beautyControl.getBeautyParam(IBeautyHelper.BeautyIndex.RE_TOUCH);
                                param.value = lastProgress;
                                beautyControl.setBeautyParam(param);
                                EventBusUtil.post(new BeautyParamEvent.BeautyRetouchEvent(lastProgress));
                            } else if (mode == 4) {
                                BeautyParam param = beautyControl.getBeautyParam(IBeautyHelper.BeautyIndex.BIG_EYE);
                                param.value = lastProgress;
                                beautyControl.setBeautyParam(param);
                                EventBusUtil.post(new BeautyParamEvent.BeautyBigEyeEvent(lastProgress));
                            } else if (mode == 5) {
                                // For makeup, the currently selected filter is re-applied with the
                                // new level, and that same filter goes into the event.
                                beautyControl.setFilter(beautyControl.getSelectedFilter(), lastProgress);
                                BeautyParamEvent.MakeupValueEvent makeupValueEvent = new BeautyParamEvent.MakeupValueEvent(lastProgress, beautyControl.getSelectedFilter());
                                EventBusUtil.post(makeupValueEvent);
                            }
                            // Cleared only after the value is applied. This lets the next change
                            // schedule a new runnable; if it stayed true, no later change would be
                            // applied.
                            scheduled = false;
                        }
                    }, delayMs);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

    }

    /**
     * The page reports the mode and value of whichever item it has selected, and `updateMode`
     * routes them to the shared bar.
     */
    private View createBeautyParamView() {
        BeautyViewLandscape beautyViewLandscape = new BeautyViewLandscape(getContext());
        beautyViewLandscape.setBeautyControl(beautyControl);
        beautyViewLandscape.setListener((mode, progress) -> updateMode(mode, progress));
        return beautyViewLandscape;
    }

    private void updateMode(int mode, int progress) {
        this.mode = mode;
        // `setProgress` with a changed value also fires `onProgressChanged`, so switching items
        // schedules a write of that value back to the new mode.
        seekBar.setProgress(progress);

    }

    private void initPages() {
        pages.add(createFilterView());
        pages.add(createBeautyParamView());
        pages.add(createStickerView());
        pages.add(createMakeupView());
        viewPager2.setAdapter(new MyAdapter());
        viewPager2.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The cast assumes the pager sits in a `LinearLayout`. The sticker page widens the
                // pager to 192dp; every other page uses 108dp.
                LinearLayout.LayoutParams pm = (LinearLayout.LayoutParams) viewPager2.getLayoutParams();
                if (position == 2){
                        pm.width = DensityUtil.dip2px(getContext(),192);
                }else{
                        pm.width = DensityUtil.dip2px(getContext(),108);
                }
                viewPager2.setLayoutParams(pm);

                // `ViewPager` does not call this for the page shown at setup, so the state for
                // page 0 at open comes from `setupTabs`.
                if (position == 0) {
                    seekBar.setVisibility(View.VISIBLE);
                    seekBar.setProgress(beautyControl.getBeautyParam(IBeautyHelper.BeautyIndex.FILTER_STREATH).value);
                    mode = 1;
                } else if (position == 1) {
                    seekBar.setVisibility(View.VISIBLE);
                    BeautyViewLandscape beautyViewLandscape = (BeautyViewLandscape) pages.get(position);
                    seekBar.setProgress(beautyViewLandscape.getBeautyParam());
                    mode = beautyViewLandscape.getType();
                } else {
                    if (position == 3) {
                        seekBar.setVisibility(View.VISIBLE);
                        seekBar.setProgress(beautyControl.getBeautyParam(IBeautyHelper.BeautyIndex.MAKE_UP).value);
                        mode = 5;
                    } else {
                        // The sticker page hides the bar and leaves `mode` at its previous value.
                        seekBar.setVisibility(View.INVISIBLE);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The tabs are created from the adapter, with titles supplied by `getPageTitle`.
        tabLayout2.setupWithViewPager(viewPager2);
    }

    /**
     * Serves the prebuilt views from `pages` instead of inflating new ones. Each page object is
     * the view itself, so `isViewFromObject` compares by identity.
     */
    private class MyAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = pages.get(position);
            // The same view instances are reused, so `destroyItem` must remove a view before it is
            // added again. Otherwise `addView` throws, because the child already has a parent.
            container.addView(view);
            return view;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // `tabTitles` needs at least as many entries as `pages`, or this index goes out of
            // bounds.
            return tabTitles[position];
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    @Override
    public void onItemClick(View view, int index, BeautySettingConfig.Filter filter, int progress) {
        if ("original".equals(filter.name)) {
            seekBar.setVisibility(View.INVISIBLE);
        } else {
            seekBar.setVisibility(View.VISIBLE);
        }
        applyFilter(view, index, filter, progress);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Lets subscribers know the beauty panel is now on screen; `onDetachedFromWindow` posts
        // false.
        BeautySettingDialogEvent dialogEvent = new BeautySettingDialogEvent(true);
        EventBusUtil.post(dialogEvent);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        BeautySettingDialogEvent dialogEvent = new BeautySettingDialogEvent(false);
        EventBusUtil.post(dialogEvent);
    }


}
