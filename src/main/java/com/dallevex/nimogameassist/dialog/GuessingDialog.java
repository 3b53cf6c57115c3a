/*
 * Shows a bottom-anchored, full-width dialog with two swipeable pages: one for picking and
 * launching guessing topics, and one for managing guesses that are already running. initView
 * builds the callbacks first and hands them to the two page views. It then wires the pager, tabs
 * and buttons, fires the topic-list and manager-list requests, and subscribes to socket packets
 * through HandlerMessage and to EventBus events; dismiss undoes both subscriptions. Child dialogs
 * opened from here (add, edit, delete, close, result, help) report back through shared callback
 * fields that close them and reload the matching list. Socket odds and status packets go straight
 * to the management page, and each live-time event advances the updateTime counter while that page
 * reports status 1.
 */
package com.dallevex.nimogameassist.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.apkfuns.logutils.LogUtils;
import com.google.android.material.tabs.TabLayout;
import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.adapter.guessing.BeginGuessingAdapter;
import com.dallevex.nimogameassist.adapter.guessing.GuessingManagerAdapter;
import com.dallevex.nimogameassist.bean.EBMessage;
import com.dallevex.nimogameassist.bean.guessing.GuessingAddData;
import com.dallevex.nimogameassist.bean.guessing.GuessingBeginGuessingData;
import com.dallevex.nimogameassist.bean.guessing.GuessingManagerData;
import com.dallevex.nimogameassist.bean.response.guessing.GuessingDeleteTopicResponse;
import com.dallevex.nimogameassist.bean.response.guessing.GuessingManagerResponse;
import com.dallevex.nimogameassist.bean.response.guessing.GuessingSealTopicResponse;
import com.dallevex.nimogameassist.bean.response.guessing.GuessingStartTopicResponse;
import com.dallevex.nimogameassist.bean.response.guessing.GuessingTopicListResponse;
import com.dallevex.nimogameassist.bean.transparent.TransDownGuessRadioPacketRsp;
import com.dallevex.nimogameassist.bean.transparent.TransDownGuessResultPacketRsp;
import com.dallevex.nimogameassist.bean.transparent.TransDownGuessStatusPacketRsp;
import com.dallevex.nimogameassist.core.http.exception.CustomServiceException;
import com.dallevex.nimogameassist.core.util.EventBusUtil;
import com.dallevex.nimogameassist.core.util.ToastHelper;
import com.dallevex.nimogameassist.core.util.statistics.StatisticsEvent;
import com.dallevex.nimogameassist.live.guessing.GuessingApi;
import com.dallevex.nimogameassist.udb.udbsystem.UserMgr;
import com.dallevex.nimogameassist.ui.guessing.BeginGuessingView;
import com.dallevex.nimogameassist.ui.guessing.GuessingManagerView;
import com.dallevex.nimogameassist.websocket.handler.HandlerMessage;
import com.dallevex.nimogameassist.websocket.handler.IDistribute;
import com.dallevex.nimogameassist.websocket.handler.Result;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Describe: 竞猜弹框
 */
public class GuessingDialog extends BaseDialog implements IDistribute {
    private TabLayout tabLayout;
    private ViewPager viewPager;
    /**
     * Page views in tab order: index 0 is the begin page (TAB_BEGIN) and index 1 the management
     * page (TAB_MANAGE); the pager adapter serves views straight from this list.
     */
    private List<RelativeLayout> pages = new ArrayList();
    /**
     * Tab labels parallel to pages, filled in setupPager; getPageTitle returns an empty string for
     * any index past its end.
     */
    private String[] tabTitles;

    public static final int TAB_BEGIN = 0;
    public static final int TAB_MANAGE = 1;

    /**
     * Each callback is built once in initCallbacks and shared by every child dialog of its kind,
     * so a create and an edit from the add dialog both end in the same reload.
     */
    private GuessingAddDialog.IGuessingAddCallback addCallback;
    private GuessingResultChooseDialog.IGuessingResultEndCallback resultEndCallback;
    private GuessingQuestionDialog.IGuessingQuestionCallback questionCallback;

    /**
     * Handed to the page views during initView, so these must be assigned before the views are
     * constructed.
     */
    private BeginGuessingAdapter.IGuessingTopicChangeListener topicChangeListener;
    private GuessingManagerAdapter.IGuessingManagerCallback managerCallback;

