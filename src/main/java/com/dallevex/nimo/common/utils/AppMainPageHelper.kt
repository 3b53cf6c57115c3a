/*
 * Routes a user into a live room or to the broadcast menu. enterLivingRoom makes the choice: it
 * compares the room's anchor with the signed-in user and then looks at template type and live
 * stream status. From there it opens the room, shows a toast, asks for confirmation through
 * showNoVoiceRoomConfirm, or calls showBroadcastMenuDialog. Every path that reaches a room goes
 * through openLivingRoom, which packs room fields into the Intent extras and hands them to
 * LivingFloatingVideoUtil. The object keeps no state of its own, and the broadcast menu relies on
 * a fragment tag to avoid adding itself twice.
 */
package com.dallevex.nimo.common.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.dallevex.nimo.LoginUtil
import com.dallevex.nimo.common.widget.dialog.CommonTextDialog
import com.dallevex.nimo.common.widget.dialog.base.BaseCommonDialog
import com.dallevex.nimo.libpayment.R
import com.dallevex.nimo.livingroom.floating.manager.LivingFloatingMediaManager
import com.dallevex.nimo.livingroom.floating.utils.LivingFloatingVideoUtil
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.repository.home.bean.RoomBean
import com.dallevex.nimo.router.FragmentFactory
import com.dallevex.nimo.router.PageFly
import com.dallevex.nimo.usersystem.util.AnchorAppJumpUtil
import com.dallevex.nimo.utils.CommonUtil
import com.dallevex.nimo.utils.CommonViewUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.dallevex.nimo.utils.ToastUtil
import com.calnorel.wup.nimo_buss.LiveRoomView

object AppMainPageHelper {

    /**
     * 打开直播间页面；shouldUpload 为 true 时同时带上房间信息跳转。
     */
    @JvmStatic
    fun openLivingRoom(context: Context, infoBean: LiveRoomView, from: String,
        shouldUpload: Boolean) {
        // The target activity is named by a string, so the compiler does not check that this class
        // exists.
        val intent = Intent()
        intent.setClassName(context, "com.dallevex.nimo.living_room.ui.LivingRoomActivity")
        val bundle = Bundle()
        bundle.putString("from", from)
        bundle.putLong("roomId", infoBean.id)
        bundle.putLong("anchorId", infoBean.anchorId)
        if (!CommonUtil.isEmptyString(infoBean.roomType.toString())) {
            bundle.putLong("room_type_list", infoBean.roomType)
        }
        bundle.putInt("templateType",
            infoBean.templateType)
        bundle.putInt("businessType", infoBean.businessType)

        // Only the first screenshot whose screenshotKey is 2 supplies loading_pic_url; a null list
        // or no match leaves the key unset.
        val roomScreenshots = infoBean.roomScreenshots
        if(roomScreenshots != null){
            for (screenshot in roomScreenshots){
                if(screenshot.screenshotKey == 2){
                    bundle.putString("loading_pic_url",screenshot.url);
                    break;
                }
            }
        }

        intent.putExtras(bundle)
        // With shouldUpload true, a RoomBean copy of id, anchorId, template and business types,
        // stream package and room type goes to gotoLivingRoomWithRoom along with the intent;
        // otherwise only the intent is passed on.
        if (shouldUpload) {
            val bean = RoomBean()
            bean.anchorId = infoBean.anchorId
            bean.id = infoBean.id
            bean.templateType = infoBean.templateType
            bean.businessType = infoBean.businessType
            bean.setmStreamPkg(infoBean.mStreamPkg)
            bean.roomType = infoBean.roomType
            LivingFloatingVideoUtil.gotoLivingRoomWithRoom(context,intent,bean);
        } else {
            LivingFloatingVideoUtil.gotoLivingRoom(context, intent)
        }
    }


