/*
 * Keeps the quiz list of a room and a local countdown of the seconds each status 1 quiz has left.
 * loadQuiz fetches the list and passes it to refreshQuizList, which turns server times into
 * per-quiz seconds and starts one base-class countdown for the longest; onCountdownTick then
 * decrements every status 1 quiz each second and moves it to status 2 when its time runs out. Push
 * messages and bet results edit the published list and republish it, and resumeCountDown catches
 * the counts up after ticks have stopped for over a minute. Quiz records are paged through a
 * separate request with success and error LiveData.
 */
package com.dallevex.nimo.livingroom.widget.floating.viewholder;

import android.arch.lifecycle.MutableLiveData;

import com.dallevex.nimo.R;
import com.dallevex.nimo.common.bean.TransDownGuessRadioPacketRsp;
import com.dallevex.nimo.common.bean.TransDownGuessStatusPacketRsp;
import com.dallevex.nimo.homepage.util.RegionHelper;
import com.dallevex.nimo.libpayment.balance.BalanceManager;
import com.dallevex.nimo.livingroom.model.IQuizModel;
import com.dallevex.nimo.repository.living_room.bean.BetQuizBean;
import com.dallevex.nimo.repository.living_room.bean.QueryQuizBean;
import com.dallevex.nimo.repository.living_room.bean.QuizRecordBean;

