/*
 * Holds one screen's bar styling choices and the window they apply to. Every field is set once,
 * through the constructor, and is then read by the code that styles the bars. sdkInt captures the
 * platform level when the object is made, so later checks can branch on it. applyDarkIconsFallback
 * reaches a vendor window API by reflection, so window must be non-null before it is called.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.Window;

import java.lang.reflect.Method;

/** How a screen styles its status and navigation bars (BaseActivity applies it). */
public class StatusBarConfig {
    public Window window;
    public boolean darkIcons;
    public boolean transparentStatusBar;
    public boolean transparentNavigationBar;
    /** Padded by the status bar's height when the status bar is transparent; may be null. */
    public View paddingView;
    public int sdkInt = Build.VERSION.SDK_INT;

    /** The last argument is not used. */
    public StatusBarConfig(Window window, boolean darkIcons, boolean transparentStatusBar,
                           boolean transparentNavigationBar, View paddingView, Object unused) {
        this.window = window;
        this.darkIcons = darkIcons;
        this.transparentStatusBar = transparentStatusBar;
        this.transparentNavigationBar = transparentNavigationBar;
        this.paddingView = paddingView;
    }

    /**
     * Xiaomi (MIUI) devices: sets or clears the dark status bar icon flag through the window's
     * setExtraFlags. Throws elsewhere, where the class or method does not exist.
     */
    public void applyDarkIconsFallback(boolean darkIcons) throws Exception {
        // Class.forName throws ClassNotFoundException where the vendor LayoutParams class is
        // absent, so the method ends before window is touched.
        Class<?> paramsClass = Class.forName("android.view.MiuiWindowManager$LayoutParams");
        // The field is static, so getInt ignores the object passed to it.
        int darkModeFlag = paramsClass.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE").getInt(paramsClass);
        Method setExtraFlags = window.getClass().getMethod("setExtraFlags", int.class, int.class);
        // The mask argument is always the flag itself and the value is either the flag or 0, so
        // the call names only that bit: true passes (flag, flag) and false passes (0, flag).
        setExtraFlags.invoke(window, darkIcons ? darkModeFlag : 0, darkModeFlag);
    }
}
