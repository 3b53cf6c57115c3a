/*
 * Loads images through Glide, either into an ImageView or as a blocking Bitmap or Drawable result,
 * mostly with circle or rounded transforms and the bundled default avatar as the fallback image.
 * Every request is bound to an application context, App.getContext or the Rtmp application, so no
 * request is paused or cleared when an Activity or Fragment stops. The methods taking an ImageView
 * return at once and finish asynchronously, while those returning a Bitmap or Drawable wait on
 * Glide's future and must run off the main thread. The class keeps no state; placeholder and error
 * drawables are decoded from resources again on every call.
 */
package com.dallevex.nimogameassist.utils;

import static com.bumptech.glide.request.target.Target.SIZE_ORIGINAL;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.dallevex.mtp.logwrapper.KLog;
import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.core.App;
import com.dallevex.nimogameassist.rtmp.Rtmp;

import java.util.concurrent.ExecutionException;

public class PicassoUtils {

    /**
     * Same as loadCircleAvatar with the flag false; that method does not read the flag.
     */
    public static void loadAvatar(String url, ImageView imageView) {

        loadCircleAvatar(url, imageView, false);
    }

    /**
     * The placeholder argument is not read. With a URL, the default avatar is decoded and
     * circle-cropped twice, once for the loading image and once for the error image, and the
     * fetched image goes through GlideCircleTransform. With a null or empty URL, the default
     * avatar resource itself is loaded through the same transform.
     */
    public static void loadCircleAvatar(String url, ImageView imageView, boolean placeholder) {
        if (!TextUtils.isEmpty(url)) {
            RequestOptions options = new RequestOptions();
            options.transform(new GlideCircleTransform(App.getContext()))
                    .placeholder(new BitmapDrawable(BitmapUtils.toCircleBitmap(
                            BitmapFactory.decodeResource(App.getAppResources(), R.drawable.br_default_avatar))))
                    .error(new BitmapDrawable(BitmapUtils.toCircleBitmap(
                            BitmapFactory.decodeResource(App.getAppResources(), R.drawable.br_default_avatar))));
            Glide.with(App.getContext()).load(url).apply(options).into(imageView);
        } else {
            RequestOptions options = new RequestOptions();
            options.transform(new GlideCircleTransform(App.getContext()));
            Glide.with(App.getContext()).load(R.drawable.br_default_avatar).apply(options).into(imageView);
        }
    }

