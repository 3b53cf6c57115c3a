/*
 * Shows a bottom-anchored menu with up to three option rows plus cancel, in one of two modes.
 * Either factory packs its inputs into the fragment arguments. onCreate copies them into fields,
 * and onCreateView inflates the layout and binds the rows. A non-null title list selects title
 * mode, where rows show the given strings; otherwise rows show profile actions chosen by whether
 * the shown user is the current user and by the block and ban flags. Each option click is
 * forwarded to the IMoreClickListener passed to showWithListener and then closes the dialog
 * through dismiss.
 */
package com.dallevex.nimo.mine.ui.personal.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.dallevex.nimo.commons.base.BaseDialogFragment
import com.dallevex.nimo.commons.utils.setWindowAttributesWithAnim
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.personal_impl.R
import com.dallevex.nimo.utils.ResourceUtils

class PersonalMoreDialog : BaseDialogFragment() {
    companion object {

        /**
         * A null titleList still stores the key with a null value. onCreate then leaves titleList
         * null and the dialog opens in profile mode. A null udbUserId is stored as 0.
         */
        fun newInstanceWithTitles(udbUserId: Long?, titleList: ArrayList<String>?): PersonalMoreDialog {
            val args = Bundle().also {
                it.putLong("udbUserId", udbUserId ?: 0)
                it.putStringArrayList("title_list", titleList)
            }
            return PersonalMoreDialog().also { dialog ->
                dialog.arguments = args
            }
        }

        /**
         * No title list is stored here, so dialogs built by this factory always open in profile
         * mode.
         */
        fun newInstanceWithBlockState(udbUserId: Long?, iBlockedByClickedUid: Boolean,
                                      iBlockedClickedUid: Boolean, iIsChatBannedInRoom: Boolean): PersonalMoreDialog {
            val args = Bundle().also {
                it.putLong("udbUserId", udbUserId ?: 0)
                it.putBoolean("iBlockedByClickedUid", iBlockedByClickedUid)
                it.putBoolean("iBlockedClickedUid", iBlockedClickedUid)
                it.putBoolean("iIsChatBannedInRoom", iIsChatBannedInRoom)
            }
            return PersonalMoreDialog().also { dialog ->
                dialog.arguments = args
            }
        }
    }

    private var contentView: View? = null

    private var firstOptionView: TextView? = null

    private var secondOptionView: TextView? = null

    private var blockView : TextView? = null

    private var cancelView: TextView? = null

    private var shadowView: View? = null

    /**
     * Written only when the arguments contain udbUserId, and read by isSelf to pick the
     * profile-mode rows.
     */
    private var userId: Long = 0

    private var blockedByClickedUid = false

    private var blockedClickedUid = false

    private var chatBannedInRoom = false

    private var listener: IMoreClickListener? = null

    private var titleList: List<String>? = null

    private var hasTitleList = false

    /**
     * In title mode only onTitleItemClick is called, with 0, 1 or 2. The other five callbacks are
     * called only from profile-mode rows.
     */
    interface IMoreClickListener {

        fun onFirstOptionClick()

        fun onUnblockClick()

        fun onSecondOptionClick()

        fun onChatUnbanClick()

        fun onTitleItemClick(position: Int?)

        fun onBlockClick()

    }

    /**
     * Compared on each call against the id that UserMgr reports, so the rows reflect the logged-in
     * user at the time the view is built.
     */
    private fun isSelf() : Boolean {
        return userId == UserMgr.getInstance().getUserId()
    }

    /**
     * The listener is kept only in this field, not in the arguments. It is assigned before the add
     * transaction so that it is set before the view exists. commitAllowingStateLoss lets the add
     * go through after the host has saved its state, and runCatching swallows any failure.
     */
    fun showWithListener(listener: IMoreClickListener?, manager: FragmentManager?, tag: String?) {
        if (manager == null) return
        kotlin.runCatching {
            this.listener = listener
            manager.beginTransaction()?.apply {
                add(this@PersonalMoreDialog, tag)
            }?.commitAllowingStateLoss()
        }
    }

    override fun onConfigureWindow(win: Window?) {
        win?.apply {
            kotlin.runCatching {
                // Requests bottom gravity, full width and wrap-content height for the dialog
                // window. Exceptions are discarded so window setup cannot crash the dialog.
                setWindowAttributesWithAnim(0.3f, Gravity.BOTTOM, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, null)
            }
        }
    }

