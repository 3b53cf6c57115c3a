/*
 * Hosts the search screen: an input field with clear and cancel controls above a container whose
 * child page is switched by tag. The main page is shown first. While the trimmed text is
 * non-empty, the text-change page is shown and each edit goes to SearchViewModel.search. Clearing
 * the text returns to the last other page. Enter, the search key, a network change or an OK result
 * for request 5001 submit the input to SearchManager. An observer on SearchManager's keyword
 * LiveData copies a keyword into the input and switches to the results page. Back and cancel
 * either dismiss the search guide or finish the activity.
 */
package com.dallevex.nimo.search;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.OnClick;

import com.dallevex.nimo.RegionProvider;
import com.dallevex.nimo.commons.base.BaseFragment;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.repository.search.manager.SearchManager;
import com.dallevex.nimo.search.utils.SearchDataReporter;
import com.dallevex.nimo.search.viewmodel.SearchViewModel;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.LanguageUtil;
import com.dallevex.nimo.utils.LogUtil;

import huya.com.libcommon.CommonApplication;

import java.util.HashMap;
import java.util.List;

public class SearchRootFragment extends BaseFragment {


    @BindView(R2.id.etInput)
    EditText etInput;
    @BindView(R2.id.ivClearText)
    ImageView ivClearText;

    @BindView(R2.id.frameLayoutContent)
    FrameLayout frameLayoutContent;
    private SearchViewModel viewModel;

    /**
     * Stays true while initViews registers the keyword observer, so a keyword delivered before
     * registration finishes is not copied into the input; initViews sets it false afterwards.
     */
    Boolean initialized = true;

    /**
     * The last page shown other than the text-change page, which is what clearing the input
     * returns to; it stays empty until the first showChildFragment call.
     */
    String lastFragmentTag = "";
    /**
     * Updated by the focus listener; a tap on the content area hides the keyboard only while this
     * is true.
     */
    boolean inputFocused;

    public static SearchRootFragment newInstance() {
        Bundle args = new Bundle();
        SearchRootFragment fragment = new SearchRootFragment();
        fragment.setArguments(args);
        return fragment;
    }
    /**
     * The clear icon is hidden before every edit and shown again in onTextChanged only if the
     * trimmed text is non-empty, so typing only spaces leaves it hidden.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            ivClearText.setVisibility(View.GONE);
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // This reads the field rather than s and trims it. For example, "  ab " is stored and
            // searched as "ab", while "   " counts as empty.
            String text = etInput.getText().toString().trim();
            SearchManager.getInstance().setSourceKeyword(text);

            if (text.length() > 0) {
                ivClearText.setVisibility(View.VISIBLE);
                showChildFragment("SearchTextChangeFragment");
                getViewModel().search(text);
            } else if (!lastFragmentTag.isEmpty()){
                    showChildFragment(lastFragmentTag);

            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            // This checks the untrimmed length, so the icon is hidden here only when the field is
            // truly empty.
            if (s.length() == 0) {
                ivClearText.setVisibility(View.GONE);
            }
        }
    };

    /**
     * Blank or whitespace-only input does nothing. Otherwise the keyboard is hidden, the search
     * type and keyword are stored in SearchManager, and a tracking event is sent. This method
     * never switches pages; that happens in the keyword observer in initViews.
     */
    private void submitSearch() {
        String word = null;
        if (etInput.getText() != null) {
            word = etInput.getText().toString().trim();
        }

        if (word != null && !"".equals(word)) {
            toggleKeyboard(etInput, false);
            SearchManager.getInstance().setSearchType(0);
            SearchManager.getInstance().setKeyword(word);
            SearchDataReporter.reportSearchMethod("self", word);
            //埋点
            HashMap<String, String> map = new HashMap<>();
            map.put("apptype", "1");
            map.put("applang", LanguageUtil.getCurrentLanguage());
            map.put("contentlang", RegionProvider.getRegionCode());
            map.put("searchword", word);
            map.put("source", "0");
            map.put("deviceid", CommonUtil.getAndroidId(CommonApplication.getContext()));
            // The uid is "0" when no user info is available.
            map.put("uid", UserMgr.getInstance().getUserInfo() != null
                    ? UserMgr.getInstance().getUserInfo().udbUserId + "" : "0");
            DataTrackerManager.getInstance().track("usr/click/home/search", map);

        }

    }

