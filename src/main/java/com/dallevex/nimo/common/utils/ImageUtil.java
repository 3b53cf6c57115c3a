package com.dallevex.nimo.common.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.exifinterface.media.ExifInterface;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dallevex.nimo.base.NiMoAppApi;
import com.dallevex.nimo.utils.LogUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Image helpers of the app: loading a picture from a URL into a view or a bitmap, saving a bitmap
 * as a shareable file, fixing a camera photo's EXIF rotation, shrinking a file under a size limit,
 * and greying out a view.
 */
public class ImageUtil {
    private static final String TAG = "ImageUtil";

    /**
     * Gets the saved picture as a content URI (through the app's file provider) and as a file URI.
     */
    public interface OnUriReadyListener {
        void onUriReady(Uri contentUri, Uri fileUri);
    }

    /**
     * Told when a picture could not be loaded into its view.
     */
    public interface OnLoadFailedListener {
        void onLoadFailed(String url, @Nullable Drawable errorDrawable);
    }

    /**
     * Writes the bitmap as a JPEG under the cache's share folder, off the main thread, and hands
     * both URIs to the listener on the main thread.
     */
    public static void saveBitmap(final Bitmap bitmap, final OnUriReadyListener listener) {
        Observable.fromCallable(() -> {
            Context context = NiMoAppApi.getApplication();
            File dir = new File(context.getCacheDir(), "share");
            if (!dir.exists()) {
                dir.mkdirs();
            }
            File file = new File(dir, "share_" + System.currentTimeMillis() + ".jpg");
            try (OutputStream os = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);
            }
            return file;
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(file -> {
                    Context context = NiMoAppApi.getApplication();
                    Uri contentUri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileProvider", file);
                    if (listener != null) {
                        listener.onUriReady(contentUri, Uri.fromFile(file));
                    }
                }, e -> LogUtil.error(TAG, "saveBitmap: " + e));
    }

    /**
     * Loads the picture at the url and saves it as by saveBitmap.
     */
    public static void loadImageUriFromUrl(String url, final OnUriReadyListener listener) {
        loadBitmap(url, bitmap -> saveBitmap(bitmap, listener));
    }

    public static void loadImage(String url, OnUriReadyListener listener) {
        loadImageUriFromUrl(url, listener);
    }

    /**
     * Loads the picture at the url as a bitmap and hands it to the consumer on the main thread; a
     * failed load is only logged.
     */
    public static void loadBitmap(final String url, final Consumer<Bitmap> consumer) {
        Glide.with(NiMoAppApi.getApplication()).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                try {
                    consumer.accept(resource);
                } catch (Exception e) {
                    LogUtil.error(TAG, "loadBitmap consumer: " + e);
                }
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                LogUtil.error(TAG, "loadBitmap failed: " + url);
            }
        });
    }

    /**
     * Loads the picture into the view; animated tells whether an animated picture (webp, gif)
     * plays or shows as a still bitmap. The listener, when given, is told of a failed load.
     */
    public static void loadImageInto(Context context, final ImageView view, final String url, boolean animated,
                                     @Nullable final OnLoadFailedListener listener) {
        if (animated) {
            Glide.with(context).load(url).into(new CustomTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    view.setImageDrawable(resource);
                    if (resource instanceof Animatable) {
                        ((Animatable) resource).start();
                    }
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {
                    view.setImageDrawable(placeholder);
                }

                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    notifyLoadFailed(listener, url, errorDrawable);
                }
            });
        } else {
            Glide.with(context).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    view.setImageBitmap(resource);
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {
                    view.setImageDrawable(placeholder);
                }

                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    notifyLoadFailed(listener, url, errorDrawable);
                }
            });
        }
    }

    private static void notifyLoadFailed(@Nullable OnLoadFailedListener listener, String url, @Nullable Drawable errorDrawable) {
        if (listener != null) {
            listener.onLoadFailed(url, errorDrawable);
        }
    }

    public static void loadBackground(Context context, ImageView view, String url, boolean animated,
                                      @Nullable OnLoadFailedListener listener) {
        loadImageInto(context, view, url, animated, listener);
    }

    /**
     * Turns the photo file upright by its EXIF orientation and clears that orientation; a photo
     * already upright is left as it is.
     */
    public static void rotateImageFile(Context context, String path) {
        try {
            int degrees = exifDegrees(new ExifInterface(path));
            if (degrees == 0) {
                return;
            }
            Bitmap rotated = rotate(BitmapFactory.decodeFile(path), degrees);
            if (rotated == null) {
                return;
            }
            try (OutputStream os = new FileOutputStream(path)) {
                rotated.compress(Bitmap.CompressFormat.JPEG, 100, os);
            }
            rotated.recycle();
        } catch (Exception e) {
            LogUtil.error(TAG, "rotateImageFile: " + e);
        }
    }

    /**
     * As rotateImageFile, for a picture addressed by a content URI.
     */
    public static void rotateImageUri(Context context, Uri uri) {
        if (uri == null) {
            return;
        }
        try {
            int degrees;
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                degrees = exifDegrees(new ExifInterface(in));
            }
            if (degrees == 0) {
                return;
            }
            Bitmap bitmap;
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                bitmap = BitmapFactory.decodeStream(in);
            }
            Bitmap rotated = rotate(bitmap, degrees);
            if (rotated == null) {
                return;
            }
            try (OutputStream os = context.getContentResolver().openOutputStream(uri, "wt")) {
                rotated.compress(Bitmap.CompressFormat.JPEG, 100, os);
            }
            rotated.recycle();
        } catch (Exception e) {
            LogUtil.error(TAG, "rotateImageUri: " + e);
        }
    }

    private static int exifDegrees(ExifInterface exif) {
        switch (exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                return 90;
            case ExifInterface.ORIENTATION_ROTATE_180:
                return 180;
            case ExifInterface.ORIENTATION_ROTATE_270:
                return 270;
            default:
                return 0;
        }
    }

    private static Bitmap rotate(Bitmap bitmap, int degrees) {
        if (bitmap == null) {
            return null;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        if (rotated != bitmap) {
            bitmap.recycle();
        }
        return rotated;
    }

    /**
     * Tells the media store about a new picture file, so galleries show it.
     */
    public static void scanFile(Context context, String path) {
        MediaScannerConnection.scanFile(context, new String[]{path}, null, null);
    }

    /**
     * Shrinks the picture file in place until it is no larger than limitBytes: each pass divides
     * its sides by scaleStep and writes it again as a JPEG of the given quality.
     */
    public static void compressFileToLimit(File file, long limitBytes, float scaleStep, int quality) {
        if (file == null || !file.exists() || scaleStep <= 1f) {
            return;
        }
        try {
            while (file.length() > limitBytes) {
                Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
                if (bitmap == null) {
                    return;
                }
                int width = Math.round(bitmap.getWidth() / scaleStep);
                int height = Math.round(bitmap.getHeight() / scaleStep);
                if (width < 1 || height < 1) {
                    bitmap.recycle();
                    return;
                }
                Bitmap scaled = Bitmap.createScaledBitmap(bitmap, width, height, true);
                bitmap.recycle();
                try (OutputStream os = new FileOutputStream(file)) {
                    scaled.compress(Bitmap.CompressFormat.JPEG, quality, os);
                }
                scaled.recycle();
            }
        } catch (Exception e) {
            LogUtil.error(TAG, "compressFileToLimit: " + e);
        }
    }

    /**
     * Shows the view's picture in grey, as for a medal or gift not yet lit.
     */
    public static void setGrayscale(ImageView view) {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0f);
        view.setColorFilter(new ColorMatrixColorFilter(matrix));
    }

    public static void setGray(ImageView view) {
        setGrayscale(view);
    }

    public static void applyGrayFilter(ImageView view) {
        setGrayscale(view);
    }
}
