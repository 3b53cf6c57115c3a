/*
 * Shows a floating copy of a track item while the user drags it up or down between the rows of a
 * vertical row list, and decides on release whether the item moves to another row. The dragging
 * TrackView drives it through the callback in order: onMoveStart records the start state, onMoving
 * is called for each move, and shouldCommitMove is called once at the end. setRectangleBorder and
 * setTimeLine are needed before a drag, and setEditType picks the overlay colour. The row list's
 * parent ScrollView and this container are kept at the same scroll offset so the floating row
 * lines up with the real rows. On release, a cross-row move is refused for record items, rows
 * holding a record, or overlaps; otherwise the item is moved, TimelineData is updated, and an
 * emptied origin row is removed.
 */
package com.duowan.live.anchor.uploadvideo.sdk.view.track;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.auk.util.L;
import com.duowan.live.anchor.uploadvideo.sdk.data.TimelineData;
import com.duowan.live.anchor.uploadvideo.sdk.utils.ScreenUtils;
import com.duowan.live.one.util.ToastUtil;
import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.live.videoedit.core.R;
import com.dallevex.svkit.edit.SvTimeline;

public class MoveTrackViewContainer extends FrameLayout implements TrackView.MoveTrackCallback {
    /**
     * Created on the first onMoveStart and reused for later drags; shouldCommitMove hides it and
     * clears its tracks.
     */
    private TrackView moveTrackView;
    /**
     * The item as its own row holds it; the drag changes its move flags and, on a committed
     * cross-row move, its trackId.
     */
    private TrackData originTrackData;
    /**
     * Copy drawn by the floating view; its id is what findTrackRowIndex searches the rows for.
     */
    private TrackData moveTrackData = new TrackData();
    /**
     * Touch point at drag start; onMoving subtracts it from each new point to get the drag deltas.
     */
    private float downX;
    private float downY;

    private int editType;
    private int initialHeight = 200;
    /**
     * Row height in px; each row also has a 4dp gap, which calculateScrollToIndex and getTopMargin
     * both add.
     */
    private int trackHeight = DensityUtil.dip2px(getContext(),32);
    /**
     * Start of the item when the drag began, used as the base for the snapped horizontal delta.
     */
    private float originStartX = 0;
    private float originEndX = 0;//刚开始按下的时候的trackData的endX

    /**
     * Row where the floating view sits now; -1 when no drag is active or the item was not found in
     * any row.
     */
    private int currentRowIndex = -1;

    /**
     * Row that held the item when the drag began; any difference from currentRowIndex counts as a
     * cross-row move.
     */
    private int originRowIndex = -1;

    private LinearLayout rectangleView;

    private SvTimeline timeLine;

    /**
     * First height reported to onSizeChanged, used by isNeedScroll as the visible viewport height.
     */
    private int defaultHeight = 0;
    /**
     * True while the scroll animation runs; onMoving returns early during that time.
     */
    private boolean isScrolling = false;
    private int scrollTargetY = 0;
    public MoveTrackViewContainer(@NonNull Context context) {
        super(context);
        init(context);
    }
    /**
     * Sets this container's height to the row list's height and copies the parent ScrollView's
     * vertical offset, keeping the container's own horizontal offset. The cast expects FrameLayout
     * layout params from this view's parent.
     */
    private void syncLayoutWithRectangle() {
        if(rectangleView == null){
            return;
        }
        Log.e("hwl","rectangleView.getHeight()="+rectangleView.getHeight());
        //设置该容器的高度与rectangleView一致
        LayoutParams layoutParams = (LayoutParams) this.getLayoutParams();
        layoutParams.height =rectangleView.getHeight();
        this.setLayoutParams(layoutParams);
        //同时同步滚动位置
        if(rectangleView.getParent()!= null &&   rectangleView.getParent() instanceof ScrollView){
            ScrollView parentScorllView =   ((ScrollView)rectangleView.getParent());
            int originScrollY = parentScorllView.getScrollY();
            Log.e("hwl","parentScorllView.getScrollY()="+parentScorllView.getScrollY());
            int originScrollX = getScrollX();
            Log.e("hwl","originScrollX="+originScrollX);
            this.scrollTo(originScrollX, originScrollY);
        }
    }

