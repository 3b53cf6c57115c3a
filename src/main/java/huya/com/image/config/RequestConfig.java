/*
 * Describes one image load request and builds it fluently. RequestConfigureBuilder collects a
 * source (url, uri, file, content, raw, assets, resource id, bytes or bitmap) plus size, shape,
 * filter, cache, placeholder and listener options. A terminal call (into, asBitmap or asDrawable)
 * copies the builder into a new RequestConfig and passes it to GlobalConfig's loader. The string
 * source setters remember the original string and flag gif or webp from its suffix. The built
 * config resolves width and height lazily from the target view, falling back to screen sides from
 * GlobalConfig.
 */
package huya.com.image.config;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;

import androidx.core.util.Pair;

import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestListener;
import com.dallevex.fastermill.FrameEngineSequenceDrawable;

import huya.com.image.manager.ImageLoadManager;
import huya.com.image.util.ImageUtil;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class RequestConfig {
    /**
     * Only read by getWidth and getHeight, whose measured size is used when no width or height has
     * been cached yet.
     */
    private View target;        // view，由此算出加载图片大小

    private Context context;
    private String url;        // url或者path  内容已经过简单的处理适配
    private Uri uri;
    private Map<String,String> headers;
    private RequestListener requestListener;
    /**
     * Left null unless diskCacheStrategy() is called on the builder.
     */
    private DiskCacheStrategy diskCacheStrategy;
    private String filePath;
    private File file;
    private String contentProvider;
    private byte[] dataBytes;
    private int resId;
    private String rawPath;
    private String assetsPath;
    private Bitmap bitmap;
    private int priority;
    /**
     * Size multiplier from the builder's thumbnail call; 0 when never set.
     */
    private float thumbnail;

    private String sourceUrl;

    /**
     * Cached by getWidth and getHeight; a value of 0 or less means not resolved yet.
     */
    private int width; // 加载图片宽度
    private int height; // 加载图片高度

    private int oWidth;// 外部设置图片显示大小dp
    private int oHeight;// 外部设置图片显示大小dp

    private int widthPx; // 外部设置图片显示大小px
    private int heightPx; // 外部设置图片显示大小px

    private int shapeMode;// 裁剪类型  0无、1圆角（矩形、上下左右）、2圆形、3正方形
    private int rectRoundRadius; // 圆角半径
    /**
     * Copied only when shapeMode is 4, the mode set by the two-argument rectRoundCorner.
     */
    private int rectRoundMode;   // 圆角半径方向

    private int scaleMode;// 缩放方式

    private int animationId;// 动画id
    private int animationType;// 3:需要停止动画
    private Animation animation;// 动画

    private boolean isNeedSketch;
    private boolean isNeedVignette;     //是否需要处理成渐变
    /**
     * Same map instance that was passed to the builder's constructor, so the builder and config
     * share it.
     */
    public Map<String ,Option<Float>> mapOption;
public float contrastLevel;
    private int sampleRate;

    private int blurRadius; // 模糊半径
    private boolean needBlur; // 是否模糊
    private boolean ignoreCertificateVerify; //忽略ssl证书校验，主要用于https，true表示忽略 false不忽略

    public final static String SUFFIX_STATIC_WEBP = ".static_webp";

    private int filterColor;

    private boolean memoryStrage;  // 是否跳过内存
    private int errorResId;// error资源id
    private int placeHolderResId;// placeHolder资源id
    private Drawable placeHolderDrawable;// placeHolder图片
    /**
     * Set from the builder already wrapped by ImageUtil's proxy; setBitmapListener wraps a
     * replacement the same way.
     */
    private BitmapListener bitmapListener;  //只能bitmap 回调
    private DrawableListener drawableListener; //只能drawable 回调

    private boolean isGif; // 是否是gif图 url加载gif使用此字段
    private boolean isWebp; // 是否是webp图 url加载webp使用此字段

    private boolean downLoadOnly;//只进行下载图片，并不展示

    private boolean asDrawable;
    private boolean asBitmap;


    public Animation getAnimation() {
        return animation;
    }

    public int getAnimationId() {
        return animationId;
    }

    public int getAnimationType() {
        return animationType;
    }

    public String getAssertspath() {
        return assetsPath;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public BitmapListener getBitmapListener() {
        return bitmapListener;
    }

    public int getBlurRadius() {
        return blurRadius;
    }

    public String getContentProvider() {
        return contentProvider;
    }

    /**
     * Falls back to GlobalConfig.getContext() and keeps that result for later calls.
     */
    public Context getContext() {
        if (context == null) {
            context = GlobalConfig.getContext();
        }
        return context;
    }

    public float getContrastLevel() {
        return contrastLevel;
    }

    public byte[] getDataBytes() {
        return dataBytes;
    }

    public DiskCacheStrategy getDiskCacheStrategy() {
        return diskCacheStrategy;
    }

    public DrawableListener getDrawableListener() {
        return drawableListener;
    }

    public int getErrorResId() {
        return errorResId;
    }

    public File getFile() {
        return file;
    }

    public String getFilePath() {
        return filePath;
    }

    public int getFilteColor() {
        return filterColor;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    /**
     * Resolution order: cached height, then the target's measured height, then
     * GlobalConfig.getShortSide(). Example: an unmeasured target on a landscape screen recorded as
     * 2340 by 1080 yields 1080, which is then cached.
     */
    public int getHeight() {
        if (height <= 0) {
            if (target != null) {
                height = target.getMeasuredHeight();
            }
            if (height <= 0) {
                height = GlobalConfig.getShortSide();
            }
        }
        return height;
    }

    public int getHeightPx() {
        return heightPx;
    }

    public Drawable getPlaceHolderDrawable() {
        return placeHolderDrawable;
    }

    public int getPlaceHolderResId() {
        return placeHolderResId;
    }

    public int getPriority() {
        return priority;
    }

    public String getRawPath() {
        return rawPath;
    }

    public int getRectRoundMode() {
        return rectRoundMode;
    }

    public int getRectRoundRadius() {
        return rectRoundRadius;
    }

    public RequestListener getRequestListener() {
        return requestListener;
    }

    public int getResId() {
        return resId;
    }

    public int getSampleRate() {
        return sampleRate;
    }

    public int getScaleMode() {
        return scaleMode;
    }

    public int getShapeMode() {
        return shapeMode;
    }

    public View getTarget() {
        return target;
    }

    public float getThumbnail() {
        return thumbnail;
    }

    public Uri getUri() {
        return uri;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Same order as getHeight but falling back to getLongSide; in the same landscape example an
     * unmeasured target yields 2340.
     */
    public int getWidth() {
        if (width <= 0) {
            if (target != null) {
                width = target.getMeasuredWidth();
            }
            if (width <= 0) {
                width = GlobalConfig.getLongSide();
            }
        }
        return width;
    }

    public int getWidthPx() {
        return widthPx;
    }

    public int getoHeight() {
        return oHeight;
    }

    public int getoWidth() {
        return oWidth;
    }

    public boolean isAsBitmap() {
        return asBitmap;
    }

    public boolean isAsDrawable() {
        return asDrawable;
    }

    public boolean isDownLoadOnly() {
        return downLoadOnly;
    }

    public boolean isGif() {
        return isGif;
    }

    public boolean isIgnoreCertificateVerify() {
        return ignoreCertificateVerify;
    }

    public boolean isNeedBlur() {
        return needBlur;
    }

    public boolean isNeedSketch() {
        return isNeedSketch;
    }

    public boolean isNeedVignette() {
        return isNeedVignette;
    }

    public boolean isSkipMemoryStrage() {
        return memoryStrage;
    }

    public boolean isWebp() {
        return isWebp;
    }

    /**
     * Wraps the listener through ImageUtil before storing it, matching what the builder's asBitmap
     * does.
     */
    public void setBitmapListener(BitmapListener bitmapListener) {
        this.bitmapListener = ImageUtil.getBitmapListenerProxy(bitmapListener);
    }

    public void setDrawableListener(DrawableListener drawableListener) {
        this.drawableListener = ImageUtil.getDrawableListenerProxy(drawableListener);
    }

    /**
     * Copies the builder's state at this moment; primitives are snapshots, while maps, arrays,
     * files, bitmaps and listeners are shared references.
     */
    public RequestConfig(RequestConfigureBuilder builder) {
        context = builder.context;
        uri = builder.uri;
        url = builder.url;
        bitmap=builder.bitmap;
        headers=builder.headers;
        thumbnail=builder.thumbnail;
        filePath = builder.filePath;
        file=builder.file;
        resId = builder.resId;
        rawPath = builder.rawPath;
        assetsPath = builder.assetsPath;
        dataBytes=builder.dataBytes;
        contentProvider=builder.contentProvider;
        ignoreCertificateVerify=builder.ignoreCertificateVerify;
        target = builder.target;
        oWidth = builder.oWidth;
        oHeight = builder.oHeight;
        widthPx = builder.widthPx;
        heightPx = builder.heightPx;
        shapeMode=builder.shapeMode;
        shapeMode=builder.shapeMode;
        // Shape 1 copies only the radius, shape 4 copies radius and direction, and every other
        // shape leaves both at 0.
        if(shapeMode==1){//圆角
            rectRoundRadius=builder.rectRoundRadius;
        }else if(shapeMode==4){//圆角
            rectRoundRadius=builder.rectRoundRadius;
            rectRoundMode=builder.rectRoundMode;
        }
        scaleMode=builder.scaleMode;
        diskCacheStrategy=builder.diskCacheStrategy;
        memoryStrage=builder.memoryCacheStrategy;

        animationId =builder.animationId;
        animationType=builder.animationType;
        animation=builder.animation;

        priority=builder.priority;
        isNeedVignette=builder.isNeedVignette;
        isNeedSketch=builder.isNeedSketch;
        needBlur=builder.needBlur;
        placeHolderResId=builder.placeHolderResId;
        placeHolderDrawable=builder.placeHolderDrawable;
        isGif=builder.isGif;
        isWebp=builder.isWebp;
        bitmapListener=builder.bitmapListener;
        drawableListener=builder.drawableListener;
        requestListener=builder.requestListener;
        downLoadOnly=builder.downLoadOnly;
        blurRadius=builder.blurRadius;
        sampleRate=builder.sampleRate;
        errorResId=builder.errorResId;
        asBitmap=builder.asBitmap;
        asDrawable=builder.asDrawable;
        mapOption=builder.mapOption;
    }

    /**
     * Hands this config to the GlideLoader returned by GlobalConfig.getLoader().
     */
    private void show(){
        GlobalConfig.getLoader().load(this);
    }


    /**
     * Mutable collector of request options; set a source and options first, then each terminal
     * call (into, asBitmap or asDrawable) builds and dispatches a new request from the current
     * state.
     */
    public static class RequestConfigureBuilder {
        private Context context;
        private View target;        // view，由此算出加载图片大小

        private String url;      // 原图网络图片
        private Uri uri;
        private File file;
        private String filePath;//for file://
        private String contentProvider;//for content://
        private byte[] dataBytes;
        private int resId;      // android内部图片
        private String rawPath;      // rawPath开头资源
        private String assetsPath;
        private Bitmap bitmap;
        private Map<String,String> headers;
        private DiskCacheStrategy diskCacheStrategy;
        private RequestListener requestListener;    //图片请求监听回调
        private int priority;

        private boolean asDrawable;
        private boolean asBitmap;

        public boolean downLoadOnly;//只下载图片，不展示

        private float thumbnail;//设置缩略图

        private int oWidth;// 外部设置图片显示大小
        private int oHeight;// 外部设置图片显示大小

        private int widthPx; // 外部设置图片显示大小
        private int heightPx; // 外部设置图片显示大小

        private int shapeMode;// 裁剪类型  0无、1圆角（矩形、上下左右）、2圆形、3正方形
        private int rectRoundRadius; // 圆角半径
        private int rectRoundMode;   // 圆角半径方向
        private int scaleMode;// 缩放方式

        private boolean memoryCacheStrategy;  // 是否跳过内存

        public int animationId;// 动画id
        public int animationType;// 3:需要停止动画
        public Animation animation;// 动画

        private int errorResId;// error资源id
        private int placeHolderResId;// placeHolder资源id
        private Drawable placeHolderDrawable;// placeHolder图片
        private boolean isNeedSketch;
        private boolean isNeedVignette;
        private boolean isGif = false;// 是否是gif图 url加载gif使用此字段 但是内部判断以此前是否是gif图
        private boolean isWebp = false;// 是否是webp图 url加载webp使用此字段 但是内部判断以此前是否是webp图
        /**
         * Taken from GlobalConfig.defaultIgnoreCertificate when the builder is created; changing
         * that static later does not affect this builder.
         */
        private boolean ignoreCertificateVerify = GlobalConfig.defaultIgnoreCertificate; //忽略ssl证书校验，主要用于https

        private boolean needBlur = false; // 是否模糊
        private int blurRadius; // 模糊半径
        private int sampleRate;

        //原始未处理url
        private String sourceUrl;
        /**
         * Public and shared with every RequestConfig built here; callers can also replace it
         * directly.
         */
        public Map<String,Option<Float>> mapOption;

        /**
         * Consulted only by url(), at the moment url() is called, not at build time.
         */
        public ImageRequestUrlReplace imageRequestUrlReplace;
        private BitmapListener bitmapListener;  //只能bitmap 回调
        private DrawableListener drawableListener; //只能drawable 回调

        /**
         * mapOption is stored by reference and handed unchanged to every config built from this
         * builder.
         */
        public RequestConfigureBuilder(Context context,Map<String ,Option<Float>> mapOption ) {
            this.context = context;
            this.mapOption=mapOption;
        }

        /**
         * The gif/webp decision reads the sourceUrl field, not the url argument, so each caller
         * assigns sourceUrl first. A .gif or .webp suffix (case-sensitive, per String.endsWith)
         * notifies the ImageLoadManager callback if one is set and returns the url unchanged with
         * true; anything else returns it unchanged with false. Example: sourceUrl "pic.webp" gives
         * (url, true).
         */
        private Pair<String, Boolean> processUrl(String url, boolean recurse) {
            if (!TextUtils.isEmpty(sourceUrl) && (sourceUrl.endsWith(".gif") || sourceUrl.endsWith(".webp"))) {
                if (ImageLoadManager.getImageLoadCallback() != null) {
                    ImageLoadManager.getImageLoadCallback().onLoadDynamicUrl(url);
                }
                return Pair.create(url, true);
            }
            return Pair.create(url, false);
        }

        public RequestConfigureBuilder addRequestListener(RequestListener requestListener){
            this.requestListener = requestListener;
            return this;
        }

        /**
         * Terminal call with no target view, so getWidth and getHeight of the built config fall
         * back to the screen sides.
         */
        public void asBitmap(BitmapListener bitmapListener){
            this.bitmapListener = ImageUtil.getBitmapListenerProxy(bitmapListener);
            this.asBitmap = true;
            RequestConfig requestConfig=new RequestConfig(this);
            requestConfig.show();
        }
        /**
         * 圆形头像
         * */
        public RequestConfigureBuilder asCircle() {
            // Shape 2; the constructor copies no radius for it.
            this.shapeMode = 2;
            return this;
        }


        /**
         * Same flow as asBitmap but marks the request for a drawable result delivered through the
         * proxied DrawableListener.
         */
        public void asDrawable(DrawableListener drawableListener){
            this.drawableListener = ImageUtil.getDrawableListenerProxy(drawableListener);
            this.asDrawable = true;
            RequestConfig requestConfig=new RequestConfig(this);
            requestConfig.show();
        }
        /**
         * 正方形头像
         * */
        public RequestConfigureBuilder asSquare() {
            // Shape 3; no radius is copied for it either.
            this.shapeMode = 3;
            return this;
        }

        /**
         * Source setters clear asBitmap and downLoadOnly, so downloadOnly(true) only holds if
         * called after the source.
         */
        public RequestConfigureBuilder assets(String assetsPath){
            this.sourceUrl = assetsPath;
            this.asBitmap = false;
            this.downLoadOnly = false;
            Pair<String, Boolean> pair = processUrl(assetsPath, false);
            // Reached only for a .gif or .webp suffix: webp sets isWebp, otherwise isGif; neither
            // flag is cleared by later source calls.
            if (pair.second != null && pair.second && !TextUtils.isEmpty(this.sourceUrl)) {
                if (this.sourceUrl.endsWith(".webp")) {
                    isWebp = true;
                } else {
                    isGif = true;
                }
            }
            this.assetsPath = pair.first;
            return this;
        }
        public RequestConfigureBuilder blur(int blurRadius){
            this.needBlur = true;
            this.blurRadius = blurRadius;
            // The one-argument form fixes sampleRate at 1.
            this.sampleRate = 1;
            return this;
        }
        public RequestConfigureBuilder blur(int blurRadius, int sampleRate){
            this.needBlur = true;
            // sampleRate is stored unchecked, so 0 or negative values pass through.
            this.blurRadius = blurRadius;
            this.sampleRate = sampleRate;
            return this;
        }


        public RequestConfigureBuilder content(String uri){
            this.sourceUrl = uri;
            this.asBitmap = false;
            this.downLoadOnly = false;
            Pair<String, Boolean> pair = processUrl(uri, false);
            if (pair.second != null && pair.second && !TextUtils.isEmpty(this.sourceUrl)) {
                if (this.sourceUrl.endsWith(".webp")) {
                    isWebp = true;
                } else {
                    isGif = true;
                }
            }
            // Only content: strings are stored; others may still set the gif/webp flags but leave
            // contentProvider unchanged. A null uri throws NullPointerException here.
            if (uri.startsWith("content:")) {
                this.contentProvider = pair.first;
            }
            return this;
        }

        public RequestConfigureBuilder diskCacheStrategy(DiskCacheStrategy diskCacheStrategy){
            this.diskCacheStrategy=diskCacheStrategy;
            return this;
        }
        /**
         * 直接显示图片，去除外面的动画,直接将图片展示，相当于禁止当前使用动画
         * */
        public RequestConfigureBuilder dontAnimate() {
            // Equivalent to setAnimationType(3).
            this.animationType = 3;
            return this;
        }

        /**
         * 下载图片，并不展示
         * */
        public RequestConfigureBuilder downloadOnly(boolean downLoadOnly) {
            // Must follow any source setter, because those clear this flag.
            this.downLoadOnly = downLoadOnly;
            return this;
        }
        /**
         * 加载失败显示图片
         * */
        public RequestConfigureBuilder error(int errorResId) {
            this.errorResId = errorResId;
            return this;
        }
        public RequestConfigureBuilder file(String filePath) {
            this.sourceUrl = filePath;
            this.asBitmap = false;
            this.downLoadOnly = false;
            // A file: prefixed path is stored as given, skipping existence and suffix checks; a
            // null path throws NullPointerException here.
            if(filePath.startsWith("file:")){
                this.filePath = filePath;
            }else{
                // A plain path is stored only if it exists on disk; otherwise filePath keeps its
                // previous value, which is null on a fresh builder.
                if(new File(filePath).exists()){
                Pair<String, Boolean> pair = processUrl(filePath, false);
                if (pair.second != null && pair.second && !TextUtils.isEmpty(this.sourceUrl)) {
                    if (this.sourceUrl.endsWith(".webp")) {
                        isWebp = true;
                    } else {
                        isGif = true;
                    }
                }
                this.filePath = pair.first;
                }
            }

            return this;
        }

        public RequestConfigureBuilder head(Map<String, String> headers) {
            // A null map becomes an empty HashMap, so after this call the headers are never null.
            this.headers = null == headers ? new HashMap<String, String>() : headers;
            return this;
        }

        public RequestConfigureBuilder ignoreCertificateVerify(boolean ignore) {
            this.ignoreCertificateVerify = ignore;
            return this;
        }

        /**
         * Only affects url() calls made after it, because url() applies the replacement
         * immediately.
         */
        public RequestConfigureBuilder imageRequestUrlReplace(
                ImageRequestUrlReplace imageRequestUrlReplace) {
            this.imageRequestUrlReplace = imageRequestUrlReplace;
            return this;
        }

        /**
         * Terminal call: the view becomes the sizing target before the request is built and
         * dispatched.
         */
        public void into(View view){
            this.target = view;
            RequestConfig requestConfig=new RequestConfig(this);
            requestConfig.show();
        }

        /**
         * Unlike the other source setters, does not clear asBitmap or downLoadOnly.
         */
        public RequestConfigureBuilder load(Bitmap bitmap){
            this.bitmap=bitmap;
            return this;
        }

        public RequestConfigureBuilder load(byte[] data) {
            this.asBitmap = false;
            this.downLoadOnly = false;
            this.dataBytes =data;
            return this;
        }

        /**
         * true is copied into the config's memoryStrage and reported by isSkipMemoryStrage.
         */
        public RequestConfigureBuilder memoCacheStrategy(boolean memoryStrage) {
            this.memoryCacheStrategy = memoryStrage;
            return this;
        }

        public RequestConfigureBuilder override(int width, int height) {
            // Input is dp; values are converted with ImageUtil.dip2px and stored as pixels.
            this.oWidth = ImageUtil.dip2px(width);
            this.oHeight = ImageUtil.dip2px(height);
            return this;
        }

        public RequestConfigureBuilder placeHolder(int placeHolderResId) {
            this.placeHolderResId = placeHolderResId;
            return this;
        }

        public RequestConfigureBuilder priority(int priority) {
            this.priority = priority;
            return this;
        }
        /**
         * Does not clear asBitmap or downLoadOnly, unlike assets, content and file.
         */
        public RequestConfigureBuilder raw(String rawPath) {
            this.sourceUrl = rawPath;
            Pair<String, Boolean> pair = processUrl(rawPath, false);
            if (pair.second != null && pair.second && !TextUtils.isEmpty(this.sourceUrl)) {
                if (this.sourceUrl.endsWith(".webp")) {
                    isWebp = true;
                } else {
                    isGif = true;
                }
            }
            this.rawPath = pair.first;
            return this;
        }

        public RequestConfigureBuilder rectRoundCorner(int rectRoundRadius){
            this.rectRoundRadius = rectRoundRadius;
            this.shapeMode = 1;//圆角
            return this;
        }

        /**
         * Shape 4 is the only one for which the constructor also copies rectRoundMode.
         */
        public RequestConfigureBuilder rectRoundCorner(int rectRoundRadius,int rectRoundMode){
            this.rectRoundRadius = rectRoundRadius;
            this.rectRoundMode = rectRoundMode;
            this.shapeMode = 4;//圆角
            return this;
        }

        /**
         * Clears asBitmap and downLoadOnly like the string sources, but has no gif/webp detection.
         */
        public RequestConfigureBuilder res(int resId) {
            this.asBitmap = false;
            this.downLoadOnly = false;
            this.resId = resId;
            return this;
        }

        public RequestConfigureBuilder scale(int scaleMode) {
            this.scaleMode = scaleMode;
            return this;
        }

        public RequestConfigureBuilder setAnimationType(int type) {
            this.animationType = type;
            return this;
        }

        /**
         * Values are stored as given, with no dp conversion, unlike override.
         */
        public RequestConfigureBuilder size(int widthPx, int heightPx) {
            this.widthPx=widthPx;
            this.heightPx=heightPx;
            return this;
        }

        public RequestConfigureBuilder sketchFilter() {
            this.isNeedSketch = true;
            return this;
        }


        public RequestConfigureBuilder thumbnail(float sizeMultiplier) {
            this.thumbnail = sizeMultiplier;
            return this;
        }

        /**
         * Same flag clearing as res; the Uri is stored without suffix detection.
         */
        public RequestConfigureBuilder uri(Uri uri){
            this.uri=uri;
            this.asBitmap = false;
            this.downLoadOnly = false;
            return this;
        }

        public RequestConfigureBuilder url(String url) {
            // sourceUrl keeps the caller's string, so suffix detection ignores the replacement.
            // Example: "a.gif" replaced to "a.gif?w=100" still sets isGif, and the stored url is
            // the replaced one.
            this.sourceUrl = url;
            this.asBitmap = false;
            this.downLoadOnly = false;
            // Replacement runs before processUrl, so the dynamic-url callback receives the
            // replaced string.
            if (imageRequestUrlReplace != null) {
                url = imageRequestUrlReplace.replace(url);
            }
            Pair<String, Boolean> pair = processUrl(url, true);
            if (pair.second != null && pair.second && !TextUtils.isEmpty(this.sourceUrl)) {
                if (this.sourceUrl.endsWith(".webp")) {
                    isWebp = true;
                } else {
                    isGif = true;
                }
            }
            this.url = pair.first;
            return this;
        }

        public RequestConfigureBuilder vignetteFilter() {
            this.isNeedVignette = true;
            return this;
        }

        public RequestConfigureBuilder placeHolder(Drawable placeHolderDrawable) {
            this.placeHolderDrawable = placeHolderDrawable;
            return this;
        }
    }

    /**
     * Success delivers a FrameEngineSequenceDrawable; failure passes a message and an error
     * drawable.
     */
    public interface DrawableListener {
        void onSuccess(FrameEngineSequenceDrawable drawable);
        void onFail(final String errorMsg, final Drawable errorDrawable);
    }

    /**
     * The success payload type is chosen by the caller through T.
     */
    public interface BitmapListener <T>{
        void onSuccess(T data);
        void onFail(final String errorMsg, final Drawable errorDrawable);
    }
}
