package huya.com.anotation;

/**
 * Callbacks for the outcome of a permission request; the target is handed back as the listener's type.
 */
public interface OnGrantedListener<T> {
    void onGranted(T target, String[] requestPermission);

    void onDenied(T target, String[] requestPermission);

    void onNeverAsk(T target, String[] requestPermission);
}
