/*
 * Contract for fetching an anchor's subscribe status as an untyped RxJava Observable.
 */
package com.dallevex.nimo.common.subscribe.model;

import com.dallevex.nimo.repository.living_room.request.SubscribeRequest;

import io.reactivex.Observable;

public interface ISubscribeModel {

    Observable getSubscribeStatus(SubscribeRequest subscribeRequest);

}
