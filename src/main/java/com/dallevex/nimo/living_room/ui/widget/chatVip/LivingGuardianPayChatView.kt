/*
 * A ConstraintLayout that inflates its generated view binding into itself while it is being
 * constructed. It keeps the binding in a public property so that a host view can fill in its
 * texts, images and background.
 */
package com.dallevex.nimo.living_room.ui.widget.chatVip

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.dallevex.nimo.living_room.databinding.LivingShowGuardPayChatLayoutBinding

class LivingGuardianPayChatView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    var binding: LivingShowGuardPayChatLayoutBinding? = null

  init {
      binding = LivingShowGuardPayChatLayoutBinding.inflate(LayoutInflater.from(context),this)
  }
}
