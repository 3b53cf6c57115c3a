/*
 * A settings row built on ItemCellView and inflated from view_itemcell2. It binds the inherited
 * row views plus two toggles, two relative layouts and two labels, and gives popOutText a coloured
 * suffix and a trailing icon. Callers drive the row through setters that set the toggles' checked
 * state, the no-per toggle and label visibility, and the tip visibility. The float state is
 * tracked in floatSwitchOn beside the toggle, and getFloatSwitchState reports that flag rather
 * than the toggle.
 */
package com.dallevex.nimo.mine.ui.widget;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.Nullable;

import com.dallevex.nimo.common.utils.TextHelper;
import com.dallevex.nimo.commons.views.widget.ItemCellView;
import com.dallevex.nimo.commons.views.widget.NotificationTextView;
import com.dallevex.nimo.libpayment.R;
import com.dallevex.nimo.utils.ResourceUtils;

public class FloatCellView extends ItemCellView {
    public ToggleButton floatSwitchToggle;
    public RelativeLayout tipLayout;
    public RelativeLayout floatSwitchLayout;
    private TextView popOutText;
    public ToggleButton noPerSwitch;
    private TextView noPerText;

    /**
     * Changed in this class only by setFloatSwitchState. Because the field is public, other code
     * may also write it, and then it can differ from floatSwitchToggle.isChecked().
     */
    public boolean floatSwitchOn = false;

    public FloatCellView(Context context) {
        this(context, null);
    }

    public FloatCellView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FloatCellView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayout() {
        return R.layout.view_itemcell2;
    }

    @Override
    protected void findViews() {
        // Binds both the inherited fields and this class's own views by id. An id missing from
        // view_itemcell2 leaves its field null, so later setter calls on it would throw
        // NullPointerException.
        rootLayout = (LinearLayout) findViewById(R.id.rootLayout);
        leftText = (NotificationTextView) findViewById(R.id.leftText);
        leftTextDesc = (NotificationTextView) findViewById(R.id.leftTextDesc);
        leftIcon = (ImageView) findViewById(R.id.leftIcon);
        rightText = (TextView) findViewById(R.id.rightText);
        rightIcon = (ImageView) findViewById(R.id.rightIcon);
        rightExtraIcon = (ImageView) findViewById(R.id.rightExtraIcon);
        rightSwitch = (ToggleButton) findViewById(R.id.rightSwitch);
        noPerSwitch = (ToggleButton) findViewById(R.id.switch_no_per);
        floatSwitchToggle = (ToggleButton) findViewById(R.id.switch_show_any_place);
        tipLayout = (RelativeLayout) findViewById(R.id.lay_tips);
        floatSwitchLayout = (RelativeLayout) findViewById(R.id.floatSwitchLayout);
        popOutText = (TextView) findViewById(R.id.popOutText);
        noPerText = (TextView) findViewById(R.id.noPerText);

        // Builds the final label as the layout's text, then a space plus pop_out_player7 coloured
        // over its whole length, then an image span made from ic_setting_float_more at dp8 by dp8.
        // The leading space is inside the coloured span, so it keeps the suffix apart from the
        // original text.
        SpannableStringBuilder ssb = new SpannableStringBuilder("");
        ssb.append(popOutText.getText());
        String more = " " + ResourceUtils.getString2(R.string.pop_out_player7);
        SpannableString ss = new SpannableString(more);
        ss.setSpan(new ForegroundColorSpan(ResourceUtils.parseColorOrDefault("#622DF7")), 0, more.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        ssb.append(ss);
        ssb.append(TextHelper.createImageSpanFromResource("0", R.drawable.ic_setting_float_more,
                huya.com.libcommon.R.dimen.dp8, huya.com.libcommon.R.dimen.dp8, 0, 1));
        popOutText.setText(ssb);
    }

    /**
     * Returns the stored flag, not the toggle, so a user tap that flips floatSwitchToggle is not
     * reflected here unless floatSwitchOn is also updated.
     */
    public boolean getFloatSwitchState() {
        return floatSwitchOn;
    }

    public boolean getNoPerSwitchState() {
        return noPerSwitch.isChecked();
    }

    /**
     * Sets the toggle and the flag together so that getFloatSwitchState matches what the toggle
     * shows.
     */
    public void setFloatSwitchState(boolean bool){
        floatSwitchToggle.setChecked(bool);
        floatSwitchOn = bool;
    }

    public void setNoPerSwitchState(boolean bool) {
        noPerSwitch.setChecked(bool);
    }

    /**
     * Shows or hides the toggle and its label as a pair. Both use GONE when hidden, so neither
     * keeps its layout space.
     */
    public void setNoPerSwitchView(boolean bool) {
        noPerSwitch.setVisibility(bool ? VISIBLE : GONE);
        noPerText.setVisibility(bool ? VISIBLE : GONE);
    }

    /**
     * The argument is inverted: true hides tipLayout and false shows it.
     */
    public void setTipState(boolean bool){
        tipLayout.setVisibility(bool ? GONE : VISIBLE);
    }
}
