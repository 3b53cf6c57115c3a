/*
 * Declares one call that emits the PackageBean for a given uid.
 */
package com.dallevex.nimo.repository.living_room.model;

import com.dallevex.nimo.gift.bean.PackageBean;

import io.reactivex.Observable;

public interface IPackageGiftViewModel {

    Observable<PackageBean> getPackageGifts(long uid);
}
