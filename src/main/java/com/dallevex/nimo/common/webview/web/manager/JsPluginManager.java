/*
 * Singleton registry of web view plugins held in a copy-on-write list, so iterations see a
 * snapshot even while plugins are added or removed. dispatchEvent, addPlugins and removePlugins
 * act on the registry. attachPlugins and dispatchJsCall act only on the list passed in.
 */
package com.dallevex.nimo.common.webview.web.manager;

import com.dallevex.nimo.common.webview.web.plugin.BaseWebViewPlugin;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class JsPluginManager
{
    private static volatile JsPluginManager instance;

    private List<BaseWebViewPlugin> plugins;

    private JsPluginManager()
    {
        plugins = new CopyOnWriteArrayList<>();
    }

    public static JsPluginManager getInstance()
    {
        if (instance == null)
        {
            synchronized (JsPluginManager.class)
            {
                if (instance == null)
                {
                    instance = new JsPluginManager();
                }
            }
        }
        return instance;
    }

    /**
     * Only wires the given plugins to manager; registering them for events is separate, through
     * addPlugins.
     */
    public void attachPlugins(WebViewManager manager, List<BaseWebViewPlugin> plugins)
    {
        for (BaseWebViewPlugin plugin : plugins)
        {
            plugin.setManager(manager);
        }
    }

    public void destroyPlugins()
    {
        for (BaseWebViewPlugin plugin : plugins)
        {
            plugin.onStart();
        }
    }

    /**
     * Forwards the event string to onPageStarted of each registered plugin, in insertion order.
     */
    public void dispatchEvent(String event)
    {
        for (BaseWebViewPlugin plugin : plugins)
        {
            plugin.onPageStarted(event);
        }
    }

    public void addPlugins(List<BaseWebViewPlugin> plugins)
    {
        // Null or empty lists are ignored; duplicates are kept.
        if(plugins!= null && plugins.size() > 0){
            this.plugins.addAll(plugins);
        }
    }

    public boolean dispatchJsCall(String url, List<BaseWebViewPlugin> plugins)
    {
        boolean isOverride = false;
        for (BaseWebViewPlugin plugin : plugins)
        {
            // Stops at the first plugin that claims the URL, so later plugins are not asked; an
            // empty list yields false.
            isOverride = plugin.shouldOverrideUrl(url);
            if (isOverride) break;
        }
        return isOverride;
    }

    public void removePlugins(List<BaseWebViewPlugin> plugins)
    {
        if (plugins != null && plugins.size() > 0)
        {
            for (BaseWebViewPlugin plugin : plugins)
            {
                // Each plugin is released before removal; removeAll then drops every registered
                // entry equal to one in the list.
                plugin.release();
            }
            this.plugins.removeAll(plugins);
        }
    }
}
