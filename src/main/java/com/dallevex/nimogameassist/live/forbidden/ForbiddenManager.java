package com.dallevex.nimogameassist.live.forbidden;

import android.content.Context;

import com.duowan.NimoStreamer.AddSensitiveWordRsp;
import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.core.http.exception.ThrowbleTipsToast;
import com.dallevex.nimogameassist.dialog.BaseDialog;
import com.dallevex.nimogameassist.dialog.DialogBuild;
import com.dallevex.nimogameassist.dialog.ForbiddenLiveDialog;
import com.dallevex.nimogameassist.dialog.LoadingDialog;
import com.dallevex.nimogameassist.dialog.TwoBtnMsgDialog;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * Opens the room's sensitive word dialogs and adds words to the list.
 */
public class ForbiddenManager {
    /** The most words a room may hold (br_sensitive_30_upper_limit). */
    public static final int MAX_WORD_COUNT = 30;

    private static final ForbiddenManager INSTANCE = new ForbiddenManager();

    public interface ForbiddenErrorCallBack {
        void onError(int limit);
    }

    public static ForbiddenManager getInstance() {
        return INSTANCE;
    }

    /**
     * Adds the word. On an error the loading dialog closes; the callback, if any, is told the limit,
     * else the error is shown as a toast.
     */
    public Disposable addSensitiveWord(String word, Consumer<AddSensitiveWordRsp> onSuccess,
                                       final ForbiddenErrorCallBack errorCallBack) {
        return ForbiddenApi.addSensitiveWord2(word).subscribe(onSuccess, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LoadingDialog.dismissLoading();
                throwable.printStackTrace();
                if (errorCallBack != null) {
                    errorCallBack.onError(MAX_WORD_COUNT);
                } else {
                    ThrowbleTipsToast.show(throwable);
                }
            }
        });
    }

    public void showDeleteConfirmDialog(String word, Context context, BaseDialog.OnDialogClickListener listener) {
        DialogBuild.create(context)
                .setDialogClass(TwoBtnMsgDialog.class)
                .setMessage(context.getResources().getString(R.string.br_sensitive_delete_sure))
                .setConfirmListener(listener)
                .show();
    }

    public void showForbiddenDialog(Context context) {
        DialogBuild.create(context).setDialogClass(ForbiddenLiveDialog.class).show();
    }
}