    /**
     * Every click path in this class closes the dialog through here. The state-loss variant avoids
     * an exception when a click arrives after the host saved its state.
     */
    override fun dismiss() {
        kotlin.runCatching {
           dismissAllowingStateLoss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run in onCreate, before the dialog is built, for the style to take effect.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Dialog_DatePicker)
        arguments?.apply {
            kotlin.runCatching {
                // Without the key, userId keeps its default of 0. The three boolean flags fall
                // back to false when absent, which is the case for dialogs made by
                // newInstanceWithTitles.
                if (containsKey("udbUserId")) {
                    userId = getLong("udbUserId")
                }
                blockedByClickedUid = getBoolean("iBlockedByClickedUid", false)
                blockedClickedUid = getBoolean("iBlockedClickedUid", false)
                chatBannedInRoom = getBoolean("iIsChatBannedInRoom", false)
                if (containsKey("title_list")) {
                    titleList = getStringArrayList("title_list")
                    hasTitleList = titleList != null
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated with no parent, so the container argument is not used.
        contentView = LayoutInflater.from(context).inflate(R.layout.personal_more_dialog, null, false)
        firstOptionView = contentView?.findViewById(R.id.text1)
        secondOptionView = contentView?.findViewById(R.id.text2)
        blockView = contentView?.findViewById(R.id.tv_block)
        cancelView = contentView?.findViewById(R.id.cancel_text)
        shadowView = contentView?.findViewById(R.id.shadow)
        // apply returns the list itself, so the ?:run branch runs only when titleList is null,
        // even if binding below throws.
        titleList?.apply {
            runCatching {
                val size = this.size
                // Only indices 0, 1 and 2 are bound below, so titles after the third are never shown
                // as options. For example, a list of two hides blockView and shows both text
                // views.
                if (size < 2) {
                    secondOptionView?.visibility = View.GONE
                }
                if (size < 3) {
                    blockView?.visibility = View.GONE
                }
                // An empty title is skipped, not hidden. For ["A", "", "C"], the size is 3, so
                // neither size check hides a view, and the second row keeps its inflated text and
                // has no click handler.
                this.forEachIndexed { index, title ->
                    if (TextUtils.isEmpty(title)) {
                        return@forEachIndexed
                    }
                    when (index) {
                        0 -> {
                            firstOptionView?.apply {
                                runCatching {
                                    this.visibility = View.VISIBLE
                                    this.text = title
                                    setOnClickListener {
                                        listener?.onTitleItemClick(0)
                                        dismiss()
                                    }
                                }
                            }
                        }
                        1 -> {
                            secondOptionView?.apply {
                                runCatching {
                                    this.visibility = View.VISIBLE
                                    this.text = title
                                    // Only the second row gets the dark grey colour in title mode.
                                    this.setTextColor(this.context.resources.getColor(R.color.common_text_color_dark_grey))
                                    setOnClickListener {
                                        listener?.onTitleItemClick(1)
                                        dismiss()
                                    }
                                }
                            }
                        }
                        2 -> {
                            blockView?.apply {
                                runCatching {
                                    this.visibility = View.VISIBLE
                                    this.text = title
                                    setOnClickListener {
                                        listener?.onTitleItemClick(2)
                                        dismiss()
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }?:run {
            // Profile mode. When another user has blocked the current user, the first two rows are
            // hidden. For the current user they read settings and share; for others they read
            // share and report.
            secondOptionView?.apply {
                runCatching {
                    if (!isSelf() && blockedByClickedUid) {
                        this.visibility = View.GONE
                    } else {
                        if(isSelf()){
                            this.text = ResourceUtils.getString2(R.string.user_profile_shareto)
                            this.setTextColor(this.context.resources.getColor(R.color.common_text_color_dark_grey))
                        }else{
                            this.text = ResourceUtils.getString2(R.string.user_profile_reportincident)
                        }
                    }
                }
            }
            firstOptionView?.apply {
                runCatching {
                    if (!isSelf() && blockedByClickedUid) {
                        this.visibility = View.GONE
                    } else {
                        if(isSelf()){
                            this.text = ResourceUtils.getString2(R.string.user_profile_setting)
                            this.setTextColor(this.context.resources.getColor(R.color.common_text_color_dark_grey))
                        }else{
                            this.text = ResourceUtils.getString2(R.string.user_profile_shareto)
                        }
                    }
                }
            }
            // Both option handlers act only when a listener was supplied through showWithListener.
            firstOptionView?.setOnClickListener {
                listener?.let { clickListener ->
                    runCatching {
                        clickListener.onFirstOptionClick()
                        dismiss()
                    }
                }
            }

            secondOptionView?.setOnClickListener {
                listener?.let { clickListener ->
                    runCatching {
                        clickListener.onSecondOptionClick()
                        dismiss()
                    }
                }
            }

            blockView?.apply {
                // Blocking oneself is not offered, so the row is hidden in that case.
                visibility = if (isSelf()) View.GONE else View.VISIBLE
                // The label switches to the undo text when either flag is set. The click handler
                // below checks blockedClickedUid first. With both flags true, the click calls
                // onUnblockClick, not onChatUnbanClick.
                text = ResourceUtils.getString2(if (blockedClickedUid || chatBannedInRoom) R.string.block_02 else R.string.block_01)
                setOnClickListener {
                    listener?.let { clickListener ->
                        runCatching {
                            if (blockedClickedUid) {
                                clickListener.onUnblockClick()
                            } else if(chatBannedInRoom) {
                                clickListener.onChatUnbanClick()
                            } else {
                                clickListener.onBlockClick()
                            }
                            dismiss()
                        }
                    }
                }
            }
        }
        // Cancel and the shadow area close the dialog in both modes without notifying the
        // listener.
        cancelView?.setOnClickListener {
            dismiss()
        }
        shadowView?.setOnClickListener {
            dismiss()
        }
        return contentView
    }

    override fun onStart() {
        super.onStart()
    }
}
