/*
 * Describes a resource placed in a mixed layout by url, position, size and stacking order.
 * toString quotes the url, so an unset url prints as 'null'.
 */
package com.dallevex.wrapper.oldcloudmix;

public class MixResInput {
    // 资源地址
    public String url;
    //x，y
    public int posX;
    public int posY;
    // width,height
    public int width;
    public int height;
    //z轴次序
    public int zOrder;

    @Override
    public String toString() {
        return "MixResInput{" +
            "url='" + url + '\'' +
            ", x=" + posX +
            ", y=" + posY +
            ", width=" + width +
            ", height=" + height +
            ", zOrder=" + zOrder +
            '}';
    }
}
