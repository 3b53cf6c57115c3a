/*
 * Contract for loading regions and their rooms, both by type.
 */
package com.dallevex.nimo.repository.room_list.model;

import io.reactivex.Observable;

public interface IGameRegionViewModel {

    Observable loadRegions(int type);

    Observable loadRegionRooms(String regionName, int type);

}
