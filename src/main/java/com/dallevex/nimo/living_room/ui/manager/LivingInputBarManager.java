/*
 * Opens and dismisses the landscape chat input dialog of the living room and keeps a process-wide
 * list of nick names. Before the input dialog opens, showChatRulesDialog may show the host room's
 * chat rules, and when it does, that call opens nothing else. The input dialog fragment lives
 * under the tag LivingLandDialogFragment, which dismissLandDialog uses to find it again.
 */
package com.dallevex.nimo.living_room.ui.manager;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dallevex.nimo.BusinessExtensionsKt;
import com.dallevex.nimo.common.widget.dialog.CommonTextDialog;
import com.dallevex.nimo.common.widget.dialog.base.BaseCommonDialog;
import com.dallevex.nimo.libpayment.R;
import com.dallevex.nimo.living_room.ui.LivingRoomActivity;
import com.dallevex.nimo.living_room.ui.fragment.LivingLandDialogFragment;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.repository.mine.model.ChatRulesShownDataHelper;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.calnorel.wup.nimobase.UidNickName;

import huya.com.libcommon.bind.DependencyProperty;
import huya.com.libcommon.manager.LifecycleManager;

import java.util.ArrayList;

public class LivingInputBarManager {
    /**
     * Created lazily with double-checked locking; volatile keeps other threads from seeing a
     * partly built instance.
     */
    private static volatile LivingInputBarManager instance = null;
    /**
     * addNickName fills this list and getNickNames returns the same list, so callers share it and
     * can change it; nothing here clears it.
     */
    private ArrayList<UidNickName> nickNames =new ArrayList<>();
    private LivingInputBarManager() {}
    public static LivingInputBarManager getInstance() {

        if(instance == null) {
            synchronized (LivingInputBarManager.class) {
                if(instance == null) {
                    instance = new LivingInputBarManager();
                }
            }
        }
        return instance;
    }

    //如果显示聊天规则框，则true,否则false
    private boolean showChatRulesDialog(boolean isCompatSimple) {
        DependencyProperty<RoomBean> property = LivingRoomManager.getInstance().getHostRoomProperty();
        if (property == null || property.getValue() == null) {
            return false;
        }
        // Rules show only when enabled (status 1), non-empty, and not yet marked as shown for the
        // current room id.
        if (property.getValue().chatRuleStatus == 1 && !TextUtils.isEmpty(property.getValue().chatRuleText) && !ChatRulesShownDataHelper.isRoomChatRulesShown(LivingRoomManager.getInstance().getCurrentRoomId())) {
            Activity activity = LifecycleManager.getInstance().getCurrentResumedActivity();
            // Only a resumed living room activity hosts the rules dialog; on any other screen the
            // method returns false and the input dialog opens instead.
            if (activity instanceof LivingRoomActivity) {
                if (CommonViewUtil.isActivityInvalid(activity)) {
                    return false;
                }
                new CommonTextDialog(activity)
                        .setTitleText(ResourceUtils.getString2(R.string.chatrules))
                        .setMessage(property.getValue().chatRuleText)
                        .setPositiveText(ResourceUtils.getString2(R.string.chatrules_gotit))
                        .setNegativeVisible(false)
                        .setButtonClickListener(new BaseCommonDialog.DialogButtonClickListener() {
                            @Override
                            public void onPositiveClick(BaseCommonDialog dialog, View view) {
                                // The room is marked as shown only here, on confirm; until then
                                // each input attempt shows the rules again.
                                ChatRulesShownDataHelper.saveRoomChatRulesShown(LivingRoomManager.getInstance().getCurrentRoomId());
                                dialog.dismiss();
                            }

                            @Override
                            public void onNegativeClick(BaseCommonDialog dialog, View view) {

                            }
                        })
                        .setMessageMaxHeight(BusinessExtensionsKt.dpToPx(isCompatSimple ? 148.0F : 192.0F))
                        .show();
                return true;
            }

        }
        return false;
    }
    public ArrayList<UidNickName> getNickNames() {
        return nickNames;
    }

    public void dismissLandDialog(FragmentManager fragmentManager) {
        Fragment f = null;
        if (null != fragmentManager) {
            f =  fragmentManager.findFragmentByTag("LivingLandDialogFragment");
        }
        // dismissPanel runs only when the tagged fragment exists and is the land dialog; a null
        // manager leaves f null, so nothing happens.
        if (f instanceof LivingLandDialogFragment) {
            ((LivingLandDialogFragment)f).dismissPanel();
        }
    }

    public void addNickName(UidNickName uidNickName) {
        nickNames.add(uidNickName);
    }

    /**
     * 显示 全屏输入框
     * @param isCompatSimple 当前是否是兼容模式
     */
    public void showLandDialog(FragmentManager fragmentManager, int pageType, boolean isCompatSimple) {
        // Same as showLandDialogInternal with showRules and needChat both false.
        showLandDialogWithRules(fragmentManager,pageType,isCompatSimple,false);
    }
    /**
     * 显示 全屏输入框
     * @param isCompatSimple 当前是否是兼容模式
     */
    public void showLandDialogWithRules(FragmentManager fragmentManager, int pageType, boolean isCompatSimple, boolean showRules) {
        showLandDialogInternal(fragmentManager,pageType,isCompatSimple,showRules,false);
    }

    /**
     * 显示 全屏输入框
     * @param isCompatSimple 当前是否是兼容模式
     */
    public void showLandDialogInternal(FragmentManager fragmentManager, int pageType, boolean isCompatSimple, boolean showRules, boolean needChat) {
        // 如果房间开启了聊天规则
        if (showChatRulesDialog(isCompatSimple)) {
            // When the rules dialog shows, this call ends there, before fragmentManager is even
            // checked, so input has to be triggered again after confirming.
            return;
        }
        if (null == fragmentManager) {
            LogUtil.i("LivingInputBarManager", "fragmentManager is null");
            return;
        }
        Fragment landDialog = fragmentManager.findFragmentByTag("LivingLandDialogFragment");
        // An existing fragment under the tag is reused, so pageType, isCompatSimple, showRules and
        // needChat only take effect when a new fragment is created.
        if (null == landDialog) {
            landDialog = LivingLandDialogFragment.newInstance(pageType, isCompatSimple, showRules,needChat);
        }
        if (landDialog instanceof DialogFragment) {
            DialogFragment dialogFragment = ((DialogFragment)landDialog);
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // Only a fragment not yet added is added, because adding the same fragment twice
            // throws.
            if (!dialogFragment.isAdded()) {
                transaction.add(dialogFragment, "LivingLandDialogFragment");
            }
            Dialog dialog = dialogFragment.getDialog();
            // getDialog is null until the fragment has built its dialog, so a new fragment is only
            // added; show is queued only for an existing dialog that is hidden.
            if (null != dialog && !dialog.isShowing()) {
                transaction.show(dialogFragment);
            }
            transaction.commitAllowingStateLoss();
        }
    }

}