    private BeginGuessingView beginGuessingView;
    private GuessingManagerView guessingManagerView;

    private ImageView questionIcon;
    private TextView addButton;
    private TextView beginButton;


    /**
     * Uses the br_rankingDialog style; all window and view setup happens later in initView.
     */
    public GuessingDialog(@NonNull Context context, DialogBuild.DialogInfo dialogInfo) {
        super(context, R.style.br_rankingDialog, dialogInfo);
    }

    @Override
    protected void initView() {
        super.initView();

        // Window features must be requested before setContentView, which is why this block comes
        // first; clearing the decor padding and setting MATCH_PARENT width lets the dialog span
        // the screen edge to edge at the bottom.
        if (getWindow() != null) {
            getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            getWindow().setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            getWindow().getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            getWindow().setAttributes(layoutParams);

        }
        setContentView(R.layout.br_guessing_dialog);

        tabLayout = findViewById(R.id.guessing_tab_layout);
        viewPager = findViewById(R.id.guessing_viewpager);
        questionIcon = findViewById(R.id.guessing_question);

        // Must run before the page views are built: the two setters below read topicChangeListener
        // and managerCallback, which would still be null otherwise.
        initCallbacks();

        beginGuessingView = new BeginGuessingView(getContext());
        guessingManagerView = new GuessingManagerView(getContext());

        beginGuessingView.setiGuessingTopicChangeListener(topicChangeListener);
        guessingManagerView.setiGuessingManagerCallback(managerCallback);

        if (beginGuessingView != null) {
            // Both buttons live inside the begin page layout, not in the dialog's own layout.
            addButton = beginGuessingView.findViewById(R.id.guessing_add);
            beginButton = beginGuessingView.findViewById(R.id.guessing_begin);
        }

        // Order matters here: the pager needs both page views, and click binding needs the buttons
        // just looked up.
        setupPager();
        bindClickListeners();
        // Both lists load when the dialog opens; if the management list comes back non-empty,
        // refreshManagerList moves the pager to the management tab.
        loadTopicList();
        refreshManagerList();
        // Only odds and status packets are registered, and distribute routes just these two types;
        // the registration is dropped in dismiss.
        HandlerMessage.register(TransDownGuessRadioPacketRsp.class, this);
        HandlerMessage.register(TransDownGuessStatusPacketRsp.class, this);
        EventBusUtil
        .register(this);
    }

    /**
     * 初始化tab布局
     */
    private void setupPager() {
        // Insertion order fixes the tab index of each page and must match the order of tabTitles
        // below.
        pages.add(beginGuessingView);
        pages.add(guessingManagerView);
        tabTitles = new String[] {getContext().getResources().getString(R.string.br_initiate_bet_button),getContext().getResources().getString(R.string.br_bet_management_tab)};

        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages != null ? pages.size() : 0;
            }

