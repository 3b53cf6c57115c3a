/*
 * Shows an account notice made of a rounded image, a text body and one acknowledge button, taking
 * the image url, text and NoticeOnClickListener from the bound AccountNoticeTypeData and handing
 * this dialog to onOkClick on a click without closing it itself.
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
 * @Description: 弹窗类型1
 */
public class AccountNoticeType1 extends BaseDialog<AccountNoticeTypeData> {
    private ImageView imageView;
    private String url;
    private TextView contentView2;
    private TextView knowView;
    private String content;
    private AccountNoticeTypeData data2;
    private AccountNoticeTypeData.NoticeOnClickListener listener;

    public AccountNoticeType1(Context context, DialogBuild.DialogInfo info) {
        super(context, info);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.br_account_notice_type1);
        imageView = findViewById(R.id.account_type1_img);
        contentView2 = findViewById(R.id.account_type1_content);
        knowView = findViewById(R.id.account_type1_i_know);
        // getData() is null when the info carried no data or an object that is not an
        // AccountNoticeTypeData, leaving url, content and listener null.
        data2 = getData();
        if (data2 != null) {
            url = data2.getUrl();
            content = data2.getContent();
            listener = data2.getNoticeOnClickListener();
        }
        // The corner radius is 10 dp converted to pixels; this call runs even when url stayed
        // null.
        PicassoUtils.loadRoundImage(url,imageView, ViewUtil.dpToPx(10.0F),2, R.drawable.br_account_default_bg);
        contentView2.setText(content != null ? content : "");
        knowView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onOkClick(AccountNoticeType1.this);
                }
            }
        });
        // Set last, so it overrides any outside-touch setting BaseDialog took from the DialogInfo
        // in the constructor.
        this.setCanceledOnTouchOutside(false);
    }


}
