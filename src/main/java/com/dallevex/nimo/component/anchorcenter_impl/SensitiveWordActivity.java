/*
 * Screen where the user views, adds and deletes their sensitive words, with SensitiveWordPresenter
 * doing the requests and calling back through ISensitiveView. Loading starts in initView2 and ends
 * in onLoadWordListSuccess or onLoadWordListError. Adding runs from the add button through the
 * presenter to onAddWordSuccess or onAddWordError, and deleting runs from an adapter row through a
 * confirm dialog to onRemoveWordSuccess. The input field's focusable flag is shared state: it is
 * cleared after each list update and set again on touch, and text changes only refresh the hint
 * while it is set. refreshState is the single place that decides which hint shows, based on the
 * adapter's word count and the input length.
 */
package com.dallevex.nimo.component.anchorcenter_impl;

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
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dallevex.nimo.base.NiMoAppApi;
import com.dallevex.nimo.baseapi.manager.DataReportManager;
import com.dallevex.nimo.common.widget.dialog.CommonTextDialog;
import com.dallevex.nimo.common.widget.dialog.base.BaseCommonDialog;
import com.dallevex.nimo.commons.base.BaseActivity;
import com.dallevex.nimo.commons.base.BaseFragment;
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;
import com.dallevex.nimo.component.anchorcenter_impl.adapter.SensitiveWordAdapter;
import com.dallevex.nimo.component.anchorcenter_impl.presenter.SensitiveWordPresenter;
import com.dallevex.nimo.component.anchorcenter_impl.view.ISensitiveView;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.ToastUtil;

