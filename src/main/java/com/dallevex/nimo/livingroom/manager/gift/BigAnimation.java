/*
 * Mutable holder for a large gift animation's name, path, frame count, loop count and delay, with
 * public fields and matching accessors.
 */
package com.dallevex.nimo.livingroom.manager.gift;

public class BigAnimation {

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getFrameCount() {
        return frameCount;
    }

    public void setFrameCount(int frameCount) {
        this.frameCount = frameCount;
    }

    public int getLoopCount() {
        return loopCount;
    }

    public void setLoopCount(int loopCount) {
        this.loopCount = loopCount;
    }

    public int getDelay() {
        return delay;
    }

    public void setDelay(int delay) {
        this.delay = delay;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    /**
     * The numeric fields default to 0 until set.
     */
    public int frameCount;
    public int loopCount;
    public int delay;
    /**
     * name and path start as empty strings, so the getters return null only if null is passed to a
     * setter.
     */
    public String name = "";
    public String path = "";
}
