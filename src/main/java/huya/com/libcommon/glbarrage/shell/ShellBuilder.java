/*
 * Renders GunPowder items into cached bitmaps for a barrage display. The constructor sets up one
 * TextPaint and measures a column width and a row height; the row height is kept in a static field
 * shared by all builders. gunPowderToShell picks horizontal or vertical layout. Each layout takes
 * a pixel slot from ShellCache, locks it, clears it and draws on the single reused Canvas, then
 * calls swapPixel and unlocks. The paint, the canvas and the scratch rectangles are changed by
 * every call, and the result is a Shell that exposes size, text and pixels.
 */
package huya.com.libcommon.glbarrage.shell;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextPaint;
import android.util.Log;

import com.duowan.Nimo.EmoticonInfo;

import huya.com.libcommon.CommonApplication;
import huya.com.libcommon.R;
import huya.com.libcommon.glbarrage.barrage.BarrageConfig;
import huya.com.libcommon.glbarrage.expression.ExpressionManager;
import huya.com.libcommon.utils.BitmapPoolUtil;
import huya.com.libcommon.utils.DensityUtil;
import huya.com.libcommon.utils.ResourceUtils;

import java.nio.ByteBuffer;
import java.util.List;
import java.util.Random;

public class ShellBuilder {

    private static final int Chinese = R.string.barrage_chinese;

    private static final int English = R.string.barrage_english;

    /**
     * A powder colour equal to this is swapped for DefaultColor before drawing, and it counts as a
     * default colour when deciding whether to draw a shadow.
     */
    private static final int DefaultColorBarrage = 0xff777777;
    public static final int DefaultColor = 0xfff5f5f5;

    /**
     * Static, so every builder and getDefaultBarrageHeight share one row height; each constructor
     * overwrites it from its own text size, and the last write wins.
     */
    private static int mCharHeight = 0;

    private Canvas mCanvas = null;
    private TextPaint mTextPaint = new TextPaint();
    private int mCharWidth = 0;     // 中文字符的宽度
    private int[] mCharWidthEnglish = new int[127];
    private BlurMaskFilter blurMaskFilter;

    private boolean mNeedHandlerSmile = true ; // 是否需要处理表情的标记位
    private Rect srcRect,pdRect;
    private Rect eSrcRect,eDstRect;

    private TextPaint mComboPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private Random mRandom = new Random();

    public ShellBuilder(int textSize,int lineSpaceInner){
        initPainter(textSize,lineSpaceInner);
        initCanvas();
    }

    private void initPainter(int textSize,int lineSpaceInner){
        mTextPaint.setTextSize(textSize);
        mTextPaint.setColor(DefaultColor);
        mTextPaint.setTextAlign(Paint.Align.LEFT);
        // 外部描边时使用
        mTextPaint.setStrokeWidth(6);
        mTextPaint.setFakeBoldText(false);
        mTextPaint.setAntiAlias(false);
        mCharWidth = (int) mTextPaint.measureText(CommonApplication.getContext().getString(
                    Chinese));
        // A zero measurement falls back to the text size, e.g. 30 px for textSize 30.
        mCharWidth = mCharWidth > 0 ? mCharWidth : textSize;

        for (int i = 0; i <= 126; i++) {
            mCharWidthEnglish[i] = (int) mTextPaint
                    .measureText(String.valueOf((char)i));
            // Characters that measure zero, such as control codes, fall back to seven eighths of
            // the text size, e.g. 28 for textSize 32.
            mCharWidthEnglish[i] = mCharWidthEnglish[i] > 0 ? mCharWidthEnglish[i]
                    : (int) (textSize * 0.875f);
        }
        // 初始化加粗的画笔
        mComboPaint.setTextSize(textSize*2/3);
        mComboPaint.setColor(DefaultColor);
        mComboPaint.setTextAlign(Paint.Align.LEFT);
        mComboPaint.setFakeBoldText(true);

        blurMaskFilter = new BlurMaskFilter(2,
                BlurMaskFilter.Blur.INNER);

        initBarrageHeight(mTextPaint, lineSpaceInner);
    }

    /**
     * Returns the shared row height if any builder has already set it; otherwise it measures the
     * height once, using the big landscape size and line spacing from BarrageConfig.
     */
    public static int getDefaultBarrageHeight(){
        if( mCharHeight > 0){
            return mCharHeight;
        }
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setTextSize(BarrageConfig.LANDSCAPE_SIZE_BIG);
        initBarrageHeight(p, BarrageConfig.LANDSCAPE_LINE_SPACE_INNER);
        return mCharHeight;
    }

