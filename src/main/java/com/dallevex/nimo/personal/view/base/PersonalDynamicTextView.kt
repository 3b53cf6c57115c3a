/*
 * A ConstraintLayout that shows a feed item's text with @-mention links, a "...more" label and a
 * hashtag label, collapsed to three lines or expanded to ten. setData stores the list position,
 * type, listener and item, then bindData sets the audit flag and expanded state and calls
 * setContent. setContent applies the line limit and text, then posts checkMoreVisibility so it
 * runs after layout. Taps on the text, the more label and the hashtag go to the listener as codes
 * 1, 2 and 6, except that the first tap on more expands the text in place.
 */
package com.dallevex.nimo.personal.view.base

import android.content.Context
import android.text.Layout
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.dallevex.nimo.baseapi.manager.DataReportManager
import com.dallevex.nimo.personal.bean.BusinessInformationFeedVo
import com.dallevex.nimo.personal.util.AtEditTextUtils
import com.dallevex.nimo.personal.util.CustomMovementMethod
import com.dallevex.nimo.personal_view.R
import com.dallevex.nimo.usersystem.util.PersonalUtil
import com.dallevex.nimo.utils.LogUtil
import com.calnorel.wup.nimo_buss.AtUserInfo
import com.calnorel.wup.nimo_buss.HashTagVo

import java.util.ArrayList

class PersonalDynamicTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {
    private var rootView: View? = null
    private var contentText: TextView? = null
    private var moreText: TextView? = null
    private var hashTagText: TextView? = null

    private var position: Int = 0
    private var feedData: BusinessInformationFeedVo? = null

    private var clickListener: IPersonalDynamicClick? = null

    /**
     * Never read here; it is only passed back to the listener unchanged.
     */
    private var dynamicType: Int = 0

    /**
     * This view's own copy of the current line limit (3 or 10), kept so checkMoreVisibility can
     * compare it with the layout's line count.
     */
    private var maxLines: Int = 0
    private var expanded: Boolean = false

    private var atEditTextUtils: AtEditTextUtils? = null
    
    // 审核中时不响应内容点击
    private var auditPending: Boolean = false

    init {
        initViews()
    }


    /**
     * 按TextView的最大行数截取文本，回调换行是否较多且总长度小于100
     */
    private fun truncateToLines(textView: TextView?, callback: (truncated: Boolean) -> Unit): String {
        var out = ""
        try {
            if (null == textView) {
                return out
            }

            if (textView.lineCount < 3) {
                return textView.text?.toString() ?: ""
            }
            val layout = textView.layout
            val text = textView.text ?: ""
            val maxLines = textView.maxLines

            var start = 0
            var end = 0
            var sb = StringBuilder()
            for (line in 0 until maxLines) {
                start = end
                end = layout.getLineEnd(line)
                val lineText = text.subSequence(start, end).toString()
                sb.append(lineText)
            }
            out = sb.toString()

            // Counts '\n' in the joined text. For example, "a\nb\nc\nd" has 3 newlines and length
            // 7, so the callback gets true. It needs more than two newlines and a whole text under
            // 100 characters.
            var lineCount = 0
            for (k in out.indices) {
                if (out[k] == '\n') {
                    lineCount++
                }
            }

            callback.invoke(lineCount > 2 && text.length < 100)
        } catch (e: Throwable) {
            return ""
        }
        return out
    }

    private fun initViews() {
        rootView = View.inflate(context, R.layout.personal_dynamic_content_text, this)
        contentText = rootView?.findViewById<TextView>(R.id.content_text)
        hashTagText = rootView?.findViewById(R.id.tv_hashtag)
        moreText = rootView?.findViewById(R.id.more_text)
        //默认不展示
        moreText?.visibility = View.GONE
        moreText?.let {
            // Label reads "..." followed by the post_card_more string.
            it.text = "...${context?.resources?.getString(R.string.post_card_more)}"
        }
        atEditTextUtils = AtEditTextUtils()

        // Code 1 marks a tap on the text body.
        contentText?.setOnClickListener {
            // 审核中不响应点击
            if (auditPending) return@setOnClickListener
            clickListener?.onItemClick(dynamicType, 1, feedData?.informationFeedVo, position)
        }

        // 设置自定义的移动方式
        contentText?.let { it.movementMethod = CustomMovementMethod.getInstance() }
        moreText?.let {
            it.setOnClickListener {
                if (!expanded) {
                    // Writes the state back to the shared item, so a later setData with the same
                    // item opens already expanded.
                    feedData?.isExpandText = true         //更新外层数据expand状态
                    // expanded is false here, so this passes true and raises the limit to 10; the
                    // next tap on more sends code 2 instead.
                    setContent(!expanded, feedData?.informationFeedVo?.text, feedData?.informationFeedVo?.atUserInfoList)
                } else {
                    clickListener?.onItemClick(dynamicType, 2, feedData?.informationFeedVo, position)
                }
            }
        }

        hashTagText?.setOnClickListener {
            clickListener?.onItemClick(dynamicType, 6, feedData?.informationFeedVo, position)
        }
    }


