/*
 * Makes a voice-room guide row clickable. Binding ignores the message and only sets a click
 * listener. Each tap reports the mic click. Then it either starts login for a user without user
 * info or posts LivingVoiceFragmentEvent 130.
 */
package com.dallevex.nimo.impl.viewholder

import android.content.Context
import android.os.Bundle
import android.view.View
import com.dallevex.nimo.EventBusManager
import com.dallevex.nimo.baseapi.manager.DataReportManager
import com.dallevex.nimo.impl.FeatureManager
import com.dallevex.nimo.impl.event.LivingRoomMessageEvent
import com.dallevex.nimo.impl.event.LivingVoiceFragmentEvent
import com.dallevex.nimo.login.api.ui.ILoginSdkApi
import com.dallevex.nimo.login.manager.UserMgr

class LivingRoomVoiceUpGuideViewHolder(context: Context?, itemView: View?, roomType: Int) :
    BaseLivingRoomViewHolder(context, itemView, roomType) {

    private fun onVoiceUpClick(holder: LivingRoomVoiceUpGuideViewHolder, view: View) {
        val reportParam = HashMap<String, String>()
        reportParam.put("way","chat")

        // The report is sent before the login check, so a tap is counted even when login is shown
        // instead.
        DataReportManager.getInstance().reportEvent("usr/click/voiceroom/on_mic", reportParam)

        if (!UserMgr.getInstance().hasUserInfo()) {
            val bundle = Bundle()
            bundle.putString("from", "audio_link")
            bundle.putInt("templateType", 3)

            // If the login feature is unavailable, the tap does nothing beyond the report.
            val feature = FeatureManager.getFeature(ILoginSdkApi::class.java)
            feature?.launchLogin(holder.context, bundle)
        } else {
            EventBusManager.postIfHasSubscriber(
                LivingVoiceFragmentEvent<Any>(130)
            )
        }
    }

    override fun onLivingRoomMessage(messageEvent: LivingRoomMessageEvent<*>?) {
        itemView.setOnClickListener {
            onVoiceUpClick(this, it)
        }
    }
}
