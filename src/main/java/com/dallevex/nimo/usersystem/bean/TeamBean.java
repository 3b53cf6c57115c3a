/*
 * Public-field record of one team: logo, score, ID and name, with no accessors.
 */
package com.dallevex.nimo.usersystem.bean;

public class TeamBean {

    public String teamLogo;

    public int score;

    public long teamId;

    public String teamName;
}
