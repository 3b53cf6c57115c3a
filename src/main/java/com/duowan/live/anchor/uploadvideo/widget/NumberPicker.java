/*
 * A counter widget with decrement and increment buttons around an editable number field.
 * initAttributes reads the bounds, start value, step and colors from XML, clamps the start value
 * into [min, max], inflates the layout, and wires up the buttons and a text watcher. Button clicks
 * change value by one and redisplay it. Any text change parses the field back into value and
 * notifies the listener. Only the (Context, AttributeSet) constructor runs initAttributes, so the
 * child views exist only when the picker is built that way.
 */
package com.duowan.live.anchor.uploadvideo.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.dallevex.live.utils.number.NumberEx;
import com.dallevex.live.videoedit.core.R;

public class NumberPicker extends LinearLayout implements View.OnClickListener {

    private static final int defaultLayoutRes = R.layout.ve_number_picker_layout;

    private static final int defaultButtonColor = R.color.ve_kiwi_text_black3_color;

    private static final int defaultDisabledColor = R.color.ve_kiwi_btn_disabled_color;

    /**
     * Lower bound, 1 by default from XML; a value at or below it disables decrement.
     */
    private int minValue = 0;

    /**
     * Upper bound, 999999 by default from XML; a value at or above it disables increment.
     */
    private int maxValue = 0;

    /**
     * Current number. Only initAttributes clamps it; setValue and typed text store whatever they
     * are given.
     */
    private int value = 0;

    private int unit = 0;

    private int layoutRes;

    /**
     * A color resource id, not a color value; it is resolved through getResources().getColor at
     * each state update.
     */
    private int buttonColor;

    private int disabledButtonColor;

    private Button incrementButton;

    private Button decrementButton;

    private EditText displayEditText;

    private Context context;

    private ValueChangedListener valueChangedListener;

    /**
     * Called after every change to the field's text, including the text set by updateDisplay.
     * Button clicks and setValue therefore notify too.
     */
    public interface ValueChangedListener {
        void onValueChanged(int val, int min, int max);
    }

    public NumberPicker(Context context) {
        super(context, null);
    }

    public NumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public NumberPicker(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        TypedArray attributes =
                context.getTheme().obtainStyledAttributes(attrs, R.styleable.VeNumberPicker, 0, 0);
        minValue = attributes.getInteger(R.styleable.VeNumberPicker_min, 1);
        maxValue = attributes.getInteger(R.styleable.VeNumberPicker_max, 999999);
        value = attributes.getInteger(R.styleable.VeNumberPicker_value, 1);
        unit = attributes.getInteger(R.styleable.VeNumberPicker_unit, 1);
        layoutRes = attributes.getResourceId(R.styleable.VeNumberPicker_custom_layout, defaultLayoutRes);
        buttonColor = attributes.getResourceId(R.styleable.VeNumberPicker_button_color, defaultButtonColor);
        disabledButtonColor = attributes.getResourceId(R.styleable.VeNumberPicker_disabled_button_color, defaultDisabledColor);

        this.context = context;

        // Clamps the start value. For example, 0 with min 1 becomes 1. The max is applied first,
        // so if min exceeds max the result is min.
        value = value > maxValue ? maxValue : value;
        value = value < minValue ? minValue : value;

        // attachToRoot true adds the layout's children to this view. A custom layout must provide
        // decrement and increment as Buttons and display as an EditText, or the casts below fail.
        LayoutInflater.from(context).inflate(layoutRes, this, true);
        this.decrementButton = (Button) findViewById(R.id.decrement);
        this.incrementButton = (Button) findViewById(R.id.increment);
        this.displayEditText = (EditText) findViewById(R.id.display);

        this.decrementButton.setTextColor(getResources().getColor(buttonColor));
        this.incrementButton.setTextColor(getResources().getColor(buttonColor));
        this.incrementButton.setOnClickListener(this);
        this.decrementButton.setOnClickListener(this);

        // Runs before the watcher and the listener exist, so the initial text notifies no one.
        updateDisplay();
        displayEditText.setAccessibilityDelegate(new VeEditTextAccessibility());
        displayEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // An empty field sets value to 0, not min, then notifies and refreshes the
                // buttons. With min 1, this disables decrement.
                if (editable.length() <= 0) {
                    value = 0;
                    if (valueChangedListener != null) {
                        valueChangedListener.onValueChanged(value, minValue, maxValue);
                    }
                    updateButtonStates();
                } else {
                    // Text that does not parse falls back to 0. The local variable shadows the
                    // field, so the field is written through NumberPicker.this.
                    int value = NumberEx.parseIntOr(editable.toString(), 0);
                    NumberPicker.this.value = value;
                    if (valueChangedListener != null) {
                        valueChangedListener.onValueChanged(value, minValue, maxValue);
                    }
                    updateButtonStates();
                }
            }
        });
    }

    private void updateButtonStates() {
        // The comparisons use <= and >=, so a value already outside the bounds also disables the
        // button that would move it further out.
        if (value <= minValue) {
            decrementButton.setTextColor(getResources().getColor(disabledButtonColor));
            decrementButton.setEnabled(false);
        } else {
            decrementButton.setTextColor(getResources().getColor(buttonColor));
            decrementButton.setEnabled(true);
        }

        if (value >= maxValue) {
            incrementButton.setTextColor(getResources().getColor(disabledButtonColor));
            incrementButton.setEnabled(false);
        } else {
            incrementButton.setTextColor(getResources().getColor(buttonColor));
            incrementButton.setEnabled(true);
        }
    }

    /**
     * Only the text field's focus is cleared; LinearLayout's own clearFocus is not called.
     */
    @Override
    public void clearFocus() {
        this.displayEditText.clearFocus();
    }

    public int getMax() {
        return maxValue;
    }

    public int getMin() {
        return minValue;
    }

    public int getUnit() {
        return unit;
    }

    public int getValue() {
        return value;
    }

    /**
     * setText fires the text watcher, so this also re-parses value and notifies the listener.
     */
    public void updateDisplay() {
        this.displayEditText.setText(String.valueOf(value));
        updateButtonStates();
    }

    /**
     * There is no bound check here. A button disabled at its bound takes no clicks, which keeps
     * button presses from passing min or max.
     */
    @Override
    public void onClick(View view) {
        if (view == incrementButton) {
            value++;
            updateDisplay();
        } else if (view == decrementButton) {
            value--;
            updateDisplay();
        }
    }

    /**
     * Focusable true also enables focus in touch mode, so tapping the field can start editing.
     */
    public void setDisplayFocusable(boolean focusable) {
        this.displayEditText.setFocusable(focusable);
        if (focusable) {
            displayEditText.setFocusableInTouchMode(true);
        }
    }

    /**
     * Changing a bound neither re-clamps value nor refreshes the buttons. That waits for the next
     * updateDisplay or text edit.
     */
    public void setMax(int maxValue) {
        this.maxValue = maxValue;
    }

    public void setMin(int minValue) {
        this.minValue = minValue;
    }

    public void setUnit(int unit) {
        this.unit = unit;
    }

    /**
     * Stored without clamping, then shown; the listener hears of it through the text watcher.
     */
    public void setValue(int value) {
        this.value = value;
        updateDisplay();
    }

    public void setValueChangedListener(ValueChangedListener valueChangedListener) {
        this.valueChangedListener = valueChangedListener;
    }
}
