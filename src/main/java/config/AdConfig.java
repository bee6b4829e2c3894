/*
 * Static, mutable settings, read at run time rather than fixed constants.
 */
package config;

/**
 * Ad settings of the cities list's banner.
 */
public final class AdConfig {
    public static boolean adsEnabled = true;
    /** Devices that get test ads. */
    public static String[] testDeviceIds = {};
}
