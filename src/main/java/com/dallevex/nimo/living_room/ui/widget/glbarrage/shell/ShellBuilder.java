/*
 * Renders barrage items into pooled bitmaps whose pixels are then copied into direct ByteBuffers.
 * createShell takes a GunPowder and takes one of two paths. The horizontal path lays the text out
 * in a row, replaces :name: tokens with emoticon bitmaps and can put an image in front. The
 * vertical path stacks the characters one per row. Each path sizes the item, borrows a bitmap from
 * ShellCache, draws into it through one shared Canvas and TextPaint, then copies the pixels into
 * the buffer. A cache object is held by moving its refCount from 1 to 2 while drawing and setting
 * it back to 1 afterwards, and a busy or recycled object makes the build return null. The canvas,
 * paints and rects are reused instance state with no locking.
 */
package com.dallevex.nimo.living_room.ui.widget.glbarrage.shell;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BlurMaskFilter;
import android.graphics.BlurMaskFilter.Blur;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Paint.Style;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextPaint;

import com.dallevex.nimo.impl.util.expression.ExpressionManager;
import com.dallevex.nimo.living_room.ui.widget.glbarrage.barrage.BarrageConfig;
import com.dallevex.nimo.utils.BitmapPoolUtil;
import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.calnorel.wup.nimobase.EmoticonInfo;

import huya.com.libcommon.CommonApplication;
import huya.com.libcommon.R;

import java.nio.ByteBuffer;
import java.util.List;
import java.util.Random;

public class ShellBuilder {
    /**
     * The fields are allocated before initPaints runs, because it measures with textPaint, fills
     * charWidths, configures strokePaint and sets the static defaultHeight.
     */
    public ShellBuilder(int char_size, int dpi) {
        canvas = null;
        textPaint = new TextPaint();
        cjkCharWidth = 0;
        charWidths = new int[127];
        enabled = true;
        strokePaint = new TextPaint(1);
        random = new Random();
        initPaints(char_size, dpi);
        initCanvas();
    }

    /**
     * Draws a frame over the whole bitmap with textPaint, then restores its style and stroke
     * width. The color is left as set here, so callers must set the text color themselves
     * afterwards.
     */
    private void drawBorder(final int width, final int height, final int borderStyle) {
        final Style defaultStyle = textPaint.getStyle();
        final float defaultWidth = textPaint.getStrokeWidth();
        textPaint.setStyle(Style.STROKE);

        if (borderStyle != 0) {
            String borderColor = null;
            // Any style other than 2 falls back to the same color as style 1.
            switch (borderStyle) {
                case 1:
                    borderColor = "#FFFFFF";
                    break;
                case 2:
                    borderColor = "#EA8079";
                    break;
                default:
                    borderColor = "#FFFFFF";
                    break;
            }
            textPaint.setStrokeWidth(DensityUtil.dip2px(CommonApplication.getContext(), 2f));
            textPaint.setColor(Color.parseColor(borderColor));

            RectF oval = new RectF(0, 0, width, height);
            canvas.drawRoundRect(oval, 10.0f, 10.0f, textPaint);

        } else {
            // borderStyle 0 draws a 1dp square-cornered frame instead of the 2dp rounded one.
            textPaint.setStrokeWidth(DensityUtil.dip2px(CommonApplication.getContext(), 1f));
            textPaint.setColor(0xffffa200);

            canvas.drawRect(0, 0, width, height, textPaint);
        }

        textPaint.setStyle(defaultStyle);
        textPaint.setStrokeWidth(defaultWidth);
    }


    /**
     * Draws text with its left edge at x = bottom on the given baseline, and returns its measured
     * width truncated to int so callers can advance x. With enableBorder, a blurred stroke in
     * strokeColor is drawn first and a fill in the common_color_ffffff resource is drawn over it,
     * which leaves textPaint in FILL style with that color. Without it, the paint is used as it
     * stands.
     */
    private int drawText(final String text, final boolean enableBorder, final int strokeColor, final int bottom, final float baseline) {

        if (enableBorder) {
            textPaint.setMaskFilter(blurFilter);
            textPaint.setColor(strokeColor);
            textPaint.setStyle(Style.STROKE);
        }
        int left = (int) textPaint.measureText(text);
        canvas.drawText(text, bottom, baseline, textPaint);

        if (enableBorder) {
            textPaint.setMaskFilter(null);
            textPaint.setStyle(Style.FILL);
            textPaint.setColor(ResourceUtils.getColor2(R.color.common_color_ffffff));
            canvas.drawText(text, bottom, baseline, textPaint);
        }

        return left;
    }

