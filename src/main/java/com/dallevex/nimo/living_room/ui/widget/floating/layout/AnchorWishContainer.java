/*
 * Shows a looping, auto-advancing pager of wish pages (diamond tally records, a wealth seat
 * banner, a heart count page) with a row of indicator dots drawn over it. Callers push data
 * through setTallyRecord, setWealthSeat and addHeartCountWish, which edit the shared wishItems
 * list and then notify WishAdapter. The adapter maps each of its many positions back to a wish by
 * modulo and reuses one detached view per page type. The records stream of the activity's
 * AnchorWishViewModel also feeds tallyRecords, which setTallyRecord diffs against to choose
 * between rebuilding pages, updating them in place, or doing nothing. Auto-play is this view
 * posted as a Runnable: touches stop it, page selection and attach restart it, and detach stops it
 * and drops observers.
 */
package com.dallevex.nimo.living_room.ui.widget.floating.layout;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dallevex.nimo.commons.base.viewcache.ContextUpdateActivityObserver;
import com.dallevex.nimo.commons.base.viewcache.ViewContextKt;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.living_room.ui.viewmodel.AnchorWishViewModel;
import com.dallevex.nimo.live_view.wishactivity.bean.WishItemBean;
import com.dallevex.nimo.utils.ResourceUtils;
import com.duowan.NimoStreamer.ItemTallyRecord;
import com.duowan.NimoStreamer.ItemTallyRsp;
import com.calnorel.wup.wealthseatservant.WealthSeatDetailInfo;
import com.calnorel.wup.wealthseatservant.WealthUserInfo;

import huya.com.libcommon.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * description: 主播愿望（钻石/守护席位）入口
 */
public class AnchorWishContainer extends ViewPager implements Runnable {
    /** 设置红点水平居中 */
    private static final int INDICATOR_ALIGN_CENTER = 0;

    /** 设置红点水平居右 */
    private static final int INDICATOR_ALIGN_RIGHT = 1;

    /** 设置红点水平居左 */
    private static final int INDICATOR_ALIGN_LEFT = 2;

    /**
     * View types key viewCache and pick the layout in createWishViewHolder; NONE yields no holder,
     * so instantiateItem returns a bare View that is neither added nor cached.
     */
    private static final int WISH_VIEW_TYPE_NONE = -1;

    private static final int WISH_VIEW_TYPE_DIAMOND = 1;

    private static final int WISH_VIEW_TYPE_WEALTH_SEAT = 3;

    private static final int WISH_VIEW_TYPE_HEART_COUNT = 4;

    /**
     * Codes stored in each WishItemBean; getWishViewType maps these three codes to the view types
     * above, and onPageSelected tracks a show event for the wealth seat code.
     */
    private static final int WISH_CODE_DIAMOND = 1000;

    private static final int WISH_CODE_WEALTH_SEAT = 1001;

    private static final int WISH_CODE_HEART_COUNT = 1002;

    private int indicatorSideMargin;

    private int indicatorTopMargin;

    private int indicatorSpacing;

    /**
     * Total width and tallest height of the indicator row, recomputed in each onMeasure;
     * dispatchDraw uses the width to place the row and onMeasure adds the height below the pages.
     */
    private int indicatorsWidth;

    private int indicatorsHeight;

    private int indicatorAlignment = INDICATOR_ALIGN_CENTER;

    private Drawable indicatorDrawable;

    /**
     * autoPlayEnabled holds the choice made through setAutoPlay; autoPlayRunning is true while
     * this Runnable is posted and stops startAutoPlay from posting twice.
     */
    private boolean autoPlayEnabled;

    private boolean autoPlayRunning;

    private WishAdapter wishAdapter;

    /**
     * Filtered copy of the last tally records, the baseline setTallyRecord diffs against; null
     * means none are held, which makes the next non-null call rebuild.
     */
    private List<ItemTallyRecord> tallyRecords;

    /**
     * Pages in display order: the wealth seat wish is inserted at index 0, diamond and heart count
     * wishes are appended.
     */
    private List<WishItemBean> wishItems = new ArrayList<>();

    private OnTallyRecordClickListener tallyRecordClickListener;

    /**
     * Seat info currently shown, compared with incoming info in setWealthSeat; it is the same
     * object stored in the seat wish item.
     */
    private WealthSeatDetailInfo wealthSeatInfo;

