/*
 * A TextView that paints its own background as a PaintDrawable with rounded corners and a solid or
 * linear-gradient fill, configured from XML attributes. The constructors read corner radii, normal
 * and pressed colour lists, colour positions and a gradient angle into fields. onSizeChanged
 * stores the view size and calls updateBackground, which builds the drawable only once width and
 * height are both non-zero, because gradient end points are taken from them. drawableStateChanged
 * then switches the same paint between the disabled colour, the pressed fill and the normal fill,
 * creating the pressed gradient on first use and caching it until the next updateBackground.
 */
package com.dallevex.live.base.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.PaintDrawable;
import android.util.AttributeSet;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.dallevex.component.base.ui.R;
import com.dallevex.live.utils.collections.ArrayEx;
import com.dallevex.live.utils.number.NumberEx;

public class LiveTextView extends AppCompatTextView {
    private static final String TAG = "LiveTextView";
    /**
     * Last size from onSizeChanged; both stay 0 until the first layout, and updateBackground does
     * nothing while either is 0.
     */
    private int width;
    private int height;

    /**
     * Eight values, an x and y radius per corner in the order top-left, top-right, bottom-right,
     * bottom-left, as filled by parseAttributes.
     */
    private float[] cornerRadii;
    private int[] colors;
    private int[] pressColors;
    /**
     * Gradient stop positions shared by the normal and pressed gradients.
     */
    private float[] colorPercents;
    /**
     * Degrees; createGradient reduces it modulo 360 and only multiples of 45 yield a gradient.
     */
    private int gradientAngle;
    /**
     * Solid fill used while the view is disabled; 0 turns off the disabled override.
     */
    private int disabledColor = Color.LTGRAY;
    /**
     * The paint's initial colour, captured when the drawable is created and restored for the
     * normal gradient state.
     */
    private int defaultPaintColor;

    private PaintDrawable backgroundDrawable;
    private LinearGradient gradient;
    /**
     * Cleared by updateBackground so the pressed gradient is rebuilt for a new size.
     */
    private LinearGradient pressedGradient;

    public LiveTextView(Context context){
        this(context, null);
    }

