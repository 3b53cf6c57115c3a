/*
 * Renders a type-2 chat message in two parts: msgView holds the sender line, and a separate bubble
 * shows the message body. The bubble is styled by the fan-activity flag or by iExtraStyle.
 * onLivingRoomMessage hides the row, then shows it and calls buildMessage only when the notice has
 * a user with a nickname. buildMessage appends the anchor icon, prefix decorations, nickname,
 * suffix decorations and ": ". It then passes the body to showPickMeMessage and colours the
 * nickname. When the sender is the logged-in user, a clone of the message is saved through
 * IPublicScreenApi. A tap anywhere on the row posts EventCenter code 1051.
 */
package com.dallevex.nimo.impl.viewholder

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.dallevex.libnightshift.manager.NightShiftManager
import com.dallevex.nimo.EventBusManager
import com.dallevex.nimo.api.IPublicScreenApi
import com.dallevex.nimo.component.publicscreen_impl.R
import com.dallevex.nimo.event.EventCenter
import com.dallevex.nimo.impl.FeatureManager
import com.dallevex.nimo.impl.event.LivingRoomMessageEvent
import com.dallevex.nimo.impl.longclickspan.LongClickLinkMovementMethod
import com.dallevex.nimo.impl.util.WebpSetting
import com.dallevex.nimo.impl.util.appendExpressionsSized
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.calnorel.wup.nimobase.MessageNotice

class LivingRoomShowPickMeViewHolder(context: Context, itemView: View, mRoomType: Int) : BaseLivingRoomViewHolder(context, itemView, mRoomType) {

    private var timestamp: Long = 0
    private var textColor: Int = 0
    private lateinit var mMessageNotice: MessageNotice

    private val rootView: View = itemView.findViewById(R.id.show_pick_me_msg_root)
    private val msgView: TextView = itemView.findViewById(R.id.tv_msg)
    private val pickMeView: TextView = itemView.findViewById(R.id.tv_pick_me_msg)
    /**
     * Captured once from the layout, so plain messages can restore the original colours after a
     * fan-activity message has recoloured this recycled view.
     */
    private val pickMeDefaultColors = pickMeView.textColors
    private val pickMeWrap: View = itemView.findViewById(R.id.wrap_pick_me_msg)
    private val pickMeIcon: ImageView = itemView.findViewById(R.id.iv_pick_me_icon)

    companion object {
        private fun onRootClick(view: View) {
            EventBusManager.postIfHasSubscriber(EventCenter<Any>(1051))
        }
    }

    init {
        applyTextShadow(msgView)
        rootView.setOnClickListener { onRootClick(it) }
    }

    override fun onItemChanged(textColor: Int) {
        this.textColor = textColor
    }

    override fun onLivingRoomMessage(messageEvent: LivingRoomMessageEvent<*>) {
        // Hidden first, so a recycled row stays hidden when the type is not 2 or the notice lacks
        // a nickname.
        rootView.visibility = View.GONE
        when (messageEvent.type) {
            2 -> {
                // If the cast fails, a fresh MessageNotice is used instead, and the user-info
                // check below decides whether anything is shown.
                mMessageNotice = try {
                    messageEvent.data as MessageNotice
                } catch (e: Exception) {
                    MessageNotice()
                }
                timestamp = messageEvent.timestamp
                if (mMessageNotice.tUserInfo != null && mMessageNotice.tUserInfo.sNickName != null) {
                    rootView.visibility = View.VISIBLE
                    buildMessage()
                    // When the sender's uid matches the logged-in UDB user id, a clone is saved
                    // rather than the notice this holder keeps.
                    if (mMessageNotice.tUserInfo.lUid == UserMgr.getInstance().getUdbUserId()) {
                        //保存数据
                        val lastMsg = mMessageNotice.clone() as MessageNotice
                        val FeatureManger = FeatureManager.getFeature(IPublicScreenApi::class.java)
                        FeatureManger?.saveLastMeSendMsg(lastMsg)
                    }

                    msgView.movementMethod = LongClickLinkMovementMethod.getInstance()
                }
            }
        }
    }

