/*
 * Enumerates six minute durations, each pairing an int code with its display text. getTimeText
 * scans the constants for a matching code and returns its text, so 45 gives "45" and an unmatched
 * 7 gives "5".
 */
package com.dallevex.nimogameassist.bean.guessing;

public enum TimeType {
    FIVE_MIN("5",5),
    TEN_MIN("10",10),
    TWENTY_MIN("20",20),
    THIRTY_MIN("30",30),
    FORTY_FIVE_MIN("45",45),
    SIXTY_MIN("60",60);

    private String time;
    private int timeType;


    TimeType(String time, int timeType) {
        this.time = time;
        this.timeType = timeType;
    }

    /**
     * Ignores the constant it is called on and searches all constants, the same lookup as
     * getTimeText.
     */
    public String getTime(int timeType) {
        for (TimeType type : TimeType.values()) {
            if(type != null && type.timeType == timeType){
                return type.time;
            }
        }
        return "5";
    }

    /**
     * Setters change a shared enum constant, so any later lookup sees the new value.
     */
    public void setTime(String time) {
        this.time = time;
    }

    public int getTimeType() {
        return timeType;
    }

    public void setTimeType(int timeType) {
        this.timeType = timeType;
    }

    public static String getTimeText(int timeType) {
        if(TimeType.values() == null){
            return "5";
        }
        for (TimeType type : TimeType.values()) {
            if(type != null && type.timeType == timeType){
                return type.time;
            }
        }
        return "5";
    }

}
