/*
 * Switches AppCompat activities between day and night themes and restyles inflated views whose
 * attributes NightShiftManager2.parseAttributes picks up. installLayoutInflater puts a proxy in
 * front of the activity's inflater factory; its handler lets the original factory build each view,
 * then records an AttrApplier for it in a list keyed by the activity's hash code. applyDayMode and
 * applyNightMode drop cached resources, set AppCompat's default night mode, rerun every recorded
 * applier, save the choice and queue listener callbacks on NightShiftNotifier. The single
 * instance's applier lists and the static nightMode flag are shared by all activities.
 */
package com.dallevex.libnightshift.manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.collection.ArrayMap;
import androidx.collection.SparseArrayCompat;
import androidx.core.view.LayoutInflaterCompat;
import androidx.core.view.LayoutInflaterFactory;

import com.dallevex.libnightshift.a.AttrApplier;
import com.dallevex.libnightshift.b.NightShiftManager2;
import com.dallevex.libnightshift.b.ThemePrefs;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Obtain it only through getInstance, and call init before the first switch: without init,
 * nightMode starts false whatever was saved.
 */
public class NightShiftManager {

    /**
     * Static and volatile, so isNightMode on any thread sees the last value written by init or an
     * apply call.
     */
    private static volatile boolean nightMode = false;

    /**
     * Becomes true at the first refreshViews and is never reset. Before that, newly inflated views
     * are only recorded; after it, the handler styles each new view at once so it matches views
     * that were already refreshed.
     */
    private boolean applied = false;
    /**
     * Maps an activity's hashCode to the List of AttrApplier objects for views inflated in that
     * activity; an entry stays until onActivityDestroyed removes it.
     */
    private SparseArrayCompat activityViews = new SparseArrayCompat();
    /**
     * Argument array reused for the (Context, AttributeSet) view constructor; createView fills it
     * before each creation and clears it in finally so it does not keep the last Context alive.
     */
    private final Object[] constructorArgs = new Object[2];
    private final Class[] constructorTypes = new Class[]{Context.class, AttributeSet.class};
    /**
     * Packages tried, in this order, for a tag name that has no dot; createView tries
     * android.view. separately, after these.
     */
    private static final String[] classPrefixes = {
            "android.widget.",
            "android.webkit.",
            "android.app."
    };
    /**
     * View constructors keyed by the tag name as written in the layout, not by the full class
     * name, and filled only when a class loads and has the two-argument constructor.
     */
    private final Map constructorCache = new ArrayMap();

    private static volatile NightShiftManager instance;

    private NightShiftManager() {
    }

    /**
     * Reruns the appliers of every tracked activity, not only the one being switched, and sets
     * applied so views inflated later are styled on creation.
     */
    private void refreshViews() {
        applied = true;
        int activitySize = this.activityViews.size();
        for (int activityIndex = 0; activityIndex < activitySize; activityIndex++) {
            List<AttrApplier> applierList = (List<AttrApplier>) activityViews.valueAt(activityIndex);
            if (applierList != null) {
                for (AttrApplier applier : applierList) {
                    applier.applyAll();
                }
            }
        }
    }

    /**
     * Double-checked locking: the volatile field publishes the finished instance to other threads,
     * and the lock keeps the constructor from running twice.
     */
    public static NightShiftManager getInstance() {
        if (instance == null) {
            synchronized (NightShiftManager.class) {
                if (instance == null) {
                    instance = new NightShiftManager();
                }
            }
        }
        return instance;
    }

    /**
     * The listeners sit in a plain ArrayList on the notifier, so adding the same listener twice
     * gets it called twice per switch, and removeListener drops one copy.
     */
    public void addListener(NightShiftChangeListener listener) {
        NightShiftNotifier.getInstance().listeners.add(listener);
    }

    public void removeListener(NightShiftChangeListener listener) {
        NightShiftNotifier.getInstance().listeners.remove(listener);
    }

    /**
     * Order matters: cached resources are dropped and the default mode is set before the delegate
     * applies it, the appliers run after that, and listeners are queued last so that when called
     * they already see nightMode as false.
     */
    public void applyDayMode(AppCompatActivity activity) {
        long time = System.currentTimeMillis();
        resetActivityResources(activity);
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        activity.getDelegate().applyDayNight();
        refreshViews();
        ThemePrefs.saveDayNightMode(activity.getApplicationContext(), false);
        nightMode = false;
        //这里更新所监听对象的模式切换动作
        NightShiftNotifier.getInstance().dispatch(false);
        new StringBuilder("applyDayModel Cost:").append(System.currentTimeMillis() - time);
    }

