// Plain stand-in for the Play services measurement class of this name (user attribute parcel).
package com.google.android.gms.measurement.internal;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Keeps every constructor value except the Float, which is ignored.
 */
public final class zzkl implements Parcelable {
    public static final Parcelable.Creator<zzkl> CREATOR = new unnamed.MeasurementEventCreator();
    public final int c;
    public final String d;
    public final long e;
    public final Long f;
    public final String g;
    public final String h;
    public final Double i;

    public zzkl(int c, String d, long e, Long f, Float unused, String g, String h, Double i) {
        this.c = c; this.d = d; this.e = e; this.f = f; this.g = g; this.h = h; this.i = i;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        unnamed.MeasurementEventCreator.writeToParcel(this, out, flags);
    }
}
