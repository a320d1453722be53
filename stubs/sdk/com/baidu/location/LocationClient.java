// Stand-in for the Baidu location SDK (com.baidu.location, not served): there is no positioning service here;
// the app's LocationHelper reads the system's last known fix instead.
package com.baidu.location;

import android.content.Context;

/**
 * A location client handle that callers make and stop; it never locates anything itself.
 */
public class LocationClient {

    public LocationClient(Context context) {
    }

    /** Stops locating; nothing is ever running here, so there is nothing to stop. */
    public void stop() {
    }
}
