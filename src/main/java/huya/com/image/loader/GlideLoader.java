/*
 * Loads images through Glide. load() checks the request's context, picks a path by image kind
 * (webp, gif or other) and hands the RequestConfig to one of three loaders. Each loader gets a
 * typed RequestBuilder from a builder method that turns the first set source field into a Glide
 * model. It then fills a RequestOptions from the config's placeholder, size, cache, priority,
 * shape and scale fields. The finished request goes either into the config's ImageView or into a
 * SimpleTarget that forwards success and failure to the config's bitmap or drawable listener. The
 * remaining methods pass cache and pause/resume calls to Glide for the global context.
 */
package huya.com.image.loader;

import android.app.Activity;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.Headers;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dallevex.fastermill.FrameEngineSequenceDrawable;

import huya.com.image.transformations.BlurTransformation;
import huya.com.image.config.GlobalConfig;
import huya.com.image.config.RequestConfig;
import huya.com.image.transformations.CropCircleTransformation;
import huya.com.image.transformations.CropSquareTransformation;
import huya.com.image.transformations.GlideRoundedCornersTransform;
import huya.com.image.util.ImageUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Holds no fields; all per-request state lives in the RequestConfig passed to load, so one
 * instance can serve every request.
 */
public class GlideLoader implements ILoader {



    /**
     * Returns true when a load must not start: a null context, or an Activity that is destroyed or
     * finishing, which Glide.with would reject. Any other Context, such as an Application, counts
     * as alive.
     */
    private boolean isContextDestroyed(Context context) {
        if (null == context) return true;
        if (context instanceof Activity) {
            return ((Activity) context).isDestroyed() || ((Activity) context).isFinishing();
        }
        return false;
    }

    /**
     * Sources are tried in a fixed order and the first one set wins: url, uri, file path, content
     * provider string, resource id above zero, File, assets path, raw path, then byte array.
     * Returns null when none is set, which callers treat as nothing to load.
     */
    private RequestBuilder<FrameEngineSequenceDrawable> buildFrameRequest(RequestConfig config, RequestManager requestManager) {
        RequestBuilder<FrameEngineSequenceDrawable> requestBuilder = null;
        if (!TextUtils.isEmpty(config.getUrl())) {
            // Custom headers are sent only for a url and only when the map has at least one entry;
            // in that case the url goes into GlideUrl as given, without passing through
            // ImageUtil.appendUrl as the plain url branch does.
            if (config.getHeaders() != null && config.getHeaders().size() > 0) {
                Headers headers = new Headers() {
                    @Override
                    public Map<String, String> getHeaders() {
                        // Returns the config's map itself on each call rather than a snapshot
                        // taken when the Headers object is built.
                        return config.getHeaders();
                    }


                };
                GlideUrl glideUrl = new GlideUrl(config.getUrl(), headers);
                requestBuilder = requestManager.as(FrameEngineSequenceDrawable.class).apply(RequestOptions.decodeTypeOf(FrameEngineSequenceDrawable.class)).load(glideUrl);
            } else {
                requestBuilder = requestManager.as(FrameEngineSequenceDrawable.class).apply(RequestOptions.decodeTypeOf(FrameEngineSequenceDrawable.class)).load(ImageUtil.appendUrl(config.getUrl()));
            }
        } else if (config.getUri() != null) {
            requestBuilder = requestManager.as(FrameEngineSequenceDrawable.class).apply(RequestOptions.decodeTypeOf(FrameEngineSequenceDrawable.class)).load(config.getUri());
        } else if (!TextUtils.isEmpty(config.getFilePath())) {
            requestBuilder = requestManager.as(FrameEngineSequenceDrawable.class).apply(RequestOptions.decodeTypeOf(FrameEngineSequenceDrawable.class)).load(ImageUtil.appendUrl(config.getFilePath()));
        } else if (!TextUtils.isEmpty(config.getContentProvider())) {
            // Uri.parse turns the content provider string into a Uri model, so Glide resolves it
            // as a Uri rather than as a plain String.
            requestBuilder = requestManager.as(FrameEngineSequenceDrawable.class).apply(RequestOptions.decodeTypeOf(FrameEngineSequenceDrawable.class)).load(Uri.parse(config.getContentProvider()));
        } else if (config.getResId() > 0) {
            requestBuilder = requestManager.as(FrameEngineSequenceDrawable.class).apply(RequestOptions.decodeTypeOf(FrameEngineSequenceDrawable.class)).load(config.getResId());
        } else if (config.getFile() != null) {
            requestBuilder = requestManager.as(FrameEngineSequenceDrawable.class).apply(RequestOptions.decodeTypeOf(FrameEngineSequenceDrawable.class)).load(config.getFile());
        } else if (!TextUtils.isEmpty(config.getAssertspath())) {
            requestBuilder = requestManager.as(FrameEngineSequenceDrawable.class).apply(RequestOptions.decodeTypeOf(FrameEngineSequenceDrawable.class)).load(config.getAssertspath());
        } else if (!TextUtils.isEmpty(config.getRawPath())) {
            requestBuilder = requestManager.as(FrameEngineSequenceDrawable.class).apply(RequestOptions.decodeTypeOf(FrameEngineSequenceDrawable.class)).load(config.getRawPath());
        } else if (null != config.getDataBytes()) {
            requestBuilder = requestManager.as(FrameEngineSequenceDrawable.class).apply(RequestOptions.decodeTypeOf(FrameEngineSequenceDrawable.class)).load(config.getDataBytes());
        }
        return requestBuilder;
    }

