/*
 * Shows a bottom dialog where the user picks one value for a video post: a game category (type 1)
 * or a language (type 2) from a list, or a tag chosen in an embedded web page (type 3). onCreate
 * reads the factory arguments. onCreateView then builds the adapter and starts the load for that
 * type, and onActivityCreated opens the web page for type 3. A tapped item is stored in tagId and
 * tagName through selectTag, and confirm posts them in a PersonalVideoTagEvent before closing. The
 * dialog also closes on a configuration change, on the web page's callback and on a closeWebDialog
 * bus message.
 */
package com.dallevex.nimo.features.edit_video.fragment

import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.nimo.EventBusManager
import com.dallevex.nimo.common.utils.PersonalUrlUtil
import com.dallevex.nimo.commons.base.BaseDialogFragment
import com.dallevex.nimo.commons.utils.applyWindowAttributes
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView
import com.dallevex.nimo.entity.common.PersonalVideoCategoryListRsp
import com.dallevex.nimo.event.PersonalVideoTagEvent
import com.dallevex.nimo.features.edit_video.R
import com.dallevex.nimo.features.edit_video.adapter.PersonalCategoryTabAdapter
import com.dallevex.nimo.features.edit_video.bean.PersonalVideoTabData
import com.dallevex.nimo.features.edit_video.module.PersonalVideoPostViewModel
import com.dallevex.nimo.impl.FeatureManager
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.messagebus.NiMoMessageBus
import com.dallevex.nimo.personal.util.PersonalDataReport
import com.dallevex.nimo.repository.api.PersonalHostUrl
import com.dallevex.nimo.utils.CommonViewUtil
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.view.IPersonal
import huya.com.libdatabase.bean.Language

/**
 * Every close path goes through dismissAllowingStateLoss, so closing after the host has saved its
 * state does not throw.
 */
class PersonalVideoCategoryTagDialog : BaseDialogFragment() {

    private var closeButton:ImageView? = null
    private var titleText:TextView? = null
    private var recyclerView:SnapPlayRecyclerView? = null
    private var confirmButton: TextView? = null
    private var webViewContainer:FrameLayout? = null

    private var shadowView:View? = null
    private var contentLayout:ViewGroup? = null

    /**
     * Holds the current selection. It may be preset by newInstanceWithTag and is overwritten by
     * each list tap. A non-empty tagName turns the confirm button purple, and a non-empty tagId is
     * needed for confirm to post.
     */
    private var tagId:String? = null
    private var tagName:String? = null

    /**
     * Tabs already picked, passed to the type 3 web page as a comma-joined id list.
     * setSelectedTabs must run before onActivityCreated for them to reach the URL.
     */
    private var selectedTabs: MutableList<PersonalVideoTabData?>? = null

    /**
     * Holds game detail or Language items, depending on type, and stays null for type 3.
     */
    private var categoryAdapter: PersonalCategoryTabAdapter<Any>? = null
    private var viewModel: PersonalVideoPostViewModel? = null
    // 1: category list, 2: language list, 3: tag web page
    private var type = 0
    private var personalFeature : IPersonal? = null

    /**
     * Read from the arguments, and -1 when absent.
     */
    private var from = -1

    companion object {
        /**
         * Stores only from and type, so no tag starts out selected.
         */
        fun newInstance(from: Int,type: Int): PersonalVideoCategoryTagDialog{
            val dialog = PersonalVideoCategoryTagDialog()
            val bundle: Bundle = Bundle()
            bundle.putInt("from", from)
            bundle.putInt("type", type)
            dialog.arguments = bundle
            return dialog
        }
        /**
         * Presets a selection; a null tagId or tagName is stored and read back as null.
         */
        fun newInstanceWithTag(tagId:String?,tagName:String?,from: Int,type: Int): PersonalVideoCategoryTagDialog{
            val dialog = PersonalVideoCategoryTagDialog()
            val bundle: Bundle = Bundle()
            bundle.putString("tagId", tagId)
            bundle.putString("tagName", tagName)
            bundle.putInt("from", from)
            bundle.putInt("type", type)
            dialog.arguments = bundle
            return dialog
        }
    }

