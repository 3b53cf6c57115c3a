/*
 * Builds a row of tabs over a ViewPager, one inflated item per adapter page, and switches
 * highlight and scale between the first two of them. Callers configure it with setLayoutId,
 * setViewPager and setTitles, then call show(), which checks those three and hands off to
 * buildTabs. buildTabs adds the container to the bottom of parentView, fills tabViews, caches the
 * text and icon views of tabs 0 and 1, creates the scale animations, binds clicks and selects tab
 * 0. setTabIndex and setTabOffset then only restyle and animate those cached views. In
 * right-to-left locales the margins and click targets are mirrored, and the pager starts on its
 * last page.
 */
package com.dallevex.nimogameassist.view.openlive;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.core.util.CommonUtil;
import com.dallevex.nimogameassist.core.util.ViewUtil;

/**
 * 文件描述：
 * 直播界面切换 tab
 */
public class LiveSettingTab implements ILiveTab {

    /**
     * Tab选中缩放比例
     */
    public static final float SCALE_LARGE = 1.3f;
    /**
     * Tab未选中缩放比例
     */
    public static final float SCALE_NORMAL = 1.0f;
    /**
     * Tab缩放动画时长
     */
    public static final int DURATION_NORMAL = 200;
    public static final int DURATION_FAST = 100;

    private Context context;
    private ViewGroup parentView;
    private LinearLayout tabContainer;
    /**
     * One inflated item per adapter page, created in buildTabs; null until a build gets past its
     * early returns.
     */
    private ViewGroup[] tabViews;
    private String[] tabTitles;
    private ViewPager viewPager;
    /**
     * Requested container size: width sets the tab width and margins, and height is the
     * container's full height.
     */
    private int width;
    private int height;
    private TextView firstTabText;
    private TextView secondTabText;
    private ImageView firstTabIcon;
    private ImageView secondTabIcon;
    private ScaleAnimation secondTabGrow;
    private ScaleAnimation firstTabShrink;
    private ScaleAnimation firstTabGrow;
    private ScaleAnimation secondTabShrink;
    /**
     * Half of width, so two tabs exactly fill the container.
     */
    public int tabWidth;

    private float tabOffset = 0.f;
    private int pageCount;
    private float tabWidthFloat = 0.f;

    private int layoutId;

    public LiveSettingTab(Context context, ViewGroup parentView, int height, int width) {
        this.context = context;
        this.parentView = parentView;
        this.height = height;
        this.width = width;
        tabContainer = new LinearLayout(this.context);
        tabWidth = width / 2;
        tabWidthFloat = tabWidth;
    }


