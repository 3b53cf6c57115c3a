/*
 * Shows a horizontal strip of album photos in which one position is selected and photos flagged as
 * top carry an extra badge. The size used to request images comes from an A/B setting and is
 * applied to every request through a shared URL replacer. Selection is held by position: it resets
 * to 0 when data is replaced, moves on image taps and redraws the whole list. Row size, stroke
 * background and badge visibility are recalculated on every bind from the selection and the
 * photo's wetherTop flag. Most operations are wrapped in runCatching, so a failure leaves a row
 * partly bound instead of throwing.
 */
package com.dallevex.nimo.mine.ui.personal.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.nimo.base.NiMoAppApi
import com.dallevex.nimo.common.SwitchConfig.business.PersonalABTestManager
import com.dallevex.nimo.common.config.imageurlreplace.ImageRequestUrlReplaceImpl
import com.dallevex.nimo.mine.ui.personal.iInterface.IPersonalAdapterClickListener
import com.dallevex.nimo.personal_impl.R
import com.dallevex.nimo.utils.DensityUtil
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.calnorel.wup.nimo_buss.PhotoInfo
import huya.com.image.manager.ImageLoadManager

class PersonalAlbumViewAdapter(private val context: Context) : RecyclerView.Adapter<PersonalAlbumViewAdapter.AlbumItemViewHolder>() {

    /**
     * The list object itself is reused: setData clears it and refills it in place.
     */
    private var items: MutableList<PhotoInfo>? = mutableListOf<PhotoInfo>()

    private var clickListener: IPersonalAdapterClickListener? = null
    /**
     * Overwritten in init by the A/B value.
     */
    private var albumSize = 375
    /**
     * 选中位置
     */
    private var selectedPosition: Int? = 0
    /**
     * Shared by every image request, so all rows ask for the same square size.
     */
    private val urlReplacer = ImageRequestUrlReplaceImpl()

    init {
        albumSize = PersonalABTestManager.getAlbumLoadPix()
        // Only values above 1875 are replaced: 2000 becomes 1125, while 1500 stays 1500.
        if (albumSize > 1875){
            albumSize = 1125
        }
        urlReplacer.setHeight(albumSize).setWidth(albumSize)
        LogUtil.debugWithTag("albumSize", "albumSize  PersonalAlbumViewAdapter : " + albumSize)
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    fun setSelectedPosition(position: Int) {
        selectedPosition = position
        notifyDataSetChanged()
    }

    /**
     * Returns an empty PhotoInfo when the list is null or the position is out of range, so callers
     * never get null.
     */
    fun getPhotoInfo(position: Int): PhotoInfo {
        runCatching {
            items?.let {
                if (position in it.indices) {
                    return it[position]
                }
            }
        }

        return PhotoInfo()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AlbumItemViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.personal_album_view_item, parent, false)
        return AlbumItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: AlbumItemViewHolder, position: Int) {
        runCatching {
            items?. let {
                var url = it[position]?.photoUrl ?: ""

                // A photo without a URL hides its row, but the sizing below still runs for it.
                if(!TextUtils.isEmpty(url)){
                    holder.itemView?.visibility = View.VISIBLE

                    holder.imageView?.let {
                        ImageLoadManager.getInstance()
                            .with(context)
                            .imageRequestUrlReplace(urlReplacer)
                            .rectRoundCorner(DensityUtil.dip2px(NiMoAppApi.getApplication(), 4f))
                            .url(url)
                            .into(it)
                    }
                }else{
                    holder.itemView?.visibility = View.GONE
                }

                holder.itemView?. apply {
                    runCatching {
                        val layoutParams = layoutParams

                        // Unselected rows are 48 dp wide and 64 dp high, with a 24 dp badge size.
                        var itemHeight = DensityUtil.dip2px(context,64f)
                        var itemWidth = DensityUtil.dip2px(context,48f)
                        var topImageSize = DensityUtil.dip2px(context,24f)

                        // A selected row grows to 64 by 64 dp with a 32 dp badge size and a white
                        // stroke; other rows get the translucent stroke.
                        if (selectedPosition == null || selectedPosition != position){
                            holder.topImageView?.visibility = View.GONE
                            holder.strokeImageView?.background = ResourceUtils.getDrawable2(R.drawable.bg_stroke_15ffffff)
                        }else{
                            itemHeight = DensityUtil.dip2px(context,64f)
                            itemWidth = DensityUtil.dip2px(context,64f)
                            topImageSize = DensityUtil.dip2px(context,32f)
                            holder.topImageView?.visibility = View.VISIBLE
                            holder.strokeImageView?.background = ResourceUtils.getDrawable2(R.drawable.bg_stroke_white)
                        }

                        // This runs after the selection branch and overrides it. A top photo
                        // always shows the badge, sized for its selection state, with the top
                        // stroke. A photo that is selected but not top ends up with the badge
                        // hidden.
                        if(it[position]?.wetherTop == 1){
                            holder.topImageView?.visibility = View.VISIBLE
                            holder.topImageView?.layoutParams?.let {
                                it.height = topImageSize
                                it.width = topImageSize
                            }

                            holder.strokeImageView?.background = ResourceUtils.getDrawable2(R.drawable.bg_stroke_ffc00)
                        }else{
                            holder.topImageView?.visibility = View.GONE
                        }

                        // The placeholder image stays square at the row's width.
                        holder.defaultImageView?.layoutParams?.let {
                            it.height = itemWidth
                            it.width = itemWidth
                        }


                        layoutParams?.let {
                            it.height = itemHeight
                            it.width = itemWidth

                        }
                    }
                }

                // Records the tapped position before notifying the listener. The full refresh then
                // moves the enlarged style from the old selection to the new one.
                holder.imageView?.setOnClickListener {view ->
                    selectedPosition = position
                    // The third argument is always 0 here, and url is the photo URL read during
                    // binding.
                    clickListener?.onClick(view, position, 0, url)
                    notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * A null list is ignored and keeps the current items. Otherwise the contents are replaced and
     * the first photo becomes selected.
     */
    fun setData(data: List<PhotoInfo>?) {
        runCatching {
            if (data == null) return
            items?.clear()
            items?.addAll(data)
            selectedPosition = 0
            notifyDataSetChanged()
        }
    }

    fun setClickListener(listener: IPersonalAdapterClickListener?){
        this.clickListener = listener
    }

    /**
     * Flags only the first photo whose URL matches. Other photos keep their flags, and the list is
     * redrawn only if a match was found.
     */
    fun markPhotoAsTop(url: String?) {
        var change = false
        runCatching {
            if (url == null) return
            items?.let {
                for (photoInfo in it) {
                    if (photoInfo.photoUrl == url) {
                        photoInfo.wetherTop = 1
                        change = true
                        break
                    }
                }
            }
        }
        if (change){
            notifyDataSetChanged()
        }
    }

    class AlbumItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imageView: ImageView? = itemView.findViewById(R.id.personal_alum_item_img)
        val topImageView: ImageView? = itemView.findViewById(R.id.personal_alum_top_img)
        val strokeImageView: ImageView? = itemView.findViewById(R.id.personal_alum_stroke_img)
        val defaultImageView: ImageView? = itemView.findViewById(R.id.default_img)

    }

    companion object
}
