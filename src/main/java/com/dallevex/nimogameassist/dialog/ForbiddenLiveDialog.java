/*
 * Lets the streamer view, add and delete sensitive words for their live room, shown as a bottom
 * sheet in portrait or as a full-height right-side panel in landscape. initView sizes the window,
 * inflates the layout for the orientation and wires the listeners. It then builds the list, and
 * that setup fetches the current words from the server. Each reply to a fetch, add or remove
 * carries a whole word list, which replaces the adapter contents and resets wordCount. The panel
 * switches between an add row and an edit row. Closing goes through a keyboard check, so while
 * typing the first close only hides the soft keyboard.
 */
package com.dallevex.nimogameassist.dialog;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.apkfuns.logutils.LogUtils;
import com.duowan.NimoStreamer.AddSensitiveWordRsp;
import com.duowan.NimoStreamer.GetSensitiveWordListRsp;
import com.duowan.NimoStreamer.RemoveSensitiveWordRsp;
import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.adapter.forbidden.ForbiddenAdapter;
import com.dallevex.nimogameassist.core.http.exception.ThrowbleTipsToast;
import com.dallevex.nimogameassist.core.util.SystemUtil;
import com.dallevex.nimogameassist.core.util.ViewUtil;
import com.dallevex.nimogameassist.core.util.ViewUtils;
import com.dallevex.nimogameassist.core.util.statistics.StatisticsEvent;
import com.dallevex.nimogameassist.live.forbidden.ForbiddenApi;
import com.dallevex.nimogameassist.live.forbidden.ForbiddenManager;
import com.dallevex.nimogameassist.udb.udbsystem.UserMgr;
import com.dallevex.nimogameassist.view.DividerItemDecoration;

import io.reactivex.functions.Consumer;

import java.util.HashMap;

/**
 * 屏蔽词维护窗口
 */
public class ForbiddenLiveDialog extends BaseDialog {

    private ImageView questionIcon;
    private ImageView editQuestionIcon;
    private ImageView closeIcon;
    private ImageView editSureIcon;
    private ImageView editBackIcon;
    private RecyclerView wordRecycler;
    private LinearLayout addLayout;
    private RelativeLayout editLayout;
    private EditText editText;
    private RelativeLayout addTextLayout;
    private TextView tipText;
    private LinearLayout emptyLayout;

    private ForbiddenAdapter wordAdapter;
    /**
     * Size of the list in the last server reply. It stays 0 until a reply with a list arrives, and
     * it decides whether the add row may open the edit panel.
     */
    private int wordCount = 0;

    public ForbiddenLiveDialog(Context context, DialogBuild.DialogInfo info) {
        // The theme is picked from the context's orientation at construction time, before any
        // window setup, with separate dialog styles for portrait and landscape.
        super(context, computePortrait(context) ? R.style.br_commonDialog : R.style.br_commonLandspaceDialog, info);
    }

