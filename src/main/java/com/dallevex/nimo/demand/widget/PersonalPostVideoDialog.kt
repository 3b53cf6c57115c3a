/*
 * Lets the user post or repost a video together with typed text. newInstance packs the ids into
 * the arguments, replacing nulls with 0 or "". onCreate reads them back and reports a page-show
 * event, with any "v-" or "V-" prefix removed from the video id. onViewCreated gets the player's
 * shared view model when the host is a DemandPlayerActivity and then binds the listeners. Submit
 * sends the text and a one-element VideoVo list to that view model, posts a PersonalPostEvent and
 * closes the dialog; cancel only closes it.
 */
package com.dallevex.nimo.demand.widget

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import com.dallevex.nimo.EventBusManager
import com.dallevex.nimo.common.subscribe.event.PersonalPostEvent
import com.dallevex.nimo.commons.base.BaseDialogFragment
import com.dallevex.nimo.demand.activity.DemandPlayerActivity
import com.dallevex.nimo.demand.viewmodel.DemandVideoInfoViewModel
import com.dallevex.nimo.libpayment.R
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.personal.util.PersonalDataReport
import com.calnorel.wup.nimo_buss.VideoVo

class PersonalPostVideoDialog : BaseDialogFragment() {
    private var rootView: View? = null
    private var inputView: EditText? = null
    private var countView: TextView? = null
    private var cancelButton: FrameLayout? = null
    private var submitButton: FrameLayout? = null
    private var viewModel: DemandVideoInfoViewModel? = null
    private var udbUserId: Long = 0L
    private var isRepost: Boolean = false
    private var authorId: Long = 0L
    private var resourceId: String = ""
    private var videoUrl: String = ""

    companion object {
        /**
         * Every key is always written, with null ids stored as 0L or "". The isReport parameter is
         * stored under "isRepost".
         */
        fun newInstance(isReport: Boolean, udbUserId: Long?, resourceId: String?, videoUrl: String?, authorId: Long?) =
            PersonalPostVideoDialog().apply {
                arguments = Bundle().apply {
                    udbUserId?.let {
                        putLong("udbUserId", udbUserId)
                    } ?: putLong("udbUserId", 0L)
                    resourceId?.let {
                        putString("resourceId", resourceId)
                    } ?: putString("resourceId", "")
                    videoUrl?.let {
                        putString("videoUrl", videoUrl)
                    } ?: putString("videoUrl", "")
                    putBoolean("isRepost", isReport)
                    authorId?.let {
                        putLong("authorId", authorId)
                    } ?: putLong("authorId", 0L)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.Dialog_DatePicker)
        if (arguments != null) {
            // Any exception while reading the arguments or reporting is swallowed, so fields not
            // yet read keep their defaults.
            runCatching {
                val args = checkNotNull(arguments)
                if (args.containsKey("udbUserId")) {
                    udbUserId = args.getLong("udbUserId")
                }
                if (args.containsKey("resourceId")) {
                    resourceId = args.getString("resourceId") ?: ""
                }
                if (args.containsKey("videoUrl")) {
                    videoUrl = args.getString("videoUrl") ?: ""
                }
                if (args.containsKey("isRepost")) {
                    isRepost = args.getBoolean("isRepost")
                }
                if (args.containsKey("authorId")) {
                    authorId = args.getLong("authorId")
                }

                // Example: "v-12345" becomes "12345". "v-" alone has length 2 and is left
                // unchanged, and so is "x-1".
                var vid = resourceId
                if (vid.length > 2 && (vid.startsWith("v-") || vid.startsWith("V-"))) {
                    vid = vid.substring(2)
                }
                // Reports the current user's id and anchor flag, plus the author id as a string,
                // which is "0" when none was given.
                PersonalDataReport.reportVidCreator(
                    "sys/pageshow/post_popup/videopage", null,
                    UserMgr.getInstance().udbUserId,
                    UserMgr.getInstance().isAnchor,
                    vid,
                    authorId.toString()
                )
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without a parent, so layout attributes that need a parent are not applied to
        // the root. The views are kept in fields for bindListeners.
        rootView = LayoutInflater.from(context).inflate(R.layout.fragment_dialog_post, null, false)
        inputView = rootView?.findViewById(R.id.edit_post)
        countView = rootView?.findViewById(R.id.tv_count)
        submitButton = rootView?.findViewById(R.id.fl_submit)
        cancelButton = rootView?.findViewById(R.id.fl_cancel)
        return rootView
    }

    /**
     * Needs the views from onCreateView, so it is called from onViewCreated.
     */
    private fun bindListeners() {
        inputView?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Shows the current length against 300; for example, 42 characters gives "42/300".
            // Nothing here limits the input.
            override fun afterTextChanged(s: Editable?) {
                countView?.run {
                    runCatching {
                        text = "${s?.length ?: 0}/300"
                    }
                }
            }
        })

        // With no activity, nothing is posted, but the dialog still closes. With no view model,
        // postContent is skipped, but the event is still posted. Errors are swallowed, and
        // dismissal always happens.
        submitButton?.setOnClickListener {
            if (activity != null) {
                runCatching {
                    val content = inputView?.text?.toString() ?: ""
                    val list = arrayListOf<VideoVo>()
                    list.add(VideoVo().apply {
                        resourceId = this@PersonalPostVideoDialog.resourceId
                        videoUrl = this@PersonalPostVideoDialog.videoUrl
                    })
                    viewModel?.postContent(isRepost, udbUserId.toString(), content, null, list)
                    // Built with type 1 and carries the user id and resource id of the posted
                    // video.
                    val e = PersonalPostEvent(1)
                    e.postData(udbUserId, resourceId)
                    EventBusManager.postIfHasSubscriber(e)
                }
            }
            dismissAllowingStateLoss()
        }

        cancelButton?.setOnClickListener { dismissAllowingStateLoss() }
    }

    /**
     * Returns null until onCreateView has run.
     */
    fun getCountView(): TextView? {
        return countView
    }

    /**
     * Changes only what submit sends; the page-show report has already used the argument values.
     * If called before onCreate on an instance from newInstance, these values are overwritten,
     * because every key is present in the arguments.
     */
    fun setVideoInfo(resourceId: String?, videoUrl: String?) {
        this.resourceId = resourceId ?: ""
        this.videoUrl = videoUrl ?: ""
    }

    override fun onStart() {
        super.onStart()
        dialog?.run {
            runCatching {
                if (activity != null) {
                    // Writing the attributes back is what makes the window apply the 0.65 dim
                    // amount.
                    window?.attributes?.run {
                        dimAmount = 0.65f
                        window?.attributes = this
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.run {
            if (activity != null && activity is DemandPlayerActivity) {
                // Scoped to the activity, so postContent acts on the same view model the player
                // uses. For any other host, viewModel stays null.
                viewModel = ViewModelProviders.of(this).get(
                    DemandVideoInfoViewModel::class.java
                )
            }
        }
        bindListeners()
    }
}
