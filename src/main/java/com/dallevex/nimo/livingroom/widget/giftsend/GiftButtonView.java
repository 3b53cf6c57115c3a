/*
 * A pressable gift button, made of an icon and a label found as child views after inflation, that
 * shrinks while held and switches between a normal and a large look. Dimensions are read once at
 * construction. setActionListener wires click, long-press and press-state callbacks. updateGift
 * reloads the icon of the currently selected gift when the level changes, then sizes the icon and
 * label for the mode. reset stores a sentinel level so that the next accepted updateGift always
 * reloads the icon.
 */
package com.dallevex.nimo.livingroom.widget.giftsend;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dallevex.nimo.R;
import com.dallevex.nimo.livingroom.manager.gift.GiftSelected;
import com.dallevex.nimo.livingroom.widget.giftsend.listener.IGiftButtonActionListener;

import huya.com.image.manager.ImageLoadManager;
import com.calnorel.wup.nimobase.GiftItem;
import huya.com.libcommon.utils.ResourceUtils;

public class GiftButtonView extends LinearLayout {
    private static final float NORMAL_SCALE = 1.0f;
    private static final float PRESSED_SCALE = 0.8f;
    /**
     * Icon pixel sizes for mode 0 and for any other mode; the text sizes below pair with them the
     * same way.
     */
    private int normalPropSize;
    private int largePropSize;
    private float normalTextSize;
    private float largeTextSize;
    private ImageView propImage;
    private TextView propText;

    /**
     * Last level whose icon was requested; Integer.MIN_VALUE marks that none is, and updateGift
     * never accepts that value as a level.
     */
    private int propLevel;

    public GiftButtonView(Context context) {
        this(context, null);
    }

    public GiftButtonView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GiftButtonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadDimens(context);
    }

    private void loadDimens(Context context) {
        normalPropSize = context.getResources().getDimensionPixelSize(R.dimen.gift_prop_size_level1);
        largePropSize = context.getResources().getDimensionPixelSize(R.dimen.gift_prop_size_level2);
        normalTextSize = context.getResources().getDimension(R.dimen.gift_text_size_level1);
        largeTextSize = context.getResources().getDimension(R.dimen.gift_text_size_level2);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Both children come from the inflated layout, so they stay null if this view is built in
        // code; setPropSize and updateGift check for that.
        propImage = (ImageView) findViewById(R.id.view_gift_iv_prop);
        propText = (TextView) findViewById(R.id.view_gift_tv_prop);
    }

    /**
     * 设置按钮事件监听
     */
    public void setActionListener(@NonNull final IGiftButtonActionListener listener) {
        setClickable(true);

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onGiftClick();
            }
        });

        setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                listener.onGiftLongPress();
                return true;
            }
        });

        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only these exact action codes change the scale; other actions, such as moves,
                // leave it as it is.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // 按下时缩小按钮
                    setPressScale(GiftButtonView.PRESSED_SCALE);
                    listener.onGiftPressChanged(true);
                } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    listener.onGiftPressChanged(false);
                    // 恢复按钮大小
                    setPressScale(GiftButtonView.NORMAL_SCALE);
                }

                // Returning false leaves the event to the view's own touch handling, which is what
                // still fires the click and long-click listeners set above.
                return false;
            }
        });
    }

    private void setPressScale(float scale) {
        setScaleX(scale);
        setScaleY(scale);
    }

    /**
     * 重置礼物图片状态
     */
    public void reset() {
        // Any level passed to a later updateGift now differs from this sentinel, which forces the
        // icon to reload.
        propLevel = Integer.MIN_VALUE;
        // Mode 0 selects the normal, smaller look.
        setPropSize(0);
    }

    /**
     * 更新礼物图片状态
     */
    public void updateGift(int mode, int level) {
        // A level equal to the sentinel is dropped entirely, without even a resize.
        if (level == Integer.MIN_VALUE) {
            return;
        }

        if (propLevel != level) {
            propLevel = level;
            // The icon URL comes from the shared GiftSelected selection, not from the arguments.
            // If any link in that chain is null, the new level is still recorded but no image is
            // requested.
            if (GiftSelected.getInstance().getSelectedItem() != null && GiftSelected.getInstance().getSelectedItem().getPropertiesValue() != null
                    && ((GiftItem) GiftSelected.getInstance().getSelectedItem().getPropertiesValue()).getTGiftResource() != null
                    && propImage != null) {
                ImageLoadManager.getInstance().with(getContext()).url(((GiftItem) GiftSelected.getInstance().getSelectedItem().getPropertiesValue()).getTGiftResource().sIcon).placeHolder(R.drawable.ic_gift_message).into(propImage);
            }
        }
        // The resize runs on every accepted call, even when the level is unchanged.
        setPropSize(mode);
    }

    /**
     * Mode 0 picks the normal icon size, the normal text size and color_a6602d text; any other
     * value picks the large sizes and white text.
     */
    private void setPropSize(int mode) {
        int size;
        float size2;
        int iColor;
        ResourceUtils.getColor(R.color.color_a6602d);
        if (mode == 0) {
            size = normalPropSize;
            size2 = normalTextSize;
            iColor = ResourceUtils.getColor(R.color.color_a6602d);
        } else {
            size = largePropSize;
            size2 = largeTextSize;
            iColor = ResourceUtils.getColor(R.color.color_ffffff);
        }
        // The icon's current laid-out width is compared with the target, so when it already
        // matches, the text size and color are left untouched as well. Before the first layout the
        // width is 0, so the update goes through.
        if (propImage == null || propText == null || propImage.getWidth() == size) {
            return;
        }

        // The cast requires the icon's parent to be a LinearLayout, because the params must be
        // LinearLayout.LayoutParams.
        LayoutParams params = (LayoutParams) propImage.getLayoutParams();
        params.width = size;
        params.height = size;
        propImage.setLayoutParams(params);
        // COMPLEX_UNIT_PX is required because the sizes were read with getDimension, which already
        // returns pixels.
        propText.setTextSize(TypedValue.COMPLEX_UNIT_PX, size2);
        propText.setTextColor(iColor);
    }
}
