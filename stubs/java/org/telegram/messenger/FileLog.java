// Stand-in for the host app's framework: the error log, here Android's log.
package org.telegram.messenger;

import android.util.Log;

public class FileLog {

    public static void e(Throwable e) {
        Log.e("FileLog", "", e);
    }
}
