// Plain stand-in for the Play services measurement dynamite service: only the host field the runnables read.
package com.google.android.gms.measurement.internal;

public class AppMeasurementDynamiteService {
    public unnamed.MeasurementHost a;
}
