/*
 * Shows a dialog with a round avatar and a win streak drawn as up to three digit images, and
 * closes it by itself after three seconds. imageUrl and winStreak are read only when createView
 * builds the view, so they must be set before the dialog creates it. Each digit comes from integer
 * division and remainder, and getDigitDrawableRes maps it to a drawable. Back press can cancel the
 * dialog, but touching outside it does not.
 */
package com.dallevex.nimo.living_room.ui.widget

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.dallevex.nimo.commons.ui.dialog.base.BaseDialog
import com.dallevex.nimo.libpayment.R
import huya.com.image.manager.ImageLoadManager

/**
 * @Description 连胜次数弹窗
 */
class PkConsequentWinsDialog(activity: Activity?) : BaseDialog(activity) {

    /**
     * Passed unchanged to the image loader as a circular avatar.
     */
    var imageUrl : String = ""
    var winStreak : Int = 0

    init {
        setCanceledOnTouchOutsideChained(false).setCancelable(true)
    }

    override fun createView(
        activity: Activity,
        inflater: LayoutInflater
    ): View {
        val rootView: View = inflater.inflate(R.layout.dialog_pk_consequent_wins, null)
        val ivAvatar = rootView.findViewById<ImageView>(R.id.imv_avatar)
        val ivNumber1 = rootView.findViewById<ImageView>(R.id.imv_number1)
        val ivNumber2 = rootView.findViewById<ImageView>(R.id.imv_number2)
        val ivNumber3 = rootView.findViewById<ImageView>(R.id.imv_number3)

        ImageLoadManager.getInstance().with(activity).url(imageUrl).asCircle().into(ivAvatar)

        // 123 shows 1, 2, 3 in all three slots. 45 hides the first slot and shows 4 and 5. 7 hides
        // the first two slots. For values above 999, winStreak/100 is two digits or more (1234
        // gives 12), and it falls to the zero image.
        if(winStreak>99){
            ivNumber1.visibility = View.VISIBLE
            ivNumber2.visibility = View.VISIBLE
            ivNumber1.setImageResource(getDigitDrawableRes(winStreak/100))
            ivNumber2.setImageResource(getDigitDrawableRes((winStreak%100)/10))
            ivNumber3.setImageResource(getDigitDrawableRes(winStreak%10))
        }else if(winStreak>9){
            ivNumber1.visibility = View.GONE
            ivNumber2.visibility = View.VISIBLE
            ivNumber2.setImageResource(getDigitDrawableRes((winStreak%100)/10))
            ivNumber3.setImageResource(getDigitDrawableRes(winStreak%10))
        }else{
            ivNumber1.visibility = View.GONE
            ivNumber2.visibility = View.GONE
            ivNumber3.setImageResource(getDigitDrawableRes(winStreak%10))
        }


        // The check for isShowing keeps the delayed call from dismissing a dialog that was already
        // closed, since back press can cancel it earlier.
        rootView.postDelayed({
            if(isShowing){
                dismiss()
            }

        }, 3000)

        return rootView
    }

    @DrawableRes
    private fun getDigitDrawableRes(num : Int) : Int{
        // Any value outside 1..9, including 0, negative numbers and multi-digit numbers, gets the
        // zero image.
        return when(num){
            1->R.drawable.ic_pk_win_1
            2->R.drawable.ic_pk_win_2
            3->R.drawable.ic_pk_win_3
            4->R.drawable.ic_pk_win_4
            5->R.drawable.ic_pk_win_5
            6->R.drawable.ic_pk_win_6
            7->R.drawable.ic_pk_win_7
            8->R.drawable.ic_pk_win_8
            9->R.drawable.ic_pk_win_9
            else->R.drawable.ic_pk_win_0
        }
    }

}
