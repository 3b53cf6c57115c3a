/*
 * Bottom-anchored menu for live subtitles. It has a switch that turns subtitles on or off and a
 * row that opens SubtitleLanguageDialog. It reads and writes the activity-scoped
 * LiveSubtitleViewModel. subtitleSwitch sets the switch state, and the size of liveSubtitleRsp
 * decides whether the language row or a tip text is shown. The dialog observes
 * selectedSubtitleConf, so the row label and tip follow any choice made in the language dialog.
 * Switch toggles are stored in preferences, published to the view model and tracked.
 */
package com.dallevex.nimo.living_room.ui.widget.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.dallevex.nimo.commons.base.BaseDialogFragment
import com.dallevex.nimo.commons.utils.applyWindowAttributes
import com.dallevex.nimo.commons.utils.setOnDebounceClickListener
import com.dallevex.nimo.commons.views.widget.ItemCellView
import com.dallevex.nimo.data_track.datastats.DataTrackerManager
import com.dallevex.nimo.libpayment.R
import com.dallevex.nimo.livingroom.viewmodel.LiveSubtitleViewModel
import huya.com.libcommon.utils.LanguageUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.dallevex.nimo.utils.SharedPreferenceManager
import com.dallevex.nimo.utils.ToastUtil
import com.calnorel.wup.entranceconfigservant.LiveSubtitleConf

class SubtitleMenuDialog : BaseDialogFragment() {

    private lateinit var itemSwitch: ItemCellView
    private lateinit var itemLanguage: ItemCellView
    private lateinit var tvTips: TextView
    private lateinit var div: View
    private lateinit var liveSubtitleViewModel: LiveSubtitleViewModel

    override fun onConfigureWindow(window: Window) {
        window.applyWindowAttributes(0.0f, Gravity.BOTTOM, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.LandInputDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_subtitle_menu, null, false).apply {
            itemSwitch = findViewById(R.id.item_subtitle_sw)
            itemLanguage = findViewById(R.id.item_subtitle_lang)
            tvTips = findViewById(R.id.tv_tips)
            div = findViewById(R.id.gray_line)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        liveSubtitleViewModel = ViewModelProviders.of(activity!!).get(LiveSubtitleViewModel::class.java)

        // The cast throws if subtitleSwitch holds no value yet, so the view model must be given
        // one before this menu opens.
        val on = liveSubtitleViewModel.subtitleSwitch.value as Boolean
        itemSwitch.setRightSwitchState(on)
        val data = liveSubtitleViewModel.liveSubtitleRsp.value
        val size = data?.vLiveSubtitleConf?.size ?: 0
        // Example: two configs show the language row and divider; one, zero or no response shows
        // the tip text instead.
        if (size > 1) {
            itemLanguage.visibility = View.VISIBLE
            tvTips.visibility = View.GONE
            div.visibility = View.VISIBLE
        } else {
            itemLanguage.visibility = View.GONE
            tvTips.visibility = View.VISIBLE
            div.visibility = View.GONE
        }

        // Bound to the fragment rather than its view lifecycle; LiveData delivers any current
        // value when the observer becomes active, so an existing selection fills the label on
        // open.
        liveSubtitleViewModel.selectedSubtitleConf.observe(this, Observer {
            onSubtitleConfChanged(it)
        })

        itemSwitch.rightSwitch.setOnDebounceClickListener(500L) { onSwitchClicked(it) }
        itemLanguage.setOnDebounceClickListener(500L) { onLanguageClicked(it) }
    }

    private fun onSubtitleConfChanged(item: LiveSubtitleConf?) {
        item?.let {
            // Reads the LiveData's current value rather than the delivered item; a missing or
            // non-positive iLang leaves both texts unchanged.
            val langId = liveSubtitleViewModel.selectedSubtitleConf.value?.iLang ?: 0
            if (langId > 0) {
                // The row uses the generic LCID name, while the tip uses getLanguageName, which
                // prefers client strings for the listed ids.
                itemLanguage.setRightText(LanguageUtil.getLanguageNameByLCID(langId.toString()))
                val langName = getLanguageName(langId.toString())
                tvTips.text = ResourceUtils.getFormattedString(R.string.subtitle_translation_13, langName)
            }
        }
    }

    /**
     * 部分语言使用客户端字符串资源，其余按 LCID 取语言名称
     */
    private fun getLanguageName(lcid: String): String {
        // Ids are matched as exact strings, so "1033" takes a client resource while any unlisted
        // id such as "2052" falls back to LanguageUtil.
        return when (lcid) {
            "1025" -> ResourceUtils.getString(R.string.subtitle_translation_9)
            "1028" -> ResourceUtils.getString(R.string.subtitle_translation_6)
            "1033" -> ResourceUtils.getString(R.string.subtitle_translation_8)
            "1054" -> ResourceUtils.getString(R.string.subtitle_translation_7)
            "1055" -> ResourceUtils.getString(R.string.subtitle_translation_10)
            "1057" -> ResourceUtils.getString(R.string.subtitle_translation_11)
            "1066" -> ResourceUtils.getString(R.string.subtitle_translation_5)
            else -> LanguageUtil.getLanguageNameByLCID(lcid)
        }
    }

    private fun onSwitchClicked(view: View?) {
        // The !! throws if the switch LiveData holds null when tapped.
        val on = liveSubtitleViewModel.subtitleSwitch.value!!
        // Turning off drops cached subtitle items; turning on only shows a toast.
        if (on) {
            liveSubtitleViewModel.subtitleItems.clear()
        } else {
            ToastUtil.showShortResource(R.string.subtitle_translation_12)
        }
        // The new state is !on, and it is persisted before being published so observers and
        // storage agree.
        SharedPreferenceManager.putBoolean("living_preference", "living_subtitle_switch", !on)
        liveSubtitleViewModel.subtitleSwitch.value = !on
        // The status records the new state: "1" when switching on, "0" when switching off.
        DataTrackerManager.getInstance().track("click/danmu_translate_setting", hashMapOf("status" to if (on) "0" else "1"))
    }

    private fun onLanguageClicked(view: View?) {
        showLanguageDialog()
    }

    private fun showLanguageDialog() {
        // If the fragment is detached, nothing is shown; otherwise the language dialog goes on the
        // activity's fragment manager, tagged with its simple class name.
        activity?.let {
            SubtitleLanguageDialog().show(it.supportFragmentManager, SubtitleLanguageDialog::class.java.simpleName)
        }
    }
}
