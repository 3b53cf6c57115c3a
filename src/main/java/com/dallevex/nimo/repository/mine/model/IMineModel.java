/*
 * Reactive fetches for the user's own info, guild info and config, plus a family-activity check
 * for a user id and game id.
 */
package com.dallevex.nimo.repository.mine.model;

import com.calnorel.wup.guild.GuildCommonReq;

import io.reactivex.Observable;

public interface IMineModel {
    Observable fetchMineInfo(long userId, String lang);
    Observable fetchGuildMineInfo(GuildCommonReq request);
    Observable fetchMineConfig();

    Observable checkIsFamilyActivity(long userId,String gameId);
}
