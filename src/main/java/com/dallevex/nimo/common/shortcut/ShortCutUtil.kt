/*
 * Creates pinned home-screen shortcuts for games and checks whether one exists. createShortcut
 * builds a shortcut keyed by buildShortcutId and asks the launcher to pin it. The request carries
 * an IntentSender that broadcasts the id and label to ShortcutBroadcastReceiver. hasShortcut
 * answers through its callback. It matches pinned shortcuts by id, or, when no pinned shortcuts
 * come back and pinning is unsupported or the system is older, it queries launcher favorites
 * tables by title.
 */
package com.dallevex.nimo.common.shortcut

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle

import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.core.graphics.drawable.IconCompat

import com.dallevex.nimo.utils.LogUtil

object ShortCutUtil {

    /**
     * The stock launcher package always comes first, followed by the default home app when one
     * resolves; if both are the same package it is simply queried twice.
     */
    private fun getLauncherPackages(context: Context): Array<String> {
        val intent = Intent(Intent.ACTION_MAIN)
        intent.addCategory(Intent.CATEGORY_HOME)
        val launcherResolveInfo1 =
            context.packageManager.resolveActivity(intent, 0)
        val packageName = launcherResolveInfo1?.activityInfo?.packageName
        return if (!packageName.isNullOrEmpty()) {
            arrayOf(
                "com.android.launcher",
                packageName
            )
        } else {
            arrayOf("com.android.launcher")
        }
    }

    @JvmStatic
    fun buildShortcutId(gameId: String): String {
        return "game_shortcut_id_$gameId"
    }

    /**
     * create shortcut
     */
    fun createShortcut(
        context: Context, gameId: String, iconCompat: IconCompat,
        title: String, intent: Intent
    ): Boolean {
        val id = buildShortcutId(gameId)
        val shortcutInfoCompat = ShortcutInfoCompat.Builder(context, id)
            .setShortLabel(title)
            .setIcon(iconCompat)
            .setIntent(intent)
            .build()
        val bundle = Bundle()
        bundle.putString("shortcut_id", id)
        bundle.putString("shortcut_label", title)
        val sender = IntentSenderHelper.createIntentSender(
            context,
            "com.dallevex.nimo.shortcut.create",
            ShortcutBroadcastReceiver::class.java, bundle
        )
        // Returns false without asking when pinning is unsupported; true only means the request
        // was handed to the launcher, and the user's choice arrives later through the broadcast.
        return if (ShortcutManagerCompat.isRequestPinShortcutSupported(context)) {
            ShortcutManagerCompat.requestPinShortcut(context, shortcutInfoCompat, sender)
        } else false
    }

    /**
     * has shortcut(without check the icon)
     */
    fun hasShortcut(context: Context, id: String, title: String,
        result: (hasShortcut: Boolean, error: Exception?) -> Unit) {
        val isSupported: Boolean = ShortcutManagerCompat.isRequestPinShortcutSupported(context)
        // 不支持固定快捷方式或系统低于 Android 7.1 时，查询桌面的数据库
        val needLegacyCheck = !isSupported || Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1
        // This list is fetched even when the legacy check applies; a non-empty pinned list always
        // takes the id-matching branch.
        val shortcutInfoList = ShortcutManagerCompat.getShortcuts(context, ShortcutManagerCompat.FLAG_MATCH_PINNED)
        if (shortcutInfoList.isEmpty() && needLegacyCheck) {
            val cr = context.contentResolver
            var lastError: Exception? = null
            for (pkgName in getLauncherPackages(context)) {
                // Each candidate launcher's settings provider is read for favorites whose title
                // equals the trimmed title.
                val uri = Uri.parse("content://" + pkgName + ".settings/favorites?notify=true")
                try {
                    val url = cr.query(
                        uri, arrayOf("title", "iconResource"), "title=?",
                        arrayOf(title.trim()), null
                    )
                    // The first package that returns a cursor decides the answer, even with zero
                    // rows; a null cursor moves on to the next package.
                    if (url != null) {
                        // 判断是否添加了快捷方式
                        result(url.count > 0, null)
                        url.close()
                        return
                    }
                } catch (e: Exception) {
                    // The loop continues after an exception. The last error is kept and reported
                    // once at the end.
                    lastError = e
                    LogUtil.error("hasShortCut", "error=$e")
                }
            }
            // Reached only when every package gave a null cursor or threw; lastError is null if
            // none threw.
            result(false, lastError)
        } else {
            for (i in shortcutInfoList) {
                // Only the id is compared on this path; the title is used only by the launcher
                // query.
                if (i.id == id) {
                    result(true, null)
                    return
                }
            }
            result(false, null)
        }
    }
}