    /**
     * Runs again each time list data arrives, re-applying tagId to the adapter so that a preset
     * selection shows once the list loads. A grey button means no named selection yet.
     */
    private fun updateConfirmButton(){
        if(!tagName.isNullOrEmpty()){
            val name = tagName ?: ""
            if(name.indexOf("#") == 0 && name.length > 1){
                name.substring(1)
            }
            categoryAdapter?.selectTag(tagId)
            confirmButton?.setBackground(resources.getDrawable(R.drawable.common_button_purple))
        }else{
            confirmButton?.setBackground(resources.getDrawable(R.drawable.common_button_gray))
        }
    }

    private fun selectTag(hashTagId:String?,hashTagName:String?){
        tagId = hashTagId
        tagName = hashTagName
        categoryAdapter?.selectTag(hashTagId)
        updateConfirmButton()
    }

    /**
     * Copies the entries into this dialog's own list instead of keeping the caller's list; a null
     * argument leaves the previous selection unchanged.
     */
    fun setSelectedTabs(list: List<PersonalVideoTabData?>?){
        list?.let {
            if (selectedTabs == null){
                selectedTabs =  mutableListOf()
            }
            selectedTabs?.clear()
            selectedTabs?.addAll(list)
        }
    }

    /**
     * Any failure while applying the window attributes is ignored, leaving the window's defaults.
     */
    override fun onConfigureWindow(window: Window?) {
        window?.apply {
            try {
                applyWindowAttributes(0.3f, Gravity.BOTTOM, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, null)
            }catch (e:Throwable){
            }
        }
    }