    // 计算滑动距离，计算滑动的轨道位置行索引
    private int calculateScrollToIndex(float slideHeight) {

        int rowCount = getRowCount();
        Log.e("hwl","calculationScrollToIndex rowCount =="+rowCount);
        // One row step is trackHeight plus the 4dp gap; with trackHeight 96 and gap 12, a step is
        // 108, so a drag of -250 gives 2 steps.
        int slidRowCount = (int) (Math.abs(slideHeight) / (trackHeight+DensityUtil.dip2px(getContext(),4)));
        Log.e("hwl","calculationScrollToIndex slidRowCount =="+slidRowCount);
        // A drag shorter than one step keeps the origin row; the origin is clamped to
        // 0..rowCount-1 only when the current row already differs. When the current row equals the
        // origin, -1 stays -1.
        if(slidRowCount < 1){
            //不到1行的高度，那么就跟原来的行index一致
            if(currentRowIndex != originRowIndex ){
                //这种情况下应该恢复成原来index
                Log.e("hwl","calculationScrollToIndex==originRowIndex="+currentRowIndex);
                if(originRowIndex < 0){
                    return 0;
                }
                if(originRowIndex >= rowCount){
                    return rowCount - 1;
                }
                return originRowIndex;
            }else{
                return originRowIndex;
            }
        }
        //小于0，说明是往上滑动，大于0说明是往下滑动
        if(slideHeight < 0){
            //往上滑动，计算时，要往前面走对应的slidRowCount
            int index = originRowIndex- slidRowCount;
            return index > 0? index : 0;
        }else if(slideHeight > 0){
            //往下滑动，计算时，往后面走对应的slidRowCount
            Log.e("hwl","向下");
            int index = originRowIndex+ slidRowCount;
            // A downward move is clamped to the last visible row, as counted by getRowCount.
            return index >= rowCount? rowCount-1 : index;
        }else{
            //仅仅位移，没有纵向滚动，返回-1
            Log.e("hwl","calculationScrollToIndex==currentRowIndex="+currentRowIndex);
            return -1;
        }
    }

    //返回当前滚动区域的显示中的行数
    private int getRowCount() {

        // Counts every child that is not GONE, whether or not it is a TrackView, so the count used
        // for clamping can differ from the raw child indices used elsewhere.
        if(rectangleView != null && rectangleView instanceof LinearLayout){
            int count = rectangleView.getChildCount();
            for (int i = 0; i < rectangleView.getChildCount(); i++) {
                if(rectangleView.getChildAt(i)!= null && rectangleView.getChildAt(i).getVisibility()==View.GONE ){
                    count--;
                }
            }
            return count;
        }
        return 0;
    }

