/*
 * Shows a full-width popup at the bottom of the Activity window for typing a custom gift count,
 * and raises the soft keyboard when it opens. Confirm sends any non-empty number to the
 * OnCountListener, then clears the field, hides the keyboard and dismisses, even when the field
 * was empty. A text watcher clears input as soon as it begins with "0", so no count with a leading
 * zero can be confirmed.
 */
package com.dallevex.nimo.livingroom.widget.giftdialog.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.R;

import huya.com.libcommon.utils.CommonUtil;

/**
 * Description : 用户输入其他数量弹窗View<br></>
 */

public class GiftOtherCountDialog {

    private Context context;

    private EditText countInput;

    private TextView confirmView;

    private PopupWindow popup;

    private OnCountListener listener;

    public interface OnCountListener {

        void onCount(int count);
    }

    public GiftOtherCountDialog(Context context, OnCountListener listener) {
        this.context = context;
        this.listener = listener;

        // 使用context来实例化View
        LayoutInflater factory = LayoutInflater.from(this.context);
        // Inflated without a parent because the view becomes the PopupWindow's content.
        final View textEntryView = factory.inflate(R.layout.gift_other_count_dialog, null);
        countInput = (EditText) textEntryView.findViewById(R.id.et_count);
        confirmView = (TextView) textEntryView.findViewById(R.id.tv_confirm);

        // The focusable flag true lets the popup's EditText take keyboard input. The transparent
        // background together with outside touchability lets a touch outside close the popup.
        popup = new PopupWindow(textEntryView, CommonUtil.getScreenWidth(context), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popup.setOutsideTouchable(true);
        popup.setSoftInputMode(PopupWindow.INPUT_METHOD_NEEDED);
        popup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String countText = countInput.getText().toString();
                if (!TextUtils.isEmpty(countText)) {
                    int count = Integer.parseInt(countText);
                    GiftOtherCountDialog.this.listener.onCount(count);
                }
                // Runs for empty input too, so each confirm resets the field and keyboard before
                // closing.
                countInput.setText("");
                setInputFocus(countInput, false);
                popup.dismiss();
            }
        });

        countInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String input = s.toString();
                // Clearing the text fires this watcher again, but empty text does not start with
                // "0", so it stops there.
                if (input.startsWith("0")) {
                    countInput.setText("");
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void afterTextChanged(Editable s) {}
        });
    }

    /**
     * 设置输入框焦点
     */
    private void setInputFocus(EditText mEditText, boolean isFocus) {
        // Toggles focusability along with the keyboard, so when focus is off the field cannot be
        // tapped back into focus until shown again. Focus on requests focus and forces the
        // keyboard open; focus off hides it using the field's window token.
        if (mEditText == null) {
            return;
        }
        mEditText.setFocusable(isFocus);
        mEditText.setFocusableInTouchMode(isFocus);
        InputMethodManager imm = (InputMethodManager) NiMoApplication.getContext().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        if (!isFocus) {
            imm.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
        } else {
            mEditText.requestFocus();
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            imm.showSoftInput(mEditText, InputMethodManager.SHOW_FORCED);
        }
    }

    public void show() {
        // Shows only if not already showing, so repeated calls do not stack the popup. The context
        // must be an Activity, because the popup is placed on its decor view.
        if (!popup.isShowing()) {
            popup.showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
            setInputFocus(countInput, true);
        }
    }

}
