/*
 * Account-based request whose language and team id are set through setters and added to the base
 * class's parameters, with key type 1.
 */
package com.dallevex.nimo.homepage.data.request;

import com.dallevex.nimo.usersystem.serviceapi.request.BaseAccountRequest;

import java.util.Map;

/**
 * 战队详情查询
 */
public class StarWallDetailRequest extends BaseAccountRequest {

    private String language;

    private long teamId;


    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public long getTeamId() {
        return teamId;
    }

    public void setTeamId(long teamId) {
        this.teamId = teamId;
    }

    @Override
    protected void setParams(Map<String, Object> params) {
        params.put("language",language);
        // teamId goes in boxed as a long and is 0 when never set, while language stays null until
        // set.
        params.put("teamId",teamId);
    }

    @Override
    public int getKeyType() {
        return 1;
    }
}
