/*
 * Shows the music play list kept by MusicManager in a RecyclerView, and lets the user remove one
 * song, clear the whole list and cycle the play mode. onViewCreated calls initView. initView binds
 * the views, restores the saved mode, wires the listeners, registers for events and asks
 * MusicManager for the list. The list comes back as an EBMessage.PlayMusicList event on the main
 * thread, which hides the loading animation and fills both the adapter and
 * MusicFileUtils.playList. UpdatePlayMusicList refreshes the list the same way, and
 * PlayingMusicChanged updates the status of matching rows.
 */
package com.dallevex.nimo.component.music_impl.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.dallevex.mtp.utils.FP
import com.dallevex.nimo.EventBusManager
import com.dallevex.nimo.common.widget.dialog.CommonTextDialog
import com.dallevex.nimo.common.widget.dialog.base.BaseCommonDialog
import com.dallevex.nimo.component.music_impl.EBMessage
import com.dallevex.nimo.component.music_impl.R
import com.dallevex.nimo.component.music_impl.adapter.MusicListAdapter
import com.dallevex.nimo.component.music_impl.manager.MusicManager
import com.dallevex.nimo.component.music_impl.util.MusicFileUtils
import com.dallevex.nimo.utils.LogUtil
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LocalAddedMusicListFragment : Fragment() {
    private lateinit var playModeImg: TextView
    private lateinit var musicRecycler: RecyclerView
    private lateinit var playOrderDeleteImg: ImageView
    private lateinit var playOrderTextView: TextView
    private lateinit var mPlayModeView: View
    private lateinit var mLoadingView: View
    private lateinit var mLoadingLottie: LottieAnimationView
    private lateinit var musicListAdapter: MusicListAdapter
    private var layoutManager: LinearLayoutManager? = null
    /**
     * Holds 0 for in order, 1 for shuffle and 2 for repeat one, matching the branches in
     * applyPlayMode and the click listener.
     */
    private var playMode = 0
    /**
     * Set while a load is pending. It is reset both by the PlayMusicList reply and by
     * onDestroyView.
     */
    private var hasRequestedData = false
    /**
     * Only updates the label and icon. Callers decide whether to pass the mode on to MusicManager.
     * A value outside 0..2 is still stored, but the views keep their previous text and icon.
     */
    private fun applyPlayMode(playMode: Int) {
        this.playMode = playMode
        if (playMode == 0) {
            this.playOrderTextView.setText(getString(R.string.music_play_in_order))
            this.playModeImg.setBackgroundResource(R.drawable.ic_music_play_sequence)
        } else if (playMode == 1) {
            this.playOrderTextView.setText(getString(R.string.music_shuffle_play))
            this.playModeImg.setBackgroundResource(R.drawable.ic_music_play_random)
        } else if (playMode == 2) {
            this.playOrderTextView.setText(getString(R.string.music_play_repeat))
            this.playModeImg.setBackgroundResource(R.drawable.ic_music_play_one)
        }
    }

    private fun showLoading() {
        mLoadingView.setVisibility(View.VISIBLE)
        // A repeat count of -1 makes the animation loop until hideLoading cancels it.
        mLoadingLottie.setRepeatCount(-1)
        mLoadingLottie.setAnimation("anim/loaddata/data_loading.json")
        mLoadingLottie.playAnimation()
    }

    private fun hideLoading() {
        mLoadingView.setVisibility(View.GONE)
        if (mLoadingLottie.isAnimating()) {
            mLoadingLottie.cancelAnimation()
        }
    }

    /**
     * The order of steps matters. Views must be found before applyPlayMode writes to them. The
     * adapter must exist before setListener attaches its item listener. Registering comes before
     * requestMusicList so that a reply posted during loadPlayList finds this fragment subscribed.
     * The play-mode bar stays hidden until a list for which FP.empty does not hold arrives.
     */
    private fun initView(view: View) {
        playModeImg = view.findViewById(R.id.play_mode_icon_text)
        musicRecycler = view.findViewById(R.id.music_recycler_view)
        playOrderDeleteImg = view.findViewById(R.id.music_item_del_all)
        playOrderTextView = view.findViewById(R.id.play_mode_name)
        mPlayModeView = view.findViewById(R.id.music_item_play_layout)
        mPlayModeView.setVisibility(View.GONE)
        mLoadingView = view.findViewById(R.id.loading_layout)
        mLoadingLottie = view.findViewById(R.id.loading_lottie_view)
        musicListAdapter = MusicListAdapter(getContext())
        layoutManager = LinearLayoutManager(getContext())
        musicRecycler.setLayoutManager(this.layoutManager)
        musicRecycler.setAdapter(this.musicListAdapter)
        applyPlayMode(MusicManager.getInstance().getSavedPlayMode())
        setListener()
        // Lets the @Subscribe handlers below receive events. It is paired with unregisterSafely in
        // onDestroyView.
        EventBusManager.registerSafely(this)
        requestMusicList()
    }

    // Only one load at a time; the flag is cleared when the list arrives.
    private fun requestMusicList() {
        if (hasRequestedData) {
            return
        }
        hasRequestedData = true
        showLoading()
        MusicManager.getInstance().loadPlayList()
    }

    private fun setListener() {
        // The adapter is not changed here. Rows change only when one of the event handlers
        // receives a new list.
        musicListAdapter.setItemClickListener { musicInfo, position -> MusicManager.getInstance().removeFromPlayList(musicInfo) }
        playOrderDeleteImg.setOnClickListener {
            val dialog: BaseCommonDialog = CommonTextDialog(getActivity())
            // The message is null when the fragment has no context.
            dialog.setMessage(if ((getContext() == null)) null else getContext()!!.getString(R.string.music_clear_all_tip))
                .setButtonClickListener(object : BaseCommonDialog.DialogButtonClickListener {
                    override fun onPositiveClick(
                        baseCommonDialog: BaseCommonDialog,
                        view: View
                    ) {
                        MusicManager.getInstance().removeAllPlayListMusic()
                        // Hides the clear-all icon at once. Only the list handlers show it again,
                        // when a list arrives for which FP.empty does not hold.
                        playOrderDeleteImg.setVisibility(View.INVISIBLE)
                        baseCommonDialog.dismiss()
                    }

                    override fun onNegativeClick(
                        baseCommonDialog: BaseCommonDialog,
                        view: View
                    ) {
                        baseCommonDialog.dismiss()
                    }
                }).show()
        }
        // Tapping the mode name reuses the icon's listener, so both run through one cycle.
        playOrderTextView.setOnClickListener { playModeImg.callOnClick() }
        // Cycles sequence -> random -> repeat one -> sequence.
        playModeImg.setOnClickListener {
            // For example, with playMode 1 a tap makes it 2: the repeat label shows and
            // MusicManager gets PlayMode.ONE. The next tap wraps 2 back to 0.
            if (playMode == 2) {
                playMode = 0
            } else {
                playMode += 1
            }
            applyPlayMode(playMode)
            // The view is updated before the manager is told. The chosen mode is saved only when
            // onDestroy calls savePlayMode.
            if (playMode == 0) {
                MusicManager.getInstance().setPlayMode(MusicManager.PlayMode.SEQUENCE)
            } else if (playMode == 1) {
                MusicManager.getInstance().setPlayMode(MusicManager.PlayMode.RANDOM)
            } else if (playMode == 2) {
                MusicManager.getInstance().setPlayMode(MusicManager.PlayMode.ONE)
            }
        }
    }

    public override fun onCreateView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?
    ): View? {
        return layoutInflater.inflate(R.layout.music_list_dialog, viewGroup, false)
    }

    public override fun onDestroy() {
        super.onDestroy()
        // Saves the mode once, when the fragment is destroyed, instead of on each tap.
        MusicManager.getInstance().savePlayMode()
    }

    public override fun onDestroyView() {
        super.onDestroyView()
        // Stops events from reaching handlers that would touch views of a destroyed view
        // hierarchy.
        EventBusManager.unregisterSafely(this)
        // Lets a recreated view load again even if the pending reply never arrived.
        hasRequestedData = false
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun onEventMainThread(playMusicList: EBMessage.PlayMusicList) {
        // Cleared before the views are touched, so a later requestMusicList starts a new load.
        hasRequestedData = false
        hideLoading()
        musicListAdapter.updateMusicList(playMusicList.musicList)
        // Shares the received list with MusicFileUtils.playList as well as with the adapter.
        MusicFileUtils.playList = playMusicList.musicList
        // 8 is the value of View.GONE, so the play-mode bar takes no space when FP.empty holds for the
        // list.
        mPlayModeView.setVisibility(if (FP.empty(playMusicList.musicList)) 8 else View.VISIBLE)
        // This only ever shows the icon. When FP.empty holds, the icon keeps whatever visibility
        // it had.
        if (!FP.empty(playMusicList.musicList)) playOrderDeleteImg.setVisibility(View.VISIBLE)
    }

    public override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        initView(view)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun onEventMainThread(playMusicList: EBMessage.UpdatePlayMusicList) {
        // Does the same refresh as the PlayMusicList handler, but leaves the loading view and
        // hasRequestedData alone.
        musicListAdapter.updateMusicList(playMusicList.musicList)
        MusicFileUtils.playList = playMusicList.musicList
        mPlayModeView.setVisibility(if (FP.empty(playMusicList.musicList)) 8 else View.VISIBLE)
        if (!FP.empty(playMusicList.musicList)) playOrderDeleteImg.setVisibility(View.VISIBLE)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun onEventMainThread(musicChanged: EBMessage.PlayingMusicChanged) {
        // Every row is scanned and compared with ==, so each row equal to one of the event's songs
        // is updated, not only the first match.
        var i = 0
        val count = musicListAdapter.itemCount
        while (i < count) {
            when {
                // A row matching both previousMusic and currentMusic takes only previousMusic's status, because
                // the first matching branch wins.
                musicChanged.previousMusic != null && musicChanged.previousMusic == musicListAdapter.getMusicItem(
                    i
                ) -> {
                    LogUtil.debugWithTag(
                        "LocalAddedMusicListFragment",
                        "PlayingMusicChanged musicChanged.previousMusic= " + i + " musicName=" + musicChanged.previousMusic.musicName + " status=" + musicChanged.previousMusic.status
                    )
                    // Copies the event's status into the adapter's own item. notifyItemChanged
                    // then rebinds only that row.
                    musicListAdapter.getMusicItem(i).status = musicChanged.previousMusic.status
                    musicListAdapter.notifyItemChanged(i)
                }
                musicChanged.currentMusic != null && musicChanged.currentMusic == musicListAdapter.getMusicItem(
                    i
                ) -> {
                    LogUtil.debugWithTag(
                        "LocalAddedMusicListFragment",
                        "PlayingMusicChanged musicChanged.currentMusic= " + i + " musicName=" + musicChanged.currentMusic.musicName + " status=" + musicChanged.currentMusic.status
                    )
                    musicListAdapter.getMusicItem(i).status = musicChanged.currentMusic.status
                    musicListAdapter.notifyItemChanged(i)
                }
            }
            i++
        }
    }
}
