/*
 * Holds pending barrage items in a double-ended queue with a capacity and a priority rule. Every
 * access goes through a non-blocking CSLock, so when the lock is busy push, poll, clear and size
 * give up or return a fallback rather than wait. setMaxSize ties both the capacity and the tail
 * drop done after each poll to a row count. applyBacklogScale scales a caller's value by how far
 * the backlog exceeds BarrageConfig.activeAccSize.
 */
package com.dallevex.nimo.living_room.ui.widget.glbarrage.shell;

import com.dallevex.nimo.living_room.ui.widget.glbarrage.barrage.BarrageConfig;

import java.util.Deque;
import java.util.LinkedList;
import java.util.NoSuchElementException;

public class ShellQueue {

    private Deque<GunPowder> queue;
    private int maxSize = 20 * 20;
    private int dropCount = 0;
    private CSLock lock = CSLock.create();

    private long opCounter = 1;

    public ShellQueue() {
        queue = new LinkedList<GunPowder>();
    }

    public float applyBacklogScale(float f) {
        // Example: with a backlog 30 above activeAccSize and accDenominator 60, i is 30 and f is
        // multiplied by 1 - accelerate * 0.5. A backlog beyond accDenominator is clamped, so the
        // factor never goes past 1 - accelerate.
        int size = queue.size() - BarrageConfig.activeAccSize;
        if (size > 0) {
            int i = size > BarrageConfig.accDenominator ? BarrageConfig.accDenominator : size;
            return (1.0f - BarrageConfig.accelerate * ((float) i / (float) BarrageConfig.accDenominator)) * f;
        }
        return f;
    }

    public void clear() {
        // Makes at most 100 immediate attempts; if the lock stays busy, the queue is left as it
        // is.
        for (int i = 0; i < 100; i++) {
            if (lock.tryAcquire()) {
                queue.clear();
                lock.release();
                return;
            }
        }
    }

    public void push(GunPowder gunPowder) {
        if (lock.tryAcquire()) {
            if (gunPowder.visible) {
                // A visible item first cuts the queue from the tail down to 5 entries.
                while (queue.size() > 5) {
                    queue.pollLast();
                }
            }

            if (queue.size() >= maxSize) {
                // At capacity, drops up to 20 head entries of kind below 2, stopping at the first
                // entry of kind 2 or more. For example, with 400 entries where 3 low-kind entries
                // sit in front of a high-kind one, only 3 are removed and no forced drop follows.
                // If no room was freed, 20 head entries go regardless of kind.
                for (int i = 0, j = 0; j < queue.size() && i < 20; i++) {
                    if (((GunPowder) queue.peekFirst()).kind < 2) {
                        queue.pollFirst();
                        j++;
                    } else break;
                }
                if (queue.size() >= maxSize) {
                    for (int i = 0; i < 20; i++) {
                        queue.pollFirst();
                    }
                }
            }
            // kind 2 and above goes to the head
            if (gunPowder.kind >= 2) {
                queue.offerFirst(gunPowder);
            } else {
                queue.offer(gunPowder);
            }
            lock.release();
        } else {
            // On a busy lock one more attempt is made, and then only an item of kind 2 or more is
            // stored; any other item is discarded.
            if (lock.tryAcquire()) {
                if (gunPowder.kind >= 2) {
                    queue.offerFirst(gunPowder);
                }
                lock.release();
            }
        }
    }

    public GunPowder poll() {
        return poll(false);
    }

    public GunPowder poll(boolean backHead) {
        GunPowder gunPowder = null;
        if (lock.tryAcquire()) {
            try {
                // opCounter starts at 1 and advances only after a non-null poll, backHead polls
                // included, so the 8th, 16th and later multiples of 8 successful polls read the
                // tail.
                if ((opCounter % 8L == 0 && !backHead) ||
                        backHead) {// every 8th poll, or when asked, takes from the tail
                    gunPowder = queue.pollLast();
                } else {
                    gunPowder = (GunPowder) queue.poll();
                }
            } catch (NoSuchElementException e) {
                queue.size();
            }
            if (gunPowder != null) {
                if (dropCount > 0 && queue.size() > 10) {
                    for (int i = 0; i < dropCount; i++) queue.pollLast();
                }
                opCounter++;
            }
            lock.release();
        }
        return gunPowder;
    }

    public void setMaxSize(int row) {
        // Integer division: row 1 gives 21, row 2 gives 10, row 11 gives 1 and row 12 gives 0.
        // Rows above 22 give -1, which turns off the drop in poll. A row of 0 or less keeps the
        // old dropCount but makes maxSize 0 or less, so push sees every size as full.
        if (row > 0) dropCount = 22 / row - 1;
        maxSize = 20 * row;
        if (maxSize > 400) {
            maxSize = 400;
        }
    }

    public int size() {
        // -1 means the lock was busy, not that the queue is empty.
        if (lock.tryAcquire()) {
            final int size = queue.size();
            lock.release();
            return size;
        } else {
            return -1;
        }
    }
}
