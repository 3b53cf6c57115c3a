/*
 * Lays out horizontally scrolling barrage rows. Powder is polled from the queue, filtered, turned
 * into a shell and wrapped in a HorizontalBarrageAnimation that runs from the right edge to minus
 * its own scaled width before being placed on a row. GLBarrage calls tryFillAll and fillAll each
 * frame, and calls canPlace for each unplaced animation so that a follower is placed once the
 * previous barrage has moved far enough. Reduced mode, switched on queue size in updateMode, skips
 * every other row. The row count comes from the bounds and scale in refresh, or from the position
 * mode in setPosition.
 */
package com.dallevex.nimo.living_room.ui.widget.glbarrage.barrage.barrage;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.living_room.ui.widget.glbarrage.BarrageEvent;
import huya.com.libcommon.glbarrage.BarragePos;
import com.dallevex.nimo.living_room.ui.widget.glbarrage.animation.GLAnimationHolder;
import com.dallevex.nimo.living_room.ui.widget.glbarrage.barrage.BarrageConfig;
import com.dallevex.nimo.living_room.ui.widget.glbarrage.shell.GunPowder;
import com.dallevex.nimo.living_room.ui.widget.glbarrage.shell.ShellBuilder;
import com.dallevex.nimo.living_room.ui.widget.glbarrage.smile.DefaultSmile;
import com.dallevex.nimo.living_room.ui.widget.glbarrage.utils.Coordinate;

import java.nio.ByteBuffer;
import java.util.Random;

/**
 * HorizontalRect
 *
 */

public class HorizontalRect extends AbsBarrageRect {//横屏弹幕接收器
    /**
     * Source of the random speed variation in computeSpeed.
     */
    Random random;
    /**
     * 表示数据源不超过openSpeedValue的时候就开启reduced模式
     */
    protected boolean reduced = true;
    /**
     * Fraction of the scaled barrage height used as the row pitch in computeX and refresh.
     */
    private final float ratio = 0.8F;
    /**
     * Last computed row count; refresh overwrites it, and setPosition derives smaller counts from
     * it.
     */
    private int lineCount;
    private boolean fullWidth;
    /**
     * Base value handed to computeSpeed; it starts from the config and is replaced by
     * setQueueSize.
     */
    private int speedBase;
    private boolean withFace;


    //放置在什么位置
    private int position;

    protected HorizontalRect(GLBarrage barrage, int size,boolean withFace) {
        super(barrage, size);
        random = new Random();
        position = BarragePos.FULL.getPos();
        this.lineCount = size;
        this.withFace = withFace;
        speedBase = BarrageConfig.getBarrageSpeed();
    }


    //放置动画并且启动
    private boolean placeAnimation(int row, int startX) {
        // Returns false when the queue has no usable powder or the shell is not ready, and the
        // callers then stop filling.
        AbsBarrageRect.BarrageAnimation animation = pollAnimation();
        if (null == animation) {
            return false;
        }

        // The same Y value is used as both the start and end of the vertical position, so the
        // barrage stays on its row.
        float toY = computeX(animation.heightUnits, row);
        float duration = computeSpeed(speedBase);
        animation.setPositionTo(toY, toY);
        animation.setDuration(duration);
        // startX is subtracted from the new animation's widthUnits. fillAll passes 0, so when the
        // queue is short the barrage starts one scaled width beyond rectWidth. canPlace passes the
        // preceding animation's widthUnits, so the offset is the width difference, and a
        // difference of zero or less starts at rectWidth.
        animation.advance(barrage, row, animation.widthUnits - startX);
        return true;
    }

    private void setPosition(int posMode) {
        // FULL keeps full width with lineCount rows, TOP uses 1 row, and any other mode uses half
        // (5 gives 2). The floor of 1 keeps the count from reaching zero here.
        int pos = BarragePos.FULL.getPos();
        int size;
        if (posMode == pos) {
            setFullWidth(true);
            size = lineCount;
        } else {
            setFullWidth(false);
            pos = BarragePos.TOP.getPos();
            if (posMode == pos) {
                size = 1;
            } else {
                size = lineCount / 2;
            }
        }
        if (size < 1) {
            size = 1;
        }
        setSize(size);
    }

    //通过积攒的数量确定速度
    private float computeSpeed(float existing) {
        // 速度因子(倍速)
        float fv = queue.applyBacklogScale(existing);
        if (queue.size() < BarrageConfig.openRandomSpeedSize) {//数量较少时直接使用该速度
            return fv;
        }
        int rand = random.nextInt(100) % 36;
        int off = rand + 65;
        if (off > 77) {
            off = (rand + 165) / 2;
        }
        float ret = fv * off / 100f;
        if (ret < 4.5) {
            ret = 4.5f;
        }
        return ret;
    }

