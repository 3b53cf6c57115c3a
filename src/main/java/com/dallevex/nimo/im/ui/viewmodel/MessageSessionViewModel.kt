/*
 * Loads data for a message session screen and publishes it through LiveData: emoticons,
 * quick-reply messages with a title, and the result code of posting a comment. Emoticons are
 * cached in the shared ImExpressionManager list, so a later call answers from memory without a
 * request. Network calls run on the io scheduler and deliver on the main thread, and each
 * subscription goes into one CompositeDisposable that is cleared with the ViewModel. Quick
 * messages come from the paid-potential service only for one caller source, and otherwise, or on
 * failure, from a built-in default list.
 */
package com.dallevex.nimo.im.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.dallevex.mtp.hyns.NS
import com.dallevex.nimo.baseapi.manager.ComponentFeatureManager
import com.dallevex.nimo.im.R
import com.dallevex.nimo.im.data.ImExpressionManager
import com.dallevex.nimo.im.impl.CommentModelImpl
import com.dallevex.nimo.im.manager.ImAbTestManager
import com.dallevex.nimo.im.model.ICommentModel
import com.dallevex.nimo.im.services.EmoticonServiceNs
import com.dallevex.nimo.im.services.PaidPotentialServiceNs
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.calnorel.wup.nimo_buss.NimoAddCommentRsp
import com.calnorel.wup.nimobase.EmoticonInfo
import com.calnorel.wup.paidpotentiallist.GetCommExpressionReq
import com.calnorel.wup.paidpotentiallist.GetCommExpressionRsp
import com.calnorel.wup.useremoticon.GetEmoticonByTypeReq
import com.calnorel.wup.useremoticon.GetEmoticonByTypeRsp

