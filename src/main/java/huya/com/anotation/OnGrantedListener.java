package huya.com.anotation;

/**
 * Callbacks for the outcome of a permission request; the target is handed back as a plain Object.
 */
public interface OnGrantedListener<T> {
    void onGranted(Object target, String[] requestPermission);

    void onDenied(Object target, String[] requestPermission);

    void onNeverAsk(Object target, String[] requestPermission);
}
