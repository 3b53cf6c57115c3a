package com.dallevex.nimo.initializer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dallevex.nimo.api.IPublicScreenApi;
import com.dallevex.nimo.component.libstartup.Initializer;
import com.dallevex.nimo.component.libstartup.InitializerContainer;
import com.dallevex.nimo.featureapi.impl.PersonalApiImpl;
import com.dallevex.nimo.featureapi.impl.PublicApiScreenImpl;
import com.dallevex.nimo.impl.FeatureManager;
import com.dallevex.nimo.view.IPersonal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The application's start runs the main feature (AppMainInitializer) to its end: the component
 * feature task registers the feature classes that the screens look up.
 */
@RunWith(RobolectricTestRunner.class)
public class AppMainInitializerTest {

    @Test
    public void startCompletesTheMainFeatureAndRegistersTheFeatureClasses() throws Exception {
        Initializer main = InitializerContainer.getInstance().getInitializer(Feature.APP_MAIN_FEATURE);
        long deadline = System.currentTimeMillis() + 20000;
        while ((main == null || !main.isComplete()) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
            main = InitializerContainer.getInstance().getInitializer(Feature.APP_MAIN_FEATURE);
        }
        assertTrue(main != null && main.isComplete());
        assertTrue(FeatureManager.getFeature(IPersonal.class) instanceof PersonalApiImpl);
        assertTrue(FeatureManager.getFeature(IPublicScreenApi.class) instanceof PublicApiScreenImpl);
    }
}