    /**
     * Decodes the gift icon center-cropped to a square of br_dp25 pixels and blocks until it is
     * ready. getDimension returns a float that the cast truncates, so a dimension of 65.625 px
     * gives a 65 px square.
     */
    public static Bitmap loadGiftBitmap(){
        RequestOptions options = new RequestOptions();
        options.centerCrop();
        try {
            // Only InterruptedException and ExecutionException are caught here, so any other
            // exception thrown by get() reaches the caller; the two caught ones end in null.
            return Glide.with(Rtmp.getInstance().getApplication())
                    .asBitmap()
                    .load(R.drawable.br_ic_gift_message)
                    .apply(options)
                    .into((int)App.getAppResources().getDimension(R.dimen.br_dp25),
                            (int)App.getAppResources().getDimension(R.dimen.br_dp25)).get();
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Asynchronous counterpart of loadGiftBitmap: the same center-cropped icon, sized by Glide to
     * the view instead of to a fixed square.
     */
    public static void loadGiftMessage(ImageView imageView){
        RequestOptions options = new RequestOptions();
        options.centerCrop();
        Glide.with(Rtmp.getInstance().getApplication())
                .asBitmap()
                .load(R.drawable.br_ic_gift_message)
                .apply(options)
                .into(imageView);
    }

    /**
     * Same fixed br_dp25 square as loadGiftBitmap, but for any URL, and every Exception is caught,
     * so a failed load, an interruption or a rejected blocking call all return null.
     */
    public static Bitmap loadBitmap(String url){
        RequestOptions options = new RequestOptions();
        options.centerCrop();
        Bitmap bitmap = null;
        try {
            bitmap = Glide.with(Rtmp.getInstance().getApplication())
                    .asBitmap()
                    .load(url)
                    .apply(options)
                    .into((int) App.getAppResources().getDimension(R.dimen.br_dp25),
                            (int) App.getAppResources().getDimension(R.dimen.br_dp25)).get();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return bitmap;
    }
    /**
     * Like loadCircleAvatar, but the listener is told whether the URL load succeeded or failed.
     * With a null or empty URL the default avatar is loaded without the listener, so it is never
     * called in that case.
     */
    public static void loadCircleAvatarWithListener(String url, ImageView imageView, boolean placeholder, RequestListener<Drawable> bitmapTarget) {
        if (!TextUtils.isEmpty(url)) {
            RequestOptions options = new RequestOptions();
            options.transform(new GlideCircleTransform(App.getContext()))
                    .placeholder(new BitmapDrawable(BitmapUtils.toCircleBitmap(
                            BitmapFactory.decodeResource(App.getAppResources(), R.drawable.br_default_avatar))))
                    .error(new BitmapDrawable(BitmapUtils.toCircleBitmap(
                            BitmapFactory.decodeResource(App.getAppResources(), R.drawable.br_default_avatar))));
            Glide.with(App.getContext()).load(url).apply(options)
                    .listener(bitmapTarget)
                    .into(imageView);
        } else {
            RequestOptions options = new RequestOptions();
            options.transform(new GlideCircleTransform(App.getContext()));
            Glide.with(App.getContext()).load(R.drawable.br_default_avatar).apply(options)
                    .into(imageView);
        }
    }

    /**
     * The URL is passed to Glide unchecked; drawableId shows while loading and defaultDrawableId
     * if the load fails. Both are fetched with Resources.getDrawable(int), which applies no theme.
     */
    public static void loadImageWithDrawables(String url, ImageView imageView,int drawableId,int defaultDrawableId) {
        RequestOptions options = new RequestOptions();
        options.placeholder(App.getAppResources().getDrawable(drawableId)).error(App.getAppResources().getDrawable(defaultDrawableId));
        Glide.with(App.getContext()).load(url).apply(options).into(imageView);
    }

    /**
     * Mirrors loadCircleAvatar with MsgGlideCircleTransform on both branches. The placeholder and
     * error images stay the default avatar cropped by BitmapUtils.toCircleBitmap, and the flag is
     * not read.
     */
    public static void loadMsgCircleAvatar(String url, ImageView imageView, boolean placeholder) {
        if (!TextUtils.isEmpty(url)) {
            RequestOptions options = new RequestOptions();
            options.transform(new MsgGlideCircleTransform(App.getContext()))
                    .placeholder(new BitmapDrawable(BitmapUtils.toCircleBitmap(
                            BitmapFactory.decodeResource(App.getAppResources(), R.drawable.br_default_avatar))))
                    .error(new BitmapDrawable(BitmapUtils.toCircleBitmap
                            (BitmapFactory.decodeResource(App.getAppResources(), R.drawable.br_default_avatar))));
            Glide.with(App.getContext()).load(url).apply(options).into(imageView);
        } else {
            RequestOptions options = new RequestOptions();
            options.transform(new MsgGlideCircleTransform(App.getContext()));
            Glide.with(App.getContext()).load(R.drawable.br_default_avatar).apply(options).into(imageView);
        }
    }

    /**
     * With a null or empty URL nothing is requested, so the view keeps whatever it showed before;
     * this matters when views are reused in lists.
     */
    public static void loadMsgCircleImage(String url, ImageView imageView) {
        if (!TextUtils.isEmpty(url)) {
            RequestOptions options = new RequestOptions();
            options.transform(new MsgGlideCircleTransform(App.getContext()));
            Glide.with(App.getContext()).load(url).apply(options).into(imageView);
        }
    }

    /**
     * Android never assigns resource id 0, so 0 here means no image and selects the default
     * avatar. Any other id is loaded with the same circle treatment that a URL gets.
     */
    public static void loadCircleAvatarRes(int url, ImageView imageView, boolean placeholder) {
        if (url != 0) {
            RequestOptions options = new RequestOptions();
            options.transform(new GlideCircleTransform(App.getContext()))
                    .placeholder(new BitmapDrawable(BitmapUtils.toCircleBitmap(
                            BitmapFactory.decodeResource(App.getAppResources(), R.drawable.br_default_avatar))))
                    .error(new BitmapDrawable(BitmapUtils.toCircleBitmap(
                            BitmapFactory.decodeResource(App.getAppResources(), R.drawable.br_default_avatar))));
            Glide.with(App.getContext()).load(url).apply(options).into(imageView);
        } else {
            RequestOptions options = new RequestOptions();
            options.transform(new GlideCircleTransform(App.getContext()));
            Glide.with(App.getContext()).load(R.drawable.br_default_avatar).apply(options).into(imageView);
        }
    }

    /**
     * Shorthand for loadImageWithPlaceholder with the default avatar as placeholder.
     */
    public static void loadAvatarOrDefault(String url, ImageView imageView) {
        loadImageWithPlaceholder(url, imageView, R.drawable.br_default_avatar);
    }

    /**
     * The placeholder and error images are circle-cropped but the loaded image gets no transform,
     * so only the interim image is round. With an empty URL, placeholderResId is ignored and the
     * default avatar is loaded as is.
     */
    public static void loadImageWithPlaceholder(String url, ImageView imageView, int placeholderResId) {
        if (!TextUtils.isEmpty(url)) {
            RequestOptions options = new RequestOptions();
            options.placeholder(new BitmapDrawable(BitmapUtils.toCircleBitmap(BitmapFactory.decodeResource(App.getAppResources(), placeholderResId))))
                    .error(new BitmapDrawable(BitmapUtils.toCircleBitmap(BitmapFactory.decodeResource(App.getAppResources(), placeholderResId))));
            Glide.with(App.getContext()).load(url).apply(options).into(imageView);
        } else {
            Glide.with(App.getContext()).load(R.drawable.br_default_avatar).into(imageView);
        }
    }

    /**
     * The empty RequestOptions adds nothing; an empty URL falls back to the default avatar without
     * rounding.
     */
    public static void loadImage(String url, ImageView imageView) {
        if (!TextUtils.isEmpty(url)) {
            RequestOptions options = new RequestOptions();
            Glide.with(App.getContext()).load(url).apply(options).into(imageView);
        } else {
            Glide.with(App.getContext()).load(R.drawable.br_default_avatar).into(imageView);
        }
    }

    /**
     * A placeholderResId of 0 or less skips the placeholder and error images, yet it is still
     * passed to Glide when the URL is empty. Exceptions raised while the request is built or
     * started are printed and swallowed; failures of the load itself are reported by Glide later
     * and never reach this catch.
     */
    public static void loadImageSafe(String url, ImageView imageView, int placeholderResId){
        try {
            if (!TextUtils.isEmpty(url)) {
                if (placeholderResId <= 0) {
                    Glide.with(App.getContext()).load(url).into(imageView);
                } else {
                    RequestOptions options = new RequestOptions();
                    options.placeholder(new BitmapDrawable(BitmapFactory.decodeResource(App.getAppResources(), placeholderResId)))
                            .error(new BitmapDrawable(BitmapFactory.decodeResource(App.getAppResources(), placeholderResId)));
                    Glide.with(App.getContext()).load(url).apply(options).into(imageView);
                }
            } else {
                Glide.with(App.getContext()).load(placeholderResId).into(imageView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same as loadImageSafe with a positive id, but with no guard on the id and no catch.
     */
    public static void loadImageResPlaceholder(String url, ImageView imageView, int placeholderResId) {
        if (!TextUtils.isEmpty(url)) {
            RequestOptions options = new RequestOptions();
            options.placeholder(new BitmapDrawable(BitmapFactory.decodeResource(App.getAppResources(), placeholderResId)))
                    .error(new BitmapDrawable(BitmapFactory.decodeResource(App.getAppResources(), placeholderResId)));
            Glide.with(App.getContext()).load(url).apply(options).into(imageView);
        } else {
            Glide.with(App.getContext()).load(placeholderResId).into(imageView);
        }
    }

    /**
     * GlideRoundTransform receives both size and cornerType, while the placeholder and error
     * bitmaps are rounded by BitmapUtils.toRoundCornerBitmap, which is given only size. An empty
     * URL loads placeholderResId through the same transform.
     */
    public static void loadRoundImage(String url, ImageView imageView, int size, int cornerType, int placeholderResId) {
        if (!TextUtils.isEmpty(url)) {
            RequestOptions options = new RequestOptions();
            options.transform(new GlideRoundTransform(App.getContext(), size, cornerType))
                    .placeholder(new BitmapDrawable(BitmapUtils.toRoundCornerBitmap(BitmapFactory.decodeResource(App.getAppResources(), placeholderResId), size)))
                    .error(new BitmapDrawable(BitmapUtils.toRoundCornerBitmap(BitmapFactory.decodeResource(App.getAppResources(), placeholderResId), size)));
            Glide.with(App.getContext()).load(url).apply(options).into(imageView);
        } else {
            RequestOptions options = new RequestOptions();
            options.transform(new GlideRoundTransform(App.getContext(), size, cornerType));
            Glide.with(App.getContext()).load(placeholderResId).apply(options).into(imageView);
        }
    }

    /**
     * With an empty URL and a placeholderResId of 0 or less, nothing is requested and the view is
     * left as it was; a positive id alone adds the rounded placeholder and error images.
     */
    public static void loadRoundImageOptional(String url, ImageView imageView, int size, int cornerType, int placeholderResId) {
        if (!TextUtils.isEmpty(url)) {
            RequestOptions options = new RequestOptions();
            options.transform(new GlideRoundTransform(App.getContext(), size, cornerType));
            if (placeholderResId > 0) {
                options.placeholder(new BitmapDrawable(BitmapUtils.toRoundCornerBitmap(BitmapFactory.decodeResource(App.getAppResources(), placeholderResId), size)))
                        .error(new BitmapDrawable(BitmapUtils.toRoundCornerBitmap(BitmapFactory.decodeResource(App.getAppResources(), placeholderResId), size)));
            }
            Glide.with(App.getContext()).load(url).apply(options).into(imageView);
        } else if (placeholderResId > 0) {
            RequestOptions options = new RequestOptions();
            options.transform(new GlideRoundTransform(App.getContext(), size, cornerType));
            Glide.with(App.getContext()).load(placeholderResId).apply(options).into(imageView);
        }
    }

    /**
     * The drawable is handed to Glide as the model, so it still goes through the round transform;
     * null takes the placeholder-only path, just as an empty URL does.
     */
    public static void loadRoundDrawable(Drawable drawable, ImageView imageView, int size, int cornerType, int placeholderResId) {
        if (drawable != null) {
            RequestOptions options = new RequestOptions();
            options.transform(new GlideRoundTransform(App.getContext(), size, cornerType));
            if (placeholderResId > 0) {
                options.placeholder(new BitmapDrawable(BitmapUtils.toRoundCornerBitmap(BitmapFactory.decodeResource(App.getAppResources(), placeholderResId), size)))
                        .error(new BitmapDrawable(BitmapUtils.toRoundCornerBitmap(BitmapFactory.decodeResource(App.getAppResources(), placeholderResId), size)));
            }

            Glide.with(App.getContext()).load(drawable).apply(options).into(imageView);
        } else if (placeholderResId > 0) {
            RequestOptions options = new RequestOptions();
            options.transform(new GlideRoundTransform(App.getContext(), size, cornerType));
            Glide.with(App.getContext()).load(placeholderResId).apply(options).into(imageView);
        }
    }

    /**
     * A recycled bitmap can no longer be drawn, so it is treated like null and only the
     * placeholder path is considered.
     */
    public static void loadRoundBitmap(Bitmap bitmap, ImageView imageView, int size, int cornerType, int placeholderResId) {
        if (bitmap != null && !bitmap.isRecycled()) {
            RequestOptions options = new RequestOptions();
            options.transform(new GlideRoundTransform(App.getContext(), size, cornerType));
            if (placeholderResId > 0) {
                options.placeholder(new BitmapDrawable(BitmapUtils.toRoundCornerBitmap(BitmapFactory.decodeResource(App.getAppResources(), placeholderResId), size)))
                        .error(new BitmapDrawable(BitmapUtils.toRoundCornerBitmap(BitmapFactory.decodeResource(App.getAppResources(), placeholderResId), size)));
            }

            Glide.with(App.getContext()).load(bitmap).apply(options).into(imageView);
        } else if (placeholderResId > 0) {
            RequestOptions options = new RequestOptions();
            options.transform(new GlideRoundTransform(App.getContext(), size, cornerType));
            Glide.with(App.getContext()).load(placeholderResId).apply(options).into(imageView);
        }
    }

    /**
     * The flag reaches the four-argument GlideRoundTransform constructor only when a URL is given;
     * the placeholder-only path builds the transform with three arguments.
     */
    public static void loadRoundImageFlag(String url, ImageView imageView, int size, int cornerType, int placeholderResId, boolean placeholder) {
        if (!TextUtils.isEmpty(url)) {
            RequestOptions options = new RequestOptions();
            options.transform(new GlideRoundTransform(App.getContext(), size, cornerType, placeholder));
            if (placeholderResId > 0) {
                options.placeholder(new BitmapDrawable(BitmapUtils.toRoundCornerBitmap(BitmapFactory.decodeResource(App.getAppResources(), placeholderResId), size)))
                        .error(new BitmapDrawable(BitmapUtils.toRoundCornerBitmap(BitmapFactory.decodeResource(App.getAppResources(), placeholderResId), size)));
            }
            Glide.with(App.getContext()).load(url).apply(options).into(imageView);
        } else if (placeholderResId > 0) {
            RequestOptions options = new RequestOptions();
            options.transform(new GlideRoundTransform(App.getContext(), size, cornerType));
            Glide.with(App.getContext()).load(placeholderResId).apply(options).into(imageView);
        }
    }

    /**
     * Drawable counterpart of loadRoundImageFlag, with the same split between the four-argument
     * and three-argument transforms.
     */
    public static void loadRoundDrawableFlag(Drawable drawable, ImageView imageView, int size, int cornerType, int placeholderResId, boolean placeholder) {
        if (drawable != null) {
            RequestOptions options = new RequestOptions();
            options.transform(new GlideRoundTransform(App.getContext(), size, cornerType, placeholder));
            if (placeholderResId > 0) {
                options.placeholder(new BitmapDrawable(BitmapUtils.toRoundCornerBitmap(BitmapFactory.decodeResource(App.getAppResources(), placeholderResId), size)))
                        .error(new BitmapDrawable(BitmapUtils.toRoundCornerBitmap(BitmapFactory.decodeResource(App.getAppResources(), placeholderResId), size)));
            }
            Glide.with(App.getContext()).load(drawable).apply(options).into(imageView);
        } else if (placeholderResId > 0) {
            RequestOptions options = new RequestOptions();
            options.transform(new GlideRoundTransform(App.getContext(), size, cornerType));
            Glide.with(App.getContext()).load(placeholderResId).apply(options).into(imageView);
        }
    }

    /**
     * Like loadRoundImage but with RoundGlideRoundTransform. placeholderResId must be a valid
     * drawable, because it is always either decoded or loaded.
     */
    public static void loadRoundedImage(String url, ImageView imageView, int size, int cornerType, int placeholderResId) {
        if (!TextUtils.isEmpty(url)) {
            RequestOptions options = new RequestOptions();
            options.transform(new RoundGlideRoundTransform(App.getContext(), size, cornerType))
                    .placeholder(new BitmapDrawable(BitmapUtils.toRoundCornerBitmap(BitmapFactory.decodeResource(App.getAppResources(), placeholderResId), size)))
                    .error(new BitmapDrawable(BitmapUtils.toRoundCornerBitmap(BitmapFactory.decodeResource(App.getAppResources(), placeholderResId), size)));
            Glide.with(App.getContext()).load(url).apply(options).into(imageView);
        } else {
            RequestOptions options = new RequestOptions();
            options.transform(new RoundGlideRoundTransform(App.getContext(), size, cornerType));
            Glide.with(App.getContext()).load(placeholderResId).apply(options).into(imageView);
        }
    }

    /**
     * SIZE_ORIGINAL on both sides asks Glide for the source dimensions, so a large image is
     * decoded at full size. The call blocks until done; an empty URL, an interruption or a failure
     * returns null.
     */
    public static Bitmap loadBitmapSync(String url) {
        if(!TextUtils.isEmpty(url)) {
            try {
                return Glide.with(App.getContext()).asBitmap().load(url).into(SIZE_ORIGINAL, SIZE_ORIGINAL).get();
            } catch (InterruptedException e) {
                e.printStackTrace();
            } catch (ExecutionException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * submit() with no size also requests the original dimensions. The URL is not checked before
     * the request, and an interruption or failure returns null.
     */
    public static Drawable loadDrawableSync(String url) {
        try {
            FutureTarget<Drawable> futureTarget = Glide.with(App.getContext()).load(url).submit();
            Drawable drawable = futureTarget.get();
            return drawable;
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * An id of 0 returns null at once. Besides the two checked exceptions, any other exception is
     * also caught, and only that case is logged through KLog with its message.
     */
    public static Bitmap loadBitmapRes(int resId) {
        if (resId != 0) {
            try {
                return Glide.with(App.getContext()).asBitmap().load(resId).into(SIZE_ORIGINAL, SIZE_ORIGINAL).get();
            } catch (InterruptedException e) {
                e.printStackTrace();
            } catch (ExecutionException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
                KLog.error("TextImageSpan", "bitmap is null,e=" + e.getMessage());
            }
        }
        return null;
    }

    /**
     * Tries the URL first and blocks on it. If the URL is empty, or the load is interrupted or
     * fails, the placeholder resource is decoded directly with BitmapFactory, bypassing Glide.
     */
    public static Bitmap loadBitmapResOrUrl(int placeholderResId, String url) {
        if(!TextUtils.isEmpty(url)) {
            try {
                RequestOptions options = new RequestOptions();
                options.placeholder(App.getAppResources().getDrawable(placeholderResId)).error(App.getAppResources().getDrawable(placeholderResId));
                return Glide.with(App.getContext()).asBitmap().load(url).apply(options).into(SIZE_ORIGINAL, SIZE_ORIGINAL).get();
            } catch (InterruptedException e) {
                e.printStackTrace();
            } catch (ExecutionException e) {
                e.printStackTrace();
            }
        }

        Bitmap bitmap = null;
        // Any Throwable from the decode, including OutOfMemoryError, is swallowed and leaves the
        // result null.
        try {
            return BitmapFactory.decodeResource(App.getAppResources(), placeholderResId);
        } catch (Throwable e) {

        }
        return bitmap;
    }

    /**
     * Asks Glide for the resource scaled to w by h pixels and blocks; an interruption or a failure
     * returns null.
     */
    public static Bitmap loadBitmapSized(int placeholderResId, int w,int h) {

        try{
            return Glide.with(App.getContext()).asBitmap().load(placeholderResId).into(w, h).get();
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        }

        return null;
    }

    /** The placeholder flag is not read, as in loadCircleAvatar. */
    public static void loadImage(String url, ImageView imageView, boolean placeholder) {
        loadImage(url, imageView);
    }

    /** A drawable resource into the view; the placeholder flag is not read, as in loadCircleAvatar. */
    public static void loadImageResource(int resId, ImageView imageView, boolean placeholder) {
        Glide.with(App.getContext()).load(resId).into(imageView);
    }

    /**
     * Passes the flag on unchanged, so it behaves exactly like loadCircleAvatar; loadUserHeader
     * below does the same.
     */
    public static void loadCircleImage(String url, ImageView imageView, boolean placeholder) {
        loadCircleAvatar(url, imageView, placeholder);
    }

    public static void loadUserHeader(String url, ImageView imageView, boolean placeholder) {
        loadCircleAvatar(url, imageView, placeholder);
    }

    /**
     * This and the next three methods delegate to loadImageQuiet: no placeholder, no transform and
     * no fallback for an empty URL.
     */
    public static void loadIcon(String url, ImageView imageView) {
        loadImageQuiet(url, imageView);
    }

    public static void loadDecoration(String url, ImageView imageView) {
        loadImageQuiet(url, imageView);
    }

    public static void loadFrame(String url, ImageView imageView) {
        loadImageQuiet(url, imageView);
    }

    public static void loadFilterIcon(String url, ImageView imageView) {
        loadImageQuiet(url, imageView);
    }

    /** Loads the image into Glide's cache only, so a later load shows it at once. */
    public static void prefetch(String url) {
        Glide.with(App.getContext()).load(url).preload();
    }

    /**
     * Only exceptions thrown while the request is set up are caught. A failed download is handled
     * inside Glide, and no error image is set here.
     */
    public static void loadImageQuiet(String url,ImageView imageView){
        try {
            Glide.with(App.getContext()).load(url).into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