    /**
     * Returns early without touching parentView if the pager has no adapter, the layout inflates
     * to null, or there are no pages. Each page index is also read from tabTitles, so that array
     * needs at least pageCount entries.
     */
    private void buildTabs() {
        if (viewPager.getAdapter() == null || parentView == null) {
            LogUtils.b("jdoe LiveSettingTab rootView null");
            return;
        }
        pageCount = viewPager.getAdapter().getCount();
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated only to check that layoutId produces a view; this instance is never added.
        View view = inflater.inflate(layoutId, null);
        if (view == null) {
            LogUtils.b("jdoe LiveSettingTab layoutId is null");
            return;
        }
        tabViews = new ViewGroup[pageCount];
        // With zero pages the container is never added, and no listeners or animations are set up.
        if (pageCount == 0 || tabViews == null) {
            return;
        }
        LogUtils.b("jdoe LiveSettingTab addView");
        RelativeLayout.LayoutParams tabParams = new RelativeLayout.LayoutParams(width, height);
        tabParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        if (CommonUtil.isRtlLocale()) {
            tabParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            // Offset from the container's aligned edge is width/2 - width/4. With width 400 that
            // is 200 - 100 = 100 px. RTL measures it from the left edge and LTR from the right
            // edge.
            tabParams.leftMargin = tabWidth - (width / 4);
        } else {
            tabParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            tabParams.rightMargin = tabWidth - (width / 4);
        }
        // Lifts the row 25dp, converted to pixels, above the parent's bottom edge.
        tabParams.bottomMargin = ViewUtil.dpToPx(25.0F);
        parentView.addView(tabContainer, tabParams);
        // Drops tab items left over from an earlier build, so the loop below starts from an empty
        // row.
        tabContainer.removeAllViews();
        // Each tab is tabWidth wide and as tall as the container, so two tabs fill width exactly.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(tabWidth, LinearLayout.LayoutParams.MATCH_PARENT);
        for (int i = 0; i < pageCount; i++) {
            tabViews[i] = (ViewGroup) inflater.inflate(layoutId, null);
            if (tabTitles[i] != null) {
                TextView titleText = tabViews[i].findViewById(R.id.live_tab_item_text);
                titleText.setText(tabTitles[i]);
            }
            // The first tab's text and icon are kept in fields because the animations and
            // selection methods act on them directly. Margins of 40dp for the text and 20dp for
            // the icon go on the start side, or on the end side in RTL.
            if (i == 0) {
                firstTabText = (TextView) tabViews[0].findViewById(R.id.live_tab_item_text);
                firstTabIcon = (ImageView) tabViews[0].findViewById(R.id.live_tab_item_img);
                if (CommonUtil.isRtlLocale()) {
                    LinearLayout.LayoutParams textParams = (LinearLayout.LayoutParams) firstTabText.getLayoutParams();
                    if (textParams != null) {
                        textParams.setMarginEnd(ViewUtil.dpToPx(40.0F));
                        firstTabText.setLayoutParams(textParams);
                    }
                    LinearLayout.LayoutParams imageParams = (LinearLayout.LayoutParams) firstTabIcon.getLayoutParams();
                    if (imageParams != null) {
                        imageParams.setMarginEnd(ViewUtil.dpToPx(20.0F));
                        firstTabIcon.setLayoutParams(imageParams);
                    }
                } else {
                    LinearLayout.LayoutParams textParams = (LinearLayout.LayoutParams) firstTabText.getLayoutParams();
                    if (textParams != null) {
                        textParams.setMarginStart(ViewUtil.dpToPx(40.0F));
                        firstTabText.setLayoutParams(textParams);
                    }
                    LinearLayout.LayoutParams imageParams = (LinearLayout.LayoutParams) firstTabIcon.getLayoutParams();
                    if (imageParams != null) {
                        imageParams.setMarginStart(ViewUtil.dpToPx(20.0F));
                        firstTabIcon.setLayoutParams(imageParams);
                    }
                }
                firstTabIcon.setBackground(context.getResources().getDrawable(R.drawable.br_d6ffffff_line));
                firstTabIcon.setVisibility(View.VISIBLE);
            }
            // The second tab starts dimmed. Its icon only gets a background here; setTabIndex and
            // setTabOffset control whether it is visible.
            if (i == 1) {
                secondTabText = tabViews[1].findViewById(R.id.live_tab_item_text);
                secondTabIcon = (ImageView) tabViews[1].findViewById(R.id.live_tab_item_img);
                secondTabText.setTextColor(context.getResources().getColor(R.color.br_a1ffffff));
                secondTabIcon.setBackground(context.getResources().getDrawable(R.drawable.br_d6ffffff_line));
            }
            tabContainer.addView(tabViews[i], params);
        }
        // In RTL the pager opens on its last page, matching the mirrored click mapping below.
        if (CommonUtil.isRtlLocale()) {
            if (pageCount > 1) {
                viewPager.setCurrentItem(pageCount - 1);
            }
        }

        // The animations must exist before selectDefaultTab. Otherwise the null checks in
        // setTabIndex skip the scaling, and only the colours change.
        createAnimations();
        bindClickListeners();
        selectDefaultTab();
    }

    /**
     * Needs at least two tabs. A duration of 0 applies the first-tab highlight and its 1.3 scale
     * at once, with no visible animation.
     */
    private void selectDefaultTab() {
        if (tabViews == null || tabViews.length <= 1) return;
        setTabIndex(0);
    }

