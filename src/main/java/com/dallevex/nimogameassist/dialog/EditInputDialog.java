/*
 * Full-screen text input dialog with a send button, a clear button and a cancel view. Typed text
 * goes to an EditTextInputResultListener when one is set, or else through SendMessageHelper with
 * the send source from the dialog's EditInputDialogParam data. After a send, the dialog hides or
 * dismisses according to hideOnDone, except for the send button, which always dismisses. A decor
 * layout listener works out when the soft keyboard opens and closes from changes in the window's
 * bottom edge, reports heights to the KeyboardChangeListener, and closes the dialog when the
 * keyboard goes away. show, hide and dismiss each report a keyboard height of 0.
 */
package com.dallevex.nimogameassist.dialog;

import android.content.Context;
import android.content.res.Configuration;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.core.util.SystemUtil;
import com.dallevex.nimogameassist.ui.liveroom.publicscreen.SendMessageHelper;

public class EditInputDialog extends BaseDialog<EditInputDialog.EditInputDialogParam> implements View.OnClickListener {
    private TextView sendView;
    private View clearButton;
    private EditText inputEdit;
    /**
     * When true, sending, the back key and a keyboard collapse call hide() rather than dismiss(),
     * so the dialog can be shown again and EditTextInputListener.onDismissed is not called.
     */
    private boolean hideOnDone = false;
    public static final int MODE_DISMISS = 0x00000000;
    public static final int MODE_HIDE = 0x00000001;
    /**
     * Filled in initView with the display size; its heightPixels is the reference for both
     * keyboard thresholds in the layout listener.
     */
    private DisplayMetrics displayMetrics;
    private EditTextInputListener inputListener;
    private KeyboardChangeListener keyboardListener;
    /**
     * When set, it takes over submission and SendMessageHelper is not called.
     */
    private EditTextInputResultListener resultListener;
    private EditInputDialogParam param;
    /**
     * Copied from the param in initView and passed to SendMessageHelper; it stays 0 when there is
     * no param.
     */
    private int sendSource;

    public EditInputDialog(Context context, int themeResId, DialogBuild.DialogInfo info) {
        super(context, themeResId, info);
    }

    /**
     * @param context
     * @param info
     * @param inputListener
     * @param hideOnDone    是否隐藏键盘
     *                      <p>
     *                      如果传{@code true} 点击send等操作后,只会做隐藏操作
     *                      传{@code false},dialog会被取消调用dismiss(),同时会调用{@link EditTextInputListener#onDismissed()}回调
     */
    public EditInputDialog(Context context, DialogBuild.DialogInfo info, EditTextInputListener inputListener, boolean hideOnDone, KeyboardChangeListener keyboardListener) {
        super(context, info);
        int dialogType = info.type;
        this.inputListener = inputListener;
        this.hideOnDone = hideOnDone;
        this.keyboardListener = keyboardListener;
    }

    /**
     * Full constructor; the shorter constructors chain to this one or to the five-argument one and
     * leave unset listeners null.
     */
    public EditInputDialog(Context context, DialogBuild.DialogInfo info, EditTextInputListener inputListener, boolean hideOnDone, KeyboardChangeListener keyboardListener, EditTextInputResultListener inputResultListener) {
        super(context, info);
        int dialogType = info.type;
        this.inputListener = inputListener;
        this.hideOnDone = hideOnDone;
        this.keyboardListener = keyboardListener;
        this.resultListener = inputResultListener;
    }

    public EditInputDialog(Context context, DialogBuild.DialogInfo info) {
        this(context, info, null, false);
    }

    public EditInputDialog(Context context, DialogBuild.DialogInfo info, boolean hideOnDone) {
        this(context, info, null, hideOnDone);
    }

    public EditInputDialog(Context context, DialogBuild.DialogInfo info, boolean hideOnDone, KeyboardChangeListener keyboardListener) {
        this(context, info, null, hideOnDone, keyboardListener);
    }

    public EditInputDialog(Context context, DialogBuild.DialogInfo info, EditTextInputListener inputListener) {
        this(context, info, inputListener, false);
    }

