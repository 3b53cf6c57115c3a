/*
 * Checks or submits an invite code string, each returning a raw Observable.
 */
package com.dallevex.nimo.repository.mine.model;

import io.reactivex.Observable;

public interface IEnterInviteCodeModel {
    Observable checkInviteCode(String inviteCode);

    Observable submitInviteCode(String inviteCode);
}
