/*
 * Throws a gift from the position of a Space in the layout: each throw takes a row of views from a
 * pool, the first carrying the selected gift's icon and the next four random stock icons. A helper
 * starts a flight animation for the row and a prop animation for the first view, both measured
 * against displayMetrics and throwPoint. The listener reveals the row when the prop animation
 * starts, writes the send count into the prop, and at the end hides the row at the throw point and
 * frees its slot. inUse marks busy rows by index, and each view in a row carries that index as its
 * tag.
 */
package com.dallevex.nimo.livingroom.widget.giftsend;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.graphics.PointF;
import android.os.Build;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;

import com.duowan.ark.util.KLog;
import com.dallevex.nimo.R;
import com.dallevex.nimo.livingroom.manager.gift.GiftSelected;
import com.dallevex.nimo.livingroom.widget.giftsend.listener.IGiftAnimationListener;
import com.dallevex.nimo.livingroom.widget.giftsend.module.GiftThrowViewHelper;

import huya.com.image.manager.ImageLoadManager;
import com.calnorel.wup.nimobase.GiftItem;
import com.dallevex.nimo.BaseAppManager;

/**
 * 礼物抛出
 */

public class GiftThrowView extends FrameLayout {
    private static final String TAG = "GiftThrowView";
    /**
     * Stock icons for the secondary views, picked by GiftThrowViewHelper.randomInRange(0,2).
     */
    private static final int[] throwIconIds = new int[]{
      R.drawable.ic_gift_send_hy,
      R.drawable.ic_gift_send_love,
      R.drawable.ic_gift_send_666
    };
    private Space positionSpace;

    /**
     * Start position of every throw, taken from positionSpace; null until changeThrowPosition's
     * delayed task or initViewPool fills it.
     */
    private PointF throwPoint;
    /**
     * Rows of views indexed like inUse; acquireViews builds a row lazily the first time its slot
     * is taken.
     */
    private View[][] viewPool;
    private boolean multiWindow = false;
    private boolean[] inUse;
    private DisplayMetrics displayMetrics;
    private boolean endTag = false;
    private boolean allowRotation;

    public GiftThrowView(Context context,AttributeSet attrs,int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public GiftThrowView(Context context) {
        this(context,null);
    }

    public GiftThrowView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        positionSpace = (Space) findViewById(R.id.view_throw_position);
    }

    /**
     * 是否为 多窗
     * @param multiWindow
     */
    public void setMultiWindow(boolean multiWindow) {
        this.multiWindow = multiWindow;
    }

    /**
     * Records whether rotation is allowed, refreshes displayMetrics (from the top activity's
     * window in multi-window mode) and reads the Space's position 50 ms later. The coordinates are
     * swapped unless they already fit the flag: true keeps x greater than y, false keeps y greater
     * than x, e.g. (300, 800) with true becomes (800, 300).
     */
    public void changeThrowPosition(final boolean orientation) {
        this.allowRotation = orientation;
        displayMetrics = new DisplayMetrics();
        displayMetrics.setTo(this.getResources().getDisplayMetrics());

        if (multiWindow){
            Activity activity = BaseAppManager.getInstance().topActivity();
            if (activity != null){
                activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            }
            KLog.info(TAG,"==changeThrowPosition:%d===%d=======",displayMetrics.widthPixels,displayMetrics.heightPixels);
        }

        // 作延迟处理
        positionSpace.postDelayed(new Runnable() {
            @Override
            public void run() {
                float throwPointX = positionSpace.getX();
                float throwPointY = positionSpace.getY();

                if (orientation ? throwPointX > throwPointY : throwPointY > throwPointX){
                    // 坐标已符合当前方向，无需交换
                }else {
                    float temp;
                    temp = throwPointY;
                    throwPointY = throwPointX;
                    throwPointX = temp;
                }

                throwPoint = new PointF(throwPointX, throwPointY);
            }
        }, 50);
    }

