// Stand-in for the host app's framework: the main activity, which opens the settings screen first.
package org.telegram.ui;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;

import org.telegram.dark.Ui.Activity.DarkSettingsFragment;
import org.telegram.messenger.AndroidUtilities;
import org.telegram.ui.ActionBar.ActionBarLayout;

public class LaunchActivity extends Activity {

    private ActionBarLayout actionBarLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int statusBarId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        AndroidUtilities.statusBarHeight = statusBarId > 0 ? getResources().getDimensionPixelSize(statusBarId) : 0;
        actionBarLayout = new ActionBarLayout(this);
        setContentView(actionBarLayout);
        actionBarLayout.presentFragment(new DarkSettingsFragment());
    }

    @Override
    public void onBackPressed() {
        if (!actionBarLayout.onBackPressed()) {
            finish();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        actionBarLayout.onConfigurationChanged(newConfig);
    }
}
