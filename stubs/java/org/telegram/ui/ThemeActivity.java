// Stand-in for the host app's framework: the theme screen; no row that the settings screen shows opens it.
package org.telegram.ui;

import org.telegram.ui.ActionBar.BaseFragment;

public class ThemeActivity extends BaseFragment {

    public static final int THEME_TYPE_BASIC = 0;

    /**
     * The type is ignored here, unlike the host app's screen, which keeps it.
     */
    public ThemeActivity(int type) {
    }
}