    private static void initBarrageHeight(Paint p, int lineSpaceInner) {
        // Sums the ascent magnitude, the descent and the line spacing with two half-pixel
        // round-ups, then truncates: ascent -27.8, descent 7.3 and spacing 4 give 40.1, so 40.
        mCharHeight = (int) (-p.ascent() + .5f + p.descent() + .5f + lineSpaceInner);
        if( mCharHeight <= 0 ){
            mCharHeight = (int) (BarrageConfig.LANDSCAPE_SIZE_BIG * 1.1f + 1);
        }
        Log.i("ShellBuilder", "getDefaultBarrageHeight:" + mCharHeight);
    }

    private void initCanvas() {
        mCanvas = new Canvas();
    }

    /**
     * May return null when the cache slot is busy or its bitmap was recycled, or a Shell without
     * pixels when no slot is available, so callers check for null and hasPixels.
     */
    public Shell gunPowderToShell(GunPowder powder) {
        if ( powder.mDirection == GunPowder.DIRECTION_LTR )
            return horizontalShell(powder) ;
        else
            return verticalShell(powder) ;
    }

    public int[] getCharSize() {
        return new int[] { mCharWidth, mCharHeight };
    }

    private Shell horizontalShell(GunPowder powder) {
        // The Shell captures the text before the null replacement below, so its getText stays null
        // for null input.
        final Shell shell = new Shell(powder.mUid, powder.mPowder, powder.mNickName,powder.mExplosive);
        float top;

        shell.mDuration = powder.mDuration;

        // A pre-rendered cache is reused as it is, with no lock and no drawing, and the size comes
        // from its bitmap; if that bitmap is null the shell keeps zero size and has no pixels.
        if (powder.mCacheObject != null) {
            shell.setCacheObject(powder.mCacheObject);
            return shell;
        }

        shell.mHeight = mCharHeight + 2;
        if (powder.mPowder == null) {
            powder.mPowder = "";
        }

        // This width only sizes the cache request; the width returned by handleContent replaces it
        // after drawing.
        shell.mWidth = (int) mTextPaint.measureText(powder.mPowder) + 1;//大约需要加一个像素，不然算出来的宽度 可能不够

        shell.mWidth = shell.mWidth > 0 ? shell.mWidth : 1;
        shell.mHeight = shell.mHeight > 0 ? shell.mHeight : 1;

        if (GunPowder.EXPLOSIVE_HIGH == powder.mExplosive ){
            // 会有一定的边框空间，所以就要考虑应该有多宽了
            shell.mWidth += DensityUtil.dip2px(CommonApplication.getContext(),3.5f);
        }
        if (powder.mAttachObject instanceof Bitmap) {
            Bitmap tempBitmap = (Bitmap)powder.mAttachObject;
            shell.mWidth += tempBitmap.getWidth();
        }

        // With no cache slot, the Shell is returned with size and duration but no pixels, and
        // hasPixels reports false.
        shell.mCachePixels = ShellCache.getHorizontal(shell.mWidth, shell.mHeight);
        if (shell.mCachePixels == null || shell.mCachePixels.getBitmap() == null) {
            return shell;
        }
        // 1: 空闲, 2: 使用中
        if (!shell.mCachePixels.mLock.compareAndSet(1, 2))
            return null;

        if (shell.mCachePixels.getBitmap().isRecycled()) {
            shell.mCachePixels.mLock.set(1);
            return null;
        }

        // 清掉以前画的内容
        shell.mCachePixels.getBitmap().eraseColor(0x000000);

        mCanvas.setBitmap(shell.mCachePixels.getBitmap());

        int mColor = DefaultColorBarrage == powder.mColor ? DefaultColor : powder.mColor;

        mTextPaint.setColor(mColor);
        top = -mTextPaint.ascent() + 2.5f;
        int emoticonX = 2;
        if (powder.mAttachObject instanceof Bitmap) {
            Bitmap tempBitmap = (Bitmap)powder.mAttachObject;
            int bmpWidth = tempBitmap.getWidth() ;
            int bmpHeight = tempBitmap.getHeight() ;
            if( srcRect==null){
                srcRect = new Rect();
            }
            srcRect.left = 0;
            srcRect.top = 0;
            srcRect.right = bmpWidth;
            srcRect.bottom = shell.mHeight;
            if( pdRect==null){
                pdRect = new Rect();
            }
            pdRect.left = 0;
            // Centred vertically, then pushed 4 px down: a height of 42 and a bitmap height of 30
            // give top 10 and bottom 40.
            pdRect.top = (shell.mHeight-bmpHeight)/2+4;
            pdRect.right = pdRect.left + bmpWidth;
            pdRect.bottom = pdRect.top + bmpHeight;
            mCanvas.drawBitmap(tempBitmap,srcRect,pdRect,null);
            emoticonX = bmpWidth + 4;
        }

        // The final width is where drawing ended plus 4 px, which can differ from the cache bitmap
        // width that getPixelsWidth reports.
        shell.mWidth = handleContent(powder, emoticonX, top, shell.mHeight, ExpressionManager.getInstance().emoticons) + 4;
        // 绘制边框
        if (GunPowder.EXPLOSIVE_HIGH == powder.mExplosive){
            drawBorder( shell.mWidth, shell.mHeight , powder.isPickMe) ;
        }

        // swapPixel is called only after all drawing is done and before the slot is marked free
        // again.
        shell.mCachePixels.swapPixel();
        shell.mCachePixels.mLock.set(1);
        return shell;
    }

