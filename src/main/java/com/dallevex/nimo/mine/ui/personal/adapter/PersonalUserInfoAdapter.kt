/*
 * Shows a user's bio as a section row inside an ExpandTextView, with an empty footer row and no
 * header. When the bio is empty or a single space, the view is hidden. Otherwise it gets the text
 * and an expand-state listener, and a bio page-show event is reported. Expanding the text reports
 * a show-more click. Both reports carry udbUserId and the logged-in user's id from UserMgr.
 */
package com.dallevex.nimo.mine.ui.personal.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.nimo.commons.base.adapter.SectionDelegateAdapter
import com.dallevex.nimo.commons.views.widget.ExpandTextView
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.mine.ui.personal.view.ItemEmptyViewHolder
import com.dallevex.nimo.personal.util.PersonalDataReport
import com.dallevex.nimo.personal_impl.R
import com.dallevex.nimo.utils.LogUtil

class PersonalUserInfoAdapter : SectionDelegateAdapter<String> {

    /**
     * Id sent with every report; it stays 0 when the no-argument constructor is used.
     */
    private var udbUserId: Long? = 0


    constructor() : super() {}

    constructor(udbUserId: Long) : this() {
        this.udbUserId = udbUserId
    }


    /**
     * The footer is an empty placeholder row inflated from personal_empty_item_view.
     */
    override fun onCreateFooterViewHolder(viewGroup: ViewGroup): RecyclerView.ViewHolder {
        val nullView = LayoutInflater.from(viewGroup.context).inflate(R.layout.personal_empty_item_view, viewGroup, false)
        return ItemEmptyViewHolder(nullView)
    }

    override fun onCreateHeaderViewHolder(viewGroup: ViewGroup): RecyclerView.ViewHolder? {
        return null
    }

    override fun onBindFooterViewHolder(viewHolder: RecyclerView.ViewHolder, footerObject: Any?) {
    }

    override fun onBindHeaderViewHolder(viewHolder: RecyclerView.ViewHolder, headerObject: Any?) {
    }

    override fun onBindContentViewHolder(viewHolder: RecyclerView.ViewHolder, contentPosition: Int, contentObject: String) {
        LogUtil.debug("PersonalUserInfoAdapter", "jdoe PersonalUserInfoAdapter : onBindContentViewHolder contentObject : $contentObject")
        if (viewHolder is PersonalUserInfoViewHolder) {
            viewHolder.expandTextView?.setAlphaAnimShow(false)
            var userInfo: String? = contentObject ?: ""
            // A bio that is only a single space counts as no bio, so the text view is hidden.
            if (userInfo.equals(" ")) userInfo = ""
            if (TextUtils.isEmpty(userInfo)) {
                viewHolder.expandTextView?.visibility = View.GONE
            } else {
                viewHolder.expandTextView?.visibility = View.VISIBLE
                viewHolder.expandTextView?.text = userInfo
                // Collapsing forces the text to one line ending in an ellipsis. Expanding changes
                // no layout and only sends the show-more report.
                viewHolder.expandTextView?.setOnExpandStateChangeListener(object : ExpandTextView.OnExpandStateChangeListener {
                    override fun onExpandStateChanged(textView: TextView?, isExpanded: Boolean) {
                        if (!isExpanded) {
                            textView?.maxLines = 1
                            textView?.ellipsize = TextUtils.TruncateAt.END
                        } else {
                            PersonalDataReport.reportPageUser("usr/click/porfile/bioshowmore", udbUserId, UserMgr.getInstance().udbUserId)
                        }
                    }
                })
                // Sent on every bind of a non-empty bio, not only the first one.
                PersonalDataReport.reportPageUser("sys/pageshow/porfile/bio", udbUserId, UserMgr.getInstance().udbUserId)
            }
        }
    }

    override fun onCreateContentViewHolder(viewGroup: ViewGroup): PersonalUserInfoViewHolder {
        val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.personal_user_info_layout, viewGroup, false)
        return PersonalUserInfoViewHolder(view)
    }

    class PersonalUserInfoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val expandTextView: ExpandTextView? = itemView.findViewById<ExpandTextView>(R.id.expand_text_view)

    }
}
