// Plain stand-in for com.google.android.gms.common.internal.ClientSettings (play-services-base, Google Maven
// only): the settings object the bundled client builders pass through.
package com.google.android.gms.common.internal;

public final class ClientSettings {
}
