/*
 * Loads the language lists for the language screen and sends the chosen lcid to the server.
 * loadLanguages maps the voice config into a pair of the recommended list and the full list
 * reordered by sortLanguages, then publishes it through liveLanguages. A failed load publishes
 * null.
 */
package com.dallevex.nimo.voicebroad.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dallevex.nimo.RegionProvider
import com.dallevex.nimo.commons.base.BaseViewModel
import com.dallevex.nimo.provider.AppProvider
import com.dallevex.nimo.repository.living_room.model.ILivingVoiceModel
import com.dallevex.nimo.repository.living_room.model.impl.LivingVoiceModelImpl
import com.dallevex.nimo.utils.LanguageUtil
import com.dallevex.nimo.utils.LogUtil
import com.calnorel.wup.nimo_buss.AnchorLiveLanguageSettingRsp
import com.calnorel.wup.nimo_buss.WorldLangEntity
import com.calnorel.wup.nimo_buss.WorldLangListView
import io.reactivex.Observable
import java.util.Collections

class StreamerLanguageViewModel : BaseViewModel() {

    /**
     * First is the recommended list as received and second is the sorted full list; null signals
     * that loading failed.
     */
    val liveLanguages = MutableLiveData<Pair<List<WorldLangEntity>?, List<WorldLangEntity>?>?>()

    private var voiceModel: ILivingVoiceModel = LivingVoiceModelImpl()

    fun loadLanguages() {
        addDisposable((voiceModel.getVoiceConfig() as Observable<WorldLangListView>)
            .map { worldLangListView ->
                Pair(worldLangListView.recommendWorldLangDetailList,
                    sortLanguages(worldLangListView.worldLangDetailList))
            }
            .subscribe(
                { pair -> liveLanguages.value = pair },
                { liveLanguages.value = null }
            ))
    }

    /**
     * Sends the lcid with the current user's uid through leaveVoice. Success and failure are only
     * logged, and nothing is published to liveLanguages.
     */
    fun saveLanguage(lcid: Int) {
        LogUtil.info(StreamerLanguageViewModel::class.java.simpleName, "liveLanguageSetting $lcid")
        (voiceModel.leaveVoice(AppProvider.getUserUid(), lcid) as Observable<AnchorLiveLanguageSettingRsp?>).subscribe(
            { rsp: AnchorLiveLanguageSettingRsp? ->
                run {
                    rsp?.let {
                        LogUtil.info(rsp.javaClass.simpleName,
                            "liveLanguageSetting success: ${rsp.lcid}")
                    }
                }
            },
            { e: Throwable ->
                LogUtil.error(javaClass.simpleName,
                    "liveLanguageSetting fail: ${e.message}")
            }
        )
    }

    /**
     * 语言排序：优先展示app的语言和用户本地语言
     */
    private fun sortLanguages(streamerLanguageList: List<WorldLangEntity>?): List<WorldLangEntity> {
        val appLanguageCode = RegionProvider.getLanguageCode()
        val localeLang = LanguageUtil.getCurrentLanguage()
        val list = ArrayList<WorldLangEntityWrapper>()
        // A null input skips the loop, so the result is an empty list.
        streamerLanguageList?.let {
            for (i in 0 until streamerLanguageList.size) {
                val entity = streamerLanguageList[i]
                val wrapper = WorldLangEntityWrapper()
                wrapper.langEntity = entity
                val language = entity.code
                val lcid = entity.lcid.toString()
                // Example: with app code "en", an entry coded "en" gets -2 and an entry whose lcid
                // text equals localeLang gets -1, so the ascending sort puts the "en" entry before
                // it. An entry matching both gets -2.
                if (language == appLanguageCode || localeLang == lcid) {
                    wrapper.langType = if (language == appLanguageCode) -2 else -1
                    list.add(wrapper)
                } else {
                    // Non-matching entries are still added with the wrapper's default langType, so
                    // no language is dropped.
                    list.add(wrapper)
                }
            }
        }
        // Collections.sort is stable, so entries with equal langType keep the server's order.
        Collections.sort(list) { a, b -> a.langType - b.langType }

        // Unwraps the sorted wrappers back into plain entities in their new order.
        val result = ArrayList<WorldLangEntity>()
        for (item in list) {
            result.add(item.langEntity)
        }
        return result
    }

}
