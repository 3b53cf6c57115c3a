/*
 * Image span base that stores one comma-separated tag string and reads its first part as the key.
 * Subclasses add the IWebp attach and recycle behaviour.
 */
package com.dallevex.nimo.common.widget.webp;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * Desc: 自定义Span Base类,用于管理webp复用<br/>
 */
public abstract class AbsImageSpan extends ImageSpan implements IWebp {

    /**
     * span的标识 , 格式 : key2,key1(不一定所有的都有key2)
     */
    String spanTag;

    public AbsImageSpan(Drawable d) {
        super(d);
    }


    /**
     * 判断是否匹配指定的 Tag( key 或 key1)
     */
    public boolean matchesTag(String tag) {
        // Compares the whole string exactly, so "a" does not match "a,b"; a null spanTag gives
        // false, but a null argument throws.
        return tag.equals(spanTag);
    }

    /**
     * 获取 key值
     */
    public String getTagKey() {

        if (spanTag != null) {
            // For spanTag "k2,k1" this returns "k2"; a null tag falls through to the empty string.
            final String[] keys = spanTag.split(",");
            if (keys.length > 0) {
                return keys[0];
            }
        }
        return "";
    }

    /**
     * 设置 key值
     */
    public void setTag(String tag) {
        this.spanTag = tag;
    }

    public AbsImageSpan(Context context, Bitmap b) {
        super(context, b);
    }
}
