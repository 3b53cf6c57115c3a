/*
 * Shows a text-only account notice with one acknowledge button whose click hands this dialog to
 * onOkClick of the listener taken from the bound AccountNoticeTypeData.
 */
package com.dallevex.nimogameassist.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.bean.commission.AccountNoticeTypeData;

/**
 * @Description: 弹窗类型4
 */
public class AccountNoticeType4 extends BaseDialog<AccountNoticeTypeData> {
    private TextView contentView;
    private TextView knowView;
    private String url;
    private String content;
    private AccountNoticeTypeData data5;
    private AccountNoticeTypeData.NoticeOnClickListener listener;

    public AccountNoticeType4(Context context, DialogBuild.DialogInfo info) {
        super(context, info);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.br_account_notice_type4);
        contentView = findViewById(R.id.account_type4_content);
        knowView = findViewById(R.id.account_type4_i_know);
        // Null when no matching data was bound, which leaves the text empty and the button inert.
        data5 = getData();
        if (data5 != null) {
            listener = data5.getNoticeOnClickListener();
            url = data5.getUrl();
            content = data5.getContent();
        }
        contentView.setText(content != null ? content : "");
        knowView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onOkClick(AccountNoticeType4.this);
                }
            }
        });
        // Applied after BaseDialog's constructor, so it wins over the outside-touch setting from
        // DialogInfo.
        this.setCanceledOnTouchOutside(false);
    }


}
