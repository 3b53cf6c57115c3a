/*
 * Serves as the shared RecyclerView adapter base for feed lists of BusinessInformationFeedVo
 * posts. It picks a card view for each post from its postTypeList and changes posts in place when
 * follow, booking, like or comment state changes. getItemViewType maps each post to an integer
 * view type, and onCreateViewHolder turns that integer into a wrapper holder around a custom item
 * view, passing it the current source code. Two style flags are read from PersonalABTestManager
 * once in the constructor, and sourceFrom is set through setFrom; both affect type selection, so
 * setFrom should be called before items are bound. Item count and binding are left to subclasses,
 * since this class overrides neither, and every update method catches and ignores any Throwable.
 */
package com.dallevex.nimo.personal.view.base

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.nimo.common.SwitchConfig.business.PersonalABTestManager
import com.dallevex.nimo.personal.bean.BusinessInformationFeedVo

/**
 * 动态列表公用Adapter
 *
 */
abstract class BasePersonalDynamicAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() , IPersonalDyAdapter{

    // 数据源
    private var items: MutableList<BusinessInformationFeedVo>? = arrayListOf<BusinessInformationFeedVo>()

    // 数据来源
    private var sourceFrom = 1

    /**
     * Both style flags start true, but init overwrites them from PersonalABTestManager, so they
     * hold the test state at construction and do not follow later changes. useNewStyle gates view
     * types 7 and 5, useSecondaryStyle gates 6 and 10, and both matter only when sourceFrom is 3.
     */
    private var useNewStyle: Boolean = true
    private var useSecondaryStyle = true

    /**
     * Each typed holder keeps its custom item view and returns it from getItemView, so binding
     * code can call that view's own methods without casting itemView.
     */
    class PersonalDynamicVideoViewHolder(private val layout: PersonalDynamicVideoItemView) : RecyclerView.ViewHolder(layout) {
        fun getItemView(): PersonalDynamicVideoItemView {
            return layout
        }
    }

    class PersonalDynamicContentViewHolder(private val layout: PersonalDynamicContentItemView) : RecyclerView.ViewHolder(layout) {
        fun getItemView(): PersonalDynamicContentItemView {
            return layout
        }
    }

    class PersonalDynamicImageViewHolder(private val layout: PersonalDynamicImageItemView) : RecyclerView.ViewHolder(layout) {
        fun getItemView(): PersonalDynamicImageItemView {
            return layout
        }
    }

    class PersonalDynamicFiveImageViewHolder(private val layout: PersonalFiveImageItemView) : RecyclerView.ViewHolder(layout) {
        fun getItemView(): PersonalFiveImageItemView {
            return layout
        }
    }

    class PersonalDynamicOtherVideoViewHolder(private val layout: PersonalDynamicOtherVideoItemView) : RecyclerView.ViewHolder(layout) {
        fun getItemView(): PersonalDynamicOtherVideoItemView {
            return layout
        }
    }

    class PersonalDynamicOtherAutoVideoViewHolder(private val layout: PersonalDynamicOtherAutoAudioItemView) : RecyclerView.ViewHolder(layout) {
        fun getItemView(): PersonalDynamicOtherAutoAudioItemView {
            return layout
        }
    }
    
    class PersonalDynamicAutoVideoViewHolder(private val layout: PersonalDynamicAutoVideoItemView) : RecyclerView.ViewHolder(layout) {
        fun getItemView(): PersonalDynamicAutoVideoItemView {
            return layout
        }
    }

    /**
     * Holds the fallback view for type -1, for the default 0 returned by super, and for any other
     * unmatched type.
     */
    class PersonalDynamicDefaultViewHolder(layout: View) : RecyclerView.ViewHolder(layout)

    init {
        useNewStyle = PersonalABTestManager.isAutoVideoEnabled()
        useSecondaryStyle = PersonalABTestManager.isFivePictureEnabled()
    }

