/*
 * A mutable holder for one vote setup: a title, three option texts, a duration and an authorized
 * flag. All of them are set through the constructor and can be changed by setters.
 */
package com.dallevex.nimogameassist.vote;

public class VoteCacheData {
    private String title;
    private String option1;
    private String option2;
    private String option3;
    private int duration;
    /**
     * Only stored here; nothing in this class acts on it.
     */
    private boolean authorized;

    /**
     * Values are stored exactly as given. Null options and any duration, including zero or
     * negative, are accepted.
     */
    public VoteCacheData(String title, String option1, String option2, String option3, int duration, boolean authorized) {
        this.title = title;
        this.option1 = option1;
        this.option2 = option2;
        this.option3 = option3;
        this.duration = duration;
        this.authorized = authorized;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getOption1() {
        return option1;
    }

    public void setOption1(String option1) {
        this.option1 = option1;
    }

    public String getOption2() {
        return option2;
    }

    public void setOption2(String option2) {
        this.option2 = option2;
    }

    public String getOption3() {
        return option3;
    }

    public void setOption3(String option3) {
        this.option3 = option3;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public boolean isAuthorized() {
        return authorized;
    }

    public void setAuthorized(boolean authorized) {
        this.authorized = authorized;
    }
}
