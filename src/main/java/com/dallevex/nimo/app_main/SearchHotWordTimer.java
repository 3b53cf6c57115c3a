package com.dallevex.nimo.app_main;

import android.widget.TextView;

import com.calnorel.wup.tafsearchuimodel.SearchHotVo;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

/**
 * Rotates search hints through the hot words. The word list is shared: the home screen fills it
 * through the shared instance, and each search box with a hint view shows from it.
 */
public class SearchHotWordTimer {

    private static final ArrayList<SearchHotVo> hotWords = new ArrayList<>();
    private static SearchHotWordTimer instance;

    private final TextView hintView;
    private final boolean rotate;
    private final Random random = new Random();
    private Disposable timerDisposable;
    private int lastIndex = -1;
    private String currentHotWord = "";

    public static synchronized SearchHotWordTimer getInstance() {
        if (instance == null) {
            instance = new SearchHotWordTimer(null, true, true);
        }
        return instance;
    }

    /**
     * useExistingData shows the words already shared; rotate switches the hint every 5 seconds,
     * otherwise the first word stays.
     */
    public SearchHotWordTimer(TextView hintView, boolean useExistingData, boolean rotate) {
        this.hintView = hintView;
        this.rotate = rotate;
        if (useExistingData) {
            applyHotWords();
        }
    }

    public static ArrayList<SearchHotVo> getHotWords() {
        return hotWords;
    }

    public String getCurrentHotWord() {
        return currentHotWord;
    }

    /**
     * A null or unchanged list keeps the current words.
     */
    public void setHotWords(List<SearchHotVo> words) {
        if (words == null || words.isEmpty() || sameWords(words)) {
            return;
        }
        hotWords.clear();
        hotWords.addAll(words);
        lastIndex = -1;
        applyHotWords();
    }

    public void stop() {
        if (timerDisposable != null) {
            timerDisposable.dispose();
            timerDisposable = null;
        }
    }

    private void applyHotWords() {
        if (hotWords.isEmpty()) {
            return;
        }
        if (hotWords.size() == 1 || !rotate) {
            stop();
            showWord(0);
            return;
        }
        stop();
        timerDisposable = Observable.interval(0, 5000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tick -> showWord(pickNextIndex()), Throwable::printStackTrace);
    }

    private void showWord(int index) {
        if (index >= hotWords.size()) {
            return;
        }
        SearchHotVo vo = hotWords.get(index);
        currentHotWord = vo.word;
        if (hintView != null) {
            hintView.setHint(vo.word);
        }
    }

    // a random index that differs from the previous one
    private int pickNextIndex() {
        if (hotWords.size() <= 1) {
            return 0;
        }
        int randomIndex;
        do {
            randomIndex = random.nextInt(hotWords.size());
        } while (randomIndex == lastIndex);
        lastIndex = randomIndex;
        return randomIndex;
    }

    private static boolean sameWords(List<SearchHotVo> words) {
        if (words.size() != hotWords.size()) {
            return false;
        }
        for (int i = 0; i < words.size(); i++) {
            if (!words.get(i).word.equals(hotWords.get(i).word)) {
                return false;
            }
        }
        return true;
    }
}