    /**
     * Checks run in a fixed order and the first match wins. With sourceFrom 3 and both flags on:
     * [3] or [4,1] gives 7, [2] or [2,1] gives 6, [1] gives 2, [5] gives 5 and [6] gives 10. With
     * any other sourceFrom the same lists give 1, 3, 2, 8 and 11. A list that mixes 2 with 3 or 4,
     * such as [2,3], skips the first two checks and ends at -1 unless it also holds 5.
     */
    override fun getItemViewType(position: Int): Int {
        items?.let {
            if (position >= 0 && position< it.size) {
                val informationFeedVo = it[position].informationFeedVo
                // 来源为3时按实验开关使用新样式
                if (informationFeedVo.postTypeList?.contains(3) == true || informationFeedVo.postTypeList?.contains(4) == true ) {
                    // The == false test is deliberate for a nullable result: a null list yields
                    // null, which fails both this and the == true checks, so a null list falls
                    // through every branch to -1.
                    if (informationFeedVo.postTypeList?.contains(2) == false) {
                        return if(sourceFrom == 3 && useNewStyle){
                            7
                        }else {
                            1
                        }
                    }
                }
                if (informationFeedVo.postTypeList?.contains(2) == true) {
                    if (informationFeedVo.postTypeList?.contains(3) == false && informationFeedVo.postTypeList?.contains(4) == false ) {
                        return if(sourceFrom == 3 && useSecondaryStyle){
                            6
                        }else {
                            3
                        }
                    }
                }

                // Only a list holding exactly one element equal to 1 counts here; [1,1] or [1,6]
                // falls through.
                if (informationFeedVo.postTypeList?.size == 1 && informationFeedVo.postTypeList?.get(0) == 1) {
                    return 2
                }

                if (informationFeedVo.postTypeList?.contains(5) == true) {
                    return if(sourceFrom == 3 && useNewStyle){
                        5
                    }else {
                        8
                    }

                }

                // Requires the single-element list [6]; a list such as [6,1] never reaches 10 or
                // 11.
                if (informationFeedVo.postTypeList?.size == 1 && informationFeedVo.postTypeList?.contains(6) == true) {
                    return if(sourceFrom == 3 && useSecondaryStyle){
                        10
                    } else {
                        11
                    }
                }

                // 其他内容 文本，其他未知类型等，默认原贴的展示方式。
                return -1
            }
        }

        // Reached only when items is null or position lies outside the list. RecyclerView.Adapter
        // returns 0 here, and onCreateViewHolder sends 0 to the default holder.
        return super.getItemViewType(position)
    }

    /**
     * Every branch builds the view from the parent's context, forces MATCH_PARENT width and
     * WRAP_CONTENT height, and passes sourceFrom as it stands at creation. Holders created before
     * a later setFrom call therefore keep the older value.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when(viewType){
            1 -> {
                return PersonalDynamicVideoViewHolder(PersonalDynamicVideoItemView(parent.context).apply {
                    // The view may already carry layout params from its own construction. Those
                    // params are widened in place rather than replaced, and new ones are created
                    // only when none exist.
                    if(layoutParams != null){
                        layoutParams.apply {
                            width = ViewGroup.LayoutParams.MATCH_PARENT
                            height = ViewGroup.LayoutParams.WRAP_CONTENT
                        }
                    }else{
                        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    }
                }.apply {
                    setFrom(sourceFrom)
                })
            }
            2 -> {
                return PersonalDynamicContentViewHolder(PersonalDynamicContentItemView(parent.context).apply {
                    if(layoutParams != null){
                        layoutParams.apply {
                            width = ViewGroup.LayoutParams.MATCH_PARENT
                            height = ViewGroup.LayoutParams.WRAP_CONTENT
                        }
                    }else{
                        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    }
                }.apply {
                    setFrom(sourceFrom)
                })
            }
            // Types 6 and 10 share one five-image view and differ only in the dynamicType it
            // receives: 101 for type 6 and 104 for type 10.
            6,
            10 ->{
                return PersonalDynamicFiveImageViewHolder(PersonalFiveImageItemView(parent.context).apply {
                    this.dynamicType = (
                            if (viewType == 6) 101
                            else 104)
                    if(layoutParams != null){
                        layoutParams.apply {
                            width = ViewGroup.LayoutParams.MATCH_PARENT
                            height = ViewGroup.LayoutParams.WRAP_CONTENT
                        }
                    }else{
                        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    }
                }.apply {
                    setFrom(sourceFrom)
                })
            }
            5 -> {
                return PersonalDynamicOtherVideoViewHolder(PersonalDynamicOtherVideoItemView(parent.context).apply {
                    if(layoutParams != null){
                        layoutParams.apply {
                            width = ViewGroup.LayoutParams.MATCH_PARENT
                            height = ViewGroup.LayoutParams.WRAP_CONTENT
                        }
                    }else{
                        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    }
                }.apply {
                    setFrom(sourceFrom)
                })
            }
            // Types 3 and 11 share the image view, which is likewise given 101 or 104 through
            // setDynamicType.
            3,
            11 ->{
                return PersonalDynamicImageViewHolder(PersonalDynamicImageItemView(parent.context).apply {
                    this.setDynamicType(
                            if (viewType == 3) 101
                            else 104)
                    if(layoutParams != null){
                        layoutParams.apply {
                            width = ViewGroup.LayoutParams.MATCH_PARENT
                            height = ViewGroup.LayoutParams.WRAP_CONTENT
                        }
                    }else{
                        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    }
                }.apply {
                    setFrom(sourceFrom)
                })
            }

            8->{
                return PersonalDynamicOtherAutoVideoViewHolder(PersonalDynamicOtherAutoAudioItemView(parent.context).apply {
                    if(layoutParams != null){
                        layoutParams.apply {
                            width = ViewGroup.LayoutParams.MATCH_PARENT
                            height = ViewGroup.LayoutParams.WRAP_CONTENT
                        }
                    }else{
                        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    }
                }.apply {
                    setFrom(sourceFrom)
                })
            }

            7 -> {
                return PersonalDynamicAutoVideoViewHolder(PersonalDynamicAutoVideoItemView(parent.context).apply {
                    if(layoutParams != null){
                        layoutParams.apply {
                            width = ViewGroup.LayoutParams.MATCH_PARENT
                            height = ViewGroup.LayoutParams.WRAP_CONTENT
                        }
                    }else{
                        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    }
                }.apply {
                    setFrom(sourceFrom)
                })
            }

            else -> {
                // Covers -1, 0 and any unlisted type; this view gets neither layout params nor the
                // source code.
                return PersonalDynamicDefaultViewHolder(PersonalDynamicDefaultView(parent.context))
            }
        }
    }

    /**
     * 根据动态id移除item
     *
     * @param position
     * @param contentId
     */
    open fun removeItem(position: Int, contentId: String?) {
        // Removes only the first item, scanning from the start, whose contentId equals the
        // argument, then refreshes the whole list. A null or empty contentId, no match, or a null
        // list leaves the data untouched and sends no notification.
        var isDelete = false
        items?.let {
            try {
                val iterator = it.iterator()
                // Because let is inline, this return exits removeItem entirely, not just the
                // lambda.
                if(TextUtils.isEmpty(contentId)) return
                while (iterator.hasNext() && !isDelete) {
                    if (iterator.next().informationFeedVo.contentId == contentId) {
                        iterator.remove()
                        isDelete = true
                    }
                }
                if (isDelete) {
                    // notifyDataSetChanged rebinds every visible row, so the positions shifted by
                    // the removal are picked up.
                    notifyDataSetChanged()
                }
            } catch (e: Throwable) {
            }
        }
    }

