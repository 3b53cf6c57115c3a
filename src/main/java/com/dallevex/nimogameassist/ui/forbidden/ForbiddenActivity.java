/*
 * Shows the current list of sensitive words and lets the user add and remove entries through
 * requests. onCreate binds the views and wires the listeners before the first fetch runs. Fetch,
 * add and remove each replace the adapter's whole list with the list returned in the response and
 * show or hide the tip line based on that list's size. The tip line is shared by all three paths,
 * the input's text watcher and the add button's limit state. The emptyTipShown flag decides
 * whether clearing the input brings the empty note back.
 */
package com.dallevex.nimogameassist.ui.forbidden;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.apkfuns.logutils.LogUtils;
import com.duowan.NimoStreamer.AddSensitiveWordRsp;
import com.duowan.NimoStreamer.GetSensitiveWordListRsp;
import com.duowan.NimoStreamer.RemoveSensitiveWordRsp;
import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.adapter.forbidden.ForbiddenAdapter;
import com.dallevex.nimogameassist.base.BaseAppCompatActivity;
import com.dallevex.nimogameassist.core.http.exception.ThrowbleTipsToast;
import com.dallevex.nimogameassist.core.util.ViewUtils;
import com.dallevex.nimogameassist.core.util.statistics.StatisticsEvent;
import com.dallevex.nimogameassist.dialog.BaseDialog;
import com.dallevex.nimogameassist.dialog.LoadingDialog;
import com.dallevex.nimogameassist.live.forbidden.ForbiddenApi;
import com.dallevex.nimogameassist.live.forbidden.ForbiddenManager;
import com.dallevex.nimogameassist.udb.udbsystem.UserMgr;
import com.dallevex.nimogameassist.view.DataStatusManager;
import com.dallevex.nimogameassist.view.DividerItemDecoration;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

public class ForbiddenActivity extends BaseAppCompatActivity {
    public static final int REQUEST_CODE = 1000;
    private ImageView backButton;
    private EditText wordInput;
    private ImageView addButton;
    private TextView tipText;
    private RecyclerView recyclerView;
    private ForbiddenAdapter forbiddenAdapter;
    private DataStatusManager dataStatusManager;
    private DataStatusManager.IDataStatusChangeListener dataStatusListener;
    /**
     * Set to true only when a fetch returns an empty list, and to false when a fetch returns any
     * words; add and remove leave it alone. afterTextChanged reads it to decide what an empty
     * input shows.
     */
    private boolean emptyTipShown = false;
    /**
     * Holds the size of the list from the last successful fetch, add or remove response, and is
     * compared only right after being assigned.
     */
    private int wordCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order of steps matters. setupContent attaches a listener to addButton, so initViews
        // must bind the views first. loadForbiddenWords uses dataStatusManager, which only exists
        // once setupContent has run.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.br_activity_forbidden);

