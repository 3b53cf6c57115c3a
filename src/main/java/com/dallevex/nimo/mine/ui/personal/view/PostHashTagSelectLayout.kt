/*
 * Shows a horizontal strip of hashtag chips for composing a post, with a more button. hashTagList
 * holds the tags being shown, while selectedTags holds at most one custom tag added through
 * addHashTag whose id is not among them. updateSelection merges the two, marks the chosen tag and
 * moves it to the front. It then writes the merged list back through setHashTagList, so a custom
 * tag joins hashTagList afterwards. setListener wraps the caller's listener so that tag clicks
 * also update the selection and report events. The adapter receives that wrapper only inside
 * setHashTagList, so setListener should be called first.
 */
package com.dallevex.nimo.mine.ui.personal.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.mine.ui.bean.HashTagData
import com.dallevex.nimo.mine.ui.personal.adapter.PostHashTagSelectAdapter
import com.dallevex.nimo.personal.util.PersonalDataReport
import com.dallevex.nimo.personal_impl.R
import com.calnorel.wup.nimo_buss.CommunityHashTagView

class PostHashTagSelectLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private var container: View? = null
    private var moreImage: FrameLayout? = null
    private var recyclerView: RecyclerView? = null
    private var firstDivider: View? = null
    private var secondDivider: View? = null

    private var adapter: PostHashTagSelectAdapter? = null
    private var listener: IOnClickListener? = null
    private var hashTagList = ArrayList<HashTagData>()
    private var selectedTags = ArrayList<HashTagData>()

    init {
        initViews()
    }

    private fun initViews() {
        container = View.inflate(context, R.layout.post_hash_tag_select_layout, this)
        moreImage = container?.findViewById(R.id.more_image)
        recyclerView = container?.findViewById(R.id.recycler_view)
        firstDivider = container?.findViewById(R.id.view1)
        secondDivider = container?.findViewById(R.id.view2)
        recyclerView?.layoutManager = LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false)
        adapter = PostHashTagSelectAdapter(context)
        recyclerView?.adapter = adapter
        moreImage?.setOnClickListener { onMoreClick(it) }
    }


    /**
     * Passing null clears every mark, while passing a tag selects it, and either way the adapter
     * is redrawn.
     */
    private fun updateSelection(data: HashTagData?) {
        val allTags = ArrayList<HashTagData>()
        // The custom tag is only kept when it is the one being selected
        if (selectedTags.isNotEmpty() && (data?.data?.hashId ?: -1)
            == (selectedTags[0].data?.hashId ?: -2)
        ) {
            allTags.addAll(selectedTags)
        }
        allTags.addAll(hashTagList)
        // With no selection, tags are only unmarked and redrawn through refreshHashTags;
        // hashTagList, the order and the visibility stay unchanged.
        if (data == null) {
            allTags.forEach {
                if (it != null) {
                    it.isSelected = false
                }
            }
            adapter?.refreshHashTags(allTags)
            return
        }

        // Mark the selected tag and move it to the front
        val selectedTagHashId = data?.data?.hashId
        // Example: with allTags [A, B, C] and B chosen, B is removed and reinserted at the front,
        // giving [B, A, C] with only B marked. Every tag sharing B's id is removed but just the
        // last one is put back, so duplicate ids collapse to one.
        var rearrangedTag: HashTagData? = null
        val iterator: MutableIterator<HashTagData> = allTags.iterator()
        while (iterator.hasNext()) {
            val tag = iterator.next()
            val hashTag = tag.data
            tag.isSelected = tag.data?.hashId == selectedTagHashId
            if (hashTag?.hashId == selectedTagHashId) {
                iterator.remove()
                rearrangedTag = tag
            }
        }
        rearrangedTag?.let { allTags.add(0, it) }
        // Replaces hashTagList with the merged, reordered list and scrolls back to its start.
        setHashTagList(allTags)
        recyclerView?.scrollToPosition(0)
    }


    /**
     * Only selectedTags is filtered here; updateSelection(null) then redraws with nothing marked.
     */
    fun removeHashTag(hashId: String?) {
        try {
            val iterator: MutableIterator<HashTagData> = selectedTags.iterator()
            while (iterator.hasNext()) {
                val tag = iterator.next()
                val hashTag = tag.data
                tag.isSelected = tag.data?.hashId == hashId
                if (hashTag?.hashId == hashId) {
                    iterator.remove()
                }
            }
        } catch (throwable: Throwable) {
        }
        updateSelection(null)
    }


    /**
     * Calls with an empty id or name are ignored. An id already in hashTagList selects that tag.
     * Any other id replaces the earlier custom tag with a new one marked as selected.
     */
    fun addHashTag(hashId: String?, name: String?) {
        if (hashId.isNullOrEmpty() || name.isNullOrEmpty()) {
            return
        }
        hashTagList.forEachIndexed { index, e ->
            if (hashId == e?.data?.hashId) {
                updateSelection(hashTagList[index])
                // A non-local return out of addHashTag, so the first matching tag wins.
                return
            }
        }
        selectedTags.clear()
        val tagList = CommunityHashTagView()
        tagList.hashId = hashId
        tagList.hashName = name
        selectedTags.add(HashTagData(tagList, true))
        updateSelection(selectedTags[0])

    }

    fun setHashTagList(hashTagList: ArrayList<HashTagData>?) {
        this.hashTagList.clear()
        // With no tags the layout stays visible for the more button, but the strip and both
        // dividers are hidden and hashTagList is left empty.
        if (hashTagList.isNullOrEmpty()) {
            visibility = VISIBLE
            recyclerView?.visibility = View.GONE
            firstDivider?.visibility = View.GONE
            secondDivider?.visibility = View.GONE
            return
        }
        visibility = VISIBLE
        recyclerView?.visibility = VISIBLE
        firstDivider?.visibility = View.VISIBLE
        secondDivider?.visibility = View.VISIBLE
        this.hashTagList.addAll(hashTagList)
        // The adapter keeps the listener held at this moment; a later setListener reaches it only
        // on the next call here.
        adapter?.setHashTags(hashTagList, listener)
    }

    fun setListener(listener: IOnClickListener?) {
        // Each callback notifies the caller first and then does this layout's own work, either
        // updating the selection or reporting the click.
        this.listener = object : IOnClickListener {
            override fun onMoreClicked() {
                listener?.onMoreClicked()
                PersonalDataReport.reportFromUser(
                    "click/newpost_hottopic_more", -1,
                    UserMgr.getInstance().getUdbUserId(), UserMgr.getInstance().isAnchor()
                )
            }

            override fun onTagUnselected(data: HashTagData) {
                listener?.onTagUnselected(data)
                // Unselecting clears every mark rather than just the given tag.
                updateSelection(null)
            }

            override fun onTagSelected(data: HashTagData) {
                listener?.onTagSelected(data)
                updateSelection(data)
                PersonalDataReport.reportHashTagUser(
                    "click/newpost_hottopic_option",
                    UserMgr.getInstance().getUdbUserId(),
                    data.data?.hashId ?: "",
                    data.data?.hashName ?: "",
                    UserMgr.getInstance().isAnchor()
                )
            }
        }
    }

    private fun onMoreClick(view: View) {
        listener?.onMoreClicked()
    }

    /**
     * The more button and the adapter's chips report through the wrapper built in setListener,
     * never the caller's object directly.
     */
    interface IOnClickListener {
        fun onMoreClicked()

        fun onTagUnselected(data: HashTagData)

        fun onTagSelected(data: HashTagData)
    }
}
