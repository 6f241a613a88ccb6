/*
 * Stand-in for the OpenVPN library (de.blinkt.openvpn), which is not served here; the tunnel itself
 * is a device service. Starting a tunnel changes the shared status and sends the local broadcasts
 * "connectionState" with the "state" extra that the app listens for.
 */
package de.blinkt.openvpn;

import android.content.Context;
import android.os.RemoteException;

import de.blinkt.openvpn.core.OpenVPNService;

public class OpenVpnApi {

    /**
     * A config without a "remote" line can't be started: the tunnel reports NONETWORK. Otherwise
     * it goes through WAIT and AUTH to CONNECTED; a config with "auth-user-pass" stays at AUTH
     * without a username and password.
     */
    public static void startVpn(Context context, String config, String username, String password) throws RemoteException {
        if (config == null || !config.contains("remote ")) {
            OpenVPNService.changeStatus(context, "NONETWORK");
            return;
        }
        OpenVPNService.changeStatus(context, "WAIT");
        OpenVPNService.changeStatus(context, "AUTH");
        if (config.contains("auth-user-pass") && (username == null || password == null)) {
            return;
        }
        OpenVPNService.changeStatus(context, "CONNECTED");
    }
}
