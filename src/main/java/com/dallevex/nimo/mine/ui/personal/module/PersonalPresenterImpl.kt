/*
 * Presenter for a personal page whose view supplies an Activity. initViewModels obtains four
 * ViewModels scoped to that Activity, and the other methods delegate to them. Until initViewModels
 * has run with a live Activity, the ViewModel fields stay null and those calls silently do
 * nothing. Album loading runs on an IO thread, and both success and failure are posted to
 * albumLiveData as BackGroundWallAlbumData tagged with the caller's from value, with a null
 * response meaning failure. applyUserInfoCard copies relationship, ids, avatar and nickname from a
 * user info card response into a PersonalUserInfoBean.
 */
package com.dallevex.nimo.mine.ui.personal.module

import androidx.lifecycle.ViewModelProviders
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter
import com.dallevex.nimo.homepage.data.PersonalUserInfoBean
import com.dallevex.nimo.mine.ui.personal.bean.BackGroundWallAlbumData
import com.dallevex.nimo.mine.ui.personal.iInterface.IPersonalView
import com.dallevex.nimo.mine.ui.viewmodel.BlockViewModel
import com.dallevex.nimo.utils.CommonViewUtil
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.vipstyle.model.SVipViewModel
import com.calnorel.wup.nimo_buss.BackGroundWallAlbumRsp
import com.calnorel.wup.userinfocard.GetUserInfoCardRsp
import huya.com.network.api.ErrorCode
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

open class PersonalPresenterImpl<T> : AbsBasePresenter<IPersonalView>() {

    companion object {
        private const val TAG = "PersonalPresenterImpl"
    }

    /**
     * Readable from outside but assigned only in initViewModels.
     */
    var albumViewModel: PersonalAlbumViewModel? = null
        private set

    var personalViewModel: PersonalViewModel? = null
        private set
    var blockViewModel: BlockViewModel? = null
        private set

    private var vipViewModel: SVipViewModel? = null


    /**
     * 获取背景墙相册
     *
     * @param from
     * @param currentUdbUserId
     */
    fun loadBackgroundAlbum(from: Int, currentUdbUserId: Long?) {
        // A null user id is sent as 0L; success and error handlers run on the main thread because
        // of observeOn.
        albumViewModel?.getBackGroundWallAlbum(currentUdbUserId ?: 0L)?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(
                { onBackgroundAlbumLoaded(this@PersonalPresenterImpl, from, it) },
                { t -> onBackgroundAlbumError(this@PersonalPresenterImpl, from, t) })
            ?.let {
                // Registered with the base presenter's addDisposable so the subscription is
                // tracked with the presenter's other subscriptions.
                addDisposable(it)
            }
    }

    /**
     * 加载SVip跳转链接
     */
    fun refreshVipStyle() {
        vipViewModel?.loadSVipJumpUrl(true)
    }

    /**
     * 相册返回结果
     *
     * @param from
     * @param result
     */
    private fun onBackgroundAlbumLoaded(self: PersonalPresenterImpl<*>, from: Int, result: BackGroundWallAlbumRsp?) {
        // Setting LiveData.value needs the main thread, which observeOn provides; from is stored
        // with the result so observers can tell which request produced it.
        self.albumViewModel?.albumLiveData?.value =
            BackGroundWallAlbumData(from, result)
        LogUtil.debugWithTag(
            TAG,
            "PersonalActivity getBackGroundWallAlbum end result : $result"
        )
    }

    /**
     * The error code is only logged, and observers receive the same from value with a null result.
     */
    private fun onBackgroundAlbumError(self: PersonalPresenterImpl<*>, from: Int, t: Throwable) {
        // 获取错误码
        val code: Int = ErrorCode.fromThrowable(t)
        // 错误返回
        self.albumViewModel?.albumLiveData?.value =
            BackGroundWallAlbumData(from, null)
        LogUtil.debugWithTag(
            TAG,
            "PersonalActivity getBackGroundWallAlbum error code : $code"
        )
    }


    /**
     * 更新新数据
     *
     * @param personalUserInfoData 个人页UI 数据
     * @param getUserInfoCardRsp   入参数据
     */
    fun applyUserInfoCard(getUserInfoCardRsp: GetUserInfoCardRsp?, personalUserInfoData: PersonalUserInfoBean?, callback: () -> Unit) {
        // Everything runs inside runCatching, so an exception midway is swallowed and leaves the
        // bean partly updated.
        getUserInfoCardRsp?.run {
            kotlin.runCatching {
                personalUserInfoData?.run {
                    // Any nonzero iRelationShip counts as followed; isFollow is written only when
                    // it differs.
                    if (isFollow != (getUserInfoCardRsp.iRelationShip != 0)) {
                        isFollow = getUserInfoCardRsp.iRelationShip != 0
                    }
                }
                tClickedInfo?.run {
                    personalUserInfoData?.run {
                        // Example: a bean with roomId 0 and userId 42 gets both set to lNimoId and
                        // the callback fires; if both are nonzero they are kept and the callback
                        // is not called. The callback runs before the avatar and nickname below
                        // are copied.
                        if (roomId == 0L || userId == 0L) {
                            roomId = lNimoId
                            userId = lNimoId
                            callback.invoke()
                        }
                        // Copied whenever tClickedInfo is present, even when the ids were already
                        // set.
                        avatarUrl = sAvatarUrl
                        nickName = sNickName
                    }

                }
            }
        }

    }

    fun initViewModels() {
        // 初始化 ViewModel
        if (view != null) {
            // If the Activity is finishing, no ViewModel is created and all four fields stay null;
            // ViewModelProviders.of returns the same instances to any other code scoped to this
            // Activity.
            if (!CommonViewUtil.isActivityFinished((view as IPersonalView).getActivity())) {
                albumViewModel = ViewModelProviders.of((view as IPersonalView).getActivity()).get(PersonalAlbumViewModel::class.java)
                personalViewModel = ViewModelProviders.of((view as IPersonalView).getActivity()).get(PersonalViewModel::class.java)
                blockViewModel = ViewModelProviders.of((view as IPersonalView).getActivity()).get(BlockViewModel::class.java)
                vipViewModel = ViewModelProviders.of((view as IPersonalView).getActivity()).get(SVipViewModel::class.java)
            }
        }
    }

}
