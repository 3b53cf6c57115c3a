package huya.com.libcommon.eventbus.bean;

/**
 * Sent when the language of the app's content has changed.
 */
public class OnResourceLanguageLCIDChanged {
}
