/*
 * Hosts the contact picker and the edit fragment in one container and switches between them with
 * hide and show rather than replace. The selected users, share data and source are read from the
 * bundle given to initData3 into an activity-scoped ShareIMViewModel, which both fragments get
 * from the same activity. currentTab records which fragment is showing, and back handling and the
 * title follow from it.
 */
package com.dallevex.nimo.share

import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.ViewModelProviders
import com.dallevex.nimo.commons.base.BaseActivityKt
import com.dallevex.nimo.share.entity.ContactUser
import com.dallevex.nimo.share.entity.ShareIMDate
import com.dallevex.nimo.share.utils.ShareDataTrack
import com.dallevex.nimo.share.viewmodel.ShareIMViewModel
import com.dallevex.nimo.utils.ResourceUtils

/**
 *  分享Activity
 */
class ShareIMActivity : BaseActivityKt() {
    private var viewModel: ShareIMViewModel? = null
    /**
     * Both fragments are created with the activity, but editFragment is only added on the first
     * next tap.
     */
    private val contactFragment = ShareContactFragment.newInstance()
    private val editFragment = ShareEditFragment.newInstance()
    /**
     * Holds the tag of the visible fragment; it is "" until initView sets it.
     */
    private var currentTab = ""

    override fun initData3(savedInstanceState: Bundle?) {
        super.initData3(savedInstanceState)
        val list = arrayListOf<ContactUser>()
        // A missing bundle or key leaves the list empty.
        savedInstanceState?.getParcelableArrayList<ContactUser>("share_user_list")
            ?.let { list.addAll(it) }

        val shareData =
            savedInstanceState?.getParcelable<ShareIMDate>("share_date")
        var source  = savedInstanceState?.getString("from")
        // The contact page view is reported only when share data exists and the source is
        // non-empty.
        if(shareData != null && !TextUtils.isEmpty(source)){
            ShareDataTrack.reportImContactPageShow(source, shareData?.getShareTypeName())
        }

        viewModel = ViewModelProviders.of(this).get(
            ShareIMViewModel::class.java
        )
        viewModel?.addAllUsers(list)
        viewModel?.shareDate = shareData
        // The source is stored as searchKeyword, and every tracking call passes it under that
        // name.
        viewModel?.searchKeyword = source
    }

    override fun getLayoutId() = R.layout.share_im_activity_layout

    override fun initView() {
        setTitleText(ResourceUtils.getString(R.string.share_message_5))
        // Reuses the edit fragment once it has been added, so its onHiddenChanged reloads the
        // selection instead of it being rebuilt.
        contactFragment.setNextClickListener(fun() {
            if (!showExistingFragment("ShareEditFragment")) {
                addFragment(
                    R.id.share_root_container,
                    editFragment,
                    "ShareEditFragment"
                )
            }
            hideFragment(ShareContactFragment.getTag())
            currentTab = "ShareEditFragment"
            setTitleText(ResourceUtils.getString(R.string.share_message_1))
        })
        currentTab = ShareContactFragment.getTag()
        addFragment(
            R.id.share_root_container,
            contactFragment,
            ShareContactFragment.getTag()
        )
    }

    override fun onBackPressed() {

        // On the edit page, back returns to the contact list and restores its title instead of
        // closing.
        if(currentTab == "ShareEditFragment"){
            hideFragment("ShareEditFragment")
            showExistingFragment(
                ShareContactFragment.getTag()
            )
            currentTab = ShareContactFragment.getTag()
            setTitleText(ResourceUtils.getString(R.string.share_message_5))
            ShareDataTrack.reportImEditBack(viewModel?.searchKeyword,viewModel?.shareDate?.getShareTypeName())
        }else if(currentTab == ShareContactFragment.getTag()){
            //关闭页面
            super.onBackPressed()
            // Reported after super.onBackPressed; the size is stringified, giving "null" when
            // there is no list. If currentTab matches neither tag, back does nothing.
            ShareDataTrack.reportImContactBack(viewModel?.searchKeyword,
                viewModel?.shareDate?.getShareTypeName(),
                viewModel?.selectedUsers?.size.toString())
        }
    }
}
