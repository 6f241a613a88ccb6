/*
 * Stand-in for the OpenVPN library's tunnel thread (see OpenVpnApi): stopping it disconnects.
 */
package de.blinkt.openvpn.core;

public class OpenVPNThread {

    public void stop() {
        OpenVPNService.disconnect();
    }
}