    /**
     * @param rowIndex  移动到的轨道行索引，从0开始
     * @return 该行的顶部边距
     */
    private int getTopMargin(int rowIndex) {
        // Each row is preceded by one gap, so with trackHeight 96 and gap 12, row 2 starts at 96*2
        // + 3*12 = 228.
        int top = (trackHeight * rowIndex) + ((rowIndex+1) * DensityUtil.dip2px(getContext(),4));
        Log.e("hwl","getTopMargin top="+top);
        return top;
    }
    /**
     * Uses the raw child index including GONE children, and returns null for non-TrackView
     * children or out-of-range positions.
     */
    private TrackView getTrackViewAt(int position) {
        if (rectangleView == null) return null; // 确保视图已初始化
        if (position < 0) return null; // 无效的位置
        if (position < rectangleView.getChildCount()) {
            View childView = rectangleView.getChildAt(position);
            if (childView instanceof TrackView) {
                return (TrackView) childView;
            }
        }
        return null; // 如果没有找到 TrackView
    }
    @Override
    public void onMoveStart(TrackData originTrackData,float downX, float downY) {
        Log.e("hwl","setRectangleBorder,setRectangleBorder.rectangleView.getLeft()=="+rectangleView.getLeft() + "rectangleView.getTop()=="+rectangleView.getTop()+
                "rectangleView.getRight=="+rectangleView.getRight() + "rectangleView.getBottom=="+rectangleView.getBottom());
        Log.e("hwl","onMoveStart,downX=="+downX + "downY=="+downY);

        this.downY = downY;
        this.downX = downX;
        this.originStartX = originTrackData.startX;
        this.originEndX = originTrackData.endX;
        // The overlay draws a separate instance, so the original stays in its row while the copy
        // moves.
        this.moveTrackData = originTrackData.copy();
        this.originTrackData = originTrackData;
        originTrackData.setOnMove(true); // 设置是否在移动
        //根据类型设置对应的背景色
        int bgColor = Color.parseColor("#6268DD");
        if (editType == 1) {
            bgColor =  Color.parseColor("#4C9DEA");
        } else if (editType == 2) {
            bgColor = originTrackData.isRecord?Color.parseColor("#FFB433"): originTrackData.isSyntheticVoice ? Color.parseColor("#43D778") : Color.parseColor("#FF4C66");
        } else if (editType == 5) {
            bgColor = Color.parseColor("#9364DE");
        }
        if(moveTrackView != null){
            moveTrackView.setVisibility(View.VISIBLE);
            moveTrackView.setBgColor(bgColor);
            // Width in px is the timeline duration in microseconds times the pixels per
            // microsecond, rounded to nearest by adding 0.5 before floor. This branch reads
            // timeLine without a null check, so setTimeLine must have been called.
            moveTrackView.setTotalLength((int) Math.floor(timeLine.getDuration() * TimelineData.instance().getPixelPerMicrosecond() + 0.5));
            moveTrackView.getLayoutParams().width = moveTrackView.getTotalLength();
            moveTrackView.addTrack(moveTrackData);
            moveTrackView.setPixelPerMillisecond(TimelineData.instance().getPixelPerMicrosecond());
        }else{
            moveTrackView = new TrackView(getContext());
            // Half-screen padding on both ends lets time zero sit at screen centre, matching the
            // centring done in scrollToPosition.
            moveTrackView.setStartPadding(halfScreenWidth);
            moveTrackView.setEndPadding(halfScreenWidth);
            LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT,trackHeight);
            //用于后续动态计算top的高度
            layoutParams.topMargin = DensityUtil.dip2px(getContext(),4);
            moveTrackView.setBgColor(bgColor);

            if (null != timeLine) {
                moveTrackView.setTotalLength((int) Math.floor(timeLine.getDuration() * TimelineData.instance().getPixelPerMicrosecond() + 0.5));
                layoutParams.width = moveTrackView.getTotalLength();
            }
            moveTrackView.setIsOnLongClick(true);
            moveTrackView.addTrack(moveTrackData);
            addView(moveTrackView,layoutParams);
        }
        // Size and scroll are synced first, then the overlay is placed on the item's current row.
        syncLayoutWithRectangle();
        initPosition();
    }

    private void initPosition() {
        // Both indices start at the same row, so a drag that never leaves it is not a cross-row
        // move.
        originRowIndex = findTrackRowIndex();//初始化原来的行索引
        currentRowIndex = originRowIndex;//初始化当前的行索引
        Log.e("hwl","initPosition originRowIndex="+originRowIndex );
        // If the item is in no row, the indices stay -1 and the layout margin is left unchanged.
        if(currentRowIndex != -1){
            int topMargin = getTopMargin(currentRowIndex);
          //更新当前moveTrackView的topMargin
            LayoutParams lyp = (LayoutParams) moveTrackView.getLayoutParams();
            lyp.topMargin = topMargin;
            moveTrackView.setLayoutParams(lyp);
        }
    }

    //屏幕宽度的半宽
    int halfScreenWidth = ScreenUtils.getScreenWidth(getContext()) / 2;

    private void init(Context context) {
    }

    /**
     * 当前行不在可见区域时，动画滚动滚动区域。
     */
    private boolean isNeedScroll() {
        if(currentRowIndex < 0){
            return false;
        }
        if(rectangleView != null && rectangleView instanceof LinearLayout ){
            if(currentRowIndex < rectangleView.getChildCount()){
                View childView = rectangleView.getChildAt(currentRowIndex);
                if(childView instanceof TrackView){
                    if(childView.getY() < getScrollY()){
                       //向上滑动
                        Log.e("hwl","isNeedScroll up");
                        animateScrollTo((int) childView.getY());
                        return true;
                    }else{
                        Log.e("hwl","isNeedScroll childView.getBottom()="+childView.getBottom());
                        Log.e("hwl","isNeedScroll getScrollY())="+getScrollY());
                        if(childView.getBottom() > getScrollY() + defaultHeight){
                            //向下滑动
                            Log.e("hwl","isNeedScroll down");
                            animateScrollTo(childView.getBottom() - defaultHeight);
                        }
                    }
                }
            }
        }
        return false;
    }

    private void onCrossChange(int moveToRowIndex) {
        // The local moveTrackView is the row at the target index and hides the field of the same
        // name.
        TrackView originTrackView = getTrackViewAt(originRowIndex);
        TrackView moveTrackView = getTrackViewAt(moveToRowIndex);
        // The caller has already set currentRowIndex to the target, so this is true only when the
        // item is back on its origin row.
        boolean sameRow = currentRowIndex == originRowIndex;
        // Notifies the origin row only when both the origin and target rows are TrackViews.
        if(originTrackView != null && moveTrackView != null){
            L.info("onCrossChange originTrackView onCrossTrackChange moveToRowIndex="+moveToRowIndex);
            originTrackView.onCrossTrackChange(originTrackData,moveToRowIndex,moveTrackView.getTrackData(),sameRow);
        }
    }

    private void resetPosition() {
        originRowIndex = -1;
        currentRowIndex = -1;
    }

    @Override
    public boolean shouldCommitMove() {
        Log.e("hwl","onMoveEnd");
        moveTrackView.setVisibility(GONE);
        moveTrackView.clearTracks();
        originTrackData.setOnMove(false); // 设置是否在移动
        originTrackData.isCrossTrack = false;
        L.info("hwl","onMoveEnd originTrackData="+originTrackData.toString());
        L.info("hwl","onMoveEnd moveTrackData="+moveTrackData.toString());
        if(isCrossTrack2()){
            L.info("hwl","isCrossTrack() 是跨轨道啊");
            //判断移动的trackData是否是录音，如果是录音，不能移动！并且页面还原位置
            if(originTrackData.isRecord){
                resetPosition();
                L.info("hwl","isCrossTrack() 是录音轨道，不能移动！！");
                ToastUtil.showString(getResources().getString(R.string.ve_record_cannot_remove));
                return true;
            }

            // If the target index is not a TrackView, nothing moves and the method falls through
            // to the final reset.
            TrackView currentTrackView = getTrackViewAt(currentRowIndex);
            if(currentTrackView != null){
                boolean isRecordTrackView = currentTrackView.hasRecordTrack();
                L.info("hwl","onMoveEnd isRecordTrack="+isRecordTrackView);
                //是否存在录音轨道
                //存在，提示并还原位置
                if(isRecordTrackView){
                    resetPosition();
                    ToastUtil.showString(getResources().getString(R.string.ve_record_cannot_putto_recordtrack));
                    return true;
                }
                //不存在
                //判断该轨道上没有其他的trackData与之重叠
                boolean isHasOver = currentTrackView.overlapsAnyTrack(originTrackData);
                L.info("hwl","onMoveEnd isHasOver="+isHasOver);
                //是，还原位置
                if(isHasOver){
                    resetPosition();
                    return true;
                }
                //否,移除原来轨道的trackData
                L.info("hwl","onMoveEnd isHasOver= 移除原来轨道的trackData"+isHasOver);
                TrackView originTrackView = getTrackViewAt(originRowIndex);
                boolean needRemoveTrackView = false;
                if(originTrackView != null){
                    originTrackView.removeTrack(originTrackData.id);
                    //移除原来轨道后，判断原来轨道是否为空
                    if(originTrackView.getTrackData() != null && originTrackView.getTrackData().size() ==0 ){
                        needRemoveTrackView = true;
                        rectangleView.removeView(originTrackView);//移除原来的trackView
                    }
                }
                //初始化原来的移动的trackData并且放到新的轨道
                originTrackData.trackId = currentRowIndex;
                //处理时间线数据
                TimelineData.instance().updateTrackId(originTrackData,editType,timeLine); // 修改数据，，同步到时间轴模型
                //时间线的trackId = currentRowIndex
                currentTrackView.addTrack(originTrackData);
                //原来的轨道被移除时，刷新各轨道
                if(needRemoveTrackView){
                    TrackUtil.Companion.resetTrackIds(rectangleView,editType,timeLine);
                }
                resetPosition();
                return false;
            }
        }else{
            L.info("hwl","isCrossTrack() 不是跨轨道啊");
        }
        //恢复到初始状态
        resetPosition();
        return false;
    }
    private boolean isCrossTrack2() {
        // A -1 index compared with a real row also counts as a cross-row move.
        boolean isCross = originRowIndex != currentRowIndex;
        return isCross;
    }
    /**
     * 动画滚动到指定的 Y 坐标
     *
     * @param targetY 目标滚动位置
     */
    private void animateScrollTo(int targetY) {

        if(rectangleView.getParent()!= null &&   rectangleView.getParent() instanceof ScrollView){
            ScrollView parentScorllView =   ((ScrollView)rectangleView.getParent());
            Log.e("hwl","isNeedScroll parentScorllView.getScrollY()="+parentScorllView.getScrollY());
            Log.e("hwl","isNeedScroll getScrollY()="+getScrollY());
            Log.e("hwl","isNeedScroll childView.getY()="+targetY);

        scrollTargetY = targetY;
        ValueAnimator animator = ValueAnimator.ofInt(getScrollY(), targetY);
        animator.setDuration(500); // 动画持续时间

            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                Log.e("hwl", valueAnimator.getAnimatedValue() +"---");
                // 同步滚动父ScrollView和本容器
                parentScorllView.scrollTo(parentScorllView.getScrollX(), (int) valueAnimator.getAnimatedValue());
                MoveTrackViewContainer.this.scrollTo(MoveTrackViewContainer.this.getScrollX(), (int) valueAnimator.getAnimatedValue());
            }
        });

        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                isScrolling = true; // 动画开始，标记为正在滚动
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // 动画完成

                isScrolling = false; // 标记滚动已完成
                scrollTargetY = 0;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                isScrolling = false;
                scrollTargetY = 0;
                // 动画被取消
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                // 动画重复
            }
        });

        animator.start(); // 启动动画
      }

    }

    @Override
    public void onMoving(float x, float y,TrackData adsorptionTrackData,AdsorptionHelper.AdsorptionData adsorptionWithData) {
        //每次移动的距离递增，，需要进行边界检测，且边界看情况 判断移动的时候的吸附效果
        float deltaX = x- this.downX;
        float deltaY = y- this.downY;
        // When snapping is active, the horizontal delta comes from the snapped start instead of
        // the finger; with originStartX 100 and a snapped startX 140, deltaX is 40.
        if(adsorptionWithData.getAdsorbedIn() || adsorptionWithData.getAdsorbedOut()){
            deltaX = adsorptionTrackData.startX - this.originStartX;//只能按照这种计算吸附的deltaX
        }

        // The row is computed before the scrolling check, but while a scroll animation runs
        // nothing is updated and the overlay stays where it was.
        int moveToRowIndex = calculateScrollToIndex(deltaY);//由于贴边这种情况语义不明确，这种情况不受影响，应该根据deltaY,判断行数,如果只是贴边的情况，那么得到的行数是-1
        if (isScrolling) {
            return;
        }
        // Scrolling and the cross-row notice happen only when the target row changes, not on every
        // move.
        if(moveToRowIndex ==  currentRowIndex){
            L.info("hwl","onMoving,moveToRowIndex=="+moveToRowIndex + "currentRowIndex=="+currentRowIndex+",不需要移动");
        }else{
            currentRowIndex = moveToRowIndex;
            //更新currentRowIndex，需要进行滚动区域滚动滚动
            isNeedScroll();
            onCrossChange( moveToRowIndex);
        }
        originTrackData.isCrossTrack = isCrossTrack2();
        // 需要move到对应的moveToRowIndex的rowView的
        int top = getTopMargin(currentRowIndex);//计算top的高度，
        // Sets the bounds directly instead of through layout params, so the next layout pass puts
        // the view back at its layout params position.
        moveTrackView.setLeft((int) deltaX);
        moveTrackView.setTop(top);
        moveTrackView.setBottom(top + trackHeight);


    }
    public void setTimeLine(SvTimeline timeLine) {
        this.timeLine = timeLine;
    }

    /**
     * Scans every row without stopping early, so if the id appears in more than one row the last
     * match wins; the index counts all children.
     */
    private int findTrackRowIndex() {
        int index = -1;
        if(rectangleView != null && rectangleView instanceof LinearLayout && rectangleView.getChildCount() > 0){
            //遍历，找到对应id所在的view
            for (int i = 0; i < rectangleView.getChildCount(); i++) {
                View rowView = rectangleView.getChildAt(i);
                if(rowView != null && rowView instanceof TrackView){
                    TrackView trackView = (TrackView) rowView;
                    if(trackView.getTrackData()!= null && trackView.getTrackData().size() >0){
                        for (TrackData track : trackView.getTrackData()) {
                            if(track.id == moveTrackData.id){
                                //找到了，
                                index = i;
                            }
                        }
                    }
                }
            }
        }
        return index;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        Log.e("hwl","onSizeChanged h="+h);
        super.onSizeChanged(w, h, oldw, oldh);
        // The first non-zero height is kept as the viewport height; later growth from
        // syncLayoutWithRectangle does not change it.
        if(defaultHeight == 0){
            defaultHeight = h;
        }
        Log.e("hwl","onSizeChanged defaultHeight="+defaultHeight);
    }

    public MoveTrackViewContainer(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Centres the given x on screen and resets vertical scroll to 0; with position 800 and half
     * width 540, it scrolls to x 260.
     */
    public void scrollToPosition(int position) {
        //使该位置居中
        int scroTo = position - halfScreenWidth;
        Log.e("hwl","scrollTo:"+scroTo);
        scrollTo(scroTo,0);
    }

    public void setEditType(int editType) {
        this.editType = editType;
    }
    /**
     * Must be called before a drag with a non-null view, because onMoveStart and this method read
     * its bounds.
     */
    public void setRectangleBorder(LinearLayout rectangleView) {
        this.rectangleView = rectangleView;
        Log.e("hwl","setRectangleBorder,setRectangleBorder.rectangleView.getLeft()=="+rectangleView.getLeft() + "rectangleView.getTop()=="+rectangleView.getTop()+
                "rectangleView.getRight=="+rectangleView.getRight() + "rectangleView.getBottom=="+rectangleView.getBottom());
    }
}
