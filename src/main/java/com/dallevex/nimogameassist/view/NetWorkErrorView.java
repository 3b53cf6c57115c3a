/*
 * Shows a network-error message with a retry button, inflated from a layout into this
 * RelativeLayout. Text and color come from XML attributes at construction, or can be replaced
 * later with setErrorContent; a retry click is forwarded to the listener registered with
 * setOnNetWorkErrorRetryListener, if one is set.
 */
package com.dallevex.nimogameassist.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dallevex.nimogameassist.R;

public class NetWorkErrorView extends RelativeLayout {
    /**
     * Default ARGB text color, kept when the XML color attribute is missing or the view is built
     * from code.
     */
    private int errorColor = 0xFC000000;
    private String errorText = "";
    private TextView textView;
    private Button retryButton;
    private Context context;
    private IOnNetWorkErrorRetryListener retryListener;

    public IOnNetWorkErrorRetryListener getOnNetWorkErrorRetryListener() {
        return retryListener;
    }

    public void setOnNetWorkErrorRetryListener(IOnNetWorkErrorRetryListener retryListener) {
        this.retryListener = retryListener;
    }

    public NetWorkErrorView(Context context) {
        super(context);
        initView(context, null);
    }

    public NetWorkErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public NetWorkErrorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public NetWorkErrorView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs);
    }

    public void setErrorContent(String text, int textColor) {
        this.errorText = text;
        this.errorColor = textColor;
        // textView is bound in initView, which every constructor calls before returning.
        textView.setText(text);
        textView.setTextColor(this.errorColor);
        this.invalidate();
    }

    /**
     * Runs once per constructor: it inflates the layout and binds textView and retryButton, which
     * setErrorContent and the click handler rely on.
     */
    private void initView(Context context, AttributeSet attrs) {
        View.inflate(context, R.layout.br_net_work_error, this);
        textView = findViewById(R.id.net_work_error_text);
        retryButton = findViewById(R.id.retry_button);
        retryButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null listener means clicks are ignored; the listener is read at click time, so
                // it can be set after construction.
                if(retryListener!=null) {
                    retryListener.onRetry(v);
                }
            }
        });
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.br_NetWorkErrorView);
            this.errorColor = ta.getColor(R.styleable.br_NetWorkErrorView_br_net_error_color, this.errorColor);
            // getString yields null when the attribute is absent, replacing the empty-string
            // default and leaving the TextView blank.
            this.errorText = ta.getString(R.styleable.br_NetWorkErrorView_br_net_error_text);
            textView.setText(errorText);
            textView.setTextColor(this.errorColor);
            // Returns the TypedArray to the framework pool; it must not be read after this.
            ta.recycle();
        } else {
            textView.setText(errorText);
            textView.setTextColor(this.errorColor);
        }
    }

    public interface IOnNetWorkErrorRetryListener{
        public void onRetry(View v);
    }
}