    //通过画笔高度和第几行确定动画的位置
    private float computeX(int heightUnits, int row) {
        // The row pitch is default height times ratio times scale plus the gap of 1; it is
        // multiplied by the row, the gap is subtracted and top added, then half of the shell's
        // extra height over the default is subtracted. Example: default 40, scale 1, top 10, row 2
        // and height 40 give 33*2 - 1 + 10 = 75.
        return (ShellBuilder.getDefaultBarrageHeight() * ratio * barrage.getScale() + barrage.getRowType()) * row -
                barrage.getRowType() + top - (heightUnits - ShellBuilder.getDefaultBarrageHeight()) / 2;
    }


    private boolean isPowderUsable(GunPowder powder) {
        // Powder that already has a cache is always accepted, skipping the smile check.
        if (null != powder.cache) {
            return true;
        }

        final boolean useable;

        // With withFace set, text containing a smile is posted as a BarrageWithFace event and
        // rejected for this rect.
        if(withFace) {

            if (DefaultSmile.containsSmile(powder.text)) {
                EventBusManager.postIfHasSubscriber(new BarrageEvent.BarrageWithFace(powder));
                useable = false;
            } else {
                useable = true;
            }
        }else{
            useable = true;
        }


        return useable;
    }

    //从队列中取出可用的弹幕数据并创建动画
    private AbsBarrageRect.BarrageAnimation pollAnimation() {
        GunPowder powder = queue.poll();

        // Rejected items are replaced through poll(true); the loop ends at the first usable item
        // or when the queue is empty.
        while (null != powder && !isPowderUsable(powder)) {
            powder = queue.poll(true);
        }

        if (null != powder) {
            ShellBuilder.Shell shell = barrage.getShellBuilder().createShell(powder);
            if (null != shell) {
                // The value -1948 makes createAnimation skip setPositionTo, and placeAnimation
                // sets the position afterwards. Polled powder is consumed even when the shell
                // comes back null.
                return createAnimation(shell, 0, -1948);
            }
        }

        return null;
    }

    @Override
    protected AnimationListenerImpl createListener() {
        return new HorizontalAnimationListener();
    }

    @Override
    public void setBounds(int left, int top, int right, int bottom) {
        super.setBounds(left, top, right, bottom);
        // Taking the absolute difference makes the order of left and right irrelevant.
        rectWidth = Math.abs(left - right);
    }

    public boolean canPlace(AbsBarrageRect.BarrageAnimation animation) {
        int margin = barrage.getLineSpacing();

        // In reduced mode, animations on odd rows report true without placing anything.
        if (isReduced() && animation.index % 2 == 1) {
            return true;
        }

        //动画尾部已进入区域并留出间距时，尝试在该行放置新动画
        if ((rectWidth - animation.widthUnits * animation.getFrame().getWidth() - margin) > Coordinate.fromScreenX(animation.getFrame().getX())) {
            // Finds the first free row, stepping by two in reduced mode; free stays at
            // slots.size() when every row checked is busy.
            int i = 0;
            int free = slots.size();
            for (; i < slots.size(); ++i) {
                if (!(Boolean) slots.get(i)) {
                    free = i;
                    break;
                }

                if (isReduced()) {
                    i++;
                }
            }

            // A row outside the list, or at or after the first free row, is left to fillAll; only
            // rows before it get a follower on the same row.
            if (slots.size() <= animation.index || free <= animation.index) {
                return true;
            }

            // false means the queue ran dry, and advanceAll then stops checking and skips fillAll.
            if (!placeAnimation(animation.index, animation.widthUnits)) {
                return false;
            }

            // Marks this animation so advanceAll never asks it again, giving at most one follower
            // per animation.
            animation.placed = true;
            return true;
        }

        return true;
    }

    protected AbsBarrageRect.BarrageAnimation createAnimation(ShellBuilder.Shell shell, float startX, float toY) {
        // A shell that is not ready yields null. kind is 1, the initial duration comes from the
        // speed factor, and placeAnimation later overwrites it with computeSpeed.
        if (shell.isReady()) {
            final HorizontalBarrageAnimation animation = new HorizontalBarrageAnimation(shell.getId(),
                    shell.getName(), shell.getText(), shell.type, shell.getBuffer(), shell.getBitmapWidth(),
                    shell.getBitmapHeight(), shell.getWidth2(), shell.getHeight2(), 1);
            // 设置动画时间
            animation.setDuration(barrage.getSpeedFactor());
            // 设置初始缩放
            animation.setScaleFrom(shell.getScale(), shell.getScale());
            if (toY != -1948) {
                animation.setPositionTo(toY, toY);
            }
            return animation;
        }
        return null;
    }


