package com.dallevex.nimo.living_room.ui.shortplay

import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dallevex.mtp.hyns.NS
import com.dallevex.nimo.livingroom.manager.AudienceLinkManager
import com.dallevex.nimo.repository.home.bean.RoomBean
import com.dallevex.nimo.repository.shortplay.api.ShortPlayServiceNs
import com.dallevex.nimo.repository.shortplay.model.impl.ShortPlayModelImpl
import com.dallevex.nimo.repository.utils.RepositoryUtil
import com.dallevex.nimo.utils.LogUtil
import com.calnorel.wup.dramaservant.DramaInfo
import com.calnorel.wup.dramaservant.GetAnchorDramaListReq
import com.calnorel.wup.dramaservant.GetDramaEpisodeReq
import com.calnorel.wup.dramaservant.GetDramaEpisodeRsp
import huya.com.libcommon.utils.Constant
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * Short play state of a show room, shared by the room's fragments through the activity.
 * A room whose anchor has dramas shows the drama entry; the room switches between its live stream
 * (LIVE) and the drama's episodes (DRAMA). An offline anchor's room plays the drama instead of
 * ending, and an offline room with no drama moves on to the next room (autoNext).
 */
class ShortPlayRoomViewModel : ViewModel() {

    private val model = ShortPlayModelImpl()
    private val disposables = CompositeDisposable()
    private val state = MutableLiveData(ShortPlayRoomUiState())
    private val openUnlock = MutableLiveData<String>()
    private val autoNext = MutableLiveData<Long>()
    private val blockedToast = MutableLiveData<String>()
    private val floatingEntry = MutableLiveData<String>()
    private var room: RoomBean? = null
    private var nextEpisodeNum = 0
    /** Playback position per episode id, so an episode left for live resumes where it stopped. */
    private val positions = HashMap<String, Long>()

    val uiState: LiveData<ShortPlayRoomUiState> get() = state
    val uiStateLiveData: LiveData<ShortPlayRoomUiState> get() = state
    val openUnlockLiveData: LiveData<String> get() = openUnlock
    val autoNextLiveData: LiveData<Long> get() = autoNext
    val blockedToastLiveData: LiveData<String> get() = blockedToast
    val floatingEntryUrl: LiveData<String> get() = floatingEntry

    private fun current(): ShortPlayRoomUiState = state.value ?: ShortPlayRoomUiState()

    private fun hasEpisode(s: ShortPlayRoomUiState = current()) =
        s.enabled && s.drama != null && s.currentEpisode != null

