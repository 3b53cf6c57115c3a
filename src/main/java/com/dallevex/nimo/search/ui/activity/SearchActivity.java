/*
 * Hosts the search screen: it reads an optional hot word from the launch extras, puts a root
 * search fragment into search_root_container, and reports and returns results when the user
 * leaves. Search state shared with the fragments lives in the SearchManager singleton. The
 * activity resets that state only when a pause comes from finishing, so a temporary pause keeps
 * the current keywords. On finish it logs a "home_enter" event and hands any collected words back
 * to the caller as an OK result.
 */
package com.dallevex.nimo.search.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dallevex.nimo.R;
import com.dallevex.nimo.homepage.ui.activity.CategoriesListActivity;
import com.dallevex.nimo.search.manager.SearchManager;
import com.dallevex.nimo.search.ui.fragment.SearchRootFragment;

import huya.com.libcommon.datastats.DataTrackerManager;
import huya.com.libcommon.eventbus.entity.EventCenter;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import huya.com.libcommon.view.ui.BaseActivity;
import huya.com.libcommon.view.ui.BaseFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SearchActivity extends BaseActivity {
    /**
     * Word passed under "hot_word_to_search", or null when that extra is absent; fragments read it
     * through getHotWord.
     */
    private String hotWord;

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);

        // extras is used without a null check, so a non-null bundle is a precondition here;
        // getString gives null for a missing key.
        hotWord = extras.getString("hot_word_to_search");
    }

    /**
     * Opens the category list, not this activity, passing the game id, live type and game name
     * under the keys "categoryId", "from" and "gameName".
     */
    public static void launchCategories(Context context, String gameMasterId, String gameName, int liveType) {
        Intent intent = new Intent(context, CategoriesListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("categoryId", gameMasterId);
        bundle.putInt("from", liveType);
        bundle.putString("gameName", gameName);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }


    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    @Override
    public BaseFragment getFragment() {
        // Each call builds a new root fragment instance.
        return SearchRootFragment.newInstance();
    }

    @Override
    public AbsBasePresenter createPresenter() {
        // No presenter; the activity only hosts fragments.
        return null;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_search_layout;
    }

    @Override
    protected void initViewsAndEvents() {

    }

    @Override
    protected void loadData() {

    }

    @Override
    protected int getCustomToolBar() {
        return -1;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected int getFragmentContainerId() {
        return R.id.search_root_container;
    }

    @Override
    protected void onNetworkConnected(int netWorkState) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected boolean addFragmentToBack() {
        return false;
    }

    @Override
    protected void onDestroy() {

        super.onDestroy();
    }

    @Override
    protected void onPause() {

        super.onPause();
        // The reset runs only when the activity is really closing, so pausing under another screen
        // keeps the query and collected words.
        if (isFinishing()) {
            SearchManager.getInstance().reset();
        }
    }

    public String getHotWord() {
        return hotWord;
    }


    @Override
    public void finish() {
        //搜索页返回做一次上报
        this.trackReturnToHome();
        // A result is set only when at least one word exists; otherwise the caller gets the
        // default result. setResult has to come before super.finish() for Android to deliver it.
        ArrayList<String> words = SearchManager.getInstance().getWords();
        if (words != null && !words.isEmpty()) {
            Intent intent = new Intent();
            intent.putStringArrayListExtra("hot_word_list_to_home", words);
            setResult(Activity.RESULT_OK, intent);
        }
        super.finish();
    }

    /**
     * Tags the event with from=search_return so the home entry can be told apart from other ways
     * of reaching home.
     */
    private void trackReturnToHome() {
        Map<String, String> properties = new HashMap<>();
        properties.put("from", "search_return");
        DataTrackerManager.getInstance().onEvent("home_enter", properties);
    }
}
