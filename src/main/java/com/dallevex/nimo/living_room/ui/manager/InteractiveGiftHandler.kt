/*
 * Decides when to open the interactive gift web page and announces interactive gift wins in the
 * living room, all through static helpers in the companion object. handleInteractiveGift routes a
 * request through one of two checks. The world gift banner check reads the current activity's
 * launch intent. The login-state check falls back to a toast. handleWinInteractiveGift filters a
 * winner notice by user, region and room, localizes the award name from JSON, and shows a
 * congratulation dialog. openInteractiveGiftPage fills in the page URL and posts it on the event
 * bus.
 */
package com.dallevex.nimo.living_room.ui.manager

import android.content.Context
import android.graphics.BitmapFactory
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ImageSpan
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dallevex.libnightshift.manager.NightShiftManager
import com.dallevex.nimo.EventBusManager
import com.dallevex.nimo.RegionProvider
import com.dallevex.nimo.common.widget.dialog.CommonTextDialog
import com.dallevex.nimo.common.widget.dialog.base.BaseCommonDialog
import com.dallevex.nimo.commons.base.viewcache.contextToActivity
import com.dallevex.nimo.commons.views.widget.VerticalImageSpan
import com.dallevex.nimo.event.EventCenter
import com.dallevex.nimo.libpayment.R
import com.dallevex.nimo.living_room.ui.LivingRoomActivity
import com.dallevex.nimo.livingroom.manager.LivingRoomManager
import com.dallevex.nimo.livingroom.utils.LivingRoomUtil
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.repository.home.bean.RoomBean
import com.dallevex.nimo.utils.LanguageUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.dallevex.nimo.utils.ToastUtil
import com.dallevex.nimo.worldbanner.WorldGiftBannerEvent
import com.calnorel.wup.interactivegiftservant.IGWinnerNotice
import huya.com.libcommon.utils.Constant
import java.util.regex.Matcher
import java.util.regex.Pattern

interface InteractiveGiftHandler {

