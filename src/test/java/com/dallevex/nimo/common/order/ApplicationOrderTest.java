package com.dallevex.nimo.common.order;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.dallevex.nimo.entity.transdown.TransDownPacketRsp;
import com.dallevex.nimo.entity.transdown.TransDownPacketRspContent;
import com.dallevex.nimo.libpayment.R;
import com.dallevex.nimo.utils.ResourceUtils;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Penalty packets as the home screen hands them on: one without any content is let pass, and a
 * later packet is still handled.
 */
@RunWith(RobolectricTestRunner.class)
public class ApplicationOrderTest {

    @Test
    public void packetWithoutContentIsLetPass() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        ApplicationOrder.getInstance().handlePacket(activity, new TransDownPacketRsp());
        ApplicationOrder.getInstance().handlePacket(activity, withContent());

        assertEquals(ResourceUtils.getString2(R.string.sequence_account_not_closure),
                ShadowToast.getTextOfLatestToast());
    }

    /** A packet with one penalty of an id that is only told, without any reset. */
    private static TransDownPacketRsp withContent() {
        TransDownPacketRspContent content = new TransDownPacketRspContent();
        content.setPenaltyInformationId(11);
        content.setPenaltyInformationIdV2(0);
        ArrayList<TransDownPacketRspContent> list = new ArrayList<>();
        list.add(content);
        TransDownPacketRsp rsp = new TransDownPacketRsp();
        rsp.setTransDownPacketRspContent(list);
        return rsp;
    }
}
