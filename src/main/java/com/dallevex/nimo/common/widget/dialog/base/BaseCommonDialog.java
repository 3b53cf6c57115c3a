/*
 * Builds a general-purpose dialog from a fixed layout: title, subtitle, message, sub-message, an
 * optional centre image, a checkbox, a bottom info line, and positive, negative and close
 * controls. Setters store values in fields and return this for chaining, and createView turns
 * those fields into view state in one pass. That pass inflates through inflateLayout, binds the
 * protected view fields through bindViews, applies the stored settings, and places the subclass
 * view from createContentView in the header container. It then calls onContentInflated, so
 * subclasses can swap the layout, reach the bound views, or adjust the result. Clicks are routed
 * by comparing the clicked view with the bound button references.
 */
package com.dallevex.nimo.common.widget.dialog.base;

import android.app.Activity;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dallevex.nimo.commons.ui.dialog.base.BaseDialog;
import com.dallevex.nimo.component.buss_views.R;
import com.dallevex.nimo.utils.ResourceUtils;

import huya.com.image.manager.ImageLoadManager;

/**
 * @Title: BaseCommonDialog
 * @Description: 对话框基类、对话框内容和标题使用textView
 */
public abstract class BaseCommonDialog extends BaseDialog implements View.OnClickListener {

    private CharSequence subTitleText;
    private CharSequence messageText;
    private CharSequence titleText;
    private CharSequence positiveText;
    private CharSequence negativeText;

    private boolean positiveVisible = true;
    private boolean negativeVisible = true;
    private boolean closeVisible    = false;

    private CharSequence subMessageText;
    /**
     * Gravity and colour for the sub-message are applied only when above zero; the colour is a
     * colour resource id, not a packed colour value.
     */
    private int subMessageGravity;
    private int subMessageColor;

    private boolean bottomInfoVisible = false;
    private CharSequence bottomInfoText;

    private boolean centerImageVisible = false;
    private int imageResId;
    private String imageUrl;

    private boolean checkBoxVisible = false;
    private CharSequence checkBoxText;
    /**
     * Kept in step with the checkbox by its change listener, so a view built again starts from the
     * user's last choice.
     */
    private boolean checked = false;

    private boolean messageVisible = true;
    /**
     * Drawable resource ids for the button backgrounds; 0 keeps the background from the layout.
     */
    private int positiveBackgroundRes;
    private int negativeBackgroundRes;

    /**
     * NO_GRAVITY here means no explicit gravity: the layout's gravity is kept, and multi-line text
     * may be switched to start/top once laid out.
     */
    private int titleGravity = Gravity.NO_GRAVITY;

    private int subTitleGravity = Gravity.NO_GRAVITY;

    private int messageGravity = Gravity.NO_GRAVITY;

    private DialogButtonClickListener buttonClickListener;
    private DialogCheckBoxListener checkBoxListener;

    private CloseButtonClickListener closeClickListener;

    /**
     * Pixels, as passed to TextView.setMaxHeight; any value above zero also makes the message
     * scroll inside that height.
     */
    private int messageMaxHeight;

    /**
     * These are null until bindViews runs inside createView, and a subclass that overrides
     * bindViews must still fill every one, since createView uses them without null checks.
     */
    protected FrameLayout headerContainer;
    protected LinearLayout bottomLayout;
    protected TextView positiveButton;
    protected TextView negativeButton;
    protected ImageView closeButton;
    protected ImageView centerImage;
    protected TextView bottomInfoView;
    protected CheckBox checkBox;
    protected LinearLayout contentLayout;
    protected TextView messageView;
    protected TextView subMessageView;
    protected TextView titleView;
    protected TextView subTitleView;

    public BaseCommonDialog(Activity context) {
        super(context);
    }


    public BaseCommonDialog setCenterImageVisible(boolean centerImageVisible) {
        this.centerImageVisible = centerImageVisible;
        return this;
    }

    public BaseCommonDialog setCheckBoxListener(DialogCheckBoxListener checkBoxListener) {
        this.checkBoxListener = checkBoxListener;
        return this;
    }

