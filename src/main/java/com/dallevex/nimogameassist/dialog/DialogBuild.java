/*
 * Collects dialog settings in a DialogInfo through chained setters and turns them into a
 * BaseDialog. build picks the context (the application context in overlay mode) and creates the
 * dialog either by reflection from a class plus extra constructor arguments or from an int type
 * code. It then attaches a MyDialogFragment when a support FragmentManager can be found and calls
 * initView. show builds the dialog, skips display when overlay permission is missing or the
 * activity is finishing, and otherwise shows through the fragment or directly. Setters write into
 * the shared info object, so they must come before build or show.
 */
package com.dallevex.nimogameassist.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.dallevex.nimogameassist.core.util.PermissionTool;
import com.dallevex.nimogameassist.core.util.SystemUtil;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Type;

/**
 * Description: 用来构造弹框
 */
public class DialogBuild<T> {

    /**
     * Type codes read by createDialogByType; any value without a case there, including 0, yields a
     * TwoBtnMsgDialog.
     */
    public static final int TYPE_TWO_BTN_MSG = 1;
    public static final int TYPE_ONE_BTN_MSG = 2;
    public static final int TYPE_TEST_SPEED = 3;
    public static final int TYPE_UPDATE_VERSION = 4;
    public static final int TYPE_BROADCAST_AGREEMENT = 5;
    public static final int TYPE_BEGIN_GAME = 6;
    public static final int TYPE_BEGIN_OTHER_GAME = 7;
    public static final int TYPE_APP_LOCK_TIPS = 8;
    public static final int TYPE_SWITCH_RESOLUTION = 9;
    public static final int TYPE_ACCOUNT_NOTICE_1 = 14;
    public static final int TYPE_ACCOUNT_NOTICE_2 = 11;
    public static final int TYPE_ACCOUNT_NOTICE_3 = 12;
    public static final int TYPE_ACCOUNT_NOTICE_4 = 13;
    public static final int TYPE_TEXT_STREAM = 15;
    public static final int TYPE_FIVE_STAR = 16;

    public static final int TYPE_USER_INFO = 10;
    private DialogInfo<T> info;
    private Context context;
    /**
     * Used only when no dialog class is set; defaults to the two-button message dialog.
     */
    private int type = TYPE_TWO_BTN_MSG;


    /**
     * When non-null, this takes precedence over type in build.
     */
    private Class dialogClass;

    private Object[] args;

    private DialogBuild(Context context) {
        this.context = context;
        this.info = new DialogInfo<>();
    }

    public static <E> DialogBuild<E> create(Context context) {
        return new DialogBuild<>(context);
    }

    public static <E> DialogBuild<E> with(Context context) {
        return create(context);
    }

    public static <E> DialogBuild<E> builder(Context context) {
        return create(context);
    }

    public BaseDialog<T> build() {
        Context build;
        // In overlay mode the dialog is constructed on the application context, and the fragment
        // step below is skipped.
        if (info.useApplicationContext) {
            build = this.context.getApplicationContext();
        } else {
            build = this.context;
        }

        BaseDialog<T> dialog;
        if (dialogClass != null) {
            dialog = DialogFactory.createDialogByClass(dialogClass, args, build, info);
        } else {
            dialog = DialogFactory.createDialogByType(type, build, info);
        }
        // A fragment is attached only when fragments are enabled, overlay mode is off and an
        // AppCompatActivity is found behind the context. Otherwise dialog.fragment keeps whatever
        // the constructor left there.
        if (info.useFragment && !info.useApplicationContext) {
            FragmentManager fragmentManager = findFragmentManager(this.context);
            if (fragmentManager != null) {
                dialog.fragment = new MyDialogFragment(dialog);
                dialog.fragment.setFragmentManager(fragmentManager);
            }
        }
        // initView runs here, after the constructor has returned, so fields a subclass assigns in
        // its own constructor, such as ChooiseItemDialog's params, are already set when the view
        // is built.
        dialog.initView();
        return dialog;
    }

