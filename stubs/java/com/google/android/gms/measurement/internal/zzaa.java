// Plain stand-in for the Play services measurement class of this name (conditional user property parcel).
package com.google.android.gms.measurement.internal;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Keeps the eleven values it is given in final fields; writeToParcel writes none of them.
 */
public final class zzaa implements Parcelable {
    public static final Parcelable.Creator<zzaa> CREATOR = new unnamed.ConditionalPropertyCreator();
    public final String a, b;
    public final zzkl c;
    public final long d;
    public final boolean e;
    public final String f;
    public final zzas g;
    public final long h;
    public final zzas i;
    public final long j;
    public final zzas k;

    public zzaa(String a, String b, zzkl c, long d, boolean e, String f, zzas g, long h, zzas i, long j, zzas k) {
        this.a = a; this.b = b; this.c = c; this.d = d; this.e = e; this.f = f; this.g = g; this.h = h;
        this.i = i; this.j = j; this.k = k;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
    }
}
