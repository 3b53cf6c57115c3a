/*
 * Declares one remote call that turns a CategoryTagListReq into a CategoryTagList, bound through
 * NSApi and WupProtocol to the nimojavaui servant.
 */
package com.dallevex.nimo.mine.ui.personal.iInterface

import com.dallevex.mtp.hyns.NSApi
import com.dallevex.mtp.hyns.wup.WupFunc
import com.dallevex.mtp.hyns.wup.WupProtocol
import com.dallevex.mtp.hyns.wup.WupServant
import com.calnorel.wup.nimo_buss.CategoryTagList
import com.calnorel.wup.nimo_buss.CategoryTagListReq

import io.reactivex.Observable

@NSApi(WupProtocol::class)
@WupServant("nimojavaui")
interface IPersonalPostVideoNsService {
    /**
     * Both the Observable and its CategoryTagList element are non-null in this signature.
     */
    @WupFunc("getCategoryTagList")
    fun getCategoryTagList(category: CategoryTagListReq): Observable<CategoryTagList>
}
