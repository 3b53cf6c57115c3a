/*
 * Keeps an ordered list of mentioned users and converts between display text, where a mention is
 * "@name " with a trailing space, and server text, where each mention is a "{@}" placeholder with
 * a separate id list. setAtUsers or formatAtText fill the list. highlightAtUsers and
 * highlightWithClick then walk the list in order and color each user's next mention with an
 * AtForegroundColorSpan that records its start offset. checkIsAtUserForDelete drops a whole
 * mention when a deletion happens at the end of the text. getTextToServer maps mentions back to
 * user ids through those recorded offsets, so the list must be set before text is highlighted or
 * converted.
 */
package com.dallevex.nimo.personal.util

import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

import com.dallevex.nimo.base.NiMoAppApi
import com.dallevex.nimo.personal_view.R
import com.dallevex.nimo.repository.mine.bean.PersonalAtBeanForSdk
import com.dallevex.nimo.utils.LogUtil
import com.calnorel.wup.nimo_buss.AtUserInfo

import java.util.regex.Matcher
import java.util.regex.Pattern

/**
 *  Description : @Person处理类
 */
class AtEditTextUtils {
    /**
     * State shared by every method; its order matters because each user's mention is searched for
     * only after the previous user's match.
     */
    private val atUsers = arrayListOf<PersonalAtBeanForSdk>()
    /**
     * Read once from application resources when the instance is created; both highlight methods
     * paint mentions with it.
     */
    private var highlightColor = NiMoAppApi.getApplication().resources.getColor(R.color.color_622DF7)