    /**
     * Unwraps ContextWrapper layers through getBaseContext until an AppCompatActivity appears, so
     * a wrapper around an activity still resolves. Returns null when the chain ends first, as with
     * a plain non-wrapper Context.
     */
    public static FragmentManager findFragmentManager(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof AppCompatActivity) {
                return ((AppCompatActivity) context).getSupportFragmentManager();
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public BaseDialog<T> show() {
        BaseDialog<T> dialog = build();

        // In these cases the built but unshown dialog is returned, so the caller still receives a
        // non-null dialog.
        if (info.useApplicationContext) {
            if (!PermissionTool.hasOverlayPermission(context)) {
                return dialog;
            }
        } else {
            if (context instanceof Activity && ((Activity) context).isFinishing()) {
                return dialog;
            }
        }
        // Any Throwable raised while showing is caught, and the dialog is returned either way.
        try {
            // The fragment path requires context itself to be an AppCompatActivity. A wrapped
            // activity that got a fragment in build falls through to dialog.show(). The fragment
            // tag is the dialog's simple class name.
            if (info.useFragment && !info.useApplicationContext && context instanceof AppCompatActivity) {

                if (dialog.fragment != null) {
                    dialog.fragment.show(((AppCompatActivity) context).getSupportFragmentManager(), dialog.getClass().getSimpleName());
                }
            } else {
                dialog.show();
            }
        } catch (Throwable e) {
        }
        return dialog;
    }

    /**
     * Must be called before build, which is where useFragment is read.
     */
    public DialogBuild<T> disableFragment() {
        info.useFragment = false;
        return this;
    }

    @Deprecated
    public DialogBuild<T> setType(int type) {
        // this.type selects the dialog class in build, while info.type carries the same code into
        // the dialog.
        this.type = type;
        info.type = type;
        return this;
    }

    public DialogBuild<T> setDialogClass(Class dialogClass, Object... args) {
        this.dialogClass = dialogClass;
        this.args = args;
        return this;
    }

    public DialogBuild<T> setDialog(Class dialogClass, Object... args) {
        return setDialogClass(dialogClass, args);
    }

    /**
     * Replaces the whole info object, so any setter called earlier on this builder is lost; call
     * this one first.
     */
    public DialogBuild<T> setInfo(DialogInfo info) {
        this.info = info;
        return this;
    }

    public DialogBuild<T> setTitle(int title) {
        // Resource id 0 is ignored and keeps the previous title. The other int overloads below
        // follow the same rule.
        if (title != 0)
            info.title = context.getString(title);
        return this;
    }

    public DialogBuild<T> setTitle(String title) {
        info.title = title;
        return this;
    }

    public DialogBuild<T> setMessage(int message) {
        if (message != 0)
            info.message = context.getString(message);
        return this;
    }

    public DialogBuild<T> setMessage(String message) {
        info.message = message;
        return this;
    }

    public DialogBuild<T> setCancelText(int text) {
        if (text != 0)
            info.cancelText = context.getString(text);
        return this;
    }

    public DialogBuild<T> setCancelText(String text) {
        info.cancelText = text;
        return this;
    }

    public DialogBuild<T> setConfirmText(int text) {
        if (text != 0)
            info.confirmText = context.getString(text);
        return this;
    }

    public DialogBuild<T> setConfirmText(String text) {
        info.confirmText = text;
        return this;
    }

    public DialogBuild<T> setCancelListener(BaseDialog.OnDialogClickListener listener) {
        info.cancelListener = listener;
        return this;
    }

    /**
     * The cast is unchecked, so a value of the wrong type fails only when it is later read back as
     * T.
     */
    public <D> DialogBuild<T> setData(D data) {
        info.setData((T) data);
        return this;
    }

    public DialogBuild<T> setConfirmListener(BaseDialog.OnDialogClickListener listener) {
        info.confirmListener = listener;
        return this;
    }

    public DialogBuild<T> setDismissListener(BaseDialog.OnDialogDismissListener dismissListener) {
        info.dismissListener = dismissListener;
        return this;
    }

    public DialogBuild<T> setTheme(int theme) {
        info.theme = theme;
        return this;
    }

    public DialogBuild<T> useApplicationContext() {
        // Stores the result of SystemUtil.getOverlayWindowType() in theme, replacing any earlier
        // setTheme value; a later setTheme overwrites it in turn.
        info.theme = SystemUtil.getOverlayWindowType();
        info.useApplicationContext = true;
        return this;
    }

    public DialogBuild<T> setCancelable() {
        info.cancelable = true;
        return this;
    }

    /**
     * Unlike setCancelable, this can also turn both flags off.
     */
    public DialogBuild<T> setCancelableAndTouchOutside(boolean cancelable, boolean cancelableOnTouchOutside) {
        info.cancelable = cancelable;
        info.canceledOnTouchOutside = cancelableOnTouchOutside;
        return this;
    }

    public DialogBuild<T> setNoAutoDismiss() {
        info.autoDismiss = false;
        return this;
    }

    public DialogBuild<T> setPersistent(boolean persistent) {
        info.persistent = persistent;
        return this;
    }

    public DialogBuild<T> setGravity(int gravity) {
        info.gravity = gravity;
        return this;
    }

    public DialogBuild<T> setFullScreen() {
        info.fullScreen = true;
        return this;
    }

    /**
     * Mutable settings shared by the builder and the dialog it creates; build passes this same
     * instance to the dialog constructor.
     */
    public static class DialogInfo<T> {
        public int type;
        public String title;
        public String message;
        public String cancelText;
        public String confirmText;
        public boolean useApplicationContext = false;
        public BaseDialog.OnDialogClickListener cancelListener;
        public BaseDialog.OnDialogClickListener confirmListener;
        public BaseDialog.OnDialogDismissListener dismissListener;
        public int theme;
        public boolean cancelable = false;
        public boolean canceledOnTouchOutside = false;
        public boolean applyCanceledOnTouchOutside;
        public int windowType;
        public boolean needPermission;
        public boolean transparentStatusBar;
        /**
         * autoDismiss, useFragment and gravity start as true, true and -1. Within this builder
         * they are changed only by setNoAutoDismiss, disableFragment and setGravity.
         */
        public boolean autoDismiss = true;
        public boolean persistent;

        public boolean fullScreen = false;
        public boolean useFragment = true;
        public int gravity = -1;

        private T data;

        public T getData() {
            return data;
        }

        public void setData(T data) {
            this.data = data;
        }
    }

    static class DialogFactory {

        /**
         * With no extra arguments, only the public (Context, DialogInfo) constructor is tried.
         * Otherwise the argument list becomes context, info and then args. The first public
         * constructor whose parameter count matches, and whose parameters each accept the argument
         * at their position, is invoked. Any exception, or no fit, falls back to a
         * TwoBtnMsgDialog.
         */
        static <T> BaseDialog<T> createDialogByClass(Class<? extends BaseDialog> clazz, Object[] args, Context context, DialogInfo<T> info) {
            BaseDialog<T> dialog = null;
            try {
                if (args == null || args.length == 0) {
                    Constructor constructor = clazz.getConstructor(new Class[]{Context.class, DialogInfo.class});
                    if (constructor != null) {
                        dialog = (BaseDialog<T>) constructor.newInstance(context, info);
                    }
                } else {
                    // constructor arguments: context, info, then the caller's arguments
                    Object[] params = new Object[args.length + 2];
                    params[0] = context;
                    params[1] = info;
                    for (int i = 0; i < args.length; i++) {
                        params[i + 2] = args[i];
                    }
                    // Example: ChooiseItemDialog with args {p} gives params {context, info, p}.
                    // Its (Context, DialogInfo, ChooiseItemParams) constructor has three
                    // parameters and each argument is assignable, so it is chosen.
                    Constructor<?>[] constructors = clazz.getConstructors();
                    for (Constructor<?> constructor : constructors) {
                        Class<?>[] parameterTypes = constructor.getParameterTypes();
                        Type[] genericParameterTypes = constructor.getGenericParameterTypes();
                        boolean fit = false;
                        if (genericParameterTypes.length == params.length) {
                            fit = true;
                            for (int i = 0; i < genericParameterTypes.length; i++) {
                                // A parameter whose generic type is a plain Class is checked
                                // directly. A parameterized one, such as List<ChooiseItemInfo>, is
                                // checked through its erased class from getParameterTypes.
                                if (genericParameterTypes[i] instanceof Class) {
                                    Class<?> clazz1 = (Class<?>) genericParameterTypes[i];
                                    // A null argument passes any parameter check.
                                    if (params[i] == null) {
                                        continue;
                                    }
                                    // Both sides are boxed, so an Integer argument matches an int
                                    // parameter.
                                    if (!toBoxedClass(clazz1).isAssignableFrom(toBoxedClass(params[i].getClass()))) {
                                        fit = false;
                                        break;
                                    }
                                } else {
                                    if (parameterTypes.length == params.length) {
                                        Class<?> clazz1 = parameterTypes[i];
                                        if (params[i] == null) {
                                            continue;
                                        }
                                        if (!toBoxedClass(clazz1).isAssignableFrom(toBoxedClass(params[i].getClass()))) {
                                            fit = false;
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                        if (fit) {
                            dialog = (BaseDialog<T>) constructor.newInstance(params);
                            break;
                        }
                    }
                }
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            } catch (Throwable e) {
                e.printStackTrace();
            }
            // Fallback for when no constructor fit or construction threw.
            if (dialog == null) {
                dialog = new TwoBtnMsgDialog<>(context, info);
            }
            return dialog;
        }

        /**
         * Maps byte, int, short, float, double, long and boolean to their wrapper classes; any
         * other class is returned unchanged.
         */
        private static Class toBoxedClass(Class type) {
            if (byte.class.equals(type)) {
                return Byte.class;
            } else if (int.class.equals(type)) {
                return Integer.class;
            } else if (short.class.equals(type)) {
                return Short.class;
            } else if (float.class.equals(type)) {
                return Float.class;
            } else if (double.class.equals(type)) {
                return Double.class;
            } else if (long.class.equals(type)) {
                return Long.class;
            } else if (boolean.class.equals(type)) {
                return Boolean.class;
            }
            return type;
        }

        static <T> BaseDialog<T> createDialogByType(int type, Context context, DialogInfo<T> info) {
            BaseDialog<T> dialog;
            switch (type) {
                case TYPE_TWO_BTN_MSG:
                    dialog = new TwoBtnMsgDialog<>(context, info);
                    break;
                case TYPE_ONE_BTN_MSG:
                    dialog = new OneBtnMsgDialog<>(context, info);
                    break;
                case TYPE_TEST_SPEED:
                    dialog = (BaseDialog) new TestSpeedDialog(context, info);
                    break;
                case TYPE_UPDATE_VERSION:
                    dialog = (BaseDialog) new UpdateVersionDialog(context, info);
                    break;
                case TYPE_BROADCAST_AGREEMENT:
                    dialog = (BaseDialog) new BroadCastingAgreementDialog(context, info);
                    break;
                case TYPE_BEGIN_GAME:
                    dialog = (BaseDialog) new BeginGameDialog(context, info);
                    break;
                case TYPE_BEGIN_OTHER_GAME:
                    dialog = new BeginOtherGameDialog(context, info);
                    break;
                case TYPE_APP_LOCK_TIPS:
                    dialog = (BaseDialog) new AppLockTipsDialog(context, info);
                    break;
                case TYPE_SWITCH_RESOLUTION:
                    dialog = (BaseDialog) new SwitchResolutionDialog(context, info);
                    break;
                case TYPE_TEXT_STREAM:
                    dialog = (BaseDialog) new TextStreamDialog(context, info);
                    break;
                case TYPE_USER_INFO:
                    dialog = (BaseDialog) new UserInfoDialog(context, info);
                    break;
                case TYPE_ACCOUNT_NOTICE_1:
                    dialog = (BaseDialog) new AccountNoticeType1(context, info);
                    break;
                case TYPE_ACCOUNT_NOTICE_2:
                    dialog = (BaseDialog) new AccountNoticeType2(context, info);
                    break;
                case TYPE_ACCOUNT_NOTICE_3:
                    dialog = (BaseDialog) new AccountNoticeType3(context, info);
                    break;
                case TYPE_ACCOUNT_NOTICE_4:
                    dialog = (BaseDialog) new AccountNoticeType4(context, info);
                    break;
                case TYPE_FIVE_STAR:
                    dialog = (BaseDialog) new FiveStarDialog(context, info);
                    break;
                default:
                    dialog = new TwoBtnMsgDialog<>(context, info);
                    break;
            }
            return dialog;
        }
    }

}
