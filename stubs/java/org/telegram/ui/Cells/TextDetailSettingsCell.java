// Stand-in for the host app's framework: a row with a detail line; the settings screen only creates it.
package org.telegram.ui.Cells;

import android.content.Context;
import android.widget.FrameLayout;

public class TextDetailSettingsCell extends FrameLayout {

    /**
     * Builds no text or detail line, unlike the host app's cell, which shows both.
     */
    public TextDetailSettingsCell(Context context) {
        super(context);
    }
}
