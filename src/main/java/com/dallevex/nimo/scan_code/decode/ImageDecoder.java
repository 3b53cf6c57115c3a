package com.dallevex.nimo.scan_code.decode;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.dallevex.nimo.NiMoApplication;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.io.InputStream;
import java.util.Collections;

/**
 * Decodes a QR code from a picked image off the main thread; the callback runs on the main thread.
 */
public final class ImageDecoder {

    /** Longest side the picture is read at; larger pictures are sampled down. */
    private static final int MAX_SIDE = 1024;

    public interface DecodeImgCallback {
        void onDecodeSuccess(Result result);

        void onDecodeFailed();
    }

    private final Uri uri;
    private final DecodeImgCallback callback;

    public ImageDecoder(Uri uri, DecodeImgCallback callback) {
        this.uri = uri;
        this.callback = callback;
    }

    public void decode() {
        new Thread(() -> {
            Result result = decodeUri();
            new Handler(Looper.getMainLooper()).post(() -> {
                if (result != null) {
                    callback.onDecodeSuccess(result);
                } else {
                    callback.onDecodeFailed();
                }
            });
        }, "ImageDecoder").start();
    }

    private Result decodeUri() {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            try (InputStream in = NiMoApplication.getContext().getContentResolver().openInputStream(uri)) {
                BitmapFactory.decodeStream(in, null, options);
            }
            options.inSampleSize = 1;
            while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_SIDE) {
                options.inSampleSize *= 2;
            }
            options.inJustDecodeBounds = false;
            Bitmap bitmap;
            try (InputStream in = NiMoApplication.getContext().getContentResolver().openInputStream(uri)) {
                bitmap = BitmapFactory.decodeStream(in, null, options);
            }
            if (bitmap == null) {
                return null;
            }
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            int[] pixels = new int[width * height];
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
            return new MultiFormatReader().decode(
                    new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels))),
                    Collections.singletonMap(DecodeHintType.TRY_HARDER, Boolean.TRUE));
        } catch (Exception e) {
            return null;
        }
    }
}
