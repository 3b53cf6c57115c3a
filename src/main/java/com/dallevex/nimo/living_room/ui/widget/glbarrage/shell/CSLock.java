/*
 * Non-blocking lock: tryAcquire atomically moves state 1 (free) to 2 (held) and fails if it is
 * already held, and release frees it unconditionally, with no owner check.
 */
package com.dallevex.nimo.living_room.ui.widget.glbarrage.shell;

import java.util.concurrent.atomic.AtomicInteger;

public class CSLock {

    private AtomicInteger state = new AtomicInteger(1);

    private CSLock() {
    }
    public static CSLock create()
    {
        return new CSLock();
    }

    public final boolean tryAcquire()
    {
        return state.compareAndSet(1, 2);
    }

    public final void release()
    {
        state.set(1);
    }

}
