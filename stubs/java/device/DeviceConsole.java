// Stand-in for the phone's screen and finger: runs the app under Robolectric, takes commands from
// standard input (tap N, up, back, ok, cancel, turn, quit) and prints the screen as text after each.
package device;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.MarginLayoutParams;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.telegram.ui.ActionBar.ActionBar;
import org.telegram.ui.LaunchActivity;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class DeviceConsole {

    /** Arguments are Robolectric qualifiers, e.g. sw600dp for a tablet. */
    public static void main(String[] args) {
        System.setProperty("device.qualifiers", String.join("-", args).trim());
        Result result = JUnitCore.runClasses(DeviceConsole.class);
        result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        String qualifiers = System.getProperty("device.qualifiers", "");
        if (!qualifiers.isEmpty()) {
            RuntimeEnvironment.setQualifiers("+" + qualifiers);
        }
        ActivityController<LaunchActivity> controller = Robolectric.buildActivity(LaunchActivity.class).setup();
        Activity activity = controller.get();
        boolean landscape = false;
        print(activity);
        BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = input.readLine()) != null && !line.trim().equals("quit"); ) {
            String[] words = line.trim().split("\\s+");
            System.out.println("> " + line.trim());
            if (words[0].equals("tap") && words.length == 2 && words[1].matches("\\d+")) {
                View row = row(activity, Integer.parseInt(words[1]));
                if (row == null) {
                    System.out.println("no row " + words[1]);
                } else {
                    row.performClick();
                }
            } else if (words[0].equals("up")) {
                up(activity);
            } else if (words[0].equals("back")) {
                activity.onBackPressed();
            } else if ((words[0].equals("ok") || words[0].equals("cancel")) && dialog() != null) {
                dialog().getButton(words[0].equals("ok") ? DialogInterface.BUTTON_POSITIVE : DialogInterface.BUTTON_NEGATIVE).performClick();
            } else if (words[0].equals("turn")) {
                landscape = !landscape;
                RuntimeEnvironment.setQualifiers(landscape ? "+land" : "+port");
                controller.configurationChange(activity.getResources().getConfiguration());
            } else {
                System.out.println("commands: tap N, up, back, ok, cancel (with a dialog open), turn, quit");
            }
            idle();
            print(activity);
        }
    }

    /** Runs what the main thread has to do, a frame's drawing included. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** The first view of the given type in a tree, or null. */
    public static <T> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int index = 0; index < ((ViewGroup) view).getChildCount(); index++) {
                T found = find(((ViewGroup) view).getChildAt(index), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The view of the screen on top of the stack. */
    public static View top(Activity activity) {
        ViewGroup layout = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        return layout.getChildAt(layout.getChildCount() - 1);
    }

    /** Row N of the top screen's list, scrolled into view, or null when there is none. */
    public static View row(Activity activity, int position) {
        RecyclerView list = find(top(activity), RecyclerView.class);
        if (position >= list.getAdapter().getItemCount()) {
            return null;
        }
        list.scrollToPosition(position);
        idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The texts of a view and its children, with a switch's state as [on] or [off]. */
    public static String describe(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (view instanceof CompoundButton) {
            return ((CompoundButton) view).isChecked() ? " [on]" : " [off]";
        }
        if (view instanceof TextView) {
            return ((TextView) view).getText().length() == 0 ? "" : " | " + ((TextView) view).getText();
        }
        StringBuilder text = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int index = 0; index < ((ViewGroup) view).getChildCount(); index++) {
                text.append(describe(((ViewGroup) view).getChildAt(index)));
            }
        }
        return text.toString();
    }

    /** Taps the back button on the top screen's bar. */
    public static void up(Activity activity) {
        find(find(top(activity), ActionBar.class), ImageView.class).performClick();
    }

    /** The dialog on screen, or null. */
    public static AlertDialog dialog() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    private static void print(Activity activity) {
        AlertDialog dialog = dialog();
        if (activity.isFinishing()) {
            System.out.println("(the app is closed)");
        } else {
            View screen = top(activity);
            ActionBar bar = find(screen, ActionBar.class);
            System.out.println("bar:" + describe(bar) + (find(bar, ImageView.class).getVisibility() == View.VISIBLE ? "  (back button)" : ""));
            RecyclerView list = find(screen, RecyclerView.class);
            for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
                View row = row(activity, position);
                System.out.printf("%3d %-18s%s%n", position, row.getClass().getSimpleName(), describe(row));
            }
            int[] location = new int[2];
            list.getLocationInWindow(location);
            System.out.println("list starts at y=" + location[1] + " px, top margin " + ((MarginLayoutParams) list.getLayoutParams()).topMargin
                    + " px; bar " + bar.getMeasuredHeight() + " px high");
        }
        if (dialog != null) {
            System.out.println("dialog: " + shadowOf(dialog).getTitle() + ": " + shadowOf(dialog).getMessage()
                    + "  [" + dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText() + "] [" + dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText() + "]");
        }
        if (ShadowToast.getTextOfLatestToast() != null) {
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        }
        System.out.println();
    }
}
