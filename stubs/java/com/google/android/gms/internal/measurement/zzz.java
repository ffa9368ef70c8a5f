// Plain stand-in for the Play services measurement class of this name (initialization params).
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public final class zzz {
    public long d;
    public boolean e;
    public String f, g, h, j;
    public Bundle i;
}
