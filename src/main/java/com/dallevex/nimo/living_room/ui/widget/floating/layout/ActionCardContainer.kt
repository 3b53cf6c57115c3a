/*
 * Hosts a stack of interactive cards in one floating FrameLayout and shows one card at a time.
 * Each add call inserts the card into the inner container, gives it a priority and re-sorts the
 * display order. Cards added from the down-pack path get a timestamp priority, and other cards get
 * fixed non-positive values by type. The close button steps to the next card in that order with a
 * Y-axis flip animation. Event-bus events fire when the container goes from empty to one card,
 * when it becomes empty, and when its own visibility switches.
 */
package com.dallevex.nimo.living_room.ui.widget.floating.layout

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.view.children
import com.dallevex.nimo.EventBusManager
import com.dallevex.nimo.data_track.datastats.DataTrackerManager
import com.dallevex.nimo.event.LivingCardShowHideEvent
import com.dallevex.nimo.event.LivingRoomFloatChangeEvent
import com.dallevex.nimo.living_room.R
import com.dallevex.nimo.livingroom.manager.LivingRoomManager
import com.dallevex.nimo.repository.home.bean.RoomBean
import com.dallevex.nimo.utils.CommonUtil
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.widget.ActionCardBirthday

class ActionCardContainer @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {
    companion object {
        private const val TAG = "ActionCardContainer"
    }

    private var quizCard: ActionCardQuiz? = null
    private var pickMeCard : ActionCardPickme? = null
    private var turnCard: ActionCardTurn? = null
    private var happyShakeCard: ActionCardHappyShake? = null
    private var luckyTurnCard: ActionCardLuckyTurn? = null
    private var voteCard : ActionCardVote? = null
    private var roomVoteCard : ActionCardRoomVote? = null
    private var robStarCard : ActionCardRobStar? = null
    private var birthdayCard : ActionCardBirthday? = null
    private var rocketGameCard : ActionCardRocketGame? = null

    /**
     * Read once from the scale_down styleable attribute; when true, the inner container is shrunk
     * in init.
     */
    private val scaleDown: Boolean
    private var cardContainer: FrameLayout
    private var closeButton: ImageView

    //展示顺序
    private var cardOrder = mutableListOf<View>()
    /**
     * Scratch list used only inside sortList to rebuild cardOrder; it is empty between calls.
     */
    private var sortBuffer = mutableListOf<View>()

    //展示优先级
    private var cardPriorities: MutableMap<View, Long> = LinkedHashMap()

    //当前展示的浮窗
    var currentShowing: View? = null

    //将要展示的浮窗
    var nextToShow: View? = null

    /**
     * Animates from 0 to 1; onFlipUpdate maps the first half to the outgoing card and the second
     * half to the incoming card.
     */
    private val flipAnimator = ValueAnimator.ofFloat(0.0f, 1.0f)
    private var flipUpdateListener = ValueAnimator.AnimatorUpdateListener {
        onFlipUpdate(it)
    }

    /**
     * The attribute read and the layout inflate must come before applyScaleDown, which needs
     * cardContainer to exist.
     */
    init {
        val typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.ActionCardContainer)
        typedArray.run {
            scaleDown = this.getBoolean(R.styleable.ActionCardContainer_scale_down, false)
            this.recycle()
        }

        // Inflating with attachToRoot true makes the layout's container and close button children
        // of this view, so findViewById can resolve them.
        LayoutInflater.from(context).inflate(R.layout.layout_action_card_container, this, true)
        cardContainer = findViewById(R.id.container)
        closeButton = findViewById(R.id.btn_close)
        closeButton.setOnClickListener(this::onCloseClicked)

        if (scaleDown) {
            applyScaleDown()
        }

        // The update listener is attached only while a flip runs, so onFlipUpdate never touches
        // cards outside an animation.
        flipAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationEnd(animation: Animator?) {
                currentShowing?.rotationY = 0.0f
                nextToShow?.rotationY = 0.0f
                flipAnimator.removeUpdateListener(flipUpdateListener)
            }

            // A cancel, for example from adjustByPriority or detach, leaves currentShowing visible
            // and nextToShow hidden, with both rotations cleared.
            override fun onAnimationCancel(animation: Animator?) {
                flipAnimator.removeUpdateListener(flipUpdateListener)
                currentShowing?.rotationY = 0.0f
                nextToShow?.rotationY = 0.0f
                currentShowing?.visibility = View.VISIBLE
                nextToShow?.visibility = View.INVISIBLE
            }