    // 处理表情文字，对于普通文字直接画上，对于表情文字则画上表情图片, 返回绘制结束的横坐标
    public int handleContent(GunPowder powder, int emoticonX, float emoticonY, int height, List<EmoticonInfo> infoList){
        int emoticonWidth = emoticonX;
        boolean drawShadow = false;

        // The shadow applies only when the text uses one of the default colours or white and a
        // non-white shadow colour was given.
        if ((powder.mColor == DefaultColor || powder.mColor == DefaultColorBarrage || powder.mColor == Color.WHITE) && powder.mShadowColor != Color.WHITE){
            drawShadow = true;
        }
        String text = powder.mPowder + " " ;
        String[] textSplit = text.split(":");

        // Fewer than three pieces means the text holds no complete :code: pair; trim drops the
        // added space.
        if (textSplit.length < 3 || infoList == null || infoList.size() <= 0){
            // 没有表情
            emoticonWidth += drawContent(text.trim(),drawShadow,powder.mShadowColor,emoticonWidth,emoticonY);
            return emoticonWidth;
        }

        boolean isSmile = false;
        // Example: "hi:smile:yo" splits into hi, smile and "yo ". If an emoticon named ":smile:"
        // exists, the code draws hi, then the image, then yo without its space; otherwise it draws
        // hi, :smile and :yo as text.
        for (int wordIndex = 0; wordIndex < textSplit.length; wordIndex++){
            if (wordIndex == 0){
                if (textSplit[wordIndex].length( )> 0) {
                    emoticonWidth += drawContent(textSplit[wordIndex], drawShadow, powder.mShadowColor, emoticonWidth, emoticonY);
                }
            }else if (wordIndex == textSplit.length - 1){
                // 最后一个元素
                emoticonWidth += drawContent(":" + textSplit[wordIndex].substring(0,textSplit[wordIndex].length() - 1),drawShadow,powder.mShadowColor,emoticonWidth,emoticonY);
            } else {
                // 中间部分
                for (EmoticonInfo info : infoList){
                    // Strips the first and last character of sName, so a name like ":smile:"
                    // matches the piece smile; sName needs at least two characters.
                    String realCode = info.sName.substring(1,info.sName.length() - 1);
                    if (realCode.equals(textSplit[wordIndex])){
                        Bitmap bitmap = BitmapPoolUtil.getInstance().getBitmapFromCache(info.sUrl);
                        // Looks for the image in this order: the bitmap cached under its URL, then
                        // the shared default cached under a fixed key, then the decoded loading
                        // drawable, which is then cached under that key.
                        if (bitmap == null || bitmap.isRecycled()) {  // 使用默认图片
                            bitmap = BitmapPoolUtil.getInstance().getBitmapFromCache("expression_default_bitmap_cache");
                            if (bitmap == null || bitmap.isRecycled()) {
                                bitmap = BitmapFactory.decodeResource(CommonApplication.getContext().getResources(), R.drawable.ic_expression_loading);
                                BitmapPoolUtil.getInstance().addBitmapToCache("expression_default_bitmap_cache",bitmap);
                            }
                        }
                        // 找到了相关的图片
                        emoticonWidth += drawExpress(height,emoticonWidth,bitmap);
                        isSmile = true;
                        break;
                    }
                }

                // An unmatched middle piece gets back the colon that the split removed in front of
                // it; its closing colon goes to the next piece.
                if (!isSmile){
                    // 这是一个普通文字
                    emoticonWidth += drawContent(":" + textSplit[wordIndex],drawShadow,powder.mShadowColor,emoticonWidth,emoticonY);
                }else {
                    // The piece after a matched code is drawn here without a leading colon, since
                    // that colon closed the code; the loop's own increment then moves past it.
                    wordIndex++;
                    if (wordIndex < textSplit.length){
                        if (wordIndex == textSplit.length - 1){
                            String tempText = textSplit[wordIndex].substring(0,textSplit[wordIndex].length() - 1);
                            emoticonWidth += drawContent(tempText,drawShadow,powder.mShadowColor,emoticonWidth,emoticonY);
                        }else if (wordIndex < textSplit.length - 1){
                            emoticonWidth += drawContent(textSplit[wordIndex],drawShadow,powder.mShadowColor,emoticonWidth,emoticonY);
                        }
                    }
                }
                isSmile = false;
            }
        }
        return emoticonWidth;
    }
    // 绘制表情的具体方式, 返回绘制的宽度
    private int drawExpress(int height,int emoticonX,Bitmap bitmap){
        int bmpEmoticonY = 8;
        if( eSrcRect==null){
            eSrcRect = new Rect();
            eSrcRect.left = 0;
            eSrcRect.top = 0;
            eSrcRect.right = height - bmpEmoticonY;
            eSrcRect.bottom = height - bmpEmoticonY;
        }
        if( eDstRect==null){
            eDstRect = new Rect();
            eDstRect.top = bmpEmoticonY;//做8个像素的边界
            eDstRect.bottom = eDstRect.top + eSrcRect.bottom;
        }
        eDstRect.left = emoticonX;
        eDstRect.right = eDstRect.left + eSrcRect.right;
        mCanvas.drawBitmap(bitmap,eSrcRect,eDstRect,null);
        return eSrcRect.right;
    }

