/*
 * Shows a text-only account notice with an acknowledge button and a see-detail button, each
 * handing this dialog to onOkClick or seeDetailClick of the listener from the bound
 * AccountNoticeTypeData, which alone decides whether the dialog closes.
 */
package com.dallevex.nimogameassist.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.bean.commission.AccountNoticeTypeData;

/**
 * @Description: 弹窗类型2
 */
public class AccountNoticeType2 extends BaseDialog<AccountNoticeTypeData> {
    private TextView contentView;
    private TextView knowView;
    private TextView detailView;
    private String url;
    private String content;
    private AccountNoticeTypeData data3;
    private AccountNoticeTypeData.NoticeOnClickListener listener;

    public AccountNoticeType2(Context context, DialogBuild.DialogInfo info) {
        super(context, info);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.br_account_notice_type2);
        contentView = findViewById(R.id.account_type2_content);
        knowView = findViewById(R.id.account_type2_i_know);
        detailView = findViewById(R.id.account_type2_see_detail);
        // Null when the info carried no AccountNoticeTypeData; the text is then empty and both
        // buttons do nothing.
        data3 = getData();
        if (data3 != null) {
            listener = data3.getNoticeOnClickListener();
            url = data3.getUrl();
            content = data3.getContent();
        }
        contentView.setText(content != null ? content : "");
        knowView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onOkClick(AccountNoticeType2.this);
                }
            }
        });

        // The detail button reaches seeDetailClick rather than onOkClick, so the listener can tell
        // the two buttons apart.
        detailView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.seeDetailClick(AccountNoticeType2.this);
                }
            }
        });
        // Set last, so it overrides the outside-touch setting taken from DialogInfo in the
        // constructor.
        this.setCanceledOnTouchOutside(false);
    }


}
