/*
 * Records nested timings for one thread as a tree. start adds a child under the current node and
 * descends into it; stop finishes the current node and climbs to its parent. For start("a"),
 * start("b"), stop(), "b" is finished and "a" is current again. The thread id captured at
 * construction labels toString.
 */
package com.duowan.ark.util;

class DurationTreeRecorder {
    private DurationRecorderEntityLink root = new DurationRecorderEntityLink();
    private DurationRecorderEntityLink current;
    private long threadId = Thread.currentThread().getId();

    public DurationTreeRecorder() {
        this.current = this.root;
    }

    /**
     * Setting current to null lets the next start begin again at the emptied root.
     */
    public void clear() {
        this.root.clear();
        this.current = null;
    }

    public void start(String name) {
        if (this.current == null) {
            this.current = this.root;
        }
        DurationRecorderEntityLink link = new DurationRecorderEntityLink();
        this.current.addChild(link);
        link.getEntity().start(name);
        this.current = link;
    }

    /**
     * A stop with no open timing finishes the root's entity and leaves current null, and the next
     * start then resumes at the root.
     */
    public void stop() {
        if (this.current == null) {
            return;
        }
        this.current.getEntity().finish();
        this.current = this.current.getParent();
    }

    public String toString() {
        return new StringBuilder(DurationTreeRecorder.class.getSimpleName())
                .append(" mTid = ").append(this.threadId)
                .append(", result = ").append(this.root.getChildren())
                .toString();
    }
}
