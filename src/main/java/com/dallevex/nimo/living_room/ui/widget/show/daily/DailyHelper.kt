/*
 * Drives a daily star-level and task widget from server data: it takes GetStarLevelRsp snapshots,
 * SeniorStarTaskDetail task states and StarLevelUpNotice updates, and pushes titles, progress
 * fractions, icons and colors into the DailyTaskContainer given to setTaskContainer. Data is
 * dropped unless its uid matches the anchor set through the constructor or setRoomAndAnchor.
 * dailyLevelShowEvent caches the last StarLevelDetail and the response timestamp, and
 * dailyUpdateEvent compares later notices against both to pick a level-up, pre-update or
 * in-progress display. For a task waiting for its award, a once-per-second RxJava countdown feeds
 * an mm:ss string to the container until stopTimer or reset disposes it. Every UI update goes
 * through a null-safe call on the container, so events that arrive before setTaskContainer are
 * computed but never shown.
 */
package com.dallevex.nimo.living_room.ui.widget.show.daily

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import com.dallevex.nimo.base.NiMoAppApi
import com.dallevex.nimo.component.rank.R
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.calnorel.wup.starlevelbase.GetStarLevelRsp
import com.calnorel.wup.starlevelbase.SeniorStarTaskDetail
import com.calnorel.wup.starlevelbase.StarLevelDetail
import com.calnorel.wup.starlevelbase.StarLevelUpNotice
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * Both ids default to 0, and init passes them through setRoomAndAnchor, so a null argument is also
 * stored as 0.
 */
class DailyHelper(roomId: Long? = 0, anchorId: Long? = 0) {
    /**
     * The level most recently accepted from a snapshot or a notice. isLevelUp compares against it,
     * and task state 0 redraws from it; it stays null until a response or notice carries a detail.
     */
    private var levelDetail: StarLevelDetail? = null
    /**
     * Subscription of the running countdown. onSubscribe replaces it and disposeTimer cancels it.
     */
    private var timerDisposable: Disposable? = null
    private var roomId: Long? = 0
    private var anchorId: Long? = 0
    /**
     * Server timestamp of the last accepted snapshot or notice. All three notice predicates
     * require a strictly newer timestamp, so a replayed or older notice is ignored.
     */
    private var lastTimeStamp: Long = 0
    private var taskContainer: DailyTaskContainer? = null
    /**
     * Read once at construction and used as the key into every mTitleLang map, so a later language
     * change does not affect this instance.
     */
    private var defaultLanguage = NiMoAppApi.getLanguageId()

    init {
        setRoomAndAnchor(roomId, anchorId)
    }