    /**
     * 更新当前页面关注状态
     *
     * @param authorId 作者id
     * @param followStatus  关注状态
     */
    fun updateFollowStatus(authorId: String?, followStatus: Int) {
        // Unlike the contentId updates, this loop does not stop at the first hit. Every post by
        // the author gets the new follow value and its own notifyItemChanged, so three posts by
        // one author mean three notifications.
        authorId ?: return
        try {
            items?.let {
                for ((index, info) in it.withIndex()) {
                    if (info.informationFeedVo.authorId == authorId) {
                        info.informationFeedVo.follow = followStatus
                        notifyItemChanged(index)
                    }
                }
            }
        } catch (e: Throwable) {
        }
    }

    /**
     * 更新当前页面预约状态
     *
     * @param contentId 帖子id
     * @param bookStatus  预约状态
     */
    open fun updateBookStatus(contentId: String?, bookStatus: Int) {
        contentId ?: return
        try {
            items?.let {
                for ((index, info) in it.withIndex()) {
                    val information = info.informationFeedVo
                    // Only the first post with this contentId gets the new bookStatus and a
                    // refresh; the loop breaks after it.
                    if (information.contentId == contentId) {
                        information.postLiveNoticeTimestamp.bookStatus = bookStatus
                        notifyItemChanged(index)
                        break
                    }
                }
            }
        } catch (e: Throwable) {
        }
    }

    /**
     * @param position
     * @param contentId
     * @param isLike             用户当前贴点赞状态
     * @param likeCount          当前贴子点赞数量
     */
    open fun updateItemLike(position: Int, contentId: String?, isLike: Boolean, likeCount: Int, commentCount: Int) {
        // Touches only the row at position, and only if that row's contentId still matches, so a
        // position that has gone stale after list changes updates nothing rather than the wrong
        // post. Like state, like count and comment count are written as given, not adjusted.
        contentId ?: return
        try {
            if (position < 0 || position >= itemCount) return
            val data = items?.get(position)
            if (null != data) {
                val lastContentId = data.informationFeedVo.contentId ?: ""
                if (lastContentId == contentId) {
                    items?.get(position)?.informationFeedVo?.favor = if(isLike) 1 else 0
                    items?.get(position)?.informationFeedVo?.likeCount = likeCount
                    items?.get(position)?.informationFeedVo?.commentCount = commentCount
                    notifyItemChanged(position)
                }
            }
        } catch (e: Throwable) {
        }
    }

