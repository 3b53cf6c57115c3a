/*
 * Declares four reactive fetches for anchor centre data, items, status and guild info. Each
 * returns a raw Observable, so callers cast the emitted items.
 */
package com.dallevex.nimo.repository.mine.model;

import com.calnorel.wup.guild.GuildCommonReq;

import io.reactivex.Observable;

public interface IAnchorCenterModel {
    Observable fetchAnchorCenterData(long userId, String lcId);
    Observable fetchAnchorCenterItems();
    Observable fetchAnchorCenterStatus();
    Observable fetchGuildInfo(GuildCommonReq request);
}