    /**
     * Does nothing when either argument is null. For the user's own room, confirmation is asked
     * only when the template type is not 3 and liveStreamStatus is 1; every other own-room case
     * opens the broadcast menu. For another anchor's room, template type 3 opens directly, status
     * 0 shows a toast, and anything else asks for confirmation. Example: another anchor's room
     * with template 1 and status 1 leads to the confirmation dialog.
     */
    @JvmStatic
    fun enterLivingRoom(activity: FragmentActivity?, liveRoomView: LiveRoomView?, from: String) {
        if (liveRoomView == null || activity == null) {
            return
        }
        // The room counts as the user's own when its anchorId equals the current user's udbUserId.
        if (liveRoomView.anchorId == UserMgr.getInstance().udbUserId) {
            if (liveRoomView.getTemplateType() != 3 &&
                liveRoomView.liveStreamStatus == 1) {
                showNoVoiceRoomConfirm(activity, liveRoomView, from)
            } else {
                showBroadcastMenuDialog(activity)
            }
        } else {
            if (liveRoomView.getTemplateType() == 3) {
                openLivingRoom(activity, liveRoomView, from, true)
            } else if (liveRoomView.liveStreamStatus == 0) {
                ToastUtil.showShortText(ResourceUtils.getString(activity, R.string.voiceroom_myvoiceroom_jump_toast1))
            } else {
                showNoVoiceRoomConfirm(activity, liveRoomView, from)
            }
        }
    }

    /**
     * Shows the broadcast menu as a dialog fragment created with mode 1, but only for a user who
     * already has user info.
     */
    @JvmStatic
    fun showBroadcastMenuDialog(activity: FragmentActivity?) {
        // Without user info, the login page opens for result with request code 1003; requestCode
        // is set first, and the menu is not shown.
        if (!UserMgr.getInstance().hasUserInfo()) {
            AnchorAppJumpUtil.requestCode = 2
            val result = Bundle()
            result.putString("from", "homeactivity")
            PageFly.startPageForResultWithExtras(activity, LoginUtil.loginPage, result, 1003)
            return
        }
        // An active floating media player is stopped before the menu appears.
        if (LivingFloatingMediaManager.getInstance().isActive) {
            LivingFloatingMediaManager.getInstance().stop(true)
        }

        if (CommonViewUtil.isValidActivity(activity) && activity != null) {
            val fragmentManager = activity.supportFragmentManager
            if (fragmentManager != null) {
                try {
                    // A fragment already present under this tag means the menu is showing, so a
                    // repeated call adds nothing.
                    if (fragmentManager.findFragmentByTag("com.dallevex.nimo.home.ui.BroadcastMenuDialogFragment") != null) {
                        return
                    }
                    val createFragmentWithArgs = FragmentFactory.createFragmentWithArgs("com.dallevex.nimo.home.ui.BroadcastMenuDialogFragment", Bundle().apply {
                        putInt("mode", 1)
                    })
                    if (createFragmentWithArgs != null) {
                        try {
                            // commitAllowingStateLoss lets the add go through even after the
                            // activity has saved its state; any error thrown here or above is
                            // swallowed, so a failure simply shows no menu.
                            fragmentManager.beginTransaction().add(createFragmentWithArgs, "com.dallevex.nimo.home.ui.BroadcastMenuDialogFragment").commitAllowingStateLoss()
                        } catch (ignored: Throwable) {
                        }
                    }
                } catch (ignored: Throwable) {
                }
            }
        }
    }

    /**
     * Asks the user to confirm entering the room, with roomTypeName formatted into the message.
     */
    private fun showNoVoiceRoomConfirm(activity: Activity, liveRoomView: LiveRoomView, from: String) {
        val message = ResourceUtils.getString(activity, R.string.voiceroom_myvoiceroom_jump_secondconfirm)
        // The dialog cannot be cancelled by the back key or an outside touch, so it closes only
        // through one of its two buttons.
        CommonTextDialog(activity)
            .setMessage(String.format(message,liveRoomView.roomTypeName))
            .setPositiveText(ResourceUtils.getString(activity, R.string.voiceroom_myvoiceroom_jump_secondconfirm1))
            .setNegativeText(ResourceUtils.getString(activity, R.string.voiceroom_myvoiceroom_jump_secondconfirm2))
            .setButtonClickListener(object : BaseCommonDialog.DialogButtonClickListener {
                // The activity is checked again because the dialog can be answered after the
                // activity has gone; confirming opens the room with shouldUpload true.
                override fun onPositiveClick(dialog: BaseCommonDialog, layout: View) {
                    dialog.dismiss()
                    if (!CommonViewUtil.isActivityInvalid(activity)) {
                        openLivingRoom(activity, liveRoomView, from, true)
                    }
                }

                override fun onNegativeClick(dialog: BaseCommonDialog, layout: View) {
                    dialog.dismiss()
                }
            })
            .setCanceledOnTouchOutsideChained(false)
            .setCancelable(false)
            .show()
    }


}
