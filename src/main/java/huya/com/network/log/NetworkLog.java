/*
 * Static logging facade for the network module, all tagged "nimo-network" by default. Each call is
 * gated by a process-wide enable flag and then goes to the app logger from NiMoAppApi. When no app
 * logger is set, it goes to a built-in fallback instead.
 */
package huya.com.network.log;

import android.util.Log;

import com.dallevex.nimo.base.ILog;
import com.dallevex.nimo.base.NiMoAppApi;

public class NetworkLog {

    private static final String  TAG = "nimo-network";
    /**
     * Not volatile and not locked, so a change made on one thread might not be seen right away by
     * other threads.
     */
    private static boolean isLogEnable = true;

    /**
     * Fallback used when NiMoAppApi has no logger. Only the e and w methods without varargs, plus
     * e with varargs, reach android.util.Log. The d, i and v methods without varargs do nothing.
     * The varargs d, i, v and w still run String.format, so a malformed format string throws here,
     * and the result is dropped.
     */
    private static final ILog DEFAULT_IMPL = new ILog() {
        @Override
        public void d(String tag, String msg) {

        }

        @Override
        public void d(String tag, String msg, Object... obj) {
            String.format(msg, obj);
        }

        @Override
        public void e(String tag, String msg) {
           Log.e(tag,msg);
        }

        @Override
        public void e(String tag, String msg, Object... obj) {
            Log.e(tag,String.format(msg, obj));
        }

        @Override
        public void i(String tag, String msg) {

        }

        @Override
        public void i(String tag, String msg, Object... obj) {
            String.format(msg, obj);
        }

        @Override
        public void v(String tag, String msg) {

        }

        @Override
        public void v(String tag, String msg, Object... obj) {
            String.format(msg, obj);
        }

        @Override
        public void w(String tag, String msg) {
            Log.w(tag,msg);
        }

        @Override
        public void w(String tag, String msg, Object... obj) {
            String.format(msg, obj);
        }

        @Override
        public void flushToDisk() {

        }
    };

    private NetworkLog(){}

    /**
     * The one-argument form only adds the default TAG; it is gated again inside d(tag, message).
     */
    public static void d(String message){
        if (isLogEnable()) {
            d(TAG, message);
        }
    }

    public static void d(String tag, String message){
        if(isLogEnable()){
            logger().d(tag, message);
        }
    }

    public static void e(String tag, String message){
        if(isLogEnable()){
            logger().e(tag, message);
        }
    }

    public static void i(String tag, String message){
        if(isLogEnable()){
            logger().i(tag, message);
        }
    }

    public static boolean isLogEnable() {
        return isLogEnable;
    }

    /**
     * The logger is looked up on every call, so an app logger installed later takes effect at once
     * and no instance is cached.
     */
    private static ILog logger(){
        return NiMoAppApi.getLogger() != null ? NiMoAppApi.getLogger() : DEFAULT_IMPL;
    }

    /**
     * Affects all logging methods in this class, because each one checks isLogEnable first.
     */
    public static void setLogEnable(boolean isLogEnable) {
        NetworkLog.isLogEnable = isLogEnable;
    }

    public static void v(String tag, String message){
        if(isLogEnable()){
            logger().v(tag, message);
        }
    }

    public static void w(String tag, String message){
        if(isLogEnable()){
            logger().w(tag, message);
        }
    }

    public static void d(String tag, String message, Object... obj){
        if(isLogEnable()){
            logger().d(tag, message, obj);
        }
    }

    public static void e(String tag, String message, Object... obj){
        if(isLogEnable()){
            logger().e(tag, message, obj);
        }
    }

    public static void i(String tag, String message, Object... obj){
        if(isLogEnable()){
            logger().i(tag, message, obj);
        }
    }

    public static void v(String tag, String message, Object... obj){
        if(isLogEnable()){
            logger().v(tag, message, obj);
        }
    }

    public static void w(String tag, String message, Object... obj){
        if(isLogEnable()){
            logger().w(tag, message, obj);
        }
    }

}
