/*
 * Keeps the live room's quiz list, bet records and errors in LiveData, and runs a countdown for
 * open guesses using the timer in BaseFloatViewModel. queryQuiz stores the anchor and room ids and
 * passes the server's list to applyGuessList, which works out each open guess's remaining seconds
 * and starts the timer. onCountdownTick then counts the guesses down and closes the ones that
 * expire. Broadcasts change the same list in place through updateOdds and updateStatus, and
 * placeBet swaps in the server's copy of a guess after a bet. Every change sets the same list
 * object again, and one container holds every subscription and is disposed in onCleared.
 */
package com.dallevex.nimo.living_room.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.dallevex.nimo.libpayment.R;
import com.dallevex.nimo.libpayment.balance.BalanceManager;
import com.dallevex.nimo.living_room.ui.manager.LivingAutoPushManager;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.repository.living_room.bean.BetQuizBean;
import com.dallevex.nimo.repository.living_room.bean.QueryQuizBean;
import com.dallevex.nimo.repository.living_room.bean.QuizRecordBean;
import com.dallevex.nimo.repository.living_room.model.IQuizModel;
import com.dallevex.nimo.repository.living_room.model.impl.QuizModelImpl;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.ToastUtil;
import com.calnorel.wup.nimo_buss.AnchorGuess;
import com.calnorel.wup.nimo_buss.GuessRadioBrocastMsg;
import com.calnorel.wup.nimo_buss.GuessStatusBrocastMsg;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class QuizViewModel extends BaseFloatViewModel {

    /**
     * Holds the List<AnchorGuess> shown to observers, or null when no guess is active or the query
     * failed. Entries are changed in place, and the same list is set again to notify observers.
     */
    private MutableLiveData guessListLiveData = new MutableLiveData();
    /**
     * Record pages for type 1 go here; every other type uses recordListLiveData2, as
     * getRecordListLiveData decides.
     */
    private MutableLiveData recordListLiveData1 = new MutableLiveData();
    private MutableLiveData recordListLiveData2 = new MutableLiveData();

    private MutableLiveData errorLiveData = new MutableLiveData();
    private IQuizModel quizModel = new QuizModelImpl();

    /**
     * Set by queryQuiz; used to ignore broadcasts from other rooms and to query again from
     * updateStatus.
     */
    private long roomId;
    private long anchorId;

    /**
     * Device-clock time at which the longest open guess of the last applied list seals;
     * resumeCountdown works out from it how many seconds are still to run.
     */
    private long countdownEndMillis;
    /**
     * True while a countdown started by applyGuessList should be running; cancelCountdown or a
     * final tick clears it, and resumeCountdown checks it.
     */
    private boolean countingDown;
    /**
     * Time of the last handled tick, used to measure how many seconds a stalled timer missed.
     */
    private long lastTickMillis;

    private CompositeDisposable disposables8 = new CompositeDisposable();
    /**
     * Reset to false each time applyGuessList publishes a list.
     */
    public boolean pendingQuizUpdate = false;

    @Override
    protected void onCleared() {
        super.onCleared();
        disposables8.dispose();
    }
    public long syncTime = 0;

    /**
     * Each tick takes one second off every open (status 1) guess, and a guess that drops below
     * zero becomes status 2; for example, countDown 0 becomes -1 and the guess switches to 2. When
     * no status 1 guess has time left, the timer is cancelled. The list is published again on
     * every tick either way.
     */
    @Override
    protected void onCountdownTick(long millisUntilFinished) {
        // A tick reporting no time left marks the countdown as over, so resumeCountdown will not
        // restart it.
        if (millisUntilFinished <= 0) {
            countingDown = false;
        }
        if (guessListLiveData != null) {
            if (guessListLiveData.getValue() != null) {
                boolean needCancel = true;
                List<AnchorGuess> list = (List<AnchorGuess>) guessListLiveData.getValue();
                for (int i = 0; i < list.size(); i++) {
                    AnchorGuess guess = list.get(i);
                    if (guess.getStatus() == 1) {
                        guess.setCountDown(guess.getCountDown() - 1);
                        if (guess.getCountDown() < 0) {
                            guess.setStatus(2);
                        } else {
                            needCancel = false;
                        }
                    }
                }
                if (needCancel) {
                    cancelCountdown();
                }
                guessListLiveData.setValue(list);
            }
        }
        // Recorded after every tick so resumeCountdown can tell when ticks have stalled.
        lastTickMillis = System.currentTimeMillis();
    }

    @Override
    protected void onCountdownFinished() {
    }

    /**
     * 倒计时超过一分钟未回调时, 按剩余时间重新开始倒计时
     */
    public void resumeCountdown() {
        // Example: if the last tick was 90,500 ms ago, missedSeconds is 90. An open guess at 120
        // drops to 30 and stays open, while one at 60 drops to -30 and becomes status 2. The timer
        // restarts only if a guess is still open and countdownEndMillis is still in the future.
        if (countingDown && System.currentTimeMillis() - lastTickMillis > 60000L) {
            if (guessListLiveData != null && guessListLiveData.getValue() != null) {
                List<AnchorGuess> list = (List<AnchorGuess>) guessListLiveData.getValue();
                boolean hasOpenGuess = false;
                long missedSeconds = (System.currentTimeMillis() - lastTickMillis) / 1000L;
                for (int i = 0; i < list.size(); i++) {
                    AnchorGuess guess = list.get(i);
                    if (guess.getStatus() == 1) {
                        guess.setCountDown(guess.getCountDown() - missedSeconds);
                        if (guess.getCountDown() < 0) {
                            guess.setStatus(2);
                        } else {
                            hasOpenGuess = true;
                        }
                    }
                }
                guessListLiveData.setValue(list);
                lastTickMillis = System.currentTimeMillis();
                long remainSeconds = (countdownEndMillis - System.currentTimeMillis()) / 1000L;
                if (hasOpenGuess && remainSeconds > 0) {
                    countingDown = true;
                    startCountdown(remainSeconds);
                }
            }
        }
    }

    public MutableLiveData getGuessListLiveData() {
        return guessListLiveData;
    }

    /**
     * Type 1 maps to the first record LiveData; any other value, including 0 or a negative number,
     * maps to the second.
     */
    public MutableLiveData<QuizRecordBean.DataBean> getRecordListLiveData(int type) {
        return type == 1 ? recordListLiveData1 : recordListLiveData2;
    }

    public MutableLiveData<Throwable> getErrorLiveData() {
        return errorLiveData;
    }

    /**
     * The ids are stored before the request so later broadcasts and queries use them. A response
     * with code 200 and a non-empty list holding at least one guess in status 1, 2 or 3 goes to
     * applyGuessList with the server's current time. Any other response, or an error, cancels the
     * countdown and publishes null.
     */
    public void queryQuiz(long anchorId,long roomId) {
        this.roomId = roomId;
        this.anchorId = anchorId;

        LogUtil.info("QuizViewModel", "query quiz");
        Disposable disposable =
                quizModel.getQuizInfo(anchorId).subscribe(new Consumer<QueryQuizBean>() {
                    @Override
                    public void accept(QueryQuizBean brocastMessageBean) throws Exception {
                        LogUtil.info("QuizViewModel", "query quiz success");
                        if (null != brocastMessageBean
                                && brocastMessageBean.getCode() == 200
                                && null != brocastMessageBean.getData()
                                && null != brocastMessageBean.getData().getList()
                                && !brocastMessageBean.getData().getList().isEmpty()
                                && hasActiveGuess(brocastMessageBean.getData().getList())) {
                            applyGuessList(brocastMessageBean.getData().getList()
                                    , brocastMessageBean.getData().getCurrentTime());
                        } else {
                            cancelCountdown();
                            guessListLiveData.setValue(null);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        LogUtil.info("QuizViewModel", "query quiz fail");
                        cancelCountdown();
                        guessListLiveData.setValue(null);
                    }
                });
        disposables8.add(disposable);
    }

    /**
     * Publishes the response data to the LiveData for the type only when the code is 200 and page
     * info is present. A non-200 code goes to errorLiveData as a Throwable whose message is the
     * code, e.g. "500". A 200 response without data or page info publishes nothing.
     */
    public void queryRecords(int type, int page, int pageSize) {
        Disposable disposable =
                quizModel.getQuizRank(type, page, pageSize).subscribe(new Consumer<QuizRecordBean>() {
                    @Override
                    public void accept(QuizRecordBean rsp) throws Exception {
                        if (null != rsp
                                && rsp.getCode() == 200
                                && null != rsp.getData()
                                && null != rsp.getData().getPageInfo()) {
                            getRecordListLiveData(type).setValue(rsp.getData());
                        } else if (null != rsp && rsp.getCode() != 200) {
                            errorLiveData.setValue(new Throwable(String.valueOf(rsp.getCode())));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        errorLiveData.setValue(throwable);
                    }
                });
        disposables8.add(disposable);
    }


    /**
     * Returns true at the first guess with status 1, 2 or 3. A list holding only other statuses
     * counts as inactive, so queryQuiz cancels the countdown and publishes null for it.
     */
    private boolean hasActiveGuess(List<AnchorGuess> guessList) {
        for (int i = 0; i < guessList.size(); i++) {
            AnchorGuess anchorGuess = guessList.get(i);
            if (anchorGuess.getStatus() == 1 || anchorGuess.getStatus() == 2
                    || anchorGuess.getStatus() == 3) {
                return true;
            }
        }
        return false;
    }


    /**
     * Synchronized, and it cancels any running timer first, so only one countdown runs and it
     * follows the latest list. A null or empty list leaves the timer cancelled and publishes
     * nothing.
     */
    public synchronized void applyGuessList(List<AnchorGuess> guessList, long currentTime) {
        cancelCountdown();
        if (null != guessList && guessList.size() > 0) {
            long maxTime = 0;
            boolean allFinished = false;
            boolean hasFinished = false;

            for (int i = 0; i < guessList.size(); i++) {
                AnchorGuess guess = guessList.get(i);
                // Only an open guess whose start is before the server time gets a real countdown:
                // sealAfter times 60 gives the seal window in seconds, less the whole seconds
                // elapsed. Example: sealAfter 5 and a start 90,400 ms before currentTime gives 300
                // - 90 = 210. A guess already past its window keeps status 1 with a negative
                // countDown, and every other guess gets -1.
                long diffTime = currentTime - guess.getStartTime();
                int status = guess.getStatus();
                if (status == 1 && diffTime > 0) {
                    long countDown = guess.getSealAfter() * 60 -
                            TimeUnit.MILLISECONDS.toSeconds(currentTime - guess.getStartTime());
                    maxTime = Math.max(maxTime, countDown);
                    guess.setCountDown(countDown);
                } else {
                    guess.setCountDown(-1);
                }
                // allFinished becomes true when any guess is below status 3. So the push below
                // fires only when at least one guess is status 3 and none is below 3.
                if (status < 3) {
                    allFinished = true;
                }
                if (status == 3) {
                    hasFinished = true;
                }
            }

            if (hasFinished && !allFinished) {
                LivingAutoPushManager.INSTANCE.onServiceTypeReceived("43");
            }

            // The timer runs for the longest countdown. countdownEndMillis turns that into an end
            // time on the device clock, not the server clock, and no timer starts when no guess
            // has time left.
            if (maxTime > 0) {
                countdownEndMillis = maxTime * 1000 + System.currentTimeMillis();
                lastTickMillis = System.currentTimeMillis();
                countingDown = true;
                startCountdown(maxTime);
            }

            guessListLiveData.setValue(guessList);
            pendingQuizUpdate = false;
        }
    }

    /**
     * Clears countingDown before stopping the base timers so resumeCountdown will not restart
     * them.
     */
    public void cancelCountdown() {
        countingDown = false;
        cancelTimers();
    }

    /**
     * Ignores broadcasts from another room, and does nothing when no list is shown. Copies the
     * odds and totals into the first guess with a matching id, and sets the list again even when
     * no id matches.
     */
    public void updateOdds(GuessRadioBrocastMsg radioBrocast) {
        if (null != radioBrocast && radioBrocast.getRoomId() == roomId
            && null != guessListLiveData.getValue()) {
            List<AnchorGuess> anchorGuesses =
                    (List<AnchorGuess>) guessListLiveData.getValue();
            for (int i = 0; i < anchorGuesses.size(); i++) {
                AnchorGuess guess = anchorGuesses.get(i);
                if (guess.getId() == radioBrocast.getGuessId()) {
                    guess.setItem1Odds(radioBrocast.getItem1Odds());
                    guess.setItem1Total(radioBrocast.getItem1Total());
                    guess.setItem2Odds(radioBrocast.getItem2Odds());
                    guess.setItem2Total(radioBrocast.getItem2Total());
                    guess.setTotal(radioBrocast.getTotal());
                    break;
                }
            }
            guessListLiveData.setValue(anchorGuesses);
        }
    }

    /**
     * Status 1 broadcasts are ignored. A matching guess's status only moves forward: local 2 with
     * broadcast 3 becomes 3 and takes the winner, while local 3 with broadcast 2 stays 3, and the
     * list is set again either way. With no list shown, the broadcast's room id is adopted and the
     * quiz is queried with the stored anchor id.
     */
    public void updateStatus(GuessStatusBrocastMsg statusBrocast) {
        if (null != statusBrocast
                && statusBrocast.getRoomId() == roomId) {
            int status = statusBrocast.getStatus();
            LogUtil.debugFormat("dq-float", "quiz updateStatus=%s", status);
            if (status == 1) {
                return ;
            }

            if (null != guessListLiveData.getValue()) {
                List<AnchorGuess> anchorGuesses =
                        (List<AnchorGuess>) guessListLiveData.getValue();
                for (int i = 0; i < anchorGuesses.size(); i++) {
                    AnchorGuess guess = anchorGuesses.get(i);
                    if (guess.getId() == statusBrocast.getGuessId()) {
                        if (guess.getStatus() < statusBrocast.getStatus()) {
                            guess.setStatus(status);
                            if (status == 3) {
                                guess.setWinner(statusBrocast.getWinner());
                            }
                        }
                        guessListLiveData.setValue(anchorGuesses);
                        return;
                    }
                }
                //未直接找到合适的竞猜, 重新请求下最新竞猜
                queryQuiz(anchorId, roomId);
            } else {
                roomId = statusBrocast.getRoomId();
                queryQuiz(anchorId, roomId);
            }
        }
    }

    /**
     * On code 200, the currency type of the returned guess decides the charge: 1 deducts amount as
     * coins, 2 as chips, and any other value deducts nothing. Every non-null response posts its
     * code on the message bus. A null response or an error only shows the failure toast.
     */
    public void placeBet(long guessId, String item, final long amount, long currencyType) {
        Disposable disposable =
                quizModel.submitQuizAnswer(guessId, item, amount, currencyType)
                        .subscribe(new Consumer<BetQuizBean>() {
                            @Override
                            public void accept(BetQuizBean betQuizBean) {
                                if (null != betQuizBean) {
                                    int code = betQuizBean.getCode();
                                    if (code == 200) {
                                        if (betQuizBean.getData() != null &&
                                                betQuizBean.getData().getAnchorGuess() != null) {
                                            if (betQuizBean.getData().getAnchorGuess().getCurrencyType() == 1) {
                                                BalanceManager.getInstance().costCoin(amount);
                                            } else if (betQuizBean.getData().getAnchorGuess().getCurrencyType() == 2) {
                                                BalanceManager.getInstance().costChips(amount);
                                            }
                                        }
                                    }
                                    NiMoMessageBus.getInstance().getOrCreateObservable("messagebus_quiz_bet_code", Integer.class).setValue(code);
                                    // Whatever the code, a returned guess replaces the local entry
                                    // with the same id. It keeps the higher of the two statuses,
                                    // so an older response cannot reopen a closed guess. While the
                                    // guess is open it keeps the local countDown, so the running
                                    // timer carries on from the same value.
                                    if (betQuizBean.getData() != null && betQuizBean.getData().getAnchorGuess() != null
                                            && null != guessListLiveData.getValue()) {
                                        List<AnchorGuess> anchorGuesses =
                                                (List<AnchorGuess>) guessListLiveData.getValue();
                                        AnchorGuess betGuess = betQuizBean.getData().getAnchorGuess();
                                        for (int i = 0; i < anchorGuesses.size(); i++) {
                                            AnchorGuess guess = anchorGuesses.get(i);
                                            if (guess.getId() == betGuess.getId()) {
                                                betGuess.setStatus(Math.max(guess.getStatus(), betGuess.getStatus()));
                                                if (betGuess.getStatus() == 1) {
                                                    betGuess.setCountDown(guess.getCountDown());
                                                }
                                                anchorGuesses.set(i, betGuess);
                                                guessListLiveData.setValue(anchorGuesses);
                                                return;
                                            }
                                        }
                                    }
                                } else {
                                    ToastUtil.showShortText(ResourceUtils.getString(R.string.bet_failure_tips));
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) {
                                ToastUtil.showShortText(ResourceUtils.getString(R.string.bet_failure_tips));
                            }
                        });
        disposables8.add(disposable);
    }
}
