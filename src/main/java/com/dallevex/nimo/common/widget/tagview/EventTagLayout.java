/*
 * Event label that is configured through chained calls and then shown by apply. A caller typically
 * calls reset, then one of setActivityLabel, setTextWithColorType or setTextWithColor, optionally
 * setCornerRadius, and finally apply. apply installs the shared GradientDrawable as the background
 * and hides the whole view unless a setter recorded a label in hasLabel. A label is drawn either
 * as a remote background image over a transparent fill, or as bold text on a colored fill with an
 * optional remote icon.
 */
package com.dallevex.nimo.common.widget.tagview;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dallevex.nimo.common.config.imageurlreplace.ImageRequestUrlReplaceImpl;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.calnorel.wupbean.nimo_buss.ActivityLabelView;

import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.R;

public class EventTagLayout extends ConstraintLayout {

    private Context context;

    private GradientDrawable backgroundDrawable;
    private float[] cornerRadii;
    /**
     * Set by the setters only when they actually fill in a label; apply reads it to choose VISIBLE
     * or GONE, and reset clears it.
     */
    private boolean hasLabel = false;
    private ImageView backgroundView;
    private TextView titleView;
    private ImageView iconView;

    public EventTagLayout(Context context) {
        this(context, null);
    }

    public EventTagLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EventTagLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        inflate(context, R.layout.event_tag_layout, this);

        titleView = findViewById(R.id.title);
        iconView = findViewById(R.id.prefix_photo);
        backgroundView = findViewById(R.id.background_image);

        backgroundDrawable = new GradientDrawable();
        cornerRadii = new float[8];