    /**
     * Mirrors applyDayMode, using MODE_NIGHT_YES and true where applyDayMode uses MODE_NIGHT_NO
     * and false.
     */
    public void applyNightMode(AppCompatActivity activity) {
        long time = System.currentTimeMillis();
        resetActivityResources(activity);
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        activity.getDelegate().applyDayNight();
        refreshViews();
        ThemePrefs.saveDayNightMode(activity.getApplicationContext(), true);
        nightMode = true;
        //这里更新所监听对象的模式切换动作
        NightShiftNotifier.getInstance().dispatch(true);
        new StringBuilder("applyNightMode Cost:").append(System.currentTimeMillis() - time);
    }

    /**
     * At most one branch runs; a delegate implementing LayoutInflaterFactory takes the first. If
     * it implements neither, nothing is installed and no views are tracked. A LayoutInflater
     * accepts a factory only once, so this must run before any other factory is set on the
     * activity's inflater.
     */
    public void installLayoutInflater(AppCompatActivity activity) {
        if (activity.getDelegate() instanceof LayoutInflaterFactory) {
            LayoutInflaterFactory delegate = (LayoutInflaterFactory) activity.getDelegate();
            // The proxy sends every call to ViewInflaterHandler, which forwards it to the original
            // delegate, so AppCompat still builds its own widgets.
            LayoutInflaterFactory layoutInflaterFactory = (LayoutInflaterFactory) Proxy.newProxyInstance(delegate.getClass().getClassLoader(),
                    new Class[]{LayoutInflaterFactory.class},
                    new ViewInflaterHandler(delegate, activity));
            LayoutInflaterCompat.setFactory(LayoutInflater.from(activity), layoutInflaterFactory);
        } else if (activity.getDelegate() instanceof LayoutInflater.Factory2) {
            LayoutInflater.Factory2 factory = (LayoutInflater.Factory2) activity.getDelegate();
            LayoutInflater.Factory2 proxyFactory2 = (LayoutInflater.Factory2) Proxy.newProxyInstance(factory.getClass().getClassLoader(),
                    new Class[]{LayoutInflater.Factory2.class},
                    new ViewInflaterHandler(factory, activity));
            LayoutInflaterCompat.setFactory2(LayoutInflater.from(activity), proxyFactory2);
        }
    }

    /**
     * Flips the mode: with night mode on it applies day mode, otherwise night mode.
     */
    public void applyCurrentMode(AppCompatActivity activity) {
        if (nightMode) {
            applyDayMode(activity);
        } else {
            applyNightMode(activity);
        }
    }

    /**
     * Removes this activity's applier list so later switches no longer touch its views; the entry
     * is found through the same hashCode used when views were recorded.
     */
    public void onActivityDestroyed(AppCompatActivity activity) {
        int key = activity.hashCode();
        activityViews.remove(key);
    }

    /**
     * Loads the saved mode from the private them_day_night preferences, defaulting to day when the
     * key is absent. It then makes that mode AppCompat's default, so activities created afterwards
     * start in it.
     */
    public void init(Context context) {
        SharedPreferences sp = context.getSharedPreferences("them_day_night", Context.MODE_PRIVATE);
        nightMode = sp.getBoolean("them_day_night", false);
        if (Build.VERSION.SDK_INT < 24) { //nothing to do
        } else {
            // Append the WebView provider APK to the app's shared library files
            try {
                // Makes an array one slot longer than the current list, treating a null list as
                // empty, then copies the old entries and puts the provider path last; for example,
                // two existing entries give three, with the APK at index 2.
                String libs[] = context.getApplicationInfo().sharedLibraryFiles;
                int originLength = (libs != null) ? libs.length : 0;
                String newLibs[] = new String[originLength + 1];
                if (libs != null) {
                    System.arraycopy(libs, 0, newLibs, 0, libs.length);
                }
                // Any exception from reading the setting or looking up the package lands in the
                // catch before the new array is assigned, so sharedLibraryFiles is replaced only
                // once the path was found.
                String systemWebViewPackageName = Settings.Global.getString(context.getContentResolver(), "webview_provider");
                newLibs[originLength] = context.getPackageManager().getPackageInfo(systemWebViewPackageName, PackageManager.GET_META_DATA).applicationInfo.sourceDir;
                context.getApplicationInfo().sharedLibraryFiles = newLibs;
            } catch (Exception e) {
                String error = e.getMessage();
                if (!TextUtils.isEmpty(error)) {
                    e.getMessage();
                }
            }
        }
        // Runs on every API level, after the WebView step.
        AppCompatDelegate.setDefaultNightMode(nightMode ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO);
    }

    public boolean isNightMode() {
        return nightMode;
    }

