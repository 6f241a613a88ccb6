package p40fa73c9.pd27f5a16.pbea71c4f;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import de.blinkt.openvpn.core.OpenVPNService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVpnService;

import p40fa73c9.pd27f5a16.pbea71c4f.p67b732dc.p609f8898.ConfigurationVpnActivity;
import p40fa73c9.pd27f5a16.pbea71c4f.p67b732dc.p609f8898.p254f6425;

@RunWith(RobolectricTestRunner.class)
public class VpnTest extends AppTest {
    private static final String STANDIN = "http://127.0.0.1:18089/vpn/standin.ovpn";

    @Before
    public void noTunnel() {
        new OpenVPNService().setDefaultStatus();
    }

    private static ConfigurationVpnActivity vpnScreen() {
        MainMenuActivity menu = start(logOn(0, "demo", "demo"));
        clickItem(menu.findViewById(R.id.menu_recyclerview), 8, R.id.name);
        p254f6425 settings = start(shadowOf(menu).getNextStartedActivity());
        settings.findViewById(R.id.settings_vpn).performClick();
        ConfigurationVpnActivity vpn = start(shadowOf(settings).getNextStartedActivity());
        Spinner servers = vpn.findViewById(R.id.epg_adjustment_spinner);
        waitUntil("the servers", () -> servers.getAdapter() != null);
        return vpn;
    }

    /**
     * Connect; the first time, the user allows the app's VPN when the system asks.
     */
    private static void connect(ConfigurationVpnActivity vpn) {
        vpn.findViewById(R.id.btn_config_connect_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult consent = shadowOf(vpn).getNextStartedActivityForResult();
        if (consent != null) {
            shadowOf(vpn).getNextStartedActivity();
            ShadowVpnService.setPrepareResult(null);
            shadowOf(vpn).receiveResult(consent.intent, Activity.RESULT_OK, null);
        }
    }

    private static String status(ConfigurationVpnActivity vpn) {
        return ((TextView) vpn.findViewById(R.id.config_vpn_status_label)).getText().toString();
    }

    @Test
    public void connectStoresTheServerAndDisconnectEndsTheTunnel() {
        ConfigurationVpnActivity left = vpnScreen();
        lastStarted.pause().stop().destroy();
        ConfigurationVpnActivity vpn = vpnScreen();
        Spinner servers = vpn.findViewById(R.id.epg_adjustment_spinner);
        assertEquals(2, servers.getAdapter().getCount());
        assertEquals("Stand-in VPN", servers.getAdapter().getItem(0));
        connect(vpn);
        waitUntil("the tunnel", () -> status(vpn).equals("Connected to VPN."));
        assertTrue(requested("GET /vpn/standin.ovpn"));
        assertTrue(ConfigurationVpnActivity.isConnected());
        assertEquals(STANDIN, store().retrieveConfigItem("lastvpnserverused"));
        assertEquals(View.VISIBLE, vpn.findViewById(R.id.btn_config_disconnect_btn).getVisibility());
        // The screen that was left no longer follows the tunnel.
        assertEquals("Not connected to VPN", status(left));
        vpn.findViewById(R.id.btn_config_disconnect_btn).performClick();
        waitUntil("the disconnection", () -> status(vpn).equals("Disconnected from VPN."));
        assertFalse(ConfigurationVpnActivity.isConnected());
    }

    @Test
    public void aServerWithoutCredentialsRefusesEmptyOnes() {
        ConfigurationVpnActivity vpn = vpnScreen();
        ((Spinner) vpn.findViewById(R.id.epg_adjustment_spinner)).setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, vpn.findViewById(R.id.config_vpn_usernamespecified).getVisibility());
        vpn.findViewById(R.id.btn_config_connect_btn).performClick();
        assertEquals("Please supply username and password.", ShadowToast.getTextOfLatestToast());
        ((EditText) vpn.findViewById(R.id.config_vpn_usernamespecified)).setText("me");
        ((EditText) vpn.findViewById(R.id.config_vpn_passwordspecified)).setText("secret");
        connect(vpn);
        waitUntil("the tunnel", () -> status(vpn).equals("Connected to VPN."));
        assertEquals("me", store().retrieveConfigItem("http://127.0.0.1:18089/vpn/own.ovpn_un"));
    }

    @Test
    public void connectAtLogonNeedsAServerThenTheLogonPathConnectsAndGoesOn() {
        ConfigurationVpnActivity vpn = vpnScreen();
        Switch atLogon = vpn.findViewById(R.id.config_vpn_connectatlogin);
        atLogon.performClick();
        assertEquals("Please connect to a server first.", ShadowToast.getTextOfLatestToast());
        assertFalse(atLogon.isChecked());
        // A server that takes the credentials the user types, while the first one has its own.
        ((Spinner) vpn.findViewById(R.id.epg_adjustment_spinner)).setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) vpn.findViewById(R.id.config_vpn_usernamespecified)).setText("me");
        ((EditText) vpn.findViewById(R.id.config_vpn_passwordspecified)).setText("secret");
        connect(vpn);
        waitUntil("the tunnel", () -> status(vpn).equals("Connected to VPN."));
        atLogon.performClick();
        assertEquals("on", store().retrieveConfigItem("config_vpn_on_logon"));
        vpn.findViewById(R.id.btn_config_disconnect_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        Intent logonPath = nextStarted(intro);
        assertEquals(ConfigurationVpnActivity.class.getName(), screenOf(logonPath));
        ConfigurationVpnActivity connecting = start(logonPath);
        Intent logon = nextStarted(connecting);
        assertEquals(pdb3a4a28.class.getName(), screenOf(logon));
        assertTrue(ConfigurationVpnActivity.isConnected());
        assertTrue(connecting.isFinishing());
    }
}
