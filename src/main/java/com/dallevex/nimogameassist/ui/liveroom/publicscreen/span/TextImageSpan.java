/*
 * Draws a badge: the span's drawable as background, with either the given text or a bitmap from
 * imageUrl centred on it, and a decoration icon chosen by decorationId at its right end. init
 * measures the text, widens the background to fit, decodes the decoration and starts a background
 * load of the image. The result is handed to onImageLoaded on the main thread, which resizes the
 * background, records extraHeight for getSize and asks the host to redraw. Until a bitmap arrives,
 * or when the URL is empty or loading yields nothing, the text is drawn.
 */
package com.dallevex.nimogameassist.ui.liveroom.publicscreen.span;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.View;

import com.dallevex.mtp.logwrapper.KLog;
import com.dallevex.nimogameassist.common.pool.RunThreadPool;
import com.dallevex.nimogameassist.core.App;
import com.dallevex.nimogameassist.core.rx.RxJavaUtil;
import com.dallevex.nimogameassist.core.util.ViewUtil;
import com.dallevex.nimogameassist.manager.DecorationManager;
import com.dallevex.nimogameassist.utils.PicassoUtils;

public class TextImageSpan extends ImageSpan {

    /**
     * Both values are in dp and are converted with ViewUtil.dpToPx when the paint is set up.
     */
    private static final int textSize = 7;
    private static final int strokeWidth = 5;
    private String text; //要显示的文字
    private Paint paint;
    private int textWidth;
    private int spanWidth;
    private int decorationId;
    private Bitmap decorationBitmap;
    private int offset;
    private String imageUrl;
    private Bitmap imageBitmap;
    private Drawable.Callback callback;
    private int extraHeight = 0;
    private ImageSpanLineHeight lineHeight;

    public TextImageSpan(Drawable b, int decorationId, String text, ImageSpanLineHeight lineHeight,  int offset) {
        super(b);
        this.text = text;
        this.decorationId = decorationId;
        this.lineHeight = lineHeight;
        this.offset = offset;
        init();
    }

    public TextImageSpan(Drawable b, int decorationId, String text,  String imageUrl, int offset) {
        super(b);
        this.text = text;
        this.decorationId = decorationId;
        this.offset = offset;
        this.imageUrl = imageUrl;
        init();
    }

    public TextImageSpan(Drawable b, int decorationId, String text,  String imageUrl, ImageSpanLineHeight lineHeight, int offset) {
        super(b);
        this.text = text;
        this.decorationId = decorationId;
        this.lineHeight = lineHeight;
        this.offset = offset;
        this.imageUrl = imageUrl;
        init();
    }

