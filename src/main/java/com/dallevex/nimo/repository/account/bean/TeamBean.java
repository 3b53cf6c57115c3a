package com.dallevex.nimo.repository.account.bean;

/**
 * Public fields for a team: its id, logo, name and an int score.
 */
public class TeamBean {
    public long teamId;
    public String teamLogo;
    public String teamName;
    public int score;
}
