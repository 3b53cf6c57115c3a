/*
 * Rotates search hints on one or two TextViews through a list of hot words. The list is static and
 * shared by every instance, so updateHotWords, setHotWords and release on any one instance change
 * what all timers show. With one word the hint is set directly and no timer runs; with more, a
 * five-second timer shows a random word other than the last one.
 */
package com.dallevex.nimo.homepage.util;

import android.widget.TextView;

import com.dallevex.nimo.search.api.response.SearchHotBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

public class SearchHotWordTimer {

    private static ArrayList<String> hotWords = new ArrayList<>();
    private Disposable timerDisposable;
    private TextView hintView;
    private TextView secondaryTextView;
    /**
     * Index shown last, or -1 when there is none, so the first pick may be any index.
     */
    private int lastIndex;
    private Random random;

    public SearchHotWordTimer(TextView hintView) {
        this(hintView, false);
    }

    public SearchHotWordTimer(TextView hintView, boolean useExistingData) {
        this.hintView = hintView;
        random = new Random();
        lastIndex = -1;

        if (useExistingData) {
            applyHotWords();
        }
    }

    public void setSecondaryView(TextView textView) {
        secondaryTextView = textView;
    }

    /**
     * data must not be null; config words come before statistics words, and if both are empty the
     * list ends up empty and applyHotWords leaves the previous hint in place.
     */
    public void updateHotWords(SearchHotBean.Data data) {
        hotWords.clear();
        if (data.getConfig() != null && data.getConfig().size() > 0) {
            hotWords.addAll(data.getConfig());
        }
        if (data.getStatistics() != null && data.getStatistics().size() > 0) {
            hotWords.addAll(data.getStatistics());
        }

        applyHotWords();
    }

    public void startTimer() {
        stopTimer();

        // The first word appears at once because the initial delay is 0, then a new one every 5000
        // ms, observed on the Android main thread where setHint is called.
        timerDisposable = Observable.interval(0, 5000, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.newThread())
                .repeat()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long periodic) {
                        if (hotWords.isEmpty()) {
                            return;
                        }
                        String hotWord = hotWords.get(pickNextIndex());
                        hintView.setHint(hotWord);
                        if (secondaryTextView != null) {
                            secondaryTextView.setHint(hotWord);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                });
    }

    public void stopTimer() {
        if (timerDisposable != null) {
            timerDisposable.dispose();
            timerDisposable = null;
        }
    }

    private void applyHotWords() {
        // An empty list matches neither branch, so a timer that is already running keeps going and
        // skips each tick.
        if (hotWords.size() == 1) {
            stopTimer();
            String hotWord = hotWords.get(0);
            hintView.setHint(hotWord);
            if (secondaryTextView != null) {
                secondaryTextView.setHint(hotWord);
            }
        } else if (hotWords.size() > 1) {
            lastIndex = -1;
            startTimer();
        }
    }

    // random index that differs from the previous one
    private int pickNextIndex() {
        if (hotWords.size() == 1) {
            return 0;
        }

        int randomIndex;
        // Draws again until the index differs; for example, with three words and lastIndex 1, only
        // 0 or 2 is accepted.
        do {
            randomIndex = random.nextInt(hotWords.size());
        } while (randomIndex == lastIndex);

        lastIndex = randomIndex;
        return randomIndex;
    }

    public void setHotWords(ArrayList<String> words) {
        if (isHotWordsChanged(words)) {
            hotWords.clear();
            hotWords.addAll(words);

            applyHotWords();
        }
    }

    public static ArrayList<String> getHotWords() {
        // Returns the shared list itself, not a copy, so changes made by the caller affect every
        // timer.
        return hotWords;
    }

    public void release() {
        stopTimer();
        hotWords.clear();
    }

    private boolean isHotWordsChanged(List<String> words) {
        if (words == null) {
            return false;
        }

        if (hotWords.size() == 0 && words.size() > 0) {
            return true;
        }

        // Compares the lists as sets, so order and duplicates are ignored: [a, b] against [b, a,
        // a] counts as unchanged. A null list means no change.
        return !words.containsAll(hotWords) || !hotWords.containsAll(words);
    }
}
