/*
 * Abstract hook mapping an image request URL to a replacement URL string.
 */
package huya.com.image.config;

public abstract class ImageRequestUrlReplace  {
    public abstract String replace(String url);
}