    public EditInputDialog(Context context, DialogBuild.DialogInfo info, EditTextInputListener inputListener, boolean hideOnDone) {
        this(context, info, inputListener, hideOnDone, null);
    }

    public EditInputDialog(Context context, DialogBuild.DialogInfo info, boolean hideOnDone, EditTextInputResultListener inputResultListener) {
        this(context, info, null, hideOnDone, null, inputResultListener);
    }

    public EditTextInputListener getInputListener() {
        return inputListener;
    }

    public void setInputListener(EditTextInputListener listener) {
        this.inputListener = listener;
    }

    @Override
    protected void initView() {

        setContentView(R.layout.br_dialog_edittext_input_view);

        // Window setup failures are only printed, so the rest of initView still runs.
        // ADJUST_RESIZE makes the window shrink when the keyboard opens, and the layout listener
        // below measures that shrink.
        try {
            Window win = getWindow();
            win.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            win.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            win.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN |
                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // May be null; each use below checks for that.
        param = getData();

        inputEdit = (EditText) findViewById(R.id.text_stream_input_edit);
        sendView = (TextView) findViewById(R.id.text_stream_input_send);
        clearButton = findViewById(R.id.live_room_input_clear_btn);
        clearButton.setOnClickListener(this);

        // A maxLength of 0, or no param, falls back to the same 60-character limit as the param's
        // default, so new EditInputDialogParam("hi", 0) gets a 60-character filter. setFilters
        // replaces any filters set in the layout.
        if (param != null && param.maxLength != 0) {
            inputEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(param.maxLength)});
        } else {
            inputEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(60)});
        }

        sendView.setOnClickListener(this);

        // Prefilled text is set before the watcher below is attached, so setting it does not run
        // the watcher.
        if (param != null && !TextUtils.isEmpty(param.text)) {
            inputEdit.setText(param.text);
        }

        if (param != null) {
            sendSource = param.sendSource;
        }

        inputEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear button is shown for any non-empty text, even text of only spaces, and
                // is removed from the layout when the text is empty.
                if (s != null && s.toString().length() > 0) {
                    if (clearButton.getVisibility() != View.VISIBLE) {
                        clearButton.setVisibility(View.VISIBLE);
                    }
                } else {
                    clearButton.setVisibility(View.GONE);
                }
            }
        });

        inputEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // A back key delivered through the editor closes the dialog the same way a send
                // does, but submits nothing.
                if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                    if (hideOnDone) {
                        hide();
                    } else {
                        dismiss();
                    }
                } else if (actionId == EditorInfo.IME_ACTION_SEND) {
                    // Text is submitted untrimmed; the trim only decides whether it is blank, so "
                    // " submits nothing but still closes the dialog.
                    String trim = inputEdit.getText().toString();
                    if (trim.trim().length() > 0) {
                        if (resultListener != null) {
                            resultListener.onTextSubmit(trim);
                        } else {
                            SendMessageHelper.sendMessageFromScene(trim, hideOnDone, sendSource);
                        }
                    }

                    if (hideOnDone) {
                        hide();
                    } else {
                        dismiss();
                    }
                }
                // Returning false leaves the action unconsumed, so the default editor handling
                // still runs.
                return false;
            }
        });


        // The cancel view always dismisses, whatever hideOnDone is.
        findViewById(R.id.edit_input_cancal).setOnClickListener(this);

        displayMetrics = new DisplayMetrics();
        getWindow().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        getWindow().getDecorView().addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // A growing bottom edge means the window got taller again, that is, the keyboard
                // closed. An oldBottom of 0 comes from the first layout pass and is ignored, and
                // the guard also keeps the divisor below positive.
                if (oldBottom != 0 && bottom > oldBottom) {//收起键盘
                    //高度变化达到屏幕高度的四分之一及以上则判断为键盘收起
                    int height = displayMetrics.heightPixels;
                    // This is integer division: with heightPixels 1920, a growth of 385 gives 4
                    // and counts as a close, while a growth of 384 gives 5 and is ignored.
                    int space = height / (bottom - oldBottom);
                    if (space <= 4) {
                        if (keyboardListener != null) {
                            keyboardListener.onKeyboardHeightChanged(0);
                        }
                        if (hideOnDone) {
                            hide();
                        } else {
                            dismiss();
                        }
                    }
                }
                // A shrinking bottom edge means the keyboard opened. The shrink is reported only
                // if it is at least a quarter of the screen, for example 480 or more of 1920
                // pixels.
                if (keyboardListener != null && bottom < oldBottom) {//弹出键盘
                    int height = oldBottom - bottom;
                    if (height * 4 >= displayMetrics.heightPixels) {
                        keyboardListener.onKeyboardHeightChanged(height);
                    }
                }
            }
        });
    }


    @Override
    public void hide() {
        // Reports height 0 but, unlike dismiss, neither calls onDismissed nor hides the keyboard
        // itself.
        if (keyboardListener != null) {
            keyboardListener.onKeyboardHeightChanged(0);
        }
        super.hide();
    }

    @Override
    public void onResume() {
        SystemUtil.hideKeyboard(inputEdit, getContext());
    }

    public void hideKeyboard() {
        SystemUtil.hideKeyboard(inputEdit, getContext());
    }

    @Override
    public void onPause() {
        focusAndShowKeyboard();
    }

    @Override
    public void show() {
        // Resets the listener to no keyboard before asking for focus; the real height arrives
        // later through the layout listener.
        super.show();
        if (keyboardListener != null) {
            keyboardListener.onKeyboardHeightChanged(0);
        }
        focusAndShowKeyboard();
    }

    @Override
    public void dismiss() {
        // Order of steps: reset the keyboard height, hide the keyboard, call onDismissed, then run
        // the base dismiss.
        if (keyboardListener != null) {
            keyboardListener.onKeyboardHeightChanged(0);
        }
        SystemUtil.hideKeyboard(inputEdit, getContext());
        if (inputListener != null) {
            inputListener.onDismissed();
        }
        super.dismiss();
    }

    private void focusAndShowKeyboard() {
        // inputEdit is only assigned in initView, so this does nothing before the view exists.
        if (inputEdit != null) {
            inputEdit.setFocusable(true);
            inputEdit.setFocusableInTouchMode(true);
            inputEdit.requestFocus();
            // Portrait uses a different SystemUtil show method from all other orientations.
            if (getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT)
                SystemUtil.showKeyboardImmediatelyDefault(inputEdit);
            else {
                SystemUtil.showKeyboardImmediately(inputEdit);
            }
        }

    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.edit_input_cancal) {
            dismiss();
        } else if (i == R.id.text_stream_input_send) {
            String trim = inputEdit.getText().toString();
            if (trim.trim().length() > 0) {
                if (resultListener != null) {
                    resultListener.onTextSubmit(trim);
                } else {
                    SendMessageHelper.sendMessageFromScene(trim, hideOnDone, sendSource);
                }
            }
            dismiss();
        } else if (i == R.id.live_room_input_clear_btn) {
            // Clearing the text triggers the watcher, which removes the clear button.
            inputEdit.setText("");
        }
    }

    @Override
    public boolean isCancelDisabled() {
        return true;
    }


    /**
     * Data handed to the dialog through getData(). maxLength defaults to 60 in the constructors
     * that don't set it, and sendSource defaults to 0.
     */
    public static class EditInputDialogParam {
        private String text;
        private int maxLength = 60;
        private int sendSource;

        public EditInputDialogParam(String text, int maxLength) {
            this.text = text;
            this.maxLength = maxLength;
        }

        public EditInputDialogParam(String text, int maxLength, int sendSource) {
            this(text, maxLength);
            this.sendSource = sendSource;
        }

        public EditInputDialogParam(int sendSource) {
            this.sendSource = sendSource;
        }

        public EditInputDialogParam() {
        }
    }

    public interface EditTextInputListener {
        void onDismissed();
    }

    public interface EditTextInputResultListener {
        void onTextSubmit(String text);
    }

    public interface KeyboardChangeListener {
        void onKeyboardHeightChanged(int keyboardHeight);
    }
}
