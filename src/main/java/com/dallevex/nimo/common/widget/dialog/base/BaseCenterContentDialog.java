/*
 * Builds a centred dialog with a title, a content slot filled by the subclass, and up to three
 * controls: a positive button, a negative button and a close icon. The setters only store values
 * in fields and return this for chaining. createView reads those fields when it builds the view,
 * so values set after it has run do not change views already built. Clicks from the three controls
 * go through onClick, which matches the view id and forwards the click to one of two optional
 * listener interfaces, passing the dialog along.
 */
package com.dallevex.nimo.common.widget.dialog.base;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dallevex.nimo.commons.ui.dialog.base.BaseDialog;
import com.dallevex.nimo.libpayment.R;
import com.dallevex.nimo.utils.ResourceUtils;

public abstract class BaseCenterContentDialog extends BaseDialog implements View.OnClickListener {

    private CharSequence titleText;
    private CharSequence positiveText;
    private CharSequence negativeText;
    private boolean positiveVisible = true;
    private boolean negativeVisible = true;
    /**
     * The close icon starts hidden, and it is hidden with INVISIBLE rather than GONE, so its space
     * in the layout is kept either way.
     */
    private boolean closeVisible = false;

    private DialogButtonClickListener buttonClickListener;
    private CloseButtonClickListener closeClickListener;

    public BaseCenterContentDialog(Activity context) {
        super(context);
    }

    public BaseCenterContentDialog setTitleText(CharSequence titleText) {
        this.titleText = titleText;
        return this;
    }

    @Override
    protected View createView(Activity context, LayoutInflater layoutInflater) {
        View view = layoutInflater.inflate(R.layout.dialog_nimo_center_content, null);
        TextView positiveButton = view.findViewById(R.id.btn_positive);
        TextView negativeButton = view.findViewById(R.id.btn_negative);
        ImageView closeButton   = view.findViewById(R.id.iv_close);
        FrameLayout contentContainer   = view.findViewById(R.id.fl_content_container);
        final TextView titleView = view.findViewById(R.id.tv_title);
        // With the negative button hidden, the lone positive button gets a dp34 margin on both
        // sides so it is inset instead of stretched; the cast assumes its parent is a
        // LinearLayout.
        if (!negativeVisible) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) positiveButton.getLayoutParams();
            params.setMarginStart((int) ResourceUtils.getDimension2(context, huya.com.libcommon.R.dimen.dp34));
            params.setMarginEnd((int) ResourceUtils.getDimension2(context, huya.com.libcommon.R.dimen.dp34));
        }
        positiveButton.setVisibility(positiveVisible ? View.VISIBLE : View.GONE);
        negativeButton.setVisibility(negativeVisible ? View.VISIBLE : View.GONE);
        closeButton.setVisibility(closeVisible ? View.VISIBLE : View.INVISIBLE);
        // TextUtils.isEmpty treats both null and "" as empty, so an unset or blank label falls
        // back to the confirm or cancel string resource.
        positiveButton.setText(TextUtils.isEmpty(positiveText) ? ResourceUtils.getString2(R.string.confirm) : positiveText);
        negativeButton.setText(TextUtils.isEmpty(negativeText) ? ResourceUtils.getString2(R.string.cancel) : negativeText);
        positiveButton.setOnClickListener(this);
        negativeButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        // An empty title removes the title view with GONE, so it takes no space.
        if (!TextUtils.isEmpty(titleText)) {
            titleView.setText(titleText);
        } else {
            titleView.setVisibility(View.GONE);
        }
        // getLineCount is only meaningful after layout, so the check is posted to run after the
        // view has been measured; a title that wraps, say to 2 lines, is aligned start/top, while
        // a one-line title keeps the layout's gravity.
        titleView.post(new Runnable() {
            @Override
            public void run() {
                if (titleView.getLineCount() > 1) {
                    titleView.setGravity(Gravity.START | Gravity.TOP);
                }
            }
        });
        // The subclass may return null, in which case the content container stays empty.
        View contentView = createContentView(context, layoutInflater);
        if (contentView != null) {
            contentContainer.addView(contentView);
        }
        return view;
    }

    @Override
    public void onClick(View v) {
        // Dispatch is by view id, and a missing listener means the click is ignored; nothing here
        // dismisses the dialog, so a listener that wants it closed must do so through the dialog
        // it is given.
        int id = v.getId();
        if (id == R.id.btn_positive) {
            if (buttonClickListener != null) {
                buttonClickListener.onPositiveClick(this, v);
            }
        } else if (id == R.id.btn_negative) {
            if (buttonClickListener != null) {
                buttonClickListener.onNegativeClick(this, v);
            }
        } else if (id == R.id.iv_close) {
            if (closeClickListener != null) {
                closeClickListener.onCloseClick(this, v);
            }
        }
    }

    public BaseCenterContentDialog setCloseClickListener(CloseButtonClickListener closeClickListener) {
        this.closeClickListener = closeClickListener;
        return this;
    }

    public BaseCenterContentDialog setCloseVisible(boolean closeVisible) {
        this.closeVisible = closeVisible;
        return this;
    }

    public BaseCenterContentDialog setButtonClickListener(DialogButtonClickListener buttonClickListener) {
        this.buttonClickListener = buttonClickListener;
        return this;
    }

    public BaseCenterContentDialog setNegativeText(CharSequence negativeText) {
        this.negativeText = negativeText;
        return this;
    }

    public BaseCenterContentDialog setNegativeVisible(boolean negativeVisible) {
        this.negativeVisible = negativeVisible;
        return this;
    }

    public BaseCenterContentDialog setPositiveText(CharSequence positiveText) {
        this.positiveText = positiveText;
        return this;
    }


    /**
     * 创建对话框内容区域的view
     * @param context
     * @param layoutInflater
     * @return
     */
    public abstract View createContentView(Activity context, LayoutInflater layoutInflater);

    /**
     * Receives the dialog itself so the handler can dismiss or query it.
     */
    public interface CloseButtonClickListener {
        void onCloseClick(BaseCenterContentDialog dialog, View v);
    }


    public interface DialogButtonClickListener {
        void onPositiveClick(BaseCenterContentDialog dialog, View v);
        void onNegativeClick(BaseCenterContentDialog dialog, View v);
    }
}
