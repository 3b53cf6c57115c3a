/*
 * Shows a user's photo album as a paged full-size viewer above a horizontal thumbnail strip, with
 * a tool bar for set-as-top, add and delete. The host passes photos to setData, which refills
 * photoList in place, hands it to both adapters, and updates the count text and button states. The
 * pager and the strip stay in step: a thumbnail tap moves the pager, and each page selection
 * highlights that thumbnail and becomes currentPhoto. The tool buttons send the current photo's
 * url to the listener set by setListener, and setTopByUrl records the top photo so the top button
 * can show its selected icon.
 */
package com.dallevex.nimo.mine.ui.personal.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.dallevex.nimo.common.widget.picviewer.PicViewPager
import com.dallevex.nimo.commons.views.widget.ItemSpacingDecoration
import com.dallevex.nimo.mine.ui.personal.adapter.PersonalAlbumViewAdapter
import com.dallevex.nimo.mine.ui.personal.adapter.PicViewAlumAdapter
import com.dallevex.nimo.mine.ui.personal.iInterface.IPersonalAdapterClickListener
import com.dallevex.nimo.personal_impl.R
import com.dallevex.nimo.utils.DensityUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.dallevex.nimo.utils.ToastUtil
import com.calnorel.wup.nimo_buss.PhotoInfo

