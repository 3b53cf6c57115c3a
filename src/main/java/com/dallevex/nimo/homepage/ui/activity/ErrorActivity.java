package com.dallevex.nimo.homepage.ui.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dallevex.nimo.R;

/**
 * Opened by RxBaseActivity when a screen's layout fails to inflate, in place of that screen. It
 * inflates no layout of its own, so the same failure can't reach it.
 */
public class ErrorActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView message = new TextView(this);
        message.setGravity(Gravity.CENTER);
        message.setText(R.string.error_page_message);
        setContentView(message);
    }
}