    /**
     * Reused between calls, so drawing an image or an emoticon allocates no rects after the first
     * time.
     */
    private Rect bitmapSrcRect;
    private Rect bitmapDstRect;
    private Rect emojiSrcRect;
    private Rect emojiDstRect;

    /**
     * Draws an emoticon square at x = bottom and returns its width, so the caller advances x even
     * when the bitmap is null or recycled and nothing is drawn. Both rects are built on the first
     * call only, so the first defaultBarrageHeight fixes the size for this builder. With 40, the
     * source is the top-left 32x32 of the bitmap, placed at y 8 to 40, and 32 is returned.
     */
    private int drawEmoticon(final int defaultBarrageHeight, final int bottom, final Bitmap bitmap) {
        if (emojiSrcRect == null) {
            emojiSrcRect = new Rect();
            emojiSrcRect.left = 0;
            emojiSrcRect.top = 0;
            emojiSrcRect.right = defaultBarrageHeight - 8;
            emojiSrcRect.bottom = defaultBarrageHeight - 8;
        }

        if (emojiDstRect == null) {
            emojiDstRect = new Rect();
            emojiDstRect.top = 8;
            emojiDstRect.bottom = emojiDstRect.top + emojiSrcRect.bottom;
        }

        emojiDstRect.left = bottom;
        emojiDstRect.right = bottom + emojiSrcRect.right;

        if (bitmap != null && !bitmap.isRecycled()) {
            canvas.drawBitmap(bitmap, emojiSrcRect, emojiDstRect, null);

        }
        return emojiSrcRect.right;
    }

    /**
     * Returns the cached static height, measuring it with BarrageConfig.textSize only if no
     * builder and no earlier call has set it yet.
     */
    public static int getDefaultBarrageHeight() {
        if (defaultHeight > 0) return defaultHeight;

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(BarrageConfig.textSize);

        computeBarrageHeight(paint);

        return defaultHeight;
    }

    private static void computeBarrageHeight(final Paint paint) {
        // Rounds ascent and descent up by half a pixel each and adds lineSpacing. For example,
        // ascent -30, descent 8 and lineSpacing 4 give (int)(30.5 + 8.5 + 4) = 43.
        defaultHeight = (int) (-paint.ascent() + 0.5f + paint.descent() + 0.5f + BarrageConfig.lineSpacing);

        // Fallback when the sum is not positive: textSize 30 gives (int)(33 + 1) = 34.
        if (defaultHeight <= 0) {
            defaultHeight = (int) (BarrageConfig.textSize * 1.1f + 1);
        }
        LogUtil.info("ShellBuilder", "getDefaultBarrageHeight:" + defaultHeight);
    }

    /**
     * Shared by all builders and by getDefaultBarrageHeight, and the latest initPaints overwrites
     * it. It sizes every rich shell (plus 2) and each row of a vertical shell.
     */
    private static int defaultHeight;

    private BlurMaskFilter blurFilter;
    private Canvas canvas;
    private TextPaint textPaint;
    /**
     * Width of the barrage_chinese string. It is the fixed column width of vertical shells and is
     * reported by getMetrics.
     */
    private int cjkCharWidth;
    private int[] charWidths;
    private boolean enabled;
    private TextPaint strokePaint;

    private void initCanvas() {
        canvas = new Canvas();
    }

    private Random random;

    /**
     * The stroke width of 6 applies whenever drawText switches textPaint to STROKE for the outline
     * pass.
     */
    private void initPaints(final int size, final int dpi) {
        textPaint.setTextSize(size);
        textPaint.setColor(-657931);
        textPaint.setTextAlign(Align.LEFT);
        textPaint.setStrokeWidth(6f);
        textPaint.setFakeBoldText(false);
        textPaint.setAntiAlias(false);

        cjkCharWidth = (int) textPaint.measureText(CommonApplication.getContext().getString(R.string.barrage_chinese));
        // Falls back to the text size when the measured width is not positive.
        if (cjkCharWidth <= 0) cjkCharWidth = size;

        // Indexes 0 to 126 fill the whole 127-entry array. A character measuring 0 gets size *
        // 0.875, e.g. 28 for size 32.
        for (int i = 0; i <= 126; i++) {
            int w = (int) textPaint.measureText(String.valueOf((char) i));
            charWidths[i] = w > 0 ? w : (int) (size * 0.875f);
        }

        // Integer two-thirds of the size, e.g. 21 for 32.
        strokePaint.setTextSize(size * 2 / 3);
        strokePaint.setColor(-657931);
        strokePaint.setTextAlign(Align.LEFT);
        strokePaint.setFakeBoldText(true);

        blurFilter = new BlurMaskFilter(2, Blur.INNER);

        // Runs last, so the height uses this builder's text size.
        computeBarrageHeight(textPaint);

    }


