/*
 * Serializable holder for one duration choice: an id, a display text and a unit text, and the
 * length in seconds, with plain getters and setters and no checks on any value.
 */
package com.dallevex.nimogameassist.base;

import java.io.Serializable;

public class TimeDurationData implements Serializable {

    private int id;
    private String timeText;
    private String unitText;
    /**
     * Length as a count of seconds, kept apart from the two display strings, which are stored as
     * given and not derived from it.
     */
    private int timeSeconds;

    public TimeDurationData(int id, String timeText, String unitText, int timeSeconds) {
        this.id = id;
        this.timeText = timeText;
        this.unitText = unitText;
        this.timeSeconds = timeSeconds;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTimeText() {
        return timeText;
    }

    public void setTimeText(String timeText) {
        this.timeText = timeText;
    }

    public String getUnitText() {
        return unitText;
    }

    public void setUnitText(String unitText) {
        this.unitText = unitText;
    }

    public int getTimeSeconds() {
        return timeSeconds;
    }

    public void setTimeSeconds(int timeSeconds) {
        this.timeSeconds = timeSeconds;
    }

}
