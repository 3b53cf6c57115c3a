package huya.com.image.transformations.base;

/**
 * The stack blur of glide-transformations: FastBlur.blur(bitmap, radius, canReuseInBitmap).
 */
public class FastBlur extends jp.wasabeef.glide.transformations.internal.FastBlur {
}