    /**
     * Fan activity wins: it sets a fixed colour, background and icon, then returns early.
     * Otherwise the default colours are restored. Style 0 clears the background and icon, and
     * styles 1, 2 and 3 each set their own pair. Any other value leaves the previous message's
     * drawables in place.
     */
    private fun showPickMeMessage(content: String) {
        pickMeView.text = content
        pickMeWrap.visibility = View.VISIBLE
        val iExtraStyle = mMessageNotice.iExtraStyle
        LogUtil.debugFormat("dq-pick-me", "iExtraStyle=%s", iExtraStyle)
        /* iExtraStyle：0->无底图，1->钻石底，2->星星底,3->熊猫底 */
        // 粉丝活动
        if (mMessageNotice.tMessageBussInfo != null && mMessageNotice.tMessageBussInfo.iIsFanActivity == 1) {
            if (WebpSetting.getInstance().isExpressionWebpEnabled()) {
                appendExpressionsSized(content, SpannableStringBuilder(" "), 1, timestamp, pickMeView)
            }
            pickMeView.setTextColor(itemView.context.resources.getColor(R.color.color_FED67D))
            pickMeWrap.setBackgroundResource(R.drawable.nm_room_fan_activity_msg_bg_sharp)
            pickMeIcon.setImageResource(R.drawable.icon_living_fan_activity_chat)
            return
        }
        pickMeView.setTextColor(pickMeDefaultColors)
        if (iExtraStyle == 0) {
            pickMeWrap.setBackgroundResource(0)
            pickMeIcon.setImageResource(0)
        } else if (iExtraStyle == 1) {
            // 显示钻石底
            pickMeWrap.setBackgroundResource(R.drawable.nm_room_show_pickme_msg_bg_sharp)
            pickMeIcon.setImageResource(R.drawable.nm_pick_me_ic_show_room)
        } else if (iExtraStyle == 2) {
            // 显示星星底
            pickMeWrap.setBackgroundResource(R.drawable.nm_room_show_pickme_msg_bg_sharp2)
            pickMeIcon.setImageResource(R.drawable.nm_pick_me_icon_v2)
        } else if (iExtraStyle == 3) {
            pickMeWrap.setBackgroundResource(R.drawable.nm_room_pickme_msg_bg_sharp3)
            pickMeIcon.setImageResource(R.drawable.nm_pick_me_icon_v3)
        }
    }

    private fun buildMessage() {
        var content = mMessageNotice.sContent
        if (TextUtils.isEmpty(content)) {
            content = ""
        }
        var name = shortNickname(mMessageNotice.tUserInfo.sNickName)
        if (TextUtils.isEmpty(name)) {
            name = ""
        }
        val uid = mMessageNotice.tUserInfo.lUid
        // Own messages use color_FDE9AD and everyone else's use color_6decff, before any VIP
        // override.
        var nickColor = if (UserMgr.getInstance().hasUserInfo() && UserMgr.getInstance().getUserInfo().udbUserId == uid) {
            ResourceUtils.getColorOrDefault(context, R.color.color_FDE9AD)
        } else {
            ResourceUtils.getColorOrDefault(context, R.color.color_6decff)
        }
        // VIP 账号特权
        if (mMessageNotice.bIsVIP) {
            // A VIP sender with a name format takes the colour for the current mode, and -1 keeps
            // the default. For example, in night mode with iNightModeColor -1, an own message
            // stays color_FDE9AD.
            if (mMessageNotice.tNickNameFormat != null) {
                nickColor = if (NightShiftManager.getInstance().isNightMode) {
                    val iNightModeColor = mMessageNotice.tNickNameFormat.iNightModeColor
                    if (iNightModeColor == -1) nickColor else iNightModeColor
                } else {
                    val iNormalModeColor = mMessageNotice.tNickNameFormat.iNormalModeColor
                    if (iNormalModeColor == -1) nickColor else iNormalModeColor
                }
            }
        }


        val sb = SpannableStringBuilder("")
        //标记主播的身份
        val publicScreenApi = FeatureManager.getFeature(IPublicScreenApi::class.java)
        val anchorId = publicScreenApi?.anchorId

        // If the feature is unavailable, anchorId is null, the comparison fails and no anchor icon
        // is added.
        if (anchorId == mMessageNotice.tUserInfo.lUid) {
            appendAnchorIcon(sb)
        }

        if (mMessageNotice.vDecorationPrefix != null && mMessageNotice.vDecorationPrefix.size > 0) {
            appendNoticeDecorations(mMessageNotice, timestamp, false, sb, msgView)
        }

        // Recorded after the icon and prefix decorations, so the nickname span covers only the
        // name. With three prefix characters and the name "Ann", the span runs from 3 to 6.
        val nameStart = sb.length
        sb.append(name)
        if (mMessageNotice.vDecorationSuffix != null && mMessageNotice.vDecorationSuffix.size > 0) {
            appendNoticeDecorations(mMessageNotice, timestamp, true, sb, msgView)
        }
        sb.append(": ")

        // The body goes only into the bubble, never into sb. content is non-null here because the
        // empty check above turned null into "".
        showPickMeMessage(content!!)
        appendNickname(name, nickColor, uid, 1, sb, nameStart, nameStart + name.length)
        linkifyUrls(sb)

        msgView.text = sb
    }
}