import huya.com.libcommon.utils.LanguageUtil;
import huya.com.libcommon.utils.ResourceUtils;
import huya.com.libcommon.utils.ToastUtil;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import huya.com.nimoarch.core.ModuleCoreCallBackAdapter;
import huya.com.nimoarch.core.ModuleCoreResult;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class QuizViewModel extends BaseFloatViewModel {
    /**
     * Set by loadQuiz; pushes for another room are dropped, and reloads reuse both values.
     */
    private long roomId, anchorId;
    private MutableLiveData<List<QueryQuizBean.DataBean.ListBean>> quizListLiveData = new MutableLiveData<>();
    private MutableLiveData<QuizRecordBean.DataBean> recordLiveData = new MutableLiveData<>();
    private MutableLiveData<Throwable> errorLiveData = new MutableLiveData<>();
    /**
     * deadlineMillis is the device-clock end of the longest countdown; lastRefreshMillis is when
     * the counts were last brought up to date by a tick, a refresh or a resume.
     */
    private long deadlineMillis, lastRefreshMillis;
    /**
     * Cleared by stopCountDown and by a tick value of 0 or less; resumeCountDown does nothing
     * while it is false.
     */
    private boolean countingDown;

    public void loadQuiz(long aid, long rid) {
        roomId = rid;
        anchorId = aid;
        getModule(IQuizModel.class).queryQuiz(aid, RegionHelper.getInstance().getCurrentRegion().getRegionCode(), LanguageUtil
                .getAppLanguageId(), RegionHelper.getInstance().getCurrentRegion().getFinalLan()).subscribe(new ModuleCoreCallBackAdapter<QueryQuizBean>() {
            @Override
            public void onResult(ModuleCoreResult<QueryQuizBean> result) {

                // A list is shown only for code 200 with a non-empty list that holds at least one
                // quiz in status 1, 2 or 3; every other case stops the countdown and publishes
                // null.
                if (result.data != null && result.data.getCode() == 200 && result.data.getData() != null && result.data.getData().getList() != null && !result.data.getData().getList().isEmpty()) {
                    if (hasActiveQuiz(result.data.getData().getList())) {
                        // The server's current time is passed in, so the elapsed time of each quiz
                        // is measured on the server's clock.
                        refreshQuizList(result.data.getData().getList(), result.data.getData().getCurrentTime());
                    } else {
                        stopCountDown();
                        quizListLiveData.setValue(null);
                    }
                }else {
                    stopCountDown();
                    quizListLiveData.setValue(null);
                }
            }
        });
    }

    private boolean hasActiveQuiz(List<QueryQuizBean.DataBean.ListBean> list) {
        for (int i = 0; i < list.size(); i++) {
            QueryQuizBean.DataBean.ListBean bean = list.get(i);
            if (bean.getStatus() == 1 || bean.getStatus() == 2 || bean.getStatus() == 3) {
                return true;
            }
        }
        return false;
    }

    public void betOnQuiz(long guest, String rid, long num, long uid) {
        getModule(IQuizModel.class).betQuiz(guest, rid, num, uid).subscribe(new ModuleCoreCallBackAdapter<BetQuizBean>() {
            @Override
            public void onResult(ModuleCoreResult<BetQuizBean> result) {
                if (result.data != null) {
                    int code = result.data.getCode();
                    // Only code 200 deducts the stake from the local balance, while every code is
                    // posted on the message bus.
                    if (code == 200) {
                        BalanceManager.getInstance().costCoin(num);
                    }
                    NiMoMessageBus.getInstance().with("messagebus_quiz_bet_code", Integer.class).post(code);

                    if (result.data.getData() != null && result.data.getData().getAnchorGuess() != null && quizListLiveData.getValue() != null) {
                        List<QueryQuizBean.DataBean.ListBean> list = quizListLiveData.getValue();
                        QueryQuizBean.DataBean.ListBean anchorGuess = result.data.getData().getAnchorGuess();
                        for (int i = 0; i < list.size(); i++) {

                            QueryQuizBean.DataBean.ListBean current = list.get(i);
                            if (current.getId() == anchorGuess.getId()) {
                                // The status only moves forward: the higher of the local and the
                                // returned status is kept, e.g. local 2 and returned 1 stays 2.
                                anchorGuess.setStatus(Math.max(current.getStatus(), anchorGuess.getStatus()));
                                // A status 1 entry keeps the local countdown, which only
                                // refreshQuizList and the ticks have computed.
                                if (anchorGuess.getStatus() == 1) {
                                    anchorGuess.setCountDown(current.getCountDown());
                                }
                                list.set(i, anchorGuess);
                                quizListLiveData.setValue(list);
                                break;
                            }
                        }
                    }

                } else {
                    // Shown whenever result.data is null, whatever the error.
                    ToastUtil.showShort(ResourceUtils.getString(R.string.bet_failure_tips));
                }
            }
        });
    }

    public MutableLiveData<List<QueryQuizBean.DataBean.ListBean>> getQuizListLiveData() {
        return quizListLiveData;
    }

    public MutableLiveData<QuizRecordBean.DataBean> getRecordLiveData() {
        return recordLiveData;
    }

    public MutableLiveData<Throwable> getErrorLiveData() {
        return errorLiveData;
    }

    @Override
    void onTimerFinished() {


    }

    @Override
    void onCountdownTick(long value) {
        if (value <= 0) {
            countingDown = false;
        }
        if (quizListLiveData != null && quizListLiveData.getValue() != null) {
            List<QueryQuizBean.DataBean.ListBean> list = quizListLiveData.getValue();
            // finished stays true unless some status 1 quiz still has time: countDown 1 becomes 0
            // and keeps finished false, while 0 becomes -1 and moves the quiz to status 2.
            boolean finished = true;
            for (int i = 0; i < list.size(); i++) {
                QueryQuizBean.DataBean.ListBean bean = list.get(i);
                if (bean.getStatus() == 1) {
                    bean.setCountDown(bean.getCountDown() - 1);
                    if (bean.getCountDown() < 0) {
                        bean.setStatus(2);
                    } else {
                        finished = false;
                    }
                }
            }
            if (finished) {
                stopCountDown();
            }
            quizListLiveData.setValue(list);
        }
        // Updated on every tick so resumeCountDown can tell whether ticks have stopped.
        lastRefreshMillis = System.currentTimeMillis();
    }

    public void onGuessStatus(TransDownGuessStatusPacketRsp bean) {
        if (bean == null || bean.getRoomId()!=roomId) {
            return;
        }
        int status = bean.getStatus();
        // Status 1 pushes are ignored; only later statuses update the list.
        if (status == 1) {
            return;
        }
        if(quizListLiveData.getValue()!=null){
            List<QueryQuizBean.DataBean.ListBean> list = quizListLiveData.getValue();
            boolean refresh=true;
            for (int i = 0; i < list.size(); i++) {
                QueryQuizBean.DataBean.ListBean current = list.get(i);
                if(current.getId()==bean.getGuessId()){
                    refresh=false;
                    // Only a higher status is applied, so a late or repeated push cannot move a
                    // quiz back; the winner is set only with status 3.
                    if(current.getStatus()<bean.getStatus()){
                        current.setStatus(status);
                        if(status==3){
                            current.setWinner(bean.getWinner());
                        }
                    }
                    break;
                }
            }
            // A push for a quiz that is not in the list reloads the whole list instead of
            // publishing.
            if(refresh){
                loadQuiz(anchorId, roomId);
                return;
            }
            quizListLiveData.setValue(list);

        }else {
            roomId = bean.getRoomId();
            loadQuiz(anchorId, roomId);
            return;
        }

    }

    public void onGuessOdds(TransDownGuessRadioPacketRsp bean) {
        // Pushes for another room, or pushes before any list exists, are dropped; an unknown guess
        // id still republishes the list unchanged.
        if (bean == null || bean.getRoomId()!=roomId||quizListLiveData.getValue() == null) {
            return;
        }
        List<QueryQuizBean.DataBean.ListBean> list = quizListLiveData.getValue();
        for (int i = 0; i < list.size(); i++) {
            QueryQuizBean.DataBean.ListBean current = list.get(i);
            if (current.getId() == bean.getGuessId()) {
                current.setItem1Odds(bean.getItem1Odds());
                current.setItem2Odds(bean.getItem2Odds());
                current.setTotal(bean.getTotal());
                break;
            }
        }
        quizListLiveData.setValue(list);
    }

    public void loadQuizRecords(int page, int size) {
        getModule(IQuizModel.class).getQuizRecord(page, size).subscribe(new ModuleCoreCallBackAdapter<QuizRecordBean>() {
            @Override
            public void onResult(ModuleCoreResult<QuizRecordBean> result) {
                // Success needs code 200 and page info; a non-200 code becomes a Throwable whose
                // message is the code, a missing body falls back to result.error, and a 200
                // without data or page info posts nothing.
                if (result.data != null && result.data.getCode() == 200 && result.data.getData() != null && result.data.getData().getPageInfo() != null) {
                    recordLiveData.setValue(result.data.getData());
                } else if (result.data != null && result.data.getCode() != 200) {
                    errorLiveData.setValue(new Throwable(String.valueOf(result.data.getCode())));
                } else if (result.error != null) {
                    errorLiveData.setValue(result.error);
                }

            }
        });
    }

    public synchronized void refreshQuizList(List<QueryQuizBean.DataBean.ListBean> list, long startedAt) {


        // Stops the running countdown first, so ticks from the old timer never act on the new
        // list.
        stopCountDown();

        if (list != null) {
            long countDown = 0;
            for (int i = 0; i < list.size(); i++) {
                QueryQuizBean.DataBean.ListBean current = list.get(i);
                long passed = startedAt - current.getStartTime();
                // Only status 1 quizzes that started before startedAt get a countdown; every other
                // entry gets -1.
                if (current.getStatus() == 1 && passed > 0) {
                    // Remaining seconds are sealAfter times 60 minus the elapsed time: sealAfter 5
                    // with a start 90000 ms before startedAt gives 300 - 90 = 210. Both times are
                    // taken as milliseconds by the conversion.
                    long oldCountDown = current.getSealAfter() * 60 - TimeUnit.MILLISECONDS.toSeconds(startedAt - current.getStartTime());
                    // One timer covers all quizzes, so it runs for the longest remaining time
                    // while each tick decrements every status 1 entry.
                    countDown = Math.max(countDown, oldCountDown);
                    current.setCountDown(oldCountDown);


                } else {
                    current.setCountDown(-1);
                }

            }

            // When no quiz has time left no timer starts and countingDown keeps its cleared value,
            // but the list is still published.
            if (countDown > 0) {
                deadlineMillis = countDown * 1000 + System.currentTimeMillis();
                lastRefreshMillis = System.currentTimeMillis();
                countingDown = true;
                startCountdown(countDown);
            }
            quizListLiveData.setValue(list);
        }
    }

    public void stopCountDown() {
        countingDown = false;
        cancelTimers();
    }

    public void resumeCountDown() {
        if (!countingDown) {
            return;
        }
        // Only catches up when no tick has updated lastRefreshMillis for over a minute; otherwise
        // the counts are left to the timer.
        if (System.currentTimeMillis() - lastRefreshMillis <= 60 * 1000) {
            return;
        }
        if (quizListLiveData == null || quizListLiveData.getValue() == null) {
            return;
        }
        List<QueryQuizBean.DataBean.ListBean> list = quizListLiveData.getValue();
        boolean refresh = false;
        // Whole seconds since the last update, e.g. 95 seconds gives 95, so a quiz at 200 drops to
        // 105 and one at 60 becomes -35 and moves to status 2.
        long missedSeconds = (System.currentTimeMillis() - lastRefreshMillis) / 1000;
        for (int i = 0; i < list.size(); i++) {
            QueryQuizBean.DataBean.ListBean bean = list.get(i);
            if (bean.getStatus() == 1) {
                bean.setCountDown(bean.getCountDown() - missedSeconds);
                if (bean.getCountDown() < 0) {
                    bean.setStatus(2);
                } else {
                    refresh = true;
                }
            }
        }
        quizListLiveData.setValue(list);
        lastRefreshMillis = System.currentTimeMillis();
        // The new timer runs until the stored deadline of the longest quiz, and only if some
        // status 1 quiz still has time and that deadline lies ahead.
        long countdown = (deadlineMillis - System.currentTimeMillis()) / 1000;
        if (refresh && countdown > 0) {
            countingDown = true;
            startCountdown(countdown);
        }

    }

}