    /**
     * Builds a horizontal item, adopting a supplied cache as it is, with its bitmap's size.
     * Otherwise the width is first estimated from the raw text, plus 3.5dp for kind 2 and the
     * image width, to pick a pooled bitmap. After drawing, the width is reset to where drawing
     * ended plus 4, so it can differ from both the estimate and the bitmap width.
     */
    private Shell buildRichShell(final GunPowder miniShell) {
        Shell shell = new Shell(miniShell.id, miniShell.text, miniShell.nickname, miniShell.kind);

        Shell.assignScale(shell, miniShell.scale);
        if (miniShell.cache != null) {
            shell.attachCache(miniShell.cache);
            return shell;
        }

        Shell.assignHeight(shell, defaultHeight + 2);
        // A null text becomes empty here, which also changes the GunPowder passed in.
        if (miniShell.text == null) miniShell.text = "";
        Shell.assignWidth(shell, (int) textPaint.measureText(miniShell.text) + 1);

        // Keeps both sizes at least 1, so the pool and Bitmap.createBitmap get positive
        // dimensions.
        if (Shell.widthOf(shell) <= 0) Shell.assignWidth(shell, 1);
        if (Shell.heightOf(shell) <= 0) Shell.assignHeight(shell, 1);
        if (2 == miniShell.kind) {
            Shell.assignWidth(shell, Shell.widthOf(shell) + DensityUtil.dip2px(CommonApplication.getContext(), 3.5f));
        }
        if (miniShell.image instanceof Bitmap) {
            Bitmap ibmp = (Bitmap) miniShell.image;
            Shell.assignWidth(shell, Shell.widthOf(shell) + ibmp.getWidth());
        }

        // The fuzzy pool may return a bitmap up to half again as wide as requested, e.g. 150 for
        // 100, and it does not match on height.
        Shell.assignCache(shell, ShellCache.obtainFuzzy(Shell.widthOf(shell), Shell.heightOf(shell)));

        // Without a bitmap the shell is returned undrawn, and isReady reports false.
        if (Shell.cacheOf(shell) == null || Shell.cacheOf(shell).getBitmap() == null)
            return shell;

        // Holds the cache object while drawing. Eviction only recycles a bitmap it can move from 1
        // to 2, so a held bitmap is not recycled mid-draw, and a busy one makes this build return
        // null.
        if (!Shell.cacheOf(shell).refCount.compareAndSet(1, 2))
            return null;
        // A bitmap recycled before the hold was taken is released again, and the build reports
        // null.
        if (Shell.cacheOf(shell).getBitmap().isRecycled()) {
            Shell.cacheOf(shell).refCount.set(1);
            return null;
        } else {
            // Clears the pooled bitmap to transparent, because it may still hold another item's
            // pixels.
            Shell.cacheOf(shell).getBitmap().eraseColor(0);
            canvas.setBitmap(Shell.cacheOf(shell).getBitmap());

            int bar = 2;
            int textColorResId = miniShell.color;
            // The color -8947849 is drawn as -657931, and all other colors are used unchanged.
            if (-8947849 == textColorResId) {
                textColorResId = -657931;
            }
            textPaint.setColor(textColorResId);

            float baselineOffset = 2.5f;
            float baseline = -textPaint.ascent() + baselineOffset;
            if (miniShell.image instanceof Bitmap) {
                Bitmap ibmp = (Bitmap) miniShell.image;
                if (ibmp != null && !ibmp.isRecycled()) {
                    int width = ibmp.getWidth();
                    int height = ibmp.getHeight();
                    // Both rects are allocated once, then set from each image and the shell height.
                    if (bitmapSrcRect == null) {
                        bitmapSrcRect = new Rect();
                    }
                    bitmapSrcRect.left = 0;
                    bitmapSrcRect.top = 0;
                    bitmapSrcRect.right = width;
                    bitmapSrcRect.bottom = Shell.heightOf(shell);
                    if (bitmapDstRect == null) {
                        bitmapDstRect = new Rect();
                    }
                    bitmapDstRect.left = 0;
                    // Centres the image vertically and shifts it down 4px. For example, shell
                    // height 42 and image height 30 give top 10 and bottom 40.
                    bitmapDstRect.top = (Shell.heightOf(shell) - height) / 2 + 4;
                    bitmapDstRect.right = bitmapDstRect.left + width;
                    bitmapDstRect.bottom = bitmapDstRect.top + height;
                    canvas.drawBitmap(ibmp, bitmapSrcRect, bitmapDstRect, null);
                    // Text starts 4px right of the image, e.g. at 24 for a 20px image. Without an
                    // image it starts at 2.
                    bar = width + 4;
                }
            }

            // drawRichText returns the x where drawing ended, so 100px of text after that image
            // gives 124 and a final width of 128.
            bar = drawRichText(miniShell, bar, baseline, Shell.heightOf(shell), ExpressionManager.getInstance().expressions);

            Shell.assignWidth(shell, bar + 4);

            // The frame is drawn after the text, using the final width.
            if (2 == miniShell.kind) {
                drawBorder(Shell.widthOf(shell), Shell.heightOf(shell), miniShell.borderStyle);
            }

            // Pixels are copied into the buffer before the hold is released, so the buffer is
            // complete whenever another caller can take the object.
            Shell.cacheOf(shell).copyPixels();
            Shell.cacheOf(shell).refCount.set(1);

        }

        return shell;
    }


