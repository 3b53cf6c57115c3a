/*
 * Contract for login and follow actions. Third-party login returns an Observable. Follow and
 * unfollow push results to a Consumer and return a Disposable for cancelling. It also covers an
 * anchor id check, like reporting and the living-room source.
 */
package com.dallevex.nimo

import com.dallevex.nimo.entity.OpenType
import com.dallevex.nimo.login.thirdlogin.bean.ThirdLoginResult
import com.dallevex.nimo.repository.living_room.bean.FollowResult
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

interface IPersonalRepository {
    fun thirdLogin(openType: OpenType): Observable<ThirdLoginResult>
    fun followAnchor(anchorId: Long, hyId: Long, source: Int, source_sp: String?, consumer: Consumer<in FollowResult>?): Disposable
    fun unFollowAnchor(anchorId: Long, source: Int, source_sp: String?, consumer: Consumer<FollowResult>): Disposable
    fun invalidAnchorId(anchorId: Long): Boolean
    fun reportLike(hyId: Long?, from: Int)
    fun getLivingRoomFrom(): String?
}
