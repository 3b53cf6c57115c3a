package com.dallevex.nimogameassist.ui.liveroom.publicscreen.manager;

import com.dallevex.nimogameassist.ui.liveroom.publicscreen.manager.base.IPropertyData;

import java.util.List;

/**
 * A live type's public-message switches, as stored and matched by id.
 */
public interface ILivePublicMessageSwitchData extends IPropertyData {
    List<LivePublicMessageSwitchData> getMessageSwitchDataList();

    int getId();

    boolean getIsOpen();
}
