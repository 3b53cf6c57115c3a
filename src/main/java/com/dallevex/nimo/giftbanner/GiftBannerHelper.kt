/*
 * Loads the combo banner's resource tables from the application context when the singleton is
 * first used. It then maps a level or digit to a background, color, number icon or Lottie path.
 * The getters index into those tables and return -1, null or an empty string when a table is
 * missing or the index is out of range. splitDigits breaks a count into decimal digits for use
 * with getNumIconRes, and isCurrentUser compares a sender id with the logged-in user.
 */
package com.dallevex.nimo.giftbanner

import android.content.Context
import com.dallevex.nimo.base.NiMoAppApi
import com.dallevex.nimo.gift.R
import com.dallevex.nimo.login.manager.UserMgr

object GiftBannerHelper{

    /**
     * 数字图片
     */
    private var numIconIds: IntArray? = null
    private var backgroundIds: IntArray? = null
    private var colorIds: IntArray? = null
    private var diamondLottiePaths: Array<String>? = null
    private var blastLottiePaths: Array<String>? = null

    /**
     * Changed only through setInitialized; loading resources in init does not set it.
     */
    private var initialized: Boolean = false

    init {
        loadResources(NiMoAppApi.getApplication())
    }

    /**
     * Returns null for a null context or a non-positive array id. Otherwise it copies each entry's
     * resource id into a plain IntArray, using 0 for entries that are not resources, then recycles
     * the TypedArray, which must not be read afterwards.
     */
    private fun obtainResourceIds(context: Context?, arrayId: Int): IntArray? {
        if (context == null || arrayId <= 0) return null
        val array = context.resources.obtainTypedArray(arrayId)
        val size = array.length()
        val resultArray = IntArray(array.length())

        (0 until size).map {
            val resId = array.getResourceId(it, 0)
            resultArray[it] = resId
        }
        array.recycle()
        return resultArray
    }

    private fun valueAt(resourceArray: IntArray?, pos: Int): Int {
        // Example: with a 5-entry table, pos 5 or -1 gives -1, and pos 2 gives the third id.
        return if (resourceArray == null || pos <= -1 || resourceArray.size <= pos) -1 else resourceArray[pos]
    }

    private  fun loadResources(context: Context?) {
        numIconIds = obtainResourceIds(context, R.array.nm_gift_combo_num_icon)
        backgroundIds = obtainResourceIds(context, R.array.nm_gift_combo_banner_background)
        colorIds = obtainResourceIds(context, R.array.nm_gift_combo_banner_color)
        // A null context leaves these tables null, so the Lottie getters then return null rather
        // than an empty string.
        diamondLottiePaths = context?.resources?.getStringArray(R.array.nm_gift_combo_diamond_lottie)
        blastLottiePaths = context?.resources?.getStringArray(R.array.nm_gift_combo_blast_lottie)
    }

    @JvmStatic
    fun isCurrentUser(senderUid: Long?):Boolean{
        val userInfo = UserMgr.getInstance().userInfo
        // With no user info loaded the result is false. Because senderUid is nullable, a null id
        // matches a loaded user whose udbUserId is null.
        return (UserMgr.getInstance().hasUserInfo() && userInfo?.udbUserId == senderUid)
    }

    @JvmStatic
    fun splitDigits(num: Int): IntArray? {
        // Example: 305 gives [3, 0, 5]. Zero and negative numbers give null, so a count of 0 has
        // no digit icons.
        if (num <= 0) return null
        val it = num.toString()
        val intArray = IntArray(it.length)
        it.toCharArray().forEachIndexed { index, c ->
            intArray[index] = ("" + c).toInt()
        }
        return intArray
    }

    fun getBackgroundRes(level: Int): Int = valueAt(backgroundIds, level)

    fun getColorRes(level: Int): Int = valueAt(colorIds, level)

    /**
     * Returns -1 when the table is missing or num is not below its size.
     */
    fun getNumIconRes(num: Int): Int = if(numIconIds==null || (numIconIds as IntArray).size<=num) -1 else (numIconIds as IntArray)[num]

    fun getBlastLottie(level: Int): String? {
        // Null means the table was never loaded, and an empty string means the level is outside
        // it. getDiamondLottie follows the same rule.
        return if (blastLottiePaths == null) null else if (level > -1 && (blastLottiePaths as Array<String>).size > level) (blastLottiePaths as Array<String>)[level] else ""
    }

    fun getDiamondLottie(level: Int): String? {
        return if (diamondLottiePaths == null) null else if (level > -1 && (diamondLottiePaths as Array<String>).size > level) (diamondLottiePaths as Array<String>)[level] else ""
    }

    fun isInitialized(): Boolean {
        return this.initialized
    }

    fun setInitialized(value: Boolean) {
        this.initialized = value
    }
}
