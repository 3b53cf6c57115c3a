/*
 * Screen for viewing, adding and deleting the user's sensitive words. It loads the list through
 * SensitiveWordPresenter and shows it in a vertical list backed by SensitiveWordAdapter. Adds come
 * from the input field and removals from each row's action button. The presenter answers through
 * the ISensitiveView callbacks, which pass the new list to the adapter and reset the input. The
 * input is made unfocusable after each list reset and becomes editable again only when touched.
 * refreshInputState keeps the hint line in step with the word count and the input length, and add
 * taps, delete-dialog answers and input taps are reported to DataTrackerManager.
 */
package com.dallevex.nimo.usersystem.activity;

import android.content.Context;
import android.support.constraint.Barrier;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.R;
import com.dallevex.nimo.common.widget.dialog.CommonTextDialog;
import com.dallevex.nimo.common.widget.dialog.base.BaseCommonDialog;
import com.dallevex.nimo.usersystem.adapter.SensitiveWordAdapter;
import com.dallevex.nimo.usersystem.manager.UserMgr;
import com.dallevex.nimo.usersystem.presenter.impl.SensitiveWordPresenter;
import com.dallevex.nimo.usersystem.view.ISensitiveView;

import huya.com.libcommon.datastats.DataTrackerManager;
import huya.com.libcommon.eventbus.entity.EventCenter;
import huya.com.libcommon.log.LogManager;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import huya.com.libcommon.utils.CommonUtil;
import huya.com.libcommon.utils.ResourceUtils;
import huya.com.libcommon.view.ui.BaseActivity;
import huya.com.libcommon.view.ui.BaseFragment;
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SensitiveWordActivity extends BaseActivity implements ISensitiveView {

    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.et_input)
    EditText etInput;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.barrier)
    Barrier barrier;
    @BindView(R.id.view_decoration)
    View viewDecoration;
    @BindView(R.id.flt_holder)
    FrameLayout fltHolder;
    @BindView(R.id.rcv_list)
    SnapPlayRecyclerView rcvList;
    @BindView(R.id.root)
    ConstraintLayout root;

    /**
     * Input length at which refreshInputState replaces the hint with the length-limit error; the
     * check is an equality, so only a length of exactly 100 triggers it.
     */
    private static final int MAX_INPUT_LENGTH = 100;

    /**
     * Created in initViewsAndEvents; getWordCount treats a not-yet-created adapter as zero words.
     */
    SensitiveWordAdapter adapter;

    /**
     * Delegates to newPresenter, so presenter is a SensitiveWordPresenter, which the casts in
     * loadData, onViewClicked and the delete dialog rely on.
     */
    @Override
    public AbsBasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected boolean addFragmentToBack() {
        return false;
    }

    @Override
    protected void loadData() {
        ((SensitiveWordPresenter) presenter).loadSensitiveWords();
    }

    public SensitiveWordPresenter newPresenter() {
        return new SensitiveWordPresenter();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_sensitive_word;
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    @Override
    protected void initViewsAndEvents() {
        setToolBarTitle(R.string.me_sensitive_words);
        adapter = new SensitiveWordAdapter(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rcvList.setLayoutManager(linearLayoutManager);
        rcvList.setRecycleViewAdapter(adapter);
        // A row's action button first closes the keyboard and then asks for confirmation before
        // anything is removed.
        adapter.setActionListener(new SensitiveWordAdapter.ActionButtonListener() {
            @Override
            public void onActionClick(String word) {
                setKeyboardVisible(etInput, false);
                showDeleteConfirm(word);
            }
        });

        CommonUtil.setTextViewRTL(etInput);
        // The barrier is tied to both the input and the hint, so its position follows both views
        // as the hint is shown or hidden.
        barrier.setReferencedIds(new int[]{R.id.et_input, R.id.tv_hint});
        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reacts only while the field is focusable: showWords and showWordCount make it
                // unfocusable before calling setText(""), so clearing the text does not run
                // refreshInputState again.
                if (etInput.isFocusable()) {
                    refreshInputState();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etInput.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // On finger lift the field becomes focusable in touch mode again, which also makes
                // it focusable; setFocusable(false) in showWords, showWordCount and hideInput had
                // cleared both. Returning false lets the EditText still handle the touch itself.
                if (MotionEvent.ACTION_UP == event.getAction()) {
                    DataTrackerManager.getInstance().onEvent("sensitive_input_click", null);
                    etInput.setFocusableInTouchMode(true);
                    setKeyboardVisible(etInput, true);
                    refreshInputState();
                }
                return false;
            }
        });
        rcvList.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Lifting a finger on the list closes the input; returning false keeps scrolling
                // and row clicks working.
                if (MotionEvent.ACTION_UP == event.getAction()) {
                    hideInput();
                }
                return false;
            }
        });
    }

    @Override
    public BaseFragment getFragment() {
        return super.getFragment();
    }

    /**
     * The tap is tracked before the empty check, so whitespace-only input is still reported, as
     * "-1", but nothing is sent to the presenter. For example, "  abc " is trimmed to "abc" and
     * sent as that.
     */
    @OnClick(R.id.tv_add)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_add) {
            final String word = etInput.getText().toString().trim();
            trackAddClick(word);
            if (word.length() == 0) {
                return;
            }
            setKeyboardVisible(etInput, false);
            ((SensitiveWordPresenter) presenter).addSensitiveWord(word);
        }
    }

    /**
     * Both buttons track the answer and close the dialog; only confirm passes the word to the
     * presenter for removal.
     */
    private void showDeleteConfirm(final String word) {
        new CommonTextDialog(this).setConfirmText(ResourceUtils.getString(R.string.confirm))
                .setCancelText(ResourceUtils.getString(R.string.cancel))
                .setContent(ResourceUtils.getString(R.string.sensitive_delete_sure))
                .setButtonClickListener(new BaseCommonDialog.DialogButtonClickListener() {
            @Override
            public void onCancelClick(BaseCommonDialog dialog, View clickView) {
                trackDeleteConfirm(false);
                dialog.dismissDialog();
            }

            @Override
            public void onConfirmClick(BaseCommonDialog dialog, View clickView) {
                trackDeleteConfirm(true);
                dialog.dismissDialog();
                // This refresh uses the adapter's current count, from before the word is removed.
                refreshInputState();
                ((SensitiveWordPresenter) presenter).removeSensitiveWord(word);
            }
        }).showDialog();
    }

    /**
     * A null list is ignored, leaving the adapter and the hint as they were; otherwise the words
     * go to the adapter and the hint is recomputed from the new count.
     */
    public void updateWordList(ArrayList<String> words) {
        if (words == null) {
            return;
        }
        adapter.setWords(words);
        refreshInputState();
    }

    /**
     * Resets the input after a load or an add. The field is made unfocusable before it is cleared
     * so the text watcher skips. The hint is hidden, and updateWordList shows the notes hint again
     * if the list is empty.
     */
    @Override
    public void showWords(ArrayList<String> words) {
        etInput.setFocusable(false);
        etInput.setText("");
        tvHint.setVisibility(View.GONE);
        updateWordList(words);
    }

    /**
     * Only two values change anything. 1200 clears the input as showWords does, without touching
     * the list, and logs the value. 9 shows the upper-limit error hint.
     */
    @Override
    public void showWordCount(int wordCount) {
        if (wordCount == 1200) {
            etInput.setFocusable(false);
            etInput.setText("");
            LogManager.d("ActionError", wordCount + "==>duplicate");
        } else if (wordCount == 9) {
            showErrorHint(ResourceUtils.getString(R.string.sensitive_upper_limit));
        }
    }

    /**
     * Goes through showWords, so a successful add also clears the typed word; showRemovedWords
     * uses updateWordList and leaves the input text alone.
     */
    @Override
    public void showAddedWords(ArrayList<String> words) {
        showWords(words);
    }

    @Override
    public void showRemovedWords(ArrayList<String> words) {
        updateWordList(words);
    }

    @Override
    protected void onNetworkConnected(int netState) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    /**
     * A null field is ignored. Hiding uses the field's window token. Showing first requests focus,
     * then toggles the soft input and asks for it to be shown by force, using the application
     * context's InputMethodManager.
     */
    private void setKeyboardVisible(EditText editText, boolean focus) {
        if (editText == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) NiMoApplication.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (!focus) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0); //强制隐藏键盘
        } else {
            editText.requestFocus();
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
        }
    }

    /**
     * Grey hint for an empty list; it also clears the icon that showErrorHint may have set.
     */
    private void showNotesHint() {
        tvHint.setVisibility(View.VISIBLE);
        tvHint.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        tvHint.setText(ResourceUtils.getString(R.string.sensitive_notes));
        tvHint.setTextColor(ResourceUtils.getColor(R.color.color_b4b4b4));
    }

    /**
     * Red hint with a leading icon; it stays until showNotesHint replaces it or refreshInputState
     * hides the hint.
     */
    private void showErrorHint(String hint) {
        tvHint.setVisibility(View.VISIBLE);
        tvHint.setText(hint);
        tvHint.setTextColor(ResourceUtils.getColor(R.color.color_f95848));
        tvHint.setCompoundDrawablesWithIntrinsicBounds(ResourceUtils.getDrawable(this, R.drawable.ic_cannt_add_remind), null, null, null);
    }

    private int getWordCount() {
        return adapter != null ? adapter.getItemCount() : 0;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The keyboard is hidden after the base back handling has run.
        setKeyboardVisible(etInput, false);
    }

    /**
     * The field stays unfocusable until the next touch on it.
     */
    private void hideInput() {
        etInput.setFocusable(false);
        setKeyboardVisible(etInput, false);
    }

    /**
     * An empty word is sent as "-1", any other as the trimmed word itself, together with the user
     * id from UserMgr.
     */
    private void trackAddClick(String word) {
        Map<String, String> props = new HashMap<>();
        String result = word.length() == 0 ? "-1" : word;
        props.put("result", result);
        props.put("uid", String.valueOf(UserMgr.getInstance().getUdbUserId()));
        DataTrackerManager.getInstance().onEvent("sensitive_add_click", props);
    }

    private void trackDeleteConfirm(boolean confirmed) {
        Map<String, String> props = new HashMap<>();
        props.put("result", confirmed ? "Yes" : "No");
        DataTrackerManager.getInstance().onEvent("sensitive_delconfirm_click", props);
    }

    /**
     * Recomputes the hint from the adapter count and the raw, untrimmed input length, and enables
     * the add button in every case. The error check runs last, so it wins: with 0 words and 100
     * characters, the notes hint is set and then replaced by the length error. With 3 words and 20
     * characters, the hint is hidden.
     */
    private void refreshInputState() {
        int wordCount = getWordCount();
        int length = etInput.getText().toString().length();
        tvAdd.setEnabled(true);
        if (wordCount == 0) {
            showNotesHint();
        } else {
            tvHint.setVisibility(View.GONE);
        }
        if (length == MAX_INPUT_LENGTH) {
            showErrorHint(ResourceUtils.getString(R.string.sensitive_30_upper_limit));
        }
    }

}
