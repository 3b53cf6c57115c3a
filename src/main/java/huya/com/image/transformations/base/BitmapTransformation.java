package huya.com.image.transformations.base;

/**
 * Base of this package's Glide transformations: the one of glide-transformations, which hands
 * transform a pooled bitmap of the target size.
 */
public abstract class BitmapTransformation extends jp.wasabeef.glide.transformations.BitmapTransformation {
}
