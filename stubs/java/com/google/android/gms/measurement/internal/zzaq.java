// Plain stand-in for the Play services measurement class of this name (event params parcel).
package com.google.android.gms.measurement.internal;

import android.os.Bundle;

/**
 * Wraps one Bundle.
 */
public final class zzaq {
    public final Bundle a;

    public zzaq(Bundle a) {
        this.a = a;
    }
}
