/*
 * Stand-in for the OpenVPN library's status log (see OpenVpnApi): the log lives in the cache dir.
 */
package de.blinkt.openvpn.core;

import java.io.File;

public class VpnStatus {
    private static File logCache;

    public static void initLogCache(File cacheDir) {
        logCache = cacheDir;
    }
}
