// Plain stand-in for com.google.android.datatransport.Encoding (Google Maven only); only what the
// bundled TransportFactory copy (unnamed.g00) names.
package com.google.android.datatransport;

public final class Encoding {
}
