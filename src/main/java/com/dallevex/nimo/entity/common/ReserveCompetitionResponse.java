package com.dallevex.nimo.entity.common;

/**
 * Public fields with no accessors. data stays null unless it is filled in, so check it before
 * reading scheduleStatus.
 */
public class ReserveCompetitionResponse {

    /**
     * code : 0
     * data : {"scheduleId":1,"scheduleStatus":0}
     * message : string
     */

    public int code;
    public Data data;
    public String message;

    public static class Data {
        /**
         * scheduleId : 1
         * scheduleStatus : 0  0:('未预约'), 1:('已预约'), 2:('提前释放'), 3:('过期释放')
         */

        public long scheduleId;
        public int scheduleStatus;
    }
}