    fun highlightAtUsers(text: String?): SpannableStringBuilder? {
        if (text.isNullOrEmpty()) {
            return null
        }
        val spanText = SpannableStringBuilder(text)
        var cacheText = text ?: ""
        var isSpanAt = false
        var lastEndIndex = 0
        var endTrimCount = 0
        atUsers.forEach {
            val userName = it.name
            if (userName != null) {
                val matchText = "@${userName} "
                // Pattern.quote makes the nickname match literally, so regex characters in a name
                // are not treated as syntax.
                val matchPattern = Pattern.compile(Pattern.quote(matchText))
                val matcher = matchPattern.matcher(cacheText)
                LogUtil.debugWithTagForMon(TAG, "AtEditTextUtils : checkEditText matchText: $matchText, cacheText: $cacheText")
                if (matcher.find()) {
                    // cacheText is the suffix of text starting at lastEndIndex, so adding that
                    // offset turns window positions into positions in the full text.
                    val findIndex = matcher.start() + lastEndIndex
                    val findEnd = matcher.end() + lastEndIndex
                    LogUtil.debugWithTagForMon(TAG, "AtEditTextUtils : checkEditText udbUserId: ${it.udbUserId}, findIndex: $findIndex, end: $findEnd, text.length: ${text.length}")
                    if (findIndex >= 0 && findEnd <= text.length) {
                        spanText.setSpan(
                            AtForegroundColorSpan(highlightColor, it.name, it.udbUserId,findIndex),
                            findIndex,
                            findEnd,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        isSpanAt = true
                    } else {
                        LogUtil.debugWithTagForMon(TAG, "AtEditTextUtils : checkEditText : tooLong")
                    }
                    // The window moves past a match only when text remains after it; a match that
                    // ends the text leaves the window and offset unchanged.
                    if (findEnd < text.length) {
                        // cacheText already starts at endTrimCount in text, so cutting at findEnd
                        // minus that keeps it equal to text.substring(findEnd).
                        cacheText = cacheText.substring((findEnd - endTrimCount))
                        endTrimCount = findEnd
                        lastEndIndex = findEnd
                        LogUtil.debugWithTagForMon(TAG, "AtEditTextUtils : checkEditText cacheText end 1: $cacheText, curEnd: $findEnd")
                    }
                    LogUtil.debugWithTagForMon(TAG, "AtEditTextUtils : checkEditText cacheText end 2: $cacheText, curEnd: $findEnd")
                }
            }
        }

        // Null rather than an unstyled copy signals that no user was found; checkIsAtUserForDelete
        // falls back to plain text on null.
        return if (!isSpanAt) {
            null
        } else {
            spanText
        }

    }


    /**
     * 根据光标的当前位置，判断是否删除了人名字
     */
    fun checkIsAtUserForDelete(
            lastString: String?,
            nowText: String?,
            lastLocation: Int
    ): SpannableStringBuilder? {

        // lastString is the text before the edit, nowText the text after it, and lastLocation the
        // cursor position in lastString; without earlier text there is nothing to compare.
        if (lastString == null) {
            return null
        }

        return try {
            //光标在 @用户 + 空格 后面
            if (lastLocation == lastString.length) {
                // Only the last "@" is examined, so only a mention at the very end of the old text
                // can be removed as a whole.
                val lastAt = lastString.lastIndexOf("@")
                if (lastAt < 0 || lastAt >= lastString.length) {
                    null
                } else {
                    atUsers.forEach {
                        // This return leaves checkIsAtUserForDelete itself, because forEach is
                        // inlined.
                        if (nowText == null) {
                            return null
                        }

                        val userName = it.name
                        userName?.run {
                            val lastAtString = lastString.substring(lastAt)
                            LogUtil.debugWithTagForMon(TAG, "AtEditTextUtils : checkIsAtUserForDelete lastAtString: $lastAtString")
                            //如果删除前的文本从 @ 起正是 "@用户 + 空格"
                            //就把该段移除
                            if ("@$userName " == lastAtString) {
                                // Example: lastString "hi @Ann ", cursor 8, nowText "hi @Ann"
                                // after a backspace; lastAt is 3 and "@Ann " matches, so the
                                // result is "hi ". The length check keeps substring from throwing
                                // when nowText is shorter than lastAt.
                                if (lastAt >= 0 && lastAt <= nowText.length) {
                                    val result = SpannableStringBuilder()
                                    val nowTextCut = nowText.substring(0, lastAt)
                                    result.append(nowTextCut)
                                    LogUtil.debugWithTagForMon(TAG, "AtEditTextUtils : checkIsAtUserForDelete result: $result")
                                    // Mentions left in the kept part are colored again; if none
                                    // match, the plain cut text is returned.
                                    val finalSpanText = highlightAtUsers(result.toString())
                                    return finalSpanText ?: result
                                }
                            }
                        }
                    }

                    // The cursor is at the end but the text from the last "@" is no user's
                    // mention, so null reports that nothing was removed.
                    null
                }
            } else {
                // With the cursor elsewhere, nowText is highlighted again from scratch, or
                // returned as a plain copy if no mention matches.
                val spanText = SpannableStringBuilder()
                spanText.append(nowText)
                val result = highlightAtUsers(spanText.toString())
                result ?: spanText
            }
        } catch (throwable: Throwable) {
            // Any exception, such as an out-of-range substring, yields null.
            null
        }
    }

    /**
     * Uses the same ordered window search as highlightAtUsers, but each mention also gets a
     * ClickableSpan that reports its name and id. When nothing matches it returns a plain copy of
     * text; it returns null only for null or empty text.
     */
    fun highlightWithClick(text: String?, clickListener: ((userName: String, uid: Long) -> Unit)?): SpannableStringBuilder? {
        if (text.isNullOrEmpty()) {
            return null
        }
        val spanText = SpannableStringBuilder(text)
        var cacheText = text ?: ""
        var endTrimCount = 0
        var lastEndIndex = 0
        var isSpanAt = false
        atUsers.forEach {
            val uid = it.udbUserId
            val userName = it.name

            if (userName != null) {
                val matchText = "@${userName} "
                val matchPattern = Pattern.compile(Pattern.quote(matchText))
                val matcher = matchPattern.matcher(cacheText)
                LogUtil.debugWithTagForMon(TAG, "AtEditTextUtils : checkTextView matchText: $matchText, cacheText: $cacheText")
                if (matcher.find()) {
                    val findIndex = matcher.start() + lastEndIndex
                    val findEnd = matcher.end() + lastEndIndex
                    LogUtil.debugWithTagForMon(TAG, "AtEditTextUtils : checkTextView udbUserId: ${it.udbUserId}, findIndex: $findIndex, end: $findEnd, text.length: ${text.length}")
                    if (findIndex >= 0 && findEnd <= text.length) {
                        spanText.setSpan(
                            object : ClickableSpan() {
                                override fun onClick(widget: View) {
                                    clickListener?.invoke(userName, uid)
                                }

                                override fun updateDrawState(ds: TextPaint) {
                                    ds.color = highlightColor
                                    ds.isUnderlineText = false
                                }
                            },
                            findIndex,
                            findEnd,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        // The color span is added as well so that getTextToServer can later find
                        // the user by its recorded start offset.
                        spanText.setSpan(
                            AtForegroundColorSpan(highlightColor, it.name, it.udbUserId,findIndex),
                            findIndex,
                            findEnd,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        isSpanAt = true
                    }
                    if (findEnd < text.length) {
                        cacheText = cacheText.substring(findEnd - endTrimCount)
                        lastEndIndex = findEnd
                        endTrimCount = findEnd
                        LogUtil.debugWithTagForMon(TAG, "AtEditTextUtils : checkTextView cacheText end 1: $cacheText, curEnd: $findEnd")
                    }
                    LogUtil.debugWithTagForMon(TAG, "AtEditTextUtils : checkTextView cacheText end 2: $cacheText, curEnd: $findEnd")
                }
            }

        }
        return if (!isSpanAt) {
            SpannableStringBuilder(text)
        } else {
            spanText
        }
    }

    /**
     * Returns a new list holding the same user objects, so callers can add or remove entries
     * without changing atUsers.
     */
    fun getAtUsers(): ArrayList<PersonalAtBeanForSdk> {
        val result = ArrayList<PersonalAtBeanForSdk>()
        for (i in atUsers) {
            result.add(i)
        }

        return result
    }

    fun formatAtText(text: String?, idList : ArrayList<AtUserInfo>?, clickListener: ((userName: String, uid: Long) -> Unit)?):SpannableStringBuilder?{
        var finalText = text
        if (text != null) {
            try {
                var matcher = Pattern.compile("\\{@\\}").matcher(text)

                // A null or empty idList leaves atUsers as previously set, and every placeholder
                // becomes a bare "@".
                if (idList != null && idList.isNotEmpty()) {
                    // atUsers is rebuilt from idList so later highlighting and getTextToServer
                    // work on exactly these users.
                    atUsers.clear()
                    atUsers?.apply {
                        for (atUserInfo in idList){
                            add(PersonalAtBeanForSdk(atUserInfo.udbUserId,atUserInfo.nickName,0))
                        }
                    }

                    val pattern = Pattern.compile("\\{@\\}")
                    // i ends the loop once every id is used; any placeholders left are handled by
                    // the replaceAll below.
                    var i=0
                    // 替换掉text中{@}为@用户名 空格
                    while (matcher.find() && i in 0 until idList.size){
                        val atUserInfo = idList[i]
                        // An empty nickname turns its placeholder into a bare "@", and the list
                        // index still moves on.
                        // quoteReplacement keeps "$" or "\" in a nickname literal.
                        finalText = matcher.replaceFirst(if (atUserInfo.nickName.isNullOrEmpty()) "@" else Matcher.quoteReplacement("@${atUserInfo.nickName} "))
                        // replaceFirst returns a new string, so the matcher is rebuilt on it, and
                        // the next find reaches what is now the first remaining placeholder.
                        finalText?.apply {
                            matcher = pattern.matcher(this)
                        }
                        i++
                    }
                }

                // 剩余的 {@} 替换为 @
                val remainMatcher = Pattern.compile("\\{@\\}").matcher(finalText)
                finalText = remainMatcher.replaceAll("@")
            }catch (throwable: Throwable){
                // 出错时沿用已替换到的文本
            }
        }

        // A null text is passed on unchanged and yields null.
        return highlightWithClick(finalText,clickListener)

    }

    /**
     * 截取输入框的值
     */
    fun getTextToServer(text: Editable?, callBack: ((text:String, atList:ArrayList<Long>) -> Unit)?) {
        // With empty text or no users, the callback gets the text as is and an empty id list.
        if (text.isNullOrEmpty() || atUsers.isEmpty()) {
            callBack?.invoke(text.toString(), arrayListOf())
            return
        }
        val atUdbUserList = ArrayList<Long>()

        // One regex alternation of every quoted "@name " finds all mentions in a single pass, in
        // text order.
        val replaceText = StringBuffer()
        val localAtUserMap = hashMapOf<String, PersonalAtBeanForSdk>()
        for (user in atUsers) {
            val userName = user.name
            if (!userName.isNullOrEmpty()) {
                if (user.name != null && user.name!!.isNotEmpty()) {
                    if (replaceText.isNotEmpty()) replaceText.append("|")
                    replaceText.append(Pattern.quote("@${user.name} "))
                    // The key has the same "@" + name + id form that is built from a span below,
                    // so a span counts only when both its name and its id belong to a current
                    // user.
                    localAtUserMap["@${user.name}${user.udbUserId}"] = user
                }
            }
        }
        val spanStrings =
                ArrayList<AtForegroundColorSpan>()
        // Only AtForegroundColorSpan carries user data; the ClickableSpans are not read here.
        val spans = text.getSpans(
                0, text.length,
                AtForegroundColorSpan::class.java
        )
        spanStrings.addAll(spans)

        if (replaceText.isNotEmpty()) {

            //遍历所有@索引
            val matcherResult =
                Pattern.compile(replaceText.toString()).matcher(text)
            while (matcherResult.find()) {
                //存的字符位置
                val findIndex = matcherResult.start()
                val end = matcherResult.end()

                if (findIndex in 0 until end && end <= text.length) {
                    // A mention yields an id only if a span recorded this exact start. The offset
                    // compared is the one stored when the span was created, not the span's current
                    // position in the Editable. The first span with a known key adds its id, and
                    // the search stops there.
                    for (atSpan in spanStrings) {
                        //比较位置
                        if (atSpan.getPositionInArray() == findIndex) {
                            val finalIndex = "@${atSpan.getUserName()}${atSpan.getUdbUserId()}"
                            LogUtil.debugWithTagForMon(TAG,"AtEditTextUtils : getTextToServer span match: $finalIndex, findIndex:$findIndex")
                            if (localAtUserMap.containsKey(finalIndex)) {
                                val atUserResult = localAtUserMap[finalIndex]
                                atUdbUserList.add(atUserResult?.udbUserId?:0)
                                break
                            }
                        }
                    }

                }
            }
            // replaceAll resets the matcher and replaces every match, including mentions that
            // found no span, so the id list, which is in text order, can be shorter than the
            // number of "{@}" placeholders.
            val serverText = matcherResult.replaceAll("{@}")

            callBack?.invoke(serverText, atUdbUserList)
        } else {
            // Reached when every user had an empty name, so no pattern could be built.
            callBack?.invoke(text.toString(), arrayListOf())
        }
    }

    /**
     * Replaces the list with the given users in their order, skipping null entries; a null list
     * leaves it empty.
     */
    fun setAtUsers(users: ArrayList<PersonalAtBeanForSdk>?) {
        atUsers.clear()
        users?.apply {
            for (user in users) {
                if (user != null) {
                    atUsers.add(user)
                }
            }
        }
    }

    companion object {

        private const val TAG = "AtEditTextUtils"
    }
}
