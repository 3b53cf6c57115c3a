/*
 * Renders one questionnaire question as an optional title row followed by one row per option, with
 * the option whose id equals selectedOptionId highlighted. setQuestion loads the options and
 * restores an earlier answer for this question from the selectData map. A tap updates
 * selectedOptionId, restyles and redraws the rows, then reports through the listener. A non-empty
 * title shifts every option one position down, and getItemCount, getItemViewType and
 * onBindViewHolder all apply that offset in the same way.
 */
package com.dallevex.nimo.living_room.ui.adapter

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.nimo.base.NiMoAppApi
import com.dallevex.nimo.utils.ResourceUtils
import com.calnorel.wup.questionnaireservant.OptionConfig
import huya.com.libcommon.R

class ShowRoomQuestionAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val options: MutableList<OptionConfig> = ArrayList()
    /**
     * 0 means no earlier answer; no row is highlighted unless some option has iId 0.
     */
    private var selectedOptionId: Int = 0
    private var questionId: Int = 0
    /**
     * Maps question id to chosen option id; this adapter only reads it.
     */
    private var selectData: MutableMap<Int, Int> = LinkedHashMap()
    private var selectListener: ISelectListener?= null
    private var titleText: String? = ""

    companion object {
        private val TITLE = 1
        private val OPTION = 2
    }

    interface ISelectListener {
        fun onOptionSelected(questionId: Int, optionId: Int, config: OptionConfig)
    }

    fun setQuestion(titleText: String?, questionId: Int, list: MutableList<OptionConfig>?, selectData: MutableMap<Int, Int>, listener: ISelectListener) {
        // A null or empty option list returns before anything is stored, so the previous question,
        // its rows and its listener stay in place.
        if (list.isNullOrEmpty()) return
        this.questionId = questionId
        this.selectData = selectData
        this.selectListener = listener
        this.titleText = titleText
        options.clear()
        options.addAll(list)
        // Both a missing key and a stored null give 0, meaning nothing is highlighted.
        val contain = selectData.containsKey(questionId)
        if (contain) {
            selectedOptionId = selectData[questionId] ?: 0
        } else {
            selectedOptionId = 0
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // For example, 3 options with a title give 4 rows, and without a title they give 3.
        return if (titleText.isNullOrEmpty()) options.size else options.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        if (position == 0 && !titleText.isNullOrEmpty()) {
            return TITLE
        }
        return OPTION
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ShowRoomQuestionTitleViewHolder) {
            holder.titleView?.text = this.titleText
        } else if (holder is ShowRoomQuestionViewHolder) {
            // With a title, adapter position 2 maps to options[1].
            var pos = position
            if (!titleText.isNullOrEmpty()) {
                pos -= 1
            }
            if (pos in 0 until options.size) {
                val config = options[pos]
                if (config.iId == selectedOptionId) {
                    // The view is made focusable first because requestFocus does nothing on a view
                    // that cannot take focus.
                    holder.questionView?.isFocusable = true
                    holder.questionView?.isSelected = true
                    holder.questionView?.requestFocus()
                    updateSelectionStyle(true, holder)
                } else {
                    holder.questionView?.isFocusable = false
                    holder.questionView?.isSelected = false
                    holder.questionView?.clearFocus()
                    updateSelectionStyle(false, holder)
                }
                try {
                    // Looks up the label for the app language, then falls back to the "1033" entry
                    // when that lookup is missing or empty. If the lookup throws, the text keeps
                    // whatever the recycled holder showed before.
                    val langId = config.mOptionLang[NiMoAppApi.getLanguageId()]
                    var optionText: String? = langId
                    if (optionText.isNullOrEmpty()) {
                        optionText = config.mOptionLang["1033"]
                    }
                    holder.questionView?.text = optionText.toString()
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
                holder.questionView?.setOnClickListener {
                    // Tapping the option that is already chosen does nothing and sends no repeat
                    // callback.
                    if (selectedOptionId == config.iId) {
                        return@setOnClickListener
                    }
                    selectedOptionId = config.iId
                    // The tapped row is styled at once; notifyDataSetChanged then rebinds all
                    // rows, which removes the highlight from the previous choice.
                    updateSelectionStyle(true, holder)
                    notifyDataSetChanged()
                    selectListener?.onOptionSelected(questionId, selectedOptionId, config)
                }
            }
        }
    }

    /**
     * true gives the orange fill, bold type and white text; false gives the bordered outline,
     * normal type and 40 percent white text.
     */
    private fun updateSelectionStyle(select: Boolean, holder: ShowRoomQuestionViewHolder) {
        if (select) {
            holder.questionView?.setBackgroundResource(R.drawable.shape_gradient_orange_radius_20)
            holder.questionView?.setTypeface(Typeface.DEFAULT_BOLD)
            holder.questionView?.setTextColor(ResourceUtils.getColor2(R.color.white))
        } else {
            holder.questionView?.setBackgroundResource(R.drawable.shape_gradient_border_white20_radius_20)
            holder.questionView?.setTypeface(Typeface.DEFAULT)
            holder.questionView?.setTextColor(ResourceUtils.getColor2(R.color.white_transparency_40_percent))
        }
    }

    /**
     * Any view type other than TITLE gets the option layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == TITLE) {
            val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_room_question_title, parent, false)
            return ShowRoomQuestionTitleViewHolder(itemView)
        } else {
            val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_room_question, parent, false)
            return ShowRoomQuestionViewHolder(itemView)
        }
    }

    class ShowRoomQuestionViewHolder(item: View) : RecyclerView.ViewHolder(item) {
        val questionView: TextView? = item.findViewById(R.id.questionView)
    }

    class ShowRoomQuestionTitleViewHolder(item: View) : RecyclerView.ViewHolder(item) {
        val titleView: TextView? = item.findViewById(R.id.questionTitleView)
    }
}
