/*
 * Manages overlay bitmaps keyed by DrawTextTextureParam. Each overlay is drawn by its own
 * DrawMergeTextureFilter; the class also keeps a list of extra filters, a frame-copy filter and
 * one further texture filter. Each add, update or remove rebuilds activeFilters from the map and
 * sorts it by timestamp, and drawFilters chains the texture through them in that order. The draw
 * methods initialize every filter on first use, set the viewport to the view size, pass a texture
 * id through and return the resulting id; if a caught exception occurs, they return the input id.
 * The view size sets framebuffer sizes and the bitmap scale, while the output size is passed to
 * each overlay as its view size.
 */
package com.dallevex.nimogameassist.beauty.filter;

import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.util.DisplayMetrics;

import com.dallevex.nimogameassist.common.log.LogManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class HandlerFilter {

    private boolean initialized = false;
    private Context context;
    /**
     * DrawTextTextureParam does not override equals or hashCode, so map lookups match only the
     * same instance. The methods below therefore fall back to scanning for an equal key field.
     */
    private Map<DrawTextTextureParam, DrawMergeTextureFilter> filterMap;
    /**
     * Rebuilt from filterMap on every change and sorted, so it is the draw order used by
     * drawFilters.
     */
    private List<DrawMergeTextureFilter> activeFilters;
    private List<BaseFilter> extraFilters;
    private static final int DEFAULT_WIDTH = 720;
    private static final int DEFAULT_HEIGHT = 1280;
    private int viewWidth = DEFAULT_WIDTH;
    private int viewHeight = DEFAULT_HEIGHT;
    /**
     * Ratios of the view size to the display's pixel size, used to scale the positions given in
     * params.
     */
    private float scaleX = 1.0f;
    private float scaleY = 1.0f;
    private float scale = 1.0f;
    private int outputWidth = DEFAULT_WIDTH;
    private int outputHeight = DEFAULT_HEIGHT;
    private DrawFrameDataFilter frameDataFilter;
    private DrawMergeTextureFilter textureFilter;
    private long filterTime;

    public HandlerFilter(Context context){
        this.context = context;
        filterMap = new LinkedHashMap<>();
        activeFilters = new ArrayList<>();
        extraFilters = new ArrayList<>();
        frameDataFilter = new DrawFrameDataFilter(this.context.getResources());
        textureFilter = new DrawMergeTextureFilter(this.context.getResources());
    }

    public void setOutputSize(int outputWidth, int outputHeight) {
        this.outputWidth = outputWidth;
        this.outputHeight = outputHeight;
        // Existing overlays get the new size here; overlays added later receive it in addFilter.
        for (DrawMergeTextureFilter filter : filterMap.values()) {
            filter.setViewSize(outputWidth, outputHeight);
        }
    }

    public void updateFilter(DrawTextTextureParam param) {
        // Matches by identity first, then by key. The scan does not break, so if several entries
        // share the key, the last one in insertion order wins.
        DrawMergeTextureFilter filter = filterMap.containsKey(param) ? filterMap.get(param) : null;
        if (filter == null) {
            for (DrawTextTextureParam p : filterMap.keySet()) {
                if(p.key == param.key){
                    filter = filterMap.get(p);
                }
            }
        }

        activeFilters.clear();
        activeFilters = new ArrayList<>(filterMap.values());

        if (filter != null) {
            filter.setTimestamp(param.timestamp);
            // The param's width and height fields are offsets scaled into view pixels, and the
            // cast truncates; for example, 101 * 0.5 gives 50.
            filter.setBitmapWithOffset(param.bitmap, (int) (param.width * scaleX),(int) ( param.height * scaleY));
            filter.setScale(scale);
        } else {
            // addFilter rebuilds activeFilters again, including the new overlay.
            addFilter(param);
        }
        sortFilters(activeFilters);
    }

    public void removeFilterById(long key) {
        // The loop breaks right after the removal, because continuing to iterate the key set after
        // modifying the map would throw ConcurrentModificationException.
        for (DrawTextTextureParam p : filterMap.keySet()) {
            if(p.key == key){
                // destroy deletes GL objects and recycles the overlay's bitmap, so it must run on
                // the GL thread.
                filterMap.get(p).destroy();
                filterMap.remove(p);
                break;
            }
        }

        activeFilters.clear();
        activeFilters = new ArrayList<>(filterMap.values());
        sortFilters(activeFilters);
    }

    public void removeFilter(DrawTextTextureParam param) {
        if (filterMap.containsKey(param)) {
            DrawMergeTextureFilter filter = filterMap.get(param);
            filter.destroy();
            filterMap.remove(param);

            activeFilters.clear();
            activeFilters = new ArrayList<>(filterMap.values());
            sortFilters(activeFilters);
        }else {
            // A different instance with the same key still removes the matching entry.
            removeFilterById(param.key);
        }

    }


    public void addFilter(DrawTextTextureParam param) {
        boolean containsKey = filterMap.containsKey(param);
        // An entry counts as present if it is the same instance or has the same key, so a
        // duplicate key never creates a second overlay.
        if (!containsKey) {
            for (DrawTextTextureParam p : filterMap.keySet()) {
                if(p.key == param.key){
                    containsKey = true;
                    break;
                }
            }
        }
        if (!containsKey) {
            DrawMergeTextureFilter filter = new DrawMergeTextureFilter(context.getResources());
            filter.setBitmapWithOffset(param.bitmap, (int) (param.width * scaleX),(int) ( param.height * scaleY));
            filter.setTimestamp(param.timestamp);
            filter.setViewSize(outputWidth, outputHeight);
            filter.setScale(scale);
            // init loads shader programs straight away, so addFilter needs a current GL context.
            filter.init();
            // The framebuffer size comes from viewWidth and viewHeight, while setViewSize above
            // received outputWidth and outputHeight.
            filter.setOutputSize(viewWidth, viewHeight);
            filterMap.put(param, filter);
        }

        activeFilters.clear();
        activeFilters = new ArrayList<>(filterMap.values());
        sortFilters(activeFilters);
    }

    public void initFilters() {
        for(DrawMergeTextureFilter filter : filterMap.values()) {
            filter.init();
        }
        for(BaseFilter filter :  extraFilters){
            filter.init();
        }
        frameDataFilter.init();

        textureFilter.init();
        // Giving textureFilter a non-null 10x10 bitmap at offset (10, 10) stops its draw from
        // being skipped.
        Bitmap bitmap = Bitmap.createBitmap(10,10, Bitmap.Config.ARGB_8888);
        textureFilter.setBitmapWithOffset(bitmap, 10,10);
        textureFilter.setScale(scale);
    }

    public void setViewSize(int width, int height) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // A zero dimension keeps the previous ratio. For example, a width of 540 on a display 1080
        // pixels wide gives scaleX 0.5.
        if (width != 0) {
            scaleX = width / (float) dm.widthPixels;
        }
        if (height != 0) {
            scaleY = height / (float) dm.heightPixels;
        }
        // The overlay scale follows only the horizontal ratio.
        scale = scaleX;

        viewWidth = width;
        viewHeight = height;

        // Every filter reallocates its framebuffers at the new view size.
        for(DrawMergeTextureFilter filter : filterMap.values()) {
            filter.setOutputSize(width, height);
        }
        for(BaseFilter filter :  extraFilters){
            filter.setOutputSize(width, height);
        }
        frameDataFilter.setOutputSize(width, height);
        textureFilter.setOutputSize(width, height);
    }


    public int drawFrameData(int textureId){
        // Initialization is deferred to the first draw call, which happens on the thread that owns
        // the GL context.
        if (!initialized) {
            initFilters();
            initialized = true;
        }
        try {
            GLES20.glViewport(0, 0, viewWidth, viewHeight);
            frameDataFilter.setOutputTexture(textureId);
            frameDataFilter.draw();
            // On success the result is frameDataFilter's framebuffer texture; on a caught error
            // the input id is returned unchanged.
            textureId = frameDataFilter.getOutputTexture();
        }catch (Throwable th){
            LogManager.e(5, "HandlerFilter", "drawFrameData error=" + th.getMessage());
        }

        return textureId;
    }

    public int drawTextureData(int textureId){
        if (!initialized) {
            initFilters();
            initialized = true;
        }
        try {
            GLES20.glViewport(0, 0, viewWidth, viewHeight);
            textureFilter.setOutputTexture(textureId);
            textureFilter.draw();
            textureId = textureFilter.getOutputTexture();
        }catch (Throwable th){
            LogManager.e(5, "HandlerFilter", "drawTextureData error=" + th.getMessage());
        }

        return textureId;
    }


    private void sortFilters(List<DrawMergeTextureFilter> mergeFilters) {
        if (mergeFilters == null) {
            return;
        }
        Collections.sort(mergeFilters, new Comparator<DrawMergeTextureFilter>() {
            @Override
            public int compare(DrawMergeTextureFilter o1, DrawMergeTextureFilter o2) {

                // Sorts in ascending timestamp order, so earlier-created overlays are applied
                // first and each later one receives the previous one's output.
                return o1.getTimestamp().compareTo(o2.getTimestamp());
            }
        });
    }

    public int drawFilters(int textureId) {
        try {
            if (!initialized) {
                initFilters();
                initialized = true;
            }

            GLES20.glViewport(0, 0, viewWidth, viewHeight);

            int outTexture = textureId;
            // Chains the texture: with overlays A then B, A receives the input id, B receives A's
            // output, and the last output is returned.
            for (DrawMergeTextureFilter mergeFilter : activeFilters) {
                mergeFilter.setOutputTexture(outTexture);
                mergeFilter.draw();
                outTexture = mergeFilter.getOutputTexture();
            }

            // Extra filters run after all overlays, continuing the same chain.
            for (BaseFilter baseFilter: extraFilters){
                baseFilter.setOutputTexture(outTexture);
                baseFilter.draw();
                outTexture = baseFilter.getOutputTexture();
            }

            textureId = outTexture;
        } catch (Exception e) {
            LogManager.e(5, "HandlerFilter", "draw error=" + e.getMessage());
        }


        return textureId;

    }

    /**
     * The time the display set the filters at.
     */
    public void setFilterTime(long filterTime) {
        this.filterTime = filterTime;
    }

    public void destroy() {
        for (DrawMergeTextureFilter t : filterMap.values()) {
            t.destroy();
        }
        for (BaseFilter baseFilter: extraFilters){
            baseFilter.destroy();
        }
        frameDataFilter.destroy();
        textureFilter.destroy();
        // The collections are emptied only after every filter has been destroyed, so each GL
        // resource is released once here.
        filterMap.clear();
        activeFilters.clear();
        extraFilters.clear();
    }


    public int getViewWidth() {
        return viewWidth;
    }

    public void setViewWidth(int viewWidth) {
        // Only the field changes; the viewport of later draws uses it, but framebuffers keep the
        // size from the last setViewSize.
        this.viewWidth = viewWidth;
    }

    public int getViewHeight() {
        return viewHeight;
    }

    public void setViewHeight(int viewHeight) {
        this.viewHeight = viewHeight;
    }


    /**
     * 多个字体
     */
    public static class DrawTextTextureParam {
        //唯一标识(例如id)
        public long key;
        //bitmap
        public Bitmap bitmap;
        //位置距离左边
        public int width;
        //位置距离底部
        public int height;
        //位置层级
        public int layer;
        //标志
        public int flags;
        //创建时间戳
        public long timestamp;

    }
}