    /**
     * Same source order and header handling as buildFrameRequest, producing a default Drawable
     * request; a Bitmap object is accepted as one more source after the byte array.
     */
    private RequestBuilder<Drawable> buildDrawableRequest(RequestConfig config, RequestManager requestManager) {
        RequestBuilder<Drawable> requestBuilder = null;
        if (!TextUtils.isEmpty(config.getUrl())) {
            if (config.getHeaders() != null && config.getHeaders().size() > 0) {
                Headers headers = new Headers() {
                    @Override
                    public Map<String, String> getHeaders() {
                        return config.getHeaders();
                    }
                };
                GlideUrl glideUrl = new GlideUrl(config.getUrl(), headers);
                requestBuilder = requestManager.load(glideUrl);
            } else {
                requestBuilder = requestManager.load(ImageUtil.appendUrl(config.getUrl()));
            }
        } else if (config.getUri() != null) {
            requestBuilder = requestManager.load(config.getUri());

        } else if (!TextUtils.isEmpty(config.getFilePath())) {
            requestBuilder = requestManager.load(ImageUtil.appendUrl(config.getFilePath()));

        } else if (!TextUtils.isEmpty(config.getContentProvider())) {
            requestBuilder = requestManager.load(Uri.parse(config.getContentProvider()));

        } else if (config.getResId() > 0) {

            requestBuilder = requestManager.load(config.getResId());
        } else if (config.getFile() != null) {

            requestBuilder = requestManager.load(config.getFile());
        } else if (!TextUtils.isEmpty(config.getAssertspath())) {

            requestBuilder = requestManager.load(config.getAssertspath());
        } else if (!TextUtils.isEmpty(config.getRawPath())) {

            requestBuilder = requestManager.load(config.getRawPath());

        } else if (null != config.getDataBytes()) {
            requestBuilder = requestManager.load(config.getDataBytes());

        } else if (config.getBitmap() != null) {
            requestBuilder = requestManager.load(config.getBitmap());
        }
        return requestBuilder;
    }

