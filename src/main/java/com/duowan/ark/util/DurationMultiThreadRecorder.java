/*
 * Gives each thread its own tree recorder through a ThreadLocal, so start and stop nest per
 * thread. A shared list keeps every recorder created, for clear and toString. Calls to start and
 * stop on one thread must pair up, and the list is touched only under this object's monitor.
 */
package com.duowan.ark.util;

import java.util.ArrayList;
import java.util.List;

public class DurationMultiThreadRecorder {
    private ThreadLocal threadRecorder = new ThreadLocal();
    private List recorders = new ArrayList();

    public DurationMultiThreadRecorder() {
    }

    /**
     * The first call on a thread creates that thread's recorder and registers it; the list add is
     * synchronized because several threads can register at once.
     */
    private DurationTreeRecorder currentRecorder() {
        DurationTreeRecorder recorder = (DurationTreeRecorder) this.threadRecorder.get();
        if (recorder == null) {
            recorder = new DurationTreeRecorder();
            this.threadRecorder.set(recorder);
            synchronized (this) {
                this.recorders.add(recorder);
            }
        }
        return recorder;
    }

    /**
     * Empties each recorder's tree but keeps the recorders registered, so each thread goes on
     * using the same one.
     */
    public synchronized void clear() {
        for (int i = 0; i < this.recorders.size(); i++) {
            ((DurationTreeRecorder) this.recorders.get(i)).clear();
        }
    }

    public void start(String name) {
        currentRecorder().start(name);
    }

    public void stop() {
        currentRecorder().stop();
    }

    public synchronized String toString() {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < this.recorders.size(); i++) {
            builder.append(" TraceMultiThreadRecorder:");
            builder.append(this.recorders.get(i));
            builder.append("\n");
        }
        return builder.toString();
    }
}
