/*
 * Displays one carousel page with up to two game slots, left and right, each an image and a name.
 * bind stores the page index and both games and then refreshes the views. The click handlers read
 * the same fields, so a reused page reports the games from its latest bind. Clicks and impressions
 * carry the game's index in the full list: pageIndex * 2 for the left slot and pageIndex * 2 + 1
 * for the right.
 */
package com.dallevex.nimo.home.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dallevex.nimo.tracker.HomeDataReport
import com.calnorel.wup.nimo_buss.HomeGameDetail
import huya.com.image.manager.ImageLoadManager
import huya.com.libcommon.R

class HomeMiniGamePage @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {
    private val leftContainer: View
    private val leftImage: ImageView
    private val leftName: TextView
    private val rightContainer: View
    private val rightImage: ImageView
    private val rightName: TextView
    private var pageIndex: Int = 0
    private var leftGame: HomeGameDetail? = null
    private var rightGame: HomeGameDetail? = null
    /**
     * Set by the adapter on each instantiation; when null, clicks are still reported but not
     * forwarded.
     */
    var clickListener: HomeMiniGameLayout.GameItemClickListener? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.home_minig_game_page, this, true)
        leftContainer = findViewById(R.id.mini_layout_left_content)
        leftImage = findViewById(R.id.mini_game_left_image)
        leftName = findViewById(R.id.mini_game_left_name)
        rightContainer = findViewById(R.id.mini_layout_right_content)
        rightImage = findViewById(R.id.mini_game_right_image)
        rightName = findViewById(R.id.mini_game_right_name)

        // A click on an empty slot does nothing because leftGame is null.
        leftContainer.setOnClickListener {
            leftGame?.let {
                clickListener?.onItemClick(pageIndex * 2, it)
                HomeDataReport.reportGameDiversionCardClick(pageIndex * 2, it)
            }
        }

        rightContainer.setOnClickListener {
            rightGame?.let {
                clickListener?.onItemClick(pageIndex * 2 + 1, it)
                HomeDataReport.reportGameDiversionCardClick(pageIndex * 2 + 1, it)
            }
        }
    }

    /**
     * index is the wrapped page number, so for page 2 the left game is list entry 4 and the right
     * is entry 5.
     */
    fun bind(index: Int, gameOne: HomeGameDetail?, gameTwo: HomeGameDetail?) {
        this.pageIndex = index
        this.leftGame = gameOne
        this.rightGame = gameTwo
        updateViews()
    }

    /**
     * Runs on every bind, so a show report goes out each time the page is instantiated. A null
     * game hides its container, name and image together. A non-null game makes all three visible
     * again, because a reused page may have had them hidden.
     */
    private fun updateViews() {
        if (leftGame != null) {
            leftContainer.visibility = View.VISIBLE
            leftName.visibility = View.VISIBLE
            leftImage.visibility = View.VISIBLE

            ImageLoadManager.getInstance().with(context)
                .url(leftGame!!.img).into(leftImage)
            leftName.text = leftGame!!.name
            HomeDataReport.reportGameDiversionCardShow(pageIndex * 2, leftGame!!)
        } else {
            leftContainer.visibility = View.GONE
            leftName.visibility = View.GONE
            leftImage.visibility = View.GONE
        }

        if (rightGame != null) {
            rightContainer.visibility = View.VISIBLE
            rightName.visibility = View.VISIBLE
            rightImage.visibility = View.VISIBLE

            ImageLoadManager.getInstance().with(context)
                .url(rightGame!!.img).into(rightImage)
            rightName.text = rightGame!!.name
            HomeDataReport.reportGameDiversionCardShow(pageIndex * 2 + 1, rightGame!!)
        } else {
            rightContainer.visibility = View.GONE
            rightName.visibility = View.GONE
            rightImage.visibility = View.GONE
        }
    }
}