    /**
     * Builds a vertical item: one character per row of defaultHeight, in a column cjkCharWidth
     * wide, from the pool matched by height. text must be non-null here, because its length is
     * read before any check. Empty text yields a 1px-high shell with nothing drawn.
     */
    private Shell buildTextShell(final GunPowder miniShell) {
        Shell shell = new Shell(miniShell.id, miniShell.text, miniShell.nickname, miniShell.kind);

        float baseline = -this.textPaint.ascent() + 0.5f;

        // For example, defaultHeight 40 and three characters give 120.
        Shell.assignHeight(shell, defaultHeight * miniShell.text.length());
        Shell.assignWidth(shell, cjkCharWidth);

        if (Shell.widthOf(shell) <= 0) Shell.assignWidth(shell, 1);
        if (Shell.heightOf(shell) <= 0) Shell.assignHeight(shell, 1);

        Shell.assignCache(shell, ShellCache.obtainFixed(Shell.widthOf(shell), Shell.heightOf(shell)));

        // Scale is set on this undrawn path as well as after drawing. Only the null returns skip
        // it.
        if (Shell.cacheOf(shell) == null || Shell.cacheOf(shell).getBitmap() == null) {
            Shell.assignScale(shell, miniShell.scale);
            return shell;
        }

        // Same hold protocol as buildRichShell: a busy or recycled bitmap gives null.
        if (!Shell.cacheOf(shell).refCount.compareAndSet(1, 2))
            return null;
        if (Shell.cacheOf(shell).getBitmap().isRecycled()) {
            Shell.cacheOf(shell).refCount.set(1);
            return null;
        } else {
            Shell.cacheOf(shell).getBitmap().eraseColor(0);
            canvas.setBitmap(Shell.cacheOf(shell).getBitmap());

            // Here the frame is drawn before the text, so the characters are painted over it.
            if (2 == miniShell.kind) {
                drawBorder(Shell.widthOf(shell), Shell.heightOf(shell), miniShell.borderStyle);
            }
            int textColorResId = miniShell.color;
            if (-8947849 == textColorResId) {
                textColorResId = -657931;
            }
            textPaint.setColor(textColorResId);
            for (int i = 0; i < miniShell.text.length(); i++) {
                // Row i has its baseline at defaultHeight * i + baseline. With ascent -30 and
                // defaultHeight 40, the second row's baseline is 70.5.
                canvas.drawText(miniShell.text.substring(i, i + 1), 0, defaultHeight * i + baseline, textPaint);
            }

            Shell.cacheOf(shell).copyPixels();
            Shell.cacheOf(shell).refCount.set(1);
        }
        Shell.assignScale(shell, miniShell.scale);

        return shell;
    }

