/*
 * Manages a fixed number of barrage rows, where each row index has a Boolean busy flag in slots
 * and its own listener in listeners; the two lists are always grown and shrunk together so they
 * stay the same length. Incoming GunPowder items are pushed onto a ShellQueue for a subclass to
 * poll. A BarrageAnimation's place() attaches that row's listener, starts the animation on the
 * holder and marks the row busy; in HorizontalRect the listener frees the row when the animation
 * ends. setSize and resize change the row count from the tail, and resize also re-wires cached
 * animations that sit on newly added rows.
 */
package com.dallevex.nimo.living_room.ui.widget.glbarrage.barrage.barrage;

import android.util.SparseArray;

import com.dallevex.nimo.living_room.ui.widget.glbarrage.animation.GLAnimation;
import com.dallevex.nimo.living_room.ui.widget.glbarrage.animation.GLAnimationHolder;
import com.dallevex.nimo.living_room.ui.widget.glbarrage.shell.GunPowder;
import com.dallevex.nimo.living_room.ui.widget.glbarrage.shell.ShellQueue;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 弹幕接收的基类
 */

public abstract class AbsBarrageRect {
    /**
     * Horizontal extent of the area used for layout; it starts at 0, and HorizontalRect derives it
     * from the bounds in its setBounds.
     */
    protected int rectWidth;

    /**
     * One Boolean per row that is true while an animation occupies that row; its index matches
     * listeners.
     */
    protected List slots = null;
    /**
     * One listener per row from createListener; the listener at index i is bound to whatever
     * animation is placed on row i.
     */
    protected List listeners = null;
    protected GLBarrage barrage;
    protected ShellQueue queue;
    /**
     * When non-null, clear() releases its texture and drops the reference.
     */
    protected BarrageAnimation pendingAnimation = null;
    protected int left;
    protected int top;
    protected int right;
    protected int bottom;

    /**
     * Creates size rows, all free and each with a fresh listener; size 0 gives empty lists.
     * createListener runs inside this super constructor, so fields of the subclass are not yet
     * initialised when it is called.
     */
    protected AbsBarrageRect(GLBarrage barrage, int size) {
        this.barrage = barrage;
        this.slots = new ArrayList(size);
        this.listeners = new ArrayList(size);
        for (int i = 0; i < size; i++) {
            this.slots.add(false);
            this.listeners.add(createListener());
        }

        this.queue = new ShellQueue();
        this.left = 0;
        this.top = 0;
        this.right = 0;
        this.bottom = 0;
    }

    /**
     * Frees every row without touching listeners or animations that are already running.
     */
    private void resetFlags() {
        for (int i = 0; i < slots.size(); i++) {
            slots.set(i, false);
        }
    }

    /**
     * Counts the rows whose flag is true, so flags [true, false, true] give 2; unboxing means
     * every element must be a non-null Boolean.
     */
    public int getActiveCount() {
        int c = 0;
        for (int i = 0; i < slots.size(); i++) {
            boolean running = (Boolean) slots.get(i);
            if (running) {
                c++;
            }
        }
        return c;
    }

    public int getSize() {
        return slots.size();
    }

    public void addPowder(GunPowder powder) {
        queue.push(powder);
    }

    /**
     * Releases the pending texture first, optionally drops the queued powder, then marks all rows
     * free; running animations are not stopped here.
     */
    public void clear(boolean clearQueue) {
        if (null != pendingAnimation) {//等待纹理被释放
            pendingAnimation.releaseTexture();
            pendingAnimation = null;
        }

        if (clearQueue) {
            queue.clear();
        }
        resetFlags();
    }

    /**
     * 设置一个指定轨道数量的弹幕接收器，可能会导致数据丢失，请谨慎调用。
     */
    public void setSize(int size) {
        // Example: shrinking 5 to 3 gives diff 2 and removes index 4 then 3, so rows 0 to 2 keep
        // their flags and listeners; growing 3 to 5 appends free rows 3 and 4 with new listeners.
        // Removed listeners are not unbound here, unlike in resize.
        if (size == slots.size())
            return;

        final int com = slots.size();
        final int diff = Math.abs(size - com);
        if (size < com) {//缩小
            // Removing from the highest index downward keeps each offset valid while the list
            // shrinks.
            for (int i = 1; i <= diff; i++) {
                int offset = com - i;
                slots.remove(offset);
                listeners.remove(offset);
            }
        } else {//扩大
            for (int i = 0; i < diff; i++) {
                int offset = com + i;
                slots.add(offset, false);
                listeners.add(offset, createListener());
            }
        }
    }

