/*
 * A bottom sheet that lets the anchor pick relation groups and start a room convene with them.
 * newInstance packs the room id, anchor id and template type into arguments, and readArguments
 * unpacks them into fields. setupViews builds the list, asks the view model for the info, and
 * turns each response's relation counts into list items. The footer tap checks the selection
 * before calling startRoomConvene, and the start result shows a toast and, on success, closes the
 * dialog. onStart sizes the window once it is attached.
 */
package com.dallevex.nimo.living_room.ui.widget.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.nimo.commons.ui.dialog.base.BaseBottomDialogFragment
import com.dallevex.nimo.commons.views.widget.ItemSpacingDecoration
import com.dallevex.nimo.libpayment.R
import com.dallevex.nimo.living_room.ui.adapter.LivingAudioAssemblyAdapter
import com.dallevex.nimo.living_room.ui.viewmodel.LivingAudioAssemblyViewModel
import com.dallevex.nimo.repository.living_room.bean.AudioAssemblyItemBean
import com.dallevex.nimo.utils.BadTokenHandler
import com.dallevex.nimo.utils.DensityUtil
import com.dallevex.nimo.utils.ToastUtil
import com.calnorel.wup.voiceroomconvene.GetRoomConveneInfoRsp
import com.calnorel.wup.voiceroomconvene.StartRoomConveneRsp
import huya.com.libcommon.CommonApplication

class LivingAudioAssemblyDialog : BaseBottomDialogFragment() {

    /**
     * These three fields are filled by readArguments from the keys that newInstance writes, and
     * stay 0 when a key is absent.
     */
    private var roomId:Long = 0
    private var anchorUdbUserId:Long = 0
    private var templateType:Int = 0

    private var viewModel: LivingAudioAssemblyViewModel? = null

    private var recyclerView:RecyclerView?= null
    private var adapter: LivingAudioAssemblyAdapter? = null

    private var footerView:LinearLayout?= null

    /**
     * 450dp is turned into pixels once, when the fragment is built, using the application context.
     * onStart applies it as the window height.
     */
    private var dialogHeight = DensityUtil.dip2px(CommonApplication.getContext(), 450f)

    companion object {
        // The bundle keys here must match the ones readArguments reads.
        fun newInstance(roomId:Long, anchorUdbUserId:Long,templateType:Int): LivingAudioAssemblyDialog {
            val args = Bundle()
            val fragment = LivingAudioAssemblyDialog()
            args.apply {
                putLong("roomId",roomId)
                putLong("anchorUdbUserId",anchorUdbUserId)
                putInt("templateType",templateType)
            }

            fragment.arguments = args
            return fragment
        }
    }

