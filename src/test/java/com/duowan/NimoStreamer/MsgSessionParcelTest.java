package com.duowan.NimoStreamer;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.Bundle;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A session handed to its settings page in a Bundle (MessageSessionInfoActivity.start) comes out
 * of the marshalled Bundle with the fields the local session table keeps beside the wire ones.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MsgSessionParcelTest {

    @Test
    public void parcelledSessionKeepsItsLocalFields() {
        MsgSession session = new MsgSession();
        session.lId = 42;
        session.iMuteSession = 1;
        session.lLastSenderUid = 7;
        session.sLastSenderNick = "Ann";
        session.iAuthType = 2;
        session.iSpecialVipService = 3;
        Bundle extras = new Bundle();
        extras.putParcelable("msgSession", session);
        Parcel parcel = Parcel.obtain();
        parcel.writeBundle(extras);
        parcel.setDataPosition(0);
        Bundle read = parcel.readBundle(MsgSession.class.getClassLoader());
        parcel.recycle();

        MsgSession back = read.getParcelable("msgSession");
        assertEquals(42, back.lId);
        assertEquals(1, back.iMuteSession);
        assertEquals(7, back.lLastSenderUid);
        assertEquals("Ann", back.sLastSenderNick);
        assertEquals(2, back.iAuthType);
        assertEquals(3, back.iSpecialVipService);
    }
}