    /**
     * 重新指定设置此接收器适配的轨道的数量，结合动画缓存中的动画状态更新
     * {@link #setSize(int)}
     */
    public void resize(int size, List caches) {
        if (size == slots.size()) {
            return;
        }

        final int com = slots.size();
        final int diff = Math.abs(size - com);
        if (size < com) {//缩小
            for (int i = 1; i <= diff; i++) {
                int offset = com - i;
                slots.remove(offset);
                // bindAnimation(null) detaches the animation this listener was bound to, so that
                // animation no longer reports its end for a row index that no longer exists.
                AnimationListenerImpl listener = (AnimationListenerImpl) listeners.get(offset);
                if (null != listener)
                    listener.bindAnimation(null);
                listeners.remove(offset);
            }
        } else {
            // Maps a row index to a cached BarrageAnimation on a newly added row (index at least
            // com); when two share an index, the later one in caches wins.
            SparseArray usedIndex = new SparseArray();
            Iterator ite = caches.iterator();
            while (ite.hasNext()) {
                GLAnimation animation = (GLAnimation) ite.next();
                if (animation instanceof BarrageAnimation) {
                    BarrageAnimation a = (BarrageAnimation) animation;
                    if (a.index >= com) {//新增轨道上仍有动画的
                        usedIndex.put(a.index, a);
                    }
                }
            }

            // Example: com 3, size 5, with a cached animation on index 4 gives row 3 free with a
            // new listener and row 4 busy; its animation is re-wired through setListener, which
            // also binds the new listener back to it.
            for (int idx = 0; idx < diff; idx++) {
                int offset = com + idx;
                BarrageAnimation a = (BarrageAnimation) usedIndex.get(offset);
                AnimationListenerImpl listener = createListener();
                slots.add(offset, null != a);
                listeners.add(offset, listener);
                if (null != a) {
                    a.setListener(listener);
                }
            }
        }
    }

    /**
     * Only forwards the limit to the queue; the row lists are unchanged.
     */
    public void setMaxSize(int size) {
        queue.setMaxSize(size);
    }


    /**
     * Called once per row by the constructor and by the growing paths; each row needs its own
     * instance because a listener tracks one animation.
     */
    protected abstract AnimationListenerImpl createListener();


    /**
     * Only stores the values; HorizontalRect's override also derives rectWidth from them.
     */
    public void setBounds(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    /**
     * Non-static inner class, so each animation reads the slots and listeners of the rect that
     * created it. index is its row, and placed is set by HorizontalRect.canPlace once a follower
     * has been placed behind it.
     */
    public abstract class BarrageAnimation extends GLAnimation {
        private int kind;
        public int widthUnits;
        public int heightUnits;
        protected int index = 0;
        protected boolean placed;

        /**
         * type is stored as the inherited layer; width and height go to GLAnimation, while inWidth
         * and inHeight become widthUnits and heightUnits.
         */
        protected BarrageAnimation(long id,
                                   String name, String textPre, int type, ByteBuffer buffer,
                                   int width, int height, int inWidth, int inHeight, int kind) {
            super(id, name, textPre, buffer, width, height);
            this.widthUnits = inWidth;
            this.heightUnits = inHeight;
            this.layer = type;
            this.placed = false;
            this.kind = kind;
        }

        @Override
        protected void releaseTexture() {
            super.releaseTexture();
        }

        @Override
        public GLAnimation setListener(GLAnimationHolder.OnAnimationListener listener) {
            // After the base class stores the listener, an AnimationListenerImpl is bound back to
            // this animation so that its end callback can find the animation.
            final BarrageAnimation a = (BarrageAnimation) super.setListener(listener);
            if (listener instanceof AnimationListenerImpl) {
                ((AnimationListenerImpl) listener).bindAnimation(a);
            }
            return a;
        }

        /**
         * Implementations compute the start and end positions and then call place().
         */
        public abstract void advance(GLAnimationHolder holder, int row, int startX);

        public int getKind() {
            return kind;
        }

        /**
         * Forwards the factor to setFrameValue; GLBarrage.setSpeedFactor calls this for every
         * barrage animation whose kind is not 256.
         */
        public void updateSpeed(float factor) {
            setFrameValue(2, factor);
        }

        /**
         * An index beyond the row count is ignored and the animation stays unstarted. The row's
         * listener is attached before start(), and the row is marked busy only after the animation
         * has been started.
         */
        public void place(GLAnimationHolder holder, int idx) {
            if (idx >= slots.size())
                return;

            this.index = idx;
            this.setListener((GLAnimationHolder.OnAnimationListener) listeners.get(idx));
            start(holder);
            slots.set(this.index, true);
        }
    }
}