    /**
     * Column width and row height as used by vertical shells. The height is static, so it may come
     * from another builder's initPaints.
     */
    public int[] getMetrics() {
        return new int[]{cjkCharWidth, defaultHeight};
    }

    /**
     * Returns null when the pooled bitmap is busy or recycled, and a shell whose isReady is false
     * when no bitmap could be had.
     */
    public Shell createShell(GunPowder miniShell) {
        if (miniShell.layout == 0)
            return buildRichShell(miniShell);
        else
            return buildTextShell(miniShell);
    }

    /**
     * Draws the text from x = bar and returns the x where it ends. When emojList is non-empty and
     * the text splits into at least three segments on ':', a segment between colons that matches
     * an emoticon name becomes its bitmap. Unmatched segments are drawn with their leading colon
     * restored, so "a:b:c" with no match draws "a", ":b" and ":c".
     */
    public int drawRichText(final GunPowder miniShell, int bar, float baseline, int defaultBarrageHeight, List emojList) {
        boolean enableBorder = false;
        // The outline pass is used only for these three colors, and only when strokeColor is not
        // -1.
        if ((-657931 == miniShell.color || -8947849 == miniShell.color || -1 == miniShell.color) &&
                -1 != miniShell.strokeColor) {
            enableBorder = true;
        }

        // The trailing space stops split from dropping a final empty segment: "hi:smile:" splits
        // into "hi", "smile" and " ". The space is cut off again wherever the last segment is
        // drawn.
        String text = miniShell.text + " ";

        String[] split = text.split(":");

        // Otherwise the whole text is drawn in one call, trimmed, which also drops any whitespace
        // at either end.
        if (split.length >= 3 && emojList != null && emojList.size() > 0) {
            //代表有:
            for (int i = 0; i < split.length; i++) {
                if (i == 0) {
                    //第一位
                    String spilt0 = split[i];
                    if (spilt0.length() > 0) {
                        bar += drawText(spilt0, enableBorder, miniShell.strokeColor, bar, baseline);
                    }
                } else if (i != split.length - 1) {
                    //圈起来,查找表情
                    boolean findEmoj = false;
                    String spiltI = split[i];
                    for (EmoticonInfo emoticonInfo : (List<EmoticonInfo>) emojList) {
                        // Compares the segment with sName minus its first and last characters, and
                        // the first match in list order wins.
                        if (emoticonInfo.sName.substring(1, emoticonInfo.sName.length() - 1).equals(spiltI)) {
                            findEmoj = true;
                            //找到表情名称,绘制表情

                            //获取当前表情
                            Bitmap cacheBitmap = null;
                            // The emoticon's own bitmap is looked up in BitmapPoolUtil by its URL
                            // and used only if present and unrecycled.
                            Bitmap imgBitmap = BitmapPoolUtil.getInstance().get(emoticonInfo.sUrl);
                            if (imgBitmap != null && !imgBitmap.isRecycled()) {
                                cacheBitmap = imgBitmap;

                            }
                            // Otherwise the shared placeholder is taken from the pool, and
                            // ic_expression_loading is decoded and stored on first use.
                            if (cacheBitmap == null || cacheBitmap.isRecycled()) {
                                //从缓存池中获取
                                Bitmap defaultImgBitmap = BitmapPoolUtil.getInstance().get("expression_default_bitmap_cache");
                                if (defaultImgBitmap != null && !defaultImgBitmap.isRecycled()) {
                                    cacheBitmap = defaultImgBitmap;
                                } else {
                                    defaultImgBitmap = BitmapFactory.decodeResource(CommonApplication.getContext().getResources(), R.drawable.ic_expression_loading);
                                    BitmapPoolUtil.getInstance().put("expression_default_bitmap_cache", defaultImgBitmap);
                                    cacheBitmap = defaultImgBitmap;
                                }
                            }

                            // drawEmoticon advances x by its fixed width even if no bitmap could
                            // be drawn.
                            bar += drawEmoticon(defaultBarrageHeight, bar, cacheBitmap);
                            break;
                        }
                    }
                    if (!findEmoj) {
                        // An unmatched middle segment is drawn as text, with its leading colon
                        // restored.
                        bar += drawText(":" + spiltI, enableBorder, miniShell.strokeColor, bar, baseline);
                    } else {
                        // the segment after an emoticon is drawn as plain text and skipped in the next pass
                        i++;
                        // The segment after a matched name is never itself matched. In
                        // "a:smile:smile:" the second name is drawn as plain text, followed by ":"
                        // from the last segment.
                        if (i < split.length) {
                            if (i == split.length - 1) {
                                String spiltIfff = split[i];
                                // When that segment is the last one, its appended space is cut
                                // off.
                                bar += drawText(spiltIfff.substring(0, spiltIfff.length() - 1), enableBorder, miniShell.strokeColor, bar, baseline);
                            } else if (i < split.length - 1) {
                                String spiltI1 = split[i];
                                bar += drawText(spiltI1, enableBorder, miniShell.strokeColor, bar, baseline);
                            }
                        }
                    }
                } else {
                    //最后一位
                    String spiltI = split[i];
                    // Reached only when the last segment was not consumed after an emoticon. It is
                    // drawn with its colon and without the appended space.
                    bar += drawText(":" + spiltI.substring(0, spiltI.length() - 1), enableBorder, miniShell.strokeColor, bar, baseline);
                }
            }
        } else {
            //没有
            bar += drawText(text.trim(), enableBorder, miniShell.strokeColor, bar, baseline);
        }
        return bar;
    }