    private OnWealthSeatClickListener wealthSeatClickListener;

    public interface OnTallyRecordClickListener {

        void onRecordClick(int wishIndex);
    }

    /**
     * 守护席位バナー被点击
     */
    public interface OnWealthSeatClickListener {

        void onSeatClick(int wishIndex, WealthSeatDetailInfo seatInfo);
    }

    public AnchorWishContainer(Context context) {
        this(context, null);
    }

    public AnchorWishContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * Delay before the next auto-advance: 5000 ms, multiplied by the record count when the current
     * page holds a tally response, e.g. 3 records give 15000 ms; an empty record list gives 0.
     */
    private long getCurrentLoopTime() {
        long lastTime = 5000;
        if (wishAdapter != null && wishAdapter.getWishItem(wishAdapter.getWishIndex(getCurrentItem())) != null) {
            WishItemBean wishItem = wishAdapter.getWishItem(wishAdapter.getWishIndex(getCurrentItem()));
            if (wishItem.getData() instanceof ItemTallyRsp
                    && ((ItemTallyRsp) wishItem.getData()).getVRecord() != null) {
                lastTime *= ((ItemTallyRsp) wishItem.getData()).getVRecord().size();
            }
        }
        return lastTime;
    }

    private void addTallyWish(ItemTallyRsp tallyRsp) {
        wishItems.add(new WishItemBean(WISH_CODE_DIAMOND, tallyRsp));
    }

