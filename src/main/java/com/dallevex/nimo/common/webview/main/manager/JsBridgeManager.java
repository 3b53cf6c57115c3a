/*
 * Singleton registry that maps names to static methods of JsNativeInterface and its direct
 * superclass, and invokes them by name with a JSON argument. The constructor scans once. callJava
 * then looks the name up and builds a JSONObject from the parameter text. It passes the caller's
 * callback when the method takes one, and returns the method's String result or "". The instance
 * also carries a random session id and an enabled flag.
 */
package com.dallevex.nimo.common.webview.main.manager;

import com.dallevex.nimo.common.webview.main.bridge.JsNativeInterface;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.Md5Util;

import java.lang.reflect.Method;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class JsBridgeManager
{
    /**
     * Static and filled only by the constructor's scan, so it stays empty until getInstance first
     * runs.
     */
    private static Map methodMap = new HashMap();

    private final String sessionId;

    private static volatile JsBridgeManager instance = null;

    /**
     * Starts true; disable is the only writer and nothing sets it back.
     */
    private volatile boolean enabled = true;

    private JsBridgeManager()
    {
        // MD5 of the current time plus a random long, fixed for the lifetime of the single
        // instance.
        sessionId =
            Md5Util.md5OfString(String.valueOf(System.currentTimeMillis()) + new SecureRandom().nextLong());
        registerClass(JsNativeInterface.class);
    }

    /**
     * Keeps only methods whose first parameter is exactly JSONObject and skips those with no
     * parameters. Entries are keyed by simple name, so among same-named methods the one put last
     * wins.
     */
    private void collectJsMethods(Method[] list, Map returnMap)
    {
        for (Method m : list)
        {
            String methodName = m.getName();
            if (methodName == null)
            {
                continue;
            }
            Class<?>[] types = m.getParameterTypes();
            if (types == null || types.length <= 0)
            {
                continue;
            }
            Class<?> jsonType = types[0];
            if (jsonType == JSONObject.class)
            {
                returnMap.put(methodName, m);
            }
        }
    }

    /**
     * 获取单例对象
     */
    public static JsBridgeManager getInstance()
    {
        // Double-checked locking; the volatile field makes the fully built instance visible to
        // other threads.
        if (instance == null)
        {
            synchronized (JsBridgeManager.class)
            {
                if (instance == null)
                {
                    instance = new JsBridgeManager();
                }
            }
        }
        return instance;
    }

    /**
     * 根据javascript函数名称匹配本地相应的函数
     */
    public String callJava(String nativeMethodName, String jsonPara, WebBinderResultCallBack callBack)
    {
        // Stays "" when the name is unknown, when the method returns something other than String,
        // or when invocation fails.
        String result = "";
        if (methodMap.containsKey(nativeMethodName))
        {
            Method method = (Method) methodMap.get(nativeMethodName);
            if (method != null)
            {
                try
                {
                    Class<?>[] types = method.getParameterTypes();
                    // True when any parameter type accepts a WebBinderResultCallBack, meaning that
                    // interface or a supertype such as Object. The callback is always passed as
                    // the second argument, so such methods take (JSONObject, callback).
                    boolean hasCallBack = false;
                    for (Class<?> type : types)
                    {
                        if (type.isAssignableFrom(WebBinderResultCallBack.class))
                        {
                            hasCallBack = true;
                            break;
                        }
                    }
                    Class<?> returnClass = method.getReturnType();
                    // An empty jsonPara becomes an empty JSONObject. Malformed JSON throws
                    // JSONException, which is caught below.
                    if (CommonUtil.isEmptyString(jsonPara))
                    {
                        if (returnClass == String.class)
                        {
                            // A null receiver means only static methods succeed. Example: for
                            // static String f(JSONObject, WebBinderResultCallBack) with jsonPara
                            // "", this returns f({}, callBack).
                            return hasCallBack ? (String) method.invoke(null, new JSONObject(),
                                callBack) : (String) method.invoke(null, new JSONObject());
                        }
                        else
                        {
                            // Non-String results are discarded and control falls through to return
                            // "".
                            if (hasCallBack)
                            {
                                method.invoke(null, new JSONObject(), callBack);
                            }
                            else
                            {
                                method.invoke(null, new JSONObject());
                            }
                        }
                    }
                    else
                    {
                        if (returnClass == String.class)
                        {
                            return hasCallBack ? (String) method.invoke(null, new JSONObject(jsonPara),
                                callBack) : (String) method.invoke(null, new JSONObject(jsonPara));
                        }
                        else
                        {
                            if (hasCallBack)
                            {
                                method.invoke(null, new JSONObject(jsonPara), callBack);
                            }
                            else
                            {
                                method.invoke(null, new JSONObject(jsonPara));
                            }
                        }
                    }
                }
                catch (Exception e)
                {
                    // Covers bad JSON, argument mismatches and exceptions from the invoked method
                    // itself; the call then yields "".
                    LogUtil.info("WebViewUtils",
                        "Fail to callJava Function! Please check the parameters");
                }
            }
            else
            {
                LogUtil.info("WebViewUtils", "Not define the function");
            }
        }
        else
        {
            LogUtil.info("WebViewUtils", "Not define the function" + nativeMethodName + "]");
        }
        return result;
    }

    /**
     * 收集类及其父类中以JSONObject为首个参数的方法到methodMap
     */
    private void scanClassMethods(Class<?> clazz)
    {
        Method[] list = clazz.getDeclaredMethods();
        // Only the direct superclass is scanned, and its methods are collected second, so they
        // overwrite same-named methods of the class. If getSuperclass returns null, nothing is
        // collected and registerClass catches the exception.
        Method[] superList = clazz.getSuperclass().getDeclaredMethods();
        collectJsMethods(list, methodMap);
        collectJsMethods(superList, methodMap);
    }

    /**
     * 注册类中的方法到methodMap，忽略扫描异常
     */
    private void registerClass(Class<?> clazz)
    {
        try
        {
            // Failures are printed, so the constructor still completes with whatever was
            // collected.
            scanClassMethods(clazz);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    public String getSessionId()
    {
        return sessionId;
    }

    /**
     * Called by WebViewManager once session cookies were removed successfully, so later settings
     * setup skips that step.
     */
    public void disable()
    {
        enabled = false;
    }

    public boolean isEnabled()
    {
        return enabled;
    }

    /**
     * WebViewManager ignores jsCallBackId and forwards message to a named JS function.
     */
    public interface WebBinderResultCallBack
    {
        /**
         * 执行回调
         */
        void onResult(int jsCallBackId, String message);
    }
}
