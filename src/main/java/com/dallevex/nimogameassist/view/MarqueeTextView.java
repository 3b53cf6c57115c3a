package com.dallevex.nimogameassist.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text view whose text scrolls without end, whether or not it really has focus.
 */
public class MarqueeTextView extends AppCompatTextView {


    /**
     * <p>Constructor used when instantiating views in code.</p>
     *
     * @param context The Context the view is currently running in. Through the Context,
     *                the current theme, resources, etc. can be accessed.
     */
    public MarqueeTextView(Context context) {
        // This constructor does not go through the three-argument one, so it sets the marquee
        // ellipsize and repeat limit itself.
        super(context);
        this.setEllipsize(TextUtils.TruncateAt.MARQUEE); //设置滚动效果
        this.setMarqueeRepeatLimit(-1); //设置无限重复滚动
    }

    /**
     * <p>Constructor that is called when inflating a view from XML. This is called
     * when a view is being constructed from an XML file, supplying attributes
     * that were specified in the XML file. This version uses a default style of
     * 0, so the only attribute values applied are those in the Context's Theme
     * and the given AttributeSet.</p>
     *
     * @param context The Context the view is currently running in. Through the Context,
     *                the current theme, resources, etc. can be accessed.
     * @param attrs   The attributes of the XML tag that is inflating the view.
     * @see #MarqueeTextView(Context, AttributeSet, int)
     */
    public MarqueeTextView(Context context, AttributeSet attrs) {
        // Delegates so the marquee setup in the three-argument constructor also runs when inflated
        // from XML.
        this(context, attrs, 0);
    }

    public MarqueeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.setEllipsize(TextUtils.TruncateAt.MARQUEE); //设置滚动效果
        this.setMarqueeRepeatLimit(-1); //设置无限重复滚动
    }


    /**
     * The text view must be focused to make the Marquee work. This method doesn't really make
     * the TextView focused but reports it as focused so the marquee keeps running.
     *
     * @return always returns true.
     */
    @Override
    public boolean isFocused() {
        // Real focus is unchanged; only this report is forced.
        return true;
    }
}
