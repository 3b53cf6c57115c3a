/*
 * Starts with the bundled loading drawable and swaps in an image loaded from a URL. Until that
 * swap happens, each getDrawable call asks ImageLoadManager for the bitmap again. On success the
 * listener writes a new BitmapDrawable into ImageSpan's private mDrawable field by reflection and
 * clears DynamicDrawableSpan's cached reference. It then re-sets the TextView's text so the next
 * layout picks up the new image. If reflection fails, the stack trace is printed and the
 * placeholder stays.
 */
package huya.com.libcommon.glbarrage.expression;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import androidx.annotation.NonNull;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;
import android.widget.TextView;

import huya.com.image.config.RequestConfig;
import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.CommonApplication;
import huya.com.libcommon.R;
import huya.com.libcommon.log.LogManager;

import java.lang.reflect.Field;

public class ExpressionImageSpan extends ImageSpan{
    public static final String TAG = "ExpressionImageSpan";

    /**
     * URL to load and view to refresh; both are set only by the URL constructor.
     */
    private String url;
    private TextView tv;
    private String mUrl;
    private int mImageSize;
    /**
     * Set after a successful swap; from then on getDrawable stops starting loads.
     */
    private boolean picShowed=false;

    public ExpressionImageSpan(Context context, Bitmap bitmap, int verticalAlignment){
        super(context, bitmap, verticalAlignment);
    }

    public ExpressionImageSpan(Context context, String url, TextView tv) {
        // Loading placeholder from resources, aligned to the baseline.
        super(context, R.drawable.ic_expression_loading, ALIGN_BASELINE);
        this.url = url;
        this.tv = tv;

    }

    public void setmUrl(String url) {
        this.mUrl = url;
    }

    public void setmImageSize(int size) {
        this.mImageSize = size;
    }

    @Override
    public Drawable getDrawable() {
        if(!picShowed)
        ImageLoadManager.getInstance().with(CommonApplication.getContext()).url(url)
                .placeHolder(R.drawable.ic_expression_loading)
                .error(R.drawable.ic_expression_loading)
                .asBitmap(new RequestConfig.BitmapListener<Bitmap>() {
                    @Override
                    public void onSuccess(Bitmap bmp) {
                        // Uses the TextView's resources so the bitmap is scaled for that view's
                        // density.
                        Resources res = tv.getContext().getResources();
                        BitmapDrawable bd = new BitmapDrawable(res, bmp);
                        // Bounds are set to the intrinsic size because ImageSpan's sizing and
                        // drawing read the bounds.
                        bd.setBounds(0, 0, bd.getIntrinsicWidth(), bd.getIntrinsicHeight());
                        try {
                            Field dField = ImageSpan.class.getDeclaredField("mDrawable");
                            dField.setAccessible(true);
                            dField.set(ExpressionImageSpan.this, bd);
                            // DynamicDrawableSpan keeps its own weak cache; clearing it makes the
                            // next size or draw call go through getDrawable, which now returns the
                            // loaded image.
                            Field mDrawable = DynamicDrawableSpan.class.getDeclaredField("mDrawableRef");
                            mDrawable.setAccessible(true);
                            mDrawable.set(ExpressionImageSpan.this, null);
                            // Set before re-setting the text, so getDrawable calls made by the
                            // relayout do not request the image again.
                            picShowed=true;
                            tv.setText(tv.getText());
                        } catch (IllegalAccessException e) {
                            e.printStackTrace();
                        } catch (NoSuchFieldException e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onFail(String errorMsg, Drawable errorDrawable) {
                        LogManager.d(TAG, "get image error: " + errorMsg);
                    }
                });

        // The superclass returns mDrawable once it is set; before that, it loads the resource
        // passed to the constructor.
        return super.getDrawable();
    }

    /**
     * Scales both axes by size / width, keeping the aspect ratio. For example, 100x50 with size 40
     * gives a scale of 0.4 and a 40x20 result.
     */
    public static Bitmap zoom(@NonNull Bitmap bm, final int size) {
        int width = bm.getWidth();
        int height = bm.getHeight();
        float scale = size / (float) width;
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        return Bitmap.createBitmap(bm, 0, 0, width, height, matrix, true);
    }

}
