/*
 * Serves generated nicknames one at a time from a local queue and refills it from the account
 * service only when it is empty. nextNick chains the fetch and the poll, and remembers the emitted
 * name so isLastNick can later compare a name against it. The queue and lastNick are shared across
 * calls with no locking. Refill responses are observed on the main thread.
 */
package com.dallevex.nimo.account.ui.viewmodel

import com.dallevex.mtp.hyns.NS
import com.dallevex.nimo.base.NiMoAppApi
import com.dallevex.nimo.login.server.service.AccountServiceNS
import com.calnorel.wup.nimo_buss.GenerateNickNameReq
import com.calnorel.wup.nimo_buss.GenerateNickNameRsp
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.LinkedList
import java.util.Queue

class NickMarker {
    private val nickQueue: Queue<String> by lazy {
        LinkedList<String>()
    }

    private var lastNick: String? = null

    /**
     * Asks for a batch of 10 names per refill. The request runs on the io scheduler and its result
     * is delivered on the main thread.
     */
    private fun requestNickNames(): Observable<GenerateNickNameRsp> {
        val params = GenerateNickNameReq().apply {
            baseParam = NiMoAppApi.getBaseParam()
            count = 10
        }

        return NS.get(AccountServiceNS::class.java).generateNickName(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * The argument is ignored. A network request is made only when the queue is empty; otherwise
     * the existing queue is emitted at once.
     */
    private fun fetchQueue(it: String) = if (nickQueue.isEmpty()) {
        requestNickNames().map {
            handleNickNames(it)
        }
    } else {
        Observable.just(nickQueue)
    }

    /**
     * A batch is added only when code is 0 and the list is non-empty, and its head is then
     * removed. Example: 10 names arrive, 9 remain, and nextNick takes one, leaving 8 to serve
     * later calls without a request.
     */
    private fun handleNickNames(it: GenerateNickNameRsp): Queue<String> {
        val code = it.code
        if (code == 0) {
            it.nicknameList?.let { l ->
                if (l.isNotEmpty()) {
                    nickQueue.addAll(l)
                    nickQueue.poll()
                }
            }
        }
        return nickQueue
    }

    /**
     * An empty queue yields "", which happens when a refill failed or returned no names.
     */
    private fun pollNick(it: Queue<String>) = if (!it.isEmpty()) {
        val p = it.poll()
        p
    } else {
        ""
    }

    /**
     * Stores each emitted value, including "", as lastNick.
     */
    fun nextNick(): Observable<String> {
        return Observable.just("")
                .flatMap {
                    fetchQueue(it)
                }.map {
                    pollNick(it)
                }.map { lastNick = it; it }
    }

    /**
     * A null nick never matches, even when lastNick is still null.
     */
    fun isLastNick(nick: String?): Boolean {
        return lastNick == nick && nick != null
    }
}
