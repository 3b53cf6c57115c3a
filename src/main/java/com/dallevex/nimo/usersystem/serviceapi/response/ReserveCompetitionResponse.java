/*
 * Holds a reply's code, message and data giving a scheduleId and its scheduleStatus.
 */
package com.dallevex.nimo.usersystem.serviceapi.response;

public class ReserveCompetitionResponse {

    public int code;
    public String message;
    public Data data;

    public static class Data {
        public long scheduleId;
        public int scheduleStatus;
    }
}
