package com.dallevex.nimo.component.libstartup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * The start's container: features load by class name, a child's tasks wait for its parent to
 * complete, a task waits for its dependencies, lazy features wait for start, and a child
 * whose parent failed to load stops the start.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InitializerContainerTest {
    static final List<String> ran = new CopyOnWriteArrayList<>();

    static InitializerTask record(Context context, String name) {
        return new InitializerTask(context, name) {
            @Override
            protected void performInit(Context context) {
                ran.add(name);
            }
        };
    }

    public static class Parent extends Initializer {
        public Parent(Initializer parent) {
            super(parent);
        }

        @Override
        protected List<InitializerTask> initialTasks() {
            InitializerTask first = record(getContext(), "parent.first");
            InitializerTask second = record(getContext(), "parent.second");
            second.addDependencies(first);
            return Arrays.asList(second, first);
        }
    }

    public static class Child extends Initializer {
        public Child(Initializer parent) {
            super(parent);
        }

        @Override
        protected List<InitializerTask> initialTasks() {
            return Collections.singletonList(record(getContext(), getClass().getSimpleName()));
        }
    }

    public static class Later extends Child {
        public Later(Initializer parent) {
            super(parent);
        }
    }

    private static void awaitComplete(InitializerFeature feature) throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        InitializerContainer.getInstance().getInitializer(feature).addInitializerCompleteListener(i -> done.countDown());
        assertTrue(done.await(5, TimeUnit.SECONDS));
    }

    @Test
    public void parentsAndDependenciesRunFirstAndLazyFeaturesWait() throws Exception {
        ran.clear();
        Context context = RuntimeEnvironment.getApplication();
        InitializerContainer container = InitializerContainer.getInstance();
        InitializerFeature parent = new InitializerFeature(Parent.class.getName(), null);
        InitializerFeature child = new InitializerFeature(Child.class.getName(), parent);
        InitializerFeature lazy = new InitializerFeature(Later.class.getName(), parent, true, false);
        container.registerFeature(parent);
        container.registerFeature(child);
        container.registerFeature(lazy);

        container.initAll(context);
        awaitComplete(child);

        assertEquals(Arrays.asList("parent.first", "parent.second", "Child"), ran);
        assertTrue(InitializeGuarantor.isFeatureComplete(parent));
        assertNull(container.getInitializer(lazy));
        container.start(context, Collections.singletonList(lazy));
        awaitComplete(lazy);
        assertEquals("Later", ran.get(3));
    }

    @Test
    public void aChildWhoseParentDidNotLoadStopsTheStart() {
        InitializerContainer container = InitializerContainer.getInstance();
        InitializerFeature missing = new InitializerFeature("com.dallevex.nimo.NoSuchInitializer", null);
        InitializerFeature child = new InitializerFeature(Child.class.getName(), missing, true, false);
        container.registerFeature(missing);
        container.registerFeature(child);
        try {
            container.initFeature(RuntimeEnvironment.getApplication(), child);
            fail("a child needs its parent's initializer");
        } catch (RuntimeException expected) {
            assertNull(container.getInitializer(missing));
        }
    }
}
