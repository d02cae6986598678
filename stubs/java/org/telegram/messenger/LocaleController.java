// Stand-in for the host app's framework: the strings lookup, here the app's string resources.
package org.telegram.messenger;

public class LocaleController {

    public static String getString(String key, int res) {
        // Ignores key and reads the resource alone, unlike the host app, which first looks the key
        // up in the chosen language's strings.
        return ApplicationLoader.applicationContext.getString(res);
    }

    public static String formatString(String key, int res, Object... args) {
        return ApplicationLoader.applicationContext.getString(res, args);
    }
}