    private void init() {
        paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(ViewUtil.dpToPx(strokeWidth));
        paint.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        paint.setTextSize(ViewUtil.dpToPx(textSize));

        Drawable b = getDrawable();

        Rect rect = new Rect();
        rect.set(0, ViewUtil.dpToPx(5), 0, ViewUtil.dpToPx(5));
        b.getPadding(rect);

        textWidth = (int) paint.measureText(text);

        // Width is the text plus 14 dp, but never less than the drawable's intrinsic width. For
        // example, 30 px text at density 2 gives 58 px, raised to 64 if the drawable is 64 wide.
        spanWidth = ViewUtil.dpToPx(14) + textWidth;

        if (spanWidth <= b.getIntrinsicWidth()) {
            spanWidth = b.getIntrinsicWidth();
        }

        //解决长文字文字跟图片大小不匹配的问题
        if (spanWidth > b.getBounds().right - b.getBounds().left) {
            // Only the right edge moves, so the bounds are widened here but never narrowed.
            b.setBounds(b.getBounds().left, b.getBounds().top,
                    b.getBounds().left + spanWidth, b.getBounds().bottom);
        }

        try {
            // A failure in looking up or decoding the icon is logged and leaves decorationBitmap
            // null, which draw skips.
            decorationBitmap = BitmapFactory.decodeResource(App.getAppResources(), DecorationManager.getInstance().getRankIcon(decorationId));
        } catch (Throwable e) {
            KLog.error("TextImageSpan", "e=" + e.getMessage());
        }

        // Captured now because onImageLoaded runs later and uses it to request a redraw.
        callback = b.getCallback();
        RunThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                // Loads synchronously on the pool thread. An empty URL yields null, and
                // onImageLoaded then returns at once.
                final Bitmap loaded = TextUtils.isEmpty(imageUrl) ? null : PicassoUtils.loadBitmapSync(imageUrl);
                // The field write and the bounds changes happen on the main thread, where drawing
                // also reads them.
                RxJavaUtil.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        imageBitmap = loaded;
                        onImageLoaded();
                    }
                });
            }
        });
    }

    private void onImageLoaded() {
        if (imageBitmap == null || imageBitmap.isRecycled()) return;

        Drawable b = getDrawable();

        Rect rect = new Rect();
        rect.set(0, ViewUtil.dpToPx(5), 0, ViewUtil.dpToPx(5));
        b.getPadding(rect);

        // The image width replaces the text width under the same rule: plus 14 dp, but at least
        // the intrinsic width.
        spanWidth = ViewUtil.dpToPx(14) + imageBitmap.getWidth();

        if (spanWidth <= b.getIntrinsicWidth()) {
            spanWidth = b.getIntrinsicWidth();
        }

        // For example, a 40 px bitmap with 4 px of padding over a 36 px tall drawable gives
        // extraHeight 8, which only grows the line metrics in getSize. Bounds are reset to
        // spanWidth in this branch, or widened when spanWidth exceeds them.
        int targetHeight = imageBitmap.getHeight() + ViewUtil.dpToPx(2);
        if (targetHeight > b.getBounds().bottom - b.getBounds().top) {
            extraHeight = targetHeight - (b.getBounds().bottom - b.getBounds().top);
            b.setBounds(b.getBounds().left, b.getBounds().top,
                    b.getBounds().left + spanWidth, b.getBounds().bottom);
        } else if (spanWidth > b.getBounds().right - b.getBounds().left) {
            b.setBounds(b.getBounds().left, b.getBounds().top,
                    b.getBounds().left + spanWidth, b.getBounds().bottom);
        }

        // A redraw is needed because the new size and bitmap only show on the next draw. Without
        // any target, the change waits for some other redraw.
        if (callback != null && callback instanceof View) {
            ((View) callback).invalidate();
        } else if (b.getCallback() != null) {
            b.invalidateSelf();
        } else if (callback != null) {
            callback.invalidateDrawable(b);
        }
    }

    @Override
    public void draw(final Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable b = getDrawable();

        // Centres the background vertically in the line, assuming the bounds start at 0.
        int transY = (bottom - top - b.getBounds().bottom) / 2 + top;

        canvas.save();
        canvas.translate(x, transY);
        b.draw(canvas);
        canvas.restore();

        canvas.save();
        //绘制文字
        this.paint.setColor(Color.WHITE);
        if (imageBitmap != null && !imageBitmap.isRecycled()) {
            // Content is centred in the width left after reserving 12 dp at the right for the
            // decoration, then shifted 2 dp right. At density 2, spanWidth 100 and a 40 px bitmap
            // give (100-24-40)/2 + 4 = 22.
            int left = (spanWidth - ViewUtil.dpToPx(12) - imageBitmap.getWidth()) / 2 + ViewUtil.dpToPx(2);
            // When the bitmap made the line taller, it is raised a further 2 dp.
            int imageOffset = extraHeight > 0 ? ViewUtil.dpToPx(2) : 0;
            canvas.drawBitmap(imageBitmap, left + x, transY + (b.getBounds().bottom - b.getBounds().top - imageBitmap.getHeight()) / 2 -
                    ViewUtil.dpToPx(1) - imageOffset, this.paint);

        } else {
            int left = (spanWidth - ViewUtil.dpToPx(12) - textWidth) / 2 + ViewUtil.dpToPx(2);
            // Places the baseline about half the 7 dp text size below the background's centre,
            // less 1 dp.
            canvas.drawText(this.text, left + x,
                    transY + (b.getBounds().bottom - b.getBounds().top + ViewUtil.dpToPx(7)) / 2 - ViewUtil.dpToPx(1),
                    this.paint);
        }


        if (decorationBitmap != null && !decorationBitmap.isRecycled()) {
            // The icon's centre lands 6 dp left of the right edge, in the middle of the reserved
            // 12 dp strip.
            canvas.drawBitmap(decorationBitmap, x + spanWidth - (ViewUtil.dpToPx(12) + decorationBitmap.getWidth()) / 2,
                    transY + (b.getBounds().bottom - b.getBounds().top - decorationBitmap.getHeight()) / 2, this.paint);
        }

        canvas.restore();
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Drawable d = getDrawable();
        Rect bounds = d.getBounds();
        if (fm != null) {
            Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
            int fontH = fmPaint.bottom - fmPaint.top;
            // Same metric rule as ShowImageSpan, but with extraHeight added, so a taller loaded
            // bitmap enlarges the line on the next layout.
            int imageH = bounds.bottom - bounds.top + extraHeight;
            int distance = imageH / 2 - fontH / 4;
            fm.top = fm.ascent = -(imageH / 2 + fontH / 4);
            fm.bottom = distance;
            fm.descent = distance;
        }
        // Returns the right bound, which init and onImageLoaded set to left + spanWidth when they
        // widen the drawable.
        return bounds.right;
    }
}