    /**
     * Portrait gives a bottom-anchored sheet at full width and a fixed 475dp height. Landscape
     * gives a full-screen window with no title, pushed to the right edge at full height. Both
     * branches call requestFeature, so this must run before any content is set.
     */
    private void applyWindowParams() {
        Window window = getWindow();
        if (window != null) {
            if (getPortrait()) {
                window.requestFeature(Window.FEATURE_NO_TITLE);
                window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
                window.getDecorView().setPadding(0, 0, 0, 0);
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                // The height is converted from dp so the sheet keeps the same physical size across
                // screen densities.
                layoutParams.height = ViewUtil.dpToPx(475.0F);
                window.setAttributes(layoutParams);
            } else {
                window.requestFeature(Window.FEATURE_NO_TITLE);
                window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);
                window.setLayout(-1, -1);
                window.setGravity(Gravity.RIGHT);
                window.getDecorView().setPadding(0, 0, 0, 0);
                final WindowManager.LayoutParams layoutParams = window.getAttributes();
                layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
                window.setAttributes(layoutParams);
            }
        }
    }

    @Override
    protected void initView() {
        // This must come before setContentView, because Android rejects requestFeature once
        // content has been added.
        applyWindowParams();

        if (getPortrait()) {
            setContentView(R.layout.br_forbidden_dialog);
        } else {
            setContentView(R.layout.br_forbidden_lanspace_dialog);
        }

        // These lookups must follow setContentView. bindListeners and initRecycler dereference
        // these fields without null checks, so an id missing from either layout fails here.
        questionIcon = (ImageView) findViewById(R.id.forbidden_dialog_question);
        editQuestionIcon = (ImageView) findViewById(R.id.forbidden_dialog_edit_question);
        closeIcon = (ImageView) findViewById(R.id.forbidden_dialog_close);
        editSureIcon = (ImageView) findViewById(R.id.forbidden_dialog_edit_sure);
        wordRecycler = (RecyclerView) findViewById(R.id.forbidden_dialog_recycler);
        addLayout = (LinearLayout) findViewById(R.id.forbidden_dialog_add_layout);
        editBackIcon = (ImageView) findViewById(R.id.forbidden_dialog_edit_back);
        editLayout = (RelativeLayout) findViewById(R.id.forbidden_dialog_edit_layout);
        editText = (EditText) findViewById(R.id.forbidden_dialog_edit);
        addTextLayout = (RelativeLayout) findViewById(R.id.forbidden_dialog_add_text);
        tipText = (TextView) findViewById(R.id.forbidden_dialog_edit_text);
        emptyLayout = (LinearLayout) findViewById(R.id.br_forbidden_empty_layout);

        bindListeners();
        initRecycler();
    }

    private void bindListeners() {
        questionIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogBuild.create(getContext())
                        .setDialogClass(SensitiveTipsDialog.class, questionIcon).show();
            }
        });
        editQuestionIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogBuild.create(getContext())
                        .setDialogClass(SensitiveTipsDialog.class, editQuestionIcon).show();
            }
        });
        closeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        addTextLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The edit row opens only while fewer than 1000 words exist. At wordCount 999 the
                // panel opens; at 1000 the tap does nothing and shows no message.
                if (wordCount < 1000) {
                    showEditPanel();
                }
            }
        });
        editSureIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The uid falls back to 0 when getUserInfo returns null, so the event is still
                // reported.
                long uid = UserMgr.getInstance().getUserInfo() != null ? UserMgr.getInstance().getUid() : 0;
                HashMap<String, String> map = new HashMap<>();
                // Non-empty text is sent to the server and reported as the result. An empty field
                // sends nothing and reports "-1". The check is on length only, so text made only
                // of spaces is still submitted.
                if (editText != null && !TextUtils.isEmpty(editText.getText().toString())) {
                    addSensitiveWord(editText.getText().toString());
                    map.put("result", editText.getText().toString());
                    map.put("uid", "" + uid);
                    StatisticsEvent.reportEventWithMap(uid, "sensitive_add_click", map);
                } else {
                    map.put("result", "-1");
                    map.put("uid", "" + uid);
                    StatisticsEvent.reportEventWithMap(uid, "sensitive_add_click", map);
                }
            }
        });
        editBackIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back discards the typed text, hides the keyboard if it is showing and returns to
                // the add row.
                clearInput();
            }
        });
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The tip shows once the text reaches 100 characters: at 99 it is hidden, at 100
                // or more it is shown. Nothing here stops further typing.
                if (editable != null && editable.length() >= 100) {
                    showLimitTip();
                } else {
                    hideTip();
                }
            }
        });
        emptyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the empty-state area closes through the overridden dismiss, so an open
                // keyboard is hidden first.
                dismiss();
            }
        });
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Reports only when the field gains focus, not when it loses it.
                if (hasFocus) {
                    StatisticsEvent.reportEvent(UserMgr.getInstance().getUserInfo() != null ? UserMgr.getInstance().getUid() : 0,
                            "sensitive_input_click", "");
                }
            }
        });
    }

    private void initRecycler() {
        wordAdapter = new ForbiddenAdapter(getContext());
        wordAdapter.setOnDeleteClickListener(new ForbiddenAdapter.IOnDeleteClickListener() {
            @Override
            public void onDelete(int wordIndex, String word) {
                // Only the word is used; the index is ignored. Deletion always goes through a
                // confirmation first.
                confirmDeleteWord(word);
            }
        });
        wordRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getContext(), 1);
        wordRecycler.addItemDecoration(itemDecoration);
        wordRecycler.setAdapter(wordAdapter);

        // The fetch starts only after the adapter is set on the list, so a reply always finds an
        // adapter to fill.
        loadSensitiveWords();
    }

    private void loadSensitiveWords() {
        // The subscription is handed to addDisposable. A reply with a null list leaves the current
        // words and count unchanged.
        addDisposable(ForbiddenApi.fetchSensitiveWords().subscribe(new Consumer<GetSensitiveWordListRsp>() {
            @Override
            public void accept(GetSensitiveWordListRsp rsp) throws Exception {
                if (rsp != null && rsp.getVSensitiveWord() != null) {
                    wordCount = rsp.getVSensitiveWord().size();
                    if (wordAdapter != null) {
                        wordAdapter.setWords(rsp.getVSensitiveWord());
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                throwable.printStackTrace();
                ThrowbleTipsToast.show(throwable);
            }
        }));
    }

    private void addSensitiveWord(String word) {
        // The loading indicator stays up until the success callback runs. No error consumer is
        // supplied from this side.
        LoadingDialog.showLoading(getContext());
        addDisposable(ForbiddenManager.getInstance().addSensitiveWord(word, new Consumer<AddSensitiveWordRsp>() {
                    @Override
                    public void accept(AddSensitiveWordRsp rsp) throws Exception {
                        // Loading is dismissed even when the reply has no list. The input is
                        // cleared and the add row restored only when a list comes back, so an add
                        // that returns no list keeps the typed text.
                        LoadingDialog.dismissLoading();
                        if (rsp != null && rsp.getVSensitiveWord() != null) {
                            wordCount = rsp.getVSensitiveWord().size();
                            if (wordAdapter != null) {
                                wordAdapter.setWords(rsp.getVSensitiveWord());
                            }
                            clearInput();
                        }
                    }
                }
                , null));
    }

    private void confirmDeleteWord(String word) {
        // A null word is ignored before any confirmation is shown.
        if (word == null) return;

        BaseDialog.OnDialogClickListener dialogClickListener = new BaseDialog.OnDialogClickListener() {
            @Override
            public void onClick(BaseDialog dialog, View view) {
                // Runs only when the user confirms in the dialog shown by ForbiddenManager. The
                // report records that answer as "Yes".
                LoadingDialog.showLoading(getContext());
                long uid = UserMgr.getInstance().getUserInfo() != null ? UserMgr.getInstance().getUid() : 0;
                StatisticsEvent.reportEventWithTypeAndPair(uid, "sensitive_delconfirm_click", "", "result", "Yes");
                addDisposable(ForbiddenApi.removeSensitiveWord2(word)
                        .subscribe(new Consumer<RemoveSensitiveWordRsp>() {
                            @Override
                            public void accept(RemoveSensitiveWordRsp rsp) throws Exception {
                                LoadingDialog.dismissLoading();
                                if (rsp != null && rsp.getVSensitiveWord() != null) {
                                    wordCount = rsp.getVSensitiveWord().size();
                                    if (wordAdapter != null) {
                                        wordAdapter.setWords(rsp.getVSensitiveWord());
                                    }
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                LoadingDialog.dismissLoading();
                                ThrowbleTipsToast.show(throwable);
                                throwable.printStackTrace();
                            }
                        }));
                // The confirmation closes at once while the removal request is still pending. The
                // loading indicator covers the wait, and both callbacks dismiss it.
                dialog.dismiss();
            }
        };
        ForbiddenManager.getInstance().showDeleteConfirmDialog(word, getContext(), dialogClickListener);
    }

    private void showAddPanel() {
        // Both views must exist or neither visibility changes, which keeps exactly one of the two
        // rows visible.
        if (addLayout != null && editLayout != null) {
            addLayout.setVisibility(View.VISIBLE);
            editLayout.setVisibility(View.GONE);
        }
    }

    private void showEditPanel() {
        if (editLayout != null && addLayout != null) {
            editLayout.setVisibility(View.VISIBLE);
            addLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 显示上限提示
     */
    private void showLimitTip() {
        // Shows the limit text in red with a warning icon. It is reached from the TextWatcher at
        // 100 characters or more.
        showTip(getContext().getResources().getString(R.string.br_sensitive_30_upper_limit),
                getContext().getResources().getColor(R.color.br_sensitive_red),
                true, getContext().getResources().getDrawable(R.drawable.br_cannt_add_remind));
    }

    /**
     * 显示提示文本
     *
     * @param text        文本内容
     * @param color       文本颜色
     * @param hasDrawable 是否有图标
     * @param drawable    图标资源
     */
    private void showTip(String text, int color, boolean hasDrawable, Drawable drawable) {
        // An empty text changes nothing, so whatever tip was showing stays as it was.
        if (tipText == null || TextUtils.isEmpty(text)) return;
        tipText.setVisibility(View.VISIBLE);
        if (hasDrawable) {
            tipText.setCompoundDrawablesWithIntrinsicBounds(drawable,
                    null, null, null);
            tipText.setText(text);
            tipText.setTextColor(color);
            // The padding is in pixels, not dp.
            tipText.setCompoundDrawablePadding(10);
        } else {
            // Drawables are cleared explicitly because an earlier call may have set the icon.
            tipText.setCompoundDrawablesWithIntrinsicBounds(null,
                    null, null, null);
            tipText.setText(text);
            tipText.setTextColor(color);
        }
    }

    /**
     * 隐藏提示文本
     */
    private void hideTip() {
        if (tipText == null) return;
        tipText.setVisibility(View.GONE);
    }

    /**
     * 清除输入框并回到添加面板
     */
    private void clearInput() {
        if (editText != null) {
            editText.setText("");
            // Focus is cleared before the keyboard is hidden. Passing false keeps the dialog
            // itself open.
            editText.clearFocus();
        }
        dismissWithKeyboard(editText, false);
        showAddPanel();
    }

    @Override
    public void dismiss() {
        // Every close path comes here, including Dialog's own cancel. With the keyboard open, the
        // first call only hides it and a second call is needed to close.
        dismissWithKeyboard(editText, true);
    }

    // Hides the soft keyboard first if it is showing; otherwise dismisses the dialog when requested
    private void dismissWithKeyboard(View view, boolean dismiss) {
        try {
            if (isSoftInputShowing() && view != null) {
                ViewUtils.hideSoftInput(getContext(), view);
            } else if (dismiss) {
                super.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // If detecting or hiding the keyboard throws, closing still goes ahead when it was
            // requested, so the dialog still closes.
            if (dismiss) {
                super.dismiss();
            }
        }
    }

    private boolean isSoftInputShowing() {
        try {
            // Keyboard height is estimated as real screen height minus the bottom of the visible
            // frame minus the navigation bar. For example, 2340 - 1500 - 0 = 840 is above 0, so
            // the keyboard counts as showing. 2340 - 2214 - 126 = 0 counts as hidden.
            int realScreenHeight = ViewUtil.getRealScreenHeight();

            Rect r = new Rect();
            // Without a window nothing can be measured, so the keyboard is treated as hidden.
            if (getWindow() == null) {
                return false;
            }

            getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
            int screenHeight = r.bottom;
            int virtualNavBarHeight = SystemUtil.getVirtualNavBarHeight(getContext());
            int softInputHeight = realScreenHeight - screenHeight - virtualNavBarHeight;
            LogUtils.b("jdoe isSoftShowing height : " + softInputHeight);
            if (softInputHeight > 0) {
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