    // 画文字,返回画的文字的宽度
    private int drawContent(String text, boolean flag,int color,int dx,float y){
        if (flag ){
            mTextPaint.setMaskFilter(blurMaskFilter);
            mTextPaint.setColor(color);
            mTextPaint.setStyle(Paint.Style.STROKE);
        }
        float textWidth = mTextPaint.measureText(text);
        mCanvas.drawText(text, dx, y, mTextPaint);
        if (flag){
            mTextPaint.setMaskFilter(null);
            mTextPaint.setStyle(Paint.Style.FILL);
            mTextPaint.setColor(ResourceUtils.getColor(R.color.common_color_ffffff));
            mCanvas.drawText(text, dx, y, mTextPaint);
        }
        return (int)textWidth;
    }


    protected int getRandomHSVColor() {
        float[] hsv = new float[]{mRandom.nextInt(361), 1.0f, 1.0f};
        return Color.HSVToColor(0xFF, hsv);
    }

    /**
     * Strokes a rectangle over the whole width by length area, 1 dp wide in a fixed colour, or 2
     * dp wide with corner radius 10 for pick-me items. Style and stroke width are restored
     * afterwards, but the colour is not.
     */
    private void drawBorder(int width , int length, boolean isPickMe) {
        final Paint.Style origStyle = mTextPaint.getStyle() ;
        final float color_width = mTextPaint.getStrokeWidth() ;
        mTextPaint.setStyle(Paint.Style.STROKE);
        if (!isPickMe){
            mTextPaint.setStrokeWidth(DensityUtil.dip2px(CommonApplication.getContext(), 1f));
            mTextPaint.setColor(0xffffa200);

            mCanvas.drawRect(0,0,width,length,mTextPaint);
        }else {
            mTextPaint.setStrokeWidth(DensityUtil.dip2px(CommonApplication.getContext(), 2f));
            mTextPaint.setColor(Color.parseColor("#FFFFFF"));
            RectF rectF = new RectF(0,0,width,length);
            mCanvas.drawRoundRect(rectF,10,10,mTextPaint);
        }
        mTextPaint.setStyle(origStyle) ;
        mTextPaint.setStrokeWidth(color_width);
    }

