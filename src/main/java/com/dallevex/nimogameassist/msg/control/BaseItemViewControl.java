/*
 * Base for row controls. Each subclass decides through accepts which data objects it renders and
 * builds the holder for them. A row click can be forwarded to the one listener set on the control.
 * Each control also keeps its own cache of drawables keyed by URI, holding them weakly so the
 * cache alone never keeps an image alive.
 */
package com.dallevex.nimogameassist.msg.control;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.dallevex.nimogameassist.msg.BaseMsgViewHodler;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public abstract class BaseItemViewControl {
    /**
     * Values are weak references, so a lookup can return null once the drawable is collected. The
     * key stays in the map until clearCache runs.
     */
    private Map<String, WeakReference<Drawable>> drawableCache = new HashMap<>();
    private OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, BaseItemViewControl control, int position, Object data);
    }

    /**
     * 创建MsgViewHodler
     */
    public abstract BaseMsgViewHodler createViewHolder(ViewGroup parent, int position);

    /**
     * 接受data类型判断，这里可以自己定义，包括切换，或者内部处理
     */
    public abstract boolean accepts(Object data);

    /**
     * 内部消息分发
     */
    protected void dispatchItemClick(View view, int position, Object data) {
        // With no listener set, the click is dropped.
        if (listener != null) {
            listener.onItemClick(view, this, position, data);
        }
    }

    /**
     * 获取缓存的本地Drawable资源，从uri中得到
     */
    public Drawable getCachedDrawable(String uri) {
        // A null or empty uri always misses. A collected drawable also reads as null, so callers
        // must be ready to reload.
        if (TextUtils.isEmpty(uri)) {
            return null;
        }
        WeakReference<Drawable> reference = drawableCache.get(uri);
        return reference != null ? reference.get() : null;
    }

    /**
     * 缓存Drawable，uri为key
     */
    public void cacheDrawable(String uri, Drawable drawable) {
        // A null or empty uri is still stored, but getCachedDrawable never reads it back.
        drawableCache.put(uri, new WeakReference<>(drawable));
    }

    public void clearCache() {
        drawableCache.clear();
    }
}
