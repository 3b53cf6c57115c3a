/*
 * Holds helpers shared by the view holders of one room. The constructor picks a system-message
 * handler for the room type. The URL pattern, the mystery API and the fans badge cache are each
 * created on first access and then reused.
 */
package com.dallevex.nimo.impl.viewholder

import android.content.Context
import com.dallevex.nimo.component.rank_api.IMysteryApi
import com.dallevex.nimo.impl.FeatureManager
import com.dallevex.nimo.impl.manager.PublicScreenABTestManager
import com.dallevex.nimo.impl.view.FansBadgeBitmapCache
import com.dallevex.nimo.impl.viewholder.common.SysMsgHandlerGame
import com.dallevex.nimo.impl.viewholder.common.SysMsgHandlerShow
import com.dallevex.nimo.impl.viewholder.common.SysMsgHandlerVoice
import java.util.regex.Pattern

class LivingRoomViewHolderHelper(context: Context, roomType: Int) {
    lateinit var sysMsgHandler: SysMsgHandler

    private val context: Context
    private val roomType: Int

    /**
     * The regex is read from the A/B test manager only once, so later changes are not seen by this
     * instance.
     */
    val urlPattern: Pattern by lazy {
        Pattern.compile(PublicScreenABTestManager.getInstance().getJoinLinkRegex())
    }
    val mysteryInfo: IMysteryApi by lazy {
        FeatureManager.getFeature(IMysteryApi::class.java)
    }
    val badgeBitmapCache: FansBadgeBitmapCache by lazy {
        FansBadgeBitmapCache(context)
    }
    val fansBadgeCache: FansBadgeBitmapCache
        get() = badgeBitmapCache

    init {
        this.context = context
        this.roomType = roomType
        initSysMsgHandler()
    }

    private fun initSysMsgHandler() {
        // Must run from init because sysMsgHandler is lateinit. Type 3 gets the voice handler
        // without icons. Type 2 gets the show handler, and any other value gets the game handler,
        // both with icons.
        when (roomType) {
            3 -> {
                sysMsgHandler = SysMsgHandlerVoice(context)
                sysMsgHandler.setShowIcon(false)
            }
            2 -> {
                sysMsgHandler = SysMsgHandlerShow(context)
                sysMsgHandler.setShowIcon(true)
            }
            else -> {
                sysMsgHandler = SysMsgHandlerGame(context)
                sysMsgHandler.setShowIcon(true)
            }
        }
    }

}
