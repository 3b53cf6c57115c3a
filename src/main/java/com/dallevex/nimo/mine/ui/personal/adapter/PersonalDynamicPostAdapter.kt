/*
 * Backs a list of chosen pictures. When there are fewer than nine, the list ends with a
 * placeholder whose path is "default", which renders as an add button. getItemViewType maps that
 * placeholder to type 2 and everything else to type 1, and onCreateViewHolder picks the matching
 * holder class. onBindViewHolder styles each cell and forwards taps to IOnClickListener with a
 * type code. moveItem reorders the list in place and reports the move to the RecyclerView.
 */
package com.dallevex.nimo.mine.ui.personal.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dallevex.nimo.base.NiMoAppApi
import com.dallevex.nimo.common.widget.picselector.PictureBean
import com.dallevex.nimo.personal_impl.R
import com.dallevex.nimo.utils.CommonUtil
import com.dallevex.nimo.utils.DensityUtil
import com.dallevex.nimo.utils.ResourceUtils

class PersonalDynamicPostAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object{

    }

    /**
     * The adapter owns this list: setPictures copies entries into it and does not keep the
     * caller's list, so later changes to that list are not seen.
     */
    private var pictures : ArrayList<PictureBean>? = ArrayList()
    private var clickListener : IOnClickListener? = null
    /**
     * This 36 dp padding, converted to pixels, shrinks the add icon inside its cell; picture cells
     * reset the padding to zero.
     */
    private var imagePadding = DensityUtil.dipToPx(NiMoAppApi.getApplication(), 36.0f)
    private var imageSpacing = DensityUtil.dipToPx(NiMoAppApi.getApplication(), 4.0f)

    override fun getItemCount(): Int {
        return pictures?.size ?: 0
    }

    /**
     * Returns 2 only for the placeholder that setPictures appends, and 1 for real pictures or for
     * any position outside the list. The return inside runCatching exits the method directly
     * because runCatching is inline.
     */
    override fun getItemViewType(position: Int): Int {
        pictures?.let { list ->
            runCatching {
                if(position in 0 until list.size){
                    val picture = list[position]
                    return if("default" == picture.path){
                        2
                    }else{
                        1
                    }
                }
            }
        }
        return 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        pictures?.let { list ->
            runCatching {
                val picture = list[position]
                // Both holder classes share one layout, so the view type only decides how a cell
                // is styled here.
                if(holder is PersonalDynamicAddViewHolder){
                    //设置图片格式
                    holder.image?.let {
                        val color = it.context?.resources?.getColor(R.color.bg_dark_white_to_black) ?: ResourceUtils.getColor2(R.color.bg_dark_white_to_black)
                        it.setBackgroundColor(color)
                    }
                    holder.image?.setImageDrawable(ResourceUtils.getDrawable2(R.drawable.personal_album_default_add))
                    holder.image?.setPadding(imagePadding, imagePadding, imagePadding, imagePadding)
                    holder.closeImage?.visibility = View.GONE
                    // This listener keeps the position from bind time. The picture cells below
                    // instead read adapterPosition when tapped and ignore taps while the holder
                    // has no position.
                    holder.image?.setOnClickListener { clickListener?.onClick(position, picture, 3) }

                    // In right-to-left locales the four extra images are mirrored by rotating them
                    // 180 degrees about the vertical axis.
                    if(CommonUtil.isRtlLocale()) {
                        holder.image1?.rotationY = 180f
                        holder.image2?.rotationY = 180f
                        holder.image3?.rotationY = 180f
                        holder.image4?.rotationY = 180f
                    }
                }
                if(holder is PersonalDynamicPostViewHolder){
                    //设置图片格式
                    holder.image?.let {
                        it.setPadding(0, 0, 0, 0)
                        it.scaleType = ImageView.ScaleType.CENTER_CROP
                        Glide.with(it.context).load(picture.picUri).into(it)
                    }

                    // Type codes sent to the listener: 1 for the close icon, 2 for tapping the
                    // picture, 3 for the add cell.
                    holder.closeImage?.visibility = View.VISIBLE
                    holder.image?.setOnClickListener {
                        val current = holder.adapterPosition
                        if(current != RecyclerView.NO_POSITION) clickListener?.onClick(current, picture, 2)
                    }
                    holder.closeImage?.setOnClickListener {
                        val current = holder.adapterPosition
                        if(current != RecyclerView.NO_POSITION) clickListener?.onClick(current, picture, 1)
                    }

                    if(CommonUtil.isRtlLocale()){
                        holder.image1?.rotationY = 180f
                        holder.image2?.rotationY = 180f
                        holder.image3?.rotationY = 180f
                        holder.image4?.rotationY = 180f
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context
        val view = LayoutInflater.from(context).inflate(R.layout.personal_dynamic_post_item, parent, false)
        return if(viewType == 2){
            PersonalDynamicAddViewHolder(view)
        }else{
            PersonalDynamicPostViewHolder(view)
        }
    }

    fun moveItem(startPosition: Int, endPosition: Int){
        // Both positions must lie within the list, placeholder included; out-of-range moves are
        // ignored and nothing is notified.
        if(pictures != null && startPosition >= 0 && startPosition < (pictures?.size ?: 0) && endPosition >= 0 && endPosition < (pictures?.size ?: 0)){
            runCatching {
                reorderItems(startPosition > endPosition, startPosition, endPosition)
                notifyItemMoved(startPosition, endPosition)
            }
        }
    }

    /**
     * Moves the entry at startPosition to endPosition and shifts the entries between by one, which
     * matches what notifyItemMoved tells the RecyclerView. isMoveBack is true when the entry moves
     * toward the front.
     */
    fun reorderItems(isMoveBack: Boolean, startPosition: Int, endPosition: Int){
        pictures?.let { list ->
            runCatching {
                // Example: [A,B,C,D] with start 3 and end 1 puts D at 1, then walks forward
                // carrying B into 2 and C into 3, giving [A,D,B,C].
                if(isMoveBack){ //向后移动
                    var tmp = list[endPosition]
                    val temp = list[startPosition]
                    for( i in list.indices){
                        if(i in endPosition..startPosition){
                            if(i == endPosition){
                                list[i] = temp
                            }else{
                                val next = list[i]
                                list[i] = tmp
                                tmp = next
                            }
                        }
                    }
                }else{
                    // Walks backward so each entry shifts toward the front. Example: [A,B,C,D]
                    // with start 0 and end 2 puts A at 2 and carries C into 1 and B into 0, giving
                    // [B,C,A,D]. Equal positions leave the list unchanged.
                    var tmp = list[endPosition]
                    val temp = list[startPosition]
                    for( i in list.size - 1 downTo 0){
                        if(i in startPosition..endPosition){
                            if(i == endPosition){
                                list[i] = temp
                            }else{
                                val next = list[i]
                                list[i] = tmp
                                tmp = next
                            }
                        }
                    }
                }
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setPictures(iOnClickListener: IOnClickListener?, newList: ArrayList<PictureBean>?){
        // The listener is replaced even when newList is null, in which case the current pictures
        // stay as they are.
        this.clickListener = iOnClickListener
        if(newList != null){
            runCatching {
                pictures?.clear()
                pictures?.addAll(newList)

                //不足9张时末尾追加新增按钮
                if((pictures?.size ?: 0) < 9) {
                    val addPicture = PictureBean()
                    addPicture.path = "default"
                    pictures?.add(addPicture)
                }
                notifyDataSetChanged()
            }
        }
    }

    interface IOnClickListener{

        /**
         * 外层判断业务场景
         * @param type 1：移除图标 2：展示图片 3：新增图等
         */
        fun onClick(position: Int, pictureBean: PictureBean, type: Int)
    }

    /**
     * Holder for a real picture. Each view is null when its id is absent from
     * personal_dynamic_post_item.
     */
    class PersonalDynamicPostViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var image : ImageView? = itemView.findViewById(R.id.image)
        var closeImage : ImageView? = itemView.findViewById(R.id.close_img)
        var image1: ImageView? = itemView.findViewById(R.id.image_1)
        var image2: ImageView? = itemView.findViewById(R.id.image_2)
        var image3: ImageView? = itemView.findViewById(R.id.image_3)
        var image4: ImageView? = itemView.findViewById(R.id.image_4)

    }

    /**
     * Holder for the add placeholder, inflated from the same layout as
     * PersonalDynamicPostViewHolder; the separate class only lets onBindViewHolder tell the two
     * cell kinds apart.
     */
    class PersonalDynamicAddViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var image : ImageView? = itemView.findViewById(R.id.image)
        var closeImage : ImageView? = itemView.findViewById(R.id.close_img)
        var image1: ImageView? = itemView.findViewById(R.id.image_1)
        var image2: ImageView? = itemView.findViewById(R.id.image_2)
        var image3: ImageView? = itemView.findViewById(R.id.image_3)
        var image4: ImageView? = itemView.findViewById(R.id.image_4)

    }
}
