/*
 * A BitmapDrawable for text that loads an image by URL and draws whichever drawable it ends up
 * holding. init starts the load. On success it wraps the bitmap at mImageSize tall, keeping the
 * aspect ratio. On failure it keeps the loader's error drawable instead. Either way it then
 * invalidates itself and the TextView given to setTextView. draw paints nothing until a callback
 * has stored a drawable.
 */
package huya.com.libcommon.glbarrage.expression;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import huya.com.image.config.RequestConfig;
import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.CommonApplication;
import huya.com.libcommon.R;
import huya.com.libcommon.log.LogManager;

public class UrlDrawable extends BitmapDrawable {

    public static final String TAG = "UrlDrawable";

    /**
     * The inner drawable that draw paints; each load callback replaces it.
     */
    private Drawable drawable;
    private TextView textView;

    /**
     * Must be set before a load finishes. Otherwise the textView.invalidate calls throw inside the
     * callbacks, which only log the exception, so the view is not redrawn.
     */
    public void setTextView(TextView tv) {
        textView = tv;
    }

    public void init(String url, final int mImageSize) {
        ImageLoadManager.getInstance().with(CommonApplication.getContext())
                .url(url)
                .placeHolder(R.drawable.ic_expression_loading).error(R.drawable.ic_expression_loading)
                .asBitmap(new RequestConfig.BitmapListener<Bitmap>() {
                    @Override
                    public void onSuccess(Bitmap bitmap) {
                        try {
                            // Width follows the bitmap's aspect ratio. For example, 120x60 with
                            // mImageSize 30 gives ratio 2 and bounds of 60x30.
                            float ratio = bitmap.getWidth() * 1.0f / bitmap.getHeight();
                            final Drawable drawable = new BitmapDrawable(CommonApplication.getContext().getResources(), bitmap);
                            drawable.setBounds(0, 0, (int) (mImageSize * ratio), mImageSize);
                            if (UrlDrawable.this.drawable != null) {
                                UrlDrawable.this.drawable.setBounds(0, 0, (int) (mImageSize * ratio), mImageSize);
                            }
                            UrlDrawable.this.drawable = drawable;
                            // invalidateSelf reaches any attached callback; the explicit TextView
                            // invalidate also redraws the view that holds the text.
                            invalidateSelf();
                            textView.invalidate();
                        } catch (Exception e) {
                            LogManager.e(TAG, "onSuccess: " + e.getLocalizedMessage());
                        }
                    }

                    @Override
                    public void onFail(String errorMsg, Drawable errorDrawable) {
                        try {
                            LogManager.d(TAG, "get image error: " + errorMsg);
                            // The error image reuses the previous drawable's bounds so the layout
                            // keeps its space. Without a previous drawable, empty bounds become an
                            // mImageSize square.
                            if (UrlDrawable.this.drawable != null) {
                                errorDrawable.setBounds(UrlDrawable.this.drawable.getBounds());
                            } else if (errorDrawable != null && errorDrawable.getBounds().isEmpty()) {
                                errorDrawable.setBounds(0, 0, mImageSize, mImageSize);
                            }
                            UrlDrawable.this.drawable = errorDrawable;
                            invalidateSelf();
                            textView.invalidate();
                        } catch (Exception e) {
                            LogManager.e(TAG, "onFail: " + e.getLocalizedMessage());
                        }
                    }
                });

    }

    @Override
    public void draw(Canvas canvas) {
        // Only the inner drawable is drawn, at its own bounds.
        if (drawable != null) {
            drawable.draw(canvas);
        }
    }

}
