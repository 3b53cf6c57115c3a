/*
 * Family clump award variant of BoxGiftLayout. After the base inflation it swaps in its own
 * progress drawable and award image, and it reports Draw as its description. It maps box status to
 * what is shown, and hides the box count text whenever the count is below one.
 */
package com.dallevex.nimo.living_room.ui.widget.floating.layout

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.dallevex.nimo.libpayment.R
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.ResourceUtils

class FamilyClumpAwardLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BoxGiftLayout(context, attrs, defStyleAttr) {

    companion object {
        private const val DESCRIPTION = "Draw"
    }

    override fun inflateVertical() {
        super.inflateVertical()
        progressBar.progressDrawable = ResourceUtils.getDrawable2(R.drawable.shape_progress_clump)
        giftImage.setImageResource(R.drawable.livingroom_ic_family_clump_award)
    }

    override fun getDescription(): String {
        return DESCRIPTION
    }

    override fun updateBoxIcon(status: Int, num: Int, url: String?) {
        LogUtil.debugWithTag("FamilyClumpAwardLayout", "updateView: island:$landscape status:$status num:$num")
        // Status 1 only updates the count. Status 2 also shows the status text and passes the
        // description to setCountDownRecBg. Any other status changes nothing.
        when (status) {
            1 -> {
                setBoxNum(num)
            }
            2 -> {
                setBoxNum(num)
                statusText.visibility = View.VISIBLE
                setCountDownRecBg(description)
            }
        }
    }

    override fun setBoxNum(num: Int) {
        super.setBoxNum(num)
        if (num < 1) {
            boxNumText.visibility = View.GONE
        } else {
            boxNumText.visibility = View.VISIBLE
        }
    }
}
