/*
 * Shows a horizontally paged, self-rotating strip of cards: a tally-record wish list, a wealth
 * seat, a heart count and a recommendation stat, each backed by one WishItemBean in wishItems. The
 * public setters edit that list, call notifyDataSetChanged on the inner adapter and mostly restart
 * rotation through setAutoPlay. The adapter maps the pager's large virtual position range onto
 * list indexes and recycles one detached view per card kind. The view itself is the Runnable that
 * is posted to advance one page per tick, with a delay chosen per card. A row of indicators is
 * measured in onMeasure and drawn under the pages in dispatchDraw, and a WishManager listener
 * keeps tallyRecords current while the view is attached.
 */
package com.dallevex.nimo.live_view.wishactivity;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dallevex.nimo.base.NiMoAppApi;
import com.dallevex.nimo.baseapi.manager.DataReportManager;
import com.dallevex.nimo.live_view.R;
import com.dallevex.nimo.live_view.wishactivity.bean.WishItemBean;
import com.dallevex.nimo.live_view.wishactivity.heart.AnchorWishHeartCountContainer;
import com.dallevex.nimo.live_view.wishactivity.liveRecmdStat.LiveRecmdPVStatView;
import com.dallevex.nimo.live_view.wishactivity.wealthseat.WealthSeatContainer;
import com.dallevex.nimo.live_view.wishactivity.wish.AnchorWishListContainer;
import com.dallevex.nimo.live_view.wishactivity.wish.WishManager;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.duowan.NimoStreamer.ItemTallyRecord;
import com.duowan.NimoStreamer.ItemTallyRsp;
import com.calnorel.wup.liveRecmdPVStatServant.LiveRecmdPVStat;
import com.calnorel.wup.wealthseatservant.WealthSeatDetailInfo;
import com.calnorel.wup.wealthseatservant.WealthUserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class AnchorWishContainer extends ViewPager implements Runnable{
    private static final String TAG = "AnchorWishContainer";

    /**
     * Bean type codes read from WishItemBean.getType(). The adapter turns them into the view-kind
     * ids 1 to 4, which also key the view pool.
     */
    private static final int TYPE_WISH_LIST = 1000;
    private static final int TYPE_WEALTH_SEAT = 1001;
    private static final int TYPE_HEART_COUNT = 1002;
    private static final int TYPE_LIVE_RECMD_PV_STAT = 1003;

    /**
     * Page order follows this list: the wealth seat bean is inserted at index 0, and every other
     * kind is appended to the end.
     */
    private List<WishItemBean> wishItems;

    private OnTallyRecordClickListener tallyRecordClickListener;
    private OnWealthSeatClickListener wealthSeatClickListener;
    private OnHeartClickListener heartClickListener;
    private OnLiveRecmdStatClickListener liveRecmdStatClickListener;
    private WishManager.OnWishTallyRecordTimerListener tallyRecordTimerListener;
    /**
     * Filtered records from the last tally response, used to diff the next response in
     * setTallyRecord. Null means no tally data is held; the timer listener can also replace it
     * with a copy.
     */
    private List<ItemTallyRecord> tallyRecords;

    /**
     * autoPlay is the requested mode and playing tells whether a tick is posted; startAutoPlay
     * needs autoPlay true and playing false.
     */
    private boolean autoPlay;
    private boolean playing;

    private int indicatorSpacing;
    private int indicatorHeight;
    private int indicatorMargin;
    private int edgeMargin;
    private int indicatorsWidth;
    /**
     * 0 centers the indicator row, 1 aligns it to the right and 2 to the left, with edgeMargin
     * from the edge; only dispatchDraw reads it.
     */
    private int indicatorGravity = 0;
    private Drawable indicatorDrawable;
    private WishAdapter wishAdapter;
    /**
     * Latest seat data, used to diff the next setWealthSeat call and handed to the seat click
     * listener.
     */
    private WealthSeatDetailInfo wealthSeatInfo;

    // A tally page stays visible five seconds per record it holds
    private long getCurrentLoopTime(){
        // Five seconds for any other page. For example, a tally page whose response holds 3
        // records stays up 3 × 5000 = 15000 ms.
        long spaceTime = 5000L;
        if(wishAdapter != null){
            // getCurrentItem is a virtual index into the looping range, so it is reduced to a list
            // index before the bean lookup.
            int currentPosition = wishAdapter.toRealPosition(getCurrentItem());
            if(wishAdapter.getItem(currentPosition) != null && wishAdapter.getItem(currentPosition).getData() instanceof ItemTallyRsp
                    && ((ItemTallyRsp)wishAdapter.getItem(currentPosition).getData()).getVRecord() != null
                    && ((ItemTallyRsp)wishAdapter.getItem(currentPosition).getData()).getVRecord().size() > 0){
                spaceTime = spaceTime * ((ItemTallyRsp)wishAdapter.getItem(currentPosition).getData()).getVRecord().size() ;
            }
        }
        return spaceTime;
    }

    private class WishAdapter extends PagerAdapter {
        /**
         * Holds at most one detached view per kind id, since put replaces any view already stored
         * under that id.
         */
        private SparseArray<View> viewPool = new SparseArray<>(4);

        private int getListSize() {
            return wishItems == null ? 0 : wishItems.size();
        }

        /**
         * Returns -1 for a missing bean or an unknown type code, and obtainViewHolder then builds
         * no holder for that page.
         */
        private int getItemType(int position) {
            WishItemBean bean = getItem(position);
            if (bean == null) {
                return -1;
            }
            int type = -1;
            if (bean.getType() == TYPE_WISH_LIST) {
                type = 1;
            } else if (bean.getType() == TYPE_WEALTH_SEAT) {
                type = 2;
            } else if (bean.getType() == TYPE_HEART_COUNT) {
                type = 3;
            }else if(bean.getType() == TYPE_LIVE_RECMD_PV_STAT){
                type = 4;
            }
            return type;
        }

        /**
         * The cast for each holder kind needs the bean's data to match its type: an ItemTallyRsp,
         * a WealthSeatDetailInfo, an Integer or a LiveRecmdPVStat.
         */
        private void bindHolder(ViewHolder viewHolder, int position) {
            WishItemBean bean = getItem(position);
            if (viewHolder instanceof DiamondWishViewHolder) {
                ItemTallyRsp data = (ItemTallyRsp) bean.getData();
                ((DiamondWishViewHolder) viewHolder).bind(data, position);
            } else if (viewHolder instanceof WealthSeatViewHolder) {
                WealthSeatDetailInfo wealthSeatDetailInfo = (WealthSeatDetailInfo) bean.getData();
                ((WealthSeatViewHolder) viewHolder).bind(wealthSeatDetailInfo, position);
            } else if(viewHolder instanceof HeartCountViewHolder){
                int heartCount = (int) bean.getData();
                ((HeartCountViewHolder) viewHolder).bind(heartCount, position);
            }else if(viewHolder instanceof LiveRecmdPVStatViewHolder){
                LiveRecmdPVStat stat = (LiveRecmdPVStat) bean.getData();
                ((LiveRecmdPVStatViewHolder) viewHolder).bind(stat, position);
            }
        }

        private ViewHolder obtainViewHolder(ViewGroup container, int itemType) {
            // The pooled view is taken out of the pool so the same view cannot be handed to two
            // live pages at once.
            View current = viewPool.get(itemType);
            viewPool.remove(itemType);
            View rootView = null;
            ViewHolder vh = null;
            if (current == null) {
                // Wish list and seat pages are inflated from layouts, while heart and stat pages
                // are built in code with wrap-content size.
                if (itemType == 1) {
                    rootView = LayoutInflater.from(container.getContext()).inflate(R.layout.anchor_wish_diamond_layout, container, false);
                    vh = new DiamondWishViewHolder(rootView);
                } else if (itemType == 2) {
                    rootView = LayoutInflater.from(container.getContext()).inflate(R.layout.anchor_wish_wealth_seat_layout,container,false);
                    vh = new WealthSeatViewHolder(rootView);
                } else if(itemType == 3){
                    AnchorWishHeartCountContainer anchorWishHeartCountContainer = new AnchorWishHeartCountContainer(container.getContext());
                    anchorWishHeartCountContainer.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT));
                    rootView = anchorWishHeartCountContainer;
                    vh = new HeartCountViewHolder(anchorWishHeartCountContainer);
                }else if(itemType == 4){
                    LiveRecmdPVStatView liveRecmdStatView = new LiveRecmdPVStatView(container.getContext());
                    liveRecmdStatView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT));
                    rootView = liveRecmdStatView;
                    vh = new LiveRecmdPVStatViewHolder(liveRecmdStatView);
                }
                if (rootView != null) {
                    // The tag ties the view to its holder, so a pooled view can recover its holder
                    // and destroyItem can work out its kind.
                    rootView.setTag(vh);
                }
            } else {
                vh = (ViewHolder) current.getTag();
            }
            return vh;
        }

        @Override
        public boolean isViewFromObject(android.view.View view, java.lang.Object o) {
            return view == o;
        }

        @Override
        public int getItemPosition(Object object) {
            // With POSITION_NONE every live page is destroyed and rebuilt on notifyDataSetChanged,
            // so each data change rebinds all pages from the current list.
            return POSITION_NONE;
        }

        // A large multiple of the list size lets the pager scroll endlessly
        @Override
        public int getCount() {
            // For example, 3 items give 3000 virtual pages, one item gives 1 (no looping) and an
            // empty list gives 0.
            int size = getListSize();
            if (size <= 1) {
                return size;
            }
            return size * 1000;
        }


        public int toRealPosition(int position) {
            int size = getListSize();
            // For example, with 3 items virtual position 1501 maps to index 1. An empty list
            // returns 0 so the modulo never divides by zero.
            return size == 0 ? 0 : position % size;
        }


        @Override
        public void destroyItem(android.view.ViewGroup container, int position, java.lang.Object object) {
            // The kind is recovered from the holder's class. A view with no holder, such as the
            // blank placeholder, is removed but never pooled.
            View view = (View) object;
            int itemType = -1;
            ViewHolder vh = (ViewHolder) view.getTag();
            if (vh != null) {
                if (vh instanceof DiamondWishViewHolder) {
                    itemType = 1;
                } else if (vh instanceof WealthSeatViewHolder) {
                    itemType = 2;
                } else if(vh instanceof HeartCountViewHolder){
                    itemType = 3;
                }else if(vh instanceof LiveRecmdPVStatViewHolder){
                    itemType = 4;
                }
            }
            LogUtil.debugWithTag(TAG, "destroyItem : " + object);
            container.removeView(view);
            if (itemType != -1) {
                viewPool.put(itemType, view);
            }
        }

        public WishItemBean getItem(int position) {
            // A position past the virtual count yields null, as does an index outside the list.
            if (position >= getCount()) {
                return null;
            }
            int realPosition = toRealPosition(position);
            if (realPosition < 0 || realPosition >= wishItems.size()) {
                return null;
            }
            return wishItems.get(realPosition);
        }

        @Override
        public java.lang.Object instantiateItem(android.view.ViewGroup container, int position) {
            // An unknown kind gets a blank View that is neither added to the container nor bound.
            ViewHolder viewHolder = obtainViewHolder(container, getItemType(position));
            View rootView;
            if (viewHolder != null) {
                rootView = viewHolder.itemView;
                LogUtil.debugWithTag(TAG, "instantiateItem : " + rootView);
                container.addView(rootView);
                // Binding happens after addView, on every instantiate, so a recycled view always
                // shows the data at this position.
                bindHolder(viewHolder, position);
            } else {
                rootView = new View(getContext());
            }
            return rootView;
        }

        private abstract class ViewHolder {
            public View itemView;

            public ViewHolder(View itemView) {
                this.itemView = itemView;
            }
        }

        private class DiamondWishViewHolder extends ViewHolder {
            private final AnchorWishListContainer listContainer;

            public DiamondWishViewHolder(View itemView) {
                super(itemView);
                this.listContainer = itemView.findViewById(R.id.anchor_wish_list_container);
            }

            /**
             * The listener gets the list index rather than the virtual position. The entrance
             * click event is reported even when no listener is set.
             */
            private void onItemClick(int position, View view){
                if(tallyRecordClickListener != null){
                    position = toRealPosition(position);
                    tallyRecordClickListener.onTallyRecordClick(position);
                }
                HashMap<String,String> extra = new HashMap<>();
                extra.put("scene","1");
                DataReportManager.getInstance().reportEvent("click/anchor_livewish_entrance",extra);
            }

            public void bind(ItemTallyRsp itemTallyRsp, int position) {
                // A null response binds a null record list, which is how the empty wish
                // placeholder page is shown.
                listContainer.bindData(itemTallyRsp == null ? null : itemTallyRsp.vRecord);
                // The lambda captures the position from bind time. Pages are rebuilt on each data
                // change, so the captured value matches the current list.
                itemView.setOnClickListener(view -> onItemClick(position, view));
            }
        }

        private class WealthSeatViewHolder extends ViewHolder {
            private final WealthSeatContainer seatContainer;


            public WealthSeatViewHolder(View itemView) {
                super(itemView);
                seatContainer = itemView.findViewById(R.id.seat_container);
            }

            private void onItemClick(int position, View view){
                if(wealthSeatClickListener != null){
                    position = toRealPosition(position);
                    wealthSeatClickListener.onWealthSeatClick(position,wealthSeatInfo);
                }
                HashMap<String,String> extra = new HashMap<>();
                extra.put("scene","1");
                DataReportManager.getInstance().reportEvent("click/anchor_livewish_entrance",extra);
            }

            public void bind(WealthSeatDetailInfo wealthSeatDetailInfo, int position) {
                seatContainer.bindSeatInfo(wealthSeatDetailInfo);
                itemView.setOnClickListener(view -> {
                    onItemClick(position, view);
                });
            }
        }

        private class HeartCountViewHolder extends ViewHolder{
            private AnchorWishHeartCountContainer heartContainer;
            public HeartCountViewHolder(AnchorWishHeartCountContainer itemView) {
                super(itemView);
                this.heartContainer = itemView;
            }

            /**
             * The heart count passed on is the one captured when the page was bound.
             */
            private void onItemClick(int position,int heartCount, View view){
                if(heartClickListener != null){
                    position = toRealPosition(position);
                    heartClickListener.onHeartClick(position,heartCount);
                }
            }

            public void bind(int heartCount, int position){
                heartContainer.setHeartCount(heartCount);
                itemView.setOnClickListener(view -> {
                    onItemClick(position, heartCount, view);
                });
            }
        }

        private class LiveRecmdPVStatViewHolder extends ViewHolder{
            private LiveRecmdPVStatView statView;

            public LiveRecmdPVStatViewHolder(LiveRecmdPVStatView itemView) {
                super(itemView);
                this.statView = itemView;
            }

            private void onItemClick(int position, LiveRecmdPVStat pvStat, View view){
                if(liveRecmdStatClickListener != null){
                    position = toRealPosition(position);
                    liveRecmdStatClickListener.onLiveRecmdStatClick(position, pvStat);
                }
            }

            public void bind(LiveRecmdPVStat pvStat, int position){
                statView.bindStat(pvStat);
                itemView.setOnClickListener(view -> {
                    onItemClick(position, pvStat, view);
                });
            }
        }
    }

    public interface OnTallyRecordClickListener {
        void onTallyRecordClick(int position);
    }


    public interface OnWealthSeatClickListener {
        void onWealthSeatClick(int position,WealthSeatDetailInfo wealthSeatDetailInfo);
    }

    public interface OnHeartClickListener{
        void onHeartClick(int position, int heartCount);
    }

    public interface OnLiveRecmdStatClickListener{
        void onLiveRecmdStatClick(int position,LiveRecmdPVStat stat);
    }


    public AnchorWishContainer(Context context) {
        this(context, null);
    }

    public AnchorWishContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The list is created before init, so the adapter set there never sees a null list.
        wishItems = new ArrayList<>();
        init(context);
    }

    private void init(Context context) {
        edgeMargin = ResourceUtils.getDimensionPixelSize2(R.dimen.dp40);
        indicatorMargin = ResourceUtils.getDimensionPixelSize2(R.dimen.dp4);
        indicatorSpacing = ResourceUtils.getDimensionPixelSize2(R.dimen.dp4);
        indicatorDrawable = ContextCompat.getDrawable(context, R.drawable.ic_anchor_wish_indicator);
        wishAdapter = new WishAdapter();
        setAdapter(wishAdapter);
        // Selecting a seat page reports an impression event. A touch leaves playing false, so the
        // next page selection resumes rotation when autoPlay is on.
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                WishItemBean itemBean = wishAdapter.getItem(position);
                if(itemBean != null && itemBean.getType() == TYPE_WEALTH_SEAT){
                    DataReportManager.getInstance().reportEvent("sys/show/superseat/liveroom",null);
                }
                if (autoPlay && !playing) {
                    startAutoPlay();
                }
            }
        });
        // Copying the incoming list means the later clear and addAll in setTallyRecord act only on
        // this view's own list.
        tallyRecordTimerListener = new WishManager.OnWishTallyRecordTimerListener() {
            @Override
            public void onTallyRecordsChanged(List records) {
                tallyRecords = records == null ? null : new ArrayList<>(records);
            }
        };
        // Registered once at construction. onAttachedToWindow registers it again after a detach
        // has removed it.
        WishManager.INSTANCE.addTallyRecordTimerListener(tallyRecordTimerListener);
    }

    /**
     * A null on either side counts as unchanged. Otherwise any difference in end flag, mode,
     * counts, finish time, gift id or remaining time counts as a content change.
     */
    private boolean isTallyRecordChanged(ItemTallyRecord oldRecord, ItemTallyRecord newRecord){
        if(oldRecord == null || newRecord == null){
            return false;
        }

        if(oldRecord.iIsEnd != newRecord.iIsEnd
                || oldRecord.iMode != newRecord.iMode
                || oldRecord.iItemCount != newRecord.iItemCount
                || oldRecord.iItemTargetCount != newRecord.iItemTargetCount
                || oldRecord.lFinishTimestamp != newRecord.lFinishTimestamp
                || oldRecord.iGiftId != newRecord.iGiftId
                || oldRecord.iLeftTime != newRecord.iLeftTime){
            return true;
        }
        return false;
    }

    public void setOnTallyRecordClickListener(OnTallyRecordClickListener tallyRecordClickListener){
        this.tallyRecordClickListener = tallyRecordClickListener;
    }

    public void setOnWealthSeatClickListener(OnWealthSeatClickListener wealthSeatClickListener){
        this.wealthSeatClickListener = wealthSeatClickListener;
    }

    public void setOnHeartClickListener(OnHeartClickListener heartClickListener){
        this.heartClickListener = heartClickListener;
    }

    public void setOnLiveRecmdStatClickListener(OnLiveRecmdStatClickListener liveRecmdStatClickListener){
        this.liveRecmdStatClickListener = liveRecmdStatClickListener;
    }

    /**
     * Matches by type or by data class, so it drops both the null-data placeholder and any bean
     * holding an ItemTallyRsp.
     */
    private void removeTallyRecordItems(){
        Iterator<WishItemBean> beanIterator = wishItems.iterator();
        while(beanIterator.hasNext()){
            WishItemBean bean = beanIterator.next();
            if(bean.getType() == TYPE_WISH_LIST || bean.getData() instanceof ItemTallyRsp){
                beanIterator.remove();
            }
        }
    }

    /**
     * Besides unregistering the timer listener, it releases every direct child that is an
     * AnchorWishListContainer.
     */
    private void releaseResources(){
        if(tallyRecordTimerListener != null){
            WishManager.INSTANCE.removeTallyRecordTimerListener(tallyRecordTimerListener);
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof AnchorWishListContainer) {
                ((AnchorWishListContainer) child).release();
            }
        }
    }

    /**
     * Accepts null, which adds the empty wish placeholder page.
     */
    private void addTallyRecordItem(ItemTallyRsp itemTallyRecord){
        LogUtil.info(TAG,"addTallyRecord");
        wishItems.add(new WishItemBean(TYPE_WISH_LIST,itemTallyRecord));
    }


    /**
     * wealthSeatInfo is cleared as well, so the next non-null setWealthSeat call is treated as a
     * new index.
     */
    private void removeWealthSeatItems(){
        Iterator<WishItemBean> beanIterator = wishItems.iterator();
        while(beanIterator.hasNext()){
            WishItemBean bean = beanIterator.next();
            if(bean.getData() instanceof WealthSeatDetailInfo){
                beanIterator.remove();
            }
        }
        wealthSeatInfo = null;
    }

    /**
     * A null argument removes the seat page if one exists. Otherwise a missing previous seat, a
     * changed user count, a changed first user or missing pay info on either first user rebuilds
     * the page and moves the pager. A change in the first user's pay number alone only swaps the
     * data. Anything else just stores the new object.
     */
    public synchronized void setWealthSeat(WealthSeatDetailInfo wealthSeatDetailInfo){
        if(wealthSeatDetailInfo != null){
            boolean changedIndex = false;
            boolean changedContent = false;
            if(wealthSeatInfo != null){
                ArrayList<WealthUserInfo> wealthUserInfos = wealthSeatInfo.vWealthUserList;
                ArrayList<WealthUserInfo> newWealthUserInfos = wealthSeatDetailInfo.vWealthUserList;
                int oldSize = wealthUserInfos == null ? 0 : wealthUserInfos.size();
                int newSize = newWealthUserInfos == null ? 0 : newWealthUserInfos.size();
                if(oldSize != newSize){
                    changedIndex = true;
                }else{
                    // Reaching here with a non-empty new list means the old list has the same
                    // non-zero size, so reading element 0 of the old list is within range.
                    if(wealthSeatDetailInfo.vWealthUserList != null && wealthSeatDetailInfo.vWealthUserList.size() > 0){
                        WealthUserInfo oldFirstInfo = wealthSeatInfo.vWealthUserList.get(0);
                        WealthUserInfo newFirstInfo = wealthSeatDetailInfo.vWealthUserList.get(0);
                        if(oldFirstInfo.lUid != newFirstInfo.lUid){
                            changedIndex = true;
                        }else {
                            if(oldFirstInfo.tPayInfo == null){
                                changedIndex = true;
                            }else if(newFirstInfo.tPayInfo == null){
                                changedIndex = true;
                            }else if(oldFirstInfo.tPayInfo.lPayNum != newFirstInfo.tPayInfo.lPayNum){
                                changedContent = true;
                            }
                        }
                    }
                }
            }else{
                changedIndex = true;
            }

            if(changedIndex){
                // The old seat bean is removed before the new one is inserted at index 0, so the
                // list holds at most one seat page.
                removeWealthSeatItems();
                wealthSeatInfo = wealthSeatDetailInfo;
                wishItems.add(0, new WishItemBean(TYPE_WEALTH_SEAT, wealthSeatInfo));
                wishAdapter.notifyDataSetChanged();
                int wSize = wishItems.size();
                int adapterCount = wishAdapter.getCount();
                // For example, 3 items give 3000 virtual pages and target 1500 − 3 = 1497. Since
                // 1497 % 3 = 0, the new seat page at index 0 is the one shown. A single item gives
                // count 1 and target 0.
                int targetPosition = adapterCount / 2;
                //wishItems中保持一半左右是它的集合倍数. 选到当前item编号为两个列表的差值
                if(adapterCount > wSize){
                    targetPosition = targetPosition - wSize;
                }
                setCurrentItem(targetPosition);
            }else if(changedContent){
                this.wealthSeatInfo = wealthSeatDetailInfo;//TODO:需要优化的 只更新当前贵宾席的内容 而不刷新整个列表
                // Only the first seat bean is updated; the loop stops there.
                for (WishItemBean wishItem : wishItems) {
                    if(wishItem.getType() == TYPE_WEALTH_SEAT && wishItem.getData() instanceof WealthSeatDetailInfo){
                        wishItem.setData(wealthSeatDetailInfo);
                        break;
                    }
                }
                wishAdapter.notifyDataSetChanged();
            }else{
                this.wealthSeatInfo = wealthSeatDetailInfo;
            }
        }else{
            // With no seat held, a null argument returns early, leaving autoplay and layout
            // untouched.
            if(wealthSeatInfo == null){
                return;
            }
            removeWealthSeatItems();
            wishAdapter.notifyDataSetChanged();
        }
        // requestLayout lets onMeasure recompute the indicator row for the new item count.
        setAutoPlay(true);
        requestLayout();
    }

    /**
     * Keeps only non-null, non-hidden records whose mode is 1, 2, 3, 5 or 6, and diffs them
     * against tallyRecords. The stored bean holds the full response, while tallyRecords holds the
     * filtered list.
     */
    public synchronized void setTallyRecord(ItemTallyRsp itemTallyRsp){
        LogUtil.info(TAG, "setTallyRecord");
        if(itemTallyRsp != null && itemTallyRsp.getVRecord() != null && itemTallyRsp.getVRecord().size() > 0){
            ArrayList<ItemTallyRecord> records = new ArrayList<>();
            for (ItemTallyRecord record : itemTallyRsp.getVRecord()) {
                if(record != null && record.getIHide() != 1 && (record.getIMode() == 1 || record.getIMode() == 2
                        || record.getIMode() == 3 || record.getIMode() == 5 || record.getIMode() == 6)){
                    records.add(record);
                }
            }
            boolean changedIndex;
            boolean changedContent = false;
            // The first non-empty response always counts as an index change.
            if(tallyRecords == null){
                LogUtil.debugWithTag(TAG, "setTallyRecord 2");
                tallyRecords = new ArrayList<>();
                changedIndex = true;
            }else{
                LogUtil.debugWithTag(TAG, "setTallyRecord 3");
                // A different record count is an index change. For equal counts the records are
                // compared position by position.
                if(tallyRecords.size() == records.size()){
                    LogUtil.info(TAG, "setTallyRecord 4");
                    changedIndex = false;
                    for (int i = 0; i < records.size(); i++) {
                        ItemTallyRecord record = records.get(i);
                        if(record.getIMode() != tallyRecords.get(i).getIMode()
                                && record.getIGiftId() != tallyRecords.get(i).getIGiftId()){
                            changedIndex = true;
                        }else if(isTallyRecordChanged(tallyRecords.get(i), record)){
                            changedContent = true;
                        }
                    }
                }else{
                    changedIndex = true;
                }
                // The cached list is cleared only after the comparison, and then refilled with the
                // newly filtered records.
                tallyRecords.clear();
            }
            tallyRecords.addAll(records);
            if(changedIndex){
                LogUtil.debugWithTag(TAG, "setTallyRecord 5");
                removeTallyRecordItems();
                addTallyRecordItem(itemTallyRsp);
                wishAdapter.notifyDataSetChanged();
                int wSize = wishItems.size();
                int adapterCount = wishAdapter.getCount();
                int targetPosition = adapterCount / 2;
                // For example, 2 items give 2000 virtual pages, so it jumps to 1000 − 2 = 998,
                // which is index 0. A single item gives count 1, which is not above 1, so it goes
                // to 0.
                setCurrentItem(adapterCount > wSize ? targetPosition - wSize : 0);
            }else{
                if(!changedContent){
                    LogUtil.debugWithTag(TAG, "setTallyRecord 7");
                    // When nothing changed, it returns without notifying the adapter, restarting
                    // rotation or requesting layout.
                    return;
                }
                LogUtil.debugWithTag(TAG, "setTallyRecord 6");
                // A content-only change copies the filtered records into the stored response's own
                // list, in place. This happens only when that list is exactly as long as the
                // filtered list.
                for (WishItemBean wishItem : wishItems) {
                    if(wishItem.getType() == TYPE_WISH_LIST && wishItem.getData() instanceof ItemTallyRsp
                            && ((ItemTallyRsp) wishItem.getData()).vRecord != null
                            && ((ItemTallyRsp) wishItem.getData()).vRecord.size() == tallyRecords.size()){
                        for (int i = 0; i < tallyRecords.size(); i++) {
                            ((ItemTallyRsp) wishItem.getData()).vRecord.set(i, tallyRecords.get(i));
                        }
                    }
                }
                wishAdapter.notifyDataSetChanged();
            }
            LogUtil.debugWithTag(TAG, "setTallyRecord 8");
            setAutoPlay(true);
            requestLayout();
        }else{
            // For a null or empty response, cached records are dropped, the tally click listener
            // is cleared and resources are released, and this runs only if records were held.
            if(tallyRecords != null){
                LogUtil.info(TAG, "setTallyRecord 9");
                tallyRecords.clear();
                tallyRecords = null;
                tallyRecordClickListener = null;
                releaseResources();
            }
            removeTallyRecordItems();
            // The placeholder wish page with null data is kept only while the wish entry is
            // enabled.
            if(NiMoAppApi.INSTANCE.isWishEntryEnabled()){
                addTallyRecordItem(null);
            }
            wishAdapter.notifyDataSetChanged();
            setAutoPlay(true);
            requestLayout();
        }
    }

    /**
     * Updates every heart-count bean, or appends a new one if none exists, then rebinds all pages.
     */
    public void setHeartCount(int heartCount){
        boolean found = false;
        for (WishItemBean wishItem : wishItems) {
            if(wishItem.getType() == TYPE_HEART_COUNT){
                LogUtil.info(TAG, "addHeartCount");
                wishItem.setData(heartCount);
                found = true;
            }
        }
        if(!found){
            LogUtil.info(TAG, "addHeartCount");
            wishItems.add(new WishItemBean(TYPE_HEART_COUNT, Integer.valueOf(heartCount)));
        }
        wishAdapter.notifyDataSetChanged();
        setAutoPlay(true);
    }

    public void setLiveRecmdPVStat(LiveRecmdPVStat stat){
        if(stat != null){
            boolean found = false;
            for (WishItemBean wishItem : wishItems) {
                if(wishItem.getType() == TYPE_LIVE_RECMD_PV_STAT){
                    LogUtil.info(TAG, "setLiveRecmdPVStat");
                    wishItem.setData(stat);
                    found = true;
                }
            }
            if(!found){
                LogUtil.info(TAG, "addLiveRecmdPVStat");
                wishItems.add(new WishItemBean(TYPE_LIVE_RECMD_PV_STAT, stat));
            }
        }else{
            // A null stat removes every bean whose data is a LiveRecmdPVStat, matched by data
            // class.
            Iterator<WishItemBean> beanIterator = wishItems.iterator();
            while(beanIterator.hasNext()){
                WishItemBean bean = beanIterator.next();
                if(bean.getData() instanceof LiveRecmdPVStat){
                    beanIterator.remove();
                }
            }
        }
        wishAdapter.notifyDataSetChanged();
        setAutoPlay(true);
    }

    /**
     * With one page or none the loop is stopped and the autoPlay flag is left as it was. For
     * example, a single item gives count 1, so nothing rotates.
     */
    public void setAutoPlay(boolean autoPlay){
        if(wishAdapter.getCount() > 1){
            this.autoPlay = autoPlay;
            if(autoPlay){
                startAutoPlay();
            }else{
                stopAutoPlay();
            }
        }else{
            stopAutoPlay();
        }
    }

    public void startAutoPlay(){
        // stopAutoPlay clears any pending tick first, so only one tick is queued. The delay comes
        // from the page shown right now.
        if(!playing && autoPlay){
            stopAutoPlay();
            postDelayed(this, getCurrentLoopTime());
            playing = true;
        }
    }

    public void stopAutoPlay(){
        removeCallbacks(this);
        playing = false;
    }

    @Override
    public void run() {
        // Wraps to 0 at the end of the virtual range. For example, with a count of 3000, position
        // 2999 goes to 0.
        int nextPosition = getCurrentItem() + 1;
        if(nextPosition > wishAdapter.getCount() - 1){
            nextPosition = 0;
        }
        LogUtil.info(TAG, "loop setCurrentItem " + nextPosition + " ; realPos: " + wishAdapter.toRealPosition(nextPosition));
        setCurrentItem(nextPosition);
        // The tick reposts itself, so rotation runs until removeCallbacks in stopAutoPlay. The
        // delay is recomputed for the page just selected.
        postDelayed(this, getCurrentLoopTime());
    }

    // Touching or dragging pauses the auto loop
    private void handleTouchEvent(MotionEvent event){
        // Only down and move events stop the loop. Lifting the finger does not restart it; that
        // comes from a page selection or a setter calling setAutoPlay.
        if(event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE){
            stopAutoPlay();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        handleTouchEvent(event);
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // An empty pager consumes no touches, so they reach the views beneath it.
        if(getChildCount() == 0){
            return false;
        }
        handleTouchEvent(event);
        return super.onTouchEvent(event);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Reattaching registers the listener again, since detaching removed it, and resumes
        // rotation if it was requested.
        if(tallyRecordTimerListener != null){
            WishManager.INSTANCE.addTallyRecordTimerListener(tallyRecordTimerListener);
        }
        if(autoPlay && !playing){
            startAutoPlay();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Resources are released before the superclass detach, and any pending tick is removed so
        // it cannot fire while the view is detached.
        releaseResources();
        super.onDetachedFromWindow();
        if(playing){
            stopAutoPlay();
        }
    }

    // Measures the indicator row and adds its height below the pages
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Both sizes are reset on each pass, so they stay zero when there are fewer than two items
        // and no row is drawn.
        indicatorsWidth = 0;
        indicatorHeight = 0;
        if(wishItems != null){
            int size = wishItems.size();
            if(size > 1){
                for (int i = 0; i < size; i++) {
                    if(indicatorDrawable != null){
                        // The state is set before reading sizes because selected and normal
                        // drawables may differ in size. For example, 3 items of width w with 4dp
                        // spacing give a row 3w + 8dp wide.
                        indicatorDrawable.setState(getCurrentItem() % size == i ? ViewGroup.SELECTED_STATE_SET : ViewGroup.EMPTY_STATE_SET);
                        indicatorsWidth += indicatorDrawable.getIntrinsicWidth();
                        indicatorHeight = Math.max(indicatorHeight, indicatorDrawable.getIntrinsicHeight());
                    }
                }
                indicatorsWidth += (size - 1) * indicatorSpacing;
            }
        }
        // The height is the given size minus vertical padding, plus indicator height and margin,
        // made exact. For example, 200 px with 10 px padding top and bottom, an 8 px indicator and
        // a 4 px margin gives 200 − 20 + 12 = 192.
        super.onMeasure(widthMeasureSpec,
                View.MeasureSpec.makeMeasureSpec(View.getDefaultSize(0, heightMeasureSpec) - getPaddingTop() - getPaddingBottom()
                        + indicatorHeight + indicatorMargin, View.MeasureSpec.EXACTLY));
    }

    // Draws the page indicators at the bottom of the pager
    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if(wishAdapter != null){
            int listSize = wishAdapter.getListSize();
            if(listSize > 1){
                // The adapter reads the position one past the current item, so realPosition − 1 is
                // the current index and 0 means the last item is current. For example, with 3
                // items and current item 4, toRealPosition(5) is 2, which selects index 1.
                int realPosition = wishAdapter.toRealPosition(getCurrentItem() + 1);
                int selectedWidth = 0;
                int normalWidth = 0;
                for (int i = 0; i < listSize; i++) {
                    if(indicatorDrawable != null){
                        if(i == 0 && realPosition - 1 == listSize || i == listSize - 1 && realPosition == 0 || realPosition - 1 == i){
                            indicatorDrawable.setState(ViewGroup.SELECTED_STATE_SET);
                            selectedWidth = indicatorDrawable.getIntrinsicWidth();
                        }else{
                            indicatorDrawable.setState(ViewGroup.EMPTY_STATE_SET);
                            normalWidth = indicatorDrawable.getIntrinsicWidth();
                        }
                        // The start is centered by default; gravity 1 or 2 anchors it to the right
                        // or left edge, inset by edgeMargin.
                        int startX = (getWidth() - indicatorsWidth) / 2;
                        if(indicatorGravity == 0){
                            startX = (getWidth() - indicatorsWidth) / 2;
                        }else if(indicatorGravity == 1){
                            startX = getWidth() - indicatorsWidth - edgeMargin;
                        }else if(indicatorGravity == 2){
                            startX = edgeMargin;
                        }
                        int left;
                        int top;
                        if(realPosition != 0){
                            int selectedIndex = realPosition - 1;
                            if((selectedIndex == listSize || i > selectedIndex) && (i != 0 || selectedIndex != listSize)){
                                // Indicators after the selected one shift right by the width
                                // difference between the selected and normal drawables. Adding
                                // getScrollX keeps the row fixed on screen while the pages scroll
                                // beneath it.
                                left = startX + (indicatorSpacing + normalWidth) * i + (selectedWidth - normalWidth) + getScrollX();
                                top = getHeight() - getPaddingBottom() - indicatorDrawable.getIntrinsicHeight() + getScrollY();
                            }else{
                                left = startX + (indicatorSpacing + normalWidth) * i + getScrollX();
                                top = getHeight() - getPaddingBottom() - indicatorDrawable.getIntrinsicHeight();
                            }
                        }else{
                            left = startX + (indicatorSpacing + normalWidth) * i + getScrollX();
                            top = getHeight() - getPaddingBottom() - indicatorDrawable.getIntrinsicHeight();
                        }
                        // One drawable is reused for every indicator, with its bounds and state
                        // reset before each draw.
                        indicatorDrawable.setBounds(left, top, indicatorDrawable.getIntrinsicWidth() + left, indicatorDrawable.getIntrinsicHeight() + top);
                        indicatorDrawable.draw(canvas);
                    }
                }
            }
        }
    }
}
