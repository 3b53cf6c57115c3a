/*
 * A full-screen dialog that lets the user pick one hashtag from a list served by an
 * activity-scoped PersonalPostViewModel. The list shows the default tags, or search results while
 * the input holds non-blank text. Callers build it with newInstance or newInstanceWithError, and
 * onCreate reads those arguments back. onCreateView binds the lateinit views, the adapter, the
 * listeners and the LiveData observers, and onViewCreated then wires the click handlers, so it
 * depends on that binding having run first. A tapped item becomes the current selection. Confirm
 * posts that selection as a HashTagRsp on the "personal_hashtag_editor_select" message-bus channel
 * and dismisses the dialog. When from is 2, the search bar is swapped for an error tip.
 */
package com.dallevex.nimo.mine.ui.personal.fragment

import android.content.res.Configuration
import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dallevex.nimo.commons.base.BaseDialogFragment
import com.dallevex.nimo.commons.utils.formatSafely
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.messagebus.NiMoMessageBus
import com.dallevex.nimo.mine.ui.personal.adapter.HashTagAdapter
import com.dallevex.nimo.mine.ui.personal.module.PersonalPostViewModel
import com.dallevex.nimo.personal.util.PersonalDataReport
import com.dallevex.nimo.personal_impl.R
import com.dallevex.nimo.utils.CommonUtil
import com.dallevex.nimo.utils.LogUtil
import com.calnorel.wup.nimo_buss.HashTagRsp

class PersonalHashTagDialog : BaseDialogFragment() {

    /**
     * The current selection. A non-empty id is what turns the confirm button purple and lets
     * confirm post; the name is only displayed.
     */
    private var hashTagId: String? = null
    private var hashTagName: String? = null
    /**
     * Comes from the "erro_hash_tag" argument and defaults to "" when that key is absent, as it is
     * with newInstance.
     */
    private var errorHashTagString: String? = null
    /**
     * The entry code from the arguments, or -1 when missing. Each report gets it, and the value 2
     * switches onViewCreated to the error-tip layout.
     */
    private var from = -1

    /**
     * Mirrors the input's focus listener so that item clicks and background taps only clear focus
     * when the input actually holds it.
     */
    private var inputFocused = false

    private lateinit var inputEditText: EditText
    private lateinit var clearTextIcon: ImageView
    private lateinit var closeIcon: ImageView

    private lateinit var hashTagTipText: TextView

    private lateinit var curHashTagLayout: FrameLayout
    private lateinit var curHashTagText: TextView
    private lateinit var curDeleteIcon: ImageView

    private lateinit var searchBarLayout:ViewGroup
    private lateinit var notHashTagText:TextView

    private lateinit var recyclerView: SnapPlayRecyclerView
    private lateinit var confirmButton: TextView

    private lateinit var hashTagAdapter: HashTagAdapter

    /**
     * Obtained from the activity, so its tag lists outlive this dialog and are shared with
     * anything else using the same activity's model.
     */
    private var viewModel: PersonalPostViewModel? = null

    /**
     * A non-empty id shows the chip and hides the tip; otherwise the reverse. INVISIBLE rather
     * than GONE keeps the layout from shifting.
     */
    private fun updateCurHashTagUi() {
        if (!hashTagId.isNullOrEmpty()) {
            var name = hashTagName ?: ""
            // Drops one leading '#', so "#music" shows as "music", while a lone "#" is left as is
            // because its length is not above 1.
            if (name.indexOf("#") == 0 && name.length > 1) {
                name = name.substring(1)
            }
            curHashTagText.text = name
            curHashTagLayout.visibility = View.VISIBLE
            hashTagTipText.visibility = View.INVISIBLE
            confirmButton.background = resources.getDrawable(R.drawable.common_button_purple)
        } else {
            curHashTagLayout.visibility = View.INVISIBLE
            hashTagTipText.visibility = View.VISIBLE
            confirmButton.background = resources.getDrawable(R.drawable.common_button_gray)
        }
    }

