// Plain stand-in for the Play services common resources class: only the one string id looked up.
package com.google.android.gms.common;

public final class R {
    public static final class string {
        public static final int common_google_play_services_unknown_issue = 0;
    }
}
