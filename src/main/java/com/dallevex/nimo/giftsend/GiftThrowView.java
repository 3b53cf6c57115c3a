/*
 * Throws the selected gift's icon plus up to four decoration images from a start point, using
 * pooled groups of views so several throws can overlap. throwGift lazily sets up the pool and
 * screen metrics, takes a free slot, loads images and hands the views to GiftThrowViewHelper to
 * animate, and its animation listener hides the views and frees the slot at the end. startPoint
 * comes from the view_throw_position placeholder and is recomputed by changeThrowPosition.
 * displayMetrics, swapped to landscape shape when needed, is passed with the views to the helper's
 * animation calls.
 */
package com.dallevex.nimo.giftsend;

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

import com.dallevex.nimo.BaseAppManager;
import com.dallevex.nimo.gift.R;
import com.dallevex.nimo.gift.manager.GiftSelected;
import com.dallevex.nimo.livingroom.widget.giftsend.listener.IGiftAnimationListener;
import com.dallevex.nimo.giftsend.module.GiftThrowViewHelper;
import com.dallevex.nimo.utils.LogUtil;
import com.calnorel.wup.nimobase.GiftItem;

import huya.com.image.manager.ImageLoadManager;

/**
 * 礼物抛出动画
 */
public class GiftThrowView extends FrameLayout {

    /**
     * Decoration images; views 1 to 4 of a throw each get one picked at random.
     */
    private static final int[] DRAWABLE_IDS = new int[] {
            R.drawable.ic_gift_send_hy,
            R.drawable.ic_gift_send_love,
            R.drawable.ic_gift_send_666
    };

    /**
     * Where thrown views start and return to, read from throwPosition's coordinates.
     */
    private PointF startPoint;

    private DisplayMetrics displayMetrics;

    private boolean landscape;

    private Space throwPosition;

    /**
     * Per-slot busy flags, parallel to the rows of viewPool.
     */
    private boolean[] inUse;

    private boolean inMultiWindow = false;

    /**
     * One row per slot, each with room for five views: the gift view at index 0 and decorations
     * after it.
     */
    private View[][] viewPool;

    private boolean endTag = false;

    public GiftThrowView(Context context) {
        this(context, null);
    }

