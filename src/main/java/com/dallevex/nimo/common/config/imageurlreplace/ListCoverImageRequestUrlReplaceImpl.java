/*
 * Variant of ImageRequestUrlReplaceImpl for list cover images. It keeps its own list-prefixed
 * copies of the size, quality, alpha, blur, mask and radius options. The overridden setters write
 * only those copies and the overridden replace reads only them, so its URLs carry no frame or AI
 * segment. It repeats the parent's scheme, host-code and query handling, has a lazily built
 * singleton separate from the parent's, and appends a width of 338 whenever no width was set.
 */
package com.dallevex.nimo.common.config.imageurlreplace;

import android.text.TextUtils;

import com.dallevex.nimo.utils.LogUtil;

import java.util.Locale;

public class ListCoverImageRequestUrlReplaceImpl extends ImageRequestUrlReplaceImpl {
    /**
     * As in the parent, zero means unset, and each positive value adds its segment.
     */
    private int listWidth, listHeight, listRadius, listBlur;
    private float listMaskBlur, listMaskSize;
    private boolean listAlphaFlag;

    private boolean listQuality = true;
    /**
     * When set to true, the old URL is logged through LogUtil.error and the new one through
     * LogUtil.debugWithTag.
     */
    private boolean listDebugLog = false;
    private String listSuffix = "";

    /**
     * This is a separate field from the parent's instance, so getInstance and getListCoverInstance
     * return different objects.
     */
    private static volatile ListCoverImageRequestUrlReplaceImpl listCoverInstance;

    public static ListCoverImageRequestUrlReplaceImpl getListCoverInstance() {
        if (listCoverInstance == null) {
            synchronized (ListCoverImageRequestUrlReplaceImpl.class) {
                if (listCoverInstance == null) {
                    listCoverInstance = new ListCoverImageRequestUrlReplaceImpl();
                }
            }
        }
        return listCoverInstance;
    }

    /**
     * The covariant return types keep chained calls typed as this subclass.
     */
    @Override
    public ListCoverImageRequestUrlReplaceImpl setAlphaFlag(boolean listAlphaFlag) {
        this.listAlphaFlag = listAlphaFlag;
        return this;
    }

    @Override
    public ListCoverImageRequestUrlReplaceImpl setBlur(int listBlur) {
        this.listBlur = listBlur;
        return this;
    }

    @Override
    public ListCoverImageRequestUrlReplaceImpl setHeight(int listHeight) {
        this.listHeight = listHeight;
        return this;
    }

    @Override
    public ListCoverImageRequestUrlReplaceImpl setMaskBlur(float listMaskBlur) {
        this.listMaskBlur = listMaskBlur;
        return this;
    }

    @Override
    public ListCoverImageRequestUrlReplaceImpl setMaskSize(float listMaskSize) {
        this.listMaskSize = listMaskSize;
        return this;
    }

    @Override
    public ListCoverImageRequestUrlReplaceImpl setRadius(int listRadius) {
        this.listRadius = listRadius;
        return this;
    }

    @Override
    public ListCoverImageRequestUrlReplaceImpl setWidth(int listWidth) {
        this.listWidth = listWidth;
        return this;
    }

    @Override
    public ListCoverImageRequestUrlReplaceImpl setQuality(boolean listQuality) {
        this.listQuality = listQuality;
        return this;
    }

    /**
     * The return-unchanged cases are the same as the parent's: empty input, an unaccepted scheme
     * spelling, no slash after the host, or a host without a code.
     */
    @Override
    public String replace(String urlPrefix) {
        if (TextUtils.isEmpty(urlPrefix)) {
            return urlPrefix;
        }
        StringBuilder sb = new StringBuilder();
        String host;
        if (listDebugLog) {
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
            if (TextUtils.isEmpty(code)) {
                return urlPrefix;
            }
            sb.append(UrlReplaceManager.getInstance().imgHost);
            sb.append(code);

            String searchString = host.substring(idx);
            int searchIdx = searchString.indexOf("?");
            if (searchIdx >= 0) {
                sb.append(searchString.substring(0, searchIdx));
            } else {
                sb.append(searchString);
            }
            // The singleton gets only "/l0" here, then the default width below.
            if (this == listCoverInstance) {
                // 默认质量和尺寸，后面直接跟/img.static_webp
                sb.append("/l0");
            } else {
                // 质量调节
                if (listQuality) {
                    sb.append("/l0");
                } else {
                    sb.append("/l1");
                }
                // 尺寸
                if (listWidth > 0) {
                    sb.append(String.format(Locale.US, "_w%d", listWidth));
                }
                if (listHeight > 0) {
                    sb.append(String.format(Locale.US, "_h%d", listHeight));
                }

                if (listAlphaFlag) {
                    sb.append("_a1");
                }
                // 模糊
                if (listBlur > 0) {
                    sb.append(String.format(Locale.US, "_b%d", listBlur));
                }
                if (listMaskBlur > 0) {
                    sb.append(String.format(Locale.US, "_mb%.2f", listMaskBlur));
                }
                if (listMaskSize > 0) {
                    sb.append(String.format(Locale.US, "_ms%.2f", listMaskSize));
                }
                // 圆角
                if (listRadius > 0) {
                    sb.append(String.format(Locale.US, "_r%d", listRadius));
                }
            }
            // Appended for the singleton and for any instance without a width from setWidth, so
            // setWidth(200) gives "/l0_w200/img.static_webp" and the singleton gives "/l0_w338/img.static_webp".
            if (this == listCoverInstance || listWidth <= 0) {
                sb.append(String.format(Locale.US, "_w%d", 338));
            }
            // Trace: a new instance with setHeight(200) and setRadius(8) gives
            // "/l0_h200_r8_w338/img.static_webp", with the default width placed after the other
            // segments.
            sb.append("/img.static_webp");

            String newUrl = sb.toString();
            if (!TextUtils.isEmpty(newUrl)) {
                if (listDebugLog){
                    LogUtil.debugWithTag(getClass().getSimpleName(),   sb + " new url jrw.");
                }
                urlPrefix = newUrl;
            }

        }
        return urlPrefix;
    }
}