            override fun onAnimationRepeat(animation: Animator?) {
            }

            override fun onAnimationStart(animation: Animator?) {
                currentShowing?.rotationY = 0.0f
                nextToShow?.rotationY = 0.0f
                flipAnimator.addUpdateListener(flipUpdateListener)
            }

        })

        // Stays GONE until adjustByPriority finds at least one card.
        visibility = View.GONE
    }

    /**
     * Shrinks the card container to 0.62 scale, anchored at the top edge. The anchor is the left
     * edge in RTL locales and the right edge otherwise.
     */
    private fun applyScaleDown() {
        cardContainer?.let {
            if (CommonUtil.isRtlLocale()) {
                LogUtil.info(TAG, "pivotX rtl")
                it.pivotX = 0f
            } else {
                // The width is not known at init, so the right-edge pivot is reset on every layout
                // to the current width.
                it.addOnLayoutChangeListener { v, _, _, _, _, _, _, _, _ ->
                    LogUtil.info(TAG, "pivotX : ${v.width.toFloat()}")
                    v.pivotX = v.width.toFloat()
                }
            }
            it.pivotY = 0f
            it.scaleX = 0.62f
            it.scaleY = 0.62f
        }
    }

    fun hasCards(): Boolean {
        return cardContainer.childCount > 0
    }

    /**
     * Both paths end in adjustByPriority. For a card already present, only a down-pack call
     * changes its priority, to downPackTime. A new card is added invisible, fills the container
     * and is appended to cardOrder.
     */
    private fun addCard(card: View, formDownPack: Boolean, downPackTime: Long) {
        var addCard = card !in cardContainer.children
        if (!addCard) {
            if (formDownPack) {
                cardPriorities[card] = downPackTime
            }
        } else {
            // -1 is MATCH_PARENT for both width and height, so cards stack over one another.
            cardContainer.addView(card, -1, -1)
            card.visibility = View.INVISIBLE
            cardOrder.add(card)
            if (formDownPack) {
                // Down-pack cards get the current time in millis, which is always above every
                // fixed type value, so they sort first and make priorityExist true.
                cardPriorities[card] = System.currentTimeMillis()
            } else {
                //product logic
                if (card is ActionCardPickme){
                    // Fixed type ranks run from 0 down to -5, so with no down-pack card the order
                    // is PickMe, Quiz, Vote, Birthday, RocketGame, then every other type.
                    cardPriorities[card] = 0
                } else if (card is ActionCardQuiz){
                    cardPriorities[card] = -1
                } else if (card is ActionCardVote) {
                    cardPriorities[card] = -2
                } else if (card is ActionCardBirthday){
                    cardPriorities[card] = -3
                }else if (card is ActionCardRocketGame){
                    cardPriorities[card] = -4
                }
                else {
                    cardPriorities[card] = -5
                }
            }
        }

        // A down-pack card is shown at once; otherwise the visible card is chosen by priority.
        if (formDownPack) {
            adjustByPriority(card)
        } else {
            adjustByPriority(null)
        }

        // Fires whenever the container holds exactly one card after the call, including a re-add
        // of the only card.
        if (cardContainer.childCount == 1) {
            EventBusManager.postIfHasSubscriber(LivingCardShowHideEvent(card.toString(), true))
        }
    }

    /**
     * Clears the card from all three structures before re-selecting. The hide event fires only
     * when the last card is gone.
     */
    private fun removeCard(card: View) {
        cardPriorities.remove(card)
        cardOrder.remove(card)
        cardContainer.removeView(card)
        adjustByPriority(null)

        if (cardContainer.childCount == 0) {
            EventBusManager.postIfHasSubscriber(LivingCardShowHideEvent(card.toString(), false))
        }
    }

    /**
     * Rebuilds cardOrder from cardPriorities by descending value. The sort is stable, so ties keep
     * the LinkedHashMap insertion order. For example, Quiz -1 and PickMe 0 sort as PickMe, then
     * Quiz.
     */
    private fun sortList() {
        LogUtil.info(TAG, "sortList")
        sortBuffer.clear()
        val sorted = cardPriorities.entries.sortedByDescending {
            it.value
        }
        sorted.forEach { sortBuffer.add(it.key) }
        cardOrder.clear()
        cardOrder.addAll(sortBuffer)
        sortBuffer.clear()
    }

    /**
     * 指定卡片时直接展示该卡片
     * 有时间优先级时保持当前展示的卡片，否则按product逻辑展示排序后的第一张
     * */
    private fun adjustByPriority(immediatelyShowCard: View?) {
        // Exactly one card is left VISIBLE, or the whole container goes GONE. A
        // LivingRoomFloatChangeEvent is posted only when the container's own visibility flips.
        LogUtil.info(TAG, "adjustByPriority")
        // Cancelling first runs the cancel listener's visibility reset before the new visibility
        // is assigned below.
        if (flipAnimator.isRunning) {
            flipAnimator.cancel()
        }

        sortList()

        var needPostEvent = false

        if (cardContainer.childCount > 0) {
            // The close button appears only when there is another card to switch to.
            closeButton.visibility = if (cardContainer.childCount > 1) View.VISIBLE else View.INVISIBLE
            needPostEvent = visibility != View.VISIBLE
            visibility = View.VISIBLE
            immediatelyShowCard?.let {
                cardContainer.children.forEach {
                    it.visibility = View.INVISIBLE
                }

                it.run {
                    rotationY = 0.0f
                    visibility = View.VISIBLE
                }
            } ?: run {
                // Any positive priority means a down-pack card exists. In that case the card
                // already visible is kept instead of jumping to the top of the order.
                var priorityExist = cardPriorities.values.any { it > 0 }

                // cardOrder is non-empty here because childCount is above 0 and every added card
                // is also in cardOrder.
                var prioritizedCard: View = cardOrder[0]

                if (priorityExist) {
                    cardContainer.children.firstOrNull { it.visibility == View.VISIBLE }?.let {
                        prioritizedCard = it
                    }
                }

                cardContainer.children.forEach {
                    it.visibility = View.INVISIBLE
                }

                prioritizedCard.apply {
                    rotationY = 0.0f
                    visibility = View.VISIBLE
                }
            }
        } else {
            needPostEvent = visibility == View.VISIBLE
            visibility = View.GONE
        }
        if (needPostEvent){
            EventBusManager.postIfHasSubscriber(LivingRoomFloatChangeEvent("float change card"))
        }
    }

    private fun onCloseClicked(view: View) {
        showNext()
    }

    /**
     * Finds the visible card and takes the following one in cardOrder, wrapping at the end. For
     * example, with three cards and index 2 visible, the next index is 2+1-3 = 0.
     */
    private fun showNext() {
        if (cardOrder.size <= 1) return

        for (i in 0..cardOrder.size) {
            if (cardOrder[i].visibility == View.VISIBLE) {
                currentShowing = cardOrder[i]
                nextToShow = if (i < cardOrder.size - 1) {
                    cardOrder[i + 1]
                } else {
                    cardOrder[i + 1 - cardOrder.size]
                }
                break
            }
        }

        nextToShow ?: return

        // With no current card there is nothing to flip away, so the next card is just made
        // visible.
        if (currentShowing == null) {
            nextToShow?.apply {
                reportCardShow(this)
                visibility = View.VISIBLE
            }
        } else {
            nextToShow?.apply {
                reportCardShow(this)
                flipAnimator.start()
            }
        }
    }

    /**
     * Before 0.5 the current card turns from 0 toward 90 degrees, so at value 0.25 its rotationY
     * is 45. From 0.5 on, the next card turns from -90 back to 0, so at value 0.75 its rotationY
     * is -45.
     */
    private fun onFlipUpdate(animation: ValueAnimator) {
        val value = animation.animatedValue as Float
        if (value < 0.5f) {
            nextToShow?.apply {
                visibility = View.INVISIBLE
            }

            currentShowing?.apply {
                visibility = View.VISIBLE
                rotationY = 180 * value
            }
        } else {
            nextToShow?.apply {
                visibility = View.VISIBLE
                rotationY = -(1 - value) * 180
            }

            currentShowing?.apply {
                visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Only the first quiz passed is stored for removeQuiz, although each passed card goes through
     * addCard. The other add methods follow the same pattern.
     */
    fun addQuiz(quiz: ActionCardQuiz, formDownPack: Boolean, downPackTime: Long) {
        quizCard = quizCard ?: quiz
        addCard(quiz, formDownPack, downPackTime)
    }

    fun removeQuiz() {
        quizCard?.let {
            removeCard(it)
            quizCard = null
        }
    }

    fun addPickMe( 
            pickMe: ActionCardPickme,
            formDownPack: Boolean,
            downPackTime: Long
    ) {
        pickMeCard = pickMeCard ?: pickMe
        addCard(pickMe, formDownPack, downPackTime)
    }

    fun removePickMe(){
        pickMeCard?.let {
            removeCard(it)
            pickMeCard = null
        }
    }

    fun addTurn(
            turn: ActionCardTurn,
            formDownPack: Boolean,
            downPackTime: Long
    ){
        turnCard = turnCard ?: turn
        addCard(turn, formDownPack, downPackTime)
    }

    fun removeTurn(){
        turnCard?.let {
            removeCard(it)
            turnCard = null
        }
    }

    fun addHappyShake(
            happyShake: ActionCardHappyShake,
            formDownPack: Boolean,
            downPackTime: Long
    ){
        happyShakeCard = happyShakeCard ?: happyShake
        addCard(happyShake, formDownPack, downPackTime)
    }

    fun removeHappyShake(){
        happyShakeCard?.let {
            removeCard(it)
            happyShakeCard = null
        }
    }

    fun addLuckyTurn(
            luckyTurn: ActionCardLuckyTurn,
            formDownPack: Boolean,
            downPackTime: Long
    ){
        luckyTurnCard = luckyTurnCard ?: luckyTurn
        addCard(luckyTurn, formDownPack, downPackTime)
    }

    fun removeLuckyTurn(){
        luckyTurnCard?.let {
            removeCard(it)
            luckyTurnCard = null
        }
    }

    fun addVote(
        vote: ActionCardVote,
        formDownPack: Boolean,
        downPackTime: Long
    ){
        voteCard = voteCard ?: vote
        addCard(vote, formDownPack, downPackTime)
    }

    fun removeVote(){
        voteCard?.let {
            removeCard(it)
            voteCard = null
        }
    }

    fun addRoomVote(
        roomVote: ActionCardRoomVote,
        formDownPack: Boolean,
        downPackTime: Long
    ){
        roomVoteCard = roomVoteCard ?: roomVote
        addCard(roomVote, formDownPack, downPackTime)
    }

    fun removeRoomVote(){
        roomVoteCard?.let {
            removeCard(it)
            roomVoteCard = null
        }
    }

    fun addRobStar(
        robStar: ActionCardRobStar,
        formDownPack: Boolean,
        downPackTime: Long
    ){
        robStarCard = robStarCard ?: robStar
        addCard(robStar, formDownPack, downPackTime)
    }

    fun removeRobStar(){
        robStarCard?.let {
            removeCard(it)
            robStarCard = null
        }
    }


    fun addBirthday(
        birthday: ActionCardBirthday,
        formDownPack: Boolean,
        downPackTime: Long
    ){
        birthdayCard = birthdayCard ?: birthday
        addCard(birthday, formDownPack, downPackTime)
    }

    fun removeBirthday(){
        birthdayCard?.let {
            removeCard(it)
            birthdayCard = null
        }
    }

    fun addRocketGame(
        rocket: ActionCardRocketGame,
        formDownPack: Boolean,
        downPackTime: Long
    ){
        rocketGameCard = rocketGameCard ?: rocket
        addCard(rocket, formDownPack, downPackTime)
    }

    /**
     * Cancelling here stops any running flip once the view leaves the window; the cancel listener
     * then resets the rotations.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        flipAnimator.cancel()
    }

    /**
     * Sends a show/Interactive_card tracking event. The game_type comes from the card class, and
     * no game_type is set for types not listed, such as RocketGame. The anchor id and category
     * come from the host room when it is present.
     */
    private fun reportCardShow(view: View){
        val trackerParams = mutableMapOf<String, String>()

        when(view){
            is ActionCardQuiz -> trackerParams["game_type"] = "Interactive_guess"
            is ActionCardVote -> trackerParams["game_type"] = "vote"
            is ActionCardRoomVote -> trackerParams["game_type"] = "anchor_vote"
            is ActionCardHappyShake -> trackerParams["game_type"] = "yoyo"
            is ActionCardPickme -> trackerParams["game_type"] = "pick_me"
            is ActionCardTurn -> trackerParams["game_type"] = "Interactive_turntable"
            is ActionCardLuckyTurn -> trackerParams["game_type"] = "lucky_turntable"
            is ActionCardRobStar -> trackerParams["game_type"] = "week_star_gift"
            is ActionCardBirthday -> trackerParams["game_type"] = "birthday"
        }

        LivingRoomManager.getInstance().hostRoomProperty.propertiesValue?.let {
            it as RoomBean
            trackerParams["udbid"] = it.anchorId.toString()
            trackerParams["category_id"] = it.roomType.toString()
        }

        DataTrackerManager.getInstance().track("show/Interactive_card", trackerParams)
    }
}
