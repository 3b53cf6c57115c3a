/*
 * Drawable2d whose vertex array is sized for 75 points of two coordinates each.
 */
package huya.com.libagora.gles;

import huya.com.libagora.gles.core.Drawable2d;

public class Drawable2dLandmarks extends Drawable2d {

    private float[] pointsCoords = new float[75 * 2];

    public Drawable2dLandmarks() {
        super();
        updateVertexArray(pointsCoords);
    }

}
