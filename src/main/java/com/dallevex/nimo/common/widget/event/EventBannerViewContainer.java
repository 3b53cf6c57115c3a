/*
 * Shows a list of activity entries as a self-advancing ViewPager. It draws its own row of page
 * indicators over the pages and keeps an external status label in step with the visible entry.
 * Data enters through setBannerData, which caps the list, hands it to BannerAdapter and jumps to a
 * starting page. Each settled page then refreshes the label and sends a page-show tracking event.
 * A posted Runnable advances one page every 4000 ms; touches and detachment stop it, and release
 * and re-attach restart it. onMeasure sums the indicator widths that dispatchDraw later uses to
 * place them.
 */
package com.dallevex.nimo.common.widget.event;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.dallevex.nimo.common.utils.EventActivityMrg;
import com.dallevex.nimo.commons.views.widget.CornersDrawable;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.repository.common.bean.ActivityEventBean;
import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;

import huya.com.libcommon.CommonApplication;
import huya.com.libcommon.R;

import java.util.HashMap;
import java.util.List;

public class EventBannerViewContainer extends ViewPager implements Runnable {

    /**
     * Gap between indicator drawables, converted from 7 dp to pixels once for the whole class;
     * used both for onMeasure's total width and for dispatchDraw's per-dot offsets.
     */
    private static final int indicatorSpacing = DensityUtil.dpToPx(CommonApplication.getContext(), 7);
    /**
     * Static, so every instance shares it, and each constructor run overwrites it for all of them.
     */
    private static int indicatorBottomMargin = 20;
    private int indicatorMargin;
    private boolean autoPlay;
    /**
     * True while a delayed run() is queued; startAutoPlay checks it so at most one callback is
     * pending.
     */
    private boolean isPlaying;
    private BannerAdapter adapter;
    private Drawable indicatorDrawable;
    /**
     * Total pixel width of all indicators plus the spacing between them, computed in onMeasure and
     * read by dispatchDraw to position the row.
     */
    private int indicatorsWidth;
    private int indicatorHeight;
    /**
     * Last list accepted by setBannerData after the 15-entry cap; its size decides whether a new
     * list resets the pager and how many dots onMeasure measures.
     */
    private List bannerData;
    private int indicatorGravity = 0;// 1：右;2：左; 0:中
    BannerViewClickListener clickListener;
    private TextView statusTextView;
    /**
     * Tracking source read from the trackType attribute: 0 reports "recommend" and any other value
     * reports "search".
     */
    int type;
    /**
     * Four radii built in initView and passed to every CornersDrawable created for the status
     * label.
     */
    float[] cornerRadii;

    public EventBannerViewContainer(@NonNull Context context) {
        this(context, null);
    }

    public EventBannerViewContainer(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Reads the indicator drawable and trackType from XML; both are read before initView, so
        // the adapter is built with the XML type.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, com.dallevex.nimo.R.styleable.BannerViewContainer);
        indicatorDrawable = typedArray.getDrawable(com.dallevex.nimo.R.styleable.BannerViewContainer_bannerIndicator);
        type = typedArray.getInteger(com.dallevex.nimo.R.styleable.BannerViewContainer_trackType, 0);
        // The 18 dp assignment on the next line replaces this value, so only that one reaches
        // dispatchDraw.
        indicatorBottomMargin = (int) CommonApplication.getContext().getResources().getDimension(R.dimen.dp20);
        indicatorBottomMargin = DensityUtil.dpToPx(getContext(), 18);
        typedArray.recycle();
        initView(context);
    }

