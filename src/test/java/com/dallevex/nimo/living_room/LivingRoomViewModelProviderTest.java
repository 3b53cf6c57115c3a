package com.dallevex.nimo.living_room;

import static org.junit.Assert.assertNotSame;

import android.app.Application;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The room's view models live in one store that is cleared when the proxy fragment goes away.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LivingRoomViewModelProviderTest {

    public static class Probe extends ViewModel {
    }

    @Test
    public void destroyingTheProxyFragmentClearsTheStore() {
        FragmentManager manager = Robolectric.buildActivity(FragmentActivity.class).setup().get()
                .getSupportFragmentManager();
        manager.registerFragmentLifecycleCallbacks(new LivingRoomViewModelProvider.DestroyedCallback(), false);
        Fragment proxy = new Fragment();
        manager.beginTransaction().add(proxy, "LivingRoomViewModelProxyFragment").commitNow();
        ViewModelStore store = LivingRoomViewModelProvider.INSTANCE.getViewModelStore();
        ViewModelProvider provider = new ViewModelProvider(store, new ViewModelProvider.NewInstanceFactory());
        Probe before = provider.get(Probe.class);

        manager.beginTransaction().remove(proxy).commitNow();

        assertNotSame(before, provider.get(Probe.class));
    }
}
