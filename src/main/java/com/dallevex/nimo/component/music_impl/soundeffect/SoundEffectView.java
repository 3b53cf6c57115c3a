/*
 * Draggable sound-effect bar built on BaseTouchLayout: it inflates its content, shows five fixed
 * effects in a horizontal RecyclerView after preloading them through SoundEffectManager, and
 * animates its width between viewWidth and expandedWidth in 150 ms steps. expand and collapse
 * share translating and savedTranslation, so a collapse that shifts the bar left to fit its parent
 * is undone by the next expand. The first move of each drag snaps the bar to translationX 0 or
 * screenWidth minus expandedWidth and swaps in the matching button set. Touch down and up switch
 * the manager on and off around each gesture.
 */
package com.dallevex.nimo.component.music_impl.soundeffect;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.commons.views.widget.ItemSpacingDecoration;
import com.dallevex.nimo.commons.views.widget.touch.BaseTouchLayout;
import com.dallevex.nimo.component.music_impl.R;
import com.dallevex.nimo.component.music_impl.adapter.SoundEffectAdapter;
import com.dallevex.nimo.component.music_impl.bean.SoundEffectInfo;
import com.dallevex.nimo.component.music_impl.manager.SoundEffectManager;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class SoundEffectView extends BaseTouchLayout {

    /**
     * Reused for every getParentViewSize call; keeps the previous values when there is no View
     * parent.
     */
    private int[] parentSize = new int[2];
    /**
     * Width the collapse animation ends at: explicit layout width, else measured width, else
     * dp324.
     */
    private int viewWidth = 0;
    /**
     * Width the expand animation ends at: soundBtn plus closeBtn measured widths and their start
     * and end margins, or dp48 as a fallback.
     */
    private int expandedWidth = 0;
    private View effectListLayout;
    private RecyclerView effectRecycler;
    private SoundEffectAdapter adapter;
    private ImageView hideBtn,closeBtn,soundBtn,leftHideBtn,closeLeftBtn,leftBtn;
    /**
     * translating asks the next expand to animate back to savedTranslation[0]; dragging is set by
     * onDragBegin and consumed by the first onMoveEvent.
     */
    private boolean translating = false, dragging = false;
    /**
     * Translation from before a collapse shift; only index 0 is read back.
     */
    private float[] savedTranslation = new float[2];
    /**
     * Flipped as soon as the animations start, not when they end.
     */
    private boolean collapsed = true;

    public SoundEffectView(@NonNull Context context) {
        super(context);
    }

    public SoundEffectView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SoundEffectView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    //超出父布局右边界时返回左移后的translationX，否则返回0
    private int computeCollapseTranslation(){
        int newOffset = 0;
        // Right edge is translationX plus margin start plus viewWidth; other layout param types
        // leave it 0, which means no shift.
        if(getLayoutParams() instanceof FrameLayout.LayoutParams){
            int rightMargin = ((FrameLayout.LayoutParams) getLayoutParams()).getMarginStart();
            int right = (int) (getTranslationX() + rightMargin + viewWidth);
            newOffset = right;
        }else if(getLayoutParams() instanceof RelativeLayout.LayoutParams){
            int rightMargin = ((RelativeLayout.LayoutParams) getLayoutParams()).getMarginStart();
            int right = (int) (getTranslationX() + rightMargin + viewWidth);
            newOffset = right;
        }
        if(newOffset == 0){
            return newOffset;
        }
        // E.g. translationX 500, margin start 0, viewWidth 324 and parent width 720 give right
        // 824, diff 104 and a new translationX of 396.
        int diff = newOffset - getParentWidth();
        if(diff > 0){
            return (int)(getTranslationX() - diff);
        }else {
            return 0;
        }
    }

    /**
     * Shows the left-hand button set and moves the list's dp6 gap to its start side; switchToRight
     * mirrors this.
     */
    private void switchToLeft(){
        hideBtn.setVisibility(GONE);
        closeBtn.setVisibility(GONE);
        soundBtn.setVisibility(GONE);
        leftHideBtn.setVisibility(VISIBLE);
        closeLeftBtn.setVisibility(VISIBLE);
        leftBtn.setVisibility(VISIBLE);
        ViewGroup.LayoutParams lpListLayout = effectListLayout.getLayoutParams();
        if(lpListLayout != null && lpListLayout instanceof RelativeLayout.LayoutParams){
            ((RelativeLayout.LayoutParams) lpListLayout).setMarginStart((int)getResources().getDimension(R.dimen.dp6));
            ((RelativeLayout.LayoutParams) lpListLayout).setMarginEnd(0);
            effectListLayout.setLayoutParams(lpListLayout);
        }
    }

    private void switchToRight(){
        hideBtn.setVisibility(VISIBLE);
        closeBtn.setVisibility(VISIBLE);
        soundBtn.setVisibility(VISIBLE);
        leftHideBtn.setVisibility(GONE);
        closeLeftBtn.setVisibility(GONE);
        leftBtn.setVisibility(GONE);
        ViewGroup.LayoutParams lpListLayout = effectListLayout.getLayoutParams();
        if(lpListLayout != null && lpListLayout instanceof RelativeLayout.LayoutParams){
            ((RelativeLayout.LayoutParams) lpListLayout).setMarginEnd((int)getResources().getDimension(R.dimen.dp6));
            ((RelativeLayout.LayoutParams) lpListLayout).setMarginStart(0);
            effectListLayout.setLayoutParams(lpListLayout);
        }
    }

    /**
     * Called once after the first global layout, when measured sizes exist; viewWidth falls back
     * to dp324 if both layout and measured width are unset.
     */
    private void updateWidths(){
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        if(layoutParams != null){
            viewWidth = layoutParams.width;
            viewWidth = viewWidth > 0 ? viewWidth : getMeasuredWidth();
        }else {
            viewWidth = getMeasuredWidth();
        }
        if(viewWidth <= 0){
            viewWidth = (int)getResources().getDimension(R.dimen.dp324);
        }
        if(soundBtn != null){
            RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) soundBtn.getLayoutParams();
            int leftMargin = layoutParams1 != null ? layoutParams1.getMarginStart() : 0;
            int rightMargin = layoutParams1 != null ? layoutParams1.getMarginEnd() : 0;
            // Assigned, not added, so the sum restarts each call; e.g. a 40 px sound button with
            // 4+4 margins and a 32 px close button with 0+8 give 88.
            expandedWidth = soundBtn.getMeasuredWidth() + leftMargin + rightMargin;
        }
        if(closeBtn != null){
            RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) closeBtn.getLayoutParams();
            int leftMargin = layoutParams1 != null ? layoutParams1.getMarginStart() : 0;
            int rightMargin = layoutParams1 != null ? layoutParams1.getMarginEnd() : 0;
            expandedWidth += closeBtn.getMeasuredWidth() + leftMargin + rightMargin;
        }
    }

    /**
     * Five fixed entries, each pairing an icon drawable with a relative mp3 path.
     */
    private List buildEffectList(){
        List effects = new ArrayList();
        SoundEffectInfo info = new SoundEffectInfo(R.drawable.sound_boo_icon,"sound/effect/sound_boo.mp3");
        effects.add(info);
        info = new SoundEffectInfo(R.drawable.sound_smirk_icon,"sound/effect/sound_smirk.mp3");
        effects.add(info);
        info = new SoundEffectInfo(R.drawable.sound_crow_icon,"sound/effect/sound_crowcrow.mp3");
        effects.add(info);
        info = new SoundEffectInfo(R.drawable.sound_cheer_icon,"sound/effect/sound_cheer.mp3");
        effects.add(info);
        info = new SoundEffectInfo(R.drawable.sound_laugh_icon,"sound/effect/sound_laugh.mp3");
        effects.add(info);
        return effects;
    }

    /**
     * Uses the integer half of expandedWidth: down X 60 with expandedWidth 88 returns 16, and an
     * odd width such as 89 still halves to 44.
     */
    @Override
    protected float getOffsetCorrection(MotionEvent downEvent, MotionEvent curEvent) {
        //expandedWidth,实际没展开
        return downEvent.getX() - expandedWidth/2;
    }

    /**
     * Builds a new list each call with soundBtn, closeBtn, closeLeftBtn and the recycler, each
     * paired with 0.
     */
    @Override
    public List getViewActions() {
        List viewActions = new ArrayList();
        ViewAction viewAction = new ViewAction(soundBtn, 0);
        viewActions.add(viewAction);
        viewAction = new ViewAction(closeBtn, 0);
        viewActions.add(viewAction);
        viewAction = new ViewAction(closeLeftBtn, 0);
        viewActions.add(viewAction);
        viewAction = new ViewAction(effectRecycler, 0);
        viewActions.add(viewAction);
        return viewActions;
    }

    @Override
    protected boolean isYLimited() {
        return true;
    }

    @Override
    public boolean isSnapEnabled() {
        return false;
    }

    /**
     * For the recycler, hit-tests each laid-out child against the raw touch point in screen
     * coordinates and clicks every child containing it, edges inclusive; it reports consumed even
     * when no child is hit, and other views return false.
     */
    @Override
    protected boolean isChildClickConsumed(MotionEvent event, View eventView, PointF childPoint) {
        if(eventView == effectRecycler){
            //recycle view处理事件
            int count = effectRecycler.getChildCount();
            for(int i = 0; i < count; ++ i){
                View view = effectRecycler.getChildAt(i);
                int[] screenLocation = new int[2];
                view.getLocationOnScreen(screenLocation);
                float relativeX = event.getRawX() - screenLocation[0];
                float relativeY = event.getRawY() - screenLocation[1];
                // E.g. a child at screen x 100 and 40 px wide is clicked for raw x 100 through
                // 140, not at 141.
                if(relativeX >= 0 && relativeY >= 0
                        && relativeX <= view.getMeasuredWidth()
                        && relativeY <= view.getMeasuredHeight()){
                    view.performClick();
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public View getContentLayout() {
        return View.inflate(getContext(), R.layout.sound_effect_layout_view,null);
    }

    /**
     * Does nothing until onContentAttached has created the adapter.
     */
    public void stopEffectPlayback(){
        if(adapter != null){
            adapter.clearSelection();
        }
    }

    /**
     * When translating, animates translationX back to savedTranslation[0] together with the width
     * animation; separate play calls with no ordering make both start at once. Each width frame
     * rewrites the layout params to resize the bar.
     */
    public void expand(){
        AnimatorSet animatorSet = new AnimatorSet();
        if(translating){
            ValueAnimator translationExpand3 = ValueAnimator.ofFloat(getTranslationX(),savedTranslation[0]);
            translationExpand3.setDuration(150);
            translationExpand3.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float x = (float) animation.getAnimatedValue();
                    translateX(SoundEffectView.this,x);
                }
            });
            animatorSet.play(translationExpand3);
            // Cleared at once so a repeated expand does not replay the return.
            translating = false;
        }
        ValueAnimator expand = ValueAnimator.ofFloat(viewWidth,expandedWidth);
        expand.setDuration(150);
        expand.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float width = (float) animation.getAnimatedValue();
                ViewGroup.LayoutParams lp = getLayoutParams();
                if(lp != null){
                    lp.width = (int)width;
                    setLayoutParams(lp);
                }
            }
        });
        animatorSet.play(expand);
        animatorSet.start();
        collapsed = false;
    }

    public boolean isCollapsed(){
        return collapsed;
    }

    /**
     * A nonzero offset from computeCollapseTranslation adds a shift animation and records the
     * current translation so expand can return to it; a zero offset leaves the position alone.
     */
    public void collapse(){
        int newOffset = computeCollapseTranslation();
        AnimatorSet animatorSet = new AnimatorSet();
        if(newOffset != 0){
            translating = true;
            ValueAnimator translationCollapse = ValueAnimator.ofFloat(getTranslationX(),newOffset);
            // Read before the shift animation starts, so it holds the pre-collapse position.
            savedTranslation[0] = getTranslationX();
            savedTranslation[1] = getTranslationY();
            translationCollapse.setDuration(150);
            translationCollapse.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float x = (float) animation.getAnimatedValue();
                    translateX(SoundEffectView.this,x);
                }
            });
            animatorSet.play(translationCollapse);
        }
        // Starts from expandedWidth rather than the current width.
        ValueAnimator collapse = ValueAnimator.ofFloat(expandedWidth,viewWidth);
        collapse.setDuration(150);
        collapse.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float width = (float) animation.getAnimatedValue();
                ViewGroup.LayoutParams lp = getLayoutParams();
                if(lp != null){
                    lp.width = (int)width;
                    setLayoutParams(lp);
                }
            }
        });
        animatorSet.play(collapse);
        animatorSet.start();
        collapsed = true;
        LogUtil.info("MusicManager ->","");
    }

    /**
     * A drag cancels any pending return to savedTranslation and arms the one-shot snap in
     * onMoveEvent; a collapsed bar expands as the drag begins.
     */
    @Override
    public void onDragBegin(MotionEvent downEvent, MotionEvent curEvent, float xAxis, float yAxis) {
        super.onDragBegin(downEvent, curEvent, xAxis, yAxis);
        translating = false;
        dragging = true;
        if(collapsed){
            expand();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Only DOWN enables and only UP disables the manager; other actions pass through
        // unchanged.
        if(event.getAction() == MotionEvent.ACTION_DOWN){
            SoundEffectManager.getInstance().setEnabled(true);
        }else if(event.getAction() == MotionEvent.ACTION_UP){
            SoundEffectManager.getInstance().setEnabled(false);
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    protected void onMoveEvent(MotionEvent moveEvent) {
        // Only the first move after onDragBegin snaps; later moves return here until the next drag
        // begins.
        if(!dragging){
            return;
        }
        dragging = false;
        // The right half of the screen switches to the right-hand button set at
        // X = screenWidth - expandedWidth; otherwise the left-hand set at X = 0.
        if(moveEvent.getRawX() > screenWidth/2){
            switchToRight();
            // E.g. screenWidth 1080 and expandedWidth 88 put the bar at X 992 for any move right
            // of 540.
            setTranslationX(screenWidth - expandedWidth);
        }else{
            switchToLeft();
            setTranslationX(0);
        }
    }

    /**
     * Refreshes the shared array from the parent's measured size; without a View parent it returns
     * the last values, zeros at first.
     */
    @Override
    public int[] getParentViewSize() {
        if(parentSize == null){
            parentSize = new int[2];
        }
        if(getParent() != null && getParent() instanceof View){
            parentSize[0] = ((View)getParent()).getMeasuredWidth();
            parentSize[1] = ((View)getParent()).getMeasuredHeight();
        }
        return parentSize;
    }

    @Override
    public int getDragMode() {
        return 0;
    }

    @Override
    public void onContentAttached(View contentView) {
        // Binds every child field; until this runs they are null, which is why stopEffectPlayback
        // checks the adapter.
        hideBtn = contentView.findViewById(R.id.soundeffect_hide_btn);
        soundBtn = contentView.findViewById(R.id.soundeffect_btn);
        effectRecycler = contentView.findViewById(R.id.soundeffect_recyclerview);
        effectListLayout = contentView.findViewById(R.id.effect_list_layout);
        closeBtn = contentView.findViewById(R.id.close_btn);
        leftHideBtn = contentView.findViewById(R.id.soundeffect_left_hide_btn);
        closeLeftBtn = contentView.findViewById(R.id.close_left_btn);
        leftBtn = contentView.findViewById(R.id.soundeffect_left_btn);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        effectRecycler.setLayoutManager(linearLayoutManager);
        // The same list is passed to preloadSoundEffects and to the adapter.
        List data = buildEffectList();
        SoundEffectManager.getInstance().preloadSoundEffects(data);
        adapter = new SoundEffectAdapter(data);
        effectRecycler.setAdapter(adapter);
        effectRecycler.addItemDecoration(new ItemSpacingDecoration(0, ResourceUtils.getDimensionPixelSize2(R.dimen.dp6)));

        // One listener serves both the right and the left close button.
        View.OnClickListener closeClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SoundEffectManager.getInstance().setVisible(true);
                ToastUtil.showShortResource(R.string.voiceroom_sound_effect_closed);
            }
        };
        closeBtn.setOnClickListener(closeClickListener);
        closeLeftBtn.setOnClickListener(closeClickListener);

        // soundBtn and leftBtn share this toggle: collapse when not collapsed, otherwise expand.
        View.OnClickListener hideClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!collapsed){
                    collapse();
                }else {
                    expand();
                }
            }
        };
        soundBtn.setOnClickListener(hideClickListener);
        leftBtn.setOnClickListener(hideClickListener);
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed on the first callback, so widths are computed at most once and only if
                // viewWidth is still unset then.
                getViewTreeObserver().removeOnGlobalLayoutListener(this);
                if(viewWidth <= 0){
                    updateWidths();
                }
            }
        });
    }

    /**
     * true posts the initial placement after the current message: fallback widths dp324 and dp48
     * fill unset values, the target X becomes screenWidth minus expandedWidth, and expand slides
     * the bar there because translating is set; false does nothing.
     */
    public void setInitLeftOrRight(boolean collapseToSide){
        if(collapseToSide){
            post(new Runnable() {
                @Override
                public void run() {
                    if(viewWidth <= 0){
                        viewWidth = (int)getResources().getDimension(R.dimen.dp324);
                    }
                    if(expandedWidth <= 0){
                        expandedWidth = (int)getResources().getDimension(R.dimen.dp48);
                    }
                    // E.g. screenWidth 1080 with dp48 at 3x density, 144 px, targets X 936.
                    savedTranslation[0] = screenWidth - expandedWidth;
                    translating = true;
                    expand();
                }
            });
        }
    }
}
