// Stand-in for the host app's framework: the gap between two sections, showing the window behind.
package org.telegram.ui.Cells;

import android.content.Context;
import android.view.View;

import org.telegram.messenger.AndroidUtilities;

public class ShadowSectionCell extends View {

    public ShadowSectionCell(Context context) {
        super(context);
        // Paints no shadow, unlike the host app's cell, which draws one as its background.
        setMinimumHeight(AndroidUtilities.dp(12));
    }
}
