/*
 * Hosts the search screen: a keyword field with clear, search and back controls above a container
 * whose child fragments are swapped by tag. Each child fragment is created on first use and added
 * to the container and the back stack. After that, the requested child is shown and all others are
 * hidden. A search runs when Enter is pressed on non-blank text, when search is tapped, or when
 * the network reconnects; it stores the keyword in SearchManager and logs tracking events. Words
 * arriving on SearchManager's keyword stream fill the field and switch to the content fragment.
 * SearchEvent messages switch to the games, user or room tab, and back presses move from a tab to
 * content and then close the activity.
 */
package com.dallevex.nimo.search.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.R;
import com.dallevex.nimo.homepage.util.RegionHelper;
import com.dallevex.nimo.search.event.SearchEvent;
import com.dallevex.nimo.search.manager.SearchManager;
import com.dallevex.nimo.search.ui.activity.SearchActivity;
import com.dallevex.nimo.usersystem.manager.UserMgr;
import com.trello.rxlifecycle2.android.FragmentEvent;

import huya.com.libcommon.datastats.DataTrackerManager;
import huya.com.libcommon.eventbus.entity.EventCenter;
import huya.com.libcommon.log.LogManager;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import huya.com.libcommon.utils.CommonUtil;
import huya.com.libcommon.utils.LanguageUtil;
import huya.com.libcommon.view.ui.BaseFragment;
import com.dallevex.nimo.messagebus.NiMoMessageBus;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchRootFragment extends BaseFragment {
    private static final String TAG = "SearchRootFragment";

    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.et_input)
    EditText etInput;
    @BindView(R.id.iv_clear_text)
    ImageView ivClearText;
    @BindView(R.id.search_back)
    ImageView ivSearchBack;
    @BindView(R.id.frame_layout_content)
    FrameLayout frameLayoutContent;

    /**
     * Stays true until the keyword subscription has been set up in initViewsAndEvents, so words
     * delivered during the subscribe call itself are ignored.
     */
    Boolean initialLoad = true;
    /**
     * Updated only by the field's focus listener. A tap on the content area drops focus only while
     * this is true.
     */
    boolean inputFocused;

    public static SearchRootFragment newInstance() {
        SearchRootFragment fragment = new SearchRootFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.search_root_layout;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    @Override
    protected void onFirstUserVisible() {

    }

    /**
     * With an empty field the rerun searches the hint text, the same fallback a manual search
     * uses.
     */
    @Override
    protected void onNetworkConnected(int type) {
        // 重新连接后，重新进行搜索
        performSearch();
    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    public AbsBasePresenter createPresenter() {
        // No presenter here: this fragment only switches children and passes keywords on, and each
        // result tab creates its own presenter.
        return null;
    }

    @Override
    protected View getLoadingTargetView() {
        return frameLayoutContent;
    }

    @Override
    protected void initViewsAndEvents() {
        // Starts on the main fragment; while it is visible, a back press closes the activity.
        showFragment("SearchMainFragment");
        // 订阅搜索关键词的更新
        SearchManager.getInstance().getKeywordProperty()
                .compose(rxFragmentLifeManager.<String>bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String word) throws Exception {
                        onWordReceived(word);
                    }

                    public void onWordReceived(String word) throws Exception {
                        // 初始化完成之前收到的关键词和空关键词不处理
                        if (isAdded() && !initialLoad && !word.equals("")) {
                            // Fills the field, drops focus and hides the keyboard, then shows the
                            // content fragment. performSearch is not called here, so no tracking
                            // event is sent for words set elsewhere.
                            etInput.setText(word);
                            setInputFocus(etInput, false);
                            showFragment(SearchContentFragment.TAG);
                        }
                    }
                });
        // Cleared only after subscribe returns, so a value delivered synchronously while
        // subscribing is skipped by the check in onWordReceived.
        initialLoad = false;

        tvSearch.setEnabled(true);
        CommonUtil.setTextViewRTL(etInput);
        // Together, the three callbacks show the clear icon only while the text has a non-blank
        // character. Each change first hides the icon, onTextChanged shows it again if the trimmed
        // text is non-empty, and afterTextChanged hides it for empty text. Typing a single space
        // leaves it hidden.
        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                ivClearText.setVisibility(View.GONE);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (etInput.getText().toString().trim().length() > 0) {
                    ivClearText.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if(s.length() == 0) ivClearText.setVisibility(View.GONE);
            }
        });

        etInput.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the down half of a key press is handled, so one press of Enter or Search
                // runs one search rather than two. Blank input is ignored here, unlike the search
                // button, which falls back to the hint.
                if ((keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_SEARCH)
                        && event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (etInput.getText().toString().trim().equals("")) {
                        return false;
                    }
                    performSearch();
                }
                // Returning false in every case leaves the key event unconsumed, so the field
                // still gets its default key handling.
                return false;
            }
        });
        etInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                inputFocused = hasFocus;
            }
        });
        // The hot word becomes the hint only when it is non-empty; performSearch uses this hint as
        // the keyword when the field is blank.
        if (getSearchActivity().getHotWord() != null && !getSearchActivity().getHotWord().equals("")) {
            etInput.setHint(getSearchActivity().getHotWord());
        }
    }

    /**
     * Runs on the main thread because it changes child fragments. Only the games, user and room
     * tags are accepted; any other data string is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SearchEvent event) {
        if (event != null) {
            String ls = event.getData();
            if (ls.equals("SearchGamesFragment") || ls.equals(SearchUserFragment.TAG) || ls.equals(SearchRoomFragment.TAG)) {
                showFragment(ls);
            }
        }
    }


    /**
     * Adds the child for tag only if the child manager does not have it yet, then shows it and
     * hides every other child.
     */
    private void showFragment(String tag) {
        // 将子Fragment添加
        if (getChildFragmentManager().findFragmentByTag(tag) == null) ensureFragmentAdded(tag);
        // 切换需要的Fragment
        switchToFragment(tag);
    }

    @OnClick({R.id.et_input, R.id.tv_search, R.id.iv_clear_text, R.id.frame_layout_content, R.id.search_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.et_input:
                setInputFocus(etInput, true);
                break;
            case R.id.frame_layout_content:
                // A tap on the content area hides the keyboard only when the field currently has
                // focus.
                if (inputFocused) {
                    setInputFocus(etInput, false);
                }
                break;
            case R.id.tv_search:
                performSearch();
                break;
            case R.id.iv_clear_text:
                // Clearing the text also returns to the main fragment.
                etInput.setText("");
                DataTrackerManager.getInstance().onEvent("search_history_clear_click",null);
                showFragment("SearchMainFragment");
                break;
            case R.id.search_back:
                // The keyboard is hidden before navigating, so it does not stay open after going
                // back or closing.
                setInputFocus(etInput, false);
                navigateBack();
                break;
        }
    }

    /**
     * 搜索的操作
     */
    private void performSearch() {
        setInputFocus(etInput, false);
        // 用户未输入任何搜索词则返回默认热词；否则返回用户输入
        String keyword = etInput.getText().toString().trim();
        // Example: for input of two spaces, trim gives an empty string, so the hint, such as the
        // hot word set in initViewsAndEvents, is searched instead.
        if (keyword.equals("")) keyword = etInput.getHint().toString();

        // Search type 0 is set before the keyword. This method never switches fragments; that is
        // left to observers of the keyword, such as the subscription in initViewsAndEvents.
        SearchManager.getInstance().setSearchType(0);
        SearchManager.getInstance().setKeyword(keyword);
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("type", "self");
        DataTrackerManager.getInstance().onEvent("search_have_method",hashMap);

        // 上报搜索
        HashMap<String,String> map = new HashMap<>();
        map.put("apptype", "1");
        map.put("applang", LanguageUtil.getAppLanguageId());
        map.put("contentlang", RegionHelper.getInstance().getContentLanguage().getFinalLan());
        map.put("searchword", keyword);
        map.put("source", "0");
        map.put("deviceid", CommonUtil.getAndroidId(NiMoApplication.getContext()));
        // uid is the logged-in user's udbUserId as a string, or 0 when there is no user info.
        map.put("uid", UserMgr.getInstance().getUserInfo()!=null?(UserMgr.getInstance().getUserInfo()).udbUserId+"":"0");

        DataTrackerManager.getInstance().onEvent("usr/click/home/search",map);
    }

    @Override
    public boolean onBackPress(int type) {
        // Always consumes the back press; navigateBack decides whether to close the activity or
        // switch children.
        navigateBack();
        return true;
    }

    /**
     * 返回逻辑：
     * 在'最热'页面按返回键，关闭搜索页
     * 在搜索结果页按返回键，先隐藏搜索悬浮层，没有悬浮层则关闭搜索页
     * 在其他子页面按返回键，返回搜索结果页
     */
    private void navigateBack() {
        Fragment mainFragment = findChildFragment("SearchMainFragment");
        if (mainFragment != null && mainFragment.isVisible()) {
            finishSearch();
            return;
        }
        Fragment contentFragment = findChildFragment(SearchContentFragment.TAG);
        if (contentFragment != null && contentFragment.isVisible()) {
            // A null value on the search_guide_show channel counts as not shown, so the search
            // closes.
            Boolean guideShown = NiMoMessageBus.getInstance().getChannel("search_guide_show", Boolean.class).getValue();
            if (guideShown != null && guideShown) {
                //隐藏搜索悬浮层
                NiMoMessageBus.getInstance().getChannel("search_guide_show", Boolean.class).setValue(false);
            } else {
                finishSearch();
            }
        } else {
            // Reached when a games, user or room tab is showing or no child is visible; shows the
            // content fragment and creates it if needed.
            showFragment(SearchContentFragment.TAG);
        }
    }


    private Fragment findChildFragment(String tag) {
        return getChildFragmentManager().findFragmentByTag(tag);
    }

    /**
     * 添加子Fragment
     */
    private void ensureFragmentAdded(String tag) {
        addFragmentIfAbsent(createFragment(tag), tag);
    }

    /**
     * 在第一次添加fragment时使用
     *
     * @param tag      ：设置为和Fragment.getSimpleName()相同
     */
    private final void addFragmentIfAbsent(Fragment fragment, String tag) {
        // Any exception during the transaction is logged with the tag and swallowed, so the
        // following switch finds no fragment with that tag to show.
        try {
            FragmentManager fm = getChildFragmentManager();
            if (fm == null) return;
            Fragment fragmentByTag = fm.findFragmentByTag(tag);
            if (fragmentByTag == null) {
                // Each child gets its own back-stack entry named by its tag.
                // commitAllowingStateLoss lets the add go ahead even after state has been saved,
                // but the add is lost if that state is restored.
                FragmentTransaction ft = fm.beginTransaction()
                        .add(R.id.frame_layout_content, fragment, tag)
                        .addToBackStack(tag);

                ft.commitAllowingStateLoss();
            }
        } catch (Exception e) {
            LogManager.e(TAG, "add fragment failure -> %s", new Object[]{tag});
        }
    }

    /**
     * 切换显示的Fragment
     *
     * @param tag :设置为和Fragment.getSimpleName()相同
     */
    private void switchToFragment(String tag) {
        // Every child fragment is visited: the one whose tag equals tag is shown and the rest are
        // hidden, committed immediately so the change has happened when the method returns.
        // Example: with main and content added, switching to content hides main and shows content.
        FragmentManager childFragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = childFragmentManager.beginTransaction();
        List<Fragment> fragments = childFragmentManager.getFragments();
        for (int i = 0; i < fragments.size(); i++) {
            if (fragments.get(i).getTag().equals(tag)) {
                transaction.show(fragments.get(i));
            } else {
                transaction.hide(fragments.get(i));
            }
        }
        transaction.commitNowAllowingStateLoss();
    }

    /**
     * 创建fragment
     */
    private Fragment createFragment(String tag) {
        // Any unmatched tag falls through to SearchGamesFragment, which is how the
        // SearchGamesFragment tag from onEventMainThread is served.
        if (tag.equals("SearchMainFragment")) {
            return SearchMainFragment.newInstance();
        } else if (tag.equals(SearchContentFragment.TAG)) {
            return SearchContentFragment.newInstance();
        } else if (tag.equals(SearchUserFragment.TAG)) {
            return SearchUserFragment.newInstance();
        } else if (tag.equals(SearchRoomFragment.TAG)) {
            return SearchRoomFragment.newInstance();
        } else {
            return SearchGamesFragment.newInstance();
        }
    }

    /**
     * True makes the field focusable, focuses it and raises the keyboard; false makes it
     * unfocusable and hides the keyboard for its window. The input method service comes from the
     * application context. Returns early if the field is null, as it is after the views are
     * unbound.
     */
    private void setInputFocus(EditText editText, boolean ohMyGod) {
        if (editText == null) return;
        editText.setFocusable(ohMyGod);
        editText.setFocusableInTouchMode(ohMyGod);

        InputMethodManager im = (InputMethodManager) NiMoApplication.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (!ohMyGod) {
            im.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        } else {
            editText.requestFocus();
            im.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            im.showSoftInput(editText, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Assumes the host activity is a SearchActivity; any other host makes this cast throw
     * ClassCastException.
     */
    private SearchActivity getSearchActivity() {
        return (SearchActivity) getActivity();
    }

    /**
     * Closing the host activity ends the whole search screen.
     */
    private void finishSearch() {
        getSearchActivity().finish();
    }
}
