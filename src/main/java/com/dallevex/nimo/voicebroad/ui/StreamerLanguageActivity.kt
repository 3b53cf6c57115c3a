/*
 * Lets a streamer pick a broadcast language and save it. initView wires the list and the done
 * button, then creates the view model and starts loading. The observer fills the recommended and
 * full lists, or shows an error. Tapping done stores the last tapped language locally, sends it to
 * the server, posts the stored data on the event bus and closes with RESULT_OK.
 */
package com.dallevex.nimo.voicebroad.ui

import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.ImageView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import butterknife.BindView
import com.dallevex.nimo.EventBusManager
import com.dallevex.nimo.LiveBroadcastProvider
import com.dallevex.nimo.commons.base.BaseActivityKt
import com.dallevex.nimo.libpayment.R
import com.dallevex.nimo.voicebroad.view.StreamerLanguageView
import com.dallevex.nimo.voicebroad.viewmodel.StreamerLanguageViewModel
import com.calnorel.wup.nimo_buss.WorldLangEntity

class StreamerLanguageActivity : BaseActivityKt() {

    @BindView(R.id.streamer_language_view)
    lateinit var streamerLanguageView: StreamerLanguageView

    @BindView(R.id.content_view)
    lateinit var mContentView: View

    @BindView(R.id.done_btn)
    lateinit var doneBtn: Button

    override fun getLoadingTargetView(): View = mContentView

    /**
     * Holds the last item tapped in the list and stays null until a tap, so pressing done before
     * any tap saves nothing.
     */
    private var selectedLanguage: WorldLangEntity? = null

    private lateinit var viewModel: StreamerLanguageViewModel

    override fun initView() {
        initBackButton()

        // item click
        streamerLanguageView.setItemClickListener { worldLangEntity ->
            selectedLanguage = worldLangEntity
        }

        doneBtn.setOnClickListener { onSaveLanguage() }

        viewModel = ViewModelProviders.of(this).get(StreamerLanguageViewModel::class.java)
        observeViewModel()
    }

    private fun observeViewModel() {
        // A null value is how the view model reports a failed load, so it shows the error view;
        // otherwise each non-null half of the pair is passed to its list.
        viewModel.liveLanguages.observe(this, Observer { it ->
            if (it != null) {
                hideLoading()
                it.first?.let { streamerLanguageView.setRecommendWorldLangDetailList(it) }
                it.second?.let { streamerLanguageView.setWorldLangDetailList(it) }
            } else showError("")
        })
        // Loading is shown before the request starts, so the observer's hideLoading or showError
        // replaces it.
        showLoading("")
        viewModel.loadLanguages()
    }

    private fun initBackButton() {
        if (toolbar != null) {
            setTitleResource(com.dallevex.nimo.libpayment.R.string.home_language_title)
            toolbar!!.findViewById<ImageView>(com.dallevex.nimo.libpayment.R.id.back_btn)
                .setOnClickListener { onBackPressed() }
        }
    }

    override fun getLayoutId(): Int = R.layout.ac_streamer_language_new

    private fun onSaveLanguage() {
        selectedLanguage?.let {
            val provider = LiveBroadcastProvider
            provider.saveBroadcastLcidData(it.value, it.lcid.toLong())
            viewModel.saveLanguage(it.lcid)
            EventBusManager.postIfHasSubscriber(provider.broadcastLcidData)
        }
        // The result is RESULT_OK even when no language was chosen.
        setResult(Activity.RESULT_OK)
        finish()
    }
}
