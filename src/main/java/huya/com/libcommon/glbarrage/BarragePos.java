/*
 * Three barrage display areas, each mapped to the int 0, 1 or 2 that the renderer receives.
 */
package huya.com.libcommon.glbarrage;

/**
 *
 * @description 弹幕位置
 * @title: BarragePos
 **/
public enum BarragePos {
    TOP(0),
    HALF(1),
    FULL(2);

    private int pos = 0;

    private BarragePos(int pos) {
        this.pos = pos;
    }

    public int getPos() {
        return this.pos;
    }
}
