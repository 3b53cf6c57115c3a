package com.dallevex.nimo.usersystem.bean;

import java.util.List;

public class RecruitSwitchDataBean {
    private List<RecruitSwitchStatus> switchList;

    public List<RecruitSwitchStatus> getSwitchList() {
        return switchList;
    }

    /**
     * The switch status of one place; the mine page reads the entry of place 1.
     */
    public static class RecruitSwitchStatus {
        private int place;
        private int status;

        public int getPlace() {
            return place;
        }

        public int getStatus() {
            return status;
        }
    }
}
