/*
 * Shows a full-width, bottom-anchored list of subtitle language configs and lets the user pick
 * one. The list comes from the activity-scoped LiveSubtitleViewModel's liveSubtitleRsp. It is read
 * once, when the view is created. Tapping a row logs a tracking event. If the tapped language
 * differs from selectedSubtitleConf, the dialog saves its iLang to preferences, clears
 * subtitleItems and publishes the new conf to the view model. Every tap and the back icon then
 * dismiss the dialog.
 */
package com.dallevex.nimo.living_room.ui.widget.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.nimo.commons.base.BaseDialogFragment
import com.dallevex.nimo.commons.utils.applyWindowAttributes
import com.dallevex.nimo.data_track.datastats.DataTrackerManager
import com.dallevex.nimo.libpayment.R
import com.dallevex.nimo.living_room.ui.adapter.CaptionLanguageListAdapter
import com.dallevex.nimo.livingroom.viewmodel.LiveSubtitleViewModel
import com.dallevex.nimo.utils.SharedPreferenceManager
import com.calnorel.wup.entranceconfigservant.LiveSubtitleConf

class SubtitleLanguageDialog : BaseDialogFragment() {

    private lateinit var languageList: RecyclerView
    private lateinit var backIcon: ImageView
    /**
     * Scoped to the host activity, so a conf published here reaches other fragments of that
     * activity, such as SubtitleMenuDialog.
     */
    private lateinit var liveSubtitleViewModel: LiveSubtitleViewModel

    override fun onConfigureWindow(window: Window) {
        window.applyWindowAttributes(0.0f, Gravity.BOTTOM, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.LandInputDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Views are bound right after inflation so the lateinit fields are set before
        // onViewCreated uses them.
        return inflater.inflate(R.layout.dialog_subtitle_language, null, false).apply {
            languageList = findViewById(R.id.rv_language)
            backIcon = findViewById(R.id.iv_back)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // activity!! throws if the fragment is not attached; the activity scope makes this the
        // same instance the menu dialog holds.
        liveSubtitleViewModel = ViewModelProviders.of(activity!!).get(LiveSubtitleViewModel::class.java)

        val adapter = CaptionLanguageListAdapter()
        languageList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        languageList.adapter = adapter
        // Read once rather than observed, so a response that arrives after the dialog opens does
        // not update the list.
        val data = liveSubtitleViewModel.liveSubtitleRsp.value
        adapter.appendData(data?.vLiveSubtitleConf)
        adapter.setOnItemClickListener { itemView: View, item: Any?, position: Int ->
            onLanguageSelected(itemView, item, position)
        }

        backIcon.setOnClickListener { onBackClicked(it) }
    }

    private fun onLanguageSelected(itemView: View, item: Any?, position: Int) {
        // The unchecked cast throws ClassCastException if the adapter passes anything other than a
        // LiveSubtitleConf.
        item as LiveSubtitleConf
        DataTrackerManager.getInstance().track("click/danmu_translate_language", hashMapOf("language" to "${item.iLang}"))

        val selected = liveSubtitleViewModel.selectedSubtitleConf.value
        // Re-picking the current language only closes the dialog, so cached subtitle items survive
        // and no observer fires.
        if (selected != null && item.iLang == selected.iLang) {
            dismissAllowingStateLoss()
            return
        }

        SharedPreferenceManager.putString("living_preference", "living_subtitle_choice_lang", item.iLang.toString())
        // Items are cleared before the new conf is published, so observers never see old-language
        // lines paired with the new language.
        liveSubtitleViewModel.subtitleItems.clear()
        liveSubtitleViewModel.selectedSubtitleConf.value = item
        // Allowing state loss lets the dismissal go through even if the activity has already saved
        // its state.
        dismissAllowingStateLoss()
    }

    private fun onBackClicked(view: View) {
        dismissAllowingStateLoss()
    }
}
