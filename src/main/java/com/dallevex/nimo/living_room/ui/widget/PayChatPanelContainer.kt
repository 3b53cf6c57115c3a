/*
 * Builds a pay-chat panel that shows the visible paid chat options side by side in one grid row
 * and keeps the chosen option in sync with LivingRoomManager. The layout, the row views and the
 * option backgrounds all depend on a landscape flag that is read from LivingRoomManager when the
 * view is built. reloadOptions filters the options held by PayChatOptionsManager into
 * payChatDisplayItems, which the inner adapter reads directly. It then restores the saved choice
 * and reports it to onOptionSelectedListener. Every selection passes through setCurrentOption,
 * which writes both the local field and the manager, then tells the detail container where the
 * chosen column's center lies.
 */
package com.dallevex.nimo.living_room.ui.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.StateListDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import br.com.soltatia.keyboard.DisplayUtil
import com.dallevex.libnightshift.manager.NightShiftManager
import com.dallevex.nimo.common.utils.safeGet
import com.dallevex.nimo.commons.utils.setGone
import com.dallevex.nimo.commons.utils.setPaddings
import com.dallevex.nimo.commons.utils.setVisible
import com.dallevex.nimo.commons.views.widget.CornersDrawable
import com.dallevex.nimo.data_track.datastats.DataTrackerManager
import com.dallevex.nimo.livingroom.manager.LivingRoomManager
import com.dallevex.nimo.livingroom.manager.PayChatOptionsManager
import com.dallevex.nimo.utils.ResourceUtils
import com.calnorel.wup.paychat.PayChatOption
import huya.com.image.manager.ImageLoadManager
import huya.com.libcommon.CommonApplication
import huya.com.libcommon.R
import kotlin.LazyThreadSafetyMode
import kotlin.jvm.JvmOverloads

/**
 * 付费聊天面板容器视图
 */
