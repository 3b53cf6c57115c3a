/*
 * Stand-in for io.flutter.embedding.engine.FlutterEngine (Flutter's Android embedding, which Maven Central does not serve).
 * No Dart engine runs here: an engine runs no code, so pages stay empty and messages to Dart get no answer.
 */
package io.flutter.embedding.engine;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;

import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.embedding.engine.plugins.FlutterPlugin;

/** An engine: its messenger and the plugins it carries. */
public class FlutterEngine {

    private final Context context;

    private final DartExecutor dartExecutor = new DartExecutor();

    private final PluginRegistry plugins = new PluginRegistry();

    public FlutterEngine(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public DartExecutor getDartExecutor() {
        return dartExecutor;
    }

    public PluginRegistry getPlugins() {
        return plugins;
    }

    /** Detaches every plugin. */
    public void destroy() {
        plugins.removeAll();
    }

    /** The plugins of the engine, one of each class. */
    public class PluginRegistry {

        private final Map<Class<? extends FlutterPlugin>, FlutterPlugin> map = new LinkedHashMap<>();

        public void add(FlutterPlugin plugin) {
            if (map.containsKey(plugin.getClass())) {
                return;
            }
            map.put(plugin.getClass(), plugin);
            plugin.onAttachedToEngine(new FlutterPlugin.FlutterPluginBinding(context, dartExecutor));
        }

        public boolean has(Class<? extends FlutterPlugin> pluginClass) {
            return map.containsKey(pluginClass);
        }

        public FlutterPlugin get(Class<? extends FlutterPlugin> pluginClass) {
            return map.get(pluginClass);
        }

        public void remove(Class<? extends FlutterPlugin> pluginClass) {
            FlutterPlugin plugin = map.remove(pluginClass);
            if (plugin != null) {
                plugin.onDetachedFromEngine(new FlutterPlugin.FlutterPluginBinding(context, dartExecutor));
            }
        }

        public void removeAll() {
            for (Class<? extends FlutterPlugin> pluginClass : new java.util.ArrayList<>(map.keySet())) {
                remove(pluginClass);
            }
        }
    }
}
