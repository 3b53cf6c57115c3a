/*
 * Shows a full-screen fan-club level-up dialog built from a FansLevelUpPopup passed in the
 * arguments. onCreate reads the popup, and onCreateView fills in a localized title and
 * description, the days count text and the badge image. The confirm button, background taps and
 * configuration changes only dismiss the dialog; nothing is sent or tracked here.
 */
package com.dallevex.nimo.living_room.ui.fragment

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.dallevex.nimo.commons.base.BaseDialogFragment
import com.dallevex.nimo.libpayment.R
import huya.com.libcommon.utils.LanguageUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.calnorel.wup.nimo_buss.FansLevelUpPopup
import huya.com.image.manager.ImageLoadManager

class FanUpgradePopupFragment : BaseDialogFragment() {
    private lateinit var tvTitle: TextView

    private lateinit var tvDesc: TextView

    private lateinit var ivMedal: ImageView

    private lateinit var tvConfirm: TextView

    private lateinit var tvMedalCount: TextView

    /**
     * Null when the arguments lack the "entity" key; the views then keep their layout defaults.
     */
    private var popup: FansLevelUpPopup? = null

    companion object {
        @JvmStatic
        fun newInstance(fansLevelUpPopup: FansLevelUpPopup): FanUpgradePopupFragment {
            return FanUpgradePopupFragment().also {
                val bundle = Bundle()
                bundle.putParcelable("entity", fansLevelUpPopup)
                it.arguments = bundle
            }
        }
    }

    private fun onConfirmClick(view: View?) {
        dismissAllowingStateLoss()
    }

    private fun onBackgroundClick(view: View?) {
        dismissAllowingStateLoss()
    }

    /**
     * Rotation dismisses the popup instead of rebuilding it, as long as canShowDialog accepts the
     * activity.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (canShowDialog(activity)) {
            dismissAllowingStateLoss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Dialog_FullScreen)
        isCancelable = true
        popup = arguments?.getParcelable("entity")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = LayoutInflater.from(context).inflate(R.layout.fan_upgrade_reward_layout, null, false)
        tvTitle = view.findViewById(R.id.tv_title)
        tvDesc = view.findViewById(R.id.tv_desc)
        ivMedal = view.findViewById(R.id.iv_medal)
        tvConfirm = view.findViewById(R.id.tv_confirm)
        tvMedalCount = view.findViewById(R.id.tv_medal_count)
        popup?.let {
            // The app language id is converted to an Int so it can index the title and content
            // maps.
            val locale: Int = LanguageUtil.getAppLanguageId().toInt()
            // texts are keyed by language id, 1033 is the fallback
            tvTitle.text = it.title?.get(locale) ?: it.title?.get(1033)
            tvDesc.text = it.content?.get(locale) ?: it.content?.get(1033)
            // The days count is inserted here by the resource lookup.
            val upgradeText = ResourceUtils.getString(R.string.fansclub_sevendays_upgrade_07, it.days)
            tvMedalCount.text = String.format(upgradeText)
            ImageLoadManager.getInstance()
                .with(context)
                .url(it.badgeIcon)
                .into(ivMedal)
        }
        tvConfirm.setOnClickListener { view: View? ->
            onConfirmClick(view)
        }
        view.findViewById<View>(R.id.content_root).setOnClickListener { view: View? ->
            onBackgroundClick(view)
        }
        return view
    }

    /**
     * As in the gift reward popup, failures in super.onStart are printed rather than thrown, and
     * the style is then reset to theme 0.
     */
    override fun onStart() {
        try {
            super.onStart()
            setStyle(DialogFragment.STYLE_NORMAL, 0)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
