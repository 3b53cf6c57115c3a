/*
 * Lifecycle contract for a render stage: init, size, draw, release, destroy.
 */
package com.dallevex.nimogameassist.beauty.filter;

public interface IFilter {

    void init();

    void draw();

    void setOutputSize(int width, int height);

    void onRelease();

    void destroy();

}
