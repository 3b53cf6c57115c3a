/*
 * Request bean for a star wall team detail call, carrying a language and a team id on top of the
 * account base parameters.
 */
package com.dallevex.nimo.repository.star_wall.request;

import com.dallevex.nimo.repository.common.request.AccountBaseRequest;

import java.util.Map;

public class StarWallDetailRequest extends AccountBaseRequest {

    private String language;

    private long teamId;

    public String getLanguage() {
        return language;
    }

    public long getTeamId() {
        return teamId;
    }

    @Override
    protected void putParams(Map<String, Object> params) {
        super.putParams(params);
        params.put("language", language);
        // The two keys are put after super.putParams, so they replace any entries of the same name
        // that the base class added. teamId is 0 unless setTeamId is called.
        params.put("teamId", teamId);
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setTeamId(long teamId) {
        this.teamId = teamId;
    }
}
