/*
 * Declares one call taking a user uid and returning an Observable of unspecified element type.
 */
package com.dallevex.nimo.repository.mine.model

import io.reactivex.Observable

interface IUserPrivilegeModel {

    fun getUserPrivileges(userUid: Long) :Observable<*>
}