    // Drops AppCompatActivity's cached Resources via reflection
    private static void resetActivityResources(AppCompatActivity activity) {
        // If the field is not found or cannot be set, the stack trace is printed and the switch
        // continues with the cached resources.
        try {
            Field mResources = AppCompatActivity.class.getDeclaredField("mResources");
            mResources.setAccessible(true);
            mResources.set(activity, null);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    // Forwards inflation to the original factory and records the views that carry night-shift attributes
    private final class ViewInflaterHandler<T> implements InvocationHandler {
        /**
         * The factory the proxy replaced; every call other than the Object methods goes to it.
         */
        private Object delegate;

        private AppCompatActivity activity;

        public ViewInflaterHandler(Object delegate, AppCompatActivity activity) {
            this.delegate = delegate;

            this.activity = activity;

        }

        /**
         * Fallback for when the delegate returned no view. A <view class=...> tag takes its class
         * from the class attribute, a dotted name is loaded as written, and any failure gives
         * null.
         */
        private View createView(Context context, String name, AttributeSet attrs) {
            if (name.equals("view")) name = attrs.getAttributeValue(null, "class");
            try {
                constructorArgs[0] = context;
                constructorArgs[1] = attrs;
                // With no dot the prefixes are tried in order, then android.view.: TextView is
                // first tried as android.widget.TextView, while WebView fails there and is found
                // as android.webkit.WebView.
                if (-1 == name.indexOf('.')) {
                    for (String prefix : classPrefixes) {
                        View view = createViewByName(context, name, prefix);
                        if (view != null) {
                            return view;
                        }
                    }
                    return createViewByName(context, name, "android.view.");
                }
                return createViewByName(context, name, null);
            } catch (Exception e) {
                return null;
            } finally {
                constructorArgs[0] = null;
                constructorArgs[1] = null;
            }
        }

        /**
         * The cache is checked by bare name before the prefix is used, so once a name is cached
         * the first prefix tried returns that constructor. A missing class or a missing (Context,
         * AttributeSet) constructor returns null without caching, which lets the caller try the
         * next prefix.
         */
        private View createViewByName(Context context, String name, String prefix) {
            Constructor constructor = (Constructor) constructorCache.get(name);
            try {
                if (constructor == null) {
                    Class clazz = (prefix != null) ? context.getClassLoader().loadClass(prefix + name) : context.getClassLoader().loadClass(name);
                    constructor = clazz.asSubclass(View.class).getConstructor(constructorTypes);
                    constructorCache.put(name, constructor);
                }
                constructor.setAccessible(true);
                return (View) constructor.newInstance(constructorArgs);
            } catch (Exception e) {
                return null;
            }
        }


        /**
         * Lets the delegate build the view, then parses attributes from the same arguments. A view
         * with no parsed attributes is returned untouched; otherwise an AttrApplier is recorded
         * under the activity.
         */
        @Override
        public final Object invoke(Object proxy, Method method, Object[] args) {
            if (proxy == null || method == null) {
                return null;
            }

            Object obj = null;
            try {
                // equals, hashCode and toString on the proxy are answered by this handler, not by
                // the delegate.
                if (method.getDeclaringClass() == Object.class) {
                    return method.invoke(this, args);
                }

                // A failure in the delegate is printed and leaves obj null, so the fallback below
                // can still create the view.
                obj = method.invoke(delegate, args);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Resources are read after the delegate call, so parsing uses whatever Resources the
            // activity holds for the current mode.
            Resources currentResources = activity.getResources();

            List attrs = NightShiftManager2.parseAttributes(args, currentResources);

            if (attrs.isEmpty()) {
                return obj;
            }
            if (obj == null) {
                // These positions follow the four-argument onCreateView(parent, name, context,
                // attrs).
                Context context = (Context) args[2];
                String name = (String) args[1];
                AttributeSet attributeSet = (AttributeSet) args[3];
                obj = createView(context, name, attributeSet);
            }

            if (attrs.size() > 0) {
                AttrApplier applier = new AttrApplier((View) obj, attrs);

                int activityHashCode = activity.hashCode();
                List<AttrApplier> viewAppliers;
                // Reuses the activity's list when there is one, otherwise starts a new one; put
                // stores it either way, so the first tracked view of an activity creates its
                // entry.
                if (activityViews.indexOfKey(activityHashCode) >= 0) {
                    viewAppliers = (List<AttrApplier>) activityViews.get(activityHashCode);
                } else {
                    viewAppliers = new ArrayList<>();
                }
                if (viewAppliers != null) {
                    viewAppliers.add(applier);
                    activityViews.put(activityHashCode, viewAppliers);
                }
                // Before the first switch nothing is applied here; after it, a newly inflated view
                // is styled at once.
                if (obj != null && applied) {
                    applier.applyAll();
                }
            }

            return obj;
        }
    }
}
