/*
 * Declares two ways to send a barrage message to a room, each returning an untyped Observable.
 */
package com.dallevex.nimo.repository.living_room.model;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Map;

public interface IBarrageModel {

    Observable sendBarrage(long roomId, String message, int msgAttr, ArrayList decorateItems, Map extParams);

    /**
     * Takes the same inputs as sendBarrage except the extParams map.
     */
    Observable sendBarrageSimple(long roomId, String message, int msgAttr, ArrayList decorateItems);

}
