/*
 * Keeps a flat list of named timings under one root link, one entry per name, started and stopped
 * by that name. start, stop and clear are synchronized on the recorder, and toString prints the
 * root's child list.
 */
package com.duowan.ark.util;

import java.util.Iterator;

public class DurationListRecorder {
    private DurationRecorderEntityLink rootLink = new DurationRecorderEntityLink();

    public DurationListRecorder() {
    }

    public synchronized void clear() {
        this.rootLink.clear();
    }

    /**
     * Scans every entry first; if any has this name, finished or not, nothing is added, so
     * start("a") after a finished "a" keeps the first timing.
     */
    public synchronized void start(String name) {
        boolean found = false;
        Iterator iterator = this.rootLink.getChildren().iterator();
        while (iterator.hasNext()) {
            DurationRecordEntity entity = ((DurationRecorderEntityLink) iterator.next()).getEntity();
            if (entity.getName() != null && entity.getName().equals(name)) {
                found = true;
            }
        }
        if (!found) {
            DurationRecorderEntityLink link = new DurationRecorderEntityLink();
            this.rootLink.addChild(link);
            link.getEntity().start(name);
        }
    }

    public synchronized void stop(String name) {
        Iterator iterator = this.rootLink.getChildren().iterator();
        while (iterator.hasNext()) {
            DurationRecordEntity entity = ((DurationRecorderEntityLink) iterator.next()).getEntity();
            // Finishes every unfinished entry with this name; an unknown name changes nothing.
            if (entity.getName() != null && entity.getName().equals(name) && !entity.isFinished()) {
                entity.finish();
            }
        }
    }

    public String toString() {
        return new StringBuilder(getClass().getSimpleName()).append(", result = ").append(this.rootLink.getChildren()).toString();
    }
}
