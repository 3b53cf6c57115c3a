/*
 * Shows one message conversation in a full-screen dialog anchored to the bottom, hosting a
 * ChatDetailView. The constructor wraps the conversation model in a ChatDetailInfo. initView
 * configures the window, inflates the layout, adds the chat view to its container, and then fills
 * the title and back button. dismiss releases the chat view after the dialog closes. A null model
 * leaves the info null, so the title is empty.
 */
package com.dallevex.nimogameassist.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.bean.im.ChatDetailInfo;
import com.dallevex.nimogameassist.bean.message.MsgConversationModel;
import com.dallevex.nimogameassist.view.im.ChatDetailView;

public class ChatDetailDialog extends BaseDialog {

    private ChatDetailInfo chatDetailInfo;

    private TextView titleText;

    private ImageView backButton;

    private FrameLayout container;

    private ChatDetailView chatDetailView;
    public ChatDetailDialog(Context context, DialogBuild.DialogInfo dialogInfo, MsgConversationModel model) {
        super(context, R.style.br_rankingDialog, dialogInfo);
        if (model != null){
            // With a null model the field stays null; ChatDetailView still receives it and
            // bindTitle falls back to an empty title.
            chatDetailInfo = new ChatDetailInfo(model, -1L);
        }
    }

    @Override
    protected void initView() {
        super.initView();
        if (getWindow() != null){
            // requestFeature must come before setContentView, otherwise Android throws an
            // AndroidRuntimeException, which is why the window is set up first.
            getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            getWindow().setGravity(Gravity.BOTTOM | Gravity.CENTER);
            getWindow().getDecorView().setPadding(0,0,0,0);
            // ADJUST_RESIZE shrinks the window when the soft keyboard opens, so content above the
            // keyboard stays visible.
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            getWindow().setAttributes(lp);
        }
        setContentView(R.layout.br_chat_detail_dialog);
        container = findViewById(R.id.chat_detail_layout);
        backButton = findViewById(R.id.chat_detail_dialog_back);
        titleText  = findViewById(R.id.chat_detail_dialog_title);
        // The view is built in code rather than inflated, and it receives the dialog window along
        // with the conversation info.
        chatDetailView = new ChatDetailView(getContext(), getWindow(), chatDetailInfo);
        container.addView(chatDetailView);
        bindTitle();
        bindListeners();
    }


    private void bindTitle() {
        if (chatDetailInfo == null || chatDetailInfo.getmMsgConversationModel() == null){
            titleText.setText("");
        }else{
            titleText.setText(chatDetailInfo.getmMsgConversationModel().getSTitle());
        }
    }

    private void bindListeners() {
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChatDetailDialog.this.dismiss();
            }
        });
    }

    @Override
    public void dismiss() {
        // The null check covers a dismiss that happens before initView created the chat view.
        super.dismiss();
        if (chatDetailView != null){
            chatDetailView.release();
        }
    }
}
