/*
 * Plain holder for parsed penalty fields: the end time as text and as seconds, a type, a level, a
 * reason, two information ids and a priority. Unlike the packet classes, it extends nothing and is
 * not Serializable.
 */
package com.dallevex.nimo.repository.common.bean;

/**
 * 透传消息解析结果原型
 *
 */

public class TransDownPacketRspContent {

    private String penaltiesEndTime;

    private int penaltiesType;

    private String penaltiesLevel;

    private String penaltiesReason;

    /**
     * The two information ids and the seconds value are boxed types, so they start null, while the
     * int fields start at 0.
     */
    private Integer penaltyInformationIdV2;
    private Long penaltiesEndTimeForSecond;
    //禁播推送参数
    private int priority;
    private Integer penaltyInformationId;


    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public int getPenaltyInformationId() {
        return penaltyInformationId;
    }

    public void setPenaltyInformationId(int penaltyInformationId) {
        this.penaltyInformationId = penaltyInformationId;
    }

    /**
     * penaltiesEndTime is free text kept apart from the numeric seconds value; nothing here keeps
     * the two in step.
     */
    public String getPenaltiesEndTime() {
        return penaltiesEndTime;
    }

    public void setPenaltiesEndTime(String penaltiesEndTime) {
        this.penaltiesEndTime = penaltiesEndTime;
    }

    public int getPenaltyInformationIdV2() {
        return penaltyInformationIdV2;
    }

    public void setPenaltyInformationIdV2(int penaltyInformationIdV2) {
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

    public int getPenaltiesType() {
        return penaltiesType;
    }

    public void setPenaltiesType(int penaltiesType) {
        this.penaltiesType = penaltiesType;
    }

    /**
     * This getter and setter keep the boxed Long throughout, so a null seconds value is returned
     * as null.
     */
    public Long getPenaltiesEndTimeForSecond() {
        return penaltiesEndTimeForSecond;
    }

    public void setPenaltiesEndTimeForSecond(Long penaltiesEndTimeForSecond) {
        this.penaltiesEndTimeForSecond = penaltiesEndTimeForSecond;
    }
}
