/*
 * Turns a chat message into spannable text in which each colon-enclosed name that matches a loaded
 * expression stays as its colon-wrapped key and is later covered by an image span.
 * appendExpressionsSized splits the message on colons and appends the pieces to the caller's
 * builder, tracking each piece's offset. For each match it starts a Glide load into a WebpTarget,
 * whose callback runs setExpressionSpan. The text view's tag is the state the two methods share: a
 * span is applied only while that tag still equals the message timestamp.
 */
package com.dallevex.nimo.impl.util

import android.app.Activity
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.util.Log
import android.widget.TextView
import com.bumptech.glide.Glide
import com.dallevex.nimo.common.widget.webp.AbsImageSpan
import com.dallevex.nimo.common.widget.webp.WebpTarget
import com.dallevex.nimo.component.publicscreen_impl.R
import com.dallevex.nimo.impl.util.expression.ExpressionManager
import com.dallevex.nimo.utils.CommonViewUtil

/**
 * Passes no size, so images use the default size of 23.
 */
fun appendExpressions(msg: String, spannableString: SpannableStringBuilder, start: Int, timestamp: Long, textView: TextView) {
    appendExpressionsSized(msg, spannableString, start, timestamp, textView)
}

/**
 * Span offsets are start plus the lengths appended so far. The image lands on its key only if
 * start equals the builder's length on entry.
 */
fun appendExpressionsSized(msg: String, spannableString: SpannableStringBuilder, start: Int, timestamp: Long, textView: TextView, expressionSize: Int?=null) {
    var txt = msg
    var indexCount = start
    // The added space makes the last piece at least one character long, so trimming its final
    // character removes exactly that space.
    txt += " "
    val expressionsString = txt.split(":".toRegex()).toTypedArray()

    val expressions = ExpressionManager.getInstance().expressions
    // Fewer than three pieces means at most one colon, so no name can be enclosed; the message is
    // then appended unchanged. The same happens when no expressions are loaded.
    if (expressionsString.size >= 3 && expressions != null && expressions.isNotEmpty()) {
        var i = 0
        // Example: "hi :smile: there" splits into "hi ", "smile" and " there ". If "smile"
        // matches, the builder gets "hi ", then ":smile:" at start+3, then " there".
        while (i < expressionsString.size) {
            if (i == 0) {
                spannableString.append(expressionsString[i])
                indexCount += expressionsString[i].length
            } else if (i == expressionsString.size - 1) {
                // The colon consumed by the split is put back, and the padding space is dropped.
                spannableString.append(":").append(expressionsString[i].substring(0, expressionsString[i].length - 1))
                indexCount += expressionsString[i].substring(0, expressionsString[i].length - 1).length + 1
            } else {
                var matched = false

                for (expression in expressions) {
                    // An expression matches when its name, minus its first and last characters,
                    // equals the piece exactly.
                    if (expression.sName.substring(1, expression.sName.length - 1) == expressionsString[i]) {
                        val key = ":" + expressionsString[i] + ":"
                        spannableString.append(key)
                        val url = expression.sUrl
                        val tag = StringBuffer().append(timestamp).append(",").append(url).append(",").append(true).append(",").append(indexCount).toString()
                        // the view tag lets a finished image load ignore a view that now shows another message
                        textView.setTag(R.id.webp_text_view_tag, timestamp.toString() + "")
                        // The offset is copied because indexCount keeps moving before the load
                        // callback runs.
                        val startIndex = indexCount
                        indexCount += key.length
                        Log.e("Test", "" + indexCount)
                        val context = textView.context
                        // For an Activity that CommonViewUtil reports invalid, no load starts and
                        // the key stays as plain text.
                        if (!(context is Activity && CommonViewUtil.isActivityInvalid(context))) {
                            Glide.with(textView).load(url).into(
                                    WebpTarget(
                                            textView,
                                            expressionSize ?: 23,
                                            tag,
                                            timestamp.toString(),
                                            { resource -> setExpressionSpan(textView, timestamp.toString(), spannableString, startIndex, key, resource) }, true)
                            )
                        }
                        matched = true
                        break
                    }
                }

                // An unmatched piece gets back the colon that preceded it, so "a:b:c" is rebuilt
                // as "a:b:c".
                if (!matched) {
                    spannableString.append(":").append(expressionsString[i])
                    indexCount += expressionsString[i].length + 1
                } else {
                    // A match also uses the next colon, so the next piece is appended without a
                    // leading colon and skipped by the loop.
                    i += 1
                    if (i < expressionsString.size) {
                        if (i == expressionsString.size - 1) {
                            spannableString.append(expressionsString[i].substring(0, expressionsString[i].length - 1))
                            indexCount += expressionsString[i].substring(0, expressionsString[i].length - 1).length
                            // The text view is refreshed here only when a matched expression is
                            // followed by the final piece.
                            textView.setText(spannableString, TextView.BufferType.SPANNABLE)
                        } else if (i < expressionsString.size - 1) {
                            spannableString.append(expressionsString[i])
                            indexCount += expressionsString[i].length
                        }

                    }
                }
            }
            i++
        }
    } else {
        spannableString.append(msg)
    }
}

/**
 * Runs when an image finishes loading. If the view's tag no longer equals this message's
 * timestamp, the view now shows another message and the image is dropped. Otherwise the image
 * covers the key's characters and the builder is set again so the span is drawn.
 */
private fun setExpressionSpan(view: TextView, timestamp: String, builder: SpannableStringBuilder, start: Int, expression: String,
                              resource: AbsImageSpan) {
    val tag = view.getTag(R.id.webp_text_view_tag)
    if (tag != null && tag == timestamp) {
        resource.attachView(view)
        builder.setSpan(resource, start, start + expression.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        view.setText(builder, TextView.BufferType.SPANNABLE)
    }
}
