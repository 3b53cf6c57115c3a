/*
 * Shows a dialog of up to three recommended rooms, each filled from one AbTestRecommendInfo, which
 * opens a room when a slot's cover is tapped. createView inflates the layout and puts each slot's
 * views into an eight-element array. It then reports a show event, hides unused slots and passes
 * each item with its array to bindRecommendItem. bindRecommendItem fills the slot and attaches a
 * cover click listener that calls onRecommendItemClick. That method reports a click event,
 * launches the living room and dismisses the dialog. recommendList is read but never changed here.
 */
package com.dallevex.nimo.home.ui.widget

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.dallevex.nimo.common.config.imageurlreplace.ImageRequestUrlReplaceImpl
import com.dallevex.nimo.common.widget.shape.NiMoShapeView
import com.dallevex.nimo.commons.ui.dialog.base.BaseDialog
import com.dallevex.nimo.commons.views.widget.CornersDrawable
import com.dallevex.nimo.data_track.datastats.DataTrackerManager
import com.dallevex.nimo.homepage.util.NumberConvertUtil
import com.dallevex.nimo.livingroom.floating.utils.LivingFloatingVideoUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.calnorel.wup.nimo_buss.AbTestRecommendInfo

import huya.com.image.manager.ImageLoadManager
import huya.com.libcommon.CommonApplication
import huya.com.libcommon.R