    companion object {
        /**
         * Opens the page and then runs the callback only when all of these hold: data is fetched,
         * the context resolves to a LivingRoomActivity, and its intent carries a
         * WorldGiftBannerEvent under "gift" whose isPlay is 8. In every other case nothing
         * happens, not even a toast.
         */
        private fun runIfGiftBannerPlaying(context: Context?, isInteractiveGiftDataFetched: Boolean, runnable: (() -> Unit)?) {
            if (isInteractiveGiftDataFetched) {
                val activity = context.contextToActivity()
                if (activity is LivingRoomActivity) {
                    // as? turns a missing extra, or one of another type, into null, which the next
                    // check rejects.
                    val worldGiftBannerEvent: WorldGiftBannerEvent? = activity.getIntent().getSerializableExtra("gift") as? WorldGiftBannerEvent
                    if (worldGiftBannerEvent != null && worldGiftBannerEvent.isPlay == 8) {
                        openInteractiveGiftPage()
                        runnable?.invoke()
                    }
                }
            }
        }

        private fun openOrToastInteractiveGift(isInteractiveGiftDataFetched: Boolean, loginState: Int, iActiveNum: Int) {
            if (isInteractiveGiftDataFetched) {
                // && binds tighter than ||, so login states 2 and 3 always open the page, while
                // state 4 opens it only when iActiveNum is above 1. For example, state 4 with
                // iActiveNum 1 shows the toast.
                if (loginState == 2 || loginState == 3 || iActiveNum > 1 && loginState == 4) {
                    openInteractiveGiftPage()
                } else {
                    ToastUtil.showLongTextToast(ResourceUtils.getString(R.string.push_interactive_gift))
                }
            } else {
                // Without fetched data the same toast appears whatever the login state.
                ToastUtil.showLongTextToast(ResourceUtils.getString(R.string.push_interactive_gift))
            }
        }

        private fun dismissWinDialog(prizeContinueDialog: CommonTextDialog, dialog: BaseCommonDialog, view: View) {
            prizeContinueDialog.dismiss()
        }

        fun handleInteractiveGift(context: Context?, isInteractiveGiftDataFetched: Boolean, loginState: Int, iActiveNum: Int, runnable: (() -> Unit)?) {
            // The banner route needs fetched data and the page tag "giftbanner". Otherwise the
            // login-state route runs only when LivingAutoPushManager.isServiceType67() is true,
            // and if neither condition holds the call does nothing.
            if (isInteractiveGiftDataFetched && LivingRoomManager.getInstance().getNormalizedPageTag() == "giftbanner") {
                runIfGiftBannerPlaying(context, isInteractiveGiftDataFetched, runnable)
            } else if (LivingAutoPushManager.isServiceType67()) {
                openOrToastInteractiveGift(isInteractiveGiftDataFetched, loginState, iActiveNum)
            }
        }

        fun handleWinInteractiveGift(context: FragmentActivity?, igWinnerNotice: IGWinnerNotice, roomBean: RoomBean) {
            // Each guard below returns silently, covering a missing activity, missing user info, a
            // missing region code, or a notice for a room other than the current one.
            if (context == null) {
                return
            }
            if (!UserMgr.getInstance().hasUserInfo()) {
                return
            }


            if (RegionProvider.getRegionCode() == null) {
                return
            }

            if (LivingRoomManager.getInstance().getCurrentRoomId() != igWinnerNotice.lRoomId) {
                return
            }

            val rawStringList = igWinnerNotice.sAwardNameLang

            // sAwardNameLang holds JSON for a list of AwardNameBean; a null parse result ends the
            // method.
            val nameBeanList = Gson().fromJson<ArrayList<AwardNameBean>>(rawStringList, object : TypeToken<ArrayList<AwardNameBean>>() {}.type) ?: return

            val regionCode = RegionProvider.getRegionCode()
            // The region code is compared with each entry's langId as text. If nothing matches,
            // the entry with langId 1033 is used. If neither exists, the name is null and the
            // blank check returns.
            var awardNameBean = nameBeanList.find { it.langId.toString() == regionCode }


            if (awardNameBean == null) {
                awardNameBean = nameBeanList.find { it.langId.toString() == "1033" }
            }
            val awardName = awardNameBean?.value

            if (awardName.isNullOrBlank()) {
                return
            }
            val tips: String = ResourceUtils.getString(R.string.barragegift_winning_tips)
            // The format receives the anchor name, the award count and the award name, in that
            // order; for example, a count of 5 is passed as the text "5".
            val message: String = String.format(tips, roomBean.anchorName, igWinnerNotice.iAwardNum.toString(), awardName)
            val spannableMessage = SpannableString(message)



            // For award type 2, every literal occurrence of the award name in the message is
            // covered by a coin image span, so the icon appears in place of those characters.
            // Pattern.quote stops symbols in the name from acting as regex syntax.
            if (igWinnerNotice.iAwardType == 2) {
                val pattern: Pattern = Pattern.compile(Pattern.quote(awardName))
                val matcher: Matcher = pattern.matcher(message)
                while (matcher.find()) {
                    // 获取金币bitmap
                    val coinBitmap =
                            BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_coin_small)
                    val imageSpan: ImageSpan =
                            VerticalImageSpan(context, coinBitmap, true)
                    spannableMessage.setSpan(imageSpan,
                            matcher.start(),
                            matcher.end(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                }
            }

            // The first apply configures the dialog and the second calls show(), so the dialog
            // only appears after every setter below has run.
            CommonTextDialog(context).apply {
                setTitleText(ResourceUtils.getString(R.string.segments_congratulations))
                setMessage(spannableMessage)
                setNegativeVisible(false)
                setCloseVisible(true)
                // The close icon dismisses the dialog built here, reached through this@apply,
                // rather than the dialog argument.
                setCloseClickListener { dialog, view -> dismissWinDialog(this@apply, dialog, view) }


                // When the auto-play value is false, the positive button follows roomBean's anchor
                // with source "interactive_gift" and then dismisses; the follow callback ignores
                // its message. Otherwise the positive button only dismisses and shows the OK text.
                if (!LivingRoomManager.getInstance().getAutoPlayState().getPropertiesValue()) {
                    setButtonClickListener(object : BaseCommonDialog.DialogButtonClickListener {
                        override fun onPositiveClick(dialog: BaseCommonDialog, view: View) {
                            LivingRoomUtil.followAnchor(
                                roomBean.anchorId, roomBean.id, LivingRoomUtil.ContentType.LIVE, "interactive_gift")
                            { msg ->
                            }
                            dialog.dismiss()
                        }

                        override fun onNegativeClick(dialog: BaseCommonDialog, view: View) {}
                    })
                    setPositiveText(ResourceUtils.getString(R.string.barragegift_winning_bottom))

                }else{
                    setButtonClickListener(object : BaseCommonDialog.DialogButtonClickListener {
                        override fun onPositiveClick(dialog: BaseCommonDialog, view: View) {
                            dialog.dismiss()
                        }

                        override fun onNegativeClick(dialog: BaseCommonDialog, view: View) {}
                    })
                    setPositiveText(ResourceUtils.getString(R.string.sensitive_ok))
                }


            }.apply { show() }


        }

        /**
         * 打开互动礼物活动页
         */
        fun openInteractiveGiftPage() {
            val isNightTheme = NightShiftManager.getInstance().isNightMode()
            val langIdString = LanguageUtil.getCurrentLanguage()
            // Night mode maps to theme "2" and day mode to "1". Each bracketed placeholder in the
            // URL is replaced by plain substitution; for example, room 123 turns "[RoomId]" into
            // "123". langIdString!! throws if the current language is null.
            val themeString = if (isNightTheme) "2" else "1"

            // 追加所有需要的参数
            val url = Constant.INTERACTIVE_GIFT_URL.replace("[RoomId]", LivingRoomManager.getInstance().getCurrentRoomId().toString())
                    .replace("[AnchorUid]", LivingRoomManager.getInstance().getCurrentAnchorId().toString())
                    .replace("[lang]", langIdString!!)
                    .replace("[theme]", themeString)

            // The URL is wrapped in an event with code 56 and handed to postIfHasSubscriber, so
            // opening the page depends on whichever subscriber handles that event.
            EventBusManager.postIfHasSubscriber(EventCenter<Any>(56, url))
        }
    }
}
