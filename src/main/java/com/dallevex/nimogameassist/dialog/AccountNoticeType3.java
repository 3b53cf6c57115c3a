/*
 * Shows the fullest account notice, a rounded image, a text body, an acknowledge button and a
 * see-detail button, with the image url, text and click listener read from the
 * AccountNoticeTypeData bound by BaseDialog and each button handing this dialog to onOkClick or
 * seeDetailClick without closing it.
 */
package com.dallevex.nimogameassist.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.bean.commission.AccountNoticeTypeData;
import com.dallevex.nimogameassist.core.util.ViewUtil;
import com.dallevex.nimogameassist.utils.PicassoUtils;

/**
 * @Description: 弹窗类型3
 */
public class AccountNoticeType3 extends BaseDialog<AccountNoticeTypeData> {
    private ImageView imageView;
    private String url;
    private TextView contentView3;
    private TextView knowView;
    private TextView detailView;
    private String content;
    private AccountNoticeTypeData data4;
    private AccountNoticeTypeData.NoticeOnClickListener listener;

    public AccountNoticeType3(Context context, DialogBuild.DialogInfo info) {
        super(context, info);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.br_account_notice_type3);
        imageView = findViewById(R.id.account_type3_img);
        contentView3 = findViewById(R.id.account_type3_content);
        knowView = findViewById(R.id.account_type3_i_know);
        detailView = findViewById(R.id.account_type3_see_detail);
        // Null if the DialogInfo held nothing or an object that is not an AccountNoticeTypeData,
        // in which case url, content and listener all stay null.
        data4 = getData();
        if (data4 != null) {
            url = data4.getUrl();
            content = data4.getContent();
            listener = data4.getNoticeOnClickListener();
        }
        // Loaded with a 10 dp corner radius converted to pixels; called even when url is null.
        PicassoUtils.loadRoundImage(url,imageView, ViewUtil.dpToPx(10.0F),2, R.drawable.br_account_default_bg);
        contentView3.setText(content != null ? content : "");
        knowView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onOkClick(AccountNoticeType3.this);
                }
            }
        });
        // Kept apart from the acknowledge handler so the listener can react to detail requests
        // differently.
        detailView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.seeDetailClick(AccountNoticeType3.this);
                }
            }
        });
        // Disables outside-touch cancel after construction, overriding the DialogInfo setting.
        this.setCanceledOnTouchOutside(false);
    }


}
