/*
 * Shows one question of a questionnaire as a vertical list of options and passes its touch events
 * to a gesture detector supplied from outside. bindQuestion checks the question index and its
 * options, then stores the detector, the selection map and the listener. It picks a title by
 * language id, and hands the title, question id, options and selection map to the adapter. Both
 * touch hooks ask the parent not to intercept on a down event, then let the stored detector decide
 * the result. Before bindQuestion succeeds there is no detector, so the default LinearLayout
 * handling applies.
 */
package com.dallevex.nimo.living_room.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager

import com.dallevex.nimo.base.NiMoAppApi
import com.dallevex.nimo.common.utils.intDpToPx
import com.dallevex.nimo.common.widget.CommonItemDecoration
import com.dallevex.nimo.living_room.ui.adapter.ShowRoomQuestionAdapter
import com.calnorel.wup.questionnaireservant.ContentQuestionnaireNotice
import com.calnorel.wup.questionnaireservant.OptionConfig

class ShowRoomQuestionPageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var recyclerView: QuestionRecyclerView? = null
    private var adapter: ShowRoomQuestionAdapter? = null
    private var questionnaire: ContentQuestionnaireNotice? = null // 问卷
    private var currentIndex = 0
    private var customGestureDetector: CustomGestureDetector? = null
    private var selectListener: ShowRoomQuestionAdapter.ISelectListener? = null
    /**
     * The same list instance is cleared and refilled on every successful bind, and it is this
     * instance that the adapter receives.
     */
    private var optionList: MutableList<OptionConfig> = ArrayList()
    /**
     * Replaced by the caller's map in bindQuestion and passed on to the adapter, so the caller,
     * this view and the adapter all work on one map object.
     */
    private var selectData: MutableMap<Int, Int> = LinkedHashMap()

    init {
        initView()
    }

    private fun initView() {
        inflate(context, R.layout.view_show_room_question_page, this)
        orientation = VERTICAL
        recyclerView = findViewById(R.id.question_recycler_view)
        adapter = ShowRoomQuestionAdapter()
        recyclerView?.layoutManager = LinearLayoutManager(context, VERTICAL, false)
        recyclerView?.addItemDecoration(
                CommonItemDecoration(0, 0, 0, 8.intDpToPx().toInt())
        )
        recyclerView?.adapter = adapter
    }

    fun bindQuestion(
        nowDataIndex: Int,
        contentQuestionnaireNotice: ContentQuestionnaireNotice?,
        gestureDetector: CustomGestureDetector,
        selectData: MutableMap<Int, Int>,
        listener: ShowRoomQuestionAdapter.ISelectListener
    ) {
        // If the questionnaire is null, has no questions, the index is past the end, or the chosen
        // question has no options, the method returns before touching any field, so the previous
        // binding stays in place.
        if (contentQuestionnaireNotice == null ||
            contentQuestionnaireNotice.vQuestion.isNullOrEmpty() ||
            nowDataIndex >= contentQuestionnaireNotice.vQuestion.size ||
            contentQuestionnaireNotice.vQuestion[nowDataIndex].vOption.isNullOrEmpty()
        ) {
            return
        }

        selectListener = listener
        this.selectData = selectData
        currentIndex = nowDataIndex
        customGestureDetector = gestureDetector
        questionnaire = contentQuestionnaireNotice

        var questionStr = ""
        try {
            // The title is looked up by the current language id, with key "1033" as a fallback
            // when that entry is null or empty. If both are missing, or the lookup throws,
            // questionStr stays empty and the options are still bound.
            var title: String? = contentQuestionnaireNotice.vQuestion[nowDataIndex].mTitleLang.get(NiMoAppApi.getLanguageId())
            if (title.isNullOrEmpty()) {
                title = contentQuestionnaireNotice.vQuestion[nowDataIndex].mTitleLang.get("1033")
            }
            if (title != null) {
                questionStr = title
            }
        } catch (e: Throwable) {
        }

        optionList.clear()
        optionList.addAll(contentQuestionnaireNotice.vQuestion[nowDataIndex].vOption)
        // The question id lets the adapter know which question the selection map entries refer to.
        adapter?.setQuestion(questionStr, contentQuestionnaireNotice.vQuestion[nowDataIndex].iId, optionList, selectData, listener)
    }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        when (e.action) {
            MotionEvent.ACTION_DOWN -> {
                // Asking on the down event keeps the parent from taking over the rest of this
                // gesture while the detector looks at it.
                parent.requestDisallowInterceptTouchEvent(true)//通知父类View，告诉不要拦截事件
            }
        }

        customGestureDetector?.label = tag.toString()
        // The detector's answer becomes the intercept result, and returning true takes the gesture
        // away from the option list. The super call is reached only when no detector has been
        // bound.
        return if (customGestureDetector != null) {
            customGestureDetector?.onTouchEvent(e) ?: super.onInterceptTouchEvent(e)
        } else super.onInterceptTouchEvent(e)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // A null event goes straight to the LinearLayout default.
        return event?.let {

            when (it.action) {
                MotionEvent.ACTION_DOWN -> {
                    parent.requestDisallowInterceptTouchEvent(true)//通知父类View，告诉不要拦截事件
                }
            }

            customGestureDetector?.label = tag.toString()
            if (customGestureDetector != null) {
                customGestureDetector?.onTouchEvent(it) ?: super.onTouchEvent(event)
            } else super.onTouchEvent(it)
        }?:run { super.onTouchEvent(event) }
    }
}
