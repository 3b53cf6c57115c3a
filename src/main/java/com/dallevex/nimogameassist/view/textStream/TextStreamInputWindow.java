/*
 * Popup that edits an overlay's text and reports the result when it closes. The listener is told
 * twice on every dismiss, whether from code or from an outside touch: first onTextConfirmed, only
 * for non-empty text, then onDismiss. After that the popup really closes. The content view passed
 * in is searched for the edit field, so it must contain that id.
 */
package com.dallevex.nimogameassist.view.textStream;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.dallevex.nimogameassist.R;

public class TextStreamInputWindow extends PopupWindow {

    private Context context;

    private View rootView;

    private View contentView;

    private EditText editText;

    private ITextStreamInputListener listener;

    private int width;

    private int height;

    /**
     * contentView is kept as rootView and searched for R.id.text_stream_input_edit. If that id is
     * missing, editText stays null and dismiss will throw.
     */
    public TextStreamInputWindow(Context context,
            View contentView,
            int width,
            int height,
            boolean focusable ) {
        super(contentView,width,height,focusable);
        this.rootView = contentView;
        init(context);
    }

    public void setListener(ITextStreamInputListener listener) {
        this.listener = listener;
    }

    private void init(Context mContext) {
        context = mContext;
        initViews();
        setupListeners();
    }

    private void initViews() {
        editText = (EditText) rootView.findViewById(R.id.text_stream_input_edit);
        // Touches outside the popup dismiss it, which runs the dismiss override below and so
        // confirms the typed text.
        setOutsideTouchable(true);
    }

    private void setupListeners() {
    }

    /**
     * Stores the size and applies it to the popup, returning this so calls can be chained with
     * showAt.
     */
    public TextStreamInputWindow setSize(int width, int height) {
        this.width = width;
        this.height = height;
        setWidth(width);
        setHeight(height);
        return this;
    }

    public TextStreamInputWindow showAt(View anchor, int gravity, int x, int y) {
        showAtLocation(anchor, gravity, x, y);
        return this;
    }

    /**
     * The text colour is read from the edit field at dismiss time. A blank field skips
     * onTextConfirmed but still gets onDismiss.
     */
    @Override
    public void dismiss() {
        if(listener != null && !TextUtils.isEmpty(editText.getText().toString()) ){
            listener.onTextConfirmed(editText.getText().toString(),editText.getCurrentTextColor());
        }

        if(listener!= null)
            listener.onDismiss();

        super.dismiss();
    }

    public EditText getEditText() {
        return editText;
    }

    public interface ITextStreamInputListener {

        void onTextConfirmed(String text,int textColor);

        void onDismiss();
    }

}