    /**
     * Starts the room's short play: an entry from the short play page (intent flag and drama id)
     * opens that drama in DRAMA mode; any other entry looks up the anchor's dramas and stays live.
     */
    fun initialize(intent: Intent?, roomBean: RoomBean) {
        disposables.clear()
        positions.clear()
        nextEpisodeNum = 0
        room = roomBean
        val fromEntry = intent?.getBooleanExtra("SHORT_PLAY_FROM_FLAG", false) ?: false
        val dramaId = intent?.getStringExtra("SHORT_PLAY_DRAMA_ID").orEmpty()
        state.value = ShortPlayRoomUiState(
            fromShortPlayEntry = fromEntry,
            anchorAvatar = roomBean.anchorAvatarUrl.orEmpty(),
            anchorName = roomBean.anchorName.orEmpty(),
            loading = true,
            blockingOfflineActions = true,
            anchorLiving = current().anchorLiving,
            roomContentActive = current().roomContentActive
        )
        val req = GetAnchorDramaListReq().apply {
            tUser = RepositoryUtil.buildUserId()
            lAnchorUid = roomBean.anchorId
        }
        disposables.add(NS.get(ShortPlayServiceNs::class.java).getAnchorDramaList(req)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ rsp ->
                val list = if (rsp.iCode == 0) rsp.vDramaList.orEmpty() else emptyList()
                val info = list.firstOrNull { it.lDramaId.toString() == dramaId } ?: list.firstOrNull()
                onDramaResolved(info, fromEntry && dramaId.isNotEmpty())
            }, {
                LogUtil.errorFormat("ShortPlay", "getAnchorDramaList error=%s", it)
                onDramaResolved(null, false)
            }))
    }

    /**
     * With no drama the state settles disabled, and an offline room moves on. With one, its
     * current episode is loaded: in DRAMA mode for a short play entry or an offline anchor.
     */
    fun onDramaResolved(info: DramaInfo?, openDrama: Boolean) {
        val roomBean = room
        if (info == null || roomBean == null) {
            val s = current().copy(enabled = false, drama = null, currentEpisode = null, loading = false,
                blockingOfflineActions = false, showRightFloatingEntry = false, showLeftSwitchCard = false)
            state.value = s
            if (!s.anchorLiving) {
                autoNext.value = System.currentTimeMillis()
            }
            return
        }
        val drama = ShortPlayDrama(
            dramaId = info.lDramaId.toString(),
            dramaName = info.sMainTitle.orEmpty(),
            coverUrl = info.sCoverUrl.orEmpty(),
            isMainActorRoom = info.vAnchors.orEmpty().any { it.lUid == roomBean.anchorId },
            roomId = roomBean.id,
            anchorId = roomBean.anchorId,
            templateType = roomBean.templateType,
            businessType = roomBean.businessType,
            playbackSource = when {
                openDrama -> ShortPlayPlaybackSource.DIRECT_ENTRY
                !current().anchorLiving -> ShortPlayPlaybackSource.OFFLINE_AUTO_MATCH
                else -> ShortPlayPlaybackSource.FLOATING_MANUAL
            },
            sourceTab = "",
            sourcePos = "",
            currentEpisodes = info.iCurrentEpisodes,
            totalEpisodes = info.iTotalEpisodes
        )
        val mode = if (openDrama || !current().anchorLiving) ShortPlayMode.DRAMA else ShortPlayMode.LIVE
        state.value = current().copy(enabled = true, drama = drama, mode = mode, showRightFloatingEntry = true,
            showLeftSwitchCard = current().anchorLiving)
        loadEpisode(drama, 1, mode)
    }

    private fun loadEpisode(drama: ShortPlayDrama, episodeNum: Int, mode: ShortPlayMode) {
        state.value = current().copy(loading = true, blockingOfflineActions = true)
        val req = GetDramaEpisodeReq().apply {
            tUser = RepositoryUtil.buildUserId()
            lAnchorUid = drama.anchorId
            lDramaId = drama.dramaId.toLongOrNull() ?: 0L
            iEpisodeNum = episodeNum
        }
        disposables.add(model.getDramaEpisode2(req).subscribe({ rsp ->
            onEpisodeLoaded(drama, episodeNum, mode, rsp)
        }, {
            onEpisodeLoaded(drama, episodeNum, mode, null)
        }))
    }

    /**
     * An episode without a video URL is locked: it is shown with the unlock page. A failed
     * request leaves the drama without an episode, which ends the deferred offline handling.
     */
    fun onEpisodeLoaded(drama: ShortPlayDrama, episodeNum: Int, mode: ShortPlayMode, rsp: GetDramaEpisodeRsp?) {
        val detail = rsp?.tEpisode
        if (rsp == null || rsp.iCode != 0 || detail == null) {
            state.value = current().copy(currentEpisode = null, loading = false, blockingOfflineActions = false)
            return
        }
        val num = if (detail.iEpisodeNum > 0) detail.iEpisodeNum else episodeNum
        val episodeId = drama.dramaId + "_" + num
        val url = detail.sVideoUrl.orEmpty()
        val episode = ShortPlayEpisode(
            episodeId = episodeId,
            episodeIndex = num,
            title = detail.sTitle.orEmpty(),
            playUrl = url,
            locked = url.isBlank(),
            unlockUrl = if (url.isBlank()) Constant.ANCHOR_SHORT_DRAMA_URL else "",
            resumePositionMs = positions[episodeId] ?: 0L
        )
        nextEpisodeNum = rsp.iNextEpisodeNum
        val s = current()
        state.value = s.copy(currentEpisode = episode, mode = mode, loading = false, blockingOfflineActions = false,
            canAutoPlayNextEpisode = nextEpisodeNum > 0, replayNonce = s.replayNonce + 1,
            hasVisitedDrama = s.hasVisitedDrama || mode == ShortPlayMode.DRAMA)
    }

    fun updateRoom(roomBean: RoomBean) {
        room = roomBean
        state.value = current().copy(anchorAvatar = roomBean.anchorAvatarUrl.orEmpty(), anchorName = roomBean.anchorName.orEmpty())
    }

    /** Shows the drama again; false when the room holds no playable drama. */
    fun resumeDrama(): Boolean {
        if (!hasEpisode()) {
            return false
        }
        setMode(ShortPlayMode.DRAMA)
        return true
    }

    fun restoreLiveMode() {
        setMode(ShortPlayMode.LIVE)
    }

    fun switchToLive() {
        if (hasEpisode()) {
            setMode(ShortPlayMode.LIVE)
        }
    }

    private fun setMode(mode: ShortPlayMode) {
        val s = current()
        if (s.mode != mode) {
            state.value = s.copy(mode = mode, hasVisitedDrama = s.hasVisitedDrama || mode == ShortPlayMode.DRAMA)
        }
    }

    /**
     * The switch card toggles between the anchor's live stream and the drama. The drama can't be
     * played while the viewer is on the mic in a link.
     */
    fun onSwitchCardClicked() {
        val s = current()
        if (!hasEpisode(s)) {
            return
        }
        if (s.mode == ShortPlayMode.DRAMA) {
            if (s.anchorLiving) {
                setMode(ShortPlayMode.LIVE)
            }
        } else if (AudienceLinkManager.getInstance().isInLink()) {
            blockedToast.value = "switch_card"
        } else {
            setMode(ShortPlayMode.DRAMA)
        }
    }

    fun onFloatingEntryClick() {
        floatingEntry.value = Constant.ANCHOR_SHORT_DRAMA_URL
    }

    fun clearFloatingEntryUrl() {
        floatingEntry.value = ""
    }

    fun consumeUnlockRequest() {
        openUnlock.value = ""
    }

    fun consumeBlockedToast() {
        blockedToast.value = ""
    }

    fun onRoomInfoLoaded() {
        if (!current().roomContentActive) {
            state.value = current().copy(roomContentActive = true)
        }
    }

    /** True while the drama is being resolved or is still deciding what an offline room shows. */
    fun isActive(): Boolean = current().loading || current().blockingOfflineActions

    /** An offline notice waits while the drama is resolving or a drama can take the room over. */
    fun shouldDeferOffline(): Boolean = isActive() || hasEpisode()

    fun isOfflineResolveBlocking(): Boolean = current().blockingOfflineActions

    /**
     * An anchor who goes offline leaves the drama on screen; with no drama an offline room moves
     * on, once the drama lookup has settled.
     */
    fun syncRoomStatus(roomLiveConnected: Boolean, anchorLiving: Boolean, playbackBound: Boolean) {
        val s = current()
        var mode = s.mode
        if (!anchorLiving && s.anchorLiving && hasEpisode(s)) {
            mode = ShortPlayMode.DRAMA
        }
        val next = s.copy(anchorLiving = anchorLiving, anchorLiveStreamActive = playbackBound,
            roomContentActive = s.roomContentActive || roomLiveConnected, mode = mode,
            showLeftSwitchCard = s.enabled && anchorLiving,
            hasVisitedDrama = s.hasVisitedDrama || mode == ShortPlayMode.DRAMA)
        if (next != s) {
            state.value = next
        }
        if (!anchorLiving && s.anchorLiving && !s.loading && !s.enabled) {
            autoNext.value = System.currentTimeMillis()
        }
    }

    fun onEpisodeFinished() {
        val s = current()
        val drama = s.drama ?: return
        if (nextEpisodeNum > 0) {
            loadEpisode(drama, nextEpisodeNum, ShortPlayMode.DRAMA)
        } else if (s.anchorLiving) {
            setMode(ShortPlayMode.LIVE)
        }
    }

    fun chooseEpisode(dramaId: Long, episodeNum: Int) {
        val s = current()
        val drama = s.drama ?: return
        if (drama.dramaId != dramaId.toString()) {
            return
        }
        if (AudienceLinkManager.getInstance().isInLink()) {
            blockedToast.value = "choose_episode"
            return
        }
        loadEpisode(drama, episodeNum, ShortPlayMode.DRAMA)
    }

    /** A locked episode opens its unlock page once it is bound. */
    fun refreshEpisodeState() {
        val episode = current().currentEpisode ?: return
        if (episode.locked && episode.unlockUrl.isNotEmpty()) {
            openUnlock.value = episode.unlockUrl
        }
    }

    fun onEpisodeChanged(episode: ShortPlayEpisode?) {
        if (episode != null && current().mode == ShortPlayMode.DRAMA && !current().hasVisitedDrama) {
            state.value = current().copy(hasVisitedDrama = true)
        }
    }

    fun onPlaybackProgress(positionMs: Long, durationMs: Long) {
        val episode = current().currentEpisode ?: return
        // An episode played to its end starts again from the beginning.
        positions[episode.episodeId] = if (durationMs > 0 && positionMs >= durationMs) 0L else positionMs
    }

    fun syncPlaybackProgress(positionMs: Long, durationMs: Long, reason: String) {
        if (positionMs > 0L) {
            onPlaybackProgress(positionMs, durationMs)
        }
    }

    fun clearState() {
        disposables.clear()
        positions.clear()
        nextEpisodeNum = 0
        state.value = ShortPlayRoomUiState()
    }

    override fun onCleared() {
        disposables.dispose()
        super.onCleared()
    }
}
