// Stand-in for the host app's framework: the colour theme, one built-in theme with a blue bar.
package org.telegram.ui.ActionBar;

import java.util.HashMap;

public class Theme {

    public static final String key_avatar_backgroundActionBarBlue = "avatar_backgroundActionBarBlue";
    public static final String key_avatar_actionBarSelectorBlue = "avatar_actionBarSelectorBlue";
    public static final String key_avatar_actionBarIconBlue = "avatar_actionBarIconBlue";
    public static final String key_windowBackgroundGray = "windowBackgroundGray";
    public static final String key_windowBackgroundWhite = "windowBackgroundWhite";

    private static final HashMap<String, Integer> colors = new HashMap<>();

    static {
        colors.put(key_avatar_backgroundActionBarBlue, 0xff3d7fb5);
        colors.put(key_avatar_actionBarSelectorBlue, 0xff2f6a99);
        colors.put(key_avatar_actionBarIconBlue, 0xffffffff);
        colors.put(key_windowBackgroundGray, 0xffe6e6e6);
        colors.put(key_windowBackgroundWhite, 0xffffffff);
    }

    public static int getColor(String key) {
        return colors.get(key);
    }

    public static String getCurrentThemeName() {
        // A fixed name here, whereas the host app's Theme returns the name of whichever theme is
        // applied.
        return "Blue";
    }
}
