/*
 * Public-field record for one competition entry and the teams in it. The two-argument constructor
 * sets only itemType and startDate.
 */
package com.dallevex.nimo.repository.mine.bean;

import com.dallevex.nimo.repository.account.bean.TeamBean;

import java.util.ArrayList;
import java.util.List;

public class CompetitionBean {

    public String startDate;
    public int itemType;

    public String lcid;
    public long competitionId;
    public String competitionName;
    public int competitionStatus;
    public String startTime;
    public long endDate;
    public long anchorId;
    public String eventTitle;
    public long roomId;
    public String eventLogo;
    public String videoId;

    /**
     * Starts as an empty list, so teams can be added to a fresh instance without a null check.
     */
    public List<TeamBean> teamList = new ArrayList<>();

    public CompetitionBean() {

    }

    /**
     * Stores startTime into startDate, not into the startTime field, which stays null.
     */
    public CompetitionBean(int type, String startTime) {
        this.itemType = type;
        this.startDate = startTime;
    }

}
