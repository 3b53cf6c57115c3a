/*
 * Declares PK calls keyed by room id: fan list, PK status, PK list, and sending a ridicule item.
 */
package com.dallevex.nimo.repository.living_room.model;

import com.calnorel.wup.pkbase.PKRidiculeItem;

import io.reactivex.Observable;

/**
 * PK相关Model
 */
public interface IShowPkModel {

    Observable getFanList(long roomId);

    Observable getPkStatus(long roomId);

    Observable getPkList(long roomId);

    /**
     * The ridicule is passed as a PKRidiculeItem from the pk base package.
     */
    Observable sendPkRidicule(long roomId, PKRidiculeItem pkRidiculeItem);
}