    override fun readArguments(bundle: Bundle?) {
        // runCatching swallows any failure, so the fields keep their 0 defaults. Bundle.getLong
        // and getInt also give 0 for a missing key.
        bundle?.runCatching {
            roomId = getLong("roomId")
            anchorUdbUserId = getLong("anchorUdbUserId")
            templateType = getInt("templateType")
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_living_audio_assembly_layout
    }

    override fun setupViews() {

        recyclerView = contentView?.findViewById(R.id.recycler_view)
        footerView = contentView?.findViewById(R.id.ll_footer)

        // The adapter and list setup are skipped when there is no context. The adapter then stays
        // null, and every later adapter?. call does nothing.
        context?.runCatching {
            adapter = LivingAudioAssemblyAdapter(this, roomId, anchorUdbUserId)

            recyclerView?.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
            recyclerView?.addItemDecoration(ItemSpacingDecoration(DensityUtil.dip2px(getContext(), 16f), DensityUtil.dip2px(getContext(), 0f)))
            recyclerView?.adapter = adapter
            recyclerView?.itemAnimator = null
        }

        // ViewModelProviders.of(this) scopes the view model to this fragment.
        viewModel = ViewModelProviders.of(this).get(LivingAudioAssemblyViewModel::class.java)

        // An iCode of 0 shows the success toast and dismisses the dialog. A nonzero code or a null
        // response shows the run-out tip and leaves the dialog open.
        viewModel?.startLiveData?.observe(this, Observer {
            if (it!=null){
                runCatching {
                    if (it.iCode == 0){
                        val message = context?.resources?.getString(R.string.voiceroom_roomtitle_save_success) ?: ""
                        ToastUtil.showShortText(message)
                        dismissAllowingStateLoss()
                    }else{
                        val message = context?.resources?.getString(R.string.voiceroom_callup_runout_tip) ?: ""
                        ToastUtil.showShortText(message)
                    }
                }
            }else{
                val message = context?.resources?.getString(R.string.voiceroom_callup_runout_tip) ?: ""
                ToastUtil.showShortText(message)
            }
        })

        // loadInfo runs before observe. LiveData hands its latest value to an observer when it
        // becomes active, so a result that is already set still reaches this block.
        viewModel?.loadInfo(anchorUdbUserId)
        viewModel?.infoLiveData?.observe(this, Observer {
            if (it != null){
                runCatching {
                    // Each map entry becomes an item whose count is widened to Long and whose last
                    // flag is false. Items follow the map's iteration order. For example, {0:3,
                    // 1:10, 5:2} gives a friends item with count 3 and a fans item with count 10.
                    // Type 5 is dropped.
                    if (!it.mRelationCount.isNullOrEmpty()){

                        val list : ArrayList<AudioAssemblyItemBean> = arrayListOf()

                        // relation type: 0 friends, 1 fans, 2 family; other types are skipped
                        it.mRelationCount.forEach { (relationType,count) ->
                            when(relationType){
                                0 -> {
                                    list.add(AudioAssemblyItemBean(roomId, anchorUdbUserId, templateType?:0, context?.resources?.getString(R.string.voiceroom_callup_friends) ?: "", relationType,count.toLong(),false))
                                }
                                1 -> {
                                    list.add(AudioAssemblyItemBean(roomId, anchorUdbUserId, templateType?:0, context?.resources?.getString(R.string.voiceroom_callup_fans) ?: "", relationType,count.toLong(),false))
                                }
                                2 -> {
                                    list.add(AudioAssemblyItemBean(roomId, anchorUdbUserId, templateType?:0, context?.resources?.getString(R.string.voiceroom_callup_family) ?: "", relationType,count.toLong(),false))
                                }
                            }
                        }

                        // The list is replaced only for a non-empty map. A null or empty map
                        // leaves the items already shown.
                        adapter?.setItems(list!!)
                    }
                }

            }
        })

        // A null or empty selection shows the select tip. A non-empty selection whose reported
        // count is 0 or less shows the select-null tip. Only a non-empty selection with a positive
        // count starts the convene, using the anchor id.
        footerView?.setOnClickListener {
            var selectItemList = adapter?.getSelectedIds()
            if (selectItemList != null) {
                runCatching {
                    if (selectItemList.isEmpty()){
                        val message = context?.resources?.getString(R.string.voiceroom_callup_select_tip) ?: ""
                        ToastUtil.showShortText(message)
                    }else{
                        if ((adapter?.getSelectedCount() ?: 0L) <= 0L){
                            val message = context?.resources?.getString(R.string.voiceroom_callup_select_null_tip) ?: ""
                            ToastUtil.showShortText(message)
                        }else{
                            viewModel?.startRoomConvene(anchorUdbUserId, selectItemList )
                        }
                    }
                }
            }else{
                val message = context?.resources?.getString(R.string.voiceroom_callup_select_tip) ?: ""
                ToastUtil.showShortText(message)
            }
        }
    }

    override fun onStart() {
        super.onStart()

        // bottom-aligned, full-width window without dim once the window is attached
        BadTokenHandler.runWhenWindowAttached(view) {
            dialog?.runCatching {
                window?.run {
                    val layoutParams = attributes
                    if (layoutParams != null) {
                        layoutParams.gravity = Gravity.BOTTOM
                        layoutParams.height = dialogHeight
                        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT

                        layoutParams.dimAmount = 0f
                        // Assigning attributes back is what makes the window apply the changed
                        // gravity, size and dim.
                        attributes = layoutParams
                    }
                }
            }
        }
    }
}
