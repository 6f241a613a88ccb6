/*
 * Stand-in for the OpenVPN library's service (see OpenVpnApi): it holds the tunnel status, shared by
 * every instance, and broadcasts each change locally.
 */
package de.blinkt.openvpn.core;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class OpenVPNService {
    private static String status = "NOPROCESS";
    private static Context appContext;

    public static void changeStatus(Context context, String newStatus) {
        appContext = context.getApplicationContext();
        status = newStatus;
        LocalBroadcastManager.getInstance(appContext)
                .sendBroadcast(new Intent("connectionState").putExtra("state", newStatus));
    }

    static void disconnect() {
        if (appContext != null) {
            changeStatus(appContext, "DISCONNECTED");
        }
    }

    public String getStatus() {
        return status;
    }

    public void setDefaultStatus() {
        status = "NOPROCESS";
    }
}
