/*
 * Contract for building a shape's outline Path at a given width and height.
 */
package com.dallevex.nimo.common.widget.shape;

import android.graphics.Path;

public interface IShapePath {
    /**
     * 创建形状的 Path
     */
    Path createPath(int width, int height);
}
