/*
 * Binds a RoomBean to a header that shows a cover image with 8dp rounded corners and the room
 * theme. The image URL goes through a replacer that init configures once, with an alpha flag and a
 * 360 by 360 size. bindRoom may be called again for a new room. A null room leaves the earlier
 * content in place.
 */
package com.dallevex.nimo.living_room.ui.widget.voice

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.dallevex.nimo.common.config.imageurlreplace.ImageRequestUrlReplaceImpl
import com.dallevex.nimo.living_room.databinding.LivingAudioPageInfoHeadLayoutBinding
import com.dallevex.nimo.repository.home.bean.RoomBean
import com.dallevex.nimo.utils.CommonUtil
import com.dallevex.nimo.utils.DensityUtil
import huya.com.image.manager.ImageLoadManager
import huya.com.libcommon.CommonApplication
import huya.com.libcommon.R

/**
 * 直播间信息 - 的 头部
 *
 */
class LivingAudioPageInfoHeadView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var binding: LivingAudioPageInfoHeadLayoutBinding
    private val urlReplacer = ImageRequestUrlReplaceImpl()
    private var room: RoomBean? = null

    init {
        binding = LivingAudioPageInfoHeadLayoutBinding.inflate(LayoutInflater.from(context), this)
        CommonUtil.applyTextStyle(binding.nameText)
        urlReplacer.setAlphaFlag(true)?.setWidth(360)?.setHeight(360)
    }

    fun bindRoom(room: RoomBean?) {
        this.room = room
        room?.let {
            runCatching {
                val screenshots = room.voiceRoomScreenshots
                var coverUrl = room.anchorAvatarUrl
                // Uses the screenshot whose key is 2 as the cover. If there is no such entry, or
                // its url is null, the anchor avatar is used instead.
                if (!screenshots.isNullOrEmpty()) {
                    screenshots.find { it.key == 2 }?.let {
                        coverUrl = it.url ?: room.anchorAvatarUrl
                    }
                }
                ImageLoadManager.getInstance().with(CommonApplication.getContext()).placeHolder(R.drawable.place_holder_avatar)
                    .setAnimationType(3).imageRequestUrlReplace(urlReplacer)
                    .url(coverUrl).rectRoundCorner(DensityUtil.dip2px(context, 8f))
                    .into(binding.avatarImage)

                // A null theme is written as an empty string, so the previous room's name is
                // replaced rather than left showing.
                binding.nameText.text = room.roomTheme ?: ""
            }
        }
    }
}
