/*
 * Builds, through chained setters, a rewriter that moves a source image URL onto the shared image
 * host and encodes processing options as underscore-joined segments after the path. replace takes
 * the host code from UrlReplaceManager and strips the query string. It then appends quality,
 * width, height, alpha, blur, mask blur, mask size, radius, frame and AI segments in that fixed
 * order, followed by "/img.static_webp". The lazily built shared instance ignores every option and
 * gets only "/l0", while instances from the constructor or the factories use their own settings.
 */
package com.dallevex.nimo.common.config.imageurlreplace;

import android.text.TextUtils;

import com.dallevex.nimo.utils.LogUtil;

import huya.com.image.config.ImageRequestUrlReplace;

import java.util.Locale;

public class ImageRequestUrlReplaceImpl extends ImageRequestUrlReplace {
    /**
     * A value of zero means unset: each int or float option adds its segment only when it is above
     * zero.
     */
    private int width, height, radius, blur, frame;
    private float maskBlur, maskSize;
    private boolean alphaFlag;
    private boolean useAI;

    /**
     * When true, replace writes the "/l0" segment; when false, it writes "/l1".
     */
    private boolean quality = true;
    /**
     * Because this is true, every replace call on this class logs the input URL, and logs the new
     * URL when one is built, through LogUtil.error.
     */
    private boolean debugLog = true;
    private String suffix = "";

    /**
     * volatile lets threads that pass the unlocked null check in getInstance see a fully built
     * object.
     */
    private static volatile ImageRequestUrlReplaceImpl instance;

    /**
     * Multiplier for the preset sizes in createThumbnail and createBanner.
     */
    private static int sizeUnit = 3;

    public static ImageRequestUrlReplaceImpl getInstance() {
        if (instance == null) {
            synchronized (ImageRequestUrlReplaceImpl.class) {
                if (instance == null) {
                    instance = new ImageRequestUrlReplaceImpl();
                }
            }
        }
        return instance;
    }

    /**************************
     * 以下是给定尺寸的复用ThumbNail
     */
    public static ImageRequestUrlReplaceImpl createThumbnail() {
        // 3 * 90 = 270 high and 3 * 172 = 516 wide, giving the segment "/l0_w516_h270_f4".
        return new ImageRequestUrlReplaceImpl().setFrame(4).setHeight(sizeUnit * 90).setWidth(sizeUnit * 172);
    }

    public static ImageRequestUrlReplaceImpl createBanner() {
        // 3 * 236 = 708 high and 516 wide, giving "/l0_w516_h708_f4".
        return new ImageRequestUrlReplaceImpl().setFrame(4).setHeight(sizeUnit * 236).setWidth(sizeUnit * 172);
    }

    public ImageRequestUrlReplaceImpl setAlphaFlag(boolean alphaFlag) {
        this.alphaFlag = alphaFlag;
        return this;
    }

    public ImageRequestUrlReplaceImpl setBlur(int blur) {
        this.blur = blur;
        return this;
    }

    public ImageRequestUrlReplaceImpl setFrame(int frame) {
        this.frame = frame;
        return this;
    }

    public ImageRequestUrlReplaceImpl setHeight(int height) {
        this.height = height;
        return this;
    }

    public ImageRequestUrlReplaceImpl setMaskBlur(float maskBlur) {
        this.maskBlur = maskBlur;
        return this;
    }

    public ImageRequestUrlReplaceImpl setMaskSize(float maskSize) {
        this.maskSize = maskSize;
        return this;
    }

    public ImageRequestUrlReplaceImpl setRadius(int radius) {
        this.radius = radius;
        return this;
    }

    public ImageRequestUrlReplaceImpl setWidth(int width) {
        this.width = width;
        return this;
    }

    /**
     * Asks the image server for its AI-enhanced rendition ("_ai1" after the other segments).
     */
    public ImageRequestUrlReplaceImpl UseAI(boolean useAI) {
        this.useAI = useAI;
        return this;
    }