        titleView.setTypeface(null, Typeface.BOLD);
    }

    private void setColoredView(String text, String color , String icon) {
        // The color string is parsed by parseColorOrDefault, so a malformed value falls back to
        // that method's default. The icon is only loaded and shown when a URL is given, and
        // nothing here hides it again, which is left to reset.
        backgroundDrawable.setColor(ResourceUtils.parseColorOrDefault(color));
        titleView.setText(text);
        if (!TextUtils.isEmpty(icon)) {
            iconView.setVisibility(View.VISIBLE);
            ImageLoadManager.getInstance()
                    .with(context)
                    .imageRequestUrlReplace(ImageRequestUrlReplaceImpl.getInstance())
                    .url(icon)
                    .into(iconView);
        }
    }

    private void setView(String text) {
        backgroundDrawable.setColor(ResourceUtils.getColor2(R.color.color_ff6e66));
        titleView.setText(text);
    }

    private void setViewImage(String url) {
        // The fill is made transparent so the loaded image in backgroundView is what shows.
        backgroundDrawable.setColor(ResourceUtils.getColor2(R.color.color_transparent));
        backgroundView.setVisibility(View.VISIBLE);
        ImageLoadManager.getInstance()
                .with(context)
                .imageRequestUrlReplace(ImageRequestUrlReplaceImpl.getInstance())
                .url(url)
                .into(backgroundView);
    }

    /**
     * Returns the view to an empty state: no text, no image or icon, the default fill, and a
     * hidden view on the next apply. Call it before rebinding a reused view so that state from the
     * earlier label does not carry over.
     */
    public EventTagLayout reset() {
        titleView.setText("");
        backgroundView.setVisibility(GONE);
        iconView.setVisibility(GONE);
        hasLabel = false;
        backgroundDrawable.setColor(ResourceUtils.getColor2(R.color.color_ff6e66));
        return this;
    }

    public EventTagLayout setActivityLabel(ActivityLabelView view) {
        if (view == null) {
            return this;
        }
        LogUtil.log("Xel.labelView","\n" + view.text + "\n" + view.imageUrl + "\n" + view.backgroundUrl + "\n" + view.type + "\n" + view.icon);
        // An image URL takes priority over text. When both are empty, hasLabel stays as it was and
        // nothing is changed.
        if (view.getImageUrl() != null && !TextUtils.isEmpty(view.getImageUrl())) {
            setViewImage(view.getImageUrl());
            hasLabel = true;
        } else if(!TextUtils.isEmpty(view.getText())){
            // The label's backgroundUrl value is what gets passed as the fill color string.
            setColoredView(view.text,view.backgroundUrl,view.icon);
            hasLabel = true;
        }
        return this;
    }

    public EventTagLayout setCornerRadius(float radius , int positions) {
        if (backgroundDrawable == null || cornerRadii == null)
            return this;
        // All eight radii are cleared first, so each call replaces the earlier rounding instead of
        // adding to it.
        cornerRadii[0] = 0;
        cornerRadii[1] = 0;

        cornerRadii[2] = 0;
        cornerRadii[3] = 0;

        cornerRadii[4] = 0;
        cornerRadii[5] = 0;

        cornerRadii[6] = 0;
        cornerRadii[7] = 0;
        // Each case sets the x and y pair for the named corners. For example, 1006 sets indices 4
        // and 5, which rounds only the bottom-right corner. Any code that is not listed rounds all
        // four corners.
        switch (positions) {
            case 1001: // top
                cornerRadii[0] = radius;
                cornerRadii[1] = radius;
                cornerRadii[2] = radius;
                cornerRadii[3] = radius;
                break;
            case 1002: // bottom
                cornerRadii[4] = radius;
                cornerRadii[5] = radius;
                cornerRadii[6] = radius;
                cornerRadii[7] = radius;
                break;
            case 1005: // left bottom
                cornerRadii[6] = radius;
                cornerRadii[7] = radius;
                break;
            case 1006: // right bottom
                cornerRadii[4] = radius;
                cornerRadii[5] = radius;
                break;
            case 1007: // left
                cornerRadii[0] = radius;
                cornerRadii[1] = radius;
                cornerRadii[6] = radius;
                cornerRadii[7] = radius;
                break;
            case 1008: // right
                cornerRadii[2] = radius;
                cornerRadii[3] = radius;
                cornerRadii[4] = radius;
                cornerRadii[5] = radius;
                break;
            case 1009: // right top
                cornerRadii[2] = radius;
                cornerRadii[3] = radius;
                break;
            case 1010: // left top
                cornerRadii[0] = radius;
                cornerRadii[1] = radius;
                break;
            default:
                cornerRadii[0] = radius;
                cornerRadii[1] = radius;

                cornerRadii[2] = radius;
                cornerRadii[3] = radius;

                cornerRadii[4] = radius;
                cornerRadii[5] = radius;

                cornerRadii[6] = radius;
                cornerRadii[7] = radius;
                break;
        }

        // This only updates the drawable; apply is what installs it as the background.
        backgroundDrawable.setCornerRadii(cornerRadii);
        return this;
    }

    public EventTagLayout setImageScaleType(ImageView.ScaleType scaleType) {
        backgroundView.setScaleType(scaleType);
        return this;
    }

    public EventTagLayout setTextWithColorType(String text, int colorType) {
        if (!TextUtils.isEmpty(text)) {
            // Color type 5 gives the color_FF4DC4FF fill, and every other value gives the default
            // color_ff6e66. Empty text changes nothing.
            if (colorType == 5) {
                setTextWithColor(text,R.color.color_FF4DC4FF);
            } else {
                setView(text);
            }
            hasLabel = true;
        }
        return this;
    }

    /**
     * The color argument is a color resource id, which getColor2 resolves. This method marks a
     * label even when the text is empty.
     */
    public EventTagLayout setTextWithColor(String text, int color) {
        backgroundDrawable.setColor(ResourceUtils.getColor2(color));
        titleView.setText(text);
        hasLabel = true;
        return this;
    }

    public void apply() {
        setBackground(backgroundDrawable);
        setVisibility(hasLabel ? VISIBLE : GONE);
    }
}
