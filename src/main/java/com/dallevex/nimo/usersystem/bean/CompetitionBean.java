/*
 * One row type serves two kinds of rows. The no-argument constructor is for match rows whose
 * public fields are filled afterwards; the two-argument one builds a date row with only itemType
 * and startDate set.
 */
package com.dallevex.nimo.usersystem.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 赛程表条目Bean,包括：日期Bean和赛程表Bean,该类持有两个Bean的所有字段，只是为了减少类个数
 */
public class CompetitionBean {

    public String startTime;    //单条目时间，例如：10:00
    public long competitionId;  //赛事ID
    public String competitionName;  //赛事名称
    public String eventTitle;   //赛事标题
    public String eventLogo;   //赛事图标
    public int competitionStatus;  //赛事状态
    public long roomId; //房间id
    public long anchorId;   //主播id
    public String videoId;  //回播地址
    public String lcid;     //语言码
    /**
     * Starts as an empty list, not null, so teams can be added to a new bean right away.
     */
    public List<TeamBean> teamList = new ArrayList<>();  //单条目数据（队伍名、队伍国籍、队伍比分、）
    public int itemType;    //LIST展示条目类型：单条目 or 日期
    public long endDate;    //赛事结束时间
    public String startDate;//赛事开始时间

    public CompetitionBean(){

    }

    public CompetitionBean(int itemType, String startDate){
        this.itemType = itemType;
        this.startDate = startDate;
    }
}
