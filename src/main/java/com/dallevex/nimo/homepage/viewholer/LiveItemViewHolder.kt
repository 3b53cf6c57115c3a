/*
 * Returns true when an activity label has a non-empty image URL or non-empty text, and false for a
 * null label.
 */
package com.dallevex.nimo.homepage.viewholer

import android.text.TextUtils
import com.calnorel.wupbean.nimo_buss.ActivityLabelView

interface LiveItemViewHolder {

    fun hasImageOrText(actionLabelInfo: ActivityLabelView?): Boolean =
        actionLabelInfo?.run {
            !imageUrl.isNullOrEmpty() && !TextUtils.isEmpty(imageUrl) || !TextUtils.isEmpty(text)
        } ?: false

}
