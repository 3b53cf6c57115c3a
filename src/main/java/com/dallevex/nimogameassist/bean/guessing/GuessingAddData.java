/*
 * Mutable, serializable holder for one guessing entry: a topic text, two option texts A and B, an
 * int time type and a long topic id. Each value is read and written through a plain getter and
 * setter pair.
 */
package com.dallevex.nimogameassist.bean.guessing;

import java.io.Serializable;

public class GuessingAddData implements Serializable {
    private String topic;
    private String guessingA;
    private String guessingB;
    /**
     * No range check is done here; TimeType.getTimeText maps a code like 10 to "10" and any
     * unmatched code to "5".
     */
    private int timeType;
    private long topicId;

    public String getTopic() {
        return topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public String getGuessingA() {
        return guessingA;
    }

    public void setGuessingA(String guessingA) {
        this.guessingA = guessingA;
    }

    public String getGuessingB() {
        return guessingB;
    }

    public void setGuessingB(String guessingB) {
        this.guessingB = guessingB;
    }

    public int getTimeType() {
        return timeType;
    }

    public void setTimeType(int timeType) {
        this.timeType = timeType;
    }

    public long getTopicId() {
        return topicId;
    }

    public void setTopicId(long topicId) {
        this.topicId = topicId;
    }
}