    /**
     * Turns the stored metrics to landscape when rotation is allowed and height exceeds width,
     * e.g. width 1080 and height 1920 become 1920 and 1080; metrics already wider than tall are
     * left alone.
     */
    public void swapDisplayOrientation() {
        if( displayMetrics != null && allowRotation
                && displayMetrics.heightPixels > displayMetrics.widthPixels){
            int temp = displayMetrics.heightPixels;
            displayMetrics.heightPixels = displayMetrics.widthPixels;
            displayMetrics.widthPixels = temp;
        }
    }

    public void setEndTag(boolean tag){
        endTag = tag;
    }

    /**
     * The icon comes from the currently selected gift inside loadGiftIcon; val becomes the number
     * shown on the prop when the helper reports its view.
     */
    public void playThrowAnimation(final int junHao,final int val) {
        // Must run first: it creates the pool and inUse that acquireViews reads and makes sure
        // throwPoint is set.
        initViewPool();

        final View[] rains = acquireViews();

        View propView = ArrayEx.getView(rains,0, null);
        loadGiftIcon(propView, junHao);
        for (int i = 1; i <= 4; i++) {
            View view = ArrayEx.getView(rains, i,null);
            if(view != null){
                int iconRes = throwIconIds[GiftThrowViewHelper.randomInRange(0,2)];
                ((ImageView)view).setImageResource(iconRes);
            }
        }

        // Runs on every throw, so the metrics are landscape-adjusted before both animations
        // measure against them.
        swapDisplayOrientation();
        GiftThrowViewHelper.startFlyAnimations(rains,throwPoint,displayMetrics);
        GiftThrowViewHelper.startPropAnimationWithPosition(propView,throwPoint,displayMetrics,endTag, new IGiftAnimationListener() {
            @Override
            public void onViewAnimation(View animView) {
                if(animView instanceof GiftThrowPropView){
                    GiftThrowPropView propView = (GiftThrowPropView) animView;
                    propView.updateNumber(val);
                }
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);

                // The whole row stays hidden until the prop animation starts, then all its views
                // appear together.
                for (View view : rains){
                    view.setVisibility(VISIBLE);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Each view returns to the throw point and is hidden so the row can be reused by a
                // later throw.
                for (View view : rains){
                    // reset position
                    view.setX(throwPoint.x);
                    view.setY(throwPoint.y);
                    view.setVisibility(GONE);
                }

                View propView = ArrayEx.getView(rains,0,null);
                if(propView != null){
                    // The tag set in acquireViews names this row's slot, so clearing it lets
                    // acquireViews hand the row out again.
                    ArrayEx.setBoolean(inUse,((Integer)propView.getTag()), false);
                }
            }
        });
    }

    /**
     * Loads the selected gift's icon URL into a plain ImageView, or into the icon inside a
     * GiftThrowPropView, with ic_gift_message as placeholder; nothing loads when no gift,
     * properties or resource is selected.
     */
    private void loadGiftIcon(View senderPropView, int junHao) {
        // 加载 icon || 刷新礼物 icon
        if(senderPropView instanceof ImageView){
            if( GiftSelected.getInstance().getSelectedGift() != null && GiftSelected.getInstance().getSelectedGift().getPropertiesValue() != null
                    && ((GiftItem)GiftSelected.getInstance().getSelectedGift().getPropertiesValue()).getTGiftResource() != null
                    &&  senderPropView != null){
                ImageLoadManager.getInstance().with(getContext()).url(((GiftItem)GiftSelected.getInstance().getSelectedGift().getPropertiesValue()).getTGiftResource().sIcon)
                        .placeHolder(R.drawable.ic_gift_message)
                        .into(senderPropView);
            }
        }else if(senderPropView instanceof GiftThrowPropView){
            if( GiftSelected.getInstance().getSelectedGift() != null && GiftSelected.getInstance().getSelectedGift().getPropertiesValue() != null
                    && ((GiftItem)GiftSelected.getInstance().getSelectedGift().getPropertiesValue()).getTGiftResource() != null ){
                GiftThrowPropView propView = ((GiftThrowPropView)senderPropView);
                if(propView.getImageView() == null || !(propView.getImageView() instanceof ImageView)){
                    return;
                }

                ImageView innerIconView = (ImageView) propView.getImageView();
                if(innerIconView != null){
                    ImageLoadManager.getInstance().with(getContext()).url(((GiftItem)GiftSelected.getInstance().getSelectedGift().getPropertiesValue()).getTGiftResource().sIcon)
                            .placeHolder(R.drawable.ic_gift_message)
                            .into(innerIconView);
                }
            }
        }
    }