    public ImageRequestUrlReplaceImpl setQuality(boolean quality) {
        this.quality = quality;
        return this;
    }

    /**
     * Returns the input unchanged in these cases: it is empty, it uses an unaccepted scheme
     * spelling, it has no slash after the host, or its host has no code. Otherwise it builds
     * scheme + imgHost + code + path + segments.
     */
    @Override
    public String replace(String urlPrefix) {
        if (TextUtils.isEmpty(urlPrefix)) {
            return urlPrefix;
        }
        StringBuilder sb = new StringBuilder();
        String host;
        if (debugLog) {
            LogUtil.error(getClass().getSimpleName(),   urlPrefix + " old url jrw.");
        }
        if (urlPrefix.startsWith("http://") || urlPrefix.startsWith("Http://") || urlPrefix.startsWith("HTTP://")) {
            sb.append(urlPrefix.substring(0, 7));
            host = urlPrefix.substring(7);
        } else if (urlPrefix.startsWith("https://") || urlPrefix.startsWith("Https://") || urlPrefix.startsWith("HTTPS://")) {
            sb.append(urlPrefix.substring(0, 8));
            host = urlPrefix.substring(8);
        } else {
            return urlPrefix;
        }

        int idx = host.indexOf("/");
        // 执行裁剪，否则不做任何操作
        if (idx >= 0) {
            String hostStr = host.substring(0, idx);
            String code = (String) UrlReplaceManager.getInstance().hostCodes.get(hostStr);
            if ((UrlReplaceManager.OVERSEAS_IMG_HOST.equals(code) || UrlReplaceManager.OVERSEAS_IMG_TEST_HOST.equals(code)) && blur <= 0) {
                return urlPrefix;
            }
            if (TextUtils.isEmpty(code)) {
                return urlPrefix;
            }
            sb.append(UrlReplaceManager.getInstance().imgHost);
            sb.append(code);

            // Everything from the first slash onward is kept, except the text from the first '?'.
            String searchString = host.substring(idx);
            int searchIdx = searchString.indexOf("?");
            if (searchIdx >= 0) {
                sb.append(searchString.substring(0, searchIdx));
            } else {
                sb.append(searchString);
            }
            // The shared instance always gets only "/l0" here, so setters called on it do not
            // change its output.
            if (this == instance) {
                // 默认质量和尺寸，后面直接跟/img.static_webp
                sb.append("/l0");
            } else {
                // 质量调节
                if (quality) {
                    sb.append("/l0");
                } else {
                    sb.append("/l1");
                }
                // 尺寸
                if (width > 0) {
                    sb.append(String.format(Locale.US, "_w%d", width));
                }
                if (height > 0) {
                    sb.append(String.format(Locale.US, "_h%d", height));
                }

                if (alphaFlag) {
                    sb.append("_a1");
                }
                // 模糊
                if (blur > 0) {
                    sb.append(String.format(Locale.US, "_b%d", blur));
                }
                if (maskBlur > 0) {
                    // Locale.US keeps a dot as the decimal mark, and %.2f prints 0.5 as "_mb0.50".
                    sb.append(String.format(Locale.US, "_mb%.2f", maskBlur));
                }
                if (maskSize > 0) {
                    sb.append(String.format(Locale.US, "_ms%.2f", maskSize));
                }
                // 圆角
                if (radius > 0) {
                    sb.append(String.format(Locale.US, "_r%d", radius));
                }
                // 剪切
                if (frame > 0) {
                    sb.append(String.format(Locale.US, "_f%d", frame));
                }
                if (useAI) {
                    sb.append("_ai1");
                }
            }
            sb.append("/img.static_webp");

            String newUrl = sb.toString();
            if (!TextUtils.isEmpty(newUrl)) {
                if (debugLog) {
                    LogUtil.error(getClass().getSimpleName(),   sb + " new url jrw.");
                }
                urlPrefix = newUrl;
            }

        }
        return urlPrefix;
    }
}
