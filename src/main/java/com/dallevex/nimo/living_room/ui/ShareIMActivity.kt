/*
 * Hosts a two-step share flow: a contact-picking fragment, then an edit fragment, both inside the
 * same container. Launch extras seed a shared ShareIMViewModel with preselected users, the share
 * data and the `from` value. `currentTag` records which step is visible, and the back key and the
 * title both follow it. The contact fragment's `nextAction` moves the flow forward, and
 * `onBackPressed` moves it back or closes the screen.
 */
package com.dallevex.nimo.living_room.ui

import android.os.Bundle
import android.text.TextUtils
import android.widget.FrameLayout

import androidx.lifecycle.ViewModelProviders

import butterknife.BindView

import com.dallevex.nimo.common.utils.ShareDataTrack
import com.dallevex.nimo.commons.base.BaseActivityKt
import com.dallevex.nimo.entity.common.ContactUser
import com.dallevex.nimo.entity.common.ShareIMDate
import com.dallevex.nimo.libpayment.R
import com.dallevex.nimo.living_room.ui.viewmodel.ShareIMViewModel
import com.dallevex.nimo.living_room.ui.widget.ShareContactFragment
import com.dallevex.nimo.living_room.ui.widget.ShareEditFragment
import com.dallevex.nimo.utils.ResourceUtils

class ShareIMActivity : BaseActivityKt() {

    @BindView(R.id.container)
    lateinit var container: FrameLayout

    private var viewModel: ShareIMViewModel? = null

    /**
     * Both fragments are created once with the activity, so going back and forth reuses the same
     * instances and keeps their state.
     */
    private val contactFragment = ShareContactFragment.newInstance()
    private val editFragment = ShareEditFragment.newInstance()

    /**
     * Holds either ShareContactFragment.TAG or "ShareEditFragment"; with any other value the back
     * key does nothing.
     */
    var currentTag: String = ""

    override fun getLayoutId(): Int = R.layout.activity_share_im

    override fun getBundleExtras(savedInstanceState: Bundle?) {
        super.getBundleExtras(savedInstanceState)

        val list = arrayListOf<ContactUser>()
        savedInstanceState?.getParcelableArrayList<ContactUser>("share_user_list")?.let {
            list.addAll(it)
        }

        val from = savedInstanceState?.getString("from")
        val data = savedInstanceState?.getParcelable<ShareIMDate>("share_date")
        // The show event is tracked only when share data is present and `from` is non-empty.
        if (data != null && !TextUtils.isEmpty(from)) {
            ShareDataTrack.trackShareIMShow(from, data.shareContentType())
        }

        viewModel = ViewModelProviders.of(this).get(ShareIMViewModel::class.java)
        viewModel?.addAllUsers(list)
        viewModel?.setShareDate(data)
        // The same `from` value is stored as the search keyword, which the back and close tracking
        // later read back.
        viewModel?.setSearchKeyword(from)
    }

    override fun initViewsAndEvents() {
        setTitleText(ResourceUtils.getString(R.string.share_message_5))

        // When the edit fragment is already attached, `showFragment` is expected to return true
        // and reveal it; otherwise it is added for the first time under the same tag.
        contactFragment.nextAction = {
            if (!showFragment("ShareEditFragment")) {
                addFragment(R.id.container, editFragment, "ShareEditFragment")
            }
            hideFragment(ShareContactFragment.TAG)
            currentTag = "ShareEditFragment"
            setTitleText(ResourceUtils.getString(R.string.share_message_1))
        }

        // The tag is set before the fragment is added so that a back press right after launch
        // already closes the screen.
        currentTag = ShareContactFragment.TAG
        addFragment(R.id.container, contactFragment, ShareContactFragment.TAG)
    }

    override fun onBackPressed() {
        if (currentTag == "ShareEditFragment") {
            hideFragment("ShareEditFragment")
            showFragment(ShareContactFragment.TAG)
            currentTag = ShareContactFragment.TAG
            setTitleText(ResourceUtils.getString(R.string.share_message_5))
            // Tracks stepping back from editing to contacts.
            ShareDataTrack.trackShareEditBack(viewModel?.getSearchKeyword(), viewModel?.getShareDate()?.shareContentType())
        } else if (currentTag == ShareContactFragment.TAG) {
            super.onBackPressed()
            // The selected count is sent as text; if there is no view model, Kotlin's nullable
            // `toString()` yields "null".
            ShareDataTrack.trackShareIMClose(
                viewModel?.getSearchKeyword(),
                viewModel?.getShareDate()?.shareContentType(),
                viewModel?.getSelectedUsers()?.size.toString()
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