class PayChatPanelContainer @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * 选项选择回调监听器
     */
    var onOptionSelectedListener: ((PayChatOption?) -> Unit)? = null
    /**
     * Called with no argument when the rule view from the inflated layout is clicked. Nothing
     * happens while it is unset.
     */
    var onOptionRuleClickListener: (() -> Unit)? = null

    /**
     * Nullable and only used through safe calls, so if the layout lacks this id, the detail text,
     * hint and position updates are skipped.
     */
    private val detailContainer: PayChatDetailContainer?
    private val optionsRecycler: RecyclerView

    /**
     * 可显示的选项列表
     */
    private val payChatDisplayItems by lazy(LazyThreadSafetyMode.NONE) { ArrayList<PayChatOption>() }

    /**
     * 是否为横屏模式
     */
    private val isLand by lazy(LazyThreadSafetyMode.NONE) { LivingRoomManager.getInstance().livePlayingProperty.propertiesValue as Boolean }

    /**
     * 当前选择的选项
     */
    private var currentOption: PayChatOption? = LivingRoomManager.getInstance().payChatOption

    /**
     * isLand is first read here. Because it is lazy, this instance keeps that value for its whole
     * life, so a later change in LivingRoomManager does not switch the layout.
     */
    init {
        val layoutId = if (isLand) {
            R.layout.live_room_view_pay_chat_panel_container_land
        } else {
            R.layout.live_room_view_pay_chat_panel_container
        }
        LayoutInflater.from(context).inflate(layoutId, this, true)
        detailContainer = findViewById(R.id.pay_chat_detail_container)
        optionsRecycler = findViewById(R.id.pay_chat_options_recycler)

        val ruleView = findViewById<View>(R.id.pay_chat_detail_rule)
        ruleView.setOnClickListener {
            onOptionRuleClickListener?.invoke()
        }

        // In portrait the panel paints its own background, dark in night mode and white otherwise,
        // and keeps an 8dp bottom padding. In landscape the background is left alone and the
        // bottom padding becomes 0.
        if (!isLand) {
            val color = if (NightShiftManager.getInstance().isNightMode) {
                ResourceUtils.getColor2(R.color.color_1a1a1a)
            } else {
                ResourceUtils.getColor2(R.color.white)
            }
            setBackgroundColor(color)

            setPaddings(paddingLeft, paddingTop, paddingRight, DisplayUtil.a(context, 8.0f))

        }else{
            setPaddings(paddingLeft, paddingTop, paddingRight, DisplayUtil.a(context, 0.0f))
        }
    }

    /**
     * The framework calls onFinishInflate only when this view is inflated from XML. A view built
     * in code gets its options only through refresh.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        reloadOptions()
    }

    /**
     * 刷新面板
     */
    fun refresh() {
        reloadOptions()
    }

    /**
     * Both detail setters do nothing while no option is selected, because the detail container
     * needs the current option.
     */
    fun setDetailContent(content: String) {
        currentOption?.let {
            detailContainer?.showInput(it, content)
        }
    }

    fun setDetailHint(hint: String) {
        currentOption?.let {
            detailContainer?.setInputHint(it, hint)
        }
    }

    /**
     * 重新加载选项
     */
    private fun reloadOptions() {
        // If the manager has no options (null), the list, the selection and the adapter all stay
        // unchanged. Viewers with a guard level of 0 or below lose every option with iIsGuardian
        // == 1. After that, only options with iIsShow == 1 are kept.
        val optionsManager = PayChatOptionsManager.instance
        optionsManager.options?.let {
            val list = if (optionsManager.getGuardLevel() > 0) {
                it
            } else {
                it.filter {
                    it.iIsGuardian != 1
                }
            }
            payChatDisplayItems.clear()
            payChatDisplayItems.addAll(list.filter { it.iIsShow == 1 })

            // The saved choice is checked again against the new list, so a choice that was
            // filtered out becomes null. The listener is called even when the result is null.
            setCurrentOption(LivingRoomManager.getInstance().payChatOption)
            onOptionSelectedListener?.invoke(currentOption)

            // A new adapter is made on each reload. Its click handler maps the tapped position
            // back into payChatDisplayItems and tracks the choice; for example, iType 3 is sent as
            // option "103".
            val adapter = PayChatOptionsAdapter(isLand)
            adapter.setOnItemClickListener { _, i ->
                setCurrentOption(payChatDisplayItems.getOrNull(i))
                onOptionSelectedListener?.invoke(currentOption)
                DataTrackerManager.getInstance().track(
                    "usr/click/pay-speech/color",
                    mapOf(
                        "type" to "1",
                        "option" to "10${currentOption?.iType}"
                    )
                )
            }
            // The span count equals the item count (at least 1), so all options sit in a single
            // row of equal columns. The column math in scrollToSelected relies on that.
            optionsRecycler.layoutManager = GridLayoutManager(context, maxOf(1, payChatDisplayItems.size))
            optionsRecycler.adapter = adapter
            optionsRecycler.adapter?.notifyDataSetChanged()
        }
    }

    /**
     * 设置当前选择的选项
     */
    private fun setCurrentOption(value: PayChatOption?) {
        // Matching is by iType, so a different instance with the same iType counts as the same
        // option.
        val selectedPosition = payChatDisplayItems.indexOfFirst {
            it.iType == value?.iType
        }
        // A value with no match among the displayed items becomes null, so neither the field nor
        // LivingRoomManager keeps an option that is not shown.
        val shownValue = if (selectedPosition >= 0) value else null

        currentOption = shownValue
        LivingRoomManager.getInstance().payChatOption = shownValue

        // The index is passed one-based. A miss gives -1 + 1 = 0, but currentOption is then null,
        // so scrollToSelected returns before binding anything.
        scrollToSelected(selectedPosition + 1)


        // Rebinds the rows so landscape holders refresh their selected state. During the first
        // reload the recycler has no adapter yet, so this does nothing.
        optionsRecycler.adapter?.notifyDataSetChanged()
    }

    private fun scrollToSelected(selectedPosition: Int?) {
        val position = selectedPosition ?: return
        val option = currentOption ?: return
        // Deferred with post to the view's message queue, so the binding happens outside the
        // current call.
        post {
            // (2p - 1) / (2n) is the center of column p out of n equal columns, as a fraction of
            // the width. With 4 options and the second one chosen, this gives 3/8 = 0.375. In RTL
            // the columns run from the right, so the same choice gives 1 - 0.375 = 0.625.
            if (layoutDirection == LAYOUT_DIRECTION_RTL) {
                //利用riv的规律根据位置定义特殊值，自适应宽度，只适用当前等宽为diff，跟列数无关
                //规律为field的创宽为2 * diff，第一个field的前置位距离：diff，第二个：3diff，第三个：5diff，第四个：7diff
                detailContainer?.bindOption(
                    option,
                    1 - (position * 2 - 1).toFloat() / (payChatDisplayItems.size * 2),
                    layoutFrom = LayoutFrom.Input
                )
            } else {
                detailContainer?.bindOption(
                    option,
                    (position * 2 - 1).toFloat() / (payChatDisplayItems.size * 2),
                    layoutFrom = LayoutFrom.Input
                )
            }
        }
    }

    /**
     * Holds no data of its own. It takes its count and items from payChatDisplayItems and the
     * selection from currentOption, so it must be notified after either changes.
     */
    inner class PayChatOptionsAdapter(private var isLand: Boolean) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        private val viewTypeNormal = 1

        private val viewTypeLand = 2

        private var clickListener: ((View, Int) -> Unit)? = null

        fun setOnItemClickListener(listener: (View, Int) -> Unit) {
            clickListener = listener
        }

        override fun getItemCount() = payChatDisplayItems.size

        /**
         * All rows in one adapter share one view type, chosen by the isLand value passed at
         * construction.
         */
        override fun getItemViewType(position: Int): Int {
            return if (isLand) {
                viewTypeLand
            } else {
                viewTypeNormal
            }
        }

        /**
         * When safeGet yields null, the row is left unbound.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item: PayChatOption = safeGet(payChatDisplayItems, position) ?: return
            if (holder is PayChatOptionsViewHolder) {
                // Each branch sets visibility explicitly, so a reused holder does not keep the
                // previous row's corner icon.
                if (!TextUtils.isEmpty(item.sCornerPreviewIconUrl)) {
                    holder.getIconView()?.setVisible()
                    ImageLoadManager.getInstance().with(context)
                        .url(item.sCornerPreviewIconUrl).into(holder.getIconView())
                } else {
                    holder.getIconView()?.setGone()
                }
                holder.getOptionView()?.background = createBackground(isLand,
                    ResourceUtils.parseColorOrDefault(item.sPreviewColor))
            }
            if (holder is LandPayChatOptionsViewHolder) {
                //有角标，显示角标
                if (!TextUtils.isEmpty(item.sCornerPreviewIconUrl)) {
                    holder.getCornerIcon()?.setVisible()
                    holder.getCountText()?.setGone()
                    ImageLoadManager.getInstance().with(context)
                        .url(item.sCornerPreviewIconUrl).into(holder.getCornerIcon())
                } else {
                    holder.getCornerIcon()?.setGone()
                    holder.getCountText()?.setVisible()
                }
                holder.getCountText()?.text = "${item.iCount}"
                // Only landscape rows show selection. Setting isSelected switches the
                // StateListDrawable from createBackground to its selected layer.
                holder.getOptionView()?.isSelected = (currentOption?.iType == item.iType)

                holder.getOptionView()?.background = createBackground(isLand,
                    ResourceUtils.parseColorOrDefault(item.sPreviewColor))
            }
            // The listener receives the position captured when this row was bound.
            holder.itemView.setOnClickListener {
                clickListener?.invoke(it, position)
            }
        }

        override fun onCreateViewHolder(
                parent: ViewGroup,
                viewType: Int
        ): RecyclerView.ViewHolder {
            return if (viewType == viewTypeLand) {
                LandPayChatOptionsViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.live_room_item_pay_chat_option_land, parent, false))
            } else {
                PayChatOptionsViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.live_room_item_pay_chat_option, parent, false))
            }
        }

        /**
         * Portrait rows get a plain rounded fill in the option's preview color.
         */
        private fun createBackground(isLand: Boolean, checkColor: Int):Drawable{

            if (!isLand){

                 return CornersDrawable(checkColor, ResourceUtils.getDimension2(context, R.dimen.dp30))
            }else{

                // The selected state layers a white CornersDrawable, built with an extra dp2
                // argument, over the colored fill. It is added first because a StateListDrawable
                // uses the first entry that matches, and a selected row is also enabled.
                val stateListDrawable = StateListDrawable()

                //选中的图片
                stateListDrawable.addState(intArrayOf(android.R.attr.state_selected),
                    LayerDrawable(arrayOf(CornersDrawable( checkColor,
                        ResourceUtils.getDimension2(context,R.dimen.dp30)),CornersDrawable(ResourceUtils.getColor2(R.color.white),
                        CommonApplication.getContext().resources.getDimension(R.dimen.dp2).toInt(),ResourceUtils.getDimension2(context,R.dimen.dp30))))
                )

                //正常的图片
                stateListDrawable.addState(
                    intArrayOf(android.R.attr.state_enabled),CornersDrawable( checkColor,
                        ResourceUtils.getDimension2(context,R.dimen.dp30)),
                )

                return stateListDrawable


            }

        }

    }

    /**
     * Portrait row with a color swatch and an optional corner icon. Both lookups may return null,
     * and every use goes through a safe call.
     */
    inner class PayChatOptionsViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        /**
         * 选项视图
         */
        private val optionView: View? = view.findViewById(R.id.option_preview_view)

        /**
         * 选项Icon视图
         */
        private val iconView: ImageView? = view.findViewById(R.id.iv_corner)

        fun getOptionView(): View? {
            return optionView
        }

        fun getIconView(): ImageView? {
            return iconView
        }

    }

    /**
     * Landscape row that adds a count label. The label shows iCount and is hidden whenever a
     * corner icon URL is present.
     */
    inner class LandPayChatOptionsViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        /**
         * 选项视图
         */
        private val optionView: View? = view.findViewById(R.id.option_preview_view)

        private val countText: TextView? = view.findViewById(R.id.tvCount)

        private val cornerIcon: ImageView? = view.findViewById(R.id.iv_corner)

        fun getOptionView(): View? {
            return optionView
        }

        fun getCornerIcon(): ImageView? {
            return cornerIcon
        }

        fun getCountText(): TextView? {
            return countText
        }

    }
}
