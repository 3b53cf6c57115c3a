/*
 * Fetches the home skin configuration on each loadHomePageSkinConfig call, parses its JSON, and
 * publishes the result to skinConfigLiveData and to HomeDynamicStyleHelper. The request runs on
 * the io scheduler and results arrive on the main thread, where LiveData.value may be set. The
 * subscription is registered through addDisposable. A nonzero code or a request error is only
 * logged, while an invalid config clears both outputs.
 */
package com.dallevex.nimo.homepage.homestyle

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.dallevex.mtp.hyns.NS
import com.dallevex.nimo.commons.base.BaseViewModel
import com.dallevex.nimo.repository.utils.RepositoryUtil
import com.dallevex.nimo.switch_config.bean.HomeDynamicStyleBean
import com.dallevex.nimo.utils.LogUtil
import com.calnorel.wup.nimo_buss.GetHomePageSkinConfigReq
import com.calnorel.wup.nimo_buss.GetHomePageSkinConfigRsp
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * 首页动态换肤viewmodel
 */
class HomeDynamicStyleViewModel : BaseViewModel() {
    private val TAG = "HomeDynamicStyleViewModel"
    private var skinConfigLiveData = MutableLiveData<HomeDynamicStyleBean?>()

    private fun parseJsonBean(config: String?): HomeDynamicStyleBean {
        // Empty input or a parse exception gives a default bean, which isConfigValid then judges
        // instead of an exception being thrown.
        var homeDynamicStyleBean = HomeDynamicStyleBean()
        if (!TextUtils.isEmpty(config)) {
            try {
                homeDynamicStyleBean = Gson().fromJson(config, HomeDynamicStyleBean::class.java)
            } catch (e: Exception) {
                LogUtil.error(TAG, "parseJsonBean error: see error $e")
                e.printStackTrace()
            }
        }
        return homeDynamicStyleBean
    }

    fun loadHomePageSkinConfig() {
        val getHomePageSkinConfigReq = GetHomePageSkinConfigReq().apply {
            baseParam = RepositoryUtil.buildBaseParam()
        }
        val requestFlowable =
            NS.get(IHomeSkinConfigNs::class.java).getHomePageSkinConfig(getHomePageSkinConfigReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        val disposable = requestFlowable
            .subscribe({ handleSkinConfigResponse(this, it) },
                { handleSkinConfigError(this, it) })
        addDisposable(disposable)
    }


    companion object {
        private fun handleSkinConfigResponse(
            model: HomeDynamicStyleViewModel,
            rsp: GetHomePageSkinConfigRsp
        ) {
            val code = rsp.code
            // A nonzero code returns early, so the LiveData and the helper keep whatever an
            // earlier load set.
            if (code != 0) {
                LogUtil.info(model.TAG, "getHomePageSkinConfig error, code=$code")
                return
            }

            val homeDynamicStyleBean = model.parseJsonBean(rsp.configJson)
            // An invalid config sets the LiveData to null and clears the helper's resources, so
            // observers receive null.
            if (!homeDynamicStyleBean.isConfigValid()) {
                model.skinConfigLiveData.value = null
                HomeDynamicStyleHelper.setDynamicResUrl(null)
                LogUtil.info(model.TAG, "config is not valid!")
                return
            }

            model.skinConfigLiveData.value = homeDynamicStyleBean
            // Only the top background goes to the helper, and setting it also triggers the Flutter
            // sync.
            HomeDynamicStyleHelper.setDynamicResUrl(homeDynamicStyleBean.homeTopBackground)
        }

        private fun handleSkinConfigError(model: HomeDynamicStyleViewModel, e: Throwable) {
            LogUtil.warn(model.TAG, "getHomePageSkinConfig error, see error below: $e")
        }

    }

    /**
     * Returns the mutable instance itself, so callers can both observe it and write to it.
     */
    fun getSkinConfigLiveData(): MutableLiveData<HomeDynamicStyleBean?> {
        return skinConfigLiveData
    }
}
