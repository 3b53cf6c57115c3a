/*
 * Describes one penalty entry: a priority, two penalty information ids, an end time held both as a
 * string and as a long, a reason, a level and a type. It is the element type of the list in
 * TransDownPacketRsp. Unlike the packet classes, it has no base class and does not implement
 * Serializable.
 */
package com.dallevex.nimogameassist.bean.transparent;

public class TransDownPacketRspContent {



    /**
     * The Integer fields start as null when unset. penaltiesEndTimeForSecond is a primitive long
     * that starts at 0, so an unset value cannot be told apart from a zero one.
     */
    private Integer priority;
    private Integer penaltyInformationId;
    private Integer penaltyInformationIdV2;

    /**
     * The string end time and the long end time are separate fields with separate setters, and
     * setting one does not update the other.
     */
    private String penaltiesEndTime;
    private long penaltiesEndTimeForSecond;
    private String penaltiesReason;
    private String penaltiesLevel;
    private Integer penaltiesType;

    public Integer getPriority() {
        return priority;
    }

    public void setPriority(Integer priority) {
        this.priority = priority;
    }

    public Integer getPenaltyInformationId() {
        return penaltyInformationId;
    }

    public void setPenaltyInformationId(Integer penaltyInformationId) {
        this.penaltyInformationId = penaltyInformationId;
    }

    public String getPenaltiesEndTime() {
        return penaltiesEndTime;
    }

    public void setPenaltiesEndTime(String penaltiesEndTime) {
        this.penaltiesEndTime = penaltiesEndTime;
    }

    public Integer getPenaltyInformationIdV2() {
        return penaltyInformationIdV2;
    }

    public void setPenaltyInformationIdV2(Integer penaltyInformationIdV2) {
        this.penaltyInformationIdV2 = penaltyInformationIdV2;
    }

    public String getPenaltiesReason() {
        return penaltiesReason;
    }

    public void setPenaltiesReason(String penaltiesReason) {
        this.penaltiesReason = penaltiesReason;
    }

    public String getPenaltiesLevel() {
        return penaltiesLevel;
    }

    public void setPenaltiesLevel(String penaltiesLevel) {
        this.penaltiesLevel = penaltiesLevel;
    }

    public Integer getPenaltiesType() {
        return penaltiesType;
    }

    public void setPenaltiesType(Integer penaltiesType) {
        this.penaltiesType = penaltiesType;
    }

    public long getPenaltiesEndTimeForSecond() {
        return penaltiesEndTimeForSecond;
    }

    public void setPenaltiesEndTimeForSecond(long penaltiesEndTimeForSecond) {
        this.penaltiesEndTimeForSecond = penaltiesEndTimeForSecond;
    }

}
