/*
 * Contract for fetching app update information for an UpdateAppRequest as an Observable.
 */
package com.dallevex.nimo.repository.home.model;

import com.dallevex.nimo.repository.home.request.UpdateAppRequest;

import io.reactivex.Observable;

public interface IUpdateModel {
    Observable getUpdateInfo(UpdateAppRequest request);
}
