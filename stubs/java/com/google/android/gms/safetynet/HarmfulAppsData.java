// Plain stand-in for com.google.android.gms.safetynet.HarmfulAppsData (play-services-safetynet, Google Maven
// only): the constructor the bundled CREATOR copy calls and the fields it fills.
package com.google.android.gms.safetynet;

/**
 * Holds the three values it is built with.
 */
public class HarmfulAppsData {
    public final String apkPackageName;
    public final byte[] apkSha256;
    public final int apkCategory;

    public HarmfulAppsData(String apkPackageName, byte[] apkSha256, int apkCategory) {
        this.apkPackageName = apkPackageName;
        this.apkSha256 = apkSha256;
        this.apkCategory = apkCategory;
    }
}
