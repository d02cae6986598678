// Stand-in for the host app's framework: screen sizes in pixels.
package org.telegram.messenger;

public class AndroidUtilities {

    /** The system's status bar height in pixels; LaunchActivity sets it at start. */
    public static int statusBarHeight = 0;

    public static boolean isTablet() {
        return ApplicationLoader.applicationContext.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    public static int dp(float value) {
        return (int) Math.ceil(ApplicationLoader.applicationContext.getResources().getDisplayMetrics().density * value);
    }
}