import huya.com.network.api.ErrorCode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SensitiveWordActivity extends BaseActivity<ISensitiveView, SensitiveWordPresenter> implements ISensitiveView{

    Barrier              barrier;
    ConstraintLayout     rootLayout;
    FrameLayout          holderLayout;
    TextView             addButton;
    TextView             hintView;
    EditText             inputField;
    SnapPlayRecyclerView recyclerView;
    SensitiveWordAdapter adapter;
    View                 decorationView;


    /**
     * Id of the toolbar in this screen's layout, handed to the base class.
     */
    @Override
    protected int getToolbarId() {
        return R.id.common_toolbar;
    }

    /**
     * Shows loading over holderLayout until one of the load callbacks answers.
     */
    @Override
    protected void initView2() {
        showLoading("");
        mPresenter.loadSensitiveWordList();
    }

    /**
     * The error message is not shown; the screen falls back to the empty view instead.
     */
    @Override
    public void onLoadWordListError(String msg) {
        hideError();
        showEmptyView();
    }

    /**
     * Binds every view field; initView and bindAddButton dereference these, so this lookup must
     * happen before they run.
     */
    @Override
    public void onBindingComplete() {
        addButton = (TextView) findViewById(R.id.tv_add);
        inputField =(EditText) findViewById(R.id.et_input);
        hintView = (TextView) findViewById(R.id.tv_hint);
        barrier = (Barrier) findViewById(R.id.barrier);
        decorationView = findViewById(R.id.view_decoration);
        holderLayout = (FrameLayout) findViewById(R.id.flt_holder);
        recyclerView = (SnapPlayRecyclerView) findViewById(R.id.rcv_list);
        rootLayout = (ConstraintLayout) findViewById(R.id.root);

        bindAddButton();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sensitive_word;
    }

    /**
     * holderLayout is the area the base class covers with its loading view.
     */
    @Override
    protected View getLoadingTargetView() {
        return holderLayout;
    }

    /**
     * Builds the list, wires the delete action and sets the input field's focus handling.
     */
    @Override
    protected void initView() {
        setTitleResource(R.string.me_sensitive_words);

        adapter = new SensitiveWordAdapter(this);
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);

        recyclerView.setLayoutManager(manager);
        recyclerView.setRecycleViewAdapter(adapter);
        // A row's delete click hides the keyboard before the confirm dialog opens, so the dialog
        // is not covered.
        adapter.setActionButtonListener(new SensitiveWordAdapter.ActionButtonListener() {
            @Override
            public void onAction(String word) {
                toggleKeyboard(inputField, false);
                showDeleteDialog(word);

            }
        });

        CommonUtil.setTextDirectionForLocale(inputField);
        // The barrier follows the edge of both the input and the hint, so views constrained to it
        // move when the hint shows or hides.
        barrier.setReferencedIds(new int[]{
                R.id.et_input,
                R.id.tv_hint
        });

        inputField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the text while the field is not focusable, as the success and duplicate
                // paths do, skips this refresh.
                if (inputField.isFocusable()){
                    refreshState();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Touch-up makes the field focusable again, opens the keyboard and refreshes the hint;
        // returning false lets the EditText still handle the touch itself.
        inputField.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()){
                    case MotionEvent.ACTION_UP:
                        DataReportManager.getInstance().reportEvent("sensitive_input_click", null);
                        inputField.setFocusableInTouchMode(true);
                        toggleKeyboard(inputField, true);
                        refreshState();
                        break;
                }
                return false;
            }
        });

        // Touch-up on the list drops input focus and hides the keyboard; returning false leaves
        // scrolling and row clicks working.
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()){
                    case MotionEvent.ACTION_UP:
                        clearInputFocus();
                        break;
                }
                return false;
            }
        });

    }

    /**
     * A duplicate word just clears the input quietly, the limit code shows the red warning, and
     * any other code shows a toast with the network error text.
     */
    @Override
    public void onAddWordError(int code) {
        if (code==CODE_DUPLICATPED){
            inputField.setFocusable(false );
            inputField.setText("");
            LogUtil.debugWithTag("ActionError",code+"==>duplicate");
        }else if (code==CODE_MAX_SCOPE){
            showWarning(ResourceUtils.getString(R.string.sensitive_upper_limit));
        }else {
            ToastUtil.showShortText(ErrorCode.getErrorMessage(code));
        }
    }

    @Override
    protected void onEventReceived(EventCenter eventCenter) {

    }

    @Override
    protected void onNetworkStateChanged(int state) {

    }

    @Override
    protected void onNetworkAvailable() {

    }


    /**
     * A successful add uses the same path as a fresh load, so the input is cleared and made
     * unfocusable again.
     */
    @Override
    public void onAddWordSuccess(ArrayList<String> words) {
        onLoadWordListSuccess(words);
    }

    @Override
    public void onRemoveWordSuccess(ArrayList<String> words) {
        updateList(words);
    }


    /**
     * The field is made unfocusable before its text is cleared, so the clear does not trigger
     * onTextChanged; updateList then refreshes the hint once.
     */
    @Override
    public void onLoadWordListSuccess(ArrayList<String> words) {
        hideError();
        inputField.setFocusable(false );
        inputField.setText("");
        hintView.setVisibility(View.GONE);
        updateList(words);

    }

    /**
     * Picks the hint: the grey notes hint when the list is empty, none otherwise, then the red
     * warning when the input holds exactly 100 characters. With 0 words and 100 characters the
     * notes hint is set and then overwritten by the warning. The add button is enabled on every
     * call.
     */
    private void refreshState(){
        int count = getWordCount();
        int inputCount = inputField.getText().toString().length();
        addButton.setEnabled(true);
        if (count==0){
            showNotesHint();
        }else {
            hintView.setVisibility(View.GONE);
        }
        if (inputCount==100){
            showWarning(ResourceUtils.getString(R.string.sensitive_30_upper_limit));
        }
    }

    private void clearInputFocus(){
        inputField.setFocusable(false);
        toggleKeyboard(inputField, false);
    }

    /**
     * Hides the keyboard after the base class has handled back.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        toggleKeyboard(inputField, false );
    }

    @Override
    public SensitiveWordPresenter createPresenter() {
        return new SensitiveWordPresenter();
    }

    @Override
    protected boolean useBackStack() {
        return false;
    }

    /**
     * Empty or blank-only input is still reported but sends no request. The keyboard is hidden
     * before the add request goes out.
     */
    public void bindAddButton(){
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String word = inputField.getText().toString().trim();
                trackAddClick(word );
                if (word.length()==0){
                    return ;
                }
                toggleKeyboard(inputField, false);
                mPresenter.addSensitiveWord(word);
            }
        });

    }


    @Override
    public BaseFragment createFragment() {
        return super.createFragment();
    }


    /**
     * A null list is ignored, leaving the current rows and hint as they were.
     */
    public void updateList(ArrayList<String> wordList){
        if (wordList!=null){
            adapter.setWords(wordList);
            refreshState();
        }
    }

    /**
     * adapter is only created in initView, so calls made before that count 0 words.
     */
    private int getWordCount(){
        return adapter !=null ? adapter.getItemCount() : 0;
    }

    /**
     * Error code compared in onAddWordError.
     */
    private static final int CODE_DUPLICATPED = 1200;

    /**
     * Error code compared in onAddWordError.
     */
    private static final int CODE_MAX_SCOPE = 9;


    //region data report
    private void trackAddClick(String word){
        // result is the trimmed word, or "-1" when it is empty.
        Map<String,String> map=new HashMap<>();
        map.put("result",word.length()==0? "-1": word);
        map.put("uid", String.valueOf(UserMgr.getInstance().getUdbUserId( )));
        DataReportManager.getInstance().reportEvent("sensitive_add_click",map);
    }

   private void trackDeleteConfirm(boolean recognized){
       Map<String,String> map=new HashMap<>();
       map.put("result",  recognized ? "Yes":"No" );
       DataReportManager.getInstance().reportEvent("sensitive_delconfirm_click", map);
   }
   //endregion


    //region ui

    private void showNotesHint(){
        // Drops any icon left by showWarning and shows the grey notes text.
        hintView.setVisibility(View.VISIBLE);
        hintView.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
        hintView.setText(ResourceUtils.getString(R.string.sensitive_notes));
        hintView.setTextColor(ResourceUtils.getColor(R.color.color_b4b4b4));
    }

    private void showWarning(String text){
        // The red text with an icon on its left replaces whatever hint was showing.
        hintView.setVisibility(View.VISIBLE);
        hintView.setText(text);
        hintView.setTextColor(ResourceUtils.getColor(R.color.color_f95848));
        hintView.setCompoundDrawablesWithIntrinsicBounds(ResourceUtils.getDrawableFrom(this,R.drawable.ic_cannt_add_remind), null, null, null);
    }

    private void showDeleteDialog(final String word){
        CommonTextDialog dialog = new CommonTextDialog(this);
        // Confirm records a "Yes" report and asks the presenter to remove the word. Cancel records
        // "No" and closes the dialog.
        dialog.setPositiveText(ResourceUtils.getString(R.string.confirm)).setNegativeText(ResourceUtils.getString(R.string.cancel))
                .setMessage(ResourceUtils.getString(R.string.sensitive_delete_sure))
                .setButtonClickListener(new BaseCommonDialog.DialogButtonClickListener() {
                    @Override
                    public void onPositiveClick(BaseCommonDialog dialog, View v) {
                        trackDeleteConfirm( true );
                        dialog.dismiss();
                        // This runs on the list as it was before the removal; onRemoveWordSuccess
                        // refreshes again with the new list.
                        refreshState();
                        mPresenter.removeSensitiveWord(word);
                    }

                    @Override
                    public void onNegativeClick(BaseCommonDialog dialog, View v) {
                        trackDeleteConfirm( false );
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * Does nothing for a null field. Hiding uses the field's window token; showing first requests
     * focus so the keyboard targets this field.
     */
    private void toggleKeyboard(EditText editText, boolean show){
        if (editText==null) return ;
        InputMethodManager imm = (InputMethodManager) NiMoAppApi.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (!show){
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }else {
            editText.requestFocus();
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            imm.showSoftInput(editText, 2);
        }
    }
    //endregion

}
