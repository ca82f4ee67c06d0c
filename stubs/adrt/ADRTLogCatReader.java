/*
 * Stand-in for the log hook of the AIDE IDE, the host program that builds and runs this app on a
 * phone and hands this class in. Outside that IDE there is no log reader to connect to, so
 * onContext does nothing.
 */
package adrt;

import android.content.Context;

public class ADRTLogCatReader {

    public static void onContext(Context context, String ideId) {
    }
}
