/*
 * Drives the horizontal barrage by holding one HorizontalRect as its row manager, while the
 * running animations are held as a GLAnimationHolder. Each drawFrame runs under the object lock
 * and updates, advances and draws all animations. Advancing first tries to fill free rows from the
 * queue, then lets unplaced animations place a follower through canPlace, and calls fillAll only
 * if no placement failed. Mode, line type, bounds, scale and speed settings are pushed into the
 * rect and may change its row count; resizeRect prunes animations before the rect rebuilds its
 * rows.
 */
package com.dallevex.nimo.living_room.ui.widget.glbarrage.barrage.barrage;

import com.dallevex.nimo.living_room.ui.widget.glbarrage.animation.AbsAnimationShader;
import com.dallevex.nimo.living_room.ui.widget.glbarrage.animation.GLAnimation;
import com.dallevex.nimo.living_room.ui.widget.glbarrage.animation.GLAnimationHolder;
import com.dallevex.nimo.living_room.ui.widget.glbarrage.barrage.BarrageConfig;
import com.dallevex.nimo.living_room.ui.widget.glbarrage.barrage.RenderType;
import com.dallevex.nimo.living_room.ui.widget.glbarrage.glutils.tools.Camera;
import com.dallevex.nimo.living_room.ui.widget.glbarrage.shell.GunPowder;
import com.dallevex.nimo.living_room.ui.widget.glbarrage.shell.ShellBuilder;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * GL Barrage
 */

public class GLBarrage extends GLAnimationHolder {
    //整体可见性
    private int mode = -1;
    /**
     * Row scale, taken as channel height / 100 (80 gives 0.8), or as the percent / 100 when set
     * through setScalePercent.
     */
    private float scale;
    private float speedFactor;
    private ShellBuilder shellBuilder;
    /**
     * Line type 2 selects 5 rows, the BARRAGE_SPACING margin and top padding; any other value
     * selects 3 rows.
     */
    private AtomicInteger lineType;

    private HorizontalRect horizontalRect;

    /**
     * Matches animations that are not yet finished; clearMatcher passes it to removeAnimations.
     */
    private OnRemoveAnimMatcher removeMatcher = new OnRemoveAnimMatcher() {
        @Override
        public boolean matches(GLAnimation animation) {
            return !animation.isFinished();
        }
    };

    /**
     * The rect must exist before setMode and applyFlags run, since both use it. mode starts at -1,
     * so setMode always applies the first value; ltype 2 gives 5 rows, anything else 3.
     */
    public GLBarrage(int mode, boolean flags, int ltype, float speedFactor,boolean faceShow) {
        this.speedFactor = speedFactor;

        shellBuilder = new ShellBuilder(BarrageConfig.BARRAGE_AVATAR_SIZE, BarrageConfig.BARRAGE_STROKE_WIDTH);
        horizontalRect = new HorizontalRect(this, ltype == 2 ? 5 : 3,faceShow);
        lineType = new AtomicInteger(ltype);
        horizontalRect.setRowType(ltype);
        setMode(mode);
        applyFlags(mode, flags);
        refreshScale();
    }

    private void fillRect() {
        horizontalRect.fillAll();
    }

    private boolean tryFillRect() {
        return horizontalRect.tryFillAll();
    }


    /**
     * true recomputes the row count from the bounds and scale; false sets a fixed count of 5 or 3
     * according to lineType.
     */
    private void updateRect(boolean flag) {
        if (flag) {
            //刷新轨道数量
            horizontalRect.refresh();
        } else {
            resizeRect(horizontalRect, 1, lineType.get() == 2 ? 5 : 3);
        }
    }

    /**
     * Synchronized like drawFrame, so rows are not resized in the middle of a frame. setMaxSize is
     * applied even when the size does not change.
     */
    private synchronized void resizeRect(AbsBarrageRect rect, int kind, int size) {
        rect.setMaxSize(size);
        if (rect.getSize() == size) {
            return;//size相等
        }

        if (size < rect.getSize()) {
            // When shrinking, barrage animations with index below the new size or of another kind,
            // and every non-barrage animation, go to removeAnimation. Same-kind animations beyond
            // the new range only release their textures.
            Iterator<GLAnimation> ite = getAnimations().iterator();
            while (ite.hasNext()) {
                GLAnimation animation = ite.next();
                if (animation instanceof AbsBarrageRect.BarrageAnimation) {
                    AbsBarrageRect.BarrageAnimation a = (AbsBarrageRect.BarrageAnimation) animation;
                    if (a.index < size || kind != a.getKind()) {
                        removeAnimation(animation);
                    } else {
                        //超出新范围的同类动画释放纹理
                        a.releaseTexture();
                    }
                } else {
                    removeAnimation(animation);
                }

            }
        }

        // takeAnimations is passed so the rect can re-wire the animations that sit on added rows.
        rect.resize(size, takeAnimations());
    }

    /**
     * Only kind 1 goes through the rect's check; any other kind reports true, which keeps
     * advanceAll's flag set.
     */
    private boolean canPlace(AbsBarrageRect.BarrageAnimation animation) {
        if (animation.getKind() == 1) {
            return horizontalRect.canPlace(animation);
        }
        return true;
    }


    private void advanceAll(float step) {
        // r starts as whether every checked free row received an animation. Once canPlace returns
        // false because the queue ran dry, later unplaced animations are no longer checked and
        // fillRect is skipped.
        boolean r = tryFillRect();
        for (GLAnimation animation : (List<GLAnimation>) getAnimations()) {
            // Each animation is stepped before the check, so canPlace sees its updated frame
            // position.
            advanceAnimation(animation, step);
            if (r && (animation instanceof AbsBarrageRect.BarrageAnimation)) {
                AbsBarrageRect.BarrageAnimation a = (AbsBarrageRect.BarrageAnimation) animation;
                if (!a.placed) {
                    r = canPlace(a);
                }
            }

            // Every animation, placed or not, is passed to removeAnimation after its step.
            removeAnimation(animation);
        }

        if (r) {
            fillRect();
        }
    }

