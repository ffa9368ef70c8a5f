// Plain stand-in for com.google.android.datatransport.Transformer (Google Maven only); only what the
// bundled TransportFactory copy (unnamed.g00) names.
package com.google.android.datatransport;

/**
 * Has no apply method in this stub, unlike the library's Transformer.
 */
public interface Transformer<T, U> {
}
