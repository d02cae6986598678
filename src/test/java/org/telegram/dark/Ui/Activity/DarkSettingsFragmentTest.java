/*
 * Drives the settings screen through DeviceConsole under Robolectric: each test starts a fresh
 * LaunchActivity, taps rows by adapter position, then checks the stored flags, the row text and
 * which screen is on top. Robolectric gives each test a new application, so the preferences start
 * empty. Row text comes from DeviceConsole.describe, where " | " comes before each text and [on]
 * or [off] gives a switch's state. Positions are fixed: 0, 5 and 12 are gaps, 1, 6 and 13 headers,
 * 7 the font row, the rest switches. Rows 8 and 9 must ask for a restart before leaving; the
 * others leave at once.
 */
package org.telegram.dark.Ui.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup.MarginLayoutParams;

import androidx.recyclerview.widget.RecyclerView;

import java.util.function.BooleanSupplier;

import app.core.settings.SettingsManager;
import device.DeviceConsole;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.telegram.ui.ActionBar.ActionBar;
import org.telegram.ui.Cells.TextCheckCell;
import org.telegram.ui.LaunchActivity;

/** The settings screen as LaunchActivity opens it; at mdpi the status bar is 24 px. */
@RunWith(RobolectricTestRunner.class)
public class DarkSettingsFragmentTest {

    private ActivityController<LaunchActivity> controller;
    private LaunchActivity activity;

    @Before
    public void open() {
        // setup() runs the activity through create, start, resume and visible, so the screen is
        // built before any tap.
        controller = Robolectric.buildActivity(LaunchActivity.class).setup();
        activity = controller.get();
    }

    /**
     * Returns the tapped row so a test can read its switch afterwards; idle() first lets posted
     * work, such as redraws and screen changes, finish.
     */
    private View tap(int position) {
        View row = DeviceConsole.row(activity, position);
        row.performClick();
        DeviceConsole.idle();
        return row;
    }

    private void up() {
        DeviceConsole.up(activity);
        DeviceConsole.idle();
    }

    private int listTopMargin() {
        // The list of the top screen; its top margin is the room left for the status bar and the
        // bar above it.
        View list = DeviceConsole.find(DeviceConsole.top(activity), RecyclerView.class);
        return ((MarginLayoutParams) list.getLayoutParams()).topMargin;
    }

    @Test
    public void opensWithTitleAndEighteenRows() {
        assertEquals(" | MySettings", DeviceConsole.describe(DeviceConsole.find(DeviceConsole.top(activity), ActionBar.class)));
        // Empty strings are gap rows with no visible text; the font row shows the stored font's
        // name, sans-serif for the default index 0.
        String[] rows = {"", " | Privacy", " | Ad blocker | Hides sponsored messages in channels [off]",
                " | Show edited messages [off]", " | Show deleted messages [off]", "", " | Graphic", " | Font | sans-serif",
                " | Show real count [off]", " | Shamsi date [off]", " | Chat bar [off]", " | Drawing [off]", "", " | Pre-accept",
                " | Video | Load videos before they are opened [off]", " | Voice | Load voice messages before they are played [off]",
                " | Gif | Load GIFs before they are opened [off]", " | Emoji | Load animated emoji before they are opened [off]"};
        assertEquals(rows.length, DeviceConsole.find(DeviceConsole.top(activity), RecyclerView.class).getAdapter().getItemCount());
        for (int position = 0; position < rows.length; position++) {
            assertEquals(rows[position], DeviceConsole.describe(DeviceConsole.row(activity, position)));
        }
    }