    /**
     * downloadOnly() yields a request whose result is the File held in Glide's disk cache rather
     * than a decoded image; same source order and header handling as the other builders, with no
     * Bitmap source.
     */
    private RequestBuilder<File> buildDownloadRequest(RequestConfig config, RequestManager requestManager) {
        RequestBuilder<File> requestBuilder = null;
        if (!TextUtils.isEmpty(config.getUrl())) {
            if (config.getHeaders() != null && config.getHeaders().size() > 0) {
                Headers headers = new Headers() {
                    @Override
                    public Map<String, String> getHeaders() {
                        return config.getHeaders();
                    }
                };
                GlideUrl glideUrl = new GlideUrl(config.getUrl(), headers);
                requestBuilder = requestManager.downloadOnly().load(glideUrl);
            } else {
                requestBuilder = requestManager.downloadOnly().load(ImageUtil.appendUrl(config.getUrl()));
            }
        } else if (config.getUri() != null) {
            requestBuilder = requestManager.downloadOnly().load(config.getUri());
        } else if (!TextUtils.isEmpty(config.getFilePath())) {
            requestBuilder = requestManager.downloadOnly().load(ImageUtil.appendUrl(config.getFilePath()));
        } else if (!TextUtils.isEmpty(config.getContentProvider())) {
            requestBuilder = requestManager.downloadOnly().load(Uri.parse(config.getContentProvider()));
        } else if (config.getResId() > 0) {
            requestBuilder = requestManager.downloadOnly().load(config.getResId());
        } else if (config.getFile() != null) {
            requestBuilder = requestManager.downloadOnly().load(config.getFile());
        } else if (!TextUtils.isEmpty(config.getAssertspath())) {
            requestBuilder = requestManager.downloadOnly().load(config.getAssertspath());
        } else if (!TextUtils.isEmpty(config.getRawPath())) {
            requestBuilder = requestManager.downloadOnly().load(config.getRawPath());

        } else if (null != config.getDataBytes()) {
            requestBuilder = requestManager.downloadOnly().load(config.getDataBytes());
        }
        return requestBuilder;
    }


