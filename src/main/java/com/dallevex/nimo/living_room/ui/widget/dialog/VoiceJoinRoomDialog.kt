/*
 * Asks the user to confirm joining a voice room club. It shows an image loaded from shotUrl and a
 * list of member privileges taken from the room club info held by LivingAudioManager. The positive
 * button runs the callback set through setJoinCallback and closes the dialog. The negative button
 * only closes it.
 */
package com.dallevex.nimo.living_room.ui.widget.dialog

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.nimo.common.config.imageurlreplace.ImageRequestUrlReplaceImpl
import com.dallevex.nimo.common.widget.dialog.base.BaseCommonDialog
import com.dallevex.nimo.libpayment.R
import com.dallevex.nimo.living_room.ui.adapter.VoiceMemberPrivilegeAdapter
import com.dallevex.nimo.livingroom.manager.LivingAudioManager
import com.dallevex.nimo.utils.ResourceUtils
import com.calnorel.wup.voiceroomclub.MemberPrivilege
import huya.com.image.manager.ImageLoadManager

/**
 * @description: 语音加入房间弹窗
 **/
class VoiceJoinRoomDialog(activity: Activity, private val shotUrl: String) : BaseCommonDialog(activity) {

    /**
     * Read once when the dialog is constructed, so later changes to the room club info are not
     * reflected. A null list becomes an empty one, and the adapter then shows no rows.
     */
    private val memberPrivileges: MutableList<MemberPrivilege> =
        LivingAudioManager.getInstance().roomClubInfo.vMemPrivilege ?: ArrayList()
    /**
     * The adapter wraps the same list instance passed to it here.
     */
    private val adapter = VoiceMemberPrivilegeAdapter(memberPrivileges)
    private var joinCallback: (() -> Unit)? = null

    override fun onContentInflated(contentView: View?) {
        super.onContentInflated(contentView)
        // contentView is assumed non-null; a null value throws at this line.
        val ivCenter = contentView!!.findViewById<ImageView>(R.id.iv_center)
        val rvMemberPrivilege = contentView.findViewById<RecyclerView>(R.id.rv_member_memberPrivilege)

        rvMemberPrivilege.layoutManager = LinearLayoutManager(activity)
        rvMemberPrivilege.adapter = adapter

        // Loads the image through the shared URL replacement and clips it with 8dp rounded
        // corners.
        ImageLoadManager.getInstance()
            .with(activity)
            .imageRequestUrlReplace(ImageRequestUrlReplaceImpl.getInstance())
            .url(shotUrl)
            .rectRoundCorner(ResourceUtils.getDimensionPixelSize2(huya.com.libcommon.R.dimen.dp8))
            .into(ivCenter)

        // With no callback set, the positive button only closes the dialog.
        setButtonClickListener(object : BaseCommonDialog.DialogButtonClickListener {
            override fun onPositiveClick(dialog: BaseCommonDialog?, view: View?) {
                joinCallback?.invoke()
                dialog?.dismiss()
            }

            override fun onNegativeClick(dialog: BaseCommonDialog?, view: View?) {
                dialog?.dismiss()
            }
        })
    }

    /**
     * The declared return type is BaseCommonDialog, so a chained call can reach only base-class
     * methods.
     */
    fun setJoinCallback(joinCallback: () -> Unit): BaseCommonDialog {
        this.joinCallback = joinCallback
        return this
    }

    override fun inflateLayout(inflater: LayoutInflater): View {
        return inflater.inflate(R.layout.dialog_voice_join_room, null)
    }


    override fun createContentView(activity: Activity, inflater: LayoutInflater): View? {
        return null
    }

    /**
     * Points the base dialog's shared view fields at the matching views in this layout.
     */
    override fun bindViews(contentView: View) {
        headerContainer = contentView.findViewById(R.id.fl_header_container)
        bottomLayout = contentView.findViewById(R.id.ln_bottom)
        positiveButton = contentView.findViewById(R.id.btn_positive)
        negativeButton = contentView.findViewById(R.id.btn_negative)
        closeButton = contentView.findViewById(R.id.iv_close)
        centerImage = contentView.findViewById(R.id.iv_center)
        bottomInfoView = contentView.findViewById(R.id.tv_bottom_info)
        contentLayout = contentView.findViewById(R.id.ln_content)
        messageView = contentView.findViewById(R.id.tv_message)
        titleView = contentView.findViewById(R.id.tv_title)
        subTitleView = contentView.findViewById(R.id.tv_subTitle)
        subMessageView = contentView.findViewById(R.id.tv_sub_message)
        checkBox = contentView.findViewById(com.appsflyer.R.id.checkbox)
    }
}