    @Test
    public void eachSwitchFlipsItsFlagBothWays() {
        // Rows and flags are paired by index: row 2 is the ad blocker, row 17 animated emoji. Each
        // row is tapped twice, expecting on and then off, which leaves every flag false again.
        int[] rows = {2, 3, 4, 8, 9, 10, 11, 14, 15, 16, 17};
        BooleanSupplier[] flags = {SettingsManager::isAdBlockerEnabled, SettingsManager::isShowEditedMessages,
                SettingsManager::isShowDeletedMessages, SettingsManager::isShowRealCount, SettingsManager::isShamsiDateEnabled,
                SettingsManager::isChatBarShown, SettingsManager::isDrawingEnabled, SettingsManager::isPreAcceptVideo,
                SettingsManager::isPreAcceptVoice, SettingsManager::isPreAcceptGif, SettingsManager::isPreAcceptEmoji};
        for (int index = 0; index < rows.length; index++) {
            for (boolean expected : new boolean[]{true, false}) {
                TextCheckCell cell = (TextCheckCell) tap(rows[index]);
                assertEquals("row " + rows[index], expected, flags[index].getAsBoolean());
                // The row's switch must follow the stored flag, so the row has to be bound again
                // after the tap.
                assertEquals("row " + rows[index], expected, cell.isChecked());
            }
        }
    }

    @Test
    public void gapsAndHeadersChangeNothing() {
        View screen = DeviceConsole.top(activity);
        for (int position : new int[]{0, 1, 5, 6, 12, 13}) {
            tap(position);
        }
        // Not a single key may be written, not even one with a false value.
        assertTrue(activity.getSharedPreferences("app_settings", Context.MODE_PRIVATE).getAll().isEmpty());
        // The same view still on top shows that no other screen opened.
        assertSame(screen, DeviceConsole.top(activity));
    }

    @Test
    public void pickedFontIsStoredAndShown() {
        View screen = DeviceConsole.top(activity);
        // Row 7 opens FontActivity, whose bar title is Font.
        tap(7);
        assertEquals(" | Font", DeviceConsole.describe(DeviceConsole.find(DeviceConsole.top(activity), ActionBar.class)));
        // Row 1 of the font list is serif, index 1; the tap closes the list and returns to the
        // settings screen.
        tap(1);
        assertSame(screen, DeviceConsole.top(activity));
        assertEquals(1, SettingsManager.getFont());
        // The settings row reads the font again when shown, so it now names serif.
        assertEquals(" | Font | serif", DeviceConsole.describe(DeviceConsole.row(activity, 7)));
    }

    @Test
    public void restartChangeAsksBeforeLeaving() {
        // Row 8, show real count, is a change that needs a restart, so back shows the NeedRestart
        // dialog instead of leaving.
        tap(8);
        activity.onBackPressed();
        AlertDialog dialog = DeviceConsole.dialog();
        assertEquals(activity.getString(org.telegram.messenger.R.string.NeedRestart), shadowOf(dialog).getMessage());
        // After the negative button the dialog must be gone.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        DeviceConsole.idle();
        assertNull(DeviceConsole.dialog());

        // A fresh activity, then row 9 (shamsi date) and the bar's back arrow, so both ways out of
        // the screen are covered.
        open();
        tap(9);
        up();
        assertEquals(activity.getString(org.telegram.messenger.R.string.NeedRestart), shadowOf(DeviceConsole.dialog()).getMessage());
    }

    @Test
    public void otherChangesLeaveAtOnce() {
        // Row 11, drawing, needs no restart: up closes the screen and, since it is the last one on
        // the stack, the activity too.
        tap(11);
        up();
        assertNull(DeviceConsole.dialog());
        assertTrue(activity.isFinishing());

        open();
        // With nothing changed, back leaves at once as well.
        activity.onBackPressed();
        assertNull(DeviceConsole.dialog());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void listStartsBelowBarAndStatusBarAndFollowsTurn() {
        // 24 px status bar plus the 56 dp portrait bar, which is 56 px at density 1.
        assertEquals(24 + 56, listTopMargin());
        // Turned sideways the bar is 48 dp, and the margin must follow it after the configuration
        // change.
        RuntimeEnvironment.setQualifiers("+land");
        controller.configurationChange(activity.getResources().getConfiguration());
        DeviceConsole.idle();
        assertEquals(24 + 48, listTopMargin());
    }

    @Test
    @Config(qualifiers = "sw600dp")
    public void onTabletListStartsBelowBarOnly() {
        // On a tablet the bar is 64 dp and the status bar is not added: 64 px, not 24 + 64.
        assertEquals(64, listTopMargin());
    }
}
