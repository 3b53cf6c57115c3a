/*
 * Opens a websocket connection through TextWebsocket and appends the content of each MessageNotice
 * handed to distribute to a text view. onCreate registers the activity with HandlerMessage for
 * MessageNotice before creating and starting TextWebsocket, so the handler is in place before the
 * service starts. The input field is filled with sample text, and the send button returns early
 * when the field is empty.
 */
package com.dallevex.nimogameassist.ui.liveroom;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.calnorel.wup.nimobase.MessageNotice;
import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.base.BaseAppCompatActivity;
import com.dallevex.nimogameassist.websocket.handler.HandlerMessage;
import com.dallevex.nimogameassist.websocket.handler.IDistribute;
import com.dallevex.nimogameassist.websocket.handler.Result;

import io.reactivex.disposables.Disposable;

public class TestWebsocketActivity extends BaseAppCompatActivity implements IDistribute {

    private TextView showTextView;
    private EditText inputEdit;
    private Button sendButton;

    private TextWebsocket websocket;

    private Disposable disposable;

    private boolean connected = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.br_activity_test_view);

        initWebsocket();
        initViews();
    }

    private void initWebsocket() {
        // Registered before the websocket is created, so notices dispatched once the connection is
        // up reach distribute.
        HandlerMessage.register(MessageNotice.class, this);
        websocket = new TextWebsocket(this);
        websocket.startWebsocket();
    }

    private void initViews() {
        showTextView = findViewById(R.id.show_rive_tv);
        inputEdit = findViewById(R.id.send_tv);
        inputEdit.setText("Nimo TV史上最牛海外App");
        sendButton = findViewById(R.id.send_btn);
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(inputEdit.getText().toString())) {
                    return;
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void distribute(long p, Object js, Result result) {
        if (js instanceof MessageNotice){
            // Each notice's sContent is added after the existing text, followed by a newline, so
            // the view keeps every message received so far.
            String text = showTextView.getText().toString() + ((MessageNotice) js).sContent + "\n";
            showTextView.setText(text);
        }
    }

    @Override
    public int getPriority(String cmd) {
        // Returns 0 for every command name.
        return 0;
    }
}
