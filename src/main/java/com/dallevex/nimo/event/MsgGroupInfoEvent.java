/*
 * EventCenter subtype typed for a message-group info response; it adds no members.
 */
package com.dallevex.nimo.event;

import com.duowan.Nimo.GetMsgGroupInfoRsp;

public class MsgGroupInfoEvent extends EventCenter<GetMsgGroupInfoRsp> {
}
