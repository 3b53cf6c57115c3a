/*
 * Keeps one process-wide registry of handlers, each keyed by the class name of the packet type it
 * accepts, plus two lookup tables between numeric uris and message classes. init builds the
 * singleton with a default handler plus the login, down-packet and server-packet handlers. Each
 * addHandler call runs the handler's init and copies the uri-to-class pairs it declares into the
 * tables. dispatch finds a handler by the runtime class name of the packet and falls back to the
 * default handler.
 */
package com.dallevex.nimogameassist.websocket.handler.handlerpacket;

import com.dallevex.nimogameassist.services.ServerPacketHandler;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class HandlerPool {


    /**
     * Set by init and used by dispatch for packets that have no matching handler, so it stays null
     * until init has run.
     */
    private BaseHandler defaultHandler;
    private boolean initialized = false;
    private Map<String, BaseHandler> handlersByName = new HashMap<>();
    /**
     * The first registration wins: addHandler skips any uri already present, so a later handler
     * cannot remap it.
     */
    @SuppressWarnings("rawtypes")
    private HashMap<Integer, Class> classByUri = new HashMap<>();
    @SuppressWarnings("rawtypes")
    private HashMap<Class, Integer> uriByClass = new HashMap<>();

    /**
     * Singleton
     */
    private static volatile HandlerPool instance;

    private HandlerPool() {

    }

    /**
     * A second call returns at once, because initialized is set only after all four handlers have
     * been added.
     */
    public static void init() {
        // 初始化代码
        if (getInstance().initialized) {
            return;
        }
        // 默认处理器
        getInstance().defaultHandler = new DefaultHandler();
        registerHandler(getInstance().defaultHandler);

        registerHandler(new LoginHandler());

        registerHandler(new DownPacketHandler());

        registerHandler(new ServerPacketHandler());

        getInstance().initialized = true;
    }

    /**
     * Double-checked locking; the volatile field makes the built instance visible to other threads
     * once it is assigned.
     */
    public static HandlerPool getInstance() {
        if (instance == null) {
            synchronized (HandlerPool.class) {
                if (instance == null) {
                    instance = new HandlerPool();
                }
            }
        }
        return instance;
    }

    /**
     * @param handler derived from BaseHandler.
     */
    public static void registerHandler(BaseHandler handler) {
        if (null == handler) {
            return;
        }
        getInstance().addHandler(handler);
    }

    public static void unregisterHandler(BaseHandler handler) {
        if (null == handler) {
            return;
        }
        getInstance();
        HandlerPool.removeHandlerByClass(handler.getParamClass());
    }

    /**
     * 移除指定handler
     *
     * @param cls Message/DownPacket.class
     */
    public static void removeHandlerByClass(Class cls) {
        getInstance().removeByClass(cls);
    }

    /**
     * 根据消息类查找handler
     *
     * @param cls Message/DownPacket.class
     * @return 消息对于的handler
     */
    public static BaseHandler getHandler(Class cls) {
        return getInstance().findHandler(cls);
    }

    /**
     * Only the name-keyed handler entry is removed. The uri tables keep the pairs the handler
     * declared, so containsUri, getUri and getClassForUri still report them.
     */
    private void removeByClass(Class cls) {
        if (handlersByName.containsKey(cls.getName())) {
            handlersByName.remove(cls.getName());
        }
    }

    /**
     * Adding a handler whose parameter class has the same name replaces the earlier one under that
     * key.
     */
    private void addHandler(BaseHandler handler) {
        String key = handler.getParamClass().getName();
        handlersByName.put(key, handler);

        // 初始化
        handler.init();

        // 使能快速查找
        Map<Integer, Class> map = new HashMap<Integer, Class>();
        handler.registerMessageClasses(map);

        Iterator<Integer> it = map.keySet().iterator();
        while (it.hasNext()) {
            Integer uri = it.next();
            // If one class appears under two new uris, uriByClass keeps whichever the iteration
            // reaches last, since HashMap order is unspecified.
            if (!classByUri.containsKey(uri)) {
                Class cls = map.get(uri);
                if (cls != null) {
                    classByUri.put(uri, cls);
                    uriByClass.put(cls, uri);
                }
            }
        }
    }

    /**
     * 根据消息类型，找到对应的handler
     * @param cls 外部传入的消息
     * @return 正常返回具体的handler，找不到返回null
     */
    @SuppressWarnings("rawtypes")
    private BaseHandler findHandler(Class cls) {
        return handlersByName.get(cls.getName());
    }

    /**
     * The lookup uses the exact runtime class name, so a subclass of a handler's parameter type
     * falls through to the default handler.
     */
    public static <T> void dispatch(T param) {
        BaseHandler handler = getHandler(param.getClass());
        if (handler != null) {
            handler.handlePacket(param);
        } else {
            getInstance().defaultHandler.handlePacket(param);
        }
    }

    public boolean containsUri(int uri) {
        return classByUri.containsKey(uri);
    }

    @SuppressWarnings("rawtypes")
    public int getUri(Class cls) {
        Integer uri = uriByClass.get(cls);
        // -1 means the class was never registered under any uri.
        return uri == null ? -1 : uri.intValue();
    }

    @SuppressWarnings("rawtypes")
    public Class getClassForUri(int uri) {
        return classByUri.get(uri);
    }
}