    /**
     * On the first call creates the pool and inUse with getFrameDelay() slots and copies the
     * display metrics, replaced by the top window's in multi-window mode. On later calls it only
     * rereads the Space's position when throwPoint is missing or has a zero coordinate.
     */
    private void initViewPool(){
        if(viewPool == null){
            viewPool = new View[GiftThrowViewHelper.getFrameDelay()][5];
            inUse = new boolean[GiftThrowViewHelper.getFrameDelay()];

            // init
            displayMetrics = new DisplayMetrics();
            displayMetrics.setTo(getResources().getDisplayMetrics());
            checkMultiWindow();
        }

        if(throwPoint == null || throwPoint.x == 0 || throwPoint.y == 0){
            float throwPointX = positionSpace.getX();
            float throwPointY = positionSpace.getY();
            throwPoint = new PointF(throwPointX, throwPointY);
        }
    }

    private void checkMultiWindow(){
        // isInMultiWindowMode exists only from API 24 (N), so older devices keep whatever
        // setMultiWindow set.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            Activity activity = BaseAppManager.getInstance().topActivity();
            if(activity != null){
                this.multiWindow = activity.isInMultiWindowMode();
                if (this.multiWindow){
                    activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                }
            }
        }
    }

    /**
     * Takes the first free slot; when every slot is busy, index stays 0 and slot 0 is handed out
     * again.
     */
    private View[] acquireViews(){
        int index = 0;
        for (int i = 0; i < GiftThrowViewHelper.getFrameDelay(); i ++){
            if(!ArrayEx.getBoolean(inUse,i,false) ){
                index = i;
                break;
            }
        }

        View[] views = ArrayEx.getViewRow(viewPool,index,null);
        // A missing row, or one without a first view, is built by the helper with this view passed
        // in and stored back into the pool.
        if(views == null || ArrayEx.getView(views,0,null) == null){
            views = GiftThrowViewHelper.createViews(getContext(), this);
            ArrayEx.setElement(viewPool, index , views);
        }

        int len = views.length;
        for (int i = 0; i < len; i++) {
            // The tags let the animation end and resetViews find the slot to free from any view in
            // the row.
            views[i].setTag(index);
        }

        ArrayEx.setBoolean(inUse, index, true);

        return views;
    }

    /**
     * Frees every slot and moves each pooled view back to throwPoint, hidden, with view animations
     * cleared and plain ImageViews emptied; throwPoint must be set whenever the pool holds views.
     */
    public void resetViews(){
        if(viewPool != null){
            for (View[] views:viewPool) {
                if(views == null){
                    continue;
                }

                View mainView = ArrayEx.getView(views,0,null);
                if(mainView != null && mainView.getTag() instanceof Integer){
                    ArrayEx.setBoolean(inUse,(Integer) mainView.getTag(),false);
                }

                for (View view : views) {
                    if(view == null){
                        continue;
                    }
                    view.clearAnimation();
                    view.setX(throwPoint.x);
                    view.setY(throwPoint.y);
                    view.setVisibility(GONE);
                    view.setVisibility(GONE);

                    if(view instanceof ImageView){
                        ((ImageView) view).setImageBitmap(null);
                    }else if(view instanceof GiftThrowPropView){
                        ((GiftThrowPropView) view).setImageBitmap(null);
                    }
                }
            }
        }
    }

    public void onDispose() {
    }
}
