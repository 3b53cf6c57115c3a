/*
 * Full-screen text input dialog for an IOnTextStream item held as the dialog data. The edit box is
 * limited to 30 characters and reports each change to the listener. Send or a tap on the backdrop
 * dismisses; dismiss hides the keyboard and hands the final text and text color to the listener,
 * or an empty string and 0 when the box is empty. refreshInputText loads the item's current text
 * and focuses the box with the keyboard.
 */
package com.dallevex.nimogameassist.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.core.util.SystemUtil;
import com.dallevex.nimogameassist.view.textStream.IOnTextStream;

/**
 * 文字输入弹窗
 */
public class TextStreamDialog extends BaseDialog<IOnTextStream> {

    private View popupView;
    private EditText inputEdit;
    private TextView sendButton;
    /**
     * Kept so dismiss can hide the keyboard.
     */
    private Context context;

    private iTextStreamDialogListener listener;

    public TextStreamDialog(Context context, DialogBuild.DialogInfo info) {
        super(context, info);
        this.context = context;
    }

    public TextStreamDialog(Context context, int themeResId, DialogBuild.DialogInfo info) {
        super(context, themeResId, info);
        this.context = context;
    }

    /**
     * Both methods receive the dialog data so the listener knows which item is being edited.
     */
    public interface iTextStreamDialogListener {
        /**
         * 弹窗已经确定
         */
        void onTextConfirmed(IOnTextStream data, String text, int font);

        /**
         * 编辑节点文字变化
         */
        void onTextChanged2(IOnTextStream data, String text);
    }

    public iTextStreamDialogListener getListener() {
        return listener;
    }

    public void setListener(iTextStreamDialogListener listener) {
        this.listener = listener;
    }

    @Override
    protected void initView() {
        // 设置弹窗的样式，全屏幕。也就是window.setLayout(width, height)
        setContentView(R.layout.br_text_stream_input_window);
        // A failure from setLayout is only logged, and the dialog still shows at its theme size.
        try {
            getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager
                    .LayoutParams.MATCH_PARENT);
        } catch (Exception e) {
            e.printStackTrace();
        }

        popupView = findViewById(R.id.text_stream_popup);
        inputEdit = findViewById(R.id.text_stream_input_edit);
        sendButton = findViewById(R.id.text_stream_input_send);

        // LengthFilter trims typed or pasted text to 30 characters.
        inputEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(30)});
        inputEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (listener != null) {
                    if (s != null) {
                        // Fires after each edit with the full current text, not only the change.
                        listener.onTextChanged2(getData(), s.toString());
                    }
                }
            }
        });


        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Tapping the backdrop confirms just as send does, because dismiss always reports the
        // text.
        popupView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });


    }

    @Override
    public void dismiss() {
        // The keyboard is hidden before the text is reported.
        SystemUtil.hideKeyboard(inputEdit, context);
        if (inputEdit != null && !TextUtils.isEmpty(inputEdit.getText().toString())) {
            if (listener != null) {
                // The third argument is the EditText's current text color, passed in the font
                // slot.
                listener.onTextConfirmed(getData(), inputEdit.getText().toString(), inputEdit.getCurrentTextColor());
            }
        } else {
            if (listener != null) {
                // Empty input is reported as "" and 0, so the listener sees a confirmation on
                // every dismiss.
                listener.onTextConfirmed(getData(), "", 0);
            }
        }
        super.dismiss();
    }

    public void refreshInputText() {
        if (inputEdit != null) {
            // getData() and its text stream view must be non-null here.
            inputEdit.setText(getData().getTextStreamView().getViewText());
            inputEdit.setFocusable(true);
            inputEdit.setFocusableInTouchMode(true);
            inputEdit.requestFocus();
            // Focus is set first so the keyboard shown after the delay attaches to this box.
            SystemUtil.showKeyboardAfterDelay(inputEdit);
        }
    }

    @Override
    public boolean isCancelDisabled() {
        return true;
    }

}
