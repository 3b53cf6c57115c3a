/*
 * An ImageSpan that reports line metrics shaped around its image and draws the image vertically
 * centred. The draw mode centres on the midpoint of the text's ascent and descent, or between the
 * line's top and bottom. getSize and draw both read the drawable's bounds, so those bounds set the
 * reserved width, the metrics and the centring.
 */
package huya.com.libcommon.glbarrage.expression;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public class VerticalImageSpan extends ImageSpan {

    private Context mContext;
    private String mUrl;
    private int mTextSize;
    /**
     * True by default; only the boolean constructor can change it, and it selects the branch in
     * draw.
     */
    private boolean isImageCenterInLine = true;

    public VerticalImageSpan(Context context, Bitmap bitmap, int verticalAlignment){
        super(context, bitmap, verticalAlignment);
    }

    public VerticalImageSpan(Context context, Bitmap bitmap, boolean isImageCenterInLine){
        super(context, bitmap);
        this.isImageCenterInLine = isImageCenterInLine;
    }

    public VerticalImageSpan(Context context, Drawable drawable, String url, int textSize) {
        super(drawable);
        this.mContext = context;
        this.mUrl = url;
        this.mTextSize = textSize;
    }

    public VerticalImageSpan(Drawable drawable) {
        super(drawable);
    }

    @Override
    public Drawable getDrawable() {
        return super.getDrawable();
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Drawable d = getDrawable();
        Rect rect = d.getBounds();
        if (fm != null) {
            Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
            int fontHeight = fmPaint.bottom - fmPaint.top;
            int drHeight = rect.bottom - rect.top;
            // The reported height is about the image height, with its centre a quarter of the font
            // height above the baseline. Example: font height 40, image 30 gives top 5 and bottom
            // 25, so ascent is -25 and descent is 5.
            int top = drHeight/2 - fontHeight/4;
            int bottom = drHeight/2 + fontHeight/4;
            fm.ascent = -bottom;
            fm.top = -bottom;
            fm.bottom = top;
            fm.descent = top;
        }
        // Reserves 8 extra pixels after the image.
        return rect.right + 8;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end,
                     float x, int top, int y, int bottom, Paint paint) {
        Drawable b = getDrawable();
        if (isImageCenterInLine) {
            Paint.FontMetricsInt fm = paint.getFontMetricsInt();
            // Example: baseline y 100, ascent -30, descent 8 gives a midpoint of 89; an image 30
            // tall then starts at 74.
            int transY = (y + fm.descent + y + fm.ascent) / 2 - b.getBounds().bottom/2;
            canvas.save();
            canvas.translate(x, transY);
            b.draw(canvas);
            canvas.restore();
        } else {
            canvas.save();
            // Centres the image between the line's top and bottom, ignoring the font.
            int transY = ((bottom - top) - b.getBounds().bottom)/2 + top;
            canvas.translate(x, transY);
            b.draw(canvas);
            canvas.restore();
        }

    }
}
