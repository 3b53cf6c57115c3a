/*
 * Declares raw-typed Observables for a user's page: home info, relation and follow state between
 * two users, page detail, page-by-name, status, fans and following. No element type is declared,
 * so callers must cast what each stream emits.
 */
package com.dallevex.nimo.usersystem.model;

import io.reactivex.Observable;

public interface IUserPageModel {
    Observable getUserHomeInfo(long uid);

    Observable getUserRelation(long selfUid, long friendUid);

    Observable getUserPageDetail(long uid, long friendUid, String appName, String busCode);

    Observable getUserPageByName(long uid, String appName, String busCode);

    Observable getUserStatus(long uid);

    Observable getUserFollowState(long uid, long friendUid);

    Observable getUserFans(long uid, long friendUid);

    Observable getUserFollowing(long uid, long friendUid);

}