    public BaseCommonDialog setChecked(boolean checked) {
        this.checked = checked;
        return this;
    }

    public BaseCommonDialog setCheckBoxText(CharSequence checkBoxText) {
        this.checkBoxText = checkBoxText;
        return this;
    }

    public BaseCommonDialog setCheckBoxVisible(boolean checkBoxVisible) {
        this.checkBoxVisible = checkBoxVisible;
        return this;
    }

    public BaseCommonDialog setCloseClickListener(CloseButtonClickListener closeClickListener) {
        this.closeClickListener = closeClickListener;
        return this;
    }

    public BaseCommonDialog setCloseVisible(boolean closeVisible) {
        this.closeVisible = closeVisible;
        return this;
    }

    public BaseCommonDialog setButtonClickListener(DialogButtonClickListener buttonClickListener) {
        this.buttonClickListener = buttonClickListener;
        return this;
    }

    public BaseCommonDialog setMessage(CharSequence message) {
        this.messageText = message;
        return this;
    }

    /**
     * Wraps setCancelable, which returns nothing, so it can take part in a setter chain.
     */
    public BaseCommonDialog setCancelableChained(boolean cancelable) {
        setCancelable(cancelable);
        return this;
    }

    public BaseCommonDialog setMessageGravity(int messageGravity) {
        this.messageGravity = messageGravity;
        return this;
    }

    public BaseCommonDialog setMessageMaxHeight(int messageMaxHeight) {
        this.messageMaxHeight = messageMaxHeight;
        return this;
    }

    public BaseCommonDialog setMessageVisible(boolean messageVisible) {
        this.messageVisible = messageVisible;
        return this;
    }

    public BaseCommonDialog setNegativeText(CharSequence negativeText) {
        this.negativeText = negativeText;
        return this;
    }

    public BaseCommonDialog setNegativeVisible(boolean negativeVisible) {
        this.negativeVisible = negativeVisible;
        return this;
    }

    public BaseCommonDialog setPositiveText(CharSequence positiveText) {
        this.positiveText = positiveText;
        return this;
    }

    public BaseCommonDialog setPositiveVisible(boolean positiveVisible) {
        this.positiveVisible = positiveVisible;
        return this;
    }

    public BaseCommonDialog setSubMessageText(CharSequence subMessageText) {
        this.subMessageText = subMessageText;
        return this;
    }

    public BaseCommonDialog setSubTitle(CharSequence subTitle) {
        this.subTitleText = subTitle;
        return this;
    }

    public BaseCommonDialog setSubTitleGravity(int subTitleGravity) {
        this.subTitleGravity = subTitleGravity;
        return this;
    }

    /**
     * if dialog title not text, title textView invisible
     * @param titleText
     * @return
     */
    public BaseCommonDialog setTitleText(CharSequence titleText) {
        this.titleText = titleText;
        return this;
    }

