/*
 * Screen for managing a user's list of sensitive words. initView sets up the list with its adapter
 * and wires the input's text, touch and focus handling. Adding a word goes from the add button
 * through onViewClicked to the presenter; removing one goes from the adapter's delete callback
 * through a confirmation dialog to the presenter. The presenter answers through the ISensitiveView
 * callbacks, which refresh the list and call updateHintState. That method decides between the
 * neutral hint, the error hint and no hint, using the adapter's word count and the input's length.
 * Focus and the soft keyboard are toggled together so the input only takes focus after the user
 * taps it.
 */
package com.dallevex.nimo.account.ui;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.account.R;
import com.dallevex.nimo.account.ui.adapter.SensitiveWordAdapter;
import com.dallevex.nimo.account.ui.presenter.SensitiveWordPresenter;
import com.dallevex.nimo.account.ui.view.ISensitiveView;
import com.dallevex.nimo.common.widget.dialog.CommonTextDialog;
import com.dallevex.nimo.common.widget.dialog.base.BaseCommonDialog;
import com.dallevex.nimo.commons.base.BaseActivity;
import com.dallevex.nimo.commons.base.BaseFragment;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SensitiveWordActivity extends BaseActivity implements ISensitiveView {

    /**
     * Input length at which the length error hint appears; updateHintState compares for equality,
     * so only a length of exactly 100 triggers it.
     */
    private static final int MAX_INPUT_LENGTH = 100;
    @BindView(R.id.et_input)
    EditText etInput;
    @BindView(R.id.tv_add)
    TextView tvAdd;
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
     * Created in initView; until then getWordCount reports zero words.
     */
    SensitiveWordAdapter adapter;

    @Override
    public Fragment getFragment() {
        return createFragment();
    }

    @Override
    public AbsBasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * Casts the shared presenter to SensitiveWordPresenter, which holds because createPresenter
     * always returns that type through newPresenter.
     */
    @Override
    protected void loadSensitiveWords() {
        ((SensitiveWordPresenter) presenter).loadSensitiveWords();
    }

    public SensitiveWordPresenter newPresenter() {
        return new SensitiveWordPresenter();
    }

    @Override
    protected void initView() {
        setToolbarTitle(com.dallevex.nimo.R.string.me_sensitive_words);
        adapter = new SensitiveWordAdapter(this);
        // Vertical, non-reversed layout, so words appear top to bottom in adapter order.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rcvList.setLayoutManager(linearLayoutManager);
        rcvList.setRecycleViewAdapter(adapter);

        adapter.setListener(new SensitiveWordAdapter.ActionButtonListener() {
            @Override
            public void onWordDelete(String word) {
                // The keyboard is hidden before the confirm dialog opens, so it does not stay over
                // the dialog.
                toggleKeyboard(etInput, false);
                showDeleteConfirmDialog(word);
            }
        });

        CommonUtil.configEditText(etInput);
        // The barrier follows whichever of the input and the hint extends further, so views
        // constrained to it move when the hint appears or is hidden.
        barrier.setReferencedIds(new int[]{R.id.et_input, R.id.tv_hint});
        etInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // While the input is not focusable, text changes skip the hint update; this is why
                // the code below sets focusable to false before clearing the text, so that
                // emptying the input does not redraw the hint.
                if (etInput.isFocusable()) {
                    updateHintState();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etInput.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only the finger-up event acts, so one tap tracks one event.
                // setFocusableInTouchMode(true) also makes the view focusable again after
                // resetInputFocus or showBannedWords turned that off, and the keyboard is then
                // requested.
                if (MotionEvent.ACTION_UP == event.getAction()) {
                    DataTrackerManager.getInstance().trackEvent("sensitive_input_click", null);
                    etInput.setFocusableInTouchMode(true);
                    toggleKeyboard(etInput, true);
                    updateHintState();
                }
                // Returning false lets the EditText still handle the touch itself, for example to
                // place the cursor.
                return false;
            }
        });

        rcvList.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Tapping the list drops input focus and hides the keyboard; returning false keeps
                // scrolling and item clicks working.
                if (MotionEvent.ACTION_UP == event.getAction()) {
                    resetInputFocus();
                }
                return false;
            }
        });
    }

    @Override
    public BaseFragment createFragment() {
        return super.createFragment();
    }

    @OnClick(R.id.tv_add)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_add) {
            String trim = etInput.getText().toString().trim();
            // The click is tracked before the empty check, so an empty or whitespace-only attempt
            // is still recorded, with result -1.
            trackAddClick(trim);
            if (trim.length() == 0) {
                return;
            }
            toggleKeyboard(etInput, false);
            ((SensitiveWordPresenter)presenter).addSensitiveWord(trim);
        }
    }

    private void showDeleteConfirmDialog(final String word) {
        CommonTextDialog commonTextDialog = new CommonTextDialog(this);
        commonTextDialog.setConfirmText(ResourceUtils.getString(com.dallevex.nimo.R.string.confirm))
                .setCancelText(ResourceUtils.getString(com.dallevex.nimo.R.string.cancel))
                .setContentText(ResourceUtils.getString(com.dallevex.nimo.R.string.sensitive_delete_sure))
                .setButtonClickListener(new BaseCommonDialog.DialogButtonClickListener() {
                    @Override
                    public void onCancelClick(BaseCommonDialog dialog, View view) {
                        trackDeleteConfirm(false);
                        dialog.dismissDialog();
                    }

                    // On confirm the hint is refreshed before removeSensitiveWord is called, so
                    // the word count used there is the one before the removal.
                    @Override
                    public void onConfirmClick(BaseCommonDialog dialog, View view) {
                        trackDeleteConfirm(true);
                        dialog.dismissDialog();
                        updateHintState();
                        ((SensitiveWordPresenter)presenter).removeSensitiveWord(word);
                    }
                }).showDialog();
    }

    public void showSensitiveWords(ArrayList<String> words) {
        // A null list is ignored and leaves the current words shown; otherwise the adapter's
        // contents are replaced and the hint follows the new count.
        if (words != null) {
            adapter.setWords(words);
            updateHintState();
        }
    }

    @Override
    public void showBannedWords(ArrayList<String> words) {
        // Focusable goes false before the text is cleared, so the text watcher skips
        // updateHintState. The hint hidden here returns through showSensitiveWords if the new list
        // is empty, because a zero count shows the neutral hint.
        etInput.setFocusable(false);
        etInput.setText("");
        tvHint.setVisibility(View.GONE);

        showSensitiveWords(words);
    }

    @Override
    public void onVerifyResult(int result) {
        // Result 1200 clears and locks the input and is only logged, with no hint shown. Result 9
        // shows the limit error hint. Any other value changes nothing.
        if (result == 1200) {
            etInput.setFocusable(false);
            etInput.setText("");

            LogUtil.log("ActionError", result + "==>duplicate");
        } else if (result == 9) {
            showErrorHint(ResourceUtils.getString(com.dallevex.nimo.R.string.sensitive_upper_limit));
        }
    }


    @Override
    public void showWarningWords(ArrayList<String> words) {
        showBannedWords(words);
    }

    @Override
    public void showSensitiveTips(ArrayList<String> words) {
        showSensitiveWords(words);
    }

    @Override
    protected void setupListeners() {

    }

    @Override
    protected void onEvent(EventCenter eventCenter) {

    }

    @Override
    protected boolean isSwipeBackEnabled() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sensitive_word;
    }

    @Override
    protected int getToolbarId() {
        return R.id.common_toolbar;
    }

    @Override
    protected void onPageChanged(int page) {

    }

    @Override
    protected View getEmptyView() {
        return null;
    }

    /**
     * 控制键盘
     */
    private void toggleKeyboard(EditText editText, boolean isShow) {
        // A null EditText is ignored. Hiding needs the view's window token; showing requests focus
        // first, so the forced show targets this input.
        if (editText == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) NiMoApplication.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (!isShow) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        } else {
            editText.requestFocus();
            imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
        }
    }

    private void showInputHint() {
        tvHint.setVisibility(View.VISIBLE);
        // Clears any icon left by showErrorHint, so the neutral hint shows as plain grey text.
        tvHint.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        tvHint.setText(ResourceUtils.getString(com.dallevex.nimo.R.string.sensitive_notes));
        tvHint.setTextColor(ResourceUtils.getColor(com.dallevex.nimo.R.color.color_b4b4b4));
    }

    private void showErrorHint(String s) {
        tvHint.setVisibility(View.VISIBLE);
        tvHint.setText(s);
        tvHint.setTextColor(ResourceUtils.getColor(com.dallevex.nimo.R.color.color_f95848));
        // The icon is placed on the left of the hint text, and the red colour marks it as an
        // error, unlike showInputHint.
        tvHint.setCompoundDrawablesWithIntrinsicBounds(ResourceUtils.getDrawable(this, com.dallevex.nimo.R.drawable.ic_cannt_add_remind), null, null, null);
    }

    private int getWordCount() {
        return adapter != null ? adapter.getItemCount() : 0;
    }

    @Override
    public void onBackPressed() {
        // The keyboard is hidden after the base back handling runs, and only when the view field
        // is still non-null.
        super.onBackPressed();
        toggleKeyboard(etInput, false);
    }

    private void resetInputFocus() {
        etInput.setFocusable(false);
        toggleKeyboard(etInput, false);
    }

    private void trackAddClick(String text) {
        Map<String, String> map = new HashMap<>();
        // An empty text is reported as -1 so the result field is never blank; otherwise the
        // trimmed word itself is sent.
        map.put("result", text.length() == 0 ? "-1" : text);
        map.put("uid", String.valueOf(UserMgr.getInstance().getUserId()));
        DataTrackerManager.getInstance().trackEvent("sensitive_add_click", map);
    }

    private void trackDeleteConfirm(boolean isConfirm) {
        Map<String, String> map = new HashMap<>();
        map.put("result", isConfirm ? "Yes" : "No");
        DataTrackerManager.getInstance().trackEvent("sensitive_delconfirm_click", map);
    }

    private void updateHintState() {
        int count = getWordCount();
        int length = etInput.getText().toString().length();
        // The add button is re-enabled on every refresh; no code here disables it.
        tvAdd.setEnabled(true);
        // Example: with 0 words and 100 characters, the neutral hint is shown first and then
        // replaced by the length error. With 3 words and 40 characters, the hint is hidden.
        if (count == 0) {
            showInputHint();
        } else {
            tvHint.setVisibility(View.GONE);
        }
        // The length is measured on the untrimmed text, so spaces count toward the 100.
        if (length == MAX_INPUT_LENGTH) {
            showErrorHint(ResourceUtils.getString(com.dallevex.nimo.R.string.sensitive_30_upper_limit));
        }
    }
}
