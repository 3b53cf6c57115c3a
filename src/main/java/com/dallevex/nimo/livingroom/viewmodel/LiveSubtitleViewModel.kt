/*
 * Fetches the subtitle configs offered for an anchor's room and picks a default subtitle language
 * for the viewer. The init block sets subtitleSwitch from stored preferences. loadLiveSubtitles
 * runs the request on the io scheduler and handles the result on the main thread, publishing the
 * whole response and then a chosen config. A config is chosen only while selectedSubtitleConf is
 * null, so resetSubtitles has to run before a new load can pick again. subtitleItems is a
 * thread-safe list that this class only clears.
 */
package com.dallevex.nimo.livingroom.viewmodel

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.dallevex.mtp.hyns.NS
import com.dallevex.nimo.commons.base.BaseViewModel
import com.dallevex.nimo.repository.living_room.api.LiveSubtitleService
import com.dallevex.nimo.repository.utils.RepositoryUtil
import com.dallevex.nimo.utils.LanguageUtil
import com.dallevex.nimo.utils.SharedPreferenceManager
import com.calnorel.wup.entranceconfigservant.GetLiveSubtitleListReq
import com.calnorel.wup.entranceconfigservant.GetLiveSubtitleListRsp
import com.calnorel.wup.entranceconfigservant.LiveSubtitleConf
import com.calnorel.wup.translateservant.MpsTextDeliverNotice
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.CopyOnWriteArrayList

class LiveSubtitleViewModel : BaseViewModel() {

    val liveSubtitleRsp = MutableLiveData<GetLiveSubtitleListRsp?>()
    val selectedSubtitleConf = MutableLiveData<LiveSubtitleConf?>()
    val subtitleSwitch = MutableLiveData<Boolean>()
    val subtitleItems = CopyOnWriteArrayList<MpsTextDeliverNotice>()
    
    init {
        // With no stored value the switch starts on.
        val switchOn = SharedPreferenceManager.getBoolean("living_preference", "living_subtitle_switch", true)
        subtitleSwitch.setValue(switchOn)
    }
    
    fun loadLiveSubtitles(anchorId: Long) {
        val request = GetLiveSubtitleListReq().apply {
            this.tUserId = RepositoryUtil.buildUserId()
            this.lShowerUid = anchorId
        }
        
        val disposable = (NS.get(LiveSubtitleService::class.java) as LiveSubtitleService).getLiveSubtitleList(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response ->
                    if (CheckRoomUtil.isNotCurrentAnchor(anchorId)) return@subscribe
                    
                    // A null response is published as is; the error branch below also publishes
                    // null, so observers see null for both cases.
                    liveSubtitleRsp.setValue(response)
                    response?.let { rsp ->
                        if (rsp.vLiveSubtitleConf?.isNotEmpty() == true && selectedSubtitleConf.getValue() == null) {
                            // The empty default marks that the viewer has never saved a subtitle
                            // language.
                            val savedLang = SharedPreferenceManager.getString(
                                "living_preference", 
                                "living_subtitle_choice_lang", 
                                ""
                            )
                            val currentLang = LanguageUtil.getCurrentLanguage()
                            
                            // Prefer the saved language, then the app language, else the first entry
                            var selectedConf: LiveSubtitleConf? = null
                            
                            // Matching uses the string form of iLang, so a conf whose iLang is 5
                            // matches only the saved string "5".
                            if (!TextUtils.isEmpty(savedLang)) {
                                selectedConf = rsp.vLiveSubtitleConf.firstOrNull { it.iLang.toString() == savedLang }
                            }
                            
                            if (selectedConf == null) {
                                // The app language matches only if LanguageUtil returns exactly
                                // the same text as iLang.toString().
                                selectedConf = rsp.vLiveSubtitleConf.firstOrNull { it.iLang.toString() == currentLang }
                            }
                            
                            if (selectedConf == null) {
                                // Index 0 exists because the list was checked as non-empty above.
                                selectedConf = rsp.vLiveSubtitleConf[0]
                            }
                            
                            selectedSubtitleConf.setValue(selectedConf)
                        }
                    }
                },
                {
                    liveSubtitleRsp.setValue(null)
                }
            )
        // The subscription goes to addDisposable from BaseViewModel.
        disposable?.let { addDisposable(it) }
    }
    
    /**
     * Clearing selectedSubtitleConf here lets the next loadLiveSubtitles pick a default again.
     */
    fun resetSubtitles() {
        liveSubtitleRsp.setValue(null)
        selectedSubtitleConf.setValue(null)
        subtitleItems.clear()
    }
}
