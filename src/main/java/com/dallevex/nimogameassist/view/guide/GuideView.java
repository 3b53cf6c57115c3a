/*
 * The guide's outer shell. It has a header (a static image or an animation view), two description
 * texts, Skip and Begin buttons, and a FrameLayout into which the host places pages through
 * getParentView. Begin reports a statistics event and then runs onNext, which hides Begin and
 * tells the listener with index -1. Skip calls onSkip(true). Views added to or removed from the
 * frame use the slide layout transition from AnimatorUtils. showAnimation and showHeadImage switch
 * which header view is visible, each posted to that view's message queue.
 */
package com.dallevex.nimogameassist.view.guide;

import android.animation.LayoutTransition;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.base.BaseAppCompatActivity;
import com.dallevex.nimogameassist.core.rx.RxJavaUtil;
import com.dallevex.nimogameassist.core.util.RxClickUtils;
import com.dallevex.nimogameassist.core.util.statistics.StatisticsEvent;
import com.dallevex.nimogameassist.udb.udbsystem.UserMgr;
import com.dallevex.nimogameassist.utils.AnimatorUtils;
import com.dallevex.nimogameassist.view.nimoRecyclerView.NiMoAnimationView;

import io.reactivex.functions.Consumer;

public class GuideView extends RelativeLayout implements IOnGuidePageListener{

    /**
     * Kept only as the non-null check in showAnimation and showHeadImage.
     */
    private BaseAppCompatActivity activity;
    private RelativeLayout rootView;
    private ImageView headImage;
    private TextView jumpText;
    private TextView desText;
    private TextView des2Text;
    private TextView beginText;
    private FrameLayout parentView;
    private int pageIndex;
    private IOnGuideListener guideListener;
    private NiMoAnimationView headAnimation;

    public GuideView(BaseAppCompatActivity activity) {
        super(activity);
        initView(activity);
    }

    public GuideView(BaseAppCompatActivity context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public GuideView(BaseAppCompatActivity context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(BaseAppCompatActivity context){
        activity = context;
        View.inflate(context, R.layout.br_guide_view, this);
        // Returning true consumes every touch, so views beneath the guide don't react.
        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //do nothing
                return true;
            }
        });
        rootView = (RelativeLayout) findViewById(R.id.guide_root_view);
        headImage = (ImageView) findViewById(R.id.head_img);
        jumpText = (TextView) findViewById(R.id.jump_text);
        desText = (TextView) findViewById(R.id.des_text);
        des2Text = (TextView) findViewById(R.id.des_text2);
        beginText = (TextView) findViewById(R.id.guide_begin_text);
        parentView = (FrameLayout) findViewById(R.id.frame_layout);
        headAnimation = (NiMoAnimationView) findViewById(R.id.head_animation);
        // The static header image starts hidden; showHeadImage makes it visible.
        headImage.setVisibility(View.GONE);


        // Both button streams forward clicks to the handlers below. Their error handlers do
        // nothing.
        RxClickUtils.clicks(jumpText).subscribe(new Consumer<View>() {
            @Override
            public void accept(View view) throws Exception {
                handleJumpClick(view);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                handleJumpError(throwable);
            }
        });
        RxClickUtils.clicks(beginText).subscribe(new Consumer<View>() {
            @Override
            public void accept(View view) throws Exception {
                handleBeginClick(view);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                handleBeginError(throwable);
            }
        });

        setupTransition();

    }

    @Override
    public void setGuideListener(IOnGuideListener listener, int pageIndex) {
        guideListener = listener;
    }

    private void handleJumpClick(View view)throws Exception{
        if(guideListener != null){
            guideListener.onSkip(true);
        }
    }

    private void handleJumpError(Throwable throwable) throws Exception{

    }

    private void handleBeginClick(View view)throws Exception{
        StatisticsEvent.reportEvent(UserMgr.getInstance().getUdbUserId(), "guide_start_click", "");
        onNext();
    }

    private void handleBeginError(Throwable throwable) throws Exception{

    }

    @Override
    public void onNext() {
        if(guideListener != null){
            // Hiding Begin goes through RxJavaUtil.runOnMainThread, so the view changes on the
            // main thread whichever thread onNext is called from.
            RxJavaUtil.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    beginText.setVisibility(GONE);
                }
            });
            // The index -1 identifies this shell to the host, rather than a numbered page.
            guideListener.onNext(this, -1);
        }
    }

    @Override
    public void release() {
        headAnimation.destroyDrawingCache();
    }

    /**
     * The frame where the host adds the guide pages. The slide transition is attached to it.
     */
    public FrameLayout getParentView(){
        return parentView;
    }

    public TextView getDesText(){
        return desText;
    }

    public TextView getDes2Text(){
        return des2Text;
    }

    public void showAnimation(){
        // Does nothing if any of the three references is missing.
        if(activity == null || headImage == null || headAnimation == null){
            return;
        }
        // Posting defers the swap to the view's message queue. The animation view is shown and the
        // static image hidden together.
        headAnimation.post(new Runnable() {
            @Override
            public void run() {
                headAnimation.setVisibility(View.VISIBLE);
                headImage.setVisibility(GONE);
            }
        });
    }

    public void showHeadImage(final Drawable drawable){
        if(activity == null || headImage == null || headAnimation == null){
            return;
        }
        headImage.post(new Runnable() {
            @Override
            public void run() {
                headAnimation.setVisibility(GONE);
                headImage.setVisibility(View.VISIBLE);
                // The drawable is set as the background, so it is stretched to the image view's
                // bounds rather than scaled as image content.
                headImage.setBackground(drawable);
            }
        });
    }

    /**
     * 设置动画事件
     */
    private void setupTransition(){
        // When a transition ends, only a log line is written. The start callback is empty.
        AnimatorUtils.setSlideLayoutTransition(getParentView(), new LayoutTransition.TransitionListener() {
            @Override
            public void startTransition(LayoutTransition transition, ViewGroup container, View view, int transitionType) {

            }

            @Override
            public void endTransition(LayoutTransition transition, ViewGroup container, View view, int transitionType) {
                LogUtils.b("huehn guide transition end");
            }
        });
    }

    @Override
    public ViewGroup getContainer() {
        return this;
    }

}
