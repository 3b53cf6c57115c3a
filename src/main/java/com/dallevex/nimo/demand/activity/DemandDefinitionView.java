/*
 * A pop-up overlay that lists video definitions in a horizontal RecyclerView with a confirm button
 * and animates its panel in and out. It starts INVISIBLE. Attaching to a window posts the view
 * itself as a Runnable whose run() starts the show animation, and detaching removes that post and
 * cancels the animator. Confirm clicks, item clicks and touch releases over the content container
 * all hide the panel; the DemandDefinitionOnItemClickListener hears confirm clicks and item clicks
 * that change the definition. Showing and hiding both go through setDefinitionContainerState,
 * which cancels any running animator first.
 */
package com.dallevex.nimo.demand.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimo.demand.activity.adapter.DemandDefinitionAdapter;
import com.dallevex.nimo.libpayment.R;
import com.dallevex.nimo.utils.LogUtil;
import com.calnorel.wup.nimo_buss.VideoItemView;

import java.util.List;

public  class DemandDefinitionView extends ConstraintLayout implements View.OnClickListener, Runnable, DemandDefinitionAdapter.DemandDefinitionItemClickListener {

    DemandDefinitionAdapter adapter;
    private LinearLayout definitionContainer;
    private TextView confirmView;
    private TextView emptyView;
    private RecyclerView recyclerView;
    /**
     * The only animator in use. cancelAnimation stops it and strips its listeners before
     * setDefinitionContainerState creates the next one.
     */
    private ValueAnimator animator;
    private DemandDefinitionOnItemClickListener itemClickListener;

    public DemandDefinitionView(Context context) {
        this(context,null);
    }