    /**
     * 根据贴子ID更新列表内当前点赞和评论数
     *
     * @param contentId          贴子的ID
     * @param isLike             用户当前贴点赞状态
     * @param likeCount          当前贴子点赞数量
     */
    open fun updateLikeByContentId(contentId: String?, isLike: Boolean, likeCount: Int, commentCount: Int) {
        // Writes the same absolute values as updateItemLike, but finds the post by contentId
        // anywhere in the list; the first match is updated and the loop stops.
        contentId ?: return
        try {
            items?.let {
                for ((index, data) in it.withIndex()) {
                    if (data.informationFeedVo.contentId == contentId) {
                        data.informationFeedVo.favor = if(isLike) 1 else 0
                        data.informationFeedVo.likeCount = likeCount
                        data.informationFeedVo.commentCount = commentCount
                        notifyItemChanged(index)
                        break
                    }
                }
            }
        } catch (e: Throwable) {
        }
    }

    /**
     * 更新评论数量
     */
    open fun updateCommentCount(contentId: String?, commentCount: Int) {
        // Changes only commentCount on the first match and leaves like state alone.
        contentId ?: return
        try {
            val listData2 = items
            if (listData2 != null) {
                for ((index, data) in listData2.withIndex()) {
                    if (data.informationFeedVo.contentId == contentId) {
                        data.informationFeedVo.commentCount = commentCount
                        notifyItemChanged(index)
                        break
                    }
                }
            }
        } catch (e: Throwable) {
        }
    }

    /**
     * 更新点赞
     *
     * @param contentId 贴id或视频资源id
     * @param isPost    true:按贴id匹配；false:按视频资源id匹配
     * @param isLike    true: 点赞；false: 取消点赞
     */
    open fun updateLikeStatus(contentId: String?, isPost: Boolean, isLike: Boolean) {
        // Adjusts the like count relative to its current value rather than setting it: a post with
        // likeCount 10 becomes 11 on like and 9 on unlike.
        contentId ?: return
        try {
            items?.let {
                for ((index, data) in it.withIndex()) {
                    // With isPost the match is on the post's contentId; otherwise it is on
                    // videoContentVo.resourceId.
                    val lastId: String = (if (isPost) {
                        data.informationFeedVo.contentId
                    } else {
                        data.informationFeedVo.videoContentVo.resourceId
                    }) ?: ""
                    if (lastId == contentId) {
                        data.informationFeedVo.favor = if(isLike) 1 else 0
                        if (isLike) {
                            data.informationFeedVo.likeCount += 1
                        } else {
                            data.informationFeedVo.likeCount -= 1
                        }
                        notifyItemChanged(index)
                        // Matching by post id stops at the first hit. Matching by resource id
                        // continues, so every post sharing that video resource is adjusted and
                        // refreshed.
                        if (isPost) break
                    }
                }
            }
        } catch (t: Throwable) {
        }
    }

    /**
     * Sets the source code that getItemViewType reads and that each new item view receives; only 3
     * enables the alternative styles, and getFromName maps the code to a label.
     */
    fun setFrom(from: Int) {
        this.sourceFrom = from
    }

    protected fun getItems(): MutableList<BusinessInformationFeedVo>? {
        return items
    }

    /**
     * Stores the caller's list reference and sends no notification, so the caller must trigger a
     * refresh. Later changes made through this adapter, including cleanData, act on that same
     * list.
     */
    protected fun setItems(list: MutableList<BusinessInformationFeedVo>?) {
        this.items = list
    }

    /**
     * 清除数据
     */
    open fun cleanData() {
        // Clears in place, so the list given to setItems is emptied as well; the refresh is sent
        // even when items is null.
        items?.let {
            it.clear()
        }
        notifyDataSetChanged()
    }

    companion object {
        /**
         * Maps codes 1 to 5 to fixed labels; any other code, including 0 or negatives, yields
         * "unKnow".
         */
        fun getFromName(from: Int): String {
            val fromName: String
            when (from) {
                1 -> {
                    fromName = "personal_page"
                }
                2 -> {
                    fromName = "follow_list"
                }
                3 -> {
                    fromName = "discover_comunities"
                }
                4 -> {
                    fromName = "ent_post"
                }
                5 -> {
                    fromName = "my_postlist"
                }
                else -> fromName = "unKnow"
            }
            return fromName
        }
    }
}