    /**
     * time is the number of seconds left. Null or non-positive input does nothing and leaves any
     * current countdown running. Example: time 3 gives emissions 0, 1, 2, mapped to 3, 2, 1.
     * take(3) then completes, so "00:00" is never shown and onComplete stops both timers.
     */
    private fun beginTimeCountRun(time: Long?) {
        LogUtil.info("DailyHelper", "DailyHelper : beginTimeCountRun time: $time")
        if (time != null && time > 0) {
            // Cancels any earlier countdown so that two subscriptions never write to the same
            // view.
            stopTimer()
            // An initial delay of 0 makes the first tick show the full remaining time at once.
            Observable.interval(0, 1, TimeUnit.SECONDS).take(time)
                .map {
                    time - it
                }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<Long> {
                    override fun onComplete() {
                        taskContainer?.stopTimer()
                        stopTimer()
                    }

                    override fun onSubscribe(d: Disposable) {
                        // The disposable is stored here so that stopTimer and a later
                        // beginTimeCountRun can cancel this subscription.
                        timerDisposable = d
                    }

                    // observeOn(mainThread) above means onTick, and therefore the container
                    // update, runs on the main thread.
                    override fun onNext(value: Long) {
                        onTick(value)
                    }

                    override fun onError(e: Throwable) {
                        taskContainer?.stopTimer()
                        stopTimer()
                        e.printStackTrace()

                    }
                })
        }
    }


    /**
     * Splits the remaining seconds into zero-padded minutes and seconds: 125 gives "02:05".
     * Minutes are not wrapped into hours, so 6000 gives "100:00".
     */
    private fun onTick(value: Long) {
        val format = StringBuilder()
        val format1 = StringBuffer()
        val minutes = (value / 60).toInt()
        val seconds = (value % 60).toInt()
        if (minutes < 10) {
            format.append(0)
        }
        if (seconds < 10) {
            format1.append(0)
        }
        format.append(minutes)
        format1.append(seconds)

        val time = "$format:$format1"
        taskContainer?.updateTime(time)
    }

    private fun getTaskIconDrawable(level: Int): Drawable {
        return ResourceUtils.getDrawable(R.drawable.daily_task_icon)
    }

    /**
     * Levels 1 to 5 each get their own color. Any other value, including the 0 used when a
     * snapshot has no level detail, gets the level 1 color.
     */
    private fun getLevelColor(level: Int): Int {
        return when (level) {
            1 -> {
                Color.parseColor("#00CC6F")
            }
            2 -> {
                Color.parseColor("#0090FF")
            }
            3 -> {
                Color.parseColor("#FF2D2C")
            }
            4 -> {
                Color.parseColor("#6133FF")
            }
            5 -> {
                Color.parseColor("#FF6B13")
            }
            else -> {
                Color.parseColor("#00CC6F")
            }
        }
    }

    /**
     * Levels 3, 4 and 5 get their own background, and every other level shares the level-to-2
     * background. The !! turns a null drawable into an exception, which the runCatching in
     * dailyUpdateEvent absorbs, skipping that update.
     */
    private fun getLevelUpdateDrawableBg(level: Int): Drawable {
        LogUtil.info(
            "DailyHelper",
            "DailyHelper : getLevelUpdateDrawableBg level : $level, anchorId:$anchorId"
        )

        ResourceUtils.getDrawable(R.drawable.daily_level_to_2_bg)

        return when (level) {
            1 -> {
                ResourceUtils.getDrawable(R.drawable.daily_level_to_2_bg)
            }
            2 -> {
                ResourceUtils.getDrawable(R.drawable.daily_level_to_2_bg)
            }
            3 -> {
                ResourceUtils.getDrawable(R.drawable.daily_level_to_3_bg)
            }
            4 -> {
                ResourceUtils.getDrawable(R.drawable.daily_level_to_4_bg)
            }
            5 -> {
                ResourceUtils.getDrawable(R.drawable.daily_level_to_5_bg)
            }
            else -> {
                ResourceUtils.getDrawable(R.drawable.daily_level_to_2_bg)
            }
        }!!
    }


    /**
     * Handles one task state for the current anchor and ignores any other anchor. Every exception
     * is swallowed by runCatching, and iState values outside 0 to 3 change nothing.
     */
    fun dailyTaskTimeEvent(anchorId: Long?, seniorStarTask: SeniorStarTaskDetail?) {
        runCatching {
            seniorStarTask?.let { taskDetail ->
                if (anchorId == this.anchorId) {
                    when (taskDetail.iState) {
                        // 1: unfinished, 3: finished
                        1, 3 -> {
                            LogUtil.info(
                                "DailyHelper",
                                "DailyHelper : dailyTaskTimeEvent\uff1a${
                                    if (1 == taskDetail.iState) ("unfinish") else (if (3 == taskDetail.iState) ("has finish") else (taskDetail.iState))
                                }"
                            )
                            taskContainer?.showType(DailyTaskContainer.Type.DailyTime)
                            // getTaskTitle replaces the {$LOOP} placeholder with iProgress.
                            val title = getTaskTitle(
                                taskDetail.iProgress,
                                taskDetail.sTitle,
                                taskDetail.mTitleLang,
                                0
                            )
                            val progress = calcProgress(taskDetail.lCurScore, taskDetail.lScore)
                            taskContainer?.updateTimeProgress(title, progress)
                        }

                        // not opened yet
                        0 -> {
                            LogUtil.info(
                                "DailyHelper",
                                "DailyHelper : dailyTaskTimeEvent _E_STARTASK_STAT_UNOPENED"
                            )

                            // Falls back to the level view and redraws it from the cached
                            // levelDetail. If no level has been cached yet, only the view type
                            // switches.
                            taskContainer?.showType(DailyTaskContainer.Type.DailyLevel)
                            levelDetail?.let { item ->
                                val nowLevel = item.iLevel
                                val desc = getLevelTitle(item.sTitle, item.mTitleLang, nowLevel)
                                val progress = calcProgress(item.lCurLvScore, item.lLvUpCost)
                                taskContainer?.updateLevelProgress(
                                    desc,
                                    progress,
                                    getTaskIconDrawable(nowLevel),
                                    getLevelColor(nowLevel)
                                )
                            }
                        }

                        // before award: count down to the task end time
                        2 -> {
                            LogUtil.info("DailyHelper", "DailyHelper : dailyTaskTimeEvent pre awarded")
                            taskContainer?.showType(DailyTaskContainer.Type.DailyTime)
                            // lEndTime is compared with currentTimeMillis/1000, so it is treated
                            // as epoch seconds. A negative value is clamped to 0, which makes the
                            // countdown non-positive.
                            val dailyTimeEndLong = taskDetail.lEndTime
                            val longTimeStamp =
                                if (dailyTimeEndLong < 0) 0 else dailyTimeEndLong
                            taskContainer?.showType(DailyTaskContainer.Type.DailyTime)
                            val title = getTaskTitle(
                                taskDetail.iProgress,
                                taskDetail.sTitle,
                                taskDetail.mTitleLang,
                                0
                            )
                            val progress = calcProgress(taskDetail.lCurScore, taskDetail.lScore)
                            val cur = taskDetail.lCurScore
                            val total = taskDetail.lScore
                            LogUtil.info(
                                "DailyHelper",
                                "DailyHelper : dailyTaskTimeEvent time: ${longTimeStamp}, anchorId: $anchorId, lCurScore: $cur, lScore: $total"
                            )

                            taskContainer?.updateTimeProgress(title, progress)

                            // Example: end 1000 s and now 940 s gives 60, so the countdown starts
                            // at "01:00". An end time already passed gives a value of 0 or less,
                            // and beginTimeCountRun ignores it.
                            val countTime =
                                (longTimeStamp - System.currentTimeMillis() / 1000)
                            beginTimeCountRun(countTime)
                        }
                    }
                }
            }
        }
    }

    /**
     * Applies a full snapshot. A null snapshot, or one for another uid, hides the whole container
     * and changes no cached state.
     */
    fun dailyLevelShowEvent(getStarLevelRsp: GetStarLevelRsp?) {
        if (getStarLevelRsp == null) {
            LogUtil.info("DailyHelper", "DailyHelper : dailyLevelShowEvent null")
            taskContainer?.setVisibilityFromContainer(View.GONE)
            return
        }

        runCatching {
            if (getStarLevelRsp.lUid != anchorId) {
                LogUtil.info(
                    "DailyHelper",
                    "DailyHelper : dailyLevelShowEvent this.lUid: ${getStarLevelRsp.lUid}, anchorId: $anchorId"
                )
                taskContainer?.setVisibilityFromContainer(View.GONE)
                return
            }
            taskContainer?.setVisibilityFromContainer(View.VISIBLE)


            // The timestamp is recorded even when the level detail is missing, so later notices
            // must still be newer than this snapshot.
            this.lastTimeStamp = getStarLevelRsp.lTimeStamp
            val levelDetail = getStarLevelRsp.tLevelDetail
            val nowLevel: Int
            val title: String?
            if (levelDetail != null) {
                // Only a non-null detail is cached, so a snapshot without one keeps the previous
                // levelDetail.
                this.levelDetail = levelDetail
                nowLevel = levelDetail.iLevel
                title = getLevelTitle(levelDetail.sTitle, levelDetail.mTitleLang, nowLevel)

                LogUtil.info(
                    "DailyHelper",
                    "DailyHelper : dailyLevelShowEvent nowLevel : $nowLevel, anchorId: $anchorId"
                )
            } else {
                // Without a level detail the title is "Lv" and level 0 is used, which selects the
                // default color.
                title = "Lv"
                nowLevel = 0
            }

            val taskDetail = getStarLevelRsp.tTaskDetail
            var isShowTask = false
            // Only task states 1, 2 and 3 replace the level view. State 0, an unknown state or a
            // missing task shows the level view.
            if (taskDetail != null) {
                when (taskDetail.iState) {
                    1, 2, 3 -> {
                        isShowTask = true
                    }
                }
            }

            LogUtil.info(
                "DailyHelper",
                "DailyHelper : dailyLevelShowEvent isShowTask: $isShowTask"
            )

            if (!isShowTask) {
                taskContainer?.showType(DailyTaskContainer.Type.DailyLevel)
                val levelDetail = getStarLevelRsp.tLevelDetail
                // Progress is 0 without a detail. A calcProgress failure also yields 0, so the
                // level view is still updated.
                val progress: Float = if (levelDetail == null) {
                    0f
                } else {
                    runCatching {
                        calcProgress(levelDetail.lCurLvScore, levelDetail.lLvUpCost)
                    }.getOrElse { 0f }
                }

                taskContainer?.updateLevelProgress(
                    title,
                    progress,
                    getTaskIconDrawable(nowLevel),
                    getLevelColor(nowLevel)
                )
            } else {
                //展示任务
                dailyTaskTimeEvent(getStarLevelRsp.lUid, getStarLevelRsp.tTaskDetail)
            }
        }

    }

    /**
     * Cancels only this helper's countdown. The container's own timer is stopped only by the
     * countdown's onComplete and onError.
     */
    fun stopTimer() {
        disposeTimer()

    }

    /**
     * Returns null when no container is attached.
     */
    fun getStatus(): String? {
        return taskContainer?.getStatus()
    }

    /**
     * Does nothing when no countdown exists or it is already disposed. The field keeps the
     * disposed reference until the next subscription replaces it.
     */
    private fun disposeTimer() {
        timerDisposable?.runCatching {
            if (!this.isDisposed) {
                dispose()
            }
        }
    }

    /**
     * Null ids are stored as 0, so getRoomId and getAnchorId always return a number.
     */
    fun setRoomAndAnchor(roomId: Long?, anchorId: Long?) {
        this.roomId = roomId ?: 0L
        this.anchorId = anchorId ?: 0L
    }

    /**
     * 获取任务描述
     */
    fun getTaskTitle(iProgress: Int, title: String?, mTitleLang: Map<String, String>?, toLevel: Int?): String? {
        // A non-empty title wins and has every {$LOOP} replaced with iProgress: "Watch {$LOOP}
        // min" with 5 gives "Watch 5 min". Otherwise the entry for defaultLanguage is used in the
        // same way. With neither, the result is "".
        var desc = title ?: ""
        if (!TextUtils.isEmpty(title)) {
            title?.runCatching {
                if (title.contains("{\$LOOP}")) {
                    val resetStr = "{\$LOOP}"
                    desc = title.replace(resetStr, iProgress.toString())
                }
            }
        } else if (mTitleLang != null) {
            runCatching {
                // A missing language entry gives "". There is no second lookup as in
                // getLevelTitle.
                desc = mTitleLang[defaultLanguage] ?: ""
                if (desc.contains("{\$LOOP}")) {
                    val resetStr = "{\$LOOP}"
                    desc = desc.replace(resetStr, iProgress.toString())
                }
            }
        }
        return desc
    }


    /**
     * True only when a level is cached, the notice's level is strictly higher and its timestamp is
     * strictly newer. Example: cached 2, notice level 3 at 101 with lastTimeStamp 100 gives true;
     * the same notice at 100 gives false.
     */
    fun isLevelUp(curTimeStamp: Long, curLevelDetail: StarLevelDetail?): Boolean {
        if (curLevelDetail != null) {
            return runCatching {
                curLevelDetail.let { curLevel ->
                    return@runCatching levelDetail?.let {
                        if (curLevel.iLevel > it.iLevel) {
                            if (curTimeStamp > lastTimeStamp) {
                                return@runCatching true
                            }
                        }
                        return@runCatching false
                    } ?: false
                }
            }.getOrElse {
                false
            }
        }
        return false
    }

    /**
     * Returns cur/total as a fraction. Negative cur counts as 0 and a total of 0 or less counts as
     * 1, so there is no division by zero; a null argument gives 0. Example: 30 of 120 gives 0.25.
     * The result is not capped: 5 with total 0 gives 5.0.
     */
    fun calcProgress(cur: Long?, total: Long?): Float {
        var progressWithTask: Float = 0f
        if (cur != null && total != null) {
            runCatching {
                progressWithTask =
                    (if (total <= 0) 1 else total).run {
                        (if (cur < 0) 0 else cur) * 1f / this
                    }
            }
        }
        return progressWithTask
    }

    /**
     * True for any newer notice that carries a detail once a level is cached, whatever its level.
     * dailyUpdateEvent checks it last, so it catches the newer notices that the two stricter
     * checks reject.
     */
    fun isLevelProcess(curTimeStamp: Long, curLevelDetail: StarLevelDetail?): Boolean {
        curLevelDetail?.let {
            runCatching {
                if (levelDetail != null && curTimeStamp > lastTimeStamp) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * True for a newer notice whose iShowMode is 1. A null notice gives false.
     */
    fun isLevelPreUpdateNotice(
        curTimeStamp: Long,
        notice: StarLevelUpNotice?
    ): Boolean {
        return runCatching {
            if (curTimeStamp > lastTimeStamp && notice?.iShowMode == 1) {
                return@runCatching true
            }
            return@runCatching false
        }.getOrElse {
            false
        }
    }

    /**
     * A non-empty sTitle is returned as is, with no {$LOOP} replacement. Otherwise the
     * defaultLanguage entry is used, then the "1033" entry, then "". Only when there is no map
     * does the result stay "Lv N", with a null level giving "Lv 0".
     */
    fun getLevelTitle(sTitle: String?, mTitleLang: Map<String, String>?, toLevel: Int?): String? {
        var desc = "Lv ${toLevel ?: 0}"
        LogUtil.info("DailyHelper", "DailyHelper : getLevelTitle desc : $desc, title: $sTitle")


        if (!TextUtils.isEmpty(sTitle)) {
            LogUtil.info(
                "DailyHelper",
                "DailyHelper : getLevelTitle sTitle : $sTitle"
            )
            return sTitle
        } else if (mTitleLang != null) {
            runCatching {
                desc = mTitleLang[defaultLanguage] ?: ""
                LogUtil.info(
                    "DailyHelper",
                    "DailyHelper : getLevelTitle mTitleLang : $desc"
                )

                if (desc.isEmpty()) {
                    desc = mTitleLang["1033"] ?: ""
                }
            }
        }
        return desc
    }

    /**
     * Passing null detaches the container, after which all UI updates are skipped.
     */
    fun setTaskContainer(dailyTaskContainer: DailyTaskContainer?) {
        this.taskContainer = dailyTaskContainer
    }


    fun getRoomId(): Long {
        return roomId ?: 0
    }

    fun getAnchorId(): Long {
        return anchorId ?: 0
    }

    /**
     * Applies an incremental notice for the current anchor. The branches are tried in order:
     * level-up, pre-update, then in-progress. Each accepted branch advances lastTimeStamp, so a
     * repeated notice with the same timestamp falls through to the final log-only branch.
     */
    fun dailyUpdateEvent(starLevelUpNotice: StarLevelUpNotice?) {
        starLevelUpNotice?.let {
            runCatching {
                if (it.lUid == anchorId) {
                    var progress: Float = 0f
                    // Progress comes from the notice's detail before a branch is chosen, and is 0
                    // when the detail is absent.
                    it.tCurLevelDetail?.let { item ->
                        runCatching {
                            progress = calcProgress(item.lCurLvScore, item.lLvUpCost)
                        }
                    }

                    if (isLevelUp(it.lTimeStamp, it.tCurLevelDetail)) {
                        LogUtil.info(
                            "DailyHelper",
                            "DailyHelper : dailyUpdateEvent is up level"
                        )
                        taskContainer?.showType(DailyTaskContainer.Type.DailyLevel)
                        // The timestamp is advanced before the container is touched, so the notice
                        // counts as consumed even if the redraw throws.
                        lastTimeStamp = it.lTimeStamp
                        it.tCurLevelDetail?.run {
                            val nowLevel = this.iLevel
                            // Caching the new level makes the next notice compare against it, so a
                            // notice at the same level is not a second level-up.
                            levelDetail = this
                            val title = getLevelTitle(this.sTitle, this.mTitleLang, nowLevel)
                            taskContainer?.updateLevel(
                                title,
                                progress,
                                getLevelColor(nowLevel),
                                getTaskIconDrawable(nowLevel),
                                getLevelUpdateDrawableBg(nowLevel)
                            )
                        }
                    } else if (isLevelPreUpdateNotice(it.lTimeStamp, it)) {
                        LogUtil.info(
                            "DailyHelper",
                            "DailyHelper : dailyUpdateEvent is isLevelPreUpdateNotice, iShowMode: ${it.iShowMode}"
                        )
                        taskContainer?.showType(DailyTaskContainer.Type.DailyLevel)
                        lastTimeStamp = it.lTimeStamp
                        it.tCurLevelDetail?.run {
                            this@DailyHelper.levelDetail = this
                        }
                        it.tCurLevelDetail?.run {
                            runCatching {
                                val nowLevel = this.iLevel
                                val title =
                                    getLevelTitle(
                                        this.sTitle,
                                        this.mTitleLang,
                                        nowLevel
                                    )
                                // Points still needed for the next level, floored at 0. Example:
                                // cost 500 with score 320 gives 180.
                                var updateCost = this.lLvUpCost - this.lCurLvScore
                                if (updateCost < 0) {
                                    updateCost = 0
                                }
                                taskContainer?.updateLevelWithNextCost(
                                    title,
                                    updateCost,
                                    progress,
                                    getTaskIconDrawable(this.iLevel),
                                    getLevelColor(this.iLevel)
                                )
                            }
                        }
                    } else if (isLevelProcess(it.lTimeStamp, it.tCurLevelDetail)) {
                        // In-progress update: stores the notice's level, then redraws title,
                        // progress, icon and color without a level-up background.
                        LogUtil.info(
                            "DailyHelper",
                            "DailyHelper : dailyUpdateEvent is level process, iShowMode: ${it.iShowMode}"
                        )

                        taskContainer?.showType(DailyTaskContainer.Type.DailyLevel)
                        lastTimeStamp = it.lTimeStamp
                        it.tCurLevelDetail?.run {
                            this@DailyHelper.levelDetail = this
                        }
                        it.tCurLevelDetail?.run {
                            runCatching {
                                val nowLevel = this.iLevel
                                val title =
                                    getLevelTitle(
                                        this.sTitle,
                                        this.mTitleLang,
                                        nowLevel
                                    )
                                taskContainer?.updateLevelProcess(
                                    title,
                                    progress,
                                    getTaskIconDrawable(this.iLevel),
                                    getLevelColor(this.iLevel)
                                )
                            }
                        }
                    } else {
                        LogUtil.info(
                            "DailyHelper",
                            "DailyHelper : dailyUpdateEvent is else"
                        )
                    }
                }
            }
        }
    }

    /**
     * Stops the countdown and the container's animations, and swallows any exception. Cached
     * levelDetail and lastTimeStamp are kept, so later notices are still compared against them.
     */
    fun reset() {
        runCatching {
            stopTimer()
            taskContainer?.stopAnimations()
        }
    }

    companion object

}