    /**
     * A finger down or drag stops auto-play; onPageSelected restarts it once a page is selected,
     * if auto-play is enabled.
     */
    private void handleTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
            stopAutoPlay();
        }
    }

    /**
     * removeObservers drops every records observer bound to that activity, not only the one added
     * in initView; child list containers are then released.
     */
    private void releaseListeners() {
        tallyRecordClickListener = null;
        if (getContext() instanceof FragmentActivity) {
            ViewModelProviders.of((FragmentActivity) getContext())
                    .get(AnchorWishViewModel.class)
                    .getRecords()
                    .removeObservers((FragmentActivity) getContext());
        }
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof AnchorWishListContainer) {
                ((AnchorWishListContainer) getChildAt(i)).release();
            }
        }
    }

    /**
     * 移除所有的钻石
     * 愿望
     */
    private void removeTallyWishes() {
        // Removing through the iterator lets entries be deleted while looping without a
        // ConcurrentModificationException.
        Iterator<WishItemBean> iterator = wishItems.iterator();
        while (iterator.hasNext()) {
            WishItemBean item = iterator.next();
            if (item.getData() instanceof ItemTallyRsp) {
                iterator.remove();
            }
        }
    }

    /**
     * 移除所有的守护席位愿望接口
     */
    private void removeWealthSeatWishes() {
        Iterator<WishItemBean> iterator = wishItems.iterator();
        while (iterator.hasNext()) {
            WishItemBean item = iterator.next();
            if (item.getData() instanceof WealthSeatDetailInfo) {
                iterator.remove();
            }
        }
        // Clearing the reference makes the next non-null setWealthSeat rebuild the seat page.
        wealthSeatInfo = null;
    }

    private void initView(Context context) {
        indicatorSideMargin = ResourceUtils.getDimensionPixelSize(R.dimen.dp40);
        indicatorTopMargin = ResourceUtils.getDimensionPixelSize(R.dimen.dp4);
        indicatorSpacing = ResourceUtils.getDimensionPixelSize(R.dimen.dp4);
        indicatorDrawable = ContextCompat.getDrawable(context, R.drawable.room_wish_indicator_sel);
        wishAdapter = new WishAdapter();
        setAdapter(wishAdapter);
        addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // position is an adapter position; getWishItem folds it back to a wish by modulo.
                WishItemBean wishItem = wishAdapter.getWishItem(position);
                if (wishItem != null && wishItem.getCode() == WISH_CODE_WEALTH_SEAT) {
                    DataTrackerManager.getInstance().trackEvent("sys/show/superseat/liveroom", null);
                }
                // Restarts auto-play after a touch stopped it.
                if (autoPlayEnabled && !autoPlayRunning) {
                    startAutoPlay();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // The records observer is registered each time the view reports an updated activity, and
        // only for a FragmentActivity, which ViewModelProviders needs.
        ViewContextKt.addContextUpdateObserver(this, new ContextUpdateActivityObserver() {
            @Override
            public void onActivityUpdated() {
                Activity activity = ViewContextKt.getActivity(AnchorWishContainer.this);
                if (!(activity instanceof FragmentActivity)) {
                    return;
                }
                ViewModelProviders.of((FragmentActivity) activity)
                        .get(AnchorWishViewModel.class)
                        .getRecords()
                        .observe((FragmentActivity) activity, new Observer<List<ItemTallyRecord>>() {
                            @Override
                            public void onChanged(List<ItemTallyRecord> records) {
                                // A copy is kept so the later clear and addAll in setTallyRecord
                                // do not touch the list the view model handed out.
                                tallyRecords = records == null ? null : new ArrayList<>(records);
                            }
                        });
            }
        });
    }

    /**
     * Returns false when either side is null, so a null record never counts as changed; otherwise
     * a difference in any of the seven listed fields does.
     */
    private boolean isRecordChanged(ItemTallyRecord a, ItemTallyRecord b) {
        if (a == null || b == null) {
            return false;
        }
        return a.iIsEnd != b.iIsEnd
                || a.iMode != b.iMode
                || a.iItemCount != b.iItemCount
                || a.iItemTargetCount != b.iItemTargetCount
                || a.lFinishTimestamp != b.lFinishTimestamp
                || a.iGiftId != b.iGiftId
                || a.iLeftTime != b.iLeftTime;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (wishAdapter == null) {
            return;
        }
        int count = wishAdapter.getWishCount();
        // Dots are drawn only for two or more wishes.
        if (count <= 1) {
            return;
        }
        // realPosition is the selected wish index plus one, wrapping to 0 for the last wish; e.g.
        // 3 wishes at item 4 give 5 % 3 = 2, so dot 1 is selected, matching wish 4 % 3 = 1.
        int realPosition = (getCurrentItem() + 1) % count;
        int currentWidth = 0, normalWidth = 0;
        for (int i = 0; i < count; i++) {
            if (indicatorDrawable != null) {
                // Example: with 3 wishes at item 5, realPosition is 0, so the last dot (i = 2) is
                // selected through the second clause.
                boolean selected =
                        (i == 0 && realPosition - 1 == count) // 处理第一个干扰效果
                                || (i == count - 1 && realPosition == 0) // 处理最后一个干扰效果
                                || (realPosition - 1 == i);
                if (selected) {
                    indicatorDrawable.setState(SELECTED_STATE_SET);
                    // The two widths are read as the loop goes, from the drawable in the selected
                    // and unselected states, and feed the offsets below.
                    currentWidth = indicatorDrawable.getIntrinsicWidth();
                } else {
                    indicatorDrawable.setState(EMPTY_STATE_SET);
                    normalWidth = indicatorDrawable.getIntrinsicWidth();
                }
                // Dots sit on the bottom padding edge of the pager.
                int indicatorTop =
                        getHeight() - getPaddingBottom() - indicatorDrawable.getIntrinsicHeight();
                // Base left edge of the row for the chosen alignment; the center value is computed
                // again in the first branch.
                int startLeft = (getWidth() - indicatorsWidth) / 2;
                if (indicatorAlignment == INDICATOR_ALIGN_CENTER) {
                    startLeft = (getWidth() - indicatorsWidth) / 2;
                } else if (indicatorAlignment == INDICATOR_ALIGN_RIGHT) {
                    startLeft = getWidth() - indicatorsWidth - indicatorSideMargin;
                } else if (indicatorAlignment == INDICATOR_ALIGN_LEFT) {
                    startLeft = indicatorSideMargin;
                }
                int indicatorLeft;
                // 选中项之后的指示器需让出选中项多出的宽度
                if (realPosition != 0
                        && ((realPosition - 1) == count || i > realPosition - 1)
                        && (i != 0 || realPosition - 1 != count)) {
                    // getScrollX is added because the pager scrolls its own canvas while paging,
                    // so drawing at the scrolled offset keeps the dots fixed on screen.
                    indicatorLeft =
                            startLeft
                                    + (normalWidth + indicatorSpacing) * i
                                    + (currentWidth - normalWidth)
                                    + getScrollX();
                    indicatorTop += getScrollY();
                } else {
                    indicatorLeft =
                            startLeft + (normalWidth + indicatorSpacing) * i + getScrollX();
                }
                indicatorDrawable.setBounds(
                        indicatorLeft,
                        indicatorTop,
                        indicatorLeft + indicatorDrawable.getIntrinsicWidth(),
                        indicatorTop + indicatorDrawable.getIntrinsicHeight());
                indicatorDrawable.draw(canvas);
            }
        }
    }

    /**
     * 添加点赞数量愿望缓存
     *
     * @param heartCount 增加的点赞数量
     */
    public void addHeartCountWish(int heartCount) {
        // Appended after the other wishes; each call adds one more page, with no duplicate check.
        wishItems.add(new WishItemBean(WISH_CODE_HEART_COUNT, heartCount));
        wishAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Resumes auto-play stopped by an earlier detach.
        if (autoPlayEnabled && !autoPlayRunning) {
            startAutoPlay();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Listeners and observers are dropped first; auto-play is then stopped so the posted
        // Runnable does not keep firing.
        releaseListeners();
        super.onDetachedFromWindow();

        if (autoPlayRunning) {
            stopAutoPlay();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        handleTouchEvent(ev);
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        indicatorsWidth = 0;
        indicatorsHeight = 0;
        if (wishItems != null) {
            // Uses wishItems.size(), the real wish count, not the looped adapter count.
            int count = wishItems.size();
            if (count > 1) {
                for (int i = 0; i < count; i++) {
                    if (indicatorDrawable != null) {
                        indicatorDrawable.setState(
                                getCurrentItem() % count == i ? SELECTED_STATE_SET : EMPTY_STATE_SET);
                        indicatorsWidth += indicatorDrawable.getIntrinsicWidth();
                        indicatorsHeight =
                                Math.max(indicatorsHeight, indicatorDrawable.getIntrinsicHeight());
                    }
                }
                // Spacing goes only between dots, so count - 1 gaps; e.g. 3 dots 8 wide with
                // spacing 4 give 24 + 8 = 32.
                indicatorsWidth += indicatorSpacing * (count - 1);
            }
        }
        int hMode = MeasureSpec.EXACTLY;
        // Height is forced EXACTLY to the given height minus vertical padding plus the indicator
        // row and its top margin; e.g. a 100 px spec, no padding, 8 px dots and a 4 px margin give
        // 112 px.
        int hSize =
                getDefaultSize(0, heightMeasureSpec) - getPaddingTop() - getPaddingBottom() + indicatorsHeight + indicatorTopMargin;
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(hSize, hMode));
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // With no pages there is nothing to swipe, so the event is not consumed.
        if (getChildCount() == 0) {
            return false;
        }
        handleTouchEvent(ev);
        return super.onTouchEvent(ev);
    }

    public void startAutoPlay() {
        if (autoPlayRunning || !autoPlayEnabled) {
            return;
        }
        // Removing any pending post first keeps at most one instance of this Runnable queued.
        stopAutoPlay();
        postDelayed(this, getCurrentLoopTime());
        autoPlayRunning = true;
    }

    public void stopAutoPlay() {
        removeCallbacks(this);
        autoPlayRunning = false;
    }

    @Override
    public void run() {
        // Advances one adapter position and wraps to 0 past the last; with looped counts the wrap
        // is only reached after many advances. Reposting keeps autoPlayRunning true until
        // stopAutoPlay.
        int position = getCurrentItem() + 1;
        if (position > wishAdapter.getCount() - 1) {
            position = 0;
        }
        setCurrentItem(position);
        postDelayed(this, getCurrentLoopTime());
    }

    public void setAutoPlay(boolean autoPlay) {
        // Auto-play is only switched when there are at least two pages; with zero or one it is
        // stopped and autoPlayEnabled keeps its old value.
        if (wishAdapter.getCount() > 1) {
            autoPlayEnabled = autoPlay;
            if (autoPlay) {
                startAutoPlay();
            } else {
                stopAutoPlay();
            }
        } else {
            stopAutoPlay();
        }
    }

    public void setOnTallyRecordClickListener(OnTallyRecordClickListener listener) {
        tallyRecordClickListener = listener;
    }

    public void setOnWealthSeatClickListener(OnWealthSeatClickListener listener) {
        wealthSeatClickListener = listener;
    }

    /**
     * 设置钻石攒单
     *
     * <p>这里会在首次设置或者成员个数发生变化的时候重新刷新列表
     * 否则只发出dataSetChanged通知
     *
     * @param tallyRsp 钻石攒单列表
     */
    public synchronized void setTallyRecord(ItemTallyRsp tallyRsp) {
        // 清空所有数据
        if (tallyRsp == null || tallyRsp.getVRecord() == null) {
            // Empty input only acts if records were held: it releases the list containers, drops
            // diamond pages and turns auto-play off. A second empty call does nothing.
            if (tallyRecords != null) {
                tallyRecords.clear();
                tallyRecords = null;
                for (int i = 0; i < getChildCount(); i++) {
                    if (getChildAt(i) instanceof AnchorWishListContainer) {
                        ((AnchorWishListContainer) getChildAt(i)).release();
                    }
                }
                removeTallyWishes();
                wishAdapter.notifyDataSetChanged();
                setAutoPlay(false);
                requestLayout();
            }
            return;
        }
        boolean needRefresh = true;
        boolean needNotify = true;
        List<ItemTallyRecord> newRecords = new ArrayList<>();
        // Keeps non-null, non-hidden records whose mode is 1, 2, 3, 5 or 6; others stay out of the
        // baseline.
        for (ItemTallyRecord tallyRecord : tallyRsp.getVRecord()) {
            if (tallyRecord == null) {
                continue;
            }
            if (tallyRecord.getIHide() == 1) {
                continue;
            }
            if (tallyRecord.getIMode() == 1
                    || tallyRecord.getIMode() == 2
                    || tallyRecord.getIMode() == 3
                    || tallyRecord.getIMode() == 5
                    || tallyRecord.getIMode() == 6) {
                newRecords.add(tallyRecord);
            }
        }
        // First records rebuild with no in-place update; a different size leaves both flags true,
        // which also rebuilds.
        if (tallyRecords == null) {
            needRefresh = true;
            needNotify = false;
            tallyRecords = new ArrayList<>();
        } else if (tallyRecords.size() == newRecords.size()) {
            needRefresh = false;
            needNotify = false;
            // Same size: a position asks for a rebuild only when mode and gift id both differ;
            // otherwise any change found by isRecordChanged asks for an in-place update.
            for (int i = 0; i < newRecords.size(); i++) {
                ItemTallyRecord newRecord = newRecords.get(i);
                if (newRecord.getIMode() != tallyRecords.get(i).getIMode()
                        && newRecord.getIGiftId() != tallyRecords.get(i).getIGiftId()) {
                    needRefresh = true;
                } else if (isRecordChanged(tallyRecords.get(i), newRecords.get(i))) {
                    needNotify = true;
                }
            }
        }
        // clear and addAll act on whatever list was last assigned to tallyRecords, including a
        // copy of one delivered by the records observer.
        tallyRecords.clear();
        // From here tallyRecords holds the filtered records and is the baseline for the next call.
        tallyRecords.addAll(newRecords);
        if (needRefresh) {
            removeTallyWishes();
            // The wish stores the whole response, including records the filter skipped, while
            // tallyRecords holds only the filtered ones.
            addTallyWish(tallyRsp);
            wishAdapter.notifyDataSetChanged();
            // 滑动到最初位置
            int wishCount = wishItems.size();
            // Jumps near the middle of the looped range onto a position for wish 0, so swiping
            // works both ways; e.g. 2 wishes: 2000 / 2 - 2 = 998, and 998 % 2 = 0. With one wish
            // the position is 0.
            setCurrentItem(wishAdapter.getCount() > wishCount ? (wishAdapter.getCount() / 2 - wishCount) : 0);
        } else if (needNotify) {
            // The in-place update copies filtered records into the stored response only when its
            // record list has the same size; pages are then recreated because getItemPosition
            // returns POSITION_NONE.
            for (WishItemBean wishItem : wishItems) {
                if (wishItem.getCode() == WISH_CODE_DIAMOND
                        && wishItem.getData() instanceof ItemTallyRsp
                        && ((ItemTallyRsp) wishItem.getData()).vRecord != null
                        && ((ItemTallyRsp) wishItem.getData()).vRecord.size()
                        == tallyRecords.size()) {
                    for (int i = 0; i < tallyRecords.size(); i++) {
                        ((ItemTallyRsp) wishItem.getData()).vRecord.set(i, tallyRecords.get(i));
                    }
                }
            }
            wishAdapter.notifyDataSetChanged();
        } else {
            // Nothing changed: auto-play and layout are left alone.
            return;
        }
        setAutoPlay(true);

        requestLayout();
    }

    /**
     * 设置守护席位攒单
     *
     * <p>这里会在首次设置或者成员个数发生变化的时候重新刷新列表
     * 否则只发出dataSetChanged通知
     *
     * @param wealthSeatDetailInfo 守护席位信息
     */
    public synchronized void setWealthSeat(WealthSeatDetailInfo wealthSeatDetailInfo) {
        // Null input removes the seat page if one is shown and then still reaches setAutoPlay and
        // requestLayout below.
        if (wealthSeatDetailInfo == null) {
            if (wealthSeatInfo == null) {
                return;
            }
            removeWealthSeatWishes();
            wishAdapter.notifyDataSetChanged();
        } else {
            boolean needRefresh = true;
            boolean needNotify = false;
            // Rebuild is the default; it is avoided only when a seat is shown and both user lists
            // have the same size, a null list counting as 0.
            if (wealthSeatInfo != null
                    && (wealthSeatInfo.vWealthUserList == null
                                ? 0
                                : wealthSeatInfo.vWealthUserList.size())
                    == (wealthSeatDetailInfo.vWealthUserList == null
                                ? 0
                                : wealthSeatDetailInfo.vWealthUserList.size())) {
                if (wealthSeatDetailInfo.vWealthUserList != null
                        && wealthSeatDetailInfo.vWealthUserList.size() > 0) {
                    // Only the first user is compared: a different uid or missing pay info
                    // rebuilds, a different pay number updates in place, otherwise nothing
                    // changes.
                    WealthUserInfo oldUserInfo = wealthSeatInfo.vWealthUserList.get(0);
                    WealthUserInfo newUserInfo = wealthSeatDetailInfo.vWealthUserList.get(0);
                    if (oldUserInfo.lUid != newUserInfo.lUid) {
                        needRefresh = true;
                    } else if (oldUserInfo.tPayInfo == null || newUserInfo.tPayInfo == null) {
                        needRefresh = true;
                    } else if (oldUserInfo.tPayInfo.lPayNum != newUserInfo.tPayInfo.lPayNum) {
                        needRefresh = false;
                        needNotify = true;
                    } else {
                        needRefresh = false;
                        needNotify = false;
                    }
                } else {
                    needRefresh = false;
                    needNotify = false;
                }
            }
            if (needRefresh) {
                removeWealthSeatWishes();
                // Inserted at index 0 so the seat page comes first.
                wishItems.add(0, new WishItemBean(WISH_CODE_WEALTH_SEAT, wealthSeatDetailInfo));
                wealthSeatInfo = wealthSeatDetailInfo;
                wishAdapter.notifyDataSetChanged();
                // 滑动到最初位置
                int wishCount = wishItems.size();
                setCurrentItem(wishAdapter.getCount() > wishCount ? (wishAdapter.getCount() / 2 - wishCount) : 0);
            } else if (needNotify) {
                // Copies pay number and avatar into the stored first user; that data is the object
                // held in wealthSeatInfo, so the next comparison sees the new pay number.
                for (WishItemBean wishItem : wishItems) {
                    if (wishItem.getCode() == WISH_CODE_WEALTH_SEAT
                            && wishItem.getData() instanceof WealthSeatDetailInfo
                            && ((WealthSeatDetailInfo) wishItem.getData()).vWealthUserList != null
                            && wealthSeatDetailInfo.vWealthUserList != null
                            && ((WealthSeatDetailInfo) wishItem.getData()).vWealthUserList.size()
                            > 0
                            && wealthSeatDetailInfo.vWealthUserList.size() > 0) {
                        WealthUserInfo oldUserInfo =
                                ((WealthSeatDetailInfo) wishItem.getData()).vWealthUserList.get(0);
                        WealthUserInfo newUserInfo = wealthSeatDetailInfo.vWealthUserList.get(0);
                        if (oldUserInfo == null || newUserInfo == null) {
                            continue;
                        }
                        if (oldUserInfo.tPayInfo == null || newUserInfo.tPayInfo == null) {
                            continue;
                        }
                        oldUserInfo.tPayInfo.lPayNum = newUserInfo.tPayInfo.lPayNum;
                        oldUserInfo.sAvatarUrl = newUserInfo.sAvatarUrl;
                    }
                }
                wishAdapter.notifyDataSetChanged();
            }
        }
        // Runs for every call past the early return, even when nothing changed.
        setAutoPlay(true);
        requestLayout();
    }

    private class WishAdapter extends PagerAdapter {
        /**
         * At most one detached view per view type, filled by destroyItem and emptied by
         * createWishViewHolder.
         */
        private SparseArray<View> viewCache = new SparseArray<>(3);

        private int getWishCount() {
            return wishItems == null ? 0 : wishItems.size();
        }

        private int getWishViewType(int position) {
            WishItemBean wishItem = getWishItem(position);
            if (wishItem == null) {
                return WISH_VIEW_TYPE_NONE;
            }
            if (wishItem.getCode() == WISH_CODE_DIAMOND) {
                // A diamond wish with no records maps to NONE and shows as an empty placeholder.
                return ((ItemTallyRsp) wishItem.getData()).getVRecord().isEmpty()
                        ? WISH_VIEW_TYPE_NONE
                        : WISH_VIEW_TYPE_DIAMOND;
            } else if (wishItem.getCode() == WISH_CODE_WEALTH_SEAT) {
                return WISH_VIEW_TYPE_WEALTH_SEAT;
            } else if (wishItem.getCode() == WISH_CODE_HEART_COUNT) {
                return WISH_VIEW_TYPE_HEART_COUNT;
            }
            return WISH_VIEW_TYPE_NONE;
        }

        /**
         * Heart count holders get no binding here.
         */
        private void bindWish(ViewHolder holder, int position) {
            WishItemBean wishItem = getWishItem(position);
            if (holder instanceof DiamondWishViewHolder) {
                ItemTallyRsp data = (ItemTallyRsp) wishItem.getData();
                ((DiamondWishViewHolder) holder).bind(data, position);
                return;
            }
            if (holder instanceof WealthSeatViewHolder) {
                WealthSeatDetailInfo info = (WealthSeatDetailInfo) wishItem.getData();
                ((WealthSeatViewHolder) holder).bind(info, position);
                return;
            }
        }

        private ViewHolder createWishViewHolder(ViewGroup container, int viewType) {
            // Taking and removing the cached view means one cached view is never given to two
            // pages; a reused view brings back the holder kept in its tag.
            View itemView = viewCache.get(viewType);
            ViewHolder holder;
            viewCache.remove(viewType);
            if (itemView == null) {
                if (viewType == WISH_VIEW_TYPE_DIAMOND) {
                    itemView =
                            LayoutInflater.from(container.getContext())
                                    .inflate(R.layout.room_layout_anchor_wish_diamond, container, false);
                    holder = new DiamondWishViewHolder(itemView);
                } else if (viewType == WISH_VIEW_TYPE_WEALTH_SEAT) {
                    itemView =
                            LayoutInflater.from(container.getContext())
                                    .inflate(R.layout.room_layout_anchor_wish_wealth_seat, container, false);
                    holder = new WealthSeatViewHolder(itemView);
                } else if (viewType == WISH_VIEW_TYPE_HEART_COUNT) {
                    itemView = new AnchorWishHeartCountContainer(container.getContext());
                    holder = new HeartCountViewHolder(itemView);
                } else {
                    holder = null;
                }
            } else {
                holder = (ViewHolder) itemView.getTag();
            }

            if (itemView != null) {
                itemView.setTag(holder);
            }
            return holder;
        }

        @Override
        @NonNull
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ViewHolder holder = createWishViewHolder(container, getWishViewType(position));
            View itemView;
            if (holder != null) {
                container.addView(holder.itemView);
                bindWish(holder, position);
                itemView = holder.itemView;
            } else {
                // NONE type: a bare View is returned without being added to the container.
                itemView = new View(AnchorWishContainer.this.getContext());
            }
            return itemView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            View itemView = (View) object;
            // The view type is recovered from the holder class, since the tag is the only link
            // back; untagged placeholders are not cached.
            ViewHolder holder = (ViewHolder) itemView.getTag();
            int viewType = WISH_VIEW_TYPE_NONE;
            if (holder != null) {
                if (holder instanceof DiamondWishViewHolder) {
                    viewType = WISH_VIEW_TYPE_DIAMOND;
                } else if (holder instanceof WealthSeatViewHolder) {
                    viewType = WISH_VIEW_TYPE_WEALTH_SEAT;
                } else if (holder instanceof HeartCountViewHolder) {
                    viewType = WISH_VIEW_TYPE_HEART_COUNT;
                }
            }
            container.removeView(itemView);
            if (viewType != WISH_VIEW_TYPE_NONE) {
                // 缓存视图以便复用
                viewCache.put(viewType, itemView);
            }
        }

        @Override
        public int getCount() {
            // Two or more wishes are repeated 1000 times so paging seems endless, e.g. 3 wishes
            // give 3000 positions; zero or one wish gives the plain count.
            int wishCount = getWishCount();
            if (wishCount <= 1) {
                return wishCount;
            }
            return wishCount * 1000;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // POSITION_NONE makes each notifyDataSetChanged destroy and recreate all live pages,
            // rebinding them from wishItems.
            return POSITION_NONE;
        }

        public int getWishIndex(int position) {
            int count = getWishCount();
            // Folds an adapter position to a wish index, e.g. 1001 with 3 wishes gives 2; with no
            // wishes it gives 0.
            return count == 0 ? 0 : position % count;
        }

        public WishItemBean getWishItem(int position) {
            if (position >= getCount()) {
                return null;
            }
            int index = getWishIndex(position);
            if (index >= 0 && index < wishItems.size()) {
                return wishItems.get(index);
            }
            return null;
        }

        private class HeartCountViewHolder extends ViewHolder {
            public HeartCountViewHolder(View itemView) {
                super(itemView);
            }
        }

        private class WealthSeatViewHolder extends ViewHolder {
            private final WealthSeatContainer seatContainer;

            public WealthSeatViewHolder(View itemView) {
                super(itemView);
                seatContainer = (WealthSeatContainer) itemView.findViewById(R.id.seat_container);
            }

            private void onSeatClicked(int position, WealthSeatDetailInfo seatInfo, View view) {
                if (wealthSeatClickListener != null) {
                    // The listener gets the wish index, not the adapter position; the click is
                    // tracked whether or not a listener is set.
                    int wishIndex = getWishIndex(position);
                    wealthSeatClickListener.onSeatClick(wishIndex, seatInfo);
                }

                HashMap<String, String> params = new HashMap<>();
                params.put("scene", "1");
                DataTrackerManager.getInstance().trackEvent("click/anchor_livewish_entrance", params);
            }

            public void bind(WealthSeatDetailInfo info, int position) {
                seatContainer.setWealthSeatInfo(info);
                // The click lambda keeps the adapter position this page was bound at.
                itemView.setOnClickListener(v -> onSeatClicked(position, info, v));
            }
        }

        private class DiamondWishViewHolder extends ViewHolder {
            private final AnchorWishListContainer wishListContainer;

            public DiamondWishViewHolder(View itemView) {
                super(itemView);
                wishListContainer = (AnchorWishListContainer) itemView.findViewById(R.id.wish_list_container);
            }

            private void onRecordClicked(int position, View view) {
                if (tallyRecordClickListener != null) {
                    int wishIndex = getWishIndex(position);
                    tallyRecordClickListener.onRecordClick(wishIndex);
                }

                HashMap<String, String> params = new HashMap<>();
                params.put("scene", "1");
                DataTrackerManager.getInstance().trackEvent("click/anchor_livewish_entrance", params);
            }

            public void bind(ItemTallyRsp info, int position) {
                wishListContainer.setRecords(info.vRecord);
                itemView.setOnClickListener(v -> onRecordClicked(position, v));
            }
        }

        private class ViewHolder {
            public View itemView;

            public ViewHolder(View itemView) {
                this.itemView = itemView;
            }
        }
    }
}