    private fun setContent(isMoreLine: Boolean, content: String?, atUserInfoList: ArrayList<AtUserInfo>?) {
        expanded = isMoreLine
        if (null != content) {
            try {
                contentText?.let {
                    if (content == "") {
                        it.visibility = View.INVISIBLE
                    }else{
                        it.visibility = View.VISIBLE
                    }

                    // Collapsed shows 3 lines and expanded shows 10; both the TextView and the
                    // field get the same value.
                    val maxLines = if (isMoreLine) 10 else 3
                    this.maxLines = maxLines
                    it.maxLines = maxLines
                    if (atUserInfoList.isNullOrEmpty()) {
                        it.text = content
                    } else {
                        //@用户数据，设置到contentText中
                        it.text = atEditTextUtils?.formatAtText(content, atUserInfoList) { name, uid ->
                            onAtUserClick(this, name, uid)
                        } ?: content
                    }
                }
                // Deferred until after the next layout pass, because before that
                // contentText.layout can be null and the check would do nothing.
                moreText?.post {
                    checkMoreVisibility()
                }
            } catch (e: Throwable) {
            }
        } else {
            // Null content hides both views, while an empty string only makes the text INVISIBLE
            // and leaves more to the posted check.
            contentText?.visibility = View.GONE
            moreText?.visibility = View.GONE
        }
    }

    private fun onAtUserClick(view: PersonalDynamicTextView, name: String, l: Long) {
        DataReportManager.getInstance().reportEvent("usr/click/post_card_at", null)
        // Opens the tapped user's page by id, after reporting the click event.
        PersonalUtil.launchByUserId(view.context, l, 1)
    }

    private fun checkMoreVisibility() {
        val layout: Layout? = contentText?.layout
        if (layout != null) {
            try {
                val lineCount = layout.lineCount
                LogUtil.debugWithTag("PersonalDynamicTextView", "PersonalDynamicTextView : setData lines: $lineCount")

                var bigThreeLines = false
                val outLineAll = contentText?.text?.toString() ?: ""
                val outLine = truncateToLines(contentText) {
                    bigThreeLines = it
                }
                // More shows only when the layout reached the limit and the truncated text is
                // shorter than the full text. For example, a five-line text at limit 3 gives
                // VISIBLE, while exactly three lines gives equal lengths and INVISIBLE, which
                // still reserves its space.
                if (lineCount >= maxLines && outLine.length != outLineAll.length) {
                    LogUtil.debugWithTag("PersonalDynamicTextView", "PersonalDynamicTextView : setData outSize")
                    moreText?.visibility = View.VISIBLE
                } else {
                    moreText?.visibility = View.INVISIBLE
                }
            } catch (e: Throwable) {
            }
        }
    }

    private fun bindData(data: BusinessInformationFeedVo?) {
        if (data != null) {
            try {
                // 根据审核状态更新点击防护标志
                if (data.informationFeedVo?.auditStatus == 0) {
                    auditPending = true
                } else {
                    auditPending = false
                }
                // Restores the expand state stored on the item, so recycled rows show each item as
                // it was left.
                expanded = data.isExpandText
                setContent(expanded, data.informationFeedVo?.text, data.informationFeedVo?.atUserInfoList)
                bindHashTag(data.informationFeedVo?.hashTagVo)
            } catch (e: Throwable) {
            }
        }
    }

    private fun bindHashTag(hashTagVo: HashTagVo?) {
        if ((hashTagVo?.hashTagName?.length ?: 0) > 0) {
            var hashText = hashTagVo?.hashTagName ?: ""
            // Strips one leading '#' only when something follows it: "#news" becomes "news", but
            // "#" stays "#".
            if (hashText.indexOf("#") == 0) {
                if (hashText.length > 1) {
                    hashText = hashText.substring(1)
                }
            }
            hashTagText?.text = hashText
            hashTagText?.visibility = View.VISIBLE
        } else {
            hashTagText?.visibility = View.GONE
        }
    }

    /**
     * Public entry point; call it on every bind, because it replaces all per-item state. A null
     * data leaves the previous content and flags in place.
     */
    fun setData(dynamicType: Int, position: Int, data: BusinessInformationFeedVo?, iOnClickListener: IPersonalDynamicClick?) {
        this.position = position
        this.clickListener = iOnClickListener
        this.feedData = data
        this.dynamicType = dynamicType
        bindData(data)
    }
}
