package com.dallevex.nimogameassist.bean.commission;

import com.dallevex.nimogameassist.dialog.BaseDialog;

/**
 * What an account notice dialog shows (its icon url and text) and who hears its buttons.
 */
public class AccountNoticeTypeData {

    private String url;
    private String content;
    private NoticeOnClickListener noticeOnClickListener;

    public AccountNoticeTypeData(String url, String content, NoticeOnClickListener noticeOnClickListener) {
        this.url = url;
        this.content = content;
        this.noticeOnClickListener = noticeOnClickListener;
    }

    public String getUrl() {
        return url;
    }

    public String getContent() {
        return content;
    }

    public NoticeOnClickListener getNoticeOnClickListener() {
        return noticeOnClickListener;
    }

    public interface NoticeOnClickListener {
        void onOkClick(BaseDialog baseDialog);

        void onCancelClick(BaseDialog baseDialog);

        void seeDetailClick(BaseDialog baseDialog);
    }
}