    private void drawComboBg(RectF bgRec){
        final Paint.Style origStyle = mComboPaint.getStyle() ;
        mComboPaint.setStyle(Paint.Style.FILL);
        mComboPaint.setColor(Color.BLACK);
        float radius = DensityUtil.dip2px(CommonApplication.getContext(), 8f);
        mCanvas.drawRoundRect(bgRec,radius,radius,mComboPaint);

        mComboPaint.setStyle(origStyle);
    }
    /**
     * Stacks one character per row: the height is the row height times the character count, and
     * the width is one column, e.g. 3 characters at row height 40 give a height of 120. Null text
     * becomes empty, so its height of 0 is clamped to 1.
     */
    private Shell verticalShell(GunPowder powder) {
        final Shell shell = new Shell(powder.mUid, powder.mPowder, powder.mNickName,powder.mExplosive);
        float top;

        top = -mTextPaint.ascent() + 0.5f;
        if (powder.mPowder == null) {
            powder.mPowder = "";
        }
        shell.mHeight = mCharHeight * powder.mPowder.length();
        shell.mWidth = mCharWidth;

        shell.mWidth = shell.mWidth > 0 ? shell.mWidth : 1;
        shell.mHeight = shell.mHeight > 0 ? shell.mHeight : 1;

        shell.mCachePixels = ShellCache.getVertical(shell.mWidth, shell.mHeight);
        if (shell.mCachePixels == null || shell.mCachePixels.getBitmap() == null) {
            shell.mDuration = powder.mDuration;
            return shell;
        }
        // 1: 空闲, 2: 使用中
        if (!shell.mCachePixels.mLock.compareAndSet(1, 2))
            return null;

        if (shell.mCachePixels.getBitmap().isRecycled()) {
            shell.mCachePixels.mLock.set(1);
            return null;
        }

        shell.mCachePixels.getBitmap().eraseColor(0x000000);

        mCanvas.setBitmap(shell.mCachePixels.getBitmap());

        // 绘制边框
        if ( GunPowder.EXPLOSIVE_HIGH == powder.mExplosive ){
            // Unlike the horizontal layout, the border is drawn before the text, and the text
            // colour is set after drawBorder has changed it.
            drawBorder( shell.mWidth , shell.mHeight , powder.isPickMe) ;
        }
        // 设置颜色
        int mColor = DefaultColorBarrage == powder.mColor ? DefaultColor : powder.mColor;
        mTextPaint.setColor(mColor);
        for (int index = 0; index < powder.mPowder.length(); index++) {
            mCanvas.drawText(powder.mPowder.substring(index, index + 1), 0, mCharHeight * index + top,
                    mTextPaint);
        }
        shell.mCachePixels.swapPixel();
        shell.mCachePixels.mLock.set(1);
        shell.mDuration = powder.mDuration;

        return shell;
    }

    /**
     * An inner class, so each Shell is tied to the builder that made it. getWidth and getHeight
     * give the measured or cached size, while the pixel getters read the cache object and need
     * hasPixels to be true first.
     */
    public class Shell {
        private long mUid = 0;
        private String mText;
        private int mWidth;
        private int mHeight;
        private float mDuration;

        public int mExplosive;
        private String mNickName  ;
        private ShellCache.CacheObject mCachePixels;

        public Shell(long uid, String text,String nickname,int explosive) {
            mUid = uid;
            mText = text;
            mNickName = nickname ;
            mExplosive = explosive ;
        }

        public int getPixelsWidth() {
            return mCachePixels.getBitmap().getWidth();
        }

        public int getPixelsHeight() {
            return mCachePixels.getBitmap().getHeight();
        }

        public ByteBuffer getPixels() {
            return mCachePixels.getPixelBuffer();
        }

        public ShellCache.CacheObject getCachePixelObject(){
            return mCachePixels;
        }

        public long getUid() {
            return mUid;
        }
        public String getNickName() {
            return mNickName ;
        }

        public String getText() {
            return mText;
        }

        public boolean hasPixels() {
            return mCachePixels != null && mCachePixels.getBitmap() != null && mCachePixels.getPixelBuffer() != null;
        }

        public void setCacheObject(ShellCache.CacheObject cacheObject) {
            if (cacheObject == null || cacheObject.getBitmap() == null) {
                return;
            }
            mHeight = cacheObject.getBitmap().getHeight();
            mWidth = cacheObject.getBitmap().getWidth();
            mCachePixels = cacheObject;
        }

        public float getDuration() {
            return mDuration;
        }

        public int getWidth(){
            return mWidth ;
        }

        public int getHeight(){
            return mHeight ;
        }
    }
}