import huya.com.network.api.ErrorCode
import huya.com.network.manager.NetworkCoreManager
import huya.com.network.rx.HttpResultFunc

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class MessageSessionViewModel : ViewModel() {
    // 在ViewModel中显式管理observables
    private val disposables = CompositeDisposable()

    /**
     * Holds either a server response or, on a cache hit, a synthetic one with iCode 0 and all
     * cached emoticons under key 1.
     */
    val emoticons = MutableLiveData<GetEmoticonByTypeRsp>()
    val quickMessages = MutableLiveData<List<String>>()
    /**
     * Set only by a successful paid-potential response; the default fallback leaves the previous
     * title in place.
     */
    val quickMessageTitle = MutableLiveData<String>()
    /**
     * 0 when the reply carries comment info, -1 when it does not, or the code ErrorCode derives
     * from a thrown error.
     */
    val commentResult = MutableLiveData<Int>()

    val commentModel: ICommentModel by lazy { CommentModelImpl() }

    override fun onCleared() {
        // clear() disposes pending requests but, unlike dispose(), leaves the container usable for
        // later additions.
        disposables.clear()
        super.onCleared()
    }

    fun loadEmoticons() {
        // A non-empty shared cache skips the network; copying it into a new list keeps later cache
        // changes from altering the posted response.
        if (ImExpressionManager.getInstance().expressions.size > 0) {
            val emoticonsRsp = GetEmoticonByTypeRsp()
            val emoConfig: HashMap<Int, ArrayList<EmoticonInfo>> = HashMap()
            val expressions: ArrayList<EmoticonInfo> = ArrayList()
            expressions.addAll(ImExpressionManager.getInstance().expressions)
            emoConfig[1] = expressions
            emoticonsRsp.iCode = 0
            emoticonsRsp.mEmoji = emoConfig
            emoticons.value = emoticonsRsp
        } else {
            val typeList = ArrayList<Int>()
            // Only emoticon type 1 is requested, the same key the cache path fills.
            typeList.add(1)
            // 加载常用表情 存储
            val req = GetEmoticonByTypeReq()
            req.tUser = NetworkCoreManager.getInstance().userId
            req.vType = typeList
            val observable: Observable<GetEmoticonByTypeRsp> =
                NS.service(EmoticonServiceNs::class.java).getEmoticonByType(req)
                    .map(HttpResultFunc())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())

            disposables.add(
                observable.subscribe(
                    Consumer<GetEmoticonByTypeRsp> { rsp ->
                        if (rsp?.mEmoji != null) {
                            // The cache is replaced, not merged, and the lists of every returned
                            // type are flattened into it, so a reply with types 1 and 2 yields one
                            // combined list.
                            ImExpressionManager.getInstance().expressions.clear()
                            for (entry in rsp.mEmoji.entries) {
                                val key = entry.key
                                val expressions = entry.value
                                ImExpressionManager.getInstance().expressions.addAll(expressions)
                            }
                        }
                        // Posted even when mEmoji is null; the error handler below only logs and
                        // leaves emoticons unchanged.
                        emoticons.value = rsp
                    },
                    Consumer<Throwable> { e -> LogUtil.error("MessageSessionViewModel", e.message) }
                )
            )
        }
    }

    fun loadQuickMessageList(recvUid: Long, from: String) {
        // Only this source queries the service; any other value goes straight to the defaults.
        if ("pay_potential_list" == from) {
            val req: GetCommExpressionReq = GetCommExpressionReq()
            req.tUserId = NetworkCoreManager.getInstance().userId
            req.lRecvUid = recvUid
            val observable: Observable<GetCommExpressionRsp> =
                NS.service(PaidPotentialServiceNs::class.java).getCommExpression(req)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())

            disposables.add(
                observable.subscribe(
                    Consumer<GetCommExpressionRsp> { rsp ->
                        LogUtil.info("MessageSessionViewModel", "getQuickMessageList " + rsp.iCode)
                        // A non-zero iCode counts as failure and falls back to the defaults, just
                        // as a thrown error does.
                        if (rsp.iCode == 0) {
                            quickMessages.value = rsp.vContent
                            quickMessageTitle.value = rsp.sTitle
                        } else {
                            loadDefaultQuickMessages()
                        }
                    },
                    Consumer<Throwable> { e ->
                        LogUtil.error("MessageSessionViewModel", e.message)
                        loadDefaultQuickMessages()
                    }
                )
            )
        } else {
            loadDefaultQuickMessages()
        }
    }

    private fun loadDefaultQuickMessages() {
        // Five entries: the A/B-test emote first, then four localized strings.
        val quickMessagesList = ArrayList<String>()
        quickMessagesList.add(ImAbTestManager.getQuickMessageEmote())
        quickMessagesList.add(ResourceUtils.getString(ComponentFeatureManager.getContext(), R.string.im_instant_talk1))
        quickMessagesList.add(ResourceUtils.getString(ComponentFeatureManager.getContext(), R.string.im_instant_talk2))
        quickMessagesList.add(ResourceUtils.getString(ComponentFeatureManager.getContext(), R.string.im_instant_talk3))
        quickMessagesList.add(ResourceUtils.getString(ComponentFeatureManager.getContext(), R.string.im_instant_talk4))
        quickMessages.value = quickMessagesList
    }

    fun sendComment(topicId: String, replyCommentId: String, content: String, commentType: Int) {
        // setValue is called here with no observeOn, so the model's observable must emit on the
        // main thread.
        disposables.add(
            commentModel.addComment2(
                topicId,
                replyCommentId,
                content,
                commentType
            )
                .subscribe(
                    Consumer<NimoAddCommentRsp> { commentRsp ->
                        commentResult.setValue(if (commentRsp?.nimoCommentInfo != null) 0 else -1)
                    },
                    Consumer<Throwable> { throwable ->
                        val code: Int = ErrorCode.fromThrowable(throwable)
                        // Failures publish the error code rather than -1, so observers can tell a
                        // failed request from an empty reply.
                        commentResult.setValue(code)
                        LogUtil.error("MessageSessionViewModel", " comment fail code: " + code + " ,topicId ： " + topicId + " ,replyCommentId ： " + replyCommentId)
                    }
                )
        )
    }
}
