/*
 * Stand-in for the fir.im crash and update service, which no registry serves: a plain stand-in that
 * lets BaseApplication start. It reports nothing anywhere.
 */
package im.fir.sdk;

import android.content.Context;

public class FIR {

    public static void init(Context context) {
    }
}
