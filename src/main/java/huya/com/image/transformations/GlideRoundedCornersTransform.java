/*
 * Center-crops a bitmap with Glide's CenterCrop and then redraws it with only the chosen corners
 * rounded. transform calls the parent crop, then roundBitmap. roundBitmap paints through a shader
 * of the cropped bitmap, and applyCornerRadii turns cornerType into an 8-value radius array for
 * drawRoundRect. radius and cornerType are fixed at construction and feed equals, hashCode and the
 * disk cache key. Glide therefore caches results from differently configured instances separately.
 * A null cornerType is accepted by the constructor, but the switch throws a NullPointerException
 * when a bitmap is transformed.
 */
package huya.com.image.transformations;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public class GlideRoundedCornersTransform extends CenterCrop {
    private static final byte[] cacheKeyBytes = "com.dallevex.liteimageGlideRoundedCornersTransform.1"
            .getBytes(Key.CHARSET);

    /**
     * Each constant names the corners that get the radius; all other corners stay square.
     */
    public enum CornerType {
        /**
         * all the side
         */
        ALL,
        TOP_LEFT, TOP_RIGHT, BOTTOM_LEFT, BOTTOM_RIGHT, TOP, BOTTOM, LEFT, RIGHT,
        TOP_LEFT_BOTTOM_RIGHT, TOP_RIGHT_BOTTOM_LEFT,
        TOP_LEFT_TOP_RIGHT_BOTTOM_RIGHT, TOP_LEFT_TOP_RIGHT_BOTTOM_LEFT,
        TOP_RIGHT_BOTTOM_RIGHT_BOTTOM_LEFT, TOP_LEFT_BOTTOM_RIGHT_BOTTOM_LEFT
    }

    /**
     * 圆角大小
     */
    private float radius;
    /**
     * 圆角类型
     */
    private CornerType cornerType;

    public GlideRoundedCornersTransform(float radius, CornerType cornerType) {
        this.radius = radius;
        this.cornerType = cornerType;
    }

    @Override
    public boolean equals(Object o) {
        // Matches instances with the same radius and corner type; hashCode below uses the same fields.
        return o instanceof GlideRoundedCornersTransform
                && Float.compare(((GlideRoundedCornersTransform) o).radius, radius) == 0
                && ((GlideRoundedCornersTransform) o).cornerType == cornerType;
    }

    @Override
    public int hashCode() {
        // The hash combines 31 times the radius bit pattern with the corner ordinal, using 0 for
        // null. Instances that are equal by equals therefore hash the same.
        return -2083934214 + 31 * Float.floatToIntBits(radius) + (cornerType == null ? 0 : cornerType.ordinal());
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // Rounding works on the cropped outWidth by outHeight bitmap, not on the original source
        // size.
        Bitmap bitmap = super.transform(pool, toTransform, outWidth, outHeight);
        return roundBitmap(pool, bitmap);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // The key has three parts in a fixed order: the class tag bytes, the radius as 4
        // big-endian bytes, and the corner type name. For example, radius 8.0 gives the bytes 41
        // 00 00 00, and a null type gives the text "null".
        messageDigest.update(cacheKeyBytes);
        messageDigest.update(ByteBuffer.allocate(4).putFloat(radius).array());
        messageDigest.update(String.valueOf(cornerType).getBytes(Key.CHARSET));
    }

    /**
     * 用bitmap作为画笔着色器，按圆角类型绘制圆角路径，得到圆角图片
     */
    private Bitmap roundBitmap(BitmapPool pool, Bitmap bitmap) {
        // A null bitmap from the parent crop is passed on as null without any drawing.
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // ARGB_8888 keeps an alpha channel, so the corners left outside the path can be
        // transparent. A bitmap is created only when the pool has none to give.
        Bitmap result = pool.get(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        if (null == result) {
            result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        // The result has the same size as the source, so the shader maps pixels one to one and the
        // path acts only as a mask. CLAMP applies only if drawing goes past the edge.
        paint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        Path path = new Path();
        applyCornerRadii(canvas, paint, path, width, height);
        return result;
    }

    /**
     * 正对4个角进行路径追加
     */
    private void applyCornerRadii(Canvas canvas, Paint paint, Path path, int width, int height) {
        // Every current CornerType constant has a case here. The default is reached only by a
        // constant added to the enum without a matching case.
        switch (cornerType) {
            case ALL:
                // The array holds four x/y radius pairs clockwise from top-left: top-left,
                // top-right, bottom-right, bottom-left, as Path.addRoundRect expects.
                drawRoundRect(new float[]{radius, radius, radius, radius, radius, radius, radius, radius}, canvas,
                        paint, path, width, height);
                break;
            case TOP_LEFT:
                // For example, radius 10 gives {10,10,0,0,0,0,0,0}, so only the top-left pair is
                // curved.
                drawRoundRect(new float[]{radius, radius, 0, 0, 0, 0, 0, 0}, canvas, paint, path, width, height);
                break;
            case TOP_RIGHT:
                drawRoundRect(new float[]{0, 0, radius, radius, 0, 0, 0, 0}, canvas, paint, path, width, height);
                break;
            case BOTTOM_RIGHT:
                drawRoundRect(new float[]{0, 0, 0, 0, radius, radius, 0, 0}, canvas, paint, path, width, height);
                break;
            case BOTTOM_LEFT:
                drawRoundRect(new float[]{0, 0, 0, 0, 0, 0, radius, radius}, canvas, paint, path, width, height);
                break;
            case TOP:
                drawRoundRect(new float[]{radius, radius, radius, radius, 0, 0, 0, 0}, canvas, paint, path, width, height);
                break;
            case BOTTOM:
                drawRoundRect(new float[]{0, 0, 0, 0, radius, radius, radius, radius}, canvas, paint, path, width, height);
                break;
            case LEFT:
                drawRoundRect(new float[]{radius, radius, 0, 0, 0, 0, radius, radius}, canvas, paint, path, width, height);
                break;
            case RIGHT:
                drawRoundRect(new float[]{0, 0, radius, radius, radius, radius, 0, 0}, canvas, paint, path, width, height);
                break;
            case TOP_RIGHT_BOTTOM_RIGHT_BOTTOM_LEFT:
                // Each three-corner case zeroes exactly one pair; here the top-left pair is zero.
                drawRoundRect(new float[]{0, 0, radius, radius, radius, radius, radius, radius}, canvas, paint, path, width, height);
                break;
            case TOP_LEFT_BOTTOM_RIGHT_BOTTOM_LEFT:
                drawRoundRect(new float[]{radius, radius, 0, 0, radius, radius, radius, radius}, canvas, paint, path, width, height);
                break;
            case TOP_LEFT_TOP_RIGHT_BOTTOM_LEFT:
                drawRoundRect(new float[]{radius, radius, radius, radius, 0, 0, radius, radius}, canvas, paint, path, width, height);
                break;
            case TOP_LEFT_TOP_RIGHT_BOTTOM_RIGHT:
                drawRoundRect(new float[]{radius, radius, radius, radius, radius, radius, 0, 0}, canvas, paint, path, width, height);
                break;
            case TOP_LEFT_BOTTOM_RIGHT:
                // The two diagonal cases round opposite corners: pairs one and three here, pairs
                // two and four below.
                drawRoundRect(new float[]{radius, radius, 0, 0, radius, radius, 0, 0}, canvas, paint, path, width, height);
                break;
            case TOP_RIGHT_BOTTOM_LEFT:
                drawRoundRect(new float[]{0, 0, radius, radius, 0, 0, radius, radius}, canvas, paint, path, width, height);
                break;
            default:
                throw new RuntimeException("RoundedCorners type not belong to CornerType");
        }
    }

    /**
     * The radius parameter hides the field of the same name; here it is the 8-value array built by
     * applyCornerRadii.
     */
    private void drawRoundRect(float[] radius, Canvas canvas, Paint paint, Path path, int width, int height) {
        // The rectangle covers the whole bitmap, and each roundBitmap call makes a fresh Path, so
        // it holds only this one rounded shape.
        path.addRoundRect(new RectF(0, 0, width, height), radius, Path.Direction.CW);
        canvas.drawPath(path, paint);
    }

}
