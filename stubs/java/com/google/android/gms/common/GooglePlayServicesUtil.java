/* Stand-in for Play services' utility class; there are no Play services to report on. */
package com.google.android.gms.common;

import android.content.Context;

public class GooglePlayServicesUtil {

    /**
     * Does nothing in this stub; Play services shows an error notification for the code.
     */
    public static void showErrorNotification(int errorCode, Context context) {
    }
}
