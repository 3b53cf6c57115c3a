/*
 * Shows one user's SVIP privilege as a horizontal row. Construction inflates the row and finds its
 * icon, level text and background views, and setUserInfo later fills them from one
 * CradPrivilegeInfo, loading images with a URL replacer and placeholder drawables.
 */
package com.dallevex.nimo.usercard.ui

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.dallevex.nimo.common.config.imageurlreplace.ImageRequestUrlReplaceImpl
import com.dallevex.nimo.impl.FeatureManager
import com.dallevex.nimo.personal_view.R
import com.dallevex.nimo.view.IPersonal
import com.calnorel.wup.userinfocard.CradPrivilegeInfo

import huya.com.image.manager.ImageLoadManager

class UserSVipLayout(context: Context) : LinearLayout(context){

    private var svipIcon:ImageView?
    private var svipLevelText:TextView?
    private var svipImage:ImageView?
    var personalApi: IPersonal? = (FeatureManager.getFeature(IPersonal::class.java)  as IPersonal)
    /**
     * Holds the level from the last setUserInfo call, and stays 0 until the first call.
     */
    var nowLevel = 0

    init {
        orientation = HORIZONTAL
        View.inflate(context, R.layout.layout_user_svip_card, this);
        svipIcon = findViewById(R.id.iv_svip_icon)
        svipLevelText = findViewById(R.id.tv_svip_level)
        svipImage = findViewById(R.id.svip_image)
    }


    fun setUserInfo(info: CradPrivilegeInfo){
        nowLevel = info.lValue.toInt()
        svipLevelText?.let { it.text = "SVIP$nowLevel" }

        // A background load starts only when a CARD_BG entry exists.
        info.mExtraData["CARD_BG"]?.let {
            ImageLoadManager.getInstance().with(context).imageRequestUrlReplace(ImageRequestUrlReplaceImpl.getInstance()).placeHolder(R.drawable.bg_svip_level_default).url(it).into(svipImage)
        }

        val iconWebp = info.mExtraData["ICON_WEBP"]
        // A null or empty ICON_WEBP falls back to sIcon.
        val imageUrl = if (iconWebp.isNullOrEmpty()) info.sIcon else iconWebp
        ImageLoadManager.getInstance().with(context).imageRequestUrlReplace(ImageRequestUrlReplaceImpl.getInstance()).placeHolder(R.drawable.icon_svip_level_default).url(imageUrl).into(svipIcon)
    }

}
