/*
 * Loads a page of recommended background music, drops entries with no URL or a repeated URL, and
 * publishes the list through LiveData, or null on error. Three file-level maps keyed by URL hold
 * pending downloads, the view holders of items being downloaded, and downloaded music. They are
 * shared by every instance and passed to each download's listener. getPlayState reads these maps
 * to return the 0–3 download state, and togglePlay switches a downloaded item between playing and
 * paused.
 */
package com.dallevex.nimo.component.music_impl

import androidx.lifecycle.MutableLiveData
import com.dallevex.nimo.commons.base.BaseViewModel
import com.dallevex.nimo.component.music_impl.adapter.MusicDownloadListener
import com.dallevex.nimo.component.music_impl.adapter.RecommendMusicListAdapter
import com.dallevex.nimo.component.music_impl.bean.LocalMusicInfo
import com.dallevex.nimo.component.music_impl.db.MusicInfoDB
import com.dallevex.nimo.component.music_impl.manager.MusicManager
import com.dallevex.nimo.component.music_impl.repository.model.RecommendMusicListModel
import com.dallevex.nimo.component.music_impl.util.MusicUtils
import com.dallevex.nimo.utils.LogUtil
import com.calnorel.wup.liveconfigservant.BGMItem
import huya.com.network.download.DownloadManager
import io.reactivex.Observable
import io.reactivex.internal.observers.BlockingFirstObserver
import io.reactivex.schedulers.Schedulers

//LinkedHashMap 保持插入顺序
private val pendingMap = LinkedHashMap<String, Int>()
private val downloadingMap = LinkedHashMap<String, RecommendMusicListAdapter.RecommendViewHolder>()
private val downloadedMap = LinkedHashMap<String, LocalMusicInfo>()

/**
 * These accessors return the map objects themselves, so callers and download listeners all change
 * the same state.
 */
fun getPendingMap() = pendingMap
fun getDownloadingMap() = downloadingMap

fun getDownloadedMap() = downloadedMap

class RecommendMusicListViewModel : BaseViewModel() {

    private val musicListModel = RecommendMusicListModel()

    var currentMusic: LocalMusicInfo? = null
        private set

    val musicListLiveData = MutableLiveData<List<BGMItem>?>()

    private fun buildMusicFilePath(url: String, musicName: String, authorName: String): String =
            MusicUtils.buildMusicPath(url, musicName, authorName)

    //load the downloaded music map from the db
    private fun loadDownloadedMusicMapAsync() =
            Observable.fromCallable {
                return@fromCallable MusicInfoDB.getInstance().uploadedMusics
            }.subscribeOn(Schedulers.io())

    /**
     * Returns true both when the URL is already pending and when a new download is accepted. The
     * URL is marked pending only after the download manager accepts it, so a refused download can
     * be tried again.
     */
    fun downloadMusic(bgmItem: BGMItem): Boolean {
        val url = bgmItem.sUrl
        if (getPendingMap().containsKey(url)) {
            return true
        }

        // A missing name or singer becomes "unknown" in the file path, while the stored info keeps
        // the raw values.
        val path = buildMusicFilePath(
                bgmItem.sUrl,
                bgmItem.sName ?: "unknown",
                bgmItem.sSinger ?: "unknown"
        )

        val downloadInfo = LocalMusicInfo().apply {
            this.musicName = bgmItem.sName
            this.authorName = bgmItem.sSinger
            this.uri = bgmItem.sUrl
            this.path = path
        }

        val downloadRes = DownloadManager.INSTANCE.startDownload(
                url,
                path,
                true,
                MusicDownloadListener(
                        downloadInfo,
                        getPendingMap(),
                        getDownloadedMap(),
                        getDownloadingMap()
                )
        )
        if (downloadRes) {
            getPendingMap()[url] = 0
            return true
        }
        return false
    }

    /**
     * Downloaded is checked before pending, so a URL found in both maps reports 2 or 3. The result
     * is 3 only when the music manager's current item has the same URI and is playing or paused.
     */
    fun getPlayState(bgmItem: BGMItem): Int {
        val url = bgmItem.sUrl
        return if (getDownloadedMap().containsKey(url)) {
            val currentPlayItem = MusicManager.getInstance().currentMusic
            return if (currentPlayItem?.uri == url &&
                    (currentPlayItem?.status == LocalMusicInfo.Status.Playing ||
                            currentPlayItem?.status == LocalMusicInfo.Status.Paused)) {
                3
            } else 2
        } else if (getPendingMap().containsKey(url)) 1
        else 0
    }

    fun loadRecommendMusic(pageIndex: Int, roomType: Int) {
        // The database read runs on an IO thread while the list request is in flight; the map step
        // then blocks in blockingGet until the downloaded-music map is ready.
        val downloadedMusicsSubject = BlockingFirstObserver<Map<String, LocalMusicInfo>>()
        loadDownloadedMusicMapAsync()
                .subscribe(downloadedMusicsSubject)
        musicListModel.loadBgmList(pageIndex, roomType)
                .map {
                    // On every page load, the database contents fully replace what the downloaded
                    // map held.
                    getDownloadedMap().clear()
                    getDownloadedMap().putAll(downloadedMusicsSubject.blockingGet())

                    val musicList = ArrayList<BGMItem>()
                    val urlMap = LinkedHashMap<String, BGMItem>()
                    musicList.addAll(it.vList)

                    //过滤相同URL的音乐
                    musicList.filter {
                        return@filter !it.sUrl.isNullOrEmpty()
                    }.filterNot {
                        // put returns null only for the first item with a given URL, so later
                        // duplicates are dropped and order is kept; for example, URLs a, b, a give
                        // a, b.
                        return@filterNot urlMap.put(it.sUrl, it) != null
                    }.toList().also {
                        urlMap.clear()
                        return@map it
                    }
                }
                .subscribeWithCallbacks(
                        {
                            musicListLiveData.value = it
                        },
                        {
                            musicListLiveData.value = null
                        })
    }

    /**
     * Returns false when the item is not in the downloaded map. Otherwise Playing becomes Paused,
     * Paused becomes Playing, and any other status becomes Playing with a one-item play list; the
     * item then becomes currentMusic.
     */
    fun togglePlay(bgmItem: BGMItem): Boolean {
        val downloadedMap = getDownloadedMap()
        val bgmUrl = bgmItem.sUrl
        val musicInfo = downloadedMap[bgmUrl]
        if (musicInfo == null) {
            LogUtil.debug("under downloaded state ,the url: $bgmUrl must in downloadedMap, there must be somewhere wrong ")
            return false
        }
        when (musicInfo.status) {
            LocalMusicInfo.Status.Playing -> {
                musicInfo.status = LocalMusicInfo.Status.Paused
                MusicManager.getInstance().showMusicInfo(musicInfo)
            }
            LocalMusicInfo.Status.Paused -> {
                musicInfo.status = LocalMusicInfo.Status.Playing
                MusicManager.getInstance().updateLayoutMusic(musicInfo)
            }
            else -> {
                musicInfo.status = LocalMusicInfo.Status.Playing
                MusicManager.getInstance().showPlayList(mutableListOf(musicInfo))
            }
        }
        currentMusic = musicInfo
        return true
    }

    override fun onCleared() {
        super.onCleared()
        // The pending map is not cleared here, so its URLs still report state 1 to a later view
        // model.
        getDownloadingMap().clear()
        getDownloadedMap().clear()
    }

}