        initViews();
        setupContent();
        loadForbiddenWords();
    }


    private void initViews() {
        backButton = findViewById(R.id.forbidden_back);
        wordInput = findViewById(R.id.forbiddden_edit);
        addButton = findViewById(R.id.forbidden_add_img);
        recyclerView = findViewById(R.id.forbidden_recycler);
        tipText = findViewById(R.id.forbidden_tip_text);
        // Wiring the back button, text watcher and focus listener here depends on backButton and
        // wordInput having just been bound.
        markActivityCalled();
    }

    private void setupContent() {
        forbiddenAdapter = new ForbiddenAdapter(this);
        // The adapter's delete callback passes both the position and the word, but only the word
        // is used. Removal always goes through the confirmation dialog in removeForbiddenWord.
        forbiddenAdapter.setOnDeleteClickListener(new ForbiddenAdapter.IOnDeleteClickListener() {
            @Override
            public void onDelete(int position, String word) {
                removeForbiddenWord(word);
            }
        });

        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The user id falls back to 0 when no user info is available, so the statistics
                // calls still get a value.
                long udbId = (UserMgr.getInstance().getUserInfo() != null) ? UserMgr.getInstance().getUserInfo().udbUserId : 0;
                HashMap<String,String> map = new HashMap<>();
                // A non-empty input starts the add request and reports the typed text as the
                // result. An empty input sends no request and reports "-1" instead. Both cases
                // send the same event name.
                if(!TextUtils.isEmpty(wordInput.getText().toString())) {
                    addForbiddenWord(wordInput.getText().toString());
                    map.put("result",wordInput.getText().toString());
                    map.put("uid",udbId + "");
                    StatisticsEvent.reportEventWithMap(udbId, "sensitive_add_click", map);
                }else{
                    map.put("result","-1");
                    map.put("uid",udbId + "");
                    StatisticsEvent.reportEventWithMap(udbId, "sensitive_add_click", map);
                }

            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration decoration = new DividerItemDecoration(this, 1);
        recyclerView.addItemDecoration(decoration);
        recyclerView.setAdapter(forbiddenAdapter);

        // Status changes are ignored. A retry tap in the status view simply runs the fetch again.
        dataStatusListener = new DataStatusManager.IDataStatusChangeListener() {
            @Override
            public void onStatusChanged(int newState) {

            }

            @Override
            public void onRetryClick(View view) {
                loadForbiddenWords();
            }
        };
        dataStatusManager = new DataStatusManager(findViewById(R.id.forbidden_data), dataStatusListener);
    }

    private void markActivityCalled() {

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        wordInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
            @Override
            public void afterTextChanged(Editable s) {
                if (s == null) {
                    return;
                }
                // Branch order decides the tip. A length of 100 or more shows the limit tip, and 1
                // to 99 hides it. For length 0, the empty note appears only if the last fetch was
                // empty. For example, with no words saved, typing "a" hides the note and deleting
                // it shows the note again.
                if (s.length() >= 100) {
                    showLimitReachedTip();
                } else if (s.length() > 0) {
                    // hideTip also restores the normal add-button background, so any typing under
                    // 100 characters undoes the greyed button set by showMaxLimitTip.
                    hideTip();
                } else if (s.length() == 0 && emptyTipShown) {
                    showEmptyTip();
                } else if (s.length() == 0) {
                    hideTip();
                }
            }
        });

        wordInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Only gaining focus is reported; losing focus sends nothing.
                if(hasFocus) {
                    StatisticsEvent.reportEvent((UserMgr.getInstance().getUserInfo() != null) ?
                                    UserMgr.getInstance().getUserInfo().udbUserId : 0,
                            "sensitive_input_click", "");
                }
            }
        });

    }

    private void loadForbiddenWords() {
        // The status view is set to 3 before the request and becomes 0 on success or 2 on error. A
        // retry from state 2 comes back through this method.
        dataStatusManager.setState(3);
        addDisposable(ForbiddenApi.fetchSensitiveWords().subscribe(new Consumer<GetSensitiveWordListRsp>() {
            @Override
            public void accept(GetSensitiveWordListRsp rsp) throws Exception {
                dataStatusManager.setState(0);
                // A null response or null list returns early, leaving the old list and tip in
                // place while the status has already been set to 0.
                if (rsp == null || rsp.getVSensitiveWord() == null) {
                    return;
                }
                wordCount = rsp.getVSensitiveWord().size();
                if (wordCount <= 0) {
                    emptyTipShown = true;
                    showEmptyTip();
                } else {
                    emptyTipShown = false;
                    hideTip();
                }
                if (forbiddenAdapter != null) {
                    // The adapter receives the full list from the response, so deletions made on
                    // the server elsewhere also show up here.
                    forbiddenAdapter.setWords(rsp.getVSensitiveWord());
                }
                LogUtils.b("jdoe getForbiddenList : " + rsp.getVSensitiveWord().size());
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                dataStatusManager.setState(2);
                ThrowbleTipsToast.handleError(throwable);
                throwable.printStackTrace();
            }
        }));
    }


    private void addForbiddenWord(String word) {

        // Guards direct calls; the click handler already skips empty input.
        if (TextUtils.isEmpty(word)) {
            return;
        }

        // The loading dialog is dismissed in the success consumer, including the null-response
        // case. The error callback only changes the tip.
        LoadingDialog.showLoading(this);
        addDisposable(ForbiddenManager.getInstance().addSensitiveWord(word, new Consumer<AddSensitiveWordRsp>() {
                    @Override
                    public void accept(AddSensitiveWordRsp rsp) throws Exception {
                        LoadingDialog.dismissLoading();
                        if (rsp == null || rsp.getVSensitiveWord() == null) {
                            return;
                        }
                        // The input is cleared only after a usable response, so the typed word
                        // stays if the response or its list is null.
                        wordInput.setText("");

                        wordCount = rsp.getVSensitiveWord().size();
                        // Unlike the fetch path, emptyTipShown is not updated here. A later empty
                        // input therefore follows whatever the last fetch found.
                        if (wordCount <= 0) {
                            showEmptyTip();
                        } else {
                            hideTip();
                        }
                        if (forbiddenAdapter != null) {
                            forbiddenAdapter.setWords(rsp.getVSensitiveWord());
                        }
                        LogUtils.b("jdoe addForbiddenWord : " + rsp.getVSensitiveWord().size());
                    }
                },
                new ForbiddenManager.ForbiddenErrorCallBack() {
                    @Override
                    public void onError(int limit) {
                        // Shows the max-limit tip and switches the add button to its "cannot add"
                        // background. That background stays until hideTip resets it.
                        showMaxLimitTip();
                    }

                }));

    }

    private void removeForbiddenWord(String word) {

        if (TextUtils.isEmpty(word)){
            return;
        }

        // This listener runs only when the user confirms in the dialog from
        // showDeleteConfirmDialog. Nothing is sent or reported until then.
        BaseDialog.OnDialogClickListener listener = new BaseDialog.OnDialogClickListener() {
            @Override
            public void onClick(BaseDialog dialog, View view) {
                LoadingDialog.showLoading(ForbiddenActivity.this);
                long udbId = (UserMgr.getInstance().getUserInfo()
                        != null) ? UserMgr.getInstance().getUserInfo().udbUserId : 0;
                // The confirmation is reported with result "Yes" before the remove request starts.
                StatisticsEvent.reportEventWithTypeAndPair(udbId,
                        "sensitive_delconfirm_click", "", "result", "Yes");
                addDisposable(
                        ForbiddenApi.removeSensitiveWord2(word).subscribe(new Consumer<RemoveSensitiveWordRsp>() {
                            @Override
                            public void accept(RemoveSensitiveWordRsp rsp) throws Exception {
                                LoadingDialog.dismissLoading();
                                if (rsp == null || rsp.getVSensitiveWord() == null) {
                                    return;
                                }
                                wordCount = rsp.getVSensitiveWord().size();
                                if (wordCount <= 0) {
                                    showEmptyTip();
                                } else {
                                    hideTip();
                                }
                                if (forbiddenAdapter != null) {
                                    forbiddenAdapter.setWords(rsp.getVSensitiveWord());
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                LoadingDialog.dismissLoading();
                                ThrowbleTipsToast.handleError(throwable);
                                throwable.printStackTrace();
                            }
                        }));
                // The dialog is closed right after the request is subscribed, without waiting for
                // the response. The loading dialog shown above covers the wait.
                dialog.dismiss();
            }
        };

        ForbiddenManager.getInstance().showDeleteConfirmDialog(word, this, listener);

    }


    private void showEmptyTip() {
        // The empty note uses grey text and passes no drawable, so showTip also clears any icon
        // left over from a limit tip.
        showTip(getResources().getString(R.string.br_sensitive_notes), getResources().getColor(R.color.br_vote_color_gray), false, null);
    }

    private void showLimitReachedTip() {
        showTip(getResources().getString( R.string.br_sensitive_30_upper_limit), getResources().getColor(R.color.br_sensitive_red), true, getResources().getDrawable(R.drawable.br_cannt_add_remind));
    }

    private void showMaxLimitTip() {
        showTip(getResources().getString( R.string.br_sensitive_upper_limit), getResources().getColor(R.color.br_sensitive_red), true, getResources().getDrawable(R.drawable.br_cannt_add_remind));
        // Unlike showLimitReachedTip, this also changes the add button's background.
        addButton.setBackground(getResources().getDrawable(R.drawable.br_sensitive_word_cannt_add));
    }

    /**
     * Does nothing if tipText is unbound or the message is empty. With containSpecialImage true,
     * the drawable goes on the left of the text with 10 pixels of padding. With false, all
     * compound drawables are removed so an earlier warning icon doesn't stay.
     */
    private void showTip(String tip, int color, boolean containSpecialImage, Drawable drawable) {
        if (tipText == null || TextUtils.isEmpty(tip)) {
            return;
        }
        tipText.setVisibility(View.VISIBLE);

        if (containSpecialImage) {
            tipText.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            tipText.setText(tip);
            tipText.setTextColor(color);
            tipText.setCompoundDrawablePadding(10);
        } else {
            tipText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            tipText.setText(tip);
            tipText.setTextColor(color);
        }

    }

    private void hideTip() {
        if (tipText == null) {
            return;
        }
        // Hiding the tip always resets the add button to its normal background, even if
        // showMaxLimitTip had changed it.
        tipText.setVisibility(View.GONE);
        addButton.setBackground(getResources().getDrawable(R.drawable.br_sensitive_word_add));
    }


    // Clears focus and hides the keyboard when touching outside the focused EditText
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        try {
            // Only ACTION_DOWN runs the focus check and then goes through the activity's normal
            // dispatch. Other actions go straight to the window's superDispatchTouchEvent, with
            // onTouchEvent as the fallback. Any exception falls back to the normal dispatch.
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                View view = getCurrentFocus();
                // getCurrentFocus may return null, and isTouchOutsideEditText returns false for
                // null or any view that is not an EditText. The keyboard is therefore hidden only
                // when an EditText has focus.
                if (isTouchOutsideEditText(view, ev)) {
                    if (view != null) {
                        view.clearFocus();
                    }
                    ViewUtils.hideSoftInput(this);
                }
                return super.dispatchTouchEvent(ev);
            }
            return getWindow().superDispatchTouchEvent(ev) || onTouchEvent(ev);
        } catch (Exception e) {
            e.printStackTrace();
            return super.dispatchTouchEvent(ev);
        }
    }


    /**
     * Builds the view's bounds from its position in the window and its size, then compares them
     * with the event's X and Y. Points exactly on an edge count as outside. For example, with left
     * 40 and width 200, right is 240, so x = 240 is outside and x = 239 is inside.
     */
    public boolean isTouchOutsideEditText(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            return event.getX() <= left || event.getX() >= right
                    || event.getY() <= top || event.getY() >= bottom;
        }
        return false;
    }

}
