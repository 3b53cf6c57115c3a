package com.dallevex.nimo.commons.base;

import static org.junit.Assert.assertNotNull;

import android.app.Application;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A tab stub whose content was dropped on a tab refresh shows new content when it loads again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FragmentStubTest {

    @Test
    public void loadAfterRemoveAddsTheContentAgain() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FragmentStub stub = FragmentStub.createSimple(Fragment.class.getName(), null, true);
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, stub).commitNow();

        stub.removeActualFragment();
        stub.loadActualFragment();

        assertNotNull(stub.getChildFragmentManager().findFragmentByTag("holder_fragment_tag"));
    }
}
