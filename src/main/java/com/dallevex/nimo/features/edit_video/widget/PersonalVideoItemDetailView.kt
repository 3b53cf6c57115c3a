/*
 * A form row that inflates its own layout and shows a title, a text that holds either a
 * placeholder or the chosen name, and a flex-wrapped list of tag chips. Callers push state in
 * through the setters and read it back through the getters. selectTab and setSelection both
 * overwrite the same selectId and selectName pair, so the last call wins. setTagList is the only
 * writer of selectIdList.
 */
package com.dallevex.nimo.features.edit_video.widget

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayoutManager
import com.dallevex.nimo.features.edit_video.R
import com.dallevex.nimo.features.edit_video.adapter.PersonalVideoTagAdapter
import com.dallevex.nimo.features.edit_video.bean.PersonalVideoTabData
import com.dallevex.nimo.utils.ResourceUtils

class PersonalVideoItemDetailView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

	private var rootView: View? = null
	private var itemText: TextView? = null
	private var selectText: TextView? = null
	private var recyclerView: RecyclerView? = null
	private var tagAdapter: PersonalVideoTagAdapter? = null
	private var selectId: String? = null
	private var selectName: String? = null
	/**
	 * Holds a copy of the last non-null list passed to setTagList. getSelectIdList returns this
	 * same mutable instance, so changes made by callers change it.
	 */
	private val selectIdList = mutableListOf<PersonalVideoTabData>()

	init {
		initView()
	}

	private fun initView() {
		rootView = View.inflate(context, R.layout.personal_video_item_detail, this)
		itemText = rootView?.findViewById(R.id.item_text)
		selectText = rootView?.findViewById(R.id.select_text)
		recyclerView = rootView?.findViewById(R.id.recyclerview)
		tagAdapter = PersonalVideoTagAdapter()
		recyclerView?.layoutManager = FlexboxLayoutManager(context)
		recyclerView?.adapter = tagAdapter
		// The tag list starts hidden. Only selectTab, or setTagList with a non-null list, makes it
		// visible, and nothing here hides it again.
		recyclerView?.visibility = View.GONE
	}

	fun setTitle(title: String?, required: Boolean, placeholder: String?) {
		val ssb = SpannableStringBuilder()
		if (required) {
			ssb.append("*")
			// The span covers index 0 to 1, which is only the "*" appended above. For
			// required=true and title "Tag" the text is "*Tag", with only the asterisk red.
			ssb.setSpan(ForegroundColorSpan(ResourceUtils.getColor2(R.color.color_ff0000)), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
		}
		ssb.append(title)
		itemText?.text = ssb
		// A null placeholder clears the text instead of keeping what was shown before.
		selectText?.text = placeholder ?: ""
	}

	fun selectTab(id: String?, name: String?) {
		recyclerView?.visibility = View.VISIBLE
		selectId = id
		selectName = name
		val list = mutableListOf<PersonalVideoTabData>()
		// Replaces the adapter's data with a single entry built from id and name, but leaves
		// selectIdList unchanged.
		val tabData = PersonalVideoTabData(true, id, name)
		list.add(tabData)
		tagAdapter?.setData(list)
	}

	fun setTagList(list: MutableList<PersonalVideoTabData>?) {
		// A null list is ignored: visibility, adapter data and selectIdList all keep their
		// previous state.
		if (list != null) {
			recyclerView?.visibility = View.VISIBLE
			tagAdapter?.setData(list)
			selectIdList.clear()
			selectIdList.addAll(list)
		}

	}

	fun setSelection(id: String?, name: String?) {
		selectId = id
		selectName = name
		// Only the text changes here; the tag list and its visibility are left as they are.
		selectText?.text = name ?: ""
	}

	fun getSelectId() = selectId
	fun getSelectName() = selectName
	fun getSelectIdList() = selectIdList
}
