/*
 * Builds the voice room settings dialog as a tree of setting nodes and hands it to a setting view
 * for display. The root holds three groups (seat mute, seat lock, comments), and each group holds
 * one on/off switch. A switch starts from the value stored in RoomSettingManager. Toggling it
 * writes the new value back there. The two seat switches also send a request through
 * AnchorVoiceRoomMgr and show the server's message if it reports an error. The title follows
 * whichever node the view reports, and the back button climbs one level or closes the dialog.
 */
package com.dallevex.nimogameassist.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.core.util.ToastHelper;
import com.dallevex.nimogameassist.manager.settingconfig.RoomSettingManager;
import com.dallevex.nimogameassist.view.setting.OnChangeSwitchViewListener;
import com.dallevex.nimogameassist.view.setting.VoiceCommontSettingView;
import com.dallevex.nimogameassist.view.setting.bean.ItemSettingBean;
import com.dallevex.nimogameassist.view.setting.bean.SettingItemNode;
import com.dallevex.nimogameassist.view.setting.bean.SwitchOpenSettingBean;
import com.dallevex.nimogameassist.voice_room.bean.ServerError;
import com.dallevex.nimogameassist.voice_room.controller.AnchorVoiceRoomMgr;

import io.reactivex.functions.Consumer;

/**
 * 展示和房间相关的设置选项
 */
public class VoiceRoomSettingDialog extends BaseDialog {

    /**
     * Holds the navigation state: its current node decides what the back button does.
     */
    private VoiceCommontSettingView settingView;
    /**
     * Rewritten by the node change listener each time the shown node changes.
     */
    private TextView titleText;

    /**
     * Always uses the shared common dialog style; only the dialog info varies per caller.
     */
    public VoiceRoomSettingDialog(Context context, DialogBuild.DialogInfo dialogInfo) {
        super(context, R.style.br_commonDialog, dialogInfo);
    }

    @Override
    protected void initView() {
        // Must run before the findViewById lookups below, because those views only exist once this
        // layout is inflated.
        setContentView(R.layout.br_voice_room_setting_dialogview);

        titleText = findViewById(R.id.setting_title);
        findViewById(R.id.setting_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the node on screen at click time, not at setup, so back works from
                // whichever level the user has opened.
                SettingItemNode currentItemNode = settingView.getCurrentNode();
                // Opening "Seats Mute Setting" and pressing back shows that node's parent. A node
                // with no parent, or a null current node, closes the dialog instead.
                if (currentItemNode != null && currentItemNode.parent != null) {
                    settingView.setRootItemNode(currentItemNode.parent);
                } else {
                    dismiss();
                }
            }
        });
        settingView = findViewById(R.id.voicecommontSettingView);
        // The listener is registered before the root is set, so a change notification from
        // setRootItemNode already reaches the title.
        settingView.setOnChangeNodeListener(new VoiceCommontSettingView.OnChangeNodeListener() {
            @Override
            public void onNodeChanged(SettingItemNode itemNode) {
                // A node without a title clears the title text instead of passing null.
                titleText.setText(itemNode.title != null ? itemNode.title : "");
            }
        });
        settingView.setRootItemNode(buildRootNode());
    }

    /**
     * Creates the root and adds the three groups in this order.
     */
    private SettingItemNode buildRootNode() {
        SettingItemNode root = new SettingItemNode(
                "setting",
                new ItemSettingBean("setting", "", true));

        root.addChild(buildSeatsMuteNode());
        root.addChild(buildSeatsLockNode());
        root.addChild(buildCommentNode());
        return root;
    }

    private SettingItemNode buildSeatsMuteNode() {
        SettingItemNode seatsMuteConfigNode = new SettingItemNode(
                "Seats Mute Setting",
                new ItemSettingBean("Seats Mute Setting", "", true));

        // The key is both the child node's name and the switch label. The starting state is read
        // from storage each time the tree is built.
        String muteKey = "Mute All Guest";
        seatsMuteConfigNode.createChild(
                muteKey,
                new SwitchOpenSettingBean(muteKey,
                        RoomSettingManager.getInstance().getVoiceRoomSetting().getMuteAllGuest(),
                        new OnChangeSwitchViewListener() {
                            @Override
                            public void onSwitchChange(SettingItemNode itemNode, SwitchOpenSettingBean bean, boolean isOpen) {
                                //switch All Mute Guest，本地记录 and call packet
                                RoomSettingManager.getInstance().getVoiceRoomSetting().setMuteAllGuest(isOpen);
                                // The local value is already saved before this request is sent,
                                // and 0L is passed through as given. Success does nothing further.
                                AnchorVoiceRoomMgr.registerHandlers().setMicClosed(isOpen, 0L, new Consumer<Void>() {
                                            @Override
                                            public void accept(Void result) throws Exception {

                                            }
                                        },
                                        new Consumer<ServerError>() {
                                            @Override
                                            public void accept(ServerError serverError) throws Exception {
                                                // Only the server message is shown. The stored value
                                                // stays as the user switched it.
                                                ToastHelper.showShortText(serverError.msg);
                                            }
                                        });
                            }
                        }));
        return seatsMuteConfigNode;
    }

    private SettingItemNode buildSeatsLockNode() {
        SettingItemNode seatsLockConfigNode = new SettingItemNode(
                "Seats Lock Setting",
                new ItemSettingBean("Seats Lock Setting", "", true));

        // Despite its name, this variable holds the lock label, used as both the node name and the
        // switch label.
        String muteKey = "Lock All Seats";
        seatsLockConfigNode.createChild(
                muteKey,
                new SwitchOpenSettingBean(muteKey,
                        RoomSettingManager.getInstance().getVoiceRoomSetting().getLockAllSeate(),
                        new OnChangeSwitchViewListener() {
                            @Override
                            public void onSwitchChange(SettingItemNode itemNode, SwitchOpenSettingBean bean, boolean isOpen) {
                                // switch All Lock Seats, local record and call packet
                                RoomSettingManager.getInstance().getVoiceRoomSetting().setLockAllSeate(isOpen);
                                // The switch state goes straight into the request, with no
                                // inversion, after the local value is stored.
                                AnchorVoiceRoomMgr.registerHandlers().setAllMicEnabled(isOpen, new Consumer<Void>() {
                                    @Override
                                    public void accept(Void result) throws Exception {

                                    }
                                }, new Consumer<ServerError>() {
                                    @Override
                                    public void accept(ServerError serverError) throws Exception {
                                        ToastHelper.showShortText(serverError.msg);
                                    }
                                });
                            }
                        }));
        return seatsLockConfigNode;
    }

    private SettingItemNode buildCommentNode() {
        SettingItemNode commentNode = new SettingItemNode(
                "Comment Setting",
                new ItemSettingBean("Comment Setting", "", true));

        // Same layout as the seat groups: one group node with a single switch child.
        String enterMessageKey = "Enter Liveroom Message";
        commentNode.createChild(
                enterMessageKey,
                new SwitchOpenSettingBean(enterMessageKey,
                        RoomSettingManager.getInstance().getCommentLocalSetting().isEnterMessageOpen(),
                        new OnChangeSwitchViewListener() {
                            @Override
                            public void onSwitchChange(SettingItemNode itemNode, SwitchOpenSettingBean bean, boolean isOpen) {
                                // This switch only stores the value locally and sends no request.
                                RoomSettingManager.getInstance().getCommentLocalSetting().setEnterMessageOpen(isOpen);

                            }
                        }));
        return commentNode;
    }
}
