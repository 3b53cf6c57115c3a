/*
 * Inflates the chat input layout into this LinearLayout and keeps its message edit field, with
 * long press turned on. ChatDetailView adds this view only for session types 3 and 4, and uses
 * getEditText to send when the keyboard's send action fires.
 */
package com.dallevex.nimogameassist.view.im;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.view.ClearPointEditText;
import com.dallevex.nimogameassist.view.StickEditText;

public class ChatDetailInputView extends LinearLayout {

    private StickEditText editText;

    public ChatDetailInputView(Context context) {
        super(context);
        initView(context);
    }


    public ChatDetailInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ChatDetailInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        inflate(context, R.layout.br_chat_detail_input_layout, this);
        // The field is kept as a StickEditText, and getEditText hands it out typed as
        // ClearPointEditText.
        editText = (StickEditText) findViewById(R.id.message_chat_input_edittext);
        //支持长按
        editText.setLongClickable(true);
    }

    public ClearPointEditText getEditText(){
        return editText;
    }
}
