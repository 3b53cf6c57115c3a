/*
 * Stand-in for com.dallevex.svkit.edit.SvPathMoveable of the maker's video editing SDK (svkit: a native
 * timeline, rendering, playback and encoding engine that no registry serves). An item with a motion path of key points: sticker, filter sticker or video sticker.
 * The engine itself is not rebuilt: only the members the editor calls, doing plain bookkeeping.
 */
package com.dallevex.svkit.edit;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

/** An item on the timeline with a place, size, turn, flip and a motion path of key points. */
public class SvPathMoveable extends SvFx implements ISvMoveable {
    protected long inPoint;
    protected long outPoint;
    protected int level;
    protected int width;
    protected int height;
    protected float scale = 1f;
    protected float rotationZ;
    protected PointF translation = new PointF(0f, 0f);
    protected boolean[] flip = new boolean[]{false, false};
    protected List<SvPathKeyItem> pathKeyList = new ArrayList<>();
    protected int currentKeyPoint = -1;
    protected int animIndex;
    protected Object timelineEntity;

    public SvPathMoveable(long inPoint, long outPoint) {
        this.inPoint = inPoint;
        this.outPoint = outPoint;
    }

    @Override
    public long getInPoint() {
        return inPoint;
    }

    @Override
    public long getOutPoint() {
        return outPoint;
    }

    public void setInOutPoint(long inPoint, long outPoint) {
        this.inPoint = inPoint;
        this.outPoint = outPoint;
    }

    @Override
    public long getStartTimeMs() {
        return inPoint;
    }

    @Override
    public long getDurationTimeMs() {
        return outPoint - inPoint;
    }

    @Override
    public int getLevel() {
        return level;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public float getScale() {
        return scale;
    }

    public float[] getScaleXY() {
        return new float[]{scale, scale};
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public void setScale(float scaleX, float scaleY) {
        this.scale = scaleX;
    }

    public void scale(float factor, PointF anchor) {
        scale *= factor;
    }

    public void scale(float factorX, float factorY) {
        scale *= factorX;
    }

    /** Scales about the item's own centre. */
    public void scale(float factor) {
        scale *= factor;
    }

    @Override
    public float getRotationZ() {
        return rotationZ;
    }

    public void setRotatoinZ(float rotationZ) {
        this.rotationZ = rotationZ;
    }

    public void rotate(float angle) {
        rotationZ += angle;
    }

    public PointF getTranslation() {
        return translation;
    }

    public void setTransition(PointF translation) {
        this.translation = translation;
    }

    public void translate(float dx, float dy) {
        translation = new PointF(translation.x + dx, translation.y + dy);
    }

    public boolean[] getFlip() {
        return flip;
    }

    public boolean[] getOriginalFlip() {
        return flip;
    }

    public void setFlip(boolean horizontal, boolean vertical) {
        flip = new boolean[]{horizontal, vertical};
    }

    /** The corners of the item on the canonical picture, from its size, place and scale. */
    @Override
    public List<PointF> getBoundingRectangleVertices() {
        float halfW = width * scale / 2f;
        float halfH = height * scale / 2f;
        List<PointF> vertices = new ArrayList<>();
        vertices.add(new PointF(translation.x - halfW, translation.y + halfH));
        vertices.add(new PointF(translation.x - halfW, translation.y - halfH));
        vertices.add(new PointF(translation.x + halfW, translation.y - halfH));
        vertices.add(new PointF(translation.x + halfW, translation.y + halfH));
        return vertices;
    }

    public List<SvPathKeyItem> getPathKeyList() {
        return pathKeyList;
    }

    public void setPathKeyList(List<SvPathKeyItem> pathKeyList) {
        this.pathKeyList = pathKeyList == null ? new ArrayList<>() : new ArrayList<>(pathKeyList);
    }

    @Override
    public int getPathKeySize() {
        return pathKeyList.size();
    }

    public SvPathKeyItem getPathKeyItem(int index) {
        return index >= 0 && index < pathKeyList.size() ? pathKeyList.get(index) : null;
    }

    /** Adds a key point with the item's present state at the given time; returns its index. */
    public int addPathKeyItem(long time) {
        SvPathKeyItem item = new SvPathKeyItem();
        item.time = time;
        item.scale = scale;
        item.rotateZ = rotationZ;
        item.translation = new PointF(translation.x, translation.y);
        item.flipHorizontal = flip[0];
        item.flipVertical = flip[1];
        int index = 0;
        while (index < pathKeyList.size() && pathKeyList.get(index).time < time) {
            index++;
        }
        pathKeyList.add(index, item);
        return index;
    }

    public void removePathKeyItem(int index) {
        if (index >= 0 && index < pathKeyList.size()) {
            pathKeyList.remove(index);
        }
    }

    public int getCurrentKeyPoint() {
        return currentKeyPoint;
    }

    public void setCurrentKeyPoint(int currentKeyPoint) {
        this.currentKeyPoint = currentKeyPoint;
    }

    public int getAnimIndex() {
        return animIndex;
    }

    public void setAnimValue(int animIndex) {
        this.animIndex = animIndex;
    }

    public void bindTimelineEntity(Object entity) {
        this.timelineEntity = entity;
    }
}
