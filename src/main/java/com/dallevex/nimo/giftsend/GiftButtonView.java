/*
 * A clickable layout showing a gift icon and label, which shrinks while pressed and switches
 * between two size levels. The icon and label are found when inflation finishes; until then bind
 * skips the size change and icon load. setActionListener routes click, long-click and press events
 * to one listener. bind loads the icon of the currently selected gift only when the prop id
 * changes and applies the size level on every call; reset forgets the last id so the next bind
 * reloads the icon.
 */
package com.dallevex.nimo.giftsend;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dallevex.nimo.gift.R;
import com.dallevex.nimo.gift.manager.GiftSelected;
import com.dallevex.nimo.giftsend.listener.IGiftButtonActionListener;
import com.dallevex.nimo.utils.ResourceUtils;
import com.calnorel.wup.nimobase.GiftItem;

import huya.com.image.manager.ImageLoadManager;

public class GiftButtonView extends LinearLayout {
    private ImageView iconView;
    private TextView labelView;
    /**
     * Pixel sizes read once in the constructor: the level1 resources serve level 0, the level2
     * resources serve every other level.
     */
    private int largeSize;
    private int normalSize;
    private float largeTextSize;
    private float normalTextSize;
    /**
     * Id from the last accepted bind, Integer.MIN_VALUE after reset, and 0 before any reset, so a
     * first bind with id 0 loads no icon unless reset ran.
     */
    private int lastPropId;

    public GiftButtonView(Context context) {
        this(context, null);
    }

    public GiftButtonView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GiftButtonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readSizes(context);
    }

    private void readSizes(Context context) {
        normalSize = context.getResources().getDimensionPixelSize(R.dimen.gift_prop_size_level1);
        largeSize = context.getResources().getDimensionPixelSize(R.dimen.gift_prop_size_level2);
        // getDimension keeps the fractional pixel value, which setPropSize applies in pixel units.
        normalTextSize = context.getResources().getDimension(R.dimen.gift_text_size_level1);
        largeTextSize = context.getResources().getDimension(R.dimen.gift_text_size_level2);
    }

    private void setScale(float scale) {
        setScaleX(scale);
        setScaleY(scale);
    }

    private void setPropSize(int level) {

        int size;
        float textSize;
        int textColor;
        int  color = R.color.color_a6602d;
        ResourceUtils.getColor2(color);
        // Any non-zero level, including a negative one, picks the large size with color_ffffff;
        // level 0 uses the normal size with color_a6602d.
        if (level == 0) {
            size = normalSize;
            textSize = normalTextSize;
            textColor = ResourceUtils.getColor2( R.color.color_a6602d);
        } else {
            size = largeSize;
            textSize = largeTextSize;
            textColor = ResourceUtils.getColor2( R.color.color_ffffff);
        }

        // Skipped when the icon already has the target width; before the first layout getWidth
        // returns 0, so the update runs. Text size and color change only together with the icon
        // size.
        if (iconView != null && labelView != null && iconView.getWidth() != size) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) iconView.getLayoutParams();
            params.width = size;
            params.height = size;
            iconView.setLayoutParams(params);

            labelView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            labelView.setTextColor(textColor);
        }
    }

    public void setActionListener(final IGiftButtonActionListener listener) {
        setClickable(true);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick();
            }
        });
        setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning true consumes the long press, so no click follows it.
                listener.onLongClick();
                return true;
            }
        });
        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Scales to 80% on press and back to full size on release or cancel; moves in
                // between leave the scale unchanged.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    applyScale(GiftButtonView.this, 0.8f);
                    listener.onPressStateChanged(true);
                } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    listener.onPressStateChanged(false);
                    applyScale(GiftButtonView.this, 1);
                }
                // Returns false so the touch is not consumed and the view's own click and
                // long-click handling still runs.
                return false;
            }
        });


    }

    public void reset() {
        // Integer.MIN_VALUE is the id bind refuses, so it never equals an accepted id and the next
        // bind reloads the icon.
        this.lastPropId = Integer.MIN_VALUE;

        setPropSize(0);
    }

    public void bind(int propLevel, int propId) {

        // The refused id leaves both the icon and the size unchanged.
        if(propId==Integer.MIN_VALUE)
            return;
        if (lastPropId != propId) {


            lastPropId = propId;
            // The icon comes from the selected gift's resource, not from propId, which only
            // decides whether to reload; lastPropId is updated even when the load is skipped for a
            // null link or a missing icon view.
            if (GiftSelected.getInstance().getSelectedProperty() != null && GiftSelected.getInstance().getSelectedProperty().getPropertiesValue() != null && ((GiftItem) GiftSelected.getInstance().getSelectedProperty().getPropertiesValue()).getTGiftResource() != null&&iconView!=null) {
                ImageLoadManager.getInstance().with(getContext()).url(((GiftItem) GiftSelected.getInstance().getSelectedProperty().getPropertiesValue()).getTGiftResource().sIcon)
                        .placeHolder(R.drawable.ic_gift_message)
                        .into(iconView);
            }

        }
        // Size is reapplied on every accepted bind, even when the id is unchanged.
        setPropSize(propLevel);
    }
    public void setIconUrl(String url){
        // A null or empty url is ignored and the current image stays.
        if(!TextUtils.isEmpty(url))
        ImageLoadManager.getInstance().with(getContext()).url(url).placeHolder(R.drawable.ic_gift_message).into(iconView);
    }



    /**
     * Static so the touch listener can call it with the outer view; it only forwards to setScale.
     */
    static void applyScale(GiftButtonView view, float state) {

        view.setScale(state);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Child ids expected in the inflated layout; the casts expect an ImageView and a TextView.
        iconView = (ImageView) findViewById(R.id.view_gift_iv_prop);
        labelView = (TextView) findViewById(R.id.view_gift_tv_prop);
    }

}