    public DemandDefinitionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * Hit-tests the children from last to first, so the topmost drawn child is checked first, and
     * returns the first one containing (x, y) in this view's coordinates, or null.
     */
    private View findChildAt(float x, float y) {
        final int count = getChildCount();
        for (int i = count -1 ; i >= 0; i--) {
            final View child = getChildAt(i);
            // A fresh array is passed for each child because isPointInsideView overwrites it when
            // the child has a transform.
            if (isPointInsideView(child, new float[]{x, y})) {
                return child;
            }
        }
        return null;
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.demand_definition_view, this, true);
        adapter=new DemandDefinitionAdapter(false);
        adapter.setItemClickListener(this);
        confirmView = findViewById(R.id.confirm_view);
        emptyView = findViewById(R.id.empty_view);
        recyclerView = findViewById(R.id.rv_definition);
        definitionContainer = findViewById(R.id.definition_container);
        // Starts hidden; the show animation posted in onAttachedToWindow makes it visible.
        setVisibility(INVISIBLE);

        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        confirmView.setOnClickListener(this);
    }

    private boolean isPointInsideView(View localChild, float... localPoint) {
        // Converts from parent to child coordinates. For example, a child at left 100, top 50 with
        // size 200x80 maps the point (150, 60) to (50, 10), which lies inside it.
        final float localX = localPoint[0] - localChild.getLeft();
        final float localY = localPoint[1] - localChild.getTop();

        final Matrix matrix = localChild.getMatrix();
        if (matrix.isIdentity()) {
            return localX >= 0 && localY >= 0 && localX < (localChild.getWidth())
                    && localY < (localChild.getHeight());
        }
        // When the child has a transform, the point is mapped through the inverted child matrix
        // before the bounds check.
        Matrix inverse = new Matrix();
        matrix.invert(inverse);
        localPoint[0] = localX;
        localPoint[1] = localY;
        inverse.mapPoints(localPoint);
        return localPoint[0] >= 0 && localPoint[1] >= 0 && localPoint[0] < (localChild
                .getWidth())
                && localPoint[1] < (localChild.getHeight());
    }

    private void cancelAnimation(){
        definitionContainer.clearAnimation();

        // cancel() runs before the listeners are removed, so a started animator still receives
        // onAnimationEnd. An interrupted hide therefore sets the views GONE before the next show's
        // onAnimationStart makes them visible again.
        if (animator != null) {
            animator.cancel();
            animator.removeAllListeners();
            animator.removeAllUpdateListeners();
        }
    }

    public boolean isShowing() {
        return getVisibility() == VISIBLE;
    }

    @Override
    public void attachViewToParent(View child, int index, ViewGroup.LayoutParams params) {
        super.attachViewToParent(child, index, params);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Defers the show animation to run() on a later turn of the message loop;
        // onDetachedFromWindow removes the post if it has not run yet.
        definitionContainer.post(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.confirm_view){
            if (itemClickListener != null){
                // Reports the confirm view itself to the listener, then hides the panel.
                itemClickListener.onDemandDefinitionItemClick(v);
            }
            setDefinitionContainerState(false);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        definitionContainer.removeCallbacks(this);
        cancelAnimation();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The panel gets every event first. Returning the opposite of its result makes this view
        // claim the events the panel did not handle, including ACTION_DOWN, which a view must
        // consume to receive the later UP.
        boolean interceptTouch = definitionContainer.onTouchEvent(event);
        if(event.getAction() == MotionEvent.ACTION_CANCEL ||
                event.getAction() == MotionEvent.ACTION_UP) {
            // On release or cancel, a touch that ends over the child with id fl_content_container
            // hides the panel.
            View childView = findChildAt(event.getX(), event.getY());
            if (childView != null && childView.getId() == R.id.fl_content_container){
                setDefinitionContainerState(false);
            }
        }
        return !interceptTouch;
    }

    @Override
    public void onItemClick(View view) {
        // Without a listener, the click is ignored entirely. With one, any item click hides the
        // panel, but the listener is told only when the tagged VideoItemView says its definition
        // should change, and only after the adapter is refreshed.
        if (itemClickListener != null) {
            setDefinitionContainerState(false);
            if(view.getTag() instanceof VideoItemView) {
                VideoItemView videoItemView = (VideoItemView) view.getTag();
                if(videoItemView.isShouldChangeDefinition()) {
                    refreshAdapter();
                    itemClickListener.onDemandDefinitionItemClick(view);
                }
            }
        }
    }

    @Override
    public void run() {
        setDefinitionContainerState(true);
    }

    public void setEmptyState(boolean flag) {
        // confirmView is shown exactly when the other two views are hidden.
        emptyView.setVisibility(flag ? VISIBLE : GONE);
        recyclerView.setVisibility(flag ? VISIBLE : GONE);
        confirmView.setVisibility(!flag ? VISIBLE : GONE);
    }

    /** 弹入或者弹出动画*/
    public void setDefinitionContainerState(final boolean show) {
        LogUtil.debugFormat("DemandDefinitionView","setDefinitionContainerState state:%s", show);
        cancelAnimation();

        // The start and end values are equal, so only getAnimatedFraction, running from 0 to 1
        // over 300 ms, drives the update.
        animator = ValueAnimator.ofFloat(show ? 1 : 0, show ? 1 : 0).setDuration(300);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float animateValue = animation.getAnimatedFraction();
                float mAlpha = 0;
                if (show) {
                    // When showing, animateValue runs from 1 to 0 and alpha from 0 to 1, so the
                    // panel slides up from one panel height below; hiding runs the reverse. For
                    // example, at fraction 0.25 with height 400, show gives alpha 0.25 and
                    // translationY 300, while hide gives alpha 0.75 and translationY 100.
                    animateValue = 1 - animateValue;
                }
                mAlpha = 1 - animateValue;
                LogUtil.debugFormat("DemandDefinitionView", "Current animateValue:%s", animateValue);
                if (definitionContainer != null) {
                    // The whole view fades together with the panel.
                    DemandDefinitionView.this.setAlpha(mAlpha);
                    definitionContainer.setAlpha(mAlpha);
                    definitionContainer.setTranslationY(animateValue * definitionContainer.getHeight());
                }
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                LogUtil.debug("DemandDefinitionView", "onAnimationEnd");
                // Hiding ends with both views GONE, which takes them out of layout. Showing sets
                // them VISIBLE in onAnimationStart so the fade-in is seen from its first frame.
                if (!show) {
                    setVisibility(GONE);
                    if (definitionContainer != null) {
                        definitionContainer.setVisibility(GONE);
                    }
                }
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                LogUtil.debug("DemandDefinitionView", "onAnimationStart");
                if (show) {
                    setVisibility(VISIBLE);
                    if (definitionContainer != null) {
                        definitionContainer.setVisibility(VISIBLE);
                    }
                }
            }
        });
        animator.start();
    }

    /**
     * 设置条目点击监听
     */
    public void setDemandDefinitionOnItemClickListener(DemandDefinitionOnItemClickListener listener) {
        this.itemClickListener = listener;
    }


    /**
     * 刷新Adapter
     */
    public void refreshAdapter(){
        if(recyclerView != null) {
            adapter.notifyDataSetChanged();
        }
    }


    public  interface DemandDefinitionOnItemClickListener{

       void onDemandDefinitionItemClick(View view);
    }

    public void setDataList(List<VideoItemView> items){
        // Null or empty lists are ignored; any other list goes to adapter.appendData.
        if(items !=null&&items.size()>0){
            if(adapter !=null){
                adapter.appendData(items);
            }
        }
    }

}
