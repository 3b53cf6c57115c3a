/*
 * Shows an inspection recommendation form as one flat list: the tab rows come first, then the rows
 * of the selected tab, and tapping rows records one selection per content type. Selections live in
 * selectedItems, keyed by content type. Picking a tab clears them and rebuilds the trailing rows.
 * Option 8 of the type-4 group adds an editable type-5 row, and its text becomes that group's
 * selection. After each user change, notifySelectionChanged passes the listener the current
 * selections and whether every non-title, non-tip row of the selected tab has a selection for its
 * type. Nothing is shown until setContent is called.
 */
package com.dallevex.nimo.living_room.ui.inspection.adapter

import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.addTextChangedListener
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.nimo.living_room.ui.inspection.InspectionDataHelper
import com.dallevex.nimo.living_room.ui.inspection.bean.ContentBean
import com.dallevex.nimo.living_room.ui.inspection.bean.ItemBean
import com.dallevex.nimo.utils.ResourceUtils
import huya.com.libcommon.R

// Content types: -3/-2 title rows (-2 with icon), -1 tip, 0/2 tabs, 4 "other" options, 5 custom input row.
class InspectionRecommendAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Index of the last tab row in items; every row after it belongs to the selected tab and is
     * replaced on each tab switch. setContent sets it to tabData.size - 1, e.g. 1 for two tabs.
     */
    private var lastContentIndex = 0
    /**
     * Source data: tabData gives the tab rows and contentData maps a tab id to that tab's child
     * rows.
     */
    private var content: ContentBean? = null
    private var listener: OnInspectionRecommendListener? = null
    
    /**
     * Rows in adapter position order; getItemViewType returns each row's contentType, which picks
     * its view holder.
     */
    private val items = mutableListOf<ItemBean>()
    /**
     * One selection per content type, keyed by contentType. Key 4 may hold either a type-4 option
     * or the type-5 custom row. After a tab switch, the tab's own type holds the tab.
     */
    private val selectedItems = hashMapOf<Int, ItemBean>()

    /**
     * Adds the custom input row right after the last type-4 row and makes it the type-4 selection.
     * If a type-5 row already exists, nothing changes. Example: with type-4 rows at positions 3
     * and 4 and no type-5 row, the new row goes to position 5; with no type-4 row it goes to
     * position 0.
     */
    private fun insertDefaultItem() {
        var index = -1
        // Scans backward. After previous(), nextIndex() is the index of the row just read, and the
        // labeled return leaves the run block at the first type-5 row found.
        run lit@ {
            items.listIterator(items.size).apply {
                while (hasPrevious()) {
                    if (previous().contentType == 5) {
                        index = nextIndex()
                        return@lit
                    }
                }
            }
        }
        
        if (index != -1) {
            return
        }

        var prevIndex = -1
        items.listIterator(items.size).apply {
            while (hasPrevious()) {
                if (previous().contentType == 4) {
                    prevIndex = nextIndex()
                    return@apply
                }
            }
        }

        val item = InspectionDataHelper.createEmptyItem()
        items.add(prevIndex + 1, item)
        notifyItemInserted(prevIndex + 1)
        selectedItems[4] = item
    }
    
    /**
     * Drops the last type-5 row, if there is one, so that choosing an ordinary type-4 option hides
     * the custom input. The selection map is left alone; the caller overwrites key 4.
     */
    private fun removeCustomItem() {
        var index = -1
        run lit@ {
            items.listIterator(items.size).apply {
                while (hasPrevious()) {
                    if (previous().contentType == 5) {
                        index = nextIndex()
                        return@lit
                    }
                }
            }
        }
        if (index <= -1) {
            return
        }

        items.removeAt(index)
        notifyItemRemoved(index)
    }

    /**
     * Finds the selected tab, then checks its child rows in order. A type-4 row needs a key-4
     * selection with non-empty text; any other row needs some selection under its own type. The
     * first miss stops the check. The result stays false when no tab is selected or the tab has no
     * such rows.
     */
    private fun notifySelectionChanged() {
        var isOnSelected = false
        val listTabItem = content?.tabData
        var tabItem: ItemBean? = null
        if (listTabItem != null) {
            for (itemTab in listTabItem) {
                // A tab is the selected one when the entry stored under its content type has the
                // same id.
                val item = selectedItems[itemTab.contentType]
                if (item != null && item.id == itemTab.id) {
                    tabItem = itemTab
                    break
                }
            }
        }

        if (tabItem != null) {
            val list = content?.contentData?.get(tabItem.id)
            // Title and tip rows (-3, -2, -1) need no selection, so they are skipped.
            val list2 = list?.filter { itemBean ->
                itemBean.contentType != -3
                        && itemBean.contentType != -2
                        && itemBean.contentType != -1
            }
            if (list2 != null) {
                for (childTab in list2) {
                    if (childTab.contentType == 4) {
                        val item = selectedItems[childTab.contentType]
                        isOnSelected = item != null && !item.text.isNullOrEmpty()
                    } else {
                        isOnSelected = selectedItems.containsKey(childTab.contentType)
                    }
                    if (!isOnSelected) {
                        break
                    }
                }
            }
        }
        
        // The values are copied into a new list for the listener, and that list includes the
        // selected tab itself.
        val temp = selectedItems.values.toList()
        listener?.onSelectionChanged(temp, isOnSelected)
    }

    /**
     * Switches to the tab with id tabId. It clears every selection, records the tab under
     * contentTbdType, cuts items back to the tab rows and appends that tab's rows from
     * contentData. Example: with two tabs and five child rows, items shrinks from 7 to 2, then
     * grows by the new tab's rows. If contentData has no entry for tabId, only the tabs remain.
     */
    private fun updateChildItems(tabId : Int, contentTbdType:Int) {
        selectedItems.clear()

        val tabItems = content?.tabData
        if (tabItems != null) {
            var itemTab:ItemBean? = null
            for(item in tabItems) {
                if(item.id == tabId) {
                    itemTab = item
                    break
                }
            }
            if (itemTab != null) {
                selectedItems[contentTbdType] = itemTab
            }
        }

        val itemCount = items.size
        if (itemCount > lastContentIndex + 1) {
            // subList is a view, so clearing it removes those rows from items in place.
            items.subList(lastContentIndex + 1, itemCount).clear()
        }

        content?.contentData?.get(tabId)?.let {
            items.addAll(it)
        }
        // Full refresh, because both the row set and the selection states have changed.
        notifyDataSetChanged()
    }

    /**
     * Handles a tap on a content row. Tab types 0 and 2 rebuild the list. Other types replace the
     * selection for their type and redraw the previously and newly selected rows.
     */
    fun selectItem(itemBean: ItemBean) {
        if (itemBean.contentType == 0 || itemBean.contentType == 2) {
            updateChildItems(itemBean.id, itemBean.contentType)
        } else {
            // 自定义类型单选特殊处理
            var beforeSelectPosition = items.indexOf(selectedItems[itemBean.contentType])
            // When key 4 holds the custom row, the row redrawn is the one just before it, which is
            // the type-4 row that insertDefaultItem placed it after.
            if (selectedItems[itemBean.contentType]?.contentType == 5) {
                beforeSelectPosition--
            }
            val selectPosition = items.indexOf(itemBean)
            // Option 8 of type 4 is not stored itself; it opens the custom input row, which then
            // becomes the selection. Any other type-4 option first removes that row.
            if (itemBean.contentType == 4) {
                if (itemBean.id != 8) {
                    removeCustomItem()
                    selectedItems[itemBean.contentType] = itemBean
                } else {
                    insertDefaultItem()
                }
            } else {
                selectedItems[itemBean.contentType] = itemBean
            }
            notifyItemChanged(beforeSelectPosition)
            notifyItemChanged(selectPosition)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].contentType
    }

    override fun onBindViewHolder(baseViewHolder: RecyclerView.ViewHolder, position: Int) {
        val itemBean = items[position]
        // The row's content type is kept as the view tag.
        baseViewHolder.itemView.tag = itemBean.contentType
        if (baseViewHolder is TitleItemViewHolder) {
            baseViewHolder.titleView.text = itemBean.text
            if (itemBean.contentType == -2) {
                baseViewHolder.iconView.visibility = View.VISIBLE
                // Only -2 title rows show the icon and its click callback. The listener is read
                // when the click happens, so a later setListener still applies.
                baseViewHolder.iconView.setOnClickListener {
                    listener?.onTitleClick()
                }
            } else {
                baseViewHolder.iconView.visibility = View.GONE
            }
        } else if (baseViewHolder is ContentItemViewHolder) {
            baseViewHolder.textView.text = itemBean.text
            baseViewHolder.updateSelectedState(isItemSelected(itemBean))
            // Taps on an already selected row are ignored, so the listener hears only about real
            // changes.
            baseViewHolder.itemView.setOnClickListener {
                if (!isItemSelected(itemBean)) {
                    selectItem(itemBean)
                    notifySelectionChanged()
                }
            }
        } else if (baseViewHolder is ContentOtherCustomItemViewHolder) {
            // Detach the watcher from the previous bind before setText. Otherwise, refilling a
            // recycled view would fire it and write into the old row's ItemBean.
            baseViewHolder.textWatcher?.let { baseViewHolder.editText.removeTextChangedListener(it) }
            baseViewHolder.editText.setText(itemBean.text)
            // Each edit writes straight into the bound ItemBean and re-checks completeness; an
            // empty text clears the type-4 selection.
            baseViewHolder.textWatcher = baseViewHolder.editText.addTextChangedListener(afterTextChanged = {
                if (it != null) {
                    itemBean.text = it.toString()
                    // the custom text is stored as the selection of the "other" group
                    if (itemBean.text.isEmpty()) {
                        if (selectedItems.containsKey(4)) {
                            selectedItems.remove(4)
                        }
                    } else {
                        selectedItems[4] = itemBean
                    }
                    notifySelectionChanged()
                }
            })
        } else if (baseViewHolder is TipItemViewHolder) {
            baseViewHolder.textView.text = itemBean.text
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Both title types share one layout, -1 gets the tip layout and 5 gets the edit field.
        // Every other type, including tabs 0 and 2 and options 4, gets the selectable text layout.
        return when (viewType) {
            -3, -2 -> {
                TitleItemViewHolder(LayoutInflater.from(viewGroup.context).inflate(R.layout.item_recommend_title, viewGroup, false))
            }
            -1 -> {
                TipItemViewHolder(LayoutInflater.from(viewGroup.context).inflate(R.layout.item_recommend_tips, viewGroup, false))
            }
            5 -> {
                ContentOtherCustomItemViewHolder(LayoutInflater.from(viewGroup.context).inflate(R.layout.item_recommend_content_other_custom, viewGroup, false))
            }
            else -> {
                ContentItemViewHolder(LayoutInflater.from(viewGroup.context).inflate(R.layout.item_recommend_content, viewGroup, false))
            }
        }
    }

    /**
     * Used both for drawing rows and for ignoring repeat taps. Other rows are matched to the map
     * entry with ==, which calls equals.
     */
    fun isItemSelected(itemBean: ItemBean) : Boolean {
        // option 8 of the "other" group is shown as selected while entry 9 holds that group's selection
        return if (itemBean.contentType == 4 && itemBean.id == 8) {
            selectedItems[4]?.id == 9
        } else {
            selectedItems[itemBean.contentType] == itemBean
        }
    }

    /**
     * Replaces all data. The tab rows go first, and when there are at least two tabs, the tab at
     * index 1 (not index 0) is selected at once, which loads its rows. With a single tab, no
     * selection or child rows are set up.
     */
    fun setContent(contentBean: ContentBean) {
        items.clear()
        content = contentBean
        val itemsTab = contentBean.tabData

        if (itemsTab != null) {
            items.addAll(itemsTab)
            lastContentIndex = items.size - 1
            if (itemsTab.size > 1) {
                updateChildItems(itemsTab[1].id,itemsTab[1].contentType)
            }
        }
        notifyDataSetChanged()
    }

    fun setListener(listener: OnInspectionRecommendListener?) {
        this.listener = listener
    }

    interface OnInspectionRecommendListener {
        fun onSelectionChanged(selectedList: List<ItemBean>, allSelected: Boolean)
        fun onTitleClick()
    }

    class TitleItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleView: TextView = itemView.findViewById(R.id.item_recommend_title_title)
        val iconView: ImageView = itemView.findViewById(R.id.item_recommend_title_icon)
    }

    class ContentItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The layout root itself must be a TextView, or this cast throws.
         */
        val textView: TextView = itemView as TextView

        fun updateSelectedState(isSelected: Boolean) {
            // Sets the view's selected state; the text color is switched separately between purple
            // and the level-2 color.
            textView.isSelected = isSelected
            textView.setTextColor(ResourceUtils.getColor2(if (isSelected) R.color.common_text_purple else R.color.common_text_level2))
        }
    }

    class ContentOtherCustomItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val editText: EditText = itemView as EditText
        /**
         * Watcher attached at the last bind, kept so the next bind can remove it.
         */
        var textWatcher: TextWatcher? = null
    }

    class TipItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val textView: TextView = itemView as TextView
    }
}