    @Override
    protected View createView(Activity context, LayoutInflater layoutInflater) {
        View view = inflateLayout(layoutInflater);
        bindViews(view);
        // The button row is forced horizontal on every build, whatever orientation the layout
        // declares.
        bottomLayout.setOrientation(LinearLayout.HORIZONTAL);
        // With the negative button hidden, the positive button gets dp34 margins at both ends so a
        // single button is inset rather than full width.
        if (!negativeVisible) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) positiveButton.getLayoutParams();
            params.setMarginStart((int) ResourceUtils.getDimension2(context, R.dimen.dp34));
            params.setMarginEnd((int) ResourceUtils.getDimension2(context, R.dimen.dp34));
        }
        positiveButton.setVisibility(positiveVisible ? View.VISIBLE : View.GONE);
        negativeButton.setVisibility(negativeVisible ? View.VISIBLE : View.GONE);
        closeButton.setVisibility(closeVisible    ? View.VISIBLE : View.INVISIBLE);
        // Null and "" both count as empty, so unset labels fall back to the confirm and cancel
        // strings.
        positiveButton.setText(TextUtils.isEmpty(positiveText) ? ResourceUtils.getString2(R.string.confirm) : positiveText);
        negativeButton.setText(TextUtils.isEmpty(negativeText) ? ResourceUtils.getString2(R.string.cancel) : negativeText);

        if (positiveBackgroundRes > 0) {
            positiveButton.setBackgroundResource(positiveBackgroundRes);
        }
        if (negativeBackgroundRes > 0) {
            negativeButton.setBackgroundResource(negativeBackgroundRes);
        }


        positiveButton.setOnClickListener(this);
        negativeButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        checkBox.setVisibility(checkBoxVisible ? View.VISIBLE : View.GONE);
        checkBox.setText(TextUtils.isEmpty(checkBoxText) ? "" : checkBoxText);
        // The listener is attached before setChecked, so if the stored state differs from the
        // inflated one, restoring it fires this listener and checkBoxListener is told about it as
        // well.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                checked = isChecked;
                if (checkBoxListener != null) {
                    checkBoxListener.onCheckChanged(isChecked);
                }
            }
        });
        checkBox.setChecked(checked);

        if (bottomInfoVisible) {
            bottomInfoView.setVisibility(View.VISIBLE);
            bottomInfoView.setText(bottomInfoText);
        } else {
            bottomInfoView.setVisibility(View.GONE);
        }

        // An explicit gravity replaces the layout's gravity and also turns off the automatic
        // start/top switch in the posted check below.
        if (titleGravity != Gravity.NO_GRAVITY) {
            titleView.setGravity(titleGravity);
        }
        if (subTitleGravity != Gravity.NO_GRAVITY) {
            subTitleView.setGravity(subTitleGravity);
        }
        if (messageGravity != Gravity.NO_GRAVITY) {
            messageView.setGravity(messageGravity);
        }
        messageView.setVisibility(messageVisible ? View.VISIBLE : View.GONE);
        // With, say, messageMaxHeight 300, text taller than 300 px is clipped to that height and
        // scrolls through ScrollingMovementMethod.
        if (messageMaxHeight > 0) {
            messageView.setMaxHeight(messageMaxHeight);
            messageView.setMovementMethod(ScrollingMovementMethod.getInstance());
        }
        // Only when all four texts are empty is the whole content block hidden; otherwise each
        // empty text hides just its own view.
        if (TextUtils.isEmpty(titleText) && TextUtils.isEmpty(subTitleText) && TextUtils.isEmpty(messageText) && TextUtils.isEmpty(subMessageText)) {
            contentLayout.setVisibility(View.GONE);
        } else {
            if (TextUtils.isEmpty(titleText)) {
                titleView.setVisibility(View.GONE);
            } else {
                titleView.setText(titleText);
            }
            if (TextUtils.isEmpty(subTitleText)) {
                subTitleView.setVisibility(View.GONE);
            } else {
                subTitleView.setVisibility(View.VISIBLE);
                subTitleView.setText(subTitleText);
            }
            if (TextUtils.isEmpty(subMessageText)) {
                subMessageView.setVisibility(View.GONE);
            } else {
                subMessageView.setVisibility(View.VISIBLE);
                subMessageView.setText(subMessageText);
                // Only a SpannableStringBuilder gets LinkMovementMethod, so clickable spans in
                // other Spanned types such as SpannableString do not respond to taps.
                if (subMessageText instanceof SpannableStringBuilder) {
                    subMessageView.setMovementMethod(LinkMovementMethod.getInstance());
                }
            }
            if (subMessageGravity > 0) {
                subMessageView.setGravity(subMessageGravity);
            }

            // Resolved through Resources.getColor, so the stored value must be a colour resource
            // id.
            if (subMessageColor > 0) {
                subMessageView.setTextColor(subMessageView.getContext().getResources().getColor(subMessageColor));
            }
        }

        // An empty message shows the please_confirm string instead. A SpannableStringBuilder
        // message swaps the scrolling movement method set above for LinkMovementMethod, which
        // extends ScrollingMovementMethod, so a capped message still scrolls.
        messageView.setText(TextUtils.isEmpty(messageText) ? ResourceUtils.getString2(R.string.please_confirm) : messageText);
        if (messageText instanceof SpannableStringBuilder) {
            messageView.setMovementMethod(LinkMovementMethod.getInstance());
        }
        // Line counts are only known after layout, so this runs posted; wrapped message or title
        // text is aligned start/top unless the caller chose a gravity for it.
        messageView.post(new Runnable() {
            @Override
            public void run() {
                if (messageView.getLineCount() > 1 && messageGravity == Gravity.NO_GRAVITY) {
                    messageView.setGravity(Gravity.START | Gravity.TOP);
                }
                if (titleView.getLineCount() > 1 && titleGravity == Gravity.NO_GRAVITY) {
                    titleView.setGravity(Gravity.START | Gravity.TOP);
                }
            }
        });
        // A resource id takes priority over the URL; if neither is set, the image view is shown
        // but left empty.
        if (centerImageVisible) {
            centerImage.setVisibility(View.VISIBLE);
            if (imageResId != 0) {
                centerImage.setImageResource(imageResId);
            } else if (!TextUtils.isEmpty(imageUrl)) {
                ImageLoadManager.getInstance()
                        .with(getActivity())
                        .url(imageUrl)
                        .into(centerImage);
            }
        } else {
            centerImage.setVisibility(View.GONE);
        }
        // The subclass view goes into the header container, and a null return leaves it empty.
        View contentView = createContentView(context, layoutInflater);
        if (contentView != null) {
            headerContainer.addView(contentView);
        }
        // Runs last, after every stored setting has been applied, so subclass changes made here
        // are not overwritten.
        onContentInflated(view);
        return view;
    }

    @Override
    public void onClick(View v) {
        // Matches by reference against the bound fields rather than by id, so it keeps working
        // with an overridden layout as long as bindViews assigns these fields.
        if (v == positiveButton) {
            if (buttonClickListener != null) {
                buttonClickListener.onPositiveClick(this, v);
            }
        } else if (v == negativeButton) {
            if (buttonClickListener != null) {
                buttonClickListener.onNegativeClick(this, v);
            }
        } else if (v == closeButton) {
            if (closeClickListener != null) {
                closeClickListener.onCloseClick(this, v);
            }
        }
    }

    /**
     * The inflated layout must contain each of these ids, because createView uses every field
     * without checking for null.
     */
    protected void bindViews(View view) {
        headerContainer = view.findViewById(R.id.fl_header_container);
        bottomLayout  = view.findViewById(R.id.ln_bottom);

        positiveButton = view.findViewById(R.id.btn_positive);
        negativeButton = view.findViewById(R.id.btn_negative);
        closeButton    = view.findViewById(R.id.iv_close);
        centerImage    = view.findViewById(R.id.iv_center);
        bottomInfoView = view.findViewById(R.id.tv_bottom_info);
        contentLayout  = view.findViewById(R.id.ln_content);
        messageView    = view.findViewById(R.id.tv_message);
        titleView      = view.findViewById(R.id.tv_title);
        subTitleView   = view.findViewById(R.id.tv_subTitle);
        subMessageView = view.findViewById(R.id.tv_sub_message);
        checkBox       = view.findViewById(R.id.checkbox);
    }


    /**
     * Inflated without a parent, so layout params on the root element are not applied here;
     * subclasses can return a different layout as long as it keeps the ids bindViews expects.
     */
    protected View inflateLayout(LayoutInflater layoutInflater) {
        return layoutInflater.inflate(R.layout.dialog_base_common, null);
    }

    /**
     * 创建对话框内容区域的view
     *
     * @param context
     * @param layoutInflater
     * @return
     */
    public abstract View createContentView(Activity context, LayoutInflater layoutInflater);

    /**
     * No-op by default; it receives the root view returned from createView.
     */
    protected void onContentInflated(View wrapper)  {}

    public interface CloseButtonClickListener {
        void onCloseClick(BaseCommonDialog dialog, View v);
    }

    public interface DialogButtonClickListener {
        void onPositiveClick(BaseCommonDialog dialog, View v);

        void onNegativeClick(BaseCommonDialog dialog, View v);
    }

    /**
     * Called on every checked change, including one caused by restoring the stored state during
     * createView.
     */
    public interface DialogCheckBoxListener {
        void onCheckChanged(boolean isChecked);
    }
}