class PersonalAlbumView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var contentView: View? = null
    private var tipsView: PersonalAlbumTipsView? = null
    private var albumNumText: TextView? = null
    private var picViewPager: PicViewPager? = null
    private var picViewAdapter: PicViewAlumAdapter? = null
    private var albumRecycler: RecyclerView? = null
    private var albumAdapter: PersonalAlbumViewAdapter? = null
    private var toolsLayout: ConstraintLayout? = null
    private var topImage: ImageView? = null
    private var addImage: ImageView? = null
    private var deleteImage: ImageView? = null
    private var clickListener: IPersonalAdapterClickListener? = null

    /**
     * The single backing list for the views. This same instance is passed to PicViewAlumAdapter at
     * construction, so it is cleared and refilled rather than replaced.
     */
    private val photoList: MutableList<PhotoInfo> = ArrayList()
    /**
     * The photo the pager shows. The tool buttons pass its photoUrl to the listener, or "" when
     * that url is null.
     */
    private var currentPhoto: PhotoInfo? = PhotoInfo()
    private var position: Int? = 0
    private var toolsHidden = false
    /**
     * The first photo with wetherTop == 1, or null if there is none. Its url is compared with
     * currentPhoto's to choose between the plain and the selected top icon.
     */
    private var topPhoto : PhotoInfo? = null

    init {
        initViews()
    }

    private fun initViews() {
        // View.inflate with this view as root attaches the layout to it and returns the root, so
        // the lookups below search this view's children.
        contentView = View.inflate(context, R.layout.personal_album_content_layout, this)
        tipsView = contentView?.findViewById(R.id.pic_tips_view)
        albumNumText = contentView?.findViewById(R.id.album_num_text)
        picViewPager = contentView?.findViewById(R.id.vp_pic_viewer)
        albumRecycler = contentView?.findViewById(R.id.album_recycler)
        toolsLayout = contentView?.findViewById(R.id.album_tools_layout)
        topImage = contentView?.findViewById(R.id.top_img)
        addImage = contentView?.findViewById(R.id.add_img)
        deleteImage = contentView?.findViewById(R.id.delete_img)

        picViewAdapter = PicViewAlumAdapter(photoList)
        picViewPager?.adapter = picViewAdapter
        albumAdapter = PersonalAlbumViewAdapter(context)
        albumRecycler?.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        // An 8dp gap, converted to pixels, is set through ItemSpacingDecoration.
        albumRecycler?.addItemDecoration(ItemSpacingDecoration(0, DensityUtil.dip2px(context, 8f)))
        albumRecycler?.adapter = albumAdapter

        picViewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener{
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            // Keeps the strip highlight and currentPhoto in step with the pager. The top icon
            // changes here only when topPhoto is known; while it is null, the icon set last by
            // setData or setTopByUrl stays.
            override fun onPageSelected(position: Int) {
                albumAdapter?.setSelectedPosition(position)
                currentPhoto = albumAdapter?.getPhotoInfo(position)
                topPhoto?.let {
                    runCatching {
                        if (it.photoUrl == currentPhoto?.photoUrl){
                            topImage?.setImageDrawable(ResourceUtils.getDrawable2(R.drawable.personal_album_top_select))

                        }else {
                            topImage?.setImageDrawable(ResourceUtils.getDrawable2(R.drawable.personal_album_top))
                        }
                    }

                }
            }
        })

        albumAdapter?.setClickListener(object : IPersonalAdapterClickListener {
            override fun onClick(view: View?, position: Int, type: Int, url: String?, clickedUserInfoUdbUserId: Long?, clickedUserInfoUserId: Long?) {
                // A position outside photoList is ignored. When the page does change,
                // setCurrentItem leads to onPageSelected above, which updates the highlight and
                // currentPhoto.
                if (position >= 0 && position < getList().size) {
                    picViewPager?.run {
                        setCurrentItem(position)
                    }
                }
            }
        })

        // click types: 1 = set as top, 2 = add, 3 = delete
        topImage?.setOnClickListener {
            // A photo with approvalStatus -1 cannot be made top. A toast is shown and the listener
            // is not called.
            if (currentPhoto!= null && currentPhoto!!.approvalStatus == -1){
                ToastUtil.showTextToast(ResourceUtils.getString2(R.string.user_profile_ablum_imagedisabled), Toast.LENGTH_SHORT)
            }else{
                clickListener?.onClick(it, 0, 1, currentPhoto?.photoUrl ?: "")
            }

        }

        addImage?.setOnClickListener {
            clickListener?.onClick(it, 0, 2, currentPhoto?.photoUrl ?: "")
        }

        deleteImage?.setOnClickListener {
            clickListener?.onClick(it, 0, 3, currentPhoto?.photoUrl ?: "")
        }

        if (toolsHidden) {
            toolsLayout?.visibility = GONE
        }
    }

    /**
     * Each update method pairs an icon with clickability. In the disabled state the button shows
     * its no_* icon and stops reacting to taps.
     */
    private fun updateAddButton(canAdd: Boolean) {
        if (canAdd) {
            addImage?.setImageDrawable(ResourceUtils.getDrawable2(R.drawable.personal_album_add))
            addImage?.isClickable = true
        } else {
            addImage?.setImageDrawable(ResourceUtils.getDrawable2(R.drawable.personal_album_no_add))
            addImage?.isClickable  = false
        }
    }

    private fun updateDeleteButton(canDelete: Boolean) {
        if (canDelete) {
            deleteImage?.setImageDrawable(ResourceUtils.getDrawable2(R.drawable.personal_album_delete))
            deleteImage?.isClickable  = true
        } else {
            deleteImage?.setImageDrawable(ResourceUtils.getDrawable2(R.drawable.personal_album_no_delete))
            deleteImage?.isClickable  = false
        }
    }

    private fun updateTopButton(canTop: Boolean) {
        if (canTop) {
            topImage?.setImageDrawable(ResourceUtils.getDrawable2(R.drawable.personal_album_top))
            topImage?.isClickable  = true
        } else {
            topImage?.setImageDrawable(ResourceUtils.getDrawable2(R.drawable.personal_album_no_top))
            topImage?.isClickable  = false
        }
    }

    fun getList(): List<PhotoInfo> {
        return photoList
    }

    fun setListener(iOnClickListener: IPersonalAdapterClickListener?) {
        clickListener = iOnClickListener
    }

    fun setPosition(position: Int?) {
        this.position = position
    }

    /**
     * Sets the flag and hides the tool bar at once. initViews also checks the flag at its end.
     */
    fun hideTools() {
        toolsHidden = true
        toolsLayout?.visibility = GONE
    }

    /**
     * Null data is ignored and leaves the current state as it is. The body runs inside
     * runCatching, so any exception thrown part way is caught and dropped.
     */
    fun setData(data: List<PhotoInfo>?, forceSelectItem: Boolean, forceUrl: String?) {
        if (data == null) return

        runCatching {
            // With an empty list, the tips view shows its no-image state and both adapters are
            // cleared. The count resets to "0/5", and only the add button stays enabled.
            if (data.size <= 0) {
                picViewPager?.visibility = GONE
                tipsView?.visibility = VISIBLE
                tipsView?.showNoImage(true)

                photoList.clear()
                picViewAdapter?.setPhotos(ArrayList<PhotoInfo>())
                albumAdapter?.setData(ArrayList<PhotoInfo>())
                currentPhoto = PhotoInfo()
                albumNumText?.text = "0/5"
                topPhoto = null
                updateAddButton(true)
                updateDeleteButton(false)
                updateTopButton(false)
            } else {
                picViewPager?.visibility = VISIBLE
                tipsView?.visibility = GONE
                photoList.clear()
                photoList.addAll(data)
                topPhoto = null
                // Only the first flagged photo becomes topPhoto. For example, flags [0, 1, 1] pick
                // index 1.
                for (i in 0 until photoList.size ){
                    if (photoList[i]!= null && photoList[i].wetherTop == 1){
                        topPhoto = photoList[i]
                        break
                    }
                }
                albumNumText?.text = "${photoList.size}/5"
                picViewAdapter?.setPhotos(photoList)
                albumAdapter?.setData(photoList)
                // Five is the album cap. With 4 photos, add stays enabled; with 5, it shows the
                // no-add icon and ignores taps.
                updateAddButton(data.size < 5)
                updateDeleteButton(true)
                updateTopButton(true)
                // updateTopButton(true) has just set the plain top icon. Because the pager is
                // reset to page 0, the first photo's top state is checked here directly rather
                // than through a page-selected callback.
                currentPhoto = data[0]
                // Elvis binds tighter than ==, so the left side is topPhoto's url or "". The
                // isEmpty check stops an empty current url from matching the "" left when there is
                // no top photo.
                if (topPhoto?.photoUrl ?: "" == currentPhoto?.photoUrl && !TextUtils.isEmpty(currentPhoto?.photoUrl)){
                    topImage?.setImageDrawable(ResourceUtils.getDrawable2(R.drawable.personal_album_top_select))
                }else{
                    topImage?.setImageDrawable(ResourceUtils.getDrawable2(R.drawable.personal_album_top))
                }
                picViewPager?.setCurrentItem(0)

            }
        }

    }

    /**
     * Clears the top flag on every photo and sets it on each photo whose url equals the given one.
     * An empty url returns before anything changes, and a url that matches no photo skips the view
     * updates below.
     */
    fun setTopByUrl(url: String?) {
        if (TextUtils.isEmpty(url)) return
        var have = false
        for (i in 0 until photoList.size) {
            if (photoList[i] != null) {
                if (photoList[i].wetherTop == 1) {
                    photoList[i].wetherTop = 0

                }

                if (photoList[i].photoUrl == url) {
                    have = true
                    photoList[i].wetherTop = 1
                }
            }
        }

        if (have) {
            // The thumbnail adapter is told about the new top photo. Then topPhoto is pointed at
            // the first photo with that url.
            albumAdapter?.markPhotoAsTop(url)
            if (url != null) {
                runCatching {
                    for (i in photoList.indices) {
                        if (photoList[i].photoUrl == url) {
                            photoList[i].wetherTop = 1
                            topPhoto = photoList[i]
                            break
                        }
                    }
                }
            }
            // Uses the same icon rule as setData, now with the new topPhoto and the photo
            // currently shown. For example, if the shown photo was just made top, the selected
            // icon appears.
            if (topPhoto?.photoUrl ?: "" == currentPhoto?.photoUrl && !TextUtils.isEmpty(currentPhoto?.photoUrl)){
                topImage?.setImageDrawable(ResourceUtils.getDrawable2(R.drawable.personal_album_top_select))
            }else{
                topImage?.setImageDrawable(ResourceUtils.getDrawable2(R.drawable.personal_album_top))
            }
        }
    }

    companion object
}