    /**
     * Routed through dismissAllowingStateLoss so that a call after state saving does not raise the
     * state-loss exception; any other throwable is swallowed too.
     */
    override fun dismiss() {
        try {
            dismissAllowingStateLoss()
        }catch (e:Throwable){
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The page opens only for type 3, when CommonViewUtil.o(activity) is false and the
        // fragment is added. It goes into the tag_webview_layout container made visible in
        // onCreateView.
        if(type == 3 && !CommonViewUtil.o(activity) && isAdded){
            var url = PersonalUrlUtil.appendCommonParams(PersonalHostUrl.ANCHOR_VIDEO_POST_TAGS_URL.getServerUrl())
            if(selectedTabs != null){
                try{
                    if(selectedTabs!!.isNotEmpty()){
                        // Joins the tab ids with commas, with a null tab adding an empty id. Ids
                        // 12 and 34 give 12,34, which Uri.encode turns into 12%2C34 before it is
                        // appended as _selectedTagIds.
                        val sb = StringBuilder()
                        selectedTabs?.apply {
                            forEachIndexed { index, tabData ->
                                sb.append(tabData?.tabId ?: "")
                                if(index < size - 1){
                                    sb.append(",")
                                }
                            }
                        }
                        val encoded = Uri.encode(sb.toString())
                        if(encoded != null){
                            url += ("&_selectedTagIds=" + encoded)
                        }
                    }

                }catch (e:Throwable){
                }
            }
            LogUtil.debugWithTag("PersonalVideoCategoryTagDialog","PersonalVideoCategoryTagDialog : onActivityCreated url : $url")
            // The page's callback closes this dialog, but only while the activity is still valid.
            personalFeature?.showWebViewFragment(requireContext(),url,R.id.tag_webview_layout,"Tab_PersonalVideoCategoryTagDialog_Web",childFragmentManager) {
                if(CommonViewUtil.isValidActivity(activity)){ dismissAllowingStateLoss() }
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Closes the dialog on a configuration change, when canShowDialog accepts the activity,
        // rather than laying it out again.
        if(canShowDialog(activity)){
            dismissAllowingStateLoss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Dialog_DatePicker)
        personalFeature = FeatureManager.getFeature(IPersonal::class.java) as IPersonal?
        setCancelable(true)

        // Runs before onCreateView, which needs type to choose its layout. A selectTab argument is
        // added only if selectedTabs already exists.
        arguments?.let {
            tagId = it.getString("tagId")
            tagName = it.getString("tagName")
            from = it.getInt("from", -1)
            type = it.getInt("type",0)
            val obj = it.get("selectTab")
            if(obj !=null){
                try {
                    if(obj is MutableCollection<*>){
                        selectedTabs?.apply {
                            this.addAll(obj as Collection<PersonalVideoTabData?>)
                        }
                    }
                }catch (e:Throwable){
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // Inflated without a parent, so the size comes from onConfigureWindow rather than from a
        // container.
        val rootView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_personal_video_category_tag, null, false)
        shadowView = rootView.findViewById(R.id.shadow)
        contentLayout = rootView.findViewById(R.id.content_layout)
        closeButton = rootView.findViewById(R.id.iv_close)
        titleText = rootView.findViewById(R.id.title_text)
        recyclerView = rootView.findViewById(R.id.recycler_view)
        confirmButton = rootView.findViewById(R.id.btn_confirm)
        webViewContainer = rootView.findViewById(R.id.tag_webview_layout)

        // Scoped to this dialog, so the loaded lists live only as long as the dialog does.
        viewModel = ViewModelProviders.of(this).get(PersonalVideoPostViewModel::class.java)
        val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        recyclerView?.layoutManager = layoutManager
        // Registered for every type, but only type 1 calls loadUploadGameList. The cast assumes
        // the adapter holds game detail items.
        viewModel?.getCategoryList()?.observe(this, Observer {
            it?.apply {
                data?.apply {
                    gameDetailList?.apply {
                        (categoryAdapter as PersonalCategoryTabAdapter<PersonalVideoCategoryListRsp.DataBean.GameDetailListBean>).setData(this)
                        updateConfirmButton()
                    }
                }
            }
        })
        when(type){
            1 -> {
                webViewContainer?.visibility = View.GONE
                titleText?.apply {
                    this.setText(resources.getString(R.string.mobile_post_video_9))
                }

                categoryAdapter = PersonalCategoryTabAdapter()
                viewModel?.loadUploadGameList()
            }
            2 -> {
                webViewContainer?.visibility = View.GONE
                titleText?.apply {
                    this.setText(resources.getString(R.string.mobile_post_video_6))
                }
                categoryAdapter = PersonalCategoryTabAdapter()
                // The language list arrives through a callback rather than LiveData, and the cast
                // assumes its items are Language entries.
                viewModel?.loadLanguageList {
                    it?.apply {
                        (categoryAdapter as PersonalCategoryTabAdapter<Language>).setData(this as List<Language>)
                        updateConfirmButton()
                    }
                }
            }
            3 -> {
                // Type 3 hides the list UI and shows only the web container. categoryAdapter stays
                // null, so no adapter items or click handling exist.
                contentLayout?.visibility = View.GONE
                webViewContainer?.visibility = View.VISIBLE
            }
            else -> {
                // Any other type gets an empty adapter, and no load starts.
                categoryAdapter = PersonalCategoryTabAdapter()
            }
        }
        recyclerView?.setAdapter(categoryAdapter)

        // A game category selects by its numeric id turned into a string and its name; a language
        // selects by lcid and languageName. Other item types are ignored.
        categoryAdapter?.setOnItemClickListener { view, item, position ->
            if(item is PersonalVideoCategoryListRsp.DataBean.GameDetailListBean){
                selectTag(item.id.toString(),item.name)
            }else if(item is Language){
                selectTag(item.lcid,item.languageName)
            }
        }

        // Lets other screens, such as the web page, close this dialog through the message bus
        // while its activity is valid.
        NiMoMessageBus.getInstance().getOrCreateObservable("closeWebDialog", Boolean::class.java).observe(this, Observer<Boolean?> {
            if(CommonViewUtil.isValidActivity(activity)){
                dismissAllowingStateLoss()
            }
        })

        return rootView
    }


    override fun onDestroy() {
        super.onDestroy()
    }

    fun onViewClick(view: View){
        when(view.id){
            R.id.iv_close,R.id.shadow -> {
                dismissAllowingStateLoss()
                // Closing through the X or the shadow reports a close_hashtag click with the user
                // id and the anchor flag.
                PersonalDataReport.reportFromUser("usr/click/close_hashtag/newpost",0, UserMgr.getInstance().getUdbUserId(), UserMgr.getInstance().isAnchor)
            }
            R.id.btn_confirm -> {
                // Confirm does nothing until a non-empty tagId has been chosen.
                tagId?.apply {
                    if(this.isNotEmpty()){
                        // Type 2 maps to event type 2; type 1 and every other type map to 1.
                        val eventType = when(type){
                            1 -> 1
                            2 -> 2
                            else -> 1
                        }
                        EventBusManager.postIfHasSubscriber(PersonalVideoTagEvent(eventType, tagId, tagName))
                        dismissAllowingStateLoss()
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners are bound here because the views were looked up in onCreateView; all three
        // clicks share onViewClick.
        closeButton?.setOnClickListener { onViewClick(it) }
        shadowView?.setOnClickListener { onViewClick(it) }
        confirmButton?.setOnClickListener { onViewClick(it) }
    }
}