    private void clearMatcher() {
        super.removeAnimations(removeMatcher);
    }

    private void refreshScale() {
        // For example, a channel height of 100 yields a scale of 1.0.
        scale = BarrageConfig.getChannelHeight() * 1.0f / 100;
    }

    public void addPowder(GunPowder powder, int kind) {
        // Only kind 1 is queued; powder of any other kind is dropped.
        if (kind == 1) {
            horizontalRect.addPowder(powder);
        }
    }

    /**
     * 设置缩放比例
     *
     * @param percent 百分比
     */
    public void setScalePercent(int percent) {
        // For example, 120 gives 1.2. A value equal to the current scale returns early and leaves
        // the rect and config untouched; otherwise the rows are recomputed before the percent
        // reaches BarrageConfig.
        float ft = percent * 1.0f / 100;
        if (ft == scale) {
            return;
        }
        this.scale = ft;
        horizontalRect.refresh();
        BarrageConfig.setChannelCount(percent);
    }

    /**
     * 渲染画面
     */
    public synchronized boolean drawFrame(AbsAnimationShader program, Camera camera, float step) {
        // Order is update, then advance (which also fills rows), then draw; returns isEmpty so the
        // caller can tell whether anything remains.
        updateAll();
        advanceAll(step);
        drawAll(program, camera);
        return isEmpty();
    }

    public void setSpeedFactor(float factor) {
        if (factor != speedFactor) {
            // Each barrage animation except kind 256 gets the new factor; new animations read it
            // through getSpeedFactor when they are created.
            speedFactor = factor;
            final List<GLAnimation> ll = takeAnimations();
            for (GLAnimation a : ll) {
                if (a instanceof AbsBarrageRect.BarrageAnimation) {
                    if (256 != ((AbsBarrageRect.BarrageAnimation) a).getKind())
                        ((AbsBarrageRect.BarrageAnimation) a).updateSpeed(factor);
                }
            }
        }
    }

    public void applyFlags(int mode, boolean flag) {
        // Tests bit 0 of mode; when it is clear, neither the full-width flag nor the rows change.
        if (1 == (mode & 1)) {
            //全屏的这是屏幕是否饱满的true和false
            horizontalRect.setFullWidth(flag);
            updateRect(flag);
        }
    }

    public void setMode(int m) {
        if (m == this.mode)
            return;

        this.mode = m;

        // With bit 0 clear, the row count is set to 0 through resizeRect, which also prunes
        // animations.
        if (1 != (m & 1)) {//不可视
            resizeRect(horizontalRect, 1, 0);
        }
    }

    public void setMaxQueue(int size) {
        horizontalRect.setQueueSize(size);
    }

    /**
     * 指定行类型
     */
    public void setLineType(int ntype, boolean init) {
        // init forces refreshScale even when the type is unchanged; setRowType is called in every
        // case.
        if (lineType.get() != ntype || init) {
            this.lineType.set(ntype);
            refreshScale();
        }

        horizontalRect.setRowType(ntype);
    }

    /**
     * 设置位置模式
     */
    public void setChannelMode(int mode) {
        horizontalRect.setPositionMode(mode);
    }

    /**
     * 设置区域
     */
    public void setRectBounds(int left, int top, int right, int bottom, RenderType renderType) {
        // The top argument is replaced in every branch and left is forced to 0. bottom is reduced
        // only outside floating mode when the line type is not 2. The rows are then updated using
        // the current full-width flag.
        if (renderType != RenderType.FLOATING_LIVING_ROOM) {
            if (lineType.get() == 2) {
                top = BarrageConfig.BARRAGE_PADDING_TOP;
            } else {
                top = BarrageConfig.BARRAGE_PADDING_V;
                bottom -= BarrageConfig.BARRAGE_NO_MARGIN;
            }
        } else {
            top = BarrageConfig.BARRAGE_PADDING_H;
        }
        horizontalRect.setBounds(0, top, right, bottom);
        updateRect(horizontalRect.isFullWidth());
    }

    public void pauseAnimations(boolean pause) {
        // Passes pause as running, with clear set to true, so the queue is always emptied as well.
        setRunning(pause, true);
    }

    public void setRunning(boolean running, boolean clear) {
        // running true calls removeAnimations with a null matcher, while false removes unfinished
        // animations through removeMatcher. Both then free all rows and, when clear is set, drop
        // the queue.
        if (running) {
            clearMatcherOnly();
        } else {
            clearMatcher();
        }

        clear(clear);
    }

    public void clear(boolean clear) {
        horizontalRect.clear(clear);
    }

    public void clearMatcherOnly(){
        super.removeAnimations(null);
    }

    float getSpeedFactor() {
        return speedFactor;
    }

    public int getActiveCount() {
        return horizontalRect.getActiveCount();
    }

    public int getMode() {
        return mode;
    }

    int getRowType() {
        // Always returns 1 whatever lineType holds; HorizontalRect uses it as the row gap in
        // computeX and refresh.
        lineType.get();
        return 1;
    }

    float getScale() {
        return scale;
    }

    ShellBuilder getShellBuilder() {
        return shellBuilder;
    }

    /**
     * 获取行间距
     */
    int getLineSpacing() {
        // The value is used by HorizontalRect.canPlace as the horizontal margin before a follower
        // is placed.
        if (lineType.get() == 2)
            return BarrageConfig.BARRAGE_SPACING;
        return BarrageConfig.BARRAGE_LINE_SPACING;
    }
}
