/*
 * Holds RenderData entries in a SparseArray keyed by int, and each operation passes the matching
 * entries to ItemReporter.report. renderAll returns false whatever the map holds, and release
 * empties the map.
 */
package com.dallevex.anchor.framerender;

import android.util.SparseArray;

import com.dallevex.mint.common.gles.FullFrameRect;
import com.dallevex.anchor.render.RenderData;

import helper.ItemReporter;

public class RenderManager {

    private SparseArray<RenderData> renderObjects;

    public RenderManager() {
        renderObjects = new SparseArray<RenderData>();
    }

    public boolean renderAll(FullFrameRect frameRect2D,
            FullFrameRect frameRectExt, int surfaceWidth, int surfaceHeight) {
        // keyAt followed by get visits each stored entry once, in ascending key order.
        for (int i = 0; i < renderObjects.size(); i++) {
            ItemReporter.report(renderObjects.get(renderObjects.keyAt(i)));
        }

        return false;
    }

    public void releaseAll() {
        for (int i = 0; i < renderObjects.size(); i++) {
            ItemReporter.report(renderObjects.valueAt(i));
        }
    }

    public void removeRender(int key) {
        // A key with no entry yields null from get, and that null is what gets reported.
        ItemReporter.report(renderObjects.get(key));
    }

    public void release() {
        for (int i = 0; i < renderObjects.size(); i++) {
            int key = renderObjects.keyAt(i);
            ItemReporter.report(renderObjects.get(key));
        }
        renderObjects.clear();
    }

    public void updateRender(int key, RenderData obj) {
        ItemReporter.report(renderObjects.get(key));
    }
}