    /**
     * The fragment is created only on first use, then every other child is hidden. The text-change
     * page is never recorded as lastFragmentTag, so clearing the input returns to the page shown
     * before typing.
     */
    private void showChildFragment(final  String tag) {
        if (getChildFragmentManager().findFragmentByTag(tag) == null) {
            addFragmentByTag(tag);
        }
        showOnlyFragment(tag);
        if (tag.equals("SearchTextChangeFragment")) return;
        lastFragmentTag= tag;
    }
    /**
     * When hiding, the field is also made unfocusable so it cannot take focus back and reopen the
     * keyboard; showing first restores focusability and requests focus, then forces the soft input
     * up. A null field is ignored.
     */
    private void toggleKeyboard(EditText editText, boolean show) {
        if (editText == null) return;
        editText.setFocusable(show);
        editText.setFocusableInTouchMode(show);
        InputMethodManager manager =
                (InputMethodManager) CommonApplication.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (!show) {
            manager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        } else {
            editText.requestFocus();
            manager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            manager.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
        }
    }

    /**
     * Every child fragment is shown or hidden by an exact tag match in one transaction.
     * commitNowAllowingStateLoss applies it immediately, even after state has been saved.
     */
    private void showOnlyFragment(String fragmentName) {
        FragmentManager manager = getChildFragmentManager();
        FragmentTransaction tx = manager.beginTransaction();

        List<Fragment> fragmentList = manager.getFragments();
        for (int i = 0; i < fragmentList.size(); i++) {
            if (fragmentList.get(i).getTag().equals(fragmentName)) {
                tx.show(fragmentList.get(i));
            } else {
                tx.hide(fragmentList.get(i));
            }
        }
        tx.commitNowAllowingStateLoss();
    }

    private SearchViewModel getViewModel() {
        return viewModel;
    }


    @Override
    protected boolean isNetworkListenerEnabled() {
        return true;
    }

    @Override
    protected void onNetworkStateChanged(int state) {
        // Any change of network state re-submits whatever is in the input on a posted task; blank
        // input makes this a no-op.
        postTask(()->{submitSearch();});
    }

    @Override
    protected void onNetworkAvailable() {

    }

    /**
     * 添加 Fragment
     *
     * @param fragment    所添加的 Fragment
     * @param fragmentTag 所添加的 Fragment 标识
     */
    private final void addFragment(Fragment fragment, String fragmentTag) {
        // Adding is skipped when a fragment with this tag already exists, and the transaction is
        // pushed on the back stack under the tag. Any exception is logged with the tag and
        // swallowed, so a failed add leaves the page absent without crashing.
        try {
            FragmentManager optFragmentManager = getChildFragmentManager();
            if (optFragmentManager == null) {
                return;
            }
            if (optFragmentManager.findFragmentByTag(fragmentTag) == null) {
                FragmentTransaction transaction = optFragmentManager.beginTransaction();
                transaction.add(R.id.frameLayoutContent, fragment, fragmentTag);
                transaction.addToBackStack(fragmentTag);
                transaction.commitAllowingStateLoss();
            }
        } catch (Exception e) {
            LogUtil.errorFormat("SearchRootFragment", "add fragment failure -> %s", fragmentTag);
        }
    }

    private void addFragmentByTag(final String tag) {
        Fragment fragment = createFragment(tag);
        addFragment(fragment, tag);
    }

    /**
     * Only when the results page exists, is visible and the "search_guide_show" value is true does
     * back merely set that value to false and keep the screen. Every other case, including a null
     * value, finishes the activity.
     */
    private void handleBackPress() {
        Fragment fragment = findFragment2(SearchViewPageFragment.TAG);
        if (fragment != null) {
            if (fragment.isVisible()) {
                Boolean value = NiMoMessageBus.getInstance().getOrCreateObservable("search_guide_show",
                        Boolean.class).getValue();
                if (value!= null && value) {
                    NiMoMessageBus.getInstance().getOrCreateObservable("search_guide_show",
                            Boolean.class).setValue(false);
                } else {
                    finishActivity2();
                }
            }else{
                finishActivity2();
            }
        }else{
            finishActivity2();
        }
    }
    /**
     * finish activity
     */
    private void finishActivity2() {
        // getSearchActivity casts the host, so this assumes the fragment is attached to a
        // SearchActivity.
        SearchActivity fragmentActivity =getSearchActivity();
        fragmentActivity.finish();
    }

