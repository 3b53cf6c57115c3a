/*
 * Dialog announcing that two users were matched, showing each one's avatar and nickname and a
 * message with both names highlighted. The caller sets names and avatar URLs through the setters.
 * createView reads them once, so changes made after the view is built are not shown. The dialog
 * has a fixed size and dismisses itself 3000 ms after its view is created.
 */
package com.dallevex.nimo.living_room.ui.fragment.audio

import android.app.Activity
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.dallevex.nimo.commons.ui.dialog.base.BaseDialog
import com.dallevex.nimo.libpayment.R
import com.dallevex.nimo.utils.ResourceUtils
import huya.com.image.manager.ImageLoadManager

/**
 * @Desc 成功匹配 dialog
 */
class CouplePairResultDialog(activity: Activity) : BaseDialog(activity) {

    /**
     * These start as empty strings, but the setters may store null. A null URL skips its image
     * load, and a null name leaves its text view empty.
     */
    private var firstAvatarUrl: String? = ""
    private var secondAvatarUrl: String? = ""
    private var firstName: String? = ""
    private var secondName: String? = ""

    override fun createView(activity: Activity, inflater: LayoutInflater): View? {
        val view = inflater.inflate(R.layout.layout_couple_pair_result, null)
        val leftCircleAvatarImageView = view.findViewById<ImageView>(R.id.left_circle_avatar)
        val rightCircleAvatarImageView = view.findViewById<ImageView>(R.id.right_circle_avatar)
        val leftNickTextView = view.findViewById<TextView>(R.id.left_nick_name)
        val rightNickTextView = view.findViewById<TextView>(R.id.right_nick_name)
        val pickTipTextView = view.findViewById<TextView>(R.id.tv_pick_tip)

        leftNickTextView.text = firstName
        rightNickTextView.text = secondName

        // A null URL skips loading and leaves whatever the layout shows. A failed load falls back
        // to the circular placeholder avatar.
        firstAvatarUrl?.let { it ->
            ImageLoadManager.getInstance().with(activity).url(it)
                    .error(huya.com.libcommon.R.drawable.place_holder_avatar_circle)
                    .into(leftCircleAvatarImageView)
        }

        secondAvatarUrl?.let { it ->
            ImageLoadManager.getInstance().with(activity).url(it)
                    .error(huya.com.libcommon.R.drawable.place_holder_avatar_circle)
                    .into(rightCircleAvatarImageView)
        }

        val highlightedTextSpan = this.buildHighlightedText()
        pickTipTextView.text = highlightedTextSpan

        setWidthDp(346)
        setHeightDp(298)
        // The auto-close timer is posted on the view, so it starts counting when createView runs.
        view.postDelayed({dismiss()}, 3000)
        return view
    }

    /**
     * Formats the success string with both names, then colours the first occurrence of each name.
     */
    private fun buildHighlightedText(): SpannableString{
        val totalString = ResourceUtils.getFormattedString(R.string.voiceroom_pickup_success, firstName, secondName)
        val highlightedSpan = SpannableString(totalString)
        // With a null or empty name there is nothing to search for, so the text is returned
        // without colour.
        if (firstName.isNullOrEmpty() || secondName.isNullOrEmpty()) return highlightedSpan

        // indexOf finds the first match. With names "Ann" and "Bo" in "Ann and Bo", the spans
        // cover 0..3 and 8..10. Identical names both land on the first occurrence.
        val firstIndex = highlightedSpan.indexOf(firstName!!)
        val secondIndex = highlightedSpan.indexOf(secondName!!)
        highlightedSpan.setSpan(ForegroundColorSpan(Color.parseColor("#FFFFE4AF")), firstIndex, firstIndex + firstName!!.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        highlightedSpan.setSpan(ForegroundColorSpan(Color.parseColor("#FFFFE4AF")), secondIndex, secondIndex + secondName!!.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        return highlightedSpan
    }

    fun setFirstAvatarUrl(url: String?) {
        firstAvatarUrl = url
    }

    fun setSecondAvatarUrl(url: String?) {
        secondAvatarUrl = url
    }

    fun setFirstName(name: String?) {
        firstName = name
    }

    fun setSecondName(name: String?) {
        secondName = name
    }
}