    /**
     * Only pages 0 and 1 are handled. In LTR, tab 0 moves the pager from 1 to 0 and tab 1 moves it
     * from 0 to 1. In RTL the two are swapped. If the current page is 2 or higher, a click does
     * nothing.
     */
    private void bindClickListeners() {
        if (tabViews == null) {
            return;
        }
        if (tabViews[0] != null) {
            tabViews[0].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (CommonUtil.isRtlLocale()) {
                        if (viewPager != null) {
                            if (viewPager.getCurrentItem() == 0) {
                                if (pageCount > 1) {
                                    viewPager.setCurrentItem(1);
                                }
                            }
                        }
                    } else {
                        if (viewPager != null) {
                            if (viewPager.getCurrentItem() == 1) {
                                viewPager.setCurrentItem(0);
                            }
                        }
                    }
                }
            });
        }
        if (tabViews.length > 1 && tabViews[1] != null) {
            tabViews[1].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (CommonUtil.isRtlLocale()) {
                        if (viewPager != null) {
                            if (viewPager.getCurrentItem() == 1) {
                                viewPager.setCurrentItem(0);
                            }
                        }
                    } else {
                        if (viewPager != null) {
                            if (viewPager.getCurrentItem() == 0) {
                                if (pageCount > 1) {
                                    viewPager.setCurrentItem(1);
                                }
                            }
                        }
                    }
                }
            });
        }
    }


    /**
     * Empty: tabs and listeners stay attached. Use removeTabs to take the row off the parent.
     */
    public void release() {
    }

    public LiveSettingTab setLayoutId(int layoutId) {
        this.layoutId = layoutId;
        return this;
    }


    public LiveSettingTab setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        return this;
    }

    /**
     * Builds two opposite pairs that scale about the view's centre (0.5 relative to itself): 1.3
     * to 1.0 to shrink, and 1.0 to 1.3 to grow. Duration and fill are set when each one starts.
     */
    public void createAnimations() {
        firstTabShrink = new ScaleAnimation(SCALE_LARGE, SCALE_NORMAL, SCALE_LARGE, SCALE_NORMAL, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        secondTabGrow = new ScaleAnimation(SCALE_NORMAL, SCALE_LARGE, SCALE_NORMAL, SCALE_LARGE, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);

        firstTabGrow = new ScaleAnimation(SCALE_NORMAL, SCALE_LARGE, SCALE_NORMAL, SCALE_LARGE, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        secondTabShrink = new ScaleAnimation(SCALE_LARGE, SCALE_NORMAL, SCALE_LARGE, SCALE_NORMAL, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
    }

    public LiveSettingTab setTitles(String[] titles) {
        this.tabTitles = titles;
        return this;
    }

    /**
     * Detaches only the container. tabViews and the cached views stay as they are until the next
     * build.
     */
    public void removeTabs() {

        if (parentView != null && tabContainer != null) {
            parentView.removeView(tabContainer);
        }
    }

    public void show() {
        // A layoutId of 0 counts as not set.
        if (viewPager == null || layoutId == 0 || tabTitles == null) {
            LogUtils.b("jdoe LiveSettingTab null");
            return;
        }
        buildTabs();
    }

    @Override
    public void onTabSelected() {
        // Selecting switches the highlight to the second tab, through setTabOffset, over
        // DURATION_NORMAL (200 ms).
        setTabOffset(DURATION_NORMAL);
    }

    @Override
    public void onTabUnselected() {
        // Unselecting switches the highlight back to the first tab, through setTabIndex, over 200
        // ms.
        setTabIndex(DURATION_NORMAL);
    }

    @Override
    public void setTabOffset(int duration) {
        if (tabContainer == null || tabViews == null) return;
        if (tabViews.length > 1 && tabViews[1] != null) {
            TextView title = tabViews[1].findViewById(R.id.live_tab_item_text);
            title.setTextColor(context.getResources().getColor(R.color.br_d6ffffff));
            tabViews[1].findViewById(R.id.live_tab_item_img).setVisibility(View.VISIBLE);
        }
        if (tabViews.length > 0 && tabViews[0] != null) {
            TextView title = tabViews[0].findViewById(R.id.live_tab_item_text);
            title.setTextColor(context.getResources().getColor(R.color.br_a1ffffff));
            tabViews[0].findViewById(R.id.live_tab_item_img).setVisibility(View.GONE);
        }

        if (firstTabShrink != null && firstTabText != null) {
            firstTabShrink.setDuration(duration);
            firstTabShrink.setFillAfter(true);
            firstTabText.startAnimation(firstTabShrink);
        }
        if (secondTabGrow != null && secondTabText != null) {
            secondTabGrow.setDuration(duration);
            secondTabGrow.setFillAfter(true);
            secondTabText.startAnimation(secondTabGrow);
        }


    }

    @Override
    public void setTabIndex(int duration) {
        if (tabContainer == null || tabViews == null) return;
        if (tabViews.length > 1 && tabViews[1] != null) {
            TextView title = tabViews[1].findViewById(R.id.live_tab_item_text);
            title.setTextColor(context.getResources().getColor(R.color.br_a1ffffff));
            tabViews[1].findViewById(R.id.live_tab_item_img).setVisibility(View.GONE);
        }
        if (tabViews.length > 0 && tabViews[0] != null) {
            TextView title = (TextView) tabViews[0].findViewById(R.id.live_tab_item_text);
            title.setTextColor(context.getResources().getColor(R.color.br_d6ffffff));
            tabViews[0].findViewById(R.id.live_tab_item_img).setVisibility(View.VISIBLE);
        }
        if (firstTabGrow != null && firstTabText != null) {
            firstTabGrow.setDuration(duration);
            firstTabGrow.setFillAfter(true);
            firstTabText.startAnimation(firstTabGrow);
        }
        if (secondTabShrink != null && secondTabText != null) {
            secondTabShrink.setDuration(duration);
            secondTabShrink.setFillAfter(true);
            secondTabText.startAnimation(secondTabShrink);
        }

    }

    public interface ILiveSettingTab {

        /**
         * Callbacks for a click on the first and the second tab.
         */
        void onFirstTabClicked(View view);

        void onSecondTabClicked(View view);

    }

}
