/*
 * A full-width dialog anchored to the bottom of the screen, with one text field and a send button
 * that hands the text to an onInputListener. An InputFilter caps the text at maxLength weighted
 * units, where ASCII characters count 1 and all others count 2, and it strips newlines from
 * anything typed or pasted. A TextWatcher enables the send button only while the text has
 * non-whitespace content. Sending, or any dismiss, clears focus and hides the keyboard. maxLength
 * starts at 0, and with that value every insertion is rejected, so setMaxLength has to be called
 * before the user types.
 */
package com.dallevex.live.common.speech;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;

import com.duowan.auk.ui.utils.UIUtils;

public class BaseInputDialog extends Dialog {
    private EditText inputField;
    private ImageView sendButton;
    private onInputListener inputListener;
    private int maxLength;

    public BaseInputDialog(Context context, int i) {
        super(context, i);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        setContentView(R.layout.hyzs_base_input_dialog);
        initViews();
    }

    private void initViews() {
        inputField = findViewById(R.id.et_input);
        sendButton = findViewById(R.id.iv_send);
        InputFilter lengthFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start,
                    int end, Spanned dest, int dstart, int dend) {
                // Weighted length of the current text: a char below 128 counts 1, and any other
                // char counts 2.
                int length = 0;
                for (int i = 0; i < dest.length(); i++) {
                    char character = dest.charAt(i);
                    length += character < 128 ? 1 : 2; // 计算字符长度
                }
                // The span being replaced is taken off the count, with the same weights.
                for (int i = dstart; i < dend; i++) {
                    length -= dest.charAt(i) < 128 ? 1 : 2;
                }
                // Adds the incoming chars one by one and, at the first char that would pass
                // maxLength, keeps only the part before it. Example: maxLength 10, current text of
                // 8 ASCII chars, pasting "ab" plus a Chinese char gives 9, then 10, then 12 > 10
                // at index 2, so only "ab" is inserted.
                for (int i = 0; i < source.length(); i++) {
                    char character = source.charAt(i);
                    length += character < 128 ? 1 : 2; // 计算字符长度
                    if (length > maxLength) {
                        return source.subSequence(0, i).toString().replace("\n", "");
                    }
                }
                // The source fits, but newlines are still removed; returning null accepts the
                // source unchanged.
                if (source.toString().contains("\n")) {
                    String filteredString = source.toString().replace("\n", "");
                    return filteredString;
                }
                return null;
            }
        };
        inputField.setFilters(new InputFilter[]{lengthFilter});
        inputField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Whitespace-only text keeps send disabled, even though it is counted by the
                // length filter.
                if (s.toString().trim().length() == 0) {
                    setSendEnabled(false);
                } else {
                    setSendEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field is cleared only when a listener received the text; the dialog closes
                // either way.
                if (inputListener != null) {
                    inputListener.onInput(inputField.getText().toString());
                    inputField.setText("");
                }
                dismiss();
            }
        });
        // Starts disabled because the field is empty and onTextChanged has not fired yet.
        setSendEnabled(false);
    }

    @Override
    public void dismiss() {
        // Focus is cleared and the keyboard hidden before the window goes away, so the soft
        // keyboard is not left showing.
        inputField.clearFocus();
        UIUtils.hideKeyboard(inputField);
        super.dismiss();
    }

    public void setHint(String str) {
        inputField.setHint(str);
    }

    public void setInputListener(onInputListener onInputListener) {
        inputListener = onInputListener;
    }

    public void setMaxLength(int len) {
        maxLength = len;
    }

    public void setSendEnabled(boolean enable) {
        sendButton.setEnabled(enable);
        if(enable){
            sendButton.setAlpha(1f);
        }else{
            sendButton.setAlpha(0.3f);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, height of the content. This is
        // applied on every start, after the window exists.
        attributes.width = -1;
        attributes.height = -2;
        attributes.gravity = Gravity.BOTTOM;
        window.setAttributes(attributes);
    }

    public interface onInputListener {
        void onInput(String text);
    }
}
