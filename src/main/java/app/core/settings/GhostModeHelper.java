/*
 * Flips ghost mode in one step: reads the stored flag, stores its opposite, then sets the typing
 * flag to the reverse of the new value and the deliver flag equal to it.
 */
package app.core.settings;

/**
 * Ghost mode hides what the user does: while it is on, the typing state is not sent and the deliver
 * state is set (the settings screen shows both rows inverted).
 */
public class GhostModeHelper {

    public static void toggle() {
        boolean enabled = !SettingsManager.isGhostModeEnabled();
        SettingsManager.setGhostModeEnabled(enabled);
        SettingsManager.setTypingState(!enabled);
        SettingsManager.setDeliverState(enabled);
    }
}
