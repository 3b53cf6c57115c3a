/*
 * Renders one page of emoticons as a six-column grid and publishes a tapped emoticon to the rest
 * of the app. The parent pager passes items through setExpressionList, possibly before this
 * fragment's views exist; the list is kept, and the adapter created in initViews reads it. Items
 * with an empty name are blank fillers. The item whose URL is expression_delete_item shows a local
 * delete icon. Every other item is loaded from its URL as a bitmap.
 */
package com.dallevex.nimo.im.ui.fragment

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.nimo.commons.base.BaseFragmentKt
import com.dallevex.nimo.im.R
import com.dallevex.nimo.im.reporter.SessionReporter
import com.dallevex.nimo.messagebus.NiMoMessageBus
import com.dallevex.nimo.utils.BitmapPoolUtil
import com.dallevex.nimo.utils.CommonUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.calnorel.wup.nimobase.EmoticonInfo
import huya.com.image.config.RequestConfig
import huya.com.image.manager.ImageLoadManager

class ImExpressionPageFragment : BaseFragmentKt() {
    companion object {
        fun create(): ImExpressionPageFragment {
            val r = ImExpressionPageFragment()
            // Pages start with empty arguments; their contents come only from setExpressionList.
            val b = Bundle()
            r.arguments = b

            return r
        }
    }

    private val TAG = "ImExpressionPageFragment"
    lateinit var recyclerView: RecyclerView

    private var adapter: ExpressionAdapter? = null
    /**
     * Replaced, not mutated, by setExpressionList, so the adapter reads whichever list was set
     * last.
     */
    private var expressionList = mutableListOf<EmoticonInfo>()

    override fun getLayoutId(): Int {
        return R.layout.im_expression_page_fragment
    }

    override fun initViews() {
        setupAdapter()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recyclerView = view.findViewById(R.id.rlv_expression)
    }

    fun setupAdapter() {
        adapter = ExpressionAdapter()
        recyclerView.adapter = adapter
        // Six columns: seventeen emoticons plus the delete entry fill three rows.
        val lm = GridLayoutManager(context, 6, LinearLayoutManager.VERTICAL, false)
        recyclerView.layoutManager = lm
    }

    inner class ExpressionAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * Posts the whole EmoticonInfo, the delete entry included, on the bus topic
         * click_im_expression, then records the click for reporting.
         */
        private fun onItemClick(info: EmoticonInfo, view: View) {
            // 点击事件
            NiMoMessageBus
                .getInstance()
                .getOrCreateObservable("click_im_expression", EmoticonInfo::class.java)
                .post(info)
            SessionReporter.reportEmoteEntranceClick()
        }

        override fun onCreateViewHolder(
            viewGroup: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            return ExpressionViewHolder(
                LayoutInflater.from(
                    viewGroup.context
                ).inflate(R.layout.im_expression_item, viewGroup, false)
            )
        }

        override fun getItemCount(): Int {
            return expressionList.size
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val expressionViewHolder = holder as ExpressionViewHolder
            val info = expressionList[position]
            // The tag tells a late image load whether the holder still shows this emoticon.
            expressionViewHolder.imageView.tag = info.sUrl
            // Blank fillers keep their grid cell so the layout keeps its shape, but are hidden and
            // unclickable; returning here skips attaching a click listener.
            if (info.sName == null || info.sName.isEmpty()) {
                expressionViewHolder.imageView.visibility = View.INVISIBLE
                expressionViewHolder.imageView.isClickable = false
                return
            } else {
                expressionViewHolder.imageView.visibility = View.VISIBLE
                expressionViewHolder.imageView.isClickable = true
            }
            // The delete entry is matched by URL, and its icon is picked by layout direction so it
            // points the right way in right-to-left locales.
            if ("expression_delete_item" == info.sUrl) {
                if (CommonUtil.isRtlLocale(context)) {
                    expressionViewHolder.imageView.setImageDrawable(
                        ResourceUtils.getDrawableFrom(
                            context,
                            R.drawable.live_chat_ic_color_delete_white_rtl
                        )
                    )
                } else {
                    expressionViewHolder.imageView.setImageDrawable(
                        ResourceUtils.getDrawableFrom(
                            context,
                            R.drawable.live_chat_ic_color_delete_white
                        )
                    )
                }
            } else {
                // Remote emoticons load as bitmaps, with the loading drawable as both placeholder
                // and error image.
                ImageLoadManager.getInstance()
                    .with(context)
                    .url(info.sUrl)
                    .placeHolder(R.drawable.ic_expression_loading)
                    .error(R.drawable.ic_expression_loading)
                    .asBitmap(object : RequestConfig.BitmapListener<Bitmap> {
                        override fun onSuccess(bitmap: Bitmap?) {
                            if (bitmap == null || bitmap.isRecycled) {
                                return
                            }
                            if (expressionViewHolder.imageView.tag == info.sUrl) {
                                expressionViewHolder.imageView.setImageBitmap(bitmap)
                            }
                            // The bitmap is pooled under a key built from the URL even when the
                            // holder has moved on and the image is not shown.
                            BitmapPoolUtil.getInstance().put("im_expression_cache" + info.sUrl, bitmap)
                        }

                        override fun onFail(
                            s: String,
                            drawable: Drawable
                        ) {
                        }
                    })
            }
            // The listener captures this bind's info, so rebinding a recycled holder replaces it
            // with the new emoticon.
            expressionViewHolder.imageView.setOnClickListener { view -> onItemClick(info, view) }
        }
    }

    fun setExpressionList(expressionBeanList: List<EmoticonInfo>) {
        // Stores a copy of the given list; with no adapter yet, the adapter later made by
        // setupAdapter reads this copy.
        expressionList = expressionBeanList.toMutableList()
        adapter?.notifyDataSetChanged()
    }

    /**
     * Holds the single image view of one emoticon cell.
     */
    class ExpressionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imageView: ImageView = itemView.findViewById(R.id.imv_expression)
    }
}
