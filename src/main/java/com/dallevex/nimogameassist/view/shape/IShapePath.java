/*
 * Contract for building a mask Path for a content area, with helpers that append a circle or a
 * rounded rectangle with separate corner radii.
 */
package com.dallevex.nimogameassist.view.shape;

import android.graphics.Path;
import android.graphics.RectF;

public interface IShapePath {
    Path createPath(int width, int height);

    void addCircle(Path path, int width, int height);

    void addRoundRect(RectF rect, Path path, float topLeft, float topRight, float bottomRight, float bottomLeft);

}
