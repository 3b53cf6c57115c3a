/*
 * Hosts a LivingShowFirstPayFragment as a child and relays its callbacks. onCreate reads the gift
 * item, room type, A/B flag and landscape flag from the arguments. onViewCreated builds the relay
 * listener and then adds the child with those values. The child's dismiss closes this dialog, and
 * its gift send is passed to the IFirstPayListener set from outside. The dialog subscribes to the
 * event bus in onCreate and unsubscribes in onDestroy. Outside landscape, a GiftCostSuccessEvent
 * closes it.
 */
package com.dallevex.nimo.livingroom.widget.dialog;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dallevex.nimo.R;
import com.dallevex.nimo.living_room.ui.fragment.LivingShowFirstPayFragment;
import com.dallevex.nimo.livingroom.activity.fragment.base.LivingRoomBaseDialogFragment;
import com.dallevex.nimo.livingroom.event.GiftCostSuccessEvent;

import huya.com.libcommon.eventbus.EventBusManager;
import com.calnorel.wup.nimobase.GiftItem;
import huya.com.libcommon.utils.CommonViewUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LivingShowFirstPayDialog extends LivingRoomBaseDialogFragment {

    public static final String TAG = "LivingShowFirstPayDialog";

    public static final String KEY_ROOM_TYPE = "room_type";
    public static final String KEY_IS_LAND = "isLand";
    public static final String KEY_GIFT_ITEM = "giftItem";
    public static final String KEY_AB_TEST = "abTest";

    private GiftItem giftItem;
    private boolean isLand;
    private int roomType;
    /**
     * Fields keep their defaults when an argument key is absent: abTest 1, roomType 0, isLand
     * false and giftItem null.
     */
    private int abTest = 1;

    private IFirstPayListener listener;
    private LivingShowFirstPayFragment firstPayFragment;
    private LivingShowFirstPayFragment.IFirstPayListener fragmentListener;
    private boolean reserved;

    public static LivingShowFirstPayDialog newInstance(GiftItem giftItem, int roomType, int abTest, boolean isLand) {
        LivingShowFirstPayDialog dialog = new LivingShowFirstPayDialog();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_ROOM_TYPE, roomType);
        bundle.putBoolean(KEY_IS_LAND, isLand);
        bundle.putParcelable(KEY_GIFT_ITEM, giftItem);
        bundle.putInt(KEY_AB_TEST, abTest);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set in onCreate, before the dialog is built from it.
        setStyle(0, R.style.LandInputDialog);
        // Registration here is paired with unregister in onDestroy; giftResult receives events
        // only between the two.
        EventBusManager.register(this);
        readArguments();
        setCancelable(true);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_first_pay_layout, container, false);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This order matters: showFirstPayFragment passes fragmentListener to the child, so it
        // must be built first or the child would get null.
        initFragmentListener();
        showFirstPayFragment(giftItem);
    }

    public void setPayListener(IFirstPayListener listener) {
        this.listener = listener;
    }

    private void initFragmentListener() {
        fragmentListener = new LivingShowFirstPayFragment.IFirstPayListener() {
            @Override
            public void dismiss() {
                // The close request is ignored when the activity check fails.
                if (CommonViewUtil.isValidActivity(getActivity())) {
                    dismissAllowingStateLoss();
                }
            }

            @Override
            public void onGiftSend(GiftItem giftItem, int number) {
                // Without a listener set through setPayListener, gift sends from the child are
                // dropped.
                if (listener != null) {
                    listener.onFirstPay(giftItem, number);
                }
            }
        };
    }

    private void showFirstPayFragment(GiftItem giftItem) {
        try {
            // With a null giftItem, no child is added and the dialog shows only its bare layout.
            if (getChildFragmentManager() != null && giftItem != null) {
                firstPayFragment = LivingShowFirstPayFragment.newInstance(giftItem, roomType, abTest, isLand);
                firstPayFragment.setListener2(fragmentListener);
                // commitNowAllowingStateLoss adds the child synchronously into the
                // dialog_first_pay_layout container. Any exception is printed and swallowed.
                getChildFragmentManager().beginTransaction().add(R.id.dialog_first_pay_layout, firstPayFragment, "LivingShowFirstPayFragment").commitNowAllowingStateLoss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void readArguments() {
        try {
            Bundle bundle = getArguments();
            if (bundle == null) {
                return;
            }
            // Each containsKey check keeps the field's default when the caller left that key out.
            if (bundle.containsKey(KEY_ROOM_TYPE)) {
                roomType = bundle.getInt(KEY_ROOM_TYPE);
            }

            if (bundle.containsKey(KEY_IS_LAND)) {
                isLand = bundle.getBoolean(KEY_IS_LAND);
            }

            if (bundle.containsKey(KEY_GIFT_ITEM)) {
                giftItem = bundle.getParcelable(KEY_GIFT_ITEM);
            }

            if (bundle.containsKey(KEY_AB_TEST)) {
                abTest = bundle.getInt(KEY_AB_TEST);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Delivery on the main thread keeps the dismissal on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void giftResult(GiftCostSuccessEvent event) {
        try {
            // A successful gift purchase closes the dialog only when it is not in landscape and
            // the activity check returns true.
            if (!isLand && CommonViewUtil.isValidActivity(getActivity())) {
                dismissAllowingStateLoss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        super.show(manager, tag);
    }

    @Override
    public void onStart() {
        try {
            // Exceptions from super.onStart and setStyle are printed and not rethrown.
            super.onStart();
            setStyle(0, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusManager.unregister(this);
    }

    /**
     * Receives a gift send that the child fragment reports, relayed unchanged by the dialog.
     */
    public interface IFirstPayListener {
        /**
         * The second argument receives the gift count passed on by the child fragment.
         */
        void onFirstPay(final GiftItem giftItem, final int giftNum);
    }
}
