/*
 * Lays out a single row of four equal anchor seat views spread across the group's width and routes
 * updates and clicks by 1-based seat number. sortedSeats maps seat number minus one to a view. It
 * is the same list as seatViews unless reversed is true when createSeats runs, and reversed is
 * false at construction. A click becomes one of two listener calls depending on the clicked seat's
 * current state.
 */
package com.dallevex.nimogameassist.multi_linkmic.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.dallevex.mtp.logwrapper.KLog;
import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.multi_linkmic.bean.SeatInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Multi-View 的座位组合布局控件，
 * 如果定制座位位置和个数请修改次视图！
 */
public class LinkMicSeatGroup extends ViewGroup {

    final static String TAG = "LinkMicSeatGroup";

    /**
     * 跨房连麦座位数
     */
    public static final int SEAT_COUNT = 4;

    /**
     * 座位个数
     */
    final static int DEFAULT_SEAT_COUNT = 4;

    /**
     * 宽度
     */
    int seatWidth;

    /**
     * 高度
     */
    int seatHeight;

    /**
     * 要展示的座位
     */
    List<LinkMicAnchorSeatView> sortedSeats;

    IOnSeatClickListener seatClickListener;
    /**
     * 视图
     */
    List<LinkMicAnchorSeatView> seatViews;
    /**
     * 视图位置矩形
     */
    List<Rect> seatRects = new ArrayList<>(4);

    boolean reversed = false;

    public LinkMicSeatGroup(Context context) {
        this(context, null);
    }

    public LinkMicSeatGroup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LinkMicSeatGroup(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        seatViews = new ArrayList<>(4);
        loadDimens();
        createSeats();
    }

    /**
     * 加载宽和高度
     */
    private void loadDimens() {
        Resources resources = getContext().getResources();
        seatWidth = resources.getDimensionPixelOffset(R.dimen.br_dp100);
        seatHeight = resources.getDimensionPixelOffset(R.dimen.br_dp100);
    }

    /**
     * 创建视图
     */
    private void createSeats() {
        // All seats share one LayoutParams of seatWidth by seatHeight.
        LayoutParams layoutParams = new LayoutParams(seatWidth, seatHeight);
        for (int i = 0; i < DEFAULT_SEAT_COUNT; i++) {
            LinkMicAnchorSeatView linkMicAnchorSeatView = new LinkMicAnchorSeatView(getContext());
            seatViews.add(linkMicAnchorSeatView);
            addView(linkMicAnchorSeatView, layoutParams);
        }
        if (!reversed) {
            sortedSeats = seatViews;
        } else {
            //逆序排列方式
            sortedSeats = new ArrayList<>(4);
            for (int i = DEFAULT_SEAT_COUNT - 1; i >= 0; i--) {
                sortedSeats.add(seatViews.get(i));
            }
        }
        for (int i = 0; i < DEFAULT_SEAT_COUNT; i++) {
            final int pos = i;
            // The loop variable changes each pass, so each lambda captures its own copy; the
            // reported seat number is pos + 1.
            sortedSeats.get(i).setOnClickListener((view) -> onSeatClicked(pos, view));
        }
    }

    /**
     * 座位点击
     *
     * @param position 视图位置
     * @param view     控件
     */
    private void onSeatClicked(int position, View view) {
        // A seat on mic (STATE_NONE) or waiting goes to onSeatLongClick, an invite or sofa seat to
        // onSeatClick, both with the 1-based number, e.g. the third seat gives 3.
        if (sortedSeats.get(position).seatState == MultiLinkSeatHelper.STATE_WAITING || sortedSeats.get(position).seatState == MultiLinkSeatHelper.STATE_NONE) {
            notifySeatFree(position + 1);
        } else {
            notifySeatClick(position + 1);
        }
    }

    private void notifySeatClick(int seat) {
        if (seatClickListener != null) {
            seatClickListener.onSeatClick(seat);
        }
    }

    /**
     * 已占用或等待中的座位点击
     *
     * @param pos 座位号
     */
    private void notifySeatFree(int pos) {
        if (seatClickListener != null) {
            seatClickListener.onSeatLongClick(pos);
        }
    }

    public void setOnSeatClickListener(IOnSeatClickListener l) {
        this.seatClickListener = l;
    }

    @Override
    protected void onMeasure(int widthSize, int heightSize) {
        // The group's own size comes from the incoming specs; the children are then forced to
        // exactly seatWidth by seatHeight.
        super.onMeasure(widthSize, heightSize);
        int widMeasure = MeasureSpec.makeMeasureSpec(seatWidth, MeasureSpec.EXACTLY);
        int heightMeasure = MeasureSpec.makeMeasureSpec(seatHeight, MeasureSpec.EXACTLY);
        // 执行每个子视图的 Measure 函数
        for (int i = 0; i < DEFAULT_SEAT_COUNT; i++) {
            seatViews.get(i).measure(widMeasure, heightMeasure);
        }
    }

    /**
     * The seat rects are recomputed only when the bounds changed; every child is laid out on each
     * pass, so a seat that requested layout lays out its content again.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // 只在改变时才计算布局
        if (changed || seatRects.isEmpty()) layoutSeats();
        // 布局每个子视图
        for (int i = 0; i < DEFAULT_SEAT_COUNT; i++) {
            // Child i of seatViews, not sortedSeats, gets rect i, so left to right follows
            // creation order.
            Rect rect =  seatRects.get(i);
            LinkMicAnchorSeatView seat = seatViews.get(i);
            seat.layout(rect.left, rect.top, rect.right, rect.bottom);
        }
    }

    /**
     * 刷新座位信息
     *
     * @param seatInfo 每个座位刷新
     */
    public void refreshSeat(SeatInfo seatInfo) {
        int targetLocation = seatInfo.index;
        // Only indexes 1 to DEFAULT_SEAT_COUNT are accepted; anything else is logged and no seat
        // changes.
        if (targetLocation > 0 && targetLocation <= DEFAULT_SEAT_COUNT) {
            sortedSeats.get(targetLocation - 1).updateSeat(seatInfo, targetLocation);
        } else {
            KLog.error(TAG, "refreshSeatInfos seatinfo.index = " + seatInfo.index + " seatInfo = " + seatInfo);
        }
    }

    /**
     * 座位布局矩形计算
     */
    private void layoutSeats() {
        // 计算视图区域
        computeSeatRects();
    }

    /**
     * 计算和获取当前子视图区域坐标
     */
    private void computeSeatRects() {
        // 计算中间间隔（等分屏幕）
        float space = (getWidth() - seatWidth * DEFAULT_SEAT_COUNT) * 1f / (DEFAULT_SEAT_COUNT - 1);
        // 清空上次存储数据
        seatRects.clear();
        // 遍历每个位置区域
        for (int i = 0; i < DEFAULT_SEAT_COUNT; i++) {
            // The gap is the width left after four seats, split over three spaces. With 460 px
            // width and 100 px seats, space is (460 - 400) / 3 = 20, giving lefts 0, 120, 240, 360
            // and a last right edge of 460. A width under four seats makes the gap negative and
            // seats overlap.
            int left = (int) (i * (seatWidth + space));
            // Every seat sits at the top edge and is seatHeight tall, whatever the group's height.
            int top = 0;
            int right = left + seatWidth;
            int bottom = seatHeight;
            Rect rect = new Rect(left, top, right, bottom);
            // 添加到数组
            seatRects.add(rect);
        }
    }
}
