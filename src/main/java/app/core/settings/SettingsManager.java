/*
 * Static reads and writes for the app's flags, the answering machine text and the font index.
 * Every call reaches the preferences file again through ApplicationLoader.applicationContext, so
 * that field must be set before the first call. Writes use apply(), so later reads in the same
 * process see the new value at once while the disk write finishes in the background. Most flags
 * have a getter and a setter; the others have a toggle that flips the stored value and returns the
 * new one. Tab flags are stored under "tab_" plus a key, and only the keys in TABS are counted.
 */
package app.core.settings;

import android.content.Context;
import android.content.SharedPreferences;

import org.telegram.messenger.ApplicationLoader;

/**
 * The app's own settings, kept in one SharedPreferences file. Flags start false, the answering
 * machine text empty and the font at 0, the first of FontHelper's list.
 */
public class SettingsManager {

    private static final String PREFERENCES = "app_settings";
    /**
     * Keys that getEnabledTabCount counts. A key outside this list can still be stored through
     * isTabEnabled or toggleTab, but it never adds to the count.
     */
    private static final String[] TABS = {"favor", "unread", "channel", "sgroup", "ngroup", "bot", "contact", "all"};

    /**
     * Fetches the file by name on every call rather than keeping it in a field; Android hands back
     * the same object for the same name within a process.
     */
    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    private static SharedPreferences preferences() {
        return preferences(ApplicationLoader.applicationContext);
    }

    /**
     * A key that was never written reads as false.
     */
    private static boolean get(String key) {
        return preferences().getBoolean(key, false);
    }

    private static void set(String key, boolean value) {
        preferences().edit().putBoolean(key, value).apply();
    }

    /**
     * Flips a flag in the preferences of the given context and returns its new value.
     */
    private static boolean toggle(Context context, String key) {
        SharedPreferences preferences = preferences(context);
        // A missing key counts as false, so the first toggle of any flag stores true and returns
        // true.
        boolean value = !preferences.getBoolean(key, false);
        preferences.edit().putBoolean(key, value).apply();
        return value;
    }

    /**
     * The Context overloads let a caller pass its own context; any context of the same app reaches
     * this same named file.
     */
    private static boolean toggle(String key) {
        return toggle(ApplicationLoader.applicationContext, key);
    }

    public static boolean isDrawingEnabled() {
        return get("drawing");
    }

    public static void setDrawingEnabled(boolean enabled) {
        set("drawing", enabled);
    }

    public static boolean getDeliverState() {
        return get("deliver_state");
    }

    public static void setDeliverState(boolean state) {
        set("deliver_state", state);
    }

    public static boolean getTypingState() {
        return get("typing_state");
    }

    public static void setTypingState(boolean state) {
        set("typing_state", state);
    }

    public static boolean isAnsweringMachineEnabled() {
        return get("answering_machine");
    }

    public static void setAnsweringMachineEnabled(boolean enabled) {
        set("answering_machine", enabled);
    }

    public static String getAnsweringMachineText() {
        // An empty string when no text has been stored.
        return preferences().getString("answering_machine_text", "");
    }

    public static void setAnsweringMachineText(String text) {
        // Passing null removes the key, which then reads back as the empty default.
        preferences().edit().putString("answering_machine_text", text).apply();
    }

    public static boolean isShowRealCount() {
        return get("show_real_count");
    }

    public static void setShowRealCount(boolean show) {
        set("show_real_count", show);
    }

    public static boolean isShamsiDateEnabled() {
        return get("shamsi_date");
    }

    public static void setShamsiDateEnabled(boolean enabled) {
        set("shamsi_date", enabled);
    }

    public static boolean isChatBarShown() {
        return get("chat_bar");
    }

    public static void setChatBarShown(boolean shown) {
        set("chat_bar", shown);
    }

    public static boolean isGhostModeEnabled() {
        return get("ghost_mode");
    }

    public static void setGhostModeEnabled(boolean enabled) {
        set("ghost_mode", enabled);
    }

    public static boolean isAdBlockerEnabled() {
        return get("ad_blocker");
    }

    public static boolean toggleAdBlocker() {
        return toggle("ad_blocker");
    }

    public static boolean isShowEditedMessages() {
        return get("show_edited");
    }

    /**
     * Same flip as the other toggles, but through the caller's context instead of the application
     * one.
     */
    public static boolean toggleShowEditedMessages(Context context) {
        return toggle(context, "show_edited");
    }

    public static boolean isShowDeletedMessages() {
        return get("show_deleted");
    }

    public static boolean toggleShowDeletedMessages(Context context) {
        return toggle(context, "show_deleted");
    }

    public static boolean isPreAcceptVoice() {
        return get("pre_accept_voice");
    }

    public static boolean togglePreAcceptVoice() {
        return toggle("pre_accept_voice");
    }

    public static boolean isPreAcceptVideo() {
        return get("pre_accept_video");
    }

    public static boolean togglePreAcceptVideo() {
        return toggle("pre_accept_video");
    }

    public static boolean isPreAcceptEmoji() {
        return get("pre_accept_emoji");
    }

    public static boolean togglePreAcceptEmoji() {
        return toggle("pre_accept_emoji");
    }

    public static boolean isPreAcceptGif() {
        return get("pre_accept_gif");
    }

    public static boolean togglePreAcceptGif() {
        return toggle("pre_accept_gif");
    }

    public static boolean isTabEnabled(String key) {
        // Key "favor" is stored as "tab_favor".
        return get("tab_" + key);
    }

    public static boolean toggleTab(String key) {
        return toggle("tab_" + key);
    }

    /**
     * Counts the keys of TABS whose flag is on, from 0 to 8; with only "favor" and "bot" switched
     * on the result is 2.
     */
    public static int getEnabledTabCount() {
        int count = 0;
        for (String key : TABS) {
            if (isTabEnabled(key)) {
                count++;
            }
        }
        return count;
    }

    /**
     * The chosen font, as an index into FontHelper's list.
     */
    public static int getFont() {
        // 0 when nothing has been stored.
        return preferences().getInt("font", 0);
    }

    /**
     * Any int is stored as given; FontActivity passes only row positions of FontHelper's list.
     */
    public static void setFont(int font) {
        preferences().edit().putInt("font", font).apply();
    }
}
