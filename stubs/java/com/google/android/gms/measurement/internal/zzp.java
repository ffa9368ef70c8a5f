// Plain stand-in for the Play services measurement class of this name (app metadata parcel).
package com.google.android.gms.measurement.internal;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

/**
 * Keeps the twenty-two values it is built with in final fields; writeToParcel writes none of them.
 */
public final class zzp implements Parcelable {
    public static final Parcelable.Creator<zzp> CREATOR = new unnamed.AppMetadataCreator();
    public final String c, d, e, f;
    public final long g, h;
    public final String i;
    public final boolean j, k;
    public final long l;
    public final String m;
    public final long n, o;
    public final int p;
    public final boolean q, r;
    public final String s;
    public final Boolean t;
    public final long u;
    public final List<String> v;
    public final String w, x;

    public zzp(String c, String d, String e, String f, long g, long h, String i, boolean j, boolean k, long l, String m, long n, long o, int p, boolean q, boolean r, String s, Boolean t, long u, List<String> v, String w, String x) {
        this.c = c; this.d = d; this.e = e; this.f = f; this.g = g; this.h = h; this.i = i; this.j = j;
        this.k = k; this.l = l; this.m = m; this.n = n; this.o = o; this.p = p; this.q = q; this.r = r;
        this.s = s; this.t = t; this.u = u; this.v = v; this.w = w; this.x = x;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
    }
}
