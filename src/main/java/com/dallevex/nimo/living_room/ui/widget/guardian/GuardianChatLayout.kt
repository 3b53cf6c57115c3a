/*
 * Builds a vertical row by inflating the guardian item layout into itself once, at construction,
 * and mirrors its avatar frame for right-to-left locales.
 */
package com.dallevex.nimo.living_room.ui.widget.guardian

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.dallevex.nimo.commons.utils.mirrorForRtl
import com.dallevex.nimo.living_room.databinding.LivingPayChatGuardianItemBinding
import com.dallevex.nimo.utils.CommonUtil

class GuardianChatLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    var binding: LivingPayChatGuardianItemBinding? = null

    init {
        orientation = VERTICAL
        binding = LivingPayChatGuardianItemBinding.inflate(LayoutInflater.from(context), this)
        // The locale is checked only here, so a later locale change does not re-mirror the frame.
        if (CommonUtil.isRtlLocale()) {
            binding?.avatarFrame?.mirrorForRtl()
        }
    }
}