    /**
     * Builds the coloured error tip. For example, "summer\nvibes 2024" has its newline turned into
     * a space, and since it is 10 or more characters it becomes its first 9 plus "...", giving
     * "summer vi...".
     */
    private fun showErrorHashTagTip(){
        if(!errorHashTagString.isNullOrEmpty()){
            try {
                val tOfficialHashtagPop2 = errorHashTagString?.replace('\n',' ')
                var tShowHashTagString: String = tOfficialHashtagPop2 ?: ""

                if (tShowHashTagString.length >= 10) {
                    tShowHashTagString = tShowHashTagString.substring(0,9)+"..."
                }
                var notHashTagResourStr = resources.getString(R.string.official_hashtag_pop)
                // If formatSafely yields null, the shortened hashtag alone becomes the tip text.
                notHashTagResourStr = notHashTagResourStr.formatSafely(tShowHashTagString) ?: tShowHashTagString

                // Falls back to colour 0 when the fragment has no activity.
                val color = activity?.resources?.getColor(R.color.color_622DF7) ?: 0
                val colorSpan = ForegroundColorSpan(color)
                val notHashTagTips = SpannableStringBuilder(notHashTagResourStr)
                LogUtil.info("PersonalHashTagDialog", "PersonalHashTagDialog : notHashTagTips sourceString: ${notHashTagResourStr}")
                // The span covers the first occurrence of the shortened text. If it isn't found,
                // indexOf gives -1, setSpan throws, and the catch below leaves both tip texts
                // untouched.
                val start = notHashTagResourStr.indexOf(tShowHashTagString)
                notHashTagTips.setSpan(colorSpan, start, start + tShowHashTagString.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                notHashTagText.text = notHashTagTips

                hashTagTipText.text = resources.getString(R.string.official_hashtag_pop_1)
            }catch (e:Throwable){
                // failures leave the tip texts unchanged
            }
        }
    }

    /**
     * Keeps the adapter's highlight and the chip in step; calling it with (null, null) clears the
     * selection.
     */
    private fun setHashTag(newId: String?, newName: String?) {
        hashTagId = newId
        hashTagName = newName
        hashTagAdapter.setSelectedHashTagId(newId)
        updateCurHashTagUi()
    }

    /**
     * On any configuration change the dialog dismisses itself whenever canShowDialog(activity)
     * holds, instead of being rebuilt.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (canShowDialog(activity)) {
            dismissAllowingStateLoss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.LandInputFullScreen)
        isCancelable = true
        arguments?.let {
            hashTagId = it.getString("hashTagId")
            hashTagName = it.getString("hashTagName")
            from = it.getInt("from", -1)
            errorHashTagString = it.getString("erro_hash_tag", "")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflates with the fragment's context and no parent, ignoring the supplied inflater and
        // container.
        val layoutInflater = LayoutInflater.from(context)
        val layoutView = layoutInflater.inflate(R.layout.fragment_personal_hashtag_editor_dialog, null, false)
        inputEditText = layoutView.findViewById(R.id.et_input)
        clearTextIcon = layoutView.findViewById(R.id.iv_clear_text)
        closeIcon = layoutView.findViewById(R.id.iv_close)
        hashTagTipText = layoutView.findViewById(R.id.tv_hashtag_tip)
        curHashTagLayout = layoutView.findViewById(R.id.flt_cur_hashtag_layout)
        curHashTagText = layoutView.findViewById(R.id.tv_cur_hashtag)
        curDeleteIcon = layoutView.findViewById(R.id.iv_editor_delete)
        searchBarLayout = layoutView.findViewById(R.id.search_bar_layout)
        notHashTagText = layoutView.findViewById(R.id.not_hashtag_text)
        recyclerView = layoutView.findViewById(R.id.recycler_view)
        confirmButton = layoutView.findViewById(R.id.btn_confirm)

        hashTagAdapter = HashTagAdapter()
        // Passes the initial selection to the adapter before any list data arrives, so the
        // matching row is highlighted once it loads.
        hashTagAdapter.setSelectedHashTagId(hashTagId)
        val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = hashTagAdapter

        // The reported source is "list" when the input has non-blank text and "search" when it is
        // blank.
        hashTagAdapter.setOnItemClickListener { _, item, _ ->
            setHashTag((item as HashTagRsp).hashTagId, item.hashTagName)
            if (inputFocused) {
                setInputFocus(inputEditText, false)
            }
            val inputStr = (inputEditText.text ?: "").trim()
            PersonalDataReport.reportHashTag("usr/click/select_hashtag/newpost", UserMgr.getInstance().udbUserId, UserMgr.getInstance().isAnchor, item.hashTagId, item.hashTagName, if (inputStr.isNotEmpty()) "list" else "search")
        }

        CommonUtil.setTextDirectionForLocale(inputEditText)
        inputEditText.addTextChangedListener(textWatcher)
        // Enter or Search with non-blank text only drops focus; returning false lets the EditText
        // still handle the key itself.
        inputEditText.setOnKeyListener { _, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_SEARCH) {
                val str = inputEditText.text?.toString()?.trim()
                if (!str.isNullOrEmpty()) {
                    setInputFocus(inputEditText, false)
                }
            }
            return@setOnKeyListener false
        }
        inputEditText.setOnFocusChangeListener{ _, hasFocus ->
            inputFocused = hasFocus
            if (hasFocus) {
                PersonalDataReport.reportFromUser("usr/click/search_hashtag/newpost", from, UserMgr.getInstance().udbUserId, UserMgr.getInstance().isAnchor)
            }
        }
        viewModel = ViewModelProviders.of(requireActivity()).get(PersonalPostViewModel::class.java)
        // Both observers feed the same adapter, so whichever of the default and search lists
        // emitted last is what shows. A null value or a null list is ignored.
        viewModel?.defaultTagData?.observe(this, Observer {
            it?.hashTagList?.let { list ->
                hashTagAdapter.setData(list)
            }
        })
        viewModel?.searchTagData?.observe(this, Observer {
            it?.hashTagList?.let { list ->
                hashTagAdapter.setData(list)
            }
        })

        // Default tags are fetched only when the shared model has none cached, so reopening the
        // dialog reuses the earlier list.
        val tagData = viewModel?.defaultTagData?.value?.hashTagList
        if (tagData.isNullOrEmpty()) {
            viewModel?.loadDefaultTags()
        }
        updateCurHashTagUi()
        PersonalDataReport.reportFromUser("sys/show/hashtaglist/newpost", from, UserMgr.getInstance().udbUserId, UserMgr.getInstance().isAnchor)
        return layoutView
    }

    /**
     * Resets the shared search result, so the next dialog's observer receives null and skips it
     * instead of showing stale results.
     */
    override fun onDestroy() {
        super.onDestroy()
        viewModel?.searchTagData?.value = null
    }

    /**
     * The single click handler for the views wired in onViewCreated, dispatched by view id.
     */
    fun onViewClick(v: View) {
        when (v.id) {
            R.id.iv_close, R.id.shadow -> {
                dismissAllowingStateLoss()
                PersonalDataReport.reportFromUser("usr/click/close_hashtag/newpost", from, UserMgr.getInstance().udbUserId, UserMgr.getInstance().isAnchor)
            }
            R.id.iv_clear_text -> {
                inputEditText.setText("")
            }
            R.id.iv_editor_delete -> {
                setHashTag(null, null)
            }
            // Without a selection, confirm neither posts nor dismisses; it only reports, with
            // hasHashTag false.
            R.id.btn_confirm -> {
                val hasHashTag = !hashTagId.isNullOrEmpty()
                if (hasHashTag) {
                    NiMoMessageBus.getInstance()
                        .getOrCreateObservable("personal_hashtag_editor_select", HashTagRsp::class.java)
                        .post(HashTagRsp(hashTagId, hashTagName))
                    dismissAllowingStateLoss()
                }
                PersonalDataReport.reportFromStatus("usr/click/done_hashtag/newpost", from, UserMgr.getInstance().udbUserId, UserMgr.getInstance().isAnchor, hasHashTag)

            }
            // Tapping empty space takes focus away from the search input.
            R.id.root_view -> {
                if (inputFocused) {
                    setInputFocus(inputEditText, false)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        closeIcon.setOnClickListener(this::onViewClick)
        findChildView(R.id.shadow).setOnClickListener(this::onViewClick)
        clearTextIcon.setOnClickListener(this::onViewClick)
        curDeleteIcon.setOnClickListener(this::onViewClick)
        confirmButton.setOnClickListener(this::onViewClick)
        findChildView(R.id.root_view).setOnClickListener(this::onViewClick)
        // this entry shows the error hashtag tip instead of the search bar
        if (from == 2) {
            searchBarLayout.visibility = View.GONE
            notHashTagText.visibility = View.VISIBLE
            showErrorHashTagTip()
        }
    }

    /**
     * Whitespace-only input counts as blank: no search runs, the clear icon stays hidden, and
     * since the Editable is not empty the default list is not restored.
     */
    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {
            clearTextIcon.visibility = View.INVISIBLE
        }

        override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
            // Every change with non-blank trimmed text fires a search and a report, one per
            // keystroke.
            val inputText = inputEditText.text.toString().trim()
            if (inputText.isNotEmpty()) {
                clearTextIcon.visibility = View.VISIBLE
                viewModel?.searchTags(inputText)
                PersonalDataReport.reportQuery("posthashtagsearch_have_method", inputText, UserMgr.getInstance().udbUserId, UserMgr.getInstance().isAnchor)
            }
        }

        override fun afterTextChanged(editable: Editable?) {
            // Clearing the field restores the cached default list directly, without waiting for an
            // observer.
            if (editable.isNullOrEmpty()) {
                clearTextIcon.visibility = View.INVISIBLE
                viewModel?.defaultTagData?.value?.hashTagList?.let {
                    hashTagAdapter.setData(it)
                }
            }
        }

    }

    /**
     * Adds the dialog with commitAllowingStateLoss so it can be shown after state is saved; any
     * exception is swallowed.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val transaction = manager.beginTransaction()
            transaction?.add(this, tag)
            transaction?.commitAllowingStateLoss()
        } catch (e: Throwable) {
            // the dialog is simply not shown
        }

    }

    companion object {
        /**
         * Leaves out "erro_hash_tag", so errorHashTagString ends up as "".
         */
        fun newInstance(hashTagId: String?, hashTagName: String?, from: Int): PersonalHashTagDialog {
            val fragment = PersonalHashTagDialog()
            val args = Bundle()
            args.putString("hashTagId", hashTagId)
            args.putString("hashTagName", hashTagName)
            args.putInt("from", from)
            fragment.arguments = args
            return fragment
        }

        /**
         * Same arguments as newInstance plus the error hashtag that showErrorHashTagTip displays
         * when from is 2.
         */
        fun newInstanceWithError(hashTagId: String?, hashTagName: String?, from: Int,errorHashTagString:String?): PersonalHashTagDialog {
            val fragment = PersonalHashTagDialog()
            val args = Bundle()
            args.putString("hashTagId", hashTagId)
            args.putString("hashTagName", hashTagName)
            args.putInt("from", from)
            args.putString("erro_hash_tag", errorHashTagString)
            fragment.arguments = args
            return fragment
        }
    }

}
