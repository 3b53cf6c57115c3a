package com.dallevex.nimo.repository.search.model.impl;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import huya.com.libdatabase.bean.SearchHistoryBean;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * Searched words are kept in the app's database, newest first, and a word searched again is kept
 * once, moved to the front.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SearchHistoryDataHelperTest {

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    @Test
    public void wordSearchedAgainIsKeptOnceAndComesFirst() throws Exception {
        // The writes run in call order; the stored timestamps are milliseconds, hence the pauses.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        SearchHistoryDataHelper helper = new SearchHistoryDataHelper();
        helper.clearHistory();
        helper.saveHistory("alpha");
        Thread.sleep(5);
        helper.saveHistory("beta");
        Thread.sleep(5);
        helper.saveHistory("alpha");

        List<String> words = new ArrayList<>();
        long end = System.currentTimeMillis() + 10000;
        while (!words.equals(List.of("alpha", "beta")) && System.currentTimeMillis() < end) {
            AtomicReference<List<SearchHistoryBean>> read = new AtomicReference<>();
            helper.getHistory().subscribe(list -> read.set((List<SearchHistoryBean>) list));
            while (read.get() == null && System.currentTimeMillis() < end) {
                ShadowLooper.idleMainLooper();
                Thread.sleep(20);
            }
            words.clear();
            for (SearchHistoryBean bean : read.get()) {
                words.add(bean.getWord());
            }
        }
        assertEquals(List.of("alpha", "beta"), words);
    }
}
