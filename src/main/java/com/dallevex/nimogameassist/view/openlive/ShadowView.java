/*
 * Paints a vertical linear gradient over its whole area, from startColor at the top edge to
 * endColor at the bottom edge. Both colours start from app colour resources, transparent and a
 * dark translucent colour, and are replaced by the br_start_color and br_end_color XML attributes
 * when a layout sets them. The default colours are read when the class loads through
 * App.getAppContext(), so the app context must exist before the first ShadowView is created. The
 * gradient is rebuilt on every draw from the current size, so it always spans the full height.
 */
package com.dallevex.nimogameassist.view.openlive;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.core.App;

public class ShadowView extends View {

    private int startColor ;
    private int endColor ;

    private Paint paint;
    /**
     * Resolved once when the class loads and shared by every instance.
     */
    private static final int DEFAULT_START_COLOR = App.getAppContext().getColor(R.color.br_transparent);
    private static final int DEFAULT_END_COLOR = App.getAppContext().getColor(R.color.br_66000000);

    public ShadowView(Context context) {
        super(context);
        startColor = DEFAULT_START_COLOR;
        endColor = DEFAULT_END_COLOR;
        paint = new Paint();
        applyAttributes(null);
    }

    public ShadowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        startColor = DEFAULT_START_COLOR;
        endColor = DEFAULT_END_COLOR;
        paint = new Paint();
        applyAttributes(attrs);
    }

    public ShadowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        startColor = DEFAULT_START_COLOR;
        endColor = DEFAULT_END_COLOR;
        paint = new Paint();
        applyAttributes(attrs);
    }

    /**
     * With null attrs, as in code-built views, the defaults set by the constructor remain. An
     * attribute only overrides its colour if the layout actually sets it.
     */
    private void applyAttributes(AttributeSet attrs) {
        if (attrs != null) {
            final TypedArray a = getContext()
                    .obtainStyledAttributes(attrs, R.styleable.br_shadow_view);
            if (a != null) {
                if (a.hasValue(R.styleable.br_shadow_view_br_start_color)) {
                    startColor = a.getColor(R.styleable.br_shadow_view_br_start_color,DEFAULT_START_COLOR);
                }
                if (a.hasValue(R.styleable.br_shadow_view_br_end_color)) {
                    endColor = a.getColor(R.styleable.br_shadow_view_br_end_color,DEFAULT_END_COLOR);
                }
                // The TypedArray has to be recycled after reading so the framework can reuse it.
                a.recycle();
            }
        }
        this.willNotDraw();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        final int width = getWidth();
        final int height = getHeight();
        // x stays 0, so colour changes only with y, from 0 to height. CLAMP keeps the end colours
        // beyond that range.
        LinearGradient linearGradient = new LinearGradient(0,0,0,height,new int[]{startColor, endColor},null, Shader.TileMode.CLAMP);
        paint.setShader(linearGradient);
        canvas.drawRect(0,0,width,height,paint);
        LogUtils.b("jdoe onDraw width : "+width+"      height : "+height);
    }
}