    public GiftThrowView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GiftThrowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        throwPosition = (Space) findViewById(R.id.view_throw_position);
    }

    private View[] acquireViews() {
        int slot = 0;
        // The first free slot wins. If every slot is busy the loop never breaks, slot stays 0, and
        // slot 0's views are reused for the new throw.
        for (int i = 0; i < GiftThrowViewHelper.getThrowDuration(); i++) {
            boolean used = ArrayEx.getBoolean(inUse, i, false);
            if (!used) {
                slot = i;
                break;
            }
        }
        View[] views = ArrayEx.getViewRow(viewPool, slot, null);
        // Views are created the first time a slot is used and then kept in the pool.
        if (views == null || ArrayEx.getView(views, 0, null) == null) {
            views = GiftThrowViewHelper.createThrowViews(getContext(), this);
            ArrayEx.setObject(viewPool, slot, views);
        }
        for (View v : views) {
            // Each view carries its slot number so the end callback and resetViews can release the
            // slot.
            v.setTag(slot);
        }
        ArrayEx.setBoolean(inUse, slot, true);
        return views;
    }

    private void updateMultiWindowMetrics() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Activity activity = BaseAppManager.getInstance().getResumedActivity();
            if (activity != null) {
                // In multi-window mode the activity's display metrics replace the full-screen
                // resource metrics, because the window can be smaller than the screen.
                inMultiWindow = activity.isInMultiWindowMode();
                if (inMultiWindow) {
                    activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                }
            }
        }
    }

    private void initPool() {
        if (viewPool == null) {
            // The pool has GiftThrowViewHelper.getThrowDuration() slots.
            viewPool = new View[GiftThrowViewHelper.getThrowDuration()][5];
            inUse = new boolean[GiftThrowViewHelper.getThrowDuration()];
            displayMetrics = new DisplayMetrics();
            // Copies the resource metrics so later swaps change this copy and not the shared
            // resource object.
            displayMetrics.setTo(getResources().getDisplayMetrics());
            updateMultiWindowMetrics();
        }
        // A zero coordinate means the placeholder was read before layout, so the start point is
        // read again on the next throw.
        if (startPoint == null || startPoint.x == 0 || startPoint.y == 0) {
            startPoint = new PointF(throwPosition.getX(), throwPosition.getY());
        }
    }

    private void loadGiftIcon(View imageView, int type) {
        // Loads the selected gift's icon into a plain ImageView or into the inner image of a
        // GiftThrowPropView; with no selected gift or resource nothing is loaded and the old image
        // stays.
        if (imageView instanceof ImageView) {
            if (GiftSelected.getInstance().getSelectedProperty() != null
                    && GiftSelected.getInstance().getSelectedProperty().getPropertiesValue() != null
                    && ((GiftItem) GiftSelected.getInstance().getSelectedProperty().getPropertiesValue()).getTGiftResource() != null) {
                ImageLoadManager.getInstance().with(getContext())
                        .url(((GiftItem) GiftSelected.getInstance().getSelectedProperty().getPropertiesValue()).getTGiftResource().sIcon)
                        .placeHolder(R.drawable.ic_gift_message)
                        .into(imageView);
            }
        } else if (imageView instanceof GiftThrowPropView) {
            if (GiftSelected.getInstance().getSelectedProperty() != null
                    && GiftSelected.getInstance().getSelectedProperty().getPropertiesValue() != null
                    && ((GiftItem) GiftSelected.getInstance().getSelectedProperty().getPropertiesValue()).getTGiftResource() != null) {
                if (((GiftThrowPropView)imageView).getImageView() != null && ((GiftThrowPropView)imageView).getImageView() instanceof ImageView) {
                    ImageView propView = (ImageView) ((GiftThrowPropView) imageView).getImageView();
                    if (propView != null) {
                        ImageLoadManager.getInstance().with(getContext())
                                .url(((GiftItem) GiftSelected.getInstance().getSelectedProperty().getPropertiesValue()).getTGiftResource().sIcon)
                                .placeHolder(R.drawable.ic_gift_message)
                                .into(propView);
                    }
                }
            }
        }
    }

    public void changeThrowPosition(final boolean landscape) {
        this.landscape = landscape;
        displayMetrics = new DisplayMetrics();
        displayMetrics.setTo(getResources().getDisplayMetrics());
        // inMultiWindow is set only through initPool, so before the first throw this always uses
        // the resource metrics.
        if (inMultiWindow) {
            Activity activity = BaseAppManager.getInstance().getResumedActivity();
            if (activity != null) {
                activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            }
            LogUtil.infoFormat("GiftThrowView", "==changeThrowPosition:%d===%d=======", displayMetrics.widthPixels, displayMetrics.heightPixels);
        }
        // The 50 ms delay lets the placeholder settle at its new position before its coordinates
        // are read.
        throwPosition.postDelayed(new Runnable() {
            @Override
            public void run() {
                float x = throwPosition.getX();
                float y = throwPosition.getY();
                if (landscape) {
                    // Landscape puts the larger coordinate on x, so a reading of x 300, y 900
                    // becomes (900, 300). Portrait puts the larger one on y, so the same reading
                    // stays (300, 900).
                    startPoint = new PointF(x > y ? x : y, x > y ? y : x);
                } else {
                    startPoint = new PointF(y > x ? x : y, y > x ? y : x);
                }
            }
        }, 50);
    }

    public void resetViews() {
        if (viewPool != null) {
            for (View[] vs : viewPool) {
                if (vs != null) {
                    View view = ArrayEx.getView(vs, 0, null);
                    if (view != null) {
                        if (view.getTag() instanceof Integer) {
                            // Frees the slot using the first view's tag, then sends every view
                            // back to the start point, hidden, with its image cleared.
                            ArrayEx.setBoolean(inUse, (Integer) view.getTag(), false);
                        }
                    }
                    for (View v : vs) {
                        if (v != null) {
                            v.clearAnimation();
                            v.setX(startPoint.x);
                            v.setY(startPoint.y);
                            v.setVisibility(View.GONE);
                            v.setVisibility(View.GONE);
                        }
                        if (v instanceof ImageView) {
                            ((ImageView)v).setImageBitmap(null);
                        } else if (v instanceof GiftThrowPropView) {
                            ((GiftThrowPropView)v).setImageBitmap(null);
                        }
                    }
                }
            }
        }
    }

    public void swapScreenDimensionsIfLandscape() {
        // Swaps only when height exceeds width, so repeated calls keep a landscape shape: 1080 ×
        // 1920 becomes 1920 × 1080 once and then stays that way.
        if (displayMetrics != null && landscape && (displayMetrics.heightPixels > displayMetrics.widthPixels)) {
            int h = displayMetrics.heightPixels;
            displayMetrics.heightPixels = displayMetrics.widthPixels;
            displayMetrics.widthPixels = h;
        }
    }

    public void throwGift(int type, final int number) {
        initPool();
        final View[] views = acquireViews();
        View firstView = ArrayEx.getView(views, 0, null);
        loadGiftIcon(firstView, type);
        // Views 1 to 4 must be ImageViews for this cast to hold.
        for (int i = 1; i <= 4; i++) {
            View v = ArrayEx.getView(views, i, null);
            if (v != null) {
                int index = GiftThrowViewHelper.randomInt(0, 2);
                int resId = DRAWABLE_IDS[index];
                ((ImageView)v).setImageResource(resId);
            }
        }
        swapScreenDimensionsIfLandscape();
        GiftThrowViewHelper.throwAll(views, startPoint, displayMetrics);
        // endTag is passed to the helper unchanged on every throw.
        GiftThrowViewHelper.startPropAnimation(firstView, startPoint, displayMetrics,endTag, new IGiftAnimationListener() {
            @Override
            public void onViewAnimation(View v) {
                if (v instanceof GiftThrowPropView) {
                    ((GiftThrowPropView)v).updateNumber(number);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                for (View v : views) {
                    v.setX(startPoint.x);
                    v.setY(startPoint.y);
                    v.setVisibility(View.GONE);
                }
                View v = ArrayEx.getView(views, 0, null);
                if (v != null) {
                    ArrayEx.setBoolean(inUse, (Integer) v.getTag(), false);
                }
            }

            @Override
            public void onAnimationStart(Animator animation) {
                // Views are shown only when the animation starts, and onAnimationEnd hides them
                // again.
                super.onAnimationStart(animation);
                for (View v : views) {
                    v.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Read by the next throwGift; throws already running keep the value they were given.
     */
    public void setEndTag(boolean endTag) {
        this.endTag = endTag;
    }
}