    public void updateMode() {
        int cap = queue.size();

        if (cap < 0) {
            return;
        }

        // Uses hysteresis: reduced mode is left only when the queue reaches closeSpeedValue and
        // entered again only at or below openSpeedValue, and between the two the mode is kept.
        if (reduced) {
            if (cap >= BarrageConfig.closeSpeedValue) {//恢复正常状态
                reduced = false;
            }
        } else if (cap <= BarrageConfig.openSpeedValue) {//开启压缩模式
            reduced = true;
        }
    }

    public boolean isFullWidth() {
        return fullWidth;
    }

    public boolean isReduced() {
        return reduced;
    }

    public void fillAll() {
        int index = 0;
        // Places an animation on every free row (only even rows in reduced mode, because of the
        // extra increment) and stops at the first failure.
        for (; index < slots.size(); ++index) {
            if (!(Boolean) slots.get(index)) {
                if (!placeAnimation(index, 0)) {
                    return;
                }
            }

            if (isReduced()) {
                index++;
            }
        }
    }

    /**
     * 获取弹幕并放置到空闲轨道
     */
    public boolean tryFillAll() {
        updateMode();
        // Like fillAll but limited to rows below BarrageConfig.baseSpeed. Returns false as soon as
        // the queue cannot supply an animation, and true only when every checked free row was
        // filled.
        for (int index = 0; index < slots.size() && index < BarrageConfig.baseSpeed; ++index) {
            if (!(Boolean) slots.get(index)) {
                if (!placeAnimation(index, 0)) {
                    return false;
                }
            }

            if (isReduced()) {
                index++;
            }
        }

        return true;
    }

    /**
     * 根据区域和缩放重新计算行数
     */
    public void refresh() {
        // The second metric is the drawn height, scaled and rounded up. Example: 300 px of height,
        // drawHeight 40 and gap 1 give 301 / (41 * 0.8) = 9.17, so 9 rows.
        int drawHeight = (int) Math.ceil(barrage.getShellBuilder().getMetrics()[1] * barrage.getScale());
        int gap = barrage.getRowType();
        //高度除以画笔高度+间距
        lineCount = (int) ((Math.abs(bottom - top) + gap) / ((drawHeight + gap) * ratio));
        //全屏模式下,或者行数小于当前的接收器的尺寸时重置
        if (fullWidth || lineCount < getSize()) {
            if (lineCount >= 0) {//设置重置行的大小
                setMaxSize(lineCount);
                resize(lineCount, barrage.takeAnimations());
            }
        }
    }

    public void setFullWidth(boolean fullWidth) {
        this.fullWidth = fullWidth;
    }

    public void setRowType(int ltype) {
    }

    public void setQueueSize(int size) {
        // Stored as speedBase, the base passed to computeSpeed.
        speedBase = size;
    }

    public void setPositionMode(int mode) {
        // An unchanged mode is ignored; otherwise setPosition resizes through setSize before the
        // mode is stored. setSize does not re-wire running animations the way resize does.
        if (this.position == mode) {
            return;
        }

        setPosition(mode);
        this.position = mode;
    }

    private class HorizontalAnimationListener extends AnimationListenerImpl {

        @Override
        protected void onBarrageEnd(AbsBarrageRect.BarrageAnimation animation) {
            // Rows already removed by shrinking are ignored; otherwise the row is freed so the
            // fill methods can reuse it.
            if (animation.index >= slots.size()) {
                return;
            }

            slots.set(animation.index, false);
        }
    }

    private class HorizontalBarrageAnimation extends AbsBarrageRect.BarrageAnimation {

        protected HorizontalBarrageAnimation(long id, String name, String textPre, int type, ByteBuffer buffer,
                                             int width, int height, int inWidth, int inHeight, int kind) {
            super(id, name, textPre, type, buffer, width, height, inWidth, inHeight, kind);
        }

        @Override
        public void advance(GLAnimationHolder holder, int r, int width) {
            // The barrage travels from the right edge, offset by width times scale when the queue
            // is short, to minus its scaled width. place() runs last, so the row is marked busy
            // only after the positions are set.
            float scale = barrage.getScale();
            if (width > 0 && queue.size() < BarrageConfig.openRandomSpeedSize) {
                setPositionFrom(rectWidth + width * scale, -widthUnits * scale);
            } else {
                setPositionFrom(rectWidth, -widthUnits * scale);
            }
            setWidthRange(scale, scale);
            setHeightRange(scale, scale);
            super.place(holder, r);
        }
    }
}