    /**
     * Result of a build: id, text, name and type from the GunPowder, the logical width and height,
     * the scale, and the pooled cache object whose bitmap and buffer hold the pixels. ShellBuilder
     * sets width and height through the static accessors below, and they may be smaller than the
     * bitmap's own size.
     */
    public class Shell {
        public Shell(long id, String text, String name, int type) {
            this.id = id;
            this.text = text;
            this.name = name;
            this.type = type;
        }

        public int getWidth2() {
            return width;
        }

        /**
         * Adopts a ready-made cache object and takes the size from its bitmap. A null object, or
         * one without a bitmap, leaves the shell unchanged.
         */
        public void attachCache(ShellCache.CacheObject c) {
            if (c == null) return;
            if (c.getBitmap() == null) return;
            this.height = c.getBitmap().getHeight();
            this.width = c.getBitmap() == null ? 0 : c.getBitmap().getWidth();
            this.cache = c;
        }

        /**
         * True only when a cache object exists with both a bitmap and a buffer. The getters below
         * dereference cache, so call them only once this is true.
         */
        public boolean isReady() {
            if (cache == null) return false;
            boolean bmap = cache.getBitmap() != null;

            boolean buffer = cache.getBuffer() != null;

            return bmap && buffer;
        }

        public int getHeight2() {
            return height;
        }

        public long getId() {
            return id;
        }

        /**
         * Size of the pooled bitmap, which exceeds getWidth2 when the fuzzy pool returned a wider
         * one.
         */
        public int getBitmapWidth() {
            return cache.getBitmap().getWidth();
        }

        public int getBitmapHeight() {
            return cache.getBitmap().getHeight();
        }

        public String getName() {
            return name;
        }

        public String getText() {
            return text;
        }

        /**
         * The buffer belongs to the pooled cache object and is refilled whenever that object is
         * drawn for another shell.
         */
        public ByteBuffer getBuffer() {
            return cache.getBuffer();
        }

        private long id;
        private String text;
        private String name;
        private int width;
        private int height;
        private ShellCache.CacheObject cache;
        private float scale;

        public float getScale() {
            return scale;
        }

        /**
         * Copied from GunPowder.kind, where 2 makes the builder draw a border.
         */
        public int type;

        /**
         * Package-level accessors that ShellBuilder uses to read and set the private fields while
         * building.
         */
        static ShellCache.CacheObject cacheOf(ShellBuilder.Shell instance) {
            return instance.cache;
        }

        static int heightOf(ShellBuilder.Shell instance) {
            return instance.height;
        }

        static int widthOf(ShellBuilder.Shell instance) {
            return instance.width;
        }

        static void assignCache(ShellBuilder.Shell instance, ShellCache.CacheObject value) {
            instance.cache = value;
        }

        static void assignScale(ShellBuilder.Shell instance, float value) {
            instance.scale = value;
        }

        static void assignHeight(ShellBuilder.Shell instance, int value) {
            instance.height = value;
        }

        static void assignWidth(ShellBuilder.Shell instance, int value) {
            instance.width = value;
        }
    }
}