    /**
     * 加载gif和带监听的webp
     */
    private void loadImage(RequestConfig config, RequestManager requestManager) {

        // asBitmap selects a Bitmap request, otherwise a frame-sequence request; the builder is
        // raw-typed so either can flow through the shared option code below.
        RequestBuilder requestBuilder = null;
        if (config.isAsBitmap()) {
            requestBuilder = buildBitmapRequest(config, requestManager);
        } else {
            requestBuilder = buildFrameRequest(config, requestManager);
        }
        // RequestOptions setters change this object in place and return it, so the ignored return
        // values below still take effect; the options reach the request only at the final apply
        // call.
        RequestOptions requestOptions = new RequestOptions();

        // No source set means no builder, so nothing is loaded and no listener is called.
        if (requestBuilder == null) {
            return;
        }
        //是否需要加载时的预览图
        if (config.getPlaceHolderDrawable() != null) {
            requestOptions.placeholder(config.getPlaceHolderDrawable());
        } else if (config.getPlaceHolderResId() > 0) {
            requestOptions.placeholder(config.getPlaceHolderResId());
        }

        // 缩略图
        if (config.getThumbnail() != 0) {
            // Thumbnail is set on the builder, not on requestOptions, so it takes effect
            // independently of the options applied at the end.
            requestBuilder.thumbnail(config.getThumbnail());
        }

        //image尺寸
        if (config.getoWidth() != 0 && config.getoHeight() != 0) {
            requestOptions.override(config.getoWidth(), config.getoHeight());
        }

        //指定像素尺寸
        if (config.getWidthPx() != 0 && config.getHeightPx() != 0) {
            // When both size pairs are set, this override runs later and wins: oWidth 200 by
            // oHeight 200 together with widthPx 100 by heightPx 100 loads at 100 by 100. Each pair
            // is used only if both of its values are non-zero.
            requestOptions.override(config.getWidthPx(), config.getHeightPx());
        }


        //设置磁盘缓存策略
        if (config.getDiskCacheStrategy() != null) {
            requestOptions.diskCacheStrategy(config.getDiskCacheStrategy());
        }

        //是否跳过内存缓存
        if (config.isSkipMemoryStrage()) {
            requestOptions.skipMemoryCache(true);
        }

        applyPriority(config, requestOptions);

        if (config.getErrorResId() > 0) {
            requestOptions.error(config.getErrorResId());
        }

        //加载到iamgeview
        if (config.getTarget() instanceof ImageView) {
            // The roundRadius Option is cached in config.mapOption per url, created with a 0
            // default on first use, and the config's radius is stored under it. Option.memory
            // takes part in the memory cache key but not the disk cache key, so different radii
            // for one url are kept apart in memory only.
            Option option = config.mapOption.get(config.getUrl());
            if (option == null) {
                option = Option.memory("roundRadius", 0.0f);
                config.mapOption.put(config.getUrl(), option);
            }
            requestOptions.set(option, (float) config.getRectRoundRadius());
            // An ImageView target takes precedence over the drawable and bitmap listener paths; if
            // none of the three branches applies, the built request is never started.
            requestBuilder.apply(requestOptions).addListener(config.getRequestListener()).into(((ImageView) config.getTarget()));
        }

        //加载成FrameEngineSequenceDrawable
        else if (config.isAsDrawable()) {
            // The drawable listener receives the decoded frame-sequence drawable; a failure
            // reports the fixed message "error" together with Glide's error drawable.
            SimpleTarget simpleTarget = new SimpleTarget<FrameEngineSequenceDrawable>() {
                @Override
                public void onResourceReady(@NonNull FrameEngineSequenceDrawable resource, @Nullable Transition<? super FrameEngineSequenceDrawable> transition) {
                    config.getDrawableListener().onSuccess(resource);
                }

                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    config.getDrawableListener().onFail("error", errorDrawable);
                }
            };
            requestBuilder.apply(requestOptions).addListener(config.getRequestListener()).into(simpleTarget);
        }
        //加载成Bitmap
        else if (config.isAsBitmap()) {
            SimpleTarget simpleTarget = new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    config.getBitmapListener().onSuccess(resource);
                }

                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    config.getBitmapListener().onFail("error", errorDrawable);
                }
            };
            requestBuilder.apply(requestOptions).addListener(config.getRequestListener()).into(simpleTarget);
        }


    }

    /**
     * 加载普通Images
     */
    private void loadScaledImage(RequestConfig config, RequestManager requestManager) {
        /**
         * 加载bitmap或仅下载文件
         */
        RequestOptions requestOptions = new RequestOptions();
        // In the bitmap branch, scale mode 1 means centerCrop and every other value, including 2,
        // means fitCenter.
        if (config.isAsBitmap()) {
            switch (config.getScaleMode()) {
                case 1:
                    requestOptions.centerCrop();
                    break;
                case 2:
                    requestOptions.fitCenter();
                    break;
                default:
                    requestOptions.fitCenter();
                    break;
            }
            // applyTransformations returns a fresh RequestOptions when blur or a shape is
            // requested, otherwise the same requestOptions; everything below configures whichever
            // object came back.
            RequestOptions multiCropOption = applyTransformations(config, requestOptions);
            if (multiCropOption == null) {
                multiCropOption = requestOptions;
            }

            //设置磁盘缓存策略
            if (config.getDiskCacheStrategy() != null) {
                multiCropOption.diskCacheStrategy(config.getDiskCacheStrategy());
            }
            //是否跳过内存缓存
            if (config.isSkipMemoryStrage()) {
                multiCropOption.skipMemoryCache(true);
            }
            // A global switch rather than a per-request one: it asks Glide to prefer RGB_565, two
            // bytes per pixel instead of four for ARGB_8888, when the image has no alpha.
            if (GlobalConfig.isUseRGB565()) {
                multiCropOption.format(DecodeFormat.PREFER_RGB_565);
            }

            //指定像素尺寸
            if (config.getWidthPx() != 0 && config.getHeightPx() != 0) {
                multiCropOption.override(config.getWidthPx(), config.getHeightPx());
            }
            // The target is created before the builder; when no source is set the request is
            // skipped and the bitmap listener never fires.
            if (!config.isDownLoadOnly()) {
                SimpleTarget<Bitmap> simpleTarget = new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        config.getBitmapListener().onSuccess(resource);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        config.getBitmapListener().onFail("error", errorDrawable);
                    }
                };
                RequestBuilder<Bitmap> requestBuilder = buildBitmapRequest(config, requestManager);
                if (requestBuilder != null) {
                    requestBuilder.apply(multiCropOption).addListener(config.getRequestListener()).into(simpleTarget);
                }
            } else {
                // Download-only results are passed as a File to the same bitmap listener's
                // onSuccess.
                SimpleTarget<File> downloadTarget = new SimpleTarget<File>() {
                    @Override
                    public void onResourceReady(@NonNull File resource, @Nullable Transition<? super File> transition) {
                        config.getBitmapListener().onSuccess(resource);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        config.getBitmapListener().onFail("error", errorDrawable);
                    }
                };
                RequestBuilder<File> requestBuilder = buildDownloadRequest(config, requestManager);
                if (requestBuilder != null) {
                    requestBuilder.apply(multiCropOption).addListener(config.getRequestListener()).into(downloadTarget);
                }
            }

        }


        /**
         * 加载普通图片
         */
        else {
            // Plain drawable path: with no source set it returns before any option is built.
            RequestBuilder<Drawable> requestBuilder = buildDrawableRequest(config, requestManager);

            if (requestBuilder == null) {
                return;
            }

            // Here scale mode 1 is centerCrop, 2 is fitCenter, and any other value is
            // optionalFitCenter, which is skipped for resource types it cannot transform instead
            // of failing.
            switch (config.getScaleMode()) {
                case 1:
                    requestOptions.centerCrop();
                    break;
                case 2:
                    requestOptions.fitCenter();
                    break;
                default:
                    requestOptions.optionalFitCenter();
                    break;
            }
            RequestOptions multiCropOption = applyTransformations(config, requestOptions);
            if (multiCropOption == null) {
                multiCropOption = requestOptions;
            }
            if (config.getPlaceHolderDrawable() != null) {
                multiCropOption.placeholder(config.getPlaceHolderDrawable());
            } else if (config.getPlaceHolderResId() > 0) {
                multiCropOption.placeholder(config.getPlaceHolderResId());
            }

            // 缩略图
            if (config.getThumbnail() != 0) {
                requestBuilder.thumbnail(config.getThumbnail());
            }
            //image尺寸
            if (config.getoWidth() != 0 && config.getoHeight() != 0) {
                multiCropOption.override(config.getoWidth(), config.getoHeight());
            }
            if (GlobalConfig.isUseRGB565()) {
                multiCropOption.format(DecodeFormat.PREFER_RGB_565);
            }
            //指定像素尺寸
            if (config.getWidthPx() != 0 && config.getHeightPx() != 0) {
                multiCropOption.override(config.getWidthPx(), config.getHeightPx());
            }
            //设置磁盘缓存策略
            if (config.getDiskCacheStrategy() != null) {
                multiCropOption.diskCacheStrategy(config.getDiskCacheStrategy());
            }
            //是否跳过内存缓存
            if (config.isSkipMemoryStrage()) {
                multiCropOption.skipMemoryCache(true);
            }

            // Cross-fade is set on the builder itself, while the no-animation choice goes into
            // multiCropOption, which reaches the builder only at the apply below.
            applyAnimation(config, multiCropOption, requestBuilder);

            applyPriority(config, multiCropOption);

            if (config.getErrorResId() > 0) {
                multiCropOption.error(config.getErrorResId());
            }

            //加载到iamgeview
            if (config.getTarget() instanceof ImageView) {
                requestBuilder.apply(multiCropOption).addListener(config.getRequestListener()).into((ImageView) config.getTarget());
            }
        }

    }

    /**
     * Plain webp into an ImageView without listeners: a default Drawable request with the same
     * placeholder, thumbnail, size, cache, priority, error and roundRadius handling as loadImage,
     * plus the global RGB_565 preference. Nothing loads unless the target is an ImageView.
     */
    private void loadWebp(RequestConfig config, RequestManager requestManager) {
        RequestBuilder<Drawable> requestBuilder = buildDrawableRequest(config, requestManager);
        RequestOptions requestOptions = new RequestOptions();

        if (requestBuilder == null) {
            return;
        }
        //是否需要加载时的预览图
        if (config.getPlaceHolderDrawable() != null) {
            requestOptions.placeholder(config.getPlaceHolderDrawable());
        } else if (config.getPlaceHolderResId() > 0) {
            requestOptions.placeholder(config.getPlaceHolderResId());
        }

        // 缩略图
        if (config.getThumbnail() != 0) {
            requestBuilder.thumbnail(config.getThumbnail());
        }

        //image尺寸
        if (config.getoWidth() != 0 && config.getoHeight() != 0) {
            requestOptions.override(config.getoWidth(), config.getoHeight());
        }

        //指定像素尺寸
        if (config.getWidthPx() != 0 && config.getHeightPx() != 0) {
            requestOptions.override(config.getWidthPx(), config.getHeightPx());
        }


        //设置磁盘缓存策略
        if (config.getDiskCacheStrategy() != null) {
            requestOptions.diskCacheStrategy(config.getDiskCacheStrategy());
        }

        //是否跳过内存缓存
        if (config.isSkipMemoryStrage()) {
            requestOptions.skipMemoryCache(true);
        }
        if (GlobalConfig.isUseRGB565()) {
            requestOptions.format(DecodeFormat.PREFER_RGB_565);
        }
        applyPriority(config, requestOptions);

        if (config.getErrorResId() > 0) {
            requestOptions.error(config.getErrorResId());
        }

        //加载到iamgeview
        if (config.getTarget() instanceof ImageView) {
            Option option = config.mapOption.get(config.getUrl());
            if (option == null) {
                option = Option.memory("roundRadius", 0.0f);
                config.mapOption.put(config.getUrl(), option);
            }
            requestOptions.set(option, (float) config.getRectRoundRadius());
            requestBuilder.apply(requestOptions).addListener(config.getRequestListener()).into(((ImageView) config.getTarget()));
        }
    }

    /**
     * Drawable request via asDrawable() with the same source order as buildDrawableRequest but
     * without custom headers or a Bitmap source; returns null when no source is set.
     */
    private RequestBuilder<Drawable> getDrawableResourceRequest(RequestConfig config, RequestManager requestManager) {
        if (!TextUtils.isEmpty(config.getUrl())) {
            return requestManager.asDrawable().load(ImageUtil.appendUrl(config.getUrl()));
        } else if (config.getUri() != null) {
            return requestManager.asDrawable().load(config.getUri());
        } else if (!TextUtils.isEmpty(config.getFilePath())) {
            return requestManager.asDrawable().load(ImageUtil.appendUrl(config.getFilePath()));
        } else if (!TextUtils.isEmpty(config.getContentProvider())) {
            return requestManager.asDrawable().load(Uri.parse(config.getContentProvider()));
        } else if (config.getResId() > 0) {
            return requestManager.asDrawable().load(config.getResId());
        } else if (config.getFile() != null) {
            return requestManager.asDrawable().load(config.getFile());
        } else if (!TextUtils.isEmpty(config.getAssertspath())) {
            return requestManager.asDrawable().load(config.getAssertspath());
        } else if (!TextUtils.isEmpty(config.getRawPath())) {
            return requestManager.asDrawable().load(config.getRawPath());
        } else if (null != config.getDataBytes()) {
            return requestManager.asDrawable().load(config.getDataBytes());
        }
        return null;
    }

    /**
     * synchronized serializes calls on this loader. Webp with asBitmap or asDrawable goes to
     * loadImage, other webp to loadWebp, gif to loadImage and all else to loadScaledImage; webp is
     * checked first, so a config flagged both webp and gif takes the webp path.
     */
    @Override
    public synchronized void load(RequestConfig config) {
        if (isContextDestroyed(config.getContext())) {
            return;
        }
        // Glide.with binds the request to the context's lifecycle, so requests for an Activity
        // stop with that Activity.
        RequestManager requestManager = Glide.with(config.getContext());
        //加载webp
        if (config.isWebp()) {
            //如果用户想用监听器
            if (config.isAsBitmap() || config.isAsDrawable()) {
                loadImage(config, requestManager);
            }
            //直接加载
            else {
                loadWebp(config, requestManager);
            }
        }
        //加载gif图片
        else if (config.isGif()) {
            loadImage(config, requestManager);
        }
        //加载普通图片
        else {
            loadScaledImage(config, requestManager);
        }
    }

    /**
     * Maps 1 to LOW, 2 to NORMAL, 3 to HIGH and 4 to IMMEDIATE; 0 or any other value also gets
     * IMMEDIATE, so only values 1 to 3 lower a request below the top level.
     */
    private void applyPriority(RequestConfig config, RequestOptions requestOptions) {
        switch (config.getPriority()) {
            case 1:
                requestOptions.priority(Priority.LOW);
                break;
            case 2:
                requestOptions.priority(Priority.NORMAL);
                break;
            case 3:
                requestOptions.priority(Priority.HIGH);
                break;
            case 4:
                requestOptions.priority(Priority.IMMEDIATE);
                break;
            default:
                requestOptions.priority(Priority.IMMEDIATE);
                break;
        }
    }

    /**
     * Any animation type other than 3 or 1 leaves Glide's default transition untouched.
     */
    private void applyAnimation(RequestConfig config, RequestOptions requestOptions, RequestBuilder<Drawable> requestBuilder) {
        // 3: 无动画, 1: 淡入淡出
        if (config.getAnimationType() == 3) {
            requestOptions.dontAnimate();
        } else if (config.getAnimationType() == 1) {
            requestBuilder.transition(DrawableTransitionOptions.withCrossFade());
        }

    }

    /**
     * Bitmap request from the same ordered sources as the other builders, without custom headers:
     * a url always goes through ImageUtil.appendUrl.
     */
    private RequestBuilder<Bitmap> buildBitmapRequest(RequestConfig config, RequestManager requestManager) {
        RequestBuilder<Bitmap> requestBuilder = null;
        if (!TextUtils.isEmpty(config.getUrl())) {
            requestBuilder = requestManager.asBitmap().load(ImageUtil.appendUrl(config.getUrl()));
        } else if (config.getUri() != null) {
            requestBuilder = requestManager.asBitmap().load(config.getUri());
        } else if (!TextUtils.isEmpty(config.getFilePath())) {
            requestBuilder = requestManager.asBitmap().load(ImageUtil.appendUrl(config.getFilePath()));
        } else if (!TextUtils.isEmpty(config.getContentProvider())) {
            requestBuilder = requestManager.asBitmap().load(Uri.parse(config.getContentProvider()));
        } else if (config.getResId() > 0) {
            requestBuilder = requestManager.asBitmap().load(config.getResId());
        } else if (config.getFile() != null) {
            requestBuilder = requestManager.asBitmap().load(config.getFile());
        } else if (!TextUtils.isEmpty(config.getAssertspath())) {
            requestBuilder = requestManager.asBitmap().load(config.getAssertspath());
        } else if (!TextUtils.isEmpty(config.getRawPath())) {
            requestBuilder = requestManager.asBitmap().load(config.getRawPath());
        } else if (null != config.getDataBytes()) {
            requestBuilder = requestManager.asBitmap().load(config.getDataBytes());
        }
        return requestBuilder;
    }


    /**
     * Blur is added first, then at most one shape, so in the chain the blur runs before any crop
     * or rounding. Shape 1 rounds all corners, 2 crops a circle, 3 crops a square, 4 rounds the
     * corners chosen by rectRoundMode; any other shape adds nothing.
     */
    private RequestOptions applyTransformations(RequestConfig config, RequestOptions options) {
        List<Transformation<Bitmap>> transformations = new ArrayList<>();
        //模糊处理
        if (config.isNeedBlur()) {
            BlurTransformation bitmapTransformation = new BlurTransformation(config.getBlurRadius(), config.getSampleRate());
            transformations.add(bitmapTransformation);
        }

        switch (config.getShapeMode()) {
            case 1:
                transformations.add(new GlideRoundedCornersTransform(config.getRectRoundRadius(), GlideRoundedCornersTransform.CornerType.ALL));
                break;
            case 2:
                transformations.add(new CropCircleTransformation());
                break;
            case 3:
                transformations.add(new CropSquareTransformation());
                break;
            case 4:
                GlideRoundedCornersTransform.CornerType cornerType = GlideRoundedCornersTransform.CornerType.ALL;
                // Round modes 1001 to 1010 each pick a corner set; any other value keeps all four
                // corners, so mode 1011 under shape 4 rounds like shape 1.
                switch (config.getRectRoundMode()) {
                    case 1001:
                        cornerType = GlideRoundedCornersTransform.CornerType.TOP;
                        break;
                    case 1002:
                        cornerType = GlideRoundedCornersTransform.CornerType.BOTTOM;
                        break;
                    case 1003:
                        cornerType = GlideRoundedCornersTransform.CornerType.TOP_RIGHT_BOTTOM_RIGHT_BOTTOM_LEFT;
                        break;
                    case 1004:
                        cornerType = GlideRoundedCornersTransform.CornerType.TOP_LEFT_BOTTOM_RIGHT_BOTTOM_LEFT;
                        break;
                    case 1005:
                        cornerType = GlideRoundedCornersTransform.CornerType.TOP_LEFT_TOP_RIGHT_BOTTOM_RIGHT;
                        break;
                    case 1006:
                        cornerType = GlideRoundedCornersTransform.CornerType.TOP_LEFT_TOP_RIGHT_BOTTOM_LEFT;
                        break;
                    case 1007:
                        cornerType = GlideRoundedCornersTransform.CornerType.LEFT;
                        break;
                    case 1008:
                        cornerType = GlideRoundedCornersTransform.CornerType.RIGHT;
                        break;
                    case 1009:
                        cornerType = GlideRoundedCornersTransform.CornerType.TOP_RIGHT;
                        break;
                    case 1010:
                        cornerType = GlideRoundedCornersTransform.CornerType.TOP_LEFT;
                        break;
                }
                transformations.add(new GlideRoundedCornersTransform(config.getRectRoundRadius(), cornerType));
                break;
        }

        //变换
        if (transformations.size() != 0) {
            MultiTransformation<Bitmap> multiTransformation = new MultiTransformation<>(transformations);
            return new RequestOptions().optionalTransform(multiTransformation);
        } else {
            return options;
        }
    }

    /**
     * Glide requires clearMemory on the main thread; it empties the memory cache and the bitmap
     * pool.
     */
    @Override
    public void clearMemory() {
        Glide.get(GlobalConfig.getContext()).clearMemory();

    }

    /**
     * Glide clears its disk cache only off the main thread.
     */
    @Override
    public void clearDiskCache() {
        Glide.get(GlobalConfig.getContext()).clearDiskCache();
    }

    /**
     * Glide.with on the global context gives its RequestManager; the recursive call pauses that
     * manager's requests and those of its descendant managers.
     */
    @Override
    public void pauseRequests() {
        Glide.with(GlobalConfig.getContext()).pauseRequestsRecursive();
    }

    /**
     * Always passes TRIM_MEMORY_UI_HIDDEN as a fixed level, so Glide trims as if the UI had just
     * been hidden.
     */
    @Override
    public void trimMemory() {
        Glide.get(GlobalConfig.getContext()).trimMemory(ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN);
    }

    /**
     * Resumes the same managers that pauseRequests paused, including descendants.
     */
    @Override
    public void resumeRequests() {
        Glide.with(GlobalConfig.getContext()).resumeRequestsRecursive();
    }

}