    public LiveTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        parseAttributes(context, attrs, 0);
    }

    public LiveTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        parseAttributes(context, attrs, defStyleAttr);
    }

    /**
     * The compound "%=" also writes the reduced angle back to gradientAngle. End points run across
     * the view box, e.g. angle 90 on a 200x100 view goes from (0,100) to (0,0), bottom to top; a
     * null return means no shader.
     */
    private LinearGradient createGradient(boolean press) {
        int angle = gradientAngle %= 360;
        int mod = angle % 45;
        if(mod != 0){
            Log.e(TAG, "<gradient> tag requires 'angle' attribute to be a multiple of 45");
            return null;
        }
        // A length mismatch is logged, and the gradient is then created without colour positions.
        int[] gradientColors = press ? pressColors : colors;
        float[] positions = colorPercents;
        // With null positions the colours are spaced evenly; this branch falls back to that when
        // the counts differ.
        if(colorPercents != null && gradientColors.length != colorPercents.length){
            Log.e(TAG, "color and colorPercent arrays must be of equal length");
            positions = null;
        }
        float x0 = 0, y0 = 0, x1 = 0, y1 = 0;
        switch (angle) {
            case 0: //to right
                x1 = width;
                break;
            case 45: //to top and right
                x1 = width;
                y0 = height;
                break;
            case 90: //to top
                y0 = height;
                break;
            case 135: //to top and left
                x0 = width;
                y0 = height;
                break;
            case 180: //to left
                x0 = width;
                break;
            case 225: //to bottom and left
                x0 = width;
                y1 = height;
                break;
            case 270: //to bottom
                y1 = height;
                break;
            case 315: //to bottom and right
                x1 = width;
                y1 = height;
                break;
        }

        if (press) {
            return new LinearGradient(x0, y0, x1, y1, pressColors, positions, Shader.TileMode.CLAMP);
        }
        return new LinearGradient(x0, y0, x1, y1, colors, positions, Shader.TileMode.CLAMP);
    }

    /**
     * A single radius attribute takes precedence over the per-corner ones, and each corner radius
     * fills both its x and y slot. Colour attributes are comma-separated colour strings, so
     * "#FF0000,#0000FF" gives two entries, and Color.parseColor throws on any entry it cannot
     * read. Percent entries fall back to 0.0.
     */
    private void parseAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.HyzsLiveTextView, defStyleAttr, 0);
            if (typedArray != null) {
                int idx;
                if (typedArray.hasValue(idx = R.styleable.HyzsLiveTextView_radius)) {
                    int radius = typedArray.getDimensionPixelSize(idx, 0);
                    setCornerRadii(radius);
                } else {
                    boolean exist = false;
                    float[] radii = new float[8];
                    if (typedArray.hasValue(idx = R.styleable.HyzsLiveTextView_topLeftRadius)) {
                        float topLeft = typedArray.getDimensionPixelSize(idx, 0);
                        ArrayEx.setFloat(radii, 0, topLeft);
                        ArrayEx.setFloat(radii, 1, topLeft);
                        exist = true;
                    }
                    if (typedArray.hasValue(idx = R.styleable.HyzsLiveTextView_topRightRadius)) {
                        float topRight = typedArray.getDimensionPixelSize(idx, 0);
                        ArrayEx.setFloat(radii, 2, topRight);
                        ArrayEx.setFloat(radii, 3, topRight);
                        exist = true;
                    }
                    if (typedArray.hasValue(idx = R.styleable.HyzsLiveTextView_bottomRightRadius)) {
                        float bottomRight = typedArray.getDimensionPixelSize(idx, 0);
                        ArrayEx.setFloat(radii, 4, bottomRight);
                        ArrayEx.setFloat(radii, 5, bottomRight);
                        exist = true;
                    }
                    if (typedArray.hasValue(idx = R.styleable.HyzsLiveTextView_bottomLeftRadius)) {
                        float bottomLeft = typedArray.getDimensionPixelSize(idx, 0);
                        ArrayEx.setFloat(radii, 6, bottomLeft);
                        ArrayEx.setFloat(radii, 7, bottomLeft);
                        exist = true;
                    }
                    if (exist) {
                        setCornerRadii(radii);
                    }
                }
                if (typedArray.hasValue(idx = R.styleable.HyzsLiveTextView_bgColors)) {
                    String colorsStr = typedArray.getString(idx);
                    if (colorsStr != null) {
                        String[] colorsStrArr = colorsStr.split(",");
                        if (colorsStrArr.length > 0) {
                            colors = new int[colorsStrArr.length];
                            for (int i = 0; i < colorsStrArr.length; i++) {
                                ArrayEx.setInt(colors, i, Color.parseColor(ArrayEx.getString(colorsStrArr, i, "")));
                            }
                        }
                    }
                }
                if (typedArray.hasValue(idx = R.styleable.HyzsLiveTextView_bgPressColors)) {
                    String colorsStr = typedArray.getString(idx);
                    if (colorsStr != null) {
                        String[] colorsStrArr = colorsStr.split(",");
                        if (colorsStrArr.length > 0) {
                            pressColors = new int[colorsStrArr.length];
                            for (int i = 0; i < colorsStrArr.length; i++) {
                                ArrayEx.setInt(pressColors, i, Color.parseColor(ArrayEx.getString(colorsStrArr, i , "")));
                            }
                        }
                    }
                }
                if (typedArray.hasValue(idx = R.styleable.HyzsLiveTextView_bgColorsPercent)) {
                    String colorsPercentStr = typedArray.getString(idx);
                    if (colorsPercentStr != null) {
                        String[] colorsPercentStrArr = colorsPercentStr.split(",");
                        if (colorsPercentStrArr.length > 0) {
                            colorPercents = new float[colorsPercentStrArr.length];
                            for (int i = 0; i < colorsPercentStrArr.length; i++) {
                                ArrayEx.setFloat(colorPercents, i, NumberEx.parseFloatOr(ArrayEx.getString(colorsPercentStrArr, i, ""), 0.0F));
                            }
                        }
                    }
                }
                if (typedArray.hasValue(idx = R.styleable.HyzsLiveTextView_bgColorAngle)) {
                    gradientAngle = typedArray.getInt(idx, 0);
                }
                // The TypedArray is returned to the framework once all values are read.
                typedArray.recycle();
            }
        }
    }

    /**
     * Rebuilds the background from the current fields; call it again after changing radii or
     * colours, since the setters do not redraw.
     */
    public void updateBackground() {
        if (0 == width || 0 == height) {
            return;
        }
        pressedGradient = null;
        if (cornerRadii != null || colors != null) {
            // The first successful call installs the drawable with setBackground; later calls
            // change the same drawable and only invalidate it.
            boolean newSetBackground = null == backgroundDrawable;
            if (newSetBackground) {
                backgroundDrawable = new PaintDrawable();
                defaultPaintColor = backgroundDrawable.getPaint().getColor();
            }
            if (cornerRadii != null) {
                backgroundDrawable.setCornerRadii(cornerRadii);
            }
            Paint paint = backgroundDrawable.getPaint();
            if (paint != null) {
                if (colors != null) {
                    // One colour gives a solid fill with no shader, several give a gradient; if
                    // the angle is invalid the shader is null and the paint keeps its current
                    // colour.
                    if (colors.length == 1) {
                        paint.setColor(ArrayEx.getInt(colors, 0, 0));
                        paint.setShader(null);
                    } else {
                        gradient = createGradient(false);
                        paint.setShader(gradient);
                    }
                }
            }

            if (newSetBackground) {
                setBackground(backgroundDrawable);
            } else {
                backgroundDrawable.invalidateSelf();
            }
        }
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        if(null == backgroundDrawable){
            return;
        }
        Paint paint = backgroundDrawable.getPaint();
        if (!isEnabled() && disabledColor != 0) {
            paint.setColor(disabledColor);
            paint.setShader(null);
            backgroundDrawable.invalidateSelf();
            return;
        }
        if (isPressed() && pressColors != null) {
            if (pressColors.length == 1) {
                paint.setColor(ArrayEx.getInt(pressColors, 0, 0));
                paint.setShader(null);
            } else {
                if (null == pressedGradient) {
                    pressedGradient = createGradient(true);
                }
                paint.setShader(pressedGradient);
            }
        } else {
            if (colors != null && colors.length == 1) {
                paint.setColor(ArrayEx.getInt(colors, 0, 0));
                paint.setShader(null);
            } else {
                // Restores the captured colour and the cached normal gradient, which is null when
                // only radii were set or the angle was invalid.
                paint.setColor(defaultPaintColor);
                paint.setShader(gradient);
            }
        }
        backgroundDrawable.invalidateSelf();
    }

    /**
     * Accepts one value, copied to all eight slots, or exactly eight; any other length leaves the
     * array as is, which is all zeros on the first call. Returns this for chaining.
     */
    public LiveTextView setCornerRadii(float... radii) {
        if (cornerRadii == null) {
            cornerRadii = new float[8];
        }
        if (radii.length == 1) {
            for (int i = 0; i < 8; i++) {
                ArrayEx.setFloat(cornerRadii, i, radii[0]);

            }
        } else if (radii.length == 8) {
            System.arraycopy(radii, 0, cornerRadii, 0, radii.length);
        }
        return this;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.width = w;
        this.height = h;
        updateBackground();
        // updateBackground resets the paint to the normal fill, so a disabled view needs its
        // disabled colour applied again after a resize.
        if (!isEnabled()) {
            drawableStateChanged();
        }
    }
}
