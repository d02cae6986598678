// Stand-in for the host app's framework: a section's title, in blue.
package org.telegram.ui.Cells;

import android.content.Context;
import android.widget.TextView;

import org.telegram.messenger.AndroidUtilities;

public class HeaderCell extends TextView {

    public HeaderCell(Context context) {
        super(context);
        setTextSize(15);
        // A fixed colour here; the host app's cell takes it from Theme.
        setTextColor(0xff3a8ccf);
        setPadding(AndroidUtilities.dp(21), AndroidUtilities.dp(15), AndroidUtilities.dp(21), AndroidUtilities.dp(8));
    }
}
