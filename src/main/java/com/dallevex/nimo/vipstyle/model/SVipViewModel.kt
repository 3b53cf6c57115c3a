/*
 * Fetches SVip info through the model and stores its jump link under key 5 of the map returned by
 * NobleVipStyleUtil.getGameStyles(), so later calls can skip the request. loadSVipJumpUrl starts
 * the fetch and handleSVipInfo writes the result. Each subscription goes into one
 * CompositeDisposable, which onCleared disposes.
 */
package com.dallevex.nimo.vipstyle.model

import android.text.TextUtils
import androidx.lifecycle.ViewModel
import com.dallevex.nimo.livingroom.utils.NobleVipStyleUtil
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.vipstyle.impl.SVipModelImpl
import com.calnorel.wup.svipservant.GetSVipInfoRsp
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer

class SVipViewModel : ViewModel() {

    private val tag = SVipViewModel::class.java.simpleName
    private var model: ISVipModel = SVipModelImpl()
    private var disposables = CompositeDisposable()

    /**
     * Ignores a null response or any iCode other than 0, so the stored link stays unchanged.
     */
    private fun handleSVipInfo(rsp: GetSVipInfoRsp?) {
        if (rsp == null || rsp.iCode != 0) {
            return
        }
        val vipGuardInfoMap = NobleVipStyleUtil.getGameStyles()
        vipGuardInfoMap.remove(5)
        vipGuardInfoMap[5] = rsp.sJumpLink
    }


    fun loadSVipJumpUrl(isForce: Boolean) {
        // Returns early when key 5 already holds a non-empty string, unless isForce is true.
        if (!TextUtils.isEmpty(NobleVipStyleUtil.getGameStyles()[5] as String?) && !isForce) {
            LogUtil.error(tag, "不需要再次缓存 svip jump url")
            return
        }
        synchronized(this) {
            disposables.add(
                model.getSVipInfo2()
                    .subscribe(Consumer<GetSVipInfoRsp> { rsp -> handleSVipInfo(rsp) },
                        Consumer { throwable -> LogUtil.error(tag, throwable.message) })
            )
        }
    }

    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }
}
