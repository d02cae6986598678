// Stand-in for the host app's framework: a line of grey, centred text.
package org.telegram.ui.Cells;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import org.telegram.messenger.AndroidUtilities;

public class TextInfoCell extends TextView {

    public TextInfoCell(Context context) {
        super(context);
        setTextSize(13);
        setTextColor(0xff757575);
        setGravity(Gravity.CENTER);
        setPadding(0, AndroidUtilities.dp(10), 0, AndroidUtilities.dp(17));
    }
}
