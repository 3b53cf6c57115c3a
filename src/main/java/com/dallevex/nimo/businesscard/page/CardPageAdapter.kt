/*
 * Supplies the pages of a card pager from a list of OptionBean entries, one fragment for each
 * entry. setOptions replaces the list and notifies the pager, and getItem maps an entry's cardId
 * to a fragment. Fragments are cached by page id, so each id gets one instance per adapter.
 * AnchorInfo maps to BusinessPage, and Honor, Album and StarLight map to a WebPage loading the URL
 * that PersonalURL holds for them.
 */
package com.dallevex.nimo.businesscard.page

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.dallevex.nimo.businesscard.adapter.CardPageId
import com.dallevex.nimo.businesscard.adapter.OptionBean
import com.dallevex.nimo.businesscard.constant.PersonalURL
import com.dallevex.nimo.utils.LogUtil

class CardPageAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {

    private var options = emptyList<OptionBean>()
    /**
     * This cache is keyed by cardId.id and is never cleared, so options that are set again reuse
     * earlier fragment instances.
     */
    private val fragmentCache = mutableMapOf<String, Fragment>()

    override fun getItem(position: Int): Fragment {
        val option = options[position]
        return createFragment(option)
    }

    override fun getCount(): Int {
        return options.size
    }

    fun setOptions(list : List<OptionBean>){
        this.options = list
        notifyDataSetChanged()
    }

    /********************************   Private Method  ************************************/

    private fun createFragment(option: OptionBean): Fragment {
        // This when has no else branch, so its cases must cover every CardPageId value.
        return when (option.cardId) {
             CardPageId.AnchorInfo -> {
                fragmentCache.getOrPut(option.cardId.id) {
                    BusinessPage()
                }
            }
            CardPageId.Honor, CardPageId.Album, CardPageId.StarLight -> {
                fragmentCache.getOrPut(option.cardId.id) {
                    WebPage.newInstance(getUrlByPage(option.cardId))
                }
            }
        }
    }

    /**
     * Only reached for Honor, Album and StarLight; any other id logs an error and returns an empty
     * URL.
     */
    private fun getUrlByPage(cardId: CardPageId): String {
        val url = when (cardId) {
            CardPageId.Honor -> {
                // `!!` throws a NullPointerException if PersonalURL has no honor URL when the page
                // is first created; the same holds for the photo and star URLs below.
                PersonalURL.honorUrl!!
            }

            CardPageId.Album -> {
                PersonalURL.photoUrl!!
            }

            CardPageId.StarLight -> {
                PersonalURL.starUrl!!
            }
            else -> {
               LogUtil.error("BusinessCard", "getUrlByName: unKnow page cardPageId=$cardId")
                ""
            }
        }

        return url
    }

}
