// Stand-in for the host app's framework: its dialog; only the Builder is used, Android's does the work.
package org.telegram.ui.ActionBar;

import android.content.Context;

public class AlertDialog {

    public static class Builder extends android.app.AlertDialog.Builder {
        public Builder(Context context) {
            super(context);
        }
    }
}