    /**
     * 创建 Fragment 对象
     *
     * @param tag Fragment 标识
     * @return Fragment 对象
     */
    private Fragment createFragment(String tag) {

        // Any tag not matched below falls through to SearchContentFragment.
        if (tag.equals("SearchMainFragment")) {
            return SearchMainFragment.newInstance();
        }else if(tag.equals(SearchViewPageFragment.TAG)){
            return SearchViewPageFragment.newInstance();
        }else if (tag.equals("SearchTextChangeFragment")) {
            return SearchTextChangeFragment.newInstance();
        } else{
            return SearchContentFragment.newInstance();
        }


    }
    /**
     * 查找 Fragment 对象
     *
     * @param tag Fragment 标识
     * @return 目标 Fragment 对象
     */
    private Fragment findFragment2(String tag) {
        // Searches the child fragment manager only, so pages live in this fragment's container
        // rather than the activity's.
        return getChildFragmentManager().findFragmentByTag(tag);
    }
    @Override
    protected void loadData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search_root;
    }
    @Override
    protected View getLoadingTargetView() {
        return frameLayoutContent;
    }
    @Override
    public AbsBasePresenter createPresenter() {
        return null;
    }

    @Override
    public boolean handleKeyCode(int keyCode) {
        // Every key code is sent to back handling and reported as consumed.
        handleBackPress();
        return true;
    }

    private SearchActivity getSearchActivity(){
        return (SearchActivity)getActivity();
    }


    @Override
    protected void initViews() {
        // The main page is shown before anything else so lastFragmentTag is set before the text
        // watcher can need it.
        showChildFragment("SearchMainFragment");
        SearchManager.getInstance().getKeywordLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String keyword) {
                if(isAdded()&&!initialized&&!TextUtils.isEmpty(keyword)) {
                    // The watcher is removed around setText so a keyword set from outside neither
                    // shows the text-change page nor starts a new typed search.
                    etInput.removeTextChangedListener(textWatcher);
                    etInput.setText(keyword);
                    etInput.addTextChangedListener(textWatcher);
                    ivClearText.setVisibility(View.VISIBLE);
                    toggleKeyboard(etInput, false);
                    showChildFragment(SearchViewPageFragment.TAG);
                }
            }
        });

        // Cleared only after the keyword observer is registered; see the field.
        initialized = false;
        CommonUtil.setTextDirectionForLocale(etInput);
        etInput.addTextChangedListener(textWatcher);
        etInput.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                if ((keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_SEARCH)
                        && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    submitSearch();
                }
                // Returning false lets the key event continue to the field's default handling
                // after submitting.
                return false;
            }
        });
        etInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                inputFocused = hasFocus;
            }
        });
        // The hint shows the activity's hot word only when it is non-null and non-empty.
        if (getSearchActivity().getHotWord() != null &&
                !getSearchActivity().getHotWord().equals("")) {
            etInput.setHint(getSearchActivity().getHotWord());
        }
        toggleKeyboard(etInput,true);
        // The view model is scoped to the activity, so other fragments of the same activity share
        // this instance.
        viewModel= ViewModelProviders.of(getActivity()).get(SearchViewModel.class);

        // Any value posted on "search_keyboard_status" hides the keyboard; the Boolean itself is
        // not read.
        NiMoMessageBus.getInstance().getOrCreateObservable("search_keyboard_status", Boolean.class).observeEvent(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean value) {
                toggleKeyboard(etInput, false);
            }
        });
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }
    @Override
    protected void onEventComing(EventCenter eventCenter) {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
    @OnClick({R2.id.etInput, R2.id.ivClearText, R2.id.tv_cancel, R2.id.frameLayoutContent})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                toggleKeyboard(etInput, false);
                handleBackPress();
                break;
            case R.id.ivClearText:
                // Setting empty text runs the watcher, which may restore the previous page, and
                // the next steps then force the main page.
                etInput.setText("");
                DataTrackerManager.getInstance().track("search_history_clear_click", null);
                showChildFragment("SearchMainFragment");
                break;
            case R.id.frameLayoutContent:
                if (inputFocused) {
                    toggleKeyboard(etInput,false);
                }
                break;
            case R.id.etInput:
                toggleKeyboard(etInput, true);
                break;
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For request code 5001, RESULT_OK re-submits the current input; any other result clears
        // the view model's pending user.
        if (requestCode == 5001) {
            if (resultCode == Activity.RESULT_OK) {
                submitSearch();
            } else{
                getViewModel().setPendingUser(null);
            }
        }
    }

}
