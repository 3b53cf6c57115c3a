/*
 * Receives the broadcast sent through the IntentSender that createShortcut passes with a pin
 * request. It checks the pin again with ShortCutUtil.hasShortcut and reports the result for the
 * game id taken from the shortcut id.
 */
package com.dallevex.nimo.common.shortcut

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.dallevex.nimo.utils.LogUtil

class ShortcutBroadcastReceiver : BroadcastReceiver() {

    companion object {
        private fun onShortcutCreateResult(
            shortcutId: String, result: Boolean,
            error: java.lang.Exception?
        ) {
            // Reverses buildShortcutId: "game_shortcut_id_42" gives "42".
            val gameId = shortcutId.replace("game_shortcut_id_", "")
            LogUtil.info(
                "ShortcutBroadcastReceiver",
                "create shortcut result=$result, gameId=$gameId, id=$shortcutId, err=" + error
            )
            ShortcutReport.reportAddToDesktopState(gameId, result)
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        LogUtil.error("ShortcutBroadcastReceiver", "ShortcutBroadcastReceiver onReceive")
        if ("com.dallevex.nimo.shortcut.create" == intent.action) {
            val sid: String? = intent.getStringExtra("shortcut_id")
            val label: String? = intent.getStringExtra("shortcut_label")
            LogUtil.warn("ShortcutBroadcastReceiver", "onReceive: id = $sid, label = $label")
            // Both extras must be non-empty; otherwise the broadcast is ignored and nothing is
            // reported.
            if (label?.isNotEmpty() == true && sid?.isNotEmpty() == true) {
                // The pin is checked again with hasShortcut before reporting, which answers once.
                ShortCutUtil.hasShortcut(context, sid, label) { result, ex ->
                    onShortcutCreateResult(sid, result, ex)
                }
            }
        }
    }
}