    private void initView(Context context) {
        // The adapter must exist before setAutoPlay, which reads its count; the type is captured
        // here, and later changes go through setType.
        adapter = new BannerAdapter(context, this, type);
        cornerRadii = new float[]{
                0,
                0,
                CommonApplication.getContext().getResources().getDimension(R.dimen.dp4),
                CommonApplication.getContext().getResources().getDimension(R.dimen.dp4)
        };
        setAdapter(adapter);
        setAutoPlay(true);
        addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {
                // Zero offset in both forms means the pager is resting exactly on position rather
                // than mid-drag; only then are the label and tracking updated.
                if (position >= 0 && positionOffset == 0 && positionOffsetPixels == 0) {

                    // The raw pager position goes to the adapter unchanged.
                    ActivityEventBean.Activity data = adapter.getActivityAt(position);
                    updateStatusView(data);
                    HashMap<String, String> params = new HashMap<>();
                    params.put("id",String.valueOf(data.getActivityId()));//String	活动id
                    params.put("user_id",String.valueOf(UserMgr.getInstance().getUdbUserId()));//String	用户id
                    params.put("status",EventActivityMrg.getInstance().getStatusName(data.getStatus()));//String	活动状态
                    // kind is "1" only when getBooked() returns 1, otherwise "0".
                    params.put("kind",data.getBooked()==1?"1":"0");
                    params.put("from",type==0?"recommend":"search");//String	来源:推荐页，搜索页
                    DataTrackerManager.getInstance().track("sys/pageshow/activity_center", params);

                }
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Restyles the status label for statuses 1, 2 and 3, each with its own string, text color and
     * rounded background; any other status, an unset label or null data leaves the label
     * untouched.
     */
    public void updateStatusView(ActivityEventBean.Activity data) {
        if (statusTextView == null || data == null) return;

        int actStatus = data.getStatus();
        if (actStatus == 1) {
            statusTextView.setTextColor(ResourceUtils.getColor2(R.color.common_borderbutton_purple));
            statusTextView.setText(ResourceUtils.getString2(com.dallevex.nimo.libpayment.R.string.activity_center2));
            statusTextView.setBackground(new CornersDrawable(getContext().getResources().getColor(R.color.color_activity_status2), cornerRadii));
        }
        else if (actStatus == 2) {
            statusTextView.setTextColor(ResourceUtils.getColor2(R.color.common_text_level3));
            statusTextView.setText(ResourceUtils.getString2(com.dallevex.nimo.libpayment.R.string.activity_center1));
            statusTextView.setBackground(new CornersDrawable(getContext().getResources().getColor(R.color.color_activity_status1), cornerRadii));
        } else if (actStatus == 3) {
            statusTextView.setTextColor(ResourceUtils.getColor2(R.color.common_text_level3));
            statusTextView.setText(ResourceUtils.getString2(com.dallevex.nimo.libpayment.R.string.activity_center3));
            statusTextView.setBackground(new CornersDrawable(getContext().getResources().getColor(R.color.color_activity_status1), cornerRadii));
        }
    }

    /**
     * Paints the indicator row after the children, so it sits on top of the pages; one drawable is
     * reused for every dot by switching its state between selected and empty.
     */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        BannerAdapter adapter = this.adapter;
        // No indicator row is drawn for zero or one activity.
        if (adapter == null || adapter.getActivityCount() <= 1) {
            return;
        }

        int size = adapter.getActivityCount();
        // position - 1 is the selected dot, which equals currentItem % size; when that index is
        // size - 1, position is 0 and the second clause selects the last dot. Example: currentItem
        // 7 with size 3 gives position 2, so dot 1 is selected.
        int position = (getCurrentItem() + 1) % size;

        int width = 0, normalWidth = 0;
        for (int i = 0; i < size; i++) {
            if (indicatorDrawable == null) {
                break;
            }

            if (i == 0 && position - 1 == size || i == size - 1 && position == 0 || position - 1 == i) {
                indicatorDrawable.setState(ViewGroup.SELECTED_STATE_SET);
                // width and normalWidth keep the latest selected and unselected intrinsic widths;
                // they feed the shift computed below.
                width = indicatorDrawable.getIntrinsicWidth();
            } else {
                indicatorDrawable.setState(ViewGroup.EMPTY_STATE_SET);
                normalWidth = indicatorDrawable.getIntrinsicWidth();
            }
            // Start of the row: centered by default, right-aligned inside indicatorMargin for
            // gravity 1, or indicatorMargin from the left for gravity 2.
            int left = (getWidth() - indicatorsWidth) / 2;
            if (indicatorGravity == 0)
                left = (getWidth() - indicatorsWidth) / 2;
            if (indicatorGravity == 1)
                left = getWidth() - indicatorsWidth - indicatorMargin;
            if (indicatorGravity == 2)
                left = indicatorMargin;
            int l;
            int t;
            // Extra width of the selected dot; every dot after it is pushed right by this amount.
            int selectedSpaceExtWidth = (width - normalWidth);
            // Dots up to and including the selected one sit at uniform steps, and later dots add
            // the extra width. Example: with normal 10 px, selected 20 px, spacing 7 px and dot 1
            // selected, the dots go at left, left+17 and left+44. getScrollX is added because the
            // canvas scrolls with the pages, which keeps the row fixed on screen.
            if (position == 0 || ((position - 1 != size) && i <= position - 1) || (i == 0 && position - 1 == size)) {
                l = left + (indicatorSpacing + normalWidth) * i + getScrollX();
                // The top edge is measured up from the bottom, past the bottom padding and
                // indicatorBottomMargin.
                t = getHeight() - getPaddingBottom() - indicatorBottomMargin;
            } else {
                l = left + (indicatorSpacing + normalWidth) * i + selectedSpaceExtWidth + getScrollX();
                t = getHeight() - getPaddingBottom() - indicatorBottomMargin + getScrollY();
            }
            int r = l + indicatorDrawable.getIntrinsicWidth();
            int b = t + indicatorDrawable.getIntrinsicHeight();
            indicatorDrawable.setBounds(l, t, r, b);
            indicatorDrawable.draw(canvas);
        }
    }

    /**
     * Queues the first advance 4000 ms out and does nothing if a callback is already queued or
     * autoplay is off; the stopAutoPlay call clears any leftover callback first.
     */
    public void startAutoPlay() {
        if (isPlaying || !autoPlay) {
            return;
        }
        stopAutoPlay();
        postDelayed(this, 4000);
        isPlaying = true;
    }

    public void stopAutoPlay() {
        removeCallbacks(this);
        isPlaying = false;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The background color is applied on every attach.
        setBackgroundColor(getResources().getColor(R.color.common_bg_level1));
        if (autoPlay && !isPlaying) {
            // Restarts the timer that was cleared on detach.
            startAutoPlay();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (isPlaying) {
            // Removes the queued callback so run() stops firing while the view is detached.
            stopAutoPlay();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Touches are tracked here as well as in onTouchEvent, so gestures handled by child views
        // still pause autoplay; calling it twice does no harm because startAutoPlay checks
        // isPlaying.
        handleTouch(ev);
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Recomputed on every measure pass; with fewer than two entries both values stay 0.
        indicatorsWidth = indicatorHeight = 0;
        int size = 0;
        if (bannerData != null) {
            size = bannerData.size();
        }
        if (size <= 1) {
            return;
        }

        for (int i = 0; i < size; i++) {
            if (indicatorDrawable == null) {
                continue;
            }
            // Only the dot at getCurrentItem() % size is measured in its selected state, since its
            // width may differ. Example: dots of 10, 20 and 10 px with 7 px spacing total 54 px.
            indicatorDrawable.setState(getCurrentItem() % size == i ? ViewGroup.SELECTED_STATE_SET : ViewGroup.EMPTY_STATE_SET);
            indicatorsWidth += indicatorDrawable.getIntrinsicWidth();
            indicatorHeight = Math.max(indicatorHeight, indicatorDrawable.getIntrinsicHeight());
        }
        indicatorsWidth += indicatorSpacing * (size - 1);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (getChildCount() == 0) {
            // With no pages attached, the event is declined.
            return false;
        }
        handleTouch(ev);
        return super.onTouchEvent(ev);
    }

    /**
     * Advances one page, wrapping to 0 after the adapter's last page, and re-posts itself so play
     * continues until stopAutoPlay removes it. Example: with count 10, page 9 goes to 0.
     */
    @Override
    public void run() {
        int tempCurrentItem = 0;
        int currentItem = getCurrentItem();
        int count = adapter.getCount();
        if (currentItem + 1 > count - 1) {
            tempCurrentItem = 0;
        } else {
            tempCurrentItem = currentItem + 1;
        }
        setCurrentItem(tempCurrentItem);
        postDelayed(this, 4000);
    }

    /**
     * Down and move pause autoplay; up and cancel resume it when enabled, which restarts the full
     * 4000 ms wait.
     */
    private void handleTouch(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (autoPlay && !isPlaying) {
                    startAutoPlay();
                }
                break;
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                stopAutoPlay();
                break;
        }
    }

    public void setAutoPlay(boolean autoPlay) {
        // With one page or none, the request is dropped: the timer stops and autoPlay keeps its
        // previous value.
        if (adapter.getCount() <= 1) {
            stopAutoPlay();
            return;
        }

        this.autoPlay = autoPlay;
        if (autoPlay) {
            startAutoPlay();
        } else {
            stopAutoPlay();
        }
    }

    public void setIndicator(Drawable indicator) {
        indicatorDrawable = indicator;
    }

    /**
     * A list the same size as the current one only refreshes the adapter's contents, leaving
     * bannerData, the page and the label as they are; a different size resets everything below.
     */
    public void setBannerData(List<ActivityEventBean.Activity> list) {
        if (list == null) return;
        boolean needUpdate = bannerData == null || bannerData.size() != list.size();

        if (!needUpdate) {
            adapter.setActivities(list);
            return;
        }

        // At most 15 entries are kept; later entries are dropped.
        if (list.size() > 15) {
            list = list.subList(0, 15);
        }
        bannerData = list;
        if (list.size() >= 1) {
            // The first entry's status is shown at once, before any page scroll event arrives.
            updateStatusView(list.get(0));
        }
        adapter.setActivities(list);
        int listSize = list.size();
        int count = adapter.getCount();
        int centerPosition = count / 2;
        int currentItem = 0;
        // When the adapter reports more pages than entries, play starts one list length before the
        // center of its page range; otherwise it starts at page 0. Example: a count of 100 with 3
        // entries starts at 47.
        if (count > listSize) {
            currentItem = centerPosition - listSize;
        }
        int realPosition = adapter.getActivityIndex(currentItem);
        LogUtil.debugFormat("dq-banner", (listSize > 0 ? list.get(0) : null) + ",size=%s,realPosition=%s,currentItem=%s", listSize, realPosition, currentItem);
        setCurrentItem(currentItem);
        // Padding is cleared and clipping restored, then requestLayout lets onMeasure recount the
        // indicators for the new size.
        setPadding(0, 0, 0, 0);
        setClipToPadding(true);
        requestLayout();
    }

    public void setClickListener(BannerViewClickListener clickListener) {
        this.clickListener = clickListener;
        if (adapter != null) {
            adapter.setClickListener(clickListener);
        }
    }

    public void setStatusTextView(TextView statusTextView) {
        this.statusTextView = statusTextView;
    }

    /**
     * Changes the source reported by the page-show tracking and forwards it to the adapter.
     */
    public void setType(int type) {
        this.type = type;
        if (adapter != null) {
            adapter.setFromSource(type);
        }
    }

    /**
     * Callbacks handed to the adapter through setClickListener, one per kind of action, each with
     * the ids or times it needs.
     */
    public interface BannerViewClickListener {

        void onActivityClick(long activityId, String title, long startTime, long endTime);

        void onActivityBook(long activityId, String title, long startTime, long endTime);

        void onUrlClick(String link);

        void onDetailClick(long id);

        void onRoomClick(long liveId, long udbUserId);
    }

    public interface BindDataClickListener {
    }
}