class NewUserFromAdDialog(context: Activity, abTestRecommendList: ArrayList<AbTestRecommendInfo>)
    : BaseDialog(context) {

    /**
     * Its size decides how many slots are filled and is the fill_in_num value in both the show and
     * click tracking events.
     */
    private val recommendList = abTestRecommendList

    init {
        // Tapping outside the dialog dismisses it, the same as the close button does.
        setCanceledOnTouchOutsideChained(true)
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    /**
     * Fills one slot, with index as its zero-based position. viewArray must follow the order built
     * in createView: each index is cast to TextView or ImageView, and a mismatch throws
     * ClassCastException. recommendSize is the full list size, which is passed through to click
     * tracking, not the number of slots.
     */
    private fun bindRecommendItem(
            index: Int,
            recommendSize: Int,
            data: AbTestRecommendInfo,
            viewArray: Array<View>
    ) {
        (viewArray[1] as TextView).text = data.roomTypeName
        // The avatar loads only for a non-empty URL, so an empty one leaves the image view as the
        // layout set it.
        if (!TextUtils.isEmpty(data.getAnchorAvatarUrl())) {
            ImageLoadManager
                    .getInstance()
                    .with(CommonApplication.getContext())
                    .url(data.getAnchorAvatarUrl())
                    .into(viewArray[2])
        }
        // Corner values for the bottom flag background: two zeros and two of the dp3 dimension,
        // passed to CornersDrawable.
        val radius = CommonApplication.getContext().resources.getDimension(R.dimen.dp3)
        val radiusArray = floatArrayOf(0f, 0f, radius, radius)
        // isPlayback picks live (0) or replay (1) assets and counts. Any other value skips both
        // branches, leaving the cover, type icon, count and flag unset, while click tracking still
        // reports it as replay.
        when (data.isPlayback) {
            0 -> {
                (viewArray[3] as ImageView).setImageResource(com.dallevex.nimo.libpayment.R.drawable.ic_home_viewer)
                (viewArray[4] as TextView).text = NumberConvertUtil.formatCount(data.getViewerNum())
                // The live cover comes from the screenshot whose key is 2. If roomScreenshots is
                // null or has no such entry, no cover is loaded.
                val screenShotUrl = data.roomScreenshots?.find { it.screenshotKey == 2 }?.url
                if (screenShotUrl != null) {
                    ImageLoadManager.getInstance()
                            .with(CommonApplication.getContext())
                            .imageRequestUrlReplace(ImageRequestUrlReplaceImpl.getInstance())
                            .url(screenShotUrl)
                            .into(viewArray[0])
                }
                (viewArray[6] as ImageView).setImageResource(com.dallevex.nimo.libpayment.R.drawable.ic_dialog_live)
                (CornersDrawable(ResourceUtils.getColor2(R.color.color_e6175c), radiusArray)).also {
                    (viewArray[6] as ImageView).setBackgroundDrawable(it)
                }
            }
            // Replay shows the play count instead of the viewer count, and loads showScreenshots
            // directly without the URL replacement the live cover uses.
            1 -> {
                (viewArray[3] as ImageView).setImageResource(com.dallevex.nimo.libpayment.R.drawable.ic_replay)
                (viewArray[4] as TextView).text = NumberConvertUtil.formatCount(data.getPlayCount())
                if (data.showScreenshots != null) {
                    ImageLoadManager.getInstance()
                            .with(CommonApplication.getContext())
                            .url(data.showScreenshots)
                            .into(viewArray[0])
                }
                (viewArray[6] as ImageView).setImageResource(com.dallevex.nimo.libpayment.R.drawable.ic_dialog_replay)
                (CornersDrawable(ResourceUtils.getColor2(R.color.color_ffa526), radiusArray)).also {
                    (viewArray[6] as ImageView).setBackgroundDrawable(it)
                }
            }
        }
        (viewArray[5] as TextView).text = data.nickName
        // Only the cover view is clickable; the zero-based index is reported one-based on click.
        viewArray[0].setOnClickListener { onRecommendItemClick(index, this, data, recommendSize, it) }
    }

    /**
     * dialog is always this instance, as passed from bindRecommendItem, so getActivity and dismiss
     * act on this dialog.
     */
    private fun onRecommendItemClick(
            index: Int,
            dialog: NewUserFromAdDialog,
            data: AbTestRecommendInfo,
            recommendSize: Int,
            view: View
    ) {
        val dataMap = hashMapOf<String, String>()
        // For example, the first slot (index 0) reports position "1".
        dataMap["position"] = (index + 1).toString()
        dataMap["type"] = dialog.getPlaybackType(data.isPlayback)
        // With five items this is "5", even though only three slots can be shown.
        dataMap["fill_in_num"] = recommendSize.toString()
        DataTrackerManager.getInstance().onEvent("usr/click/nonorganic_group_recommend_popup", dataMap)
        val intent = Intent()
        // The activity is named by a string rather than a class reference, so the compiler does
        // not check that the name exists.
        intent.setClassName(dialog.getActivity(), "com.dallevex.nimo.living_room.ui.LivingRoomActivity")
        val bundle = Bundle()
        bundle.putLong("roomId", data.getRoomId())
        bundle.putLong("anchorId", data.getAnchorId())
        bundle.putLong("room_type_list", data.getRoomType())
        // roomType is stored under the key room_type_list, and a fixed from value names this popup
        // as the source.
        bundle.putString("from", "nonorganic_group_recommend_popup")

        // The same key-2 screenshot used as the live cover is added as loading_pic_url, for replay
        // items too when present, and is left out otherwise.
        data.roomScreenshots?.find { it.screenshotKey == 2 }?.let {
            bundle.putString("loading_pic_url", it.url)
        }
        intent.putExtras(bundle)
        // Navigation runs before dismiss, while the dialog still holds its activity.
        LivingFloatingVideoUtil.gotoLivingRoom(dialog.getActivity(), intent)
        dialog.dismiss()
    }

    /**
     * Maps 0 to live and every other status to replay; both show and click events use it.
     */
    private fun getPlaybackType(status: Int): String {
        return if (status == 0) "live" else "replay"
    }

    /**
     * Each findViewById result is typed by its declared variable, so the layout ids must point at
     * views of these classes.
     */
    override fun createView(activity: Activity, inflater: LayoutInflater): View {
        val root = inflater.inflate(R.layout.new_user_dialog_ab_layout, null)
        val cover1: ImageView = root.findViewById(R.id.iv_show_screenshots_first)
        val cover2: ImageView = root.findViewById(R.id.iv_show_screenshots_secend)
        val cover3: ImageView = root.findViewById(R.id.iv_show_screenshots_third)

        val roomtype_first: TextView = root.findViewById(R.id.tv_room_type_name_first)
        val roomtype_second: TextView = root.findViewById(R.id.tv_room_type_name_second)
        val roomtype_third: TextView = root.findViewById(R.id.tv_room_type_name_third)

        val avatar1: ImageView = root.findViewById(R.id.iv_anchor_avatar_first)
        val avatar2: ImageView = root.findViewById(R.id.iv_anchor_avatar_second)
        val avatar3: ImageView = root.findViewById(R.id.iv_anchor_avatar_third)

        val roomTypeIcon1: ImageView = root.findViewById(R.id.iv_show_type_first)
        val roomTypeIcon2: ImageView = root.findViewById(R.id.iv_show_type_second)
        val roomTypeIcon3: ImageView = root.findViewById(R.id.iv_show_type_third)

        val roomTypeNum1: TextView = root.findViewById(R.id.tv_show_num_first)
        val roomTypeNum2: TextView = root.findViewById(R.id.tv_show_num_second)
        val roomTypeNum3: TextView = root.findViewById(R.id.tv_show_num_third)

        val nick1: TextView = root.findViewById(R.id.tv_anchor_nick_first)
        val nick2: TextView = root.findViewById(R.id.tv_anchor_nick_second)
        val nick3: TextView = root.findViewById(R.id.tv_anchor_nick_third)

        val bottomIcon1: ImageView = root.findViewById(R.id.iv_bottom_Flag_first)
        val bottomIcon2: ImageView = root.findViewById(R.id.iv_bottom_Flag_second)
        val bottomIcon3: ImageView = root.findViewById(R.id.iv_bottom_Flag_third)

        val hotspot1: NiMoShapeView = root.findViewById(R.id.hotspot_first)
        val hotspot2: NiMoShapeView = root.findViewById(R.id.hotspot_second)
        val hotspot3: NiMoShapeView = root.findViewById(R.id.hotspot_third)

        // Array order fixes the indices bindRecommendItem uses: 0 cover, 1 room type name, 2
        // avatar, 3 type icon, 4 count, 5 nick, 6 bottom flag, 7 hotspot.
        val firstData = arrayOf(
                cover1,
                roomtype_first,
                avatar1,
                roomTypeIcon1,
                roomTypeNum1,
                nick1,
                bottomIcon1,
                hotspot1
        )
        val secendData = arrayOf(
                cover2,
                roomtype_second,
                avatar2,
                roomTypeIcon2,
                roomTypeNum2,
                nick2,
                bottomIcon2,
                hotspot2
        )
        val thirdData = arrayOf(
                cover3,
                roomtype_third,
                avatar3,
                roomTypeIcon3,
                roomTypeNum3,
                nick3,
                bottomIcon3,
                hotspot3
        )
        root.findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            this.onCloseClick(it)
        }
        // With an empty list, no show event is sent, nothing is bound, and all three slots keep
        // their layout state.
        val size: Int = recommendList.size
        if (size > 0) {
            val dataMap = hashMapOf<String, String>()
            dataMap["fill_in_num"] = size.toString()
            // Only the first three items get a position type. For example, four live items give
            // position_1 through position_3 types of live, with fill_in_num "4".
            recommendList.forEachIndexed { index, it ->
                when (index) {
                    0 -> {
                        dataMap["position_1_type"] = getPlaybackType(it.isPlayback)
                    }
                    1 -> {
                        dataMap["position_2_type"] = getPlaybackType(it.isPlayback)
                    }
                    2 -> {
                        dataMap["position_3_type"] = getPlaybackType(it.isPlayback)
                    }
                }
            }
            DataTrackerManager.getInstance().onEvent("sys/show/nonorganic_group_recommend_popup", dataMap)
        }
        // Hides the hotspot of each unfilled slot; a size of 0, or of 3 or more, hides none.
        when (size) {
            1 -> {
                hotspot2.visibility = View.GONE
                hotspot3.visibility = View.GONE
            }
            2 -> {
                hotspot3.visibility = View.GONE
            }
        }
        val parent = arrayOf(firstData, secendData, thirdData)
        // With more than three items, only the first three are bound, in list order. Because
        // parent holds exactly three slot arrays, index never exceeds 2.
        if (size > 3) {
            //取前三个推荐，顺序一样
            recommendList.subList(0, 3).forEachIndexed { index, data ->
                bindRecommendItem(index, size, data, parent[index])
            }
        } else if (size in 1..3) {
            // With one to three items, each item binds to the slot at its own index.
            recommendList.forEachIndexed { index, data ->
                bindRecommendItem(index, size, data, parent[index])
            }
        }
        return root
    }

}