            // Removes the page from the container but keeps it in pages, so the same view instance
            // can be added back later.
            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                LogUtils.b("dev guessing destroyItem position : " + position);
                if (pages != null && pages.size() > position) {
                    container.removeView(pages.get(position));
                }
            }

            // The page view itself serves as the key object, which is why isViewFromObject
            // compares by identity.
            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                LogUtils.b("dev guessing instantiateItem position : " + position);
                if (pages != null && pages.get(position) != null) {
                    container.addView(pages.get(position));
                    return pages.get(position);
                }
                return new Object();
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return tabTitles != null && tabTitles.length  > position ? tabTitles[position] : "";
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull  Object o) {
                return view == o;
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int arg0) {
                //state的状态有三个，0表示什么都没做，1正在滑动，2滑动完毕
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            // Reports a tab-click statistic for page 0 or 1; any exception from reporting is
            // caught so it cannot break paging.
            @Override
            public void onPageSelected(int i) {
                try {
                    if (i==0) {
                        StatisticsEvent.reportEvent(UserMgr.getInstance().getUdbUserId(), "betboard_start_click", "");
                    } else if (i==1) {
                        StatisticsEvent.reportEvent(UserMgr.getInstance().getUdbUserId(), "betboard_manage_click", "");
                    }
                    LogUtils.b("dev guessingDialog onPageSelected i : " + i);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // With two pages the limit is 2, so both pages stay attached and keep their loaded lists
        // while the user swipes.
        viewPager.setOffscreenPageLimit(pages.size());// 设置缓冲距离
        // setupWithViewPager builds the tabs from the adapter's getPageTitle, so the labels come
        // from tabTitles.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);// tab排列方式
    }


    /**
     * Fills all five callback fields; their order among themselves does not matter, but the whole
     * call must precede view creation in initView.
     */
    private void initCallbacks() {
        initAddCallback();
        initTopicListener();
        initManagerCallback();
        initResultCallback();
        initQuestionCallback();
    }

    private void bindClickListeners() {
        if (addButton != null) {
            addButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passing null as the data opens the add dialog for a new topic; onEditTopic
                    // passes filled data for an edit, and both go through addCallback.
                    DialogBuild.create(getContext()).setDialogClass(GuessingAddDialog.class, addCallback, null).show();
                    StatisticsEvent.reportEvent(UserMgr.getInstance().getUdbUserId(), "startbet_add_click", "");
                }
            });
        }

        if (beginButton != null) {
            beginButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startTopics();
                }
            });
        }

        questionIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogBuild.create(getContext()).setDialogClass(GuessingQuestionDialog.class, questionCallback).show();
                StatisticsEvent.reportEvent(UserMgr.getInstance().getUdbUserId(), "betboard_help_click", "");
            }
        });

    }

    private void initAddCallback() {
        addCallback = new GuessingAddDialog.IGuessingAddCallback() {
            // Back closes only the child dialog and leaves this dialog open.
            @Override
            public void onBack(BaseDialog dialog) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }

            // Cancel closes the child and then this dialog as well.
            @Override
            public void onCancel(BaseDialog dialog) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                GuessingDialog.this.dismiss();
            }

            // After a create or edit succeeds, the begin page list is reloaded from the server so
            // the change shows.
            @Override
            public void onSuccess(BaseDialog dialog, GuessingAddData data) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                loadTopicList();
            }

            // Errors are only printed; this callback does not dismiss the child.
            @Override
            public void onError(BaseDialog dialog, Throwable throwable) {
                throwable.printStackTrace();
            }
        };
    }

    private void initTopicListener() {
        topicChangeListener =  new BeginGuessingAdapter.IGuessingTopicChangeListener() {
            @Override
            public void onTopicClicked(int position, boolean isChecked, long topicId, GuessingBeginGuessingData data) {
                // Selection state lives in the begin view; startTopics later reads it back through
                // getTopics.
                if (beginGuessingView != null) {
                    beginGuessingView.updateTopicSelection(position, isChecked, topicId, data);
                }
                StatisticsEvent.reportEvent(UserMgr.getInstance().getUdbUserId(), "startbet_selected_click", "");
            }

            @Override
            public void onEditTopic(int position, long topicId, GuessingBeginGuessingData data) {
                // Nothing opens and nothing is reported when data or its result bean is null.
                if (data != null && data.getResultBean() != null) {
                    // Copies title, both options and the seal-after time into a fresh
                    // GuessingAddData, plus topicId, so the add dialog opens prefilled for
                    // editing.
                    GuessingAddData guessingAddData = new GuessingAddData();
                    guessingAddData.setTopic(data.getResultBean().getTitle());
                    guessingAddData.setGuessingA(data.getResultBean().getItem1());
                    guessingAddData.setGuessingB(data.getResultBean().getItem2());
                    guessingAddData.setTimeType(data.getResultBean().getSealAfter());
                    guessingAddData.setTopicId(topicId);
                    DialogBuild.create(getContext()).setDialogClass(GuessingAddDialog.class, addCallback, guessingAddData).show();
                    StatisticsEvent.reportEvent(UserMgr.getInstance().getUdbUserId(), "startbet_edit_click", "");
                }
            }

            @Override
            public void onDeleteTopic(int position, long topicId, GuessingBeginGuessingData data) {
                // The delete runs only after the user confirms, while cancel just closes the
                // prompt; the statistic below is sent when the prompt appears, whether or not the
                // user confirms.
                DialogBuild.create(getContext()).setDialogClass(TwoBtnMsgDialog.class).setMessage(getContext().getResources().getString(R.string.br_category_delete_popup)).setConfirmListener(new BaseDialog.OnDialogClickListener() {
                    @Override
                    public void onClick(BaseDialog dialog, View view) {
                        // The prompt is closed before the request; the row is removed only once
                        // deleteTopic gets a response.
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        deleteTopic(topicId, position, data);
                    }
                }).setCancelListener(new BaseDialog.OnDialogClickListener() {
                    @Override
                    public void onClick(BaseDialog dialog, View view) {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }
                }).show();
                StatisticsEvent.reportEvent(UserMgr.getInstance().getUdbUserId(), "startbet_delete_click", "");
            }

            @Override
            public void onTopicsEmpty() {
                if (beginGuessingView != null) {
                    beginGuessingView.showEmptyState();
                }
            }
        };
    }


    private void initManagerCallback() {
        managerCallback = new GuessingManagerAdapter.IGuessingManagerCallback() {
            @Override
            public void onEditClick(int position, GuessingManagerData data) {
                if (data != null && data.getResultBean() != null) {
                    //2:竞猜封盘，3:竞猜结束
                    if (data.getResultBean().getStatus() == 2 || data.getResultBean().getStatus() == 3) {
                        // Sealed or ended guesses cannot be closed again: only the click statistic
                        // goes out, with status closed for 2 and end for 3, and no dialog opens.
                        String status = data.getResultBean().getStatus() == 2 ? "closed" : "end";
                        StatisticsEvent.reportEventWithTypeAndPair(UserMgr.getInstance().getUdbUserId(), "category_close_click", "", "status", status);
                        return;
                    }
                    // Any other status gets the close confirmation and is reported as betting.
                    showCloseConfirm(data);
                    StatisticsEvent.reportEventWithTypeAndPair(UserMgr.getInstance().getUdbUserId(), "category_close_click", "", "status", "betting");
                }

            }

            @Override
            public void onDeleteClick(int position, GuessingManagerData data) {
                if (data != null && data.getResultBean() != null) {
                    // An ended guess (status 3) opens no chooser; only the statistic is sent.
                    if (data.getResultBean().getStatus() == 3) {
                        StatisticsEvent.reportEventWithTypeAndPair(UserMgr.getInstance().getUdbUserId(), "category_end_click", "", "status", "end");
                        return;
                    }
                    // Opens the result chooser for any status but 3; its onBack reloads the
                    // management list.
                    showResultChooser(data, resultEndCallback);
                    //2:竞猜封盘，3:竞猜结束
                    String status = data.getResultBean().getStatus() == 2 ? "closed" : "betting";
                    StatisticsEvent.reportEventWithTypeAndPair(UserMgr.getInstance().getUdbUserId(), "category_end_click", "", "status", status);

                }
            }
        };
    }

    private void initQuestionCallback() {
        // Same back/cancel split as the add dialog: back closes only the help dialog, cancel
        // closes this dialog too.
        questionCallback = new GuessingQuestionDialog.IGuessingQuestionCallback() {
            @Override
            public void onBack(BaseDialog dialog) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }

            @Override
            public void onCancel(BaseDialog dialog) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                GuessingDialog.this.dismiss();
            }
        };
    }

    private void initResultCallback() {
        resultEndCallback = new GuessingResultChooseDialog.IGuessingResultEndCallback() {
            @Override
            public void onBack(BaseDialog dialog) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                // After the result dialog goes back, the management list is reloaded so the guess
                // shows its new status.
                refreshManagerList();
            }
        };
    }



    /**
     * Asks before sealing; data is captured by the confirm listener, so its topic id is read at
     * the moment the user confirms.
     */
    private void showCloseConfirm(GuessingManagerData data) {
        DialogBuild.create(getContext())
                .setDialogClass(TwoBtnMsgDialog.class)
                .setTitle(getContext().getResources().getString(R.string.br_close_sure_popup))
                .setMessage(getContext().getResources().getString(R.string.br_close_prompt))
                .setCancelText(getContext().getResources().getString(R.string.br_close_back_button))
                .setConfirmListener(new BaseDialog.OnDialogClickListener() {
                    @Override
                    public void onClick(BaseDialog dialog, View view) {
                        // The seal request is sent before the prompt is dismissed; its response
                        // handles the list refresh and the toast.
                        sealTopic(data.getTopicId());
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        StatisticsEvent.reportEvent(UserMgr.getInstance().getUdbUserId(), "close_popup_submit", "");
                    }
                })
                .setCancelListener(new BaseDialog.OnDialogClickListener() {
                    @Override
                    public void onClick(BaseDialog dialog, View view) {
                        StatisticsEvent.reportEvent(UserMgr.getInstance().getUdbUserId(), "close_popup_back", "");
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }
                })
                .show();

    }

    /**
     * Null data opens nothing; otherwise the result dialog receives the guess and the callback to
     * report back through.
     */
    private void showResultChooser(GuessingManagerData data, GuessingResultChooseDialog.IGuessingResultEndCallback callback) {
        if (data == null) {
            return;
        }
        DialogBuild.create(getContext()).setDialogClass(GuessingResultChooseDialog.class, data, callback).show();
    }


    /**
     * 加载话题列表
     */
    private void loadTopicList() {
        // Each request method returns early without user info, so no request is sent and neither
        // callback runs.
        if (UserMgr.getInstance().getUserInfo() == null) {
            return;
        }

        addDisposable(GuessingApi.getTopicList(UserMgr.getInstance().getUdbUserId(), UserMgr.getInstance().getUserInfo())
        .subscribe(new Consumer<GuessingTopicListResponse>() {
            @Override
            public void accept(GuessingTopicListResponse guessingTopicListResponse) throws Exception {

                LogUtils.b(guessingTopicListResponse);
                // The begin page is updated only when response, data and result are all non-null;
                // otherwise it keeps its current list.
                if (guessingTopicListResponse != null && guessingTopicListResponse.getData() != null && guessingTopicListResponse.getData().getResult() != null) {
                    if (beginGuessingView != null) {
                        beginGuessingView.showTopics(guessingTopicListResponse);
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Failures are only printed; the page keeps whatever it showed before.
                throwable.printStackTrace();
            }
        }));
    }

    private void deleteTopic(long topicId, int position, GuessingBeginGuessingData data) {
        if (UserMgr.getInstance().getUserInfo() == null) {
            return;
        }

        addDisposable(GuessingApi.deleteTopic(topicId, UserMgr.getInstance().getUserInfo())
        .subscribe(new Consumer<GuessingDeleteTopicResponse>() {
            @Override
            public void accept(GuessingDeleteTopicResponse guessingDeleteTopicResponse) throws Exception {
                LogUtils.b(guessingDeleteTopicResponse);
                if (beginGuessingView != null) {
                    // Any emitted response removes the row at position; the response body is only
                    // logged, not checked.
                    beginGuessingView.removeTopicSelection(position, data);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                throwable.printStackTrace();
            }
        }));

    }

    private void startTopics() {
        if (UserMgr.getInstance().getUserInfo() == null) {
            return;
        }

        if (beginGuessingView != null) {
            // The ids come from the selection state that onTopicClicked keeps in the begin view.
            String[] subjectionIds = beginGuessingView.getTopics();
            // A null or empty selection shows a hint toast and sends neither a request nor a
            // statistic.
            if (subjectionIds == null || subjectionIds.length == 0) {
                ToastHelper.showToast(getContext().getResources().getString(R.string.br_initiate_select_category_tips), Toast.LENGTH_SHORT);
                return;
            }
            // Captured once so both callbacks report the same count; with three topics selected,
            // amount is "3".
            final int selectedNumber = subjectionIds.length;
            addDisposable(GuessingApi.startTopics(UserMgr.getInstance().getUdbUserId(), subjectionIds,UserMgr.getInstance().getUserInfo())
            .subscribe(new Consumer<GuessingStartTopicResponse>() {
                @Override
                public void accept(GuessingStartTopicResponse guessingStartTopicResponse) throws Exception {
                    // Resets the counter used by applyWindowParams, then refreshes the management
                    // list, which can switch the pager to that tab.
                    updateTime = 0;
                    LogUtils.b("dev updateTime dialog updateTime startTopic : " + updateTime);
                    LogUtils.b("dev guessing startTopic");
                    LogUtils.b(guessingStartTopicResponse);
                    ToastHelper.showToast(getContext().getResources().getString(R.string.br_initiate_success_tips), Toast.LENGTH_SHORT);
                    refreshManagerList();

                    HashMap<String, String> eventMap = new HashMap<>();
                    eventMap.put("result", "success");
                    eventMap.put("type", "game");
                    eventMap.put("amount", ""+selectedNumber);
                    StatisticsEvent.reportEventWithMap(UserMgr.getInstance().getUdbUserId(), "startbet_start_click", eventMap);
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    throwable.printStackTrace();
                    // Error code 18018 gets its own toast; every other failure is only printed
                    // before the fail statistic is sent.
                    if (throwable instanceof CustomServiceException) {
                        CustomServiceException customServiceException = (CustomServiceException) throwable;
                        if (customServiceException.code == 18018) {
                            ToastHelper.showToast(getContext().getResources().getString(R.string.br_bet_undone_tips), Toast.LENGTH_SHORT);
                        }
                    }
                    HashMap<String, String> eventMap = new HashMap<>();
                    eventMap.put("result", "fail");
                    eventMap.put("type", "game");
                    eventMap.put("amount", ""+selectedNumber);
                    StatisticsEvent.reportEventWithMap(UserMgr.getInstance().getUdbUserId(), "startbet_start_click", eventMap);



                }
            }));
        }
    }

    /**
     * 加载管理列表
     */
    private void refreshManagerList() {
        if (UserMgr.getInstance().getUserInfo() == null) {
            return;
        }
        addDisposable(GuessingApi.getManagerList(UserMgr.getInstance().getUdbUserId(), UserMgr.getInstance().getUserInfo())
        .subscribe(new Consumer<GuessingManagerResponse>() {
            @Override
            public void accept(GuessingManagerResponse guessingManagerResponse) throws Exception {
                LogUtils.b("dev guessing getGuessingManagerList");
                // Every level down to the anchor guess list must be non-null; otherwise the
                // management page is left untouched and updateTime is not reset.
                if (guessingManagerResponse != null && guessingManagerResponse.getData() != null && guessingManagerResponse.getData().getResult() != null && guessingManagerResponse.getData().getResult().getAnchorGuessList() != null) {
                    //竞猜列表不为空时，自动跳转到竞猜管理页面
                    try {
                        // ViewPager clamps an index past the last page to the last one, so
                        // setCurrentItem(pages.size()) with two pages lands on index 1, the
                        // management tab; the jump happens only when the list holds at least one
                        // guess.
                        if (viewPager != null && pages != null && pages.size() > 0 && viewPager.getCurrentItem() != pages.size() && guessingManagerResponse.getData().getResult().getAnchorGuessList().size() > 0) {
                            viewPager.setCurrentItem(pages.size());
                        }

                        if (guessingManagerView != null) {
                            guessingManagerView.showManagerList(guessingManagerResponse);
                        }
                        // A fresh list restarts the counter, so the next timing tick passes 1 to
                        // removeGuessing.
                        updateTime = 0;
                        LogUtils.b("dev updateTime dialog updateTime getGuessingManagerList : " + updateTime);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                throwable.printStackTrace();
            }
        }));

    }

    private void sealTopic(long topicId) {
        if (UserMgr.getInstance().getUserInfo() == null) {
            return;
        }
        addDisposable(GuessingApi.sealTopic(UserMgr.getInstance().getUdbUserId(), topicId, UserMgr.getInstance().getUserInfo())
        .subscribe(new Consumer<GuessingSealTopicResponse>() {
            @Override
            public void accept(GuessingSealTopicResponse guessingSealTopicResponse) throws Exception {
                LogUtils.b("dev guessing sealTopic");
                // The list is refreshed only when isResult is true, but the success toast shows
                // for any non-null data.
                if (guessingSealTopicResponse != null && guessingSealTopicResponse.getData() != null) {
                    if (guessingSealTopicResponse.getData().isResult()) {
                        refreshManagerList();
                    }
                    ToastHelper.showToast(getContext().getResources().getString(R.string.br_close_success_tips), Toast.LENGTH_SHORT);
                    LogUtils.b(guessingSealTopicResponse);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                throwable.printStackTrace();
            }
        }));
    }

    /**
     * Counts live-time ticks since the last reset; it is set to 0 by a successful start, by each
     * successful manager-list load and by any tick while the management page is not timing.
     */
    private long updateTime = 0;

    //计时中时累加竞猜计时并通知管理页，否则重置
    public void applyWindowParams() {
        // Example: three ticks while getTimeStatus() is 1 call removeGuessing with 1, 2 and 3; one
        // tick with another status resets to 0, and the next timing tick starts again at 1.
        if (guessingManagerView != null && guessingManagerView.getTimeStatus() == 1) {
            updateTime = updateTime+1;
            guessingManagerView.removeGuessing(updateTime);
            LogUtils.b("dev updateTime dialog time : " + updateTime);
        } else {
            updateTime = 0;
            LogUtils.b("dev updateTime dialog updateTime reset : " + updateTime);
        }
    }

    /**
     * Dispatches socket packets by runtime type: odds packets go to updateOdds and status packets
     * to updateStatus; anything else is only logged with its uri.
     */
    @Override
    public void distribute(long l, Object o, Result result) {
        LogUtils.b("dev uri : " + l);
        if (o instanceof TransDownGuessRadioPacketRsp) {
            TransDownGuessRadioPacketRsp transDownGuessRadioPacketRsp = (TransDownGuessRadioPacketRsp) o;
            LogUtils.b("dev guessing updateOdds transDownGuessRadioPacketRsp : " + transDownGuessRadioPacketRsp.getGuessId());
            if (transDownGuessRadioPacketRsp != null) {
                updateOdds(transDownGuessRadioPacketRsp);
            }
        } else if (o instanceof TransDownGuessStatusPacketRsp) {
            TransDownGuessStatusPacketRsp transDownGuessStatusPacketRsp = (TransDownGuessStatusPacketRsp) o;
            if (transDownGuessStatusPacketRsp != null) {
                updateStatus(transDownGuessStatusPacketRsp);
            }
        }
    }

    /**
     * 更新赔率
     */
    private void updateOdds(TransDownGuessRadioPacketRsp transDownGuessRadioPacketRsp) {
        // Odds are applied by the management page; the begin page never receives them.
        if (guessingManagerView != null) {
            guessingManagerView.onRadioPacket(transDownGuessRadioPacketRsp);
        }
    }

    /**
     * 更新结果
     */
    private void updateResult(TransDownGuessResultPacketRsp transDownGuessResultPacketRsp) {
        // Only logs the size of the result list; no view changes.
        if (transDownGuessResultPacketRsp != null) {
            LogUtils.b("dev guessing updateResult transDownGuessResultPacketRsp : " + transDownGuessResultPacketRsp.getResultList().size());
        }
    }

    /**
     * 更新状态
     */
    private void updateStatus(TransDownGuessStatusPacketRsp transDownGuessStatusPacketRsp) {
        if (transDownGuessStatusPacketRsp != null) {
            LogUtils.b("dev guessing updateStatus transDownGuessStatusPacketRsp : " + transDownGuessStatusPacketRsp.getGuessId() + "    status : " + transDownGuessStatusPacketRsp.getStatus() + "    batchId : " + transDownGuessStatusPacketRsp.getBatchId());
        }
        // Status changes are applied by the management page, which owns the guess rows.
        if (guessingManagerView != null) {
            guessingManagerView.onStatusPacket(transDownGuessStatusPacketRsp);
        }
    }


    /**
     * Returns the same priority, 0, for every uri.
     */
    @Override
    public int getPriority(String uri) {
        return 0;
    }

    /**
     * EventBus delivers on the main thread (ThreadMode.MAIN), so the list refresh and the view
     * updates it triggers run on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EBMessage.UpdateGuessingPanel updateGuessingPanel) {
        refreshManagerList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EBMessage.UpdateGuessingViewPagerItem updateGuessingViewPagerItem) {
        try {
            // Switches back to the begin tab only when there is more than one page; exceptions
            // from the pager are caught and printed.
            if (viewPager != null && pages.size() > 1) {
                viewPager.setCurrentItem(TAB_BEGIN);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each live-time event counts as one tick of the updateTime counter in applyWindowParams.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EBMessage.LiveTimeEvent liveTimeEvent) {
        applyWindowParams();
    }

    @Override
    public void dismiss() {
        // Both subscriptions are dropped before the dialog closes, so later packets and events no
        // longer reach this instance or its views.
        HandlerMessage.unregister(this);
        EventBusUtil.unregister(this);
        super.dismiss();
    }
}
