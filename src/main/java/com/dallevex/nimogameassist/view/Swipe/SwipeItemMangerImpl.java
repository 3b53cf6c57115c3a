/*
 * Records which rows of a swipe list are open and keeps each recycled SwipeLayout showing the
 * state of its current position. On the first bind of a layout, bindSwipeLayout attaches a
 * SwipeMemory and an OnLayoutListener and stores them in a ValueBox tag; later binds only refresh
 * their positions. SwipeMemory writes swipe events into the record, and OnLayoutListener reads it
 * back through isOpen when the layout lays out. Single mode keeps one position in openPosition,
 * Multiple mode a set in openPositions, and setMode wipes both.
 */
package com.dallevex.nimogameassist.view.Swipe;

import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SwipeItemMangerImpl implements SwipeItemMangerInterface {

    /**
     * Sentinel for openPosition meaning no row is open in single mode.
     */
    public final int noSelection = -1;
    /**
     * Holds every layout passed to bindSwipeLayout, open or not, so closeAll and closeAllExcept
     * can reach all of them.
     */
    protected Set<SwipeLayout> openLayouts;
    /**
     * Used only in Multiple mode; openPosition plays the same role in Single mode.
     */
    protected Set<Integer> openPositions;
    protected SwipeAdapterInterface adapter;
    /**
     * for single-open mode
     */
    protected int openPosition = noSelection;
    private Attributes.Mode mode = Attributes.Mode.Single;

    public SwipeItemMangerImpl(SwipeAdapterInterface adapter) {
        this.openPositions = new HashSet<>();
        this.openLayouts = new HashSet<>();
        if (adapter == null) {
            throw new IllegalArgumentException("SwipeAdapterInterface can not be null");
        }
        this.adapter = adapter;
    }

    @Override
    public Attributes.Mode getMode() {
        return mode;
    }

    /**
     * 更改模式重置列表
     */
    @Override
    public void setMode(Attributes.Mode mode) {
        // Clears the records of both modes so a position opened under the old mode is not reported
        // open under the new one; layouts are also forgotten until bound again.
        this.mode = mode;
        openPositions.clear();
        openLayouts.clear();
        openPosition = noSelection;
    }

    public void bindSwipeLayout(View parent, int position) {
        int resId = adapter.getSwipeLayoutId(position);
        SwipeLayout swipeLayout = (SwipeLayout) parent.findViewById(resId);
        if (swipeLayout == null) {
            throw new IllegalStateException("can not find SwipeLayout in target view");
        }

        // The tag keyed by the layout id marks a layout already set up, so a recycled view keeps
        // its first listeners instead of gaining another pair on each bind.
        if (swipeLayout.getTag(resId) == null) {
            //生成一串监听开启关闭监听滑动listener
            OnLayoutListener onLayoutListener = new OnLayoutListener(position);
            SwipeMemory swipeLayoutListener = new SwipeMemory(position);
            swipeLayout.addSwipeListener(swipeLayoutListener);
            swipeLayout.addOnLayoutListener(onLayoutListener);
            ValueBox valueBox = new ValueBox(position, swipeLayoutListener, onLayoutListener);
            swipeLayout.setTag(resId, valueBox);
            openLayouts.add(swipeLayout);
        } else {
            //更新box的position
            ValueBox valueBox = (ValueBox) swipeLayout.getTag(resId);
            // Repoints both listeners at the new row; without this, a recycled view would record
            // and restore the state of the row it showed before.
            valueBox.memory.setPosition(position);
            valueBox.listener.setPosition(position);
            valueBox.position = position;
            openLayouts.add(swipeLayout);
        }
    }


    @Override
    public void openItem(int position) {
        if (mode == Attributes.Mode.Multiple) {
            if (!openPositions.contains(position))
                openPositions.add(position);
        } else {
            openPosition = position;
        }
        adapter.notifyAllChanged();
    }

    @Override
    public void closeItem(int position) {
        if (mode == Attributes.Mode.Multiple) {
            openPositions.remove(position);
        } else {
            // A single-mode close clears only a match: with row 3 open, closeItem(5) leaves 3 open
            // but still triggers a refresh.
            if (openPosition == position)
                openPosition = noSelection;
        }
        adapter.notifyAllChanged();
    }

    @Override
    public void closeAllExcept(SwipeLayout layout) {
        // Only the views are closed here; the recorded positions are left unchanged.
        for (SwipeLayout s : openLayouts) {
            if (s != layout)
                s.close();
        }
    }


    @Override
    public void closeAll() {
        // The record is cleared before the views close, so isOpen already reports false for every
        // row while they close.
        if (mode == Attributes.Mode.Multiple) {
            openPositions.clear();
        } else {
            openPosition = noSelection;
        }
        for (SwipeLayout s : openLayouts)
            s.close();
    }


    @Override
    public void removeOpenLayout(SwipeLayout layout) {
        // Positions stay recorded; only this layout stops being reached by closeAll and
        // closeAllExcept.
        openLayouts.remove(layout);

    }


    @Override
    public List<Integer> getOpenItems() {
        // Both branches return new lists. In single mode the list always has exactly one element,
        // which is noSelection (-1) when no row is open.
        if (mode == Attributes.Mode.Multiple) {
            return new ArrayList<>(openPositions);
        } else {
            return Collections.singletonList(openPosition);
        }
    }


    @Override
    public List<SwipeLayout> getOpenLayouts() {
        return new ArrayList<>(openLayouts);
    }


    @Override
    public boolean isOpen(int position) {
        if (mode == Attributes.Mode.Multiple) {
            return openPositions.contains(position);
        } else {
            return openPosition == position;
        }
    }


    /**
     * Kept in the layout's tag so a later bind can find and update the listeners attached on the
     * first one.
     */
    class ValueBox {
        SwipeMemory memory;
        OnLayoutListener listener;
        int position;


        ValueBox(int position, SwipeMemory memory, OnLayoutListener listener) {
            this.memory = memory;
            this.listener = listener;
            this.position = position;
        }
    }


    /**
     * memory open or close position
     */
    class SwipeMemory extends SimpleSwipeListener {

        private int position;

        SwipeMemory(int position) {
            this.position = position;
        }

        @Override
        public void onClose(SwipeLayout layout) {
            // In single mode, a close from any row clears the open position, whichever row was
            // recorded.
            if (mode == Attributes.Mode.Multiple) {
                openPositions.remove(position);
            } else {
                //单开模式
                openPosition = noSelection;
            }
        }

        @Override
        public void onStartOpen(SwipeLayout layout) {
            // In single mode, other rows start closing as soon as this one begins to open, not
            // only once it is fully open.
            if (mode == Attributes.Mode.Single) {
                closeAllExcept(layout);
            }

        }

        @Override
        public void onOpen(SwipeLayout layout) {
            if (mode == Attributes.Mode.Multiple) {
                openPositions.add(position);
            } else {
                closeAllExcept(layout);
                openPosition = position;
            }
        }

        public void setPosition(int position) {
            this.position = position;
        }
    }

    /**
     * SwipeLayout's on layout
     * 记住开关状态
     */
    class OnLayoutListener implements SwipeLayout.OnLayout {
        //在position改变后其他地方更行
        private int position;

        OnLayoutListener(int position) {
            this.position = position;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        @Override
        public void onLayout(SwipeLayout v) {
            // Reapplies the recorded state each time the layout reports a layout pass, so a
            // recycled view shows the state of its current row.
            if (isOpen(position)) {
                v.open(false, false);
            } else {
                v.close(false, false);
            }
        }
    }
}
