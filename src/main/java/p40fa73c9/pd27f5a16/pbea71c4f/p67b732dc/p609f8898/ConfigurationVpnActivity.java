/*
 * Lets the user pick a VPN server from a list fetched in the background, connect or disconnect it
 * through the OpenVPN library, and choose whether to connect at logon. onCreate requests the
 * server data (GET_VPN_DATA), passing itself as the AsyncResponse whose processFinish(LinkedList)
 * fills the spinner and, when launched with the "fromlogon" extra, starts the last used server.
 * startVpn then requests the chosen server's config (GET_VPN_CONFIG), and processFinish(String,
 * String) asks for VPN permission and starts the tunnel with the right credentials. Connection
 * state comes back as "connectionState" local broadcasts, and setStatus updates the label and icon
 * and, on CONNECTED, saves the server and credentials as DbHelper config items. The server list,
 * service and thread are static, so every instance of this activity shares them.
 */
package p40fa73c9.pd27f5a16.pbea71c4f.p67b732dc.p609f8898;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.GradientDrawable;
import android.net.VpnService;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextClock;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.material.textfield.TextInputLayout;

import de.blinkt.openvpn.OpenVpnApi;
import de.blinkt.openvpn.core.OpenVPNService;
import de.blinkt.openvpn.core.OpenVPNThread;
import de.blinkt.openvpn.core.VpnStatus;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import p40fa73c9.pd27f5a16.pbea71c4f.R;
import p40fa73c9.pd27f5a16.pbea71c4f.p67b732dc.AppUtils;
import p40fa73c9.pd27f5a16.pbea71c4f.p67b732dc.FocusHandlers;
import p40fa73c9.pd27f5a16.pbea71c4f.p67b732dc.User;
import p40fa73c9.pd27f5a16.pbea71c4f.p67b732dc.AppConfig;
import p40fa73c9.pd27f5a16.pbea71c4f.p67b732dc.DbHelper;
import p40fa73c9.pd27f5a16.pbea71c4f.p67b732dc.pc3a623bd;
import p40fa73c9.pd27f5a16.pbea71c4f.p67b732dc.pc4182d57;
import p40fa73c9.pd27f5a16.pbea71c4f.p67b732dc.pe82717d7;
import p40fa73c9.pd27f5a16.pbea71c4f.AsyncResponse;
import p40fa73c9.pd27f5a16.pbea71c4f.pdb3a4a28;

/**
 * Configuration activity for setting VPN parameters.
 */
public class ConfigurationVpnActivity extends AppCompatActivity implements AsyncResponse {
    /**
     * Set by processFinish(LinkedList) and null before it runs. selectedItem indexes it directly,
     * which works because the spinner entries are built by iterating this list in order.
     */
    private static LinkedList<pc4182d57> servers;
    /**
     * Always this activity, assigned first thing in onCreate; used for toasts and as the Context
     * handed to OpenVpnApi.startVpn.
     */
    private ConfigurationVpnActivity context;
    /**
     * Spinner position, updated in onItemSelected; 0 matches the spinner's default first entry.
     */
    private int selectedItem = 0;
    /**
     * True only when launched with fromlogon="logon" while not connected. It makes startVpn and
     * processFinish use selectedServerItem instead of the spinner, and is cleared on no network,
     * disconnect, a finished logon connect or a missing server.
     */
    private boolean runFromLogon = false;
    /**
     * Config URL path of the server being connected; setStatus uses it as the key prefix for saved
     * credentials, e.g. "srv1" gives "srv1_un" and "srv1_pw".
     */
    private String selectedServer = null;
    /**
     * Set only where a server's config URL matches the stored "lastvpnserverused".
     */
    private pc4182d57 selectedServerItem;
    /**
     * Filled from the two edit texts by setUSerSuppliedUserNameAndPassword; used when the server
     * has no username of its own and saved on CONNECTED.
     */
    String userSuppliedUsername = null;
    String userSuppliedPassword = null;
    private String filesDir;
    String status = null;
    private User user;
    private DbHelper dbRoutines;
    /**
     * Static, so it outlives any one activity; created lazily by createBaseObjects. Its getStatus
     * string is compared against "CONNECTED" throughout.
     */
    private static OpenVPNService vpnService = null;
    private static OpenVPNThread vpnThread = null;

    /**
     * False until createBaseObjects has created the service.
     */
    public static boolean isConnected() {
        return vpnService != null && vpnService.getStatus().equals("CONNECTED");
    }

    /**
     * Static so it can be called without an activity instance. It stops the thread only when the
     * service reports CONNECTED, and any exception is printed and swallowed so the caller carries
     * on.
     */
    public static void stopVPNOnLogOut() {
        try {
            if (vpnService.getStatus().equals("CONNECTED")){
                vpnThread.stop();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns false only when the server needs typed credentials and either field is blank, so the
     * connect button flips only after a request was attempted. A failure building or executing the
     * config request is logged and the buttons flipped here.
     */
    private boolean startVpn() {
        // In the logon flow the last used server is started, not the spinner's.
        String suppliedUserName = runFromLogon ? selectedServerItem.getUsername() : servers.get(selectedItem).getUsername();

        // A blank server username means the user must type both values; whitespace-only input
        // counts as blank because of trim.
        if ((suppliedUserName == null) || (suppliedUserName.trim().length() == 0)) {
            setUSerSuppliedUserNameAndPassword();
            if ((userSuppliedUsername == null) || userSuppliedUsername.trim().length() == 0) {
                Toast.makeText(context, "Please supply username and password.", Toast.LENGTH_SHORT).show();
                return false;
            }
            if ((userSuppliedPassword == null) || userSuppliedPassword.trim().length() == 0) {
                Toast.makeText(context, "Please supply username and password.", Toast.LENGTH_SHORT).show();
                return false;
            }
        }


        try {
            // Requests the server's config file, with this activity as the AsyncResponse; the -1
            // is passed as it stands.
            pc3a623bd cfgt = new pc3a623bd(context, filesDir, user,
                    context, pe82717d7.p97559e5d.GET_VPN_CONFIG,
                    -1);

            // In the logon flow selectedServer was already loaded from "lastvpnserverused" in
            // processFinish(LinkedList).
            if (runFromLogon) {
                cfgt.setUrlPath(selectedServer);
            } else {

                // Remembered so that setStatus can save this server as last used once CONNECTED
                // arrives.
                selectedServer = servers.get(selectedItem).getUrlForConfigFile();
                cfgt.setUrlPath(selectedServer);
            }

            cfgt.execute();

        } catch (Exception e) {
            e.printStackTrace();
            toggleButtons();
        }
        return true;
    }

    /**
     * Called from onCreate and onPostResume; an existing instance is kept, so a later activity
     * sees the same thread and service as the one that connected.
     */
    public void createBaseObjects() {
        if (vpnThread == null) {
           vpnThread = new OpenVPNThread();
        }

        if (vpnService == null) {
            vpnService = new OpenVPNService();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result of the VPN consent screen started in processFinish(String, String) with request
        // code 1. On approval the whole startVpn flow reruns, fetching the config again; the
        // request code is not checked.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            startVpn();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate so every later use of context already has it.
        context = this;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_configuration_vpn);

        createBaseObjects();

        TextClock tClock = findViewById(R.id.textClock);
        if (tClock != null) {
            // Both formats get the same pattern so the clock ignores the system 24-hour setting:
            // HH gives 0-23, hh gives 1-12.
            if (AppConfig.showTimeAs24Hour) {
                tClock.setFormat12Hour("E, dd MMM HH:mm:ss");
                tClock.setFormat24Hour("E, dd MMM HH:mm:ss");
            } else {
                tClock.setFormat12Hour("E, dd MMM hh:mm:ss");
                tClock.setFormat24Hour("E, dd MMM hh:mm:ss");
            }
        }
        filesDir = getFilesDir().getAbsolutePath();

        Intent i = getIntent();

        user = i.getParcelableExtra("user");

        // With "logon" but already connected, runFromLogon stays false and processFinish instead
        // restores the spinner to the connected server.
        if (i.hasExtra("fromlogon")) {
            if (i.getStringExtra("fromlogon").equals("logon")) {
                if (!isConnected())
                    runFromLogon = true;
            }
        }

        int[] layout_items = new int[]{
                R.id.config_vpn_connectatlogin};
        for (int c : layout_items) {
            findViewById(c).setOnFocusChangeListener(FocusHandlers.SwitchHandler2);
        }

        final Switch vpnOnLogonSwitch = findViewById(R.id.config_vpn_connectatlogin);

        dbRoutines = new DbHelper();
        dbRoutines.setThePath(getApplication().getFilesDir().getAbsolutePath());

        // The stored value is written back normalised, so a missing or unexpected value becomes
        // "off".
        String yesno = dbRoutines.retrieveConfigItem("config_vpn_on_logon");

        if (yesno != null && yesno.equals("on")) {
            vpnOnLogonSwitch.setChecked(true);
            dbRoutines.storeConfigItem("config_vpn_on_logon", "on");
        } else {
            vpnOnLogonSwitch.setChecked(false);
            dbRoutines.storeConfigItem("config_vpn_on_logon", "off");
        }

        vpnOnLogonSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Turning the switch on needs a stored last server. Without one it unchecks
                // itself, which re-enters this listener on the else branch and stores "off".
                if (vpnOnLogonSwitch.isChecked()) {

                    DbHelper dbRoutines = new DbHelper();
                    dbRoutines.setThePath(
                            getApplication().getFilesDir().getAbsolutePath());
                    selectedServer = dbRoutines.retrieveConfigItem("lastvpnserverused");

                    if (selectedServer == null) {
                        Toast.makeText(context, "Please connect to a server first.", Toast.LENGTH_SHORT).show();
                        vpnOnLogonSwitch.setChecked(false);
                    } else {
                        ConfigurationVpnActivity.this.dbRoutines.storeConfigItem("config_vpn_on_logon", "on");
                    }
                } else
                    dbRoutines.storeConfigItem("config_vpn_on_logon", "off");
            }
        });

        Button connect_button = findViewById(R.id.btn_config_connect_btn);
        Button disconnect_button = findViewById(R.id.btn_config_disconnect_btn);

        final TextView statusText = findViewById(R.id.config_vpn_status_label);

        connect_button.setOnFocusChangeListener(FocusHandlers.ButtonHandler);
        disconnect_button.setOnFocusChangeListener(FocusHandlers.ButtonHandler);

        // Exactly one of connect and disconnect is visible; toggleButtons later relies on the
        // disconnect button's visibility to decide which way to flip.
        if (vpnService.getStatus().equals("CONNECTED")) {
            connect_button.setFocusable(false);
            connect_button.setEnabled(false);
            connect_button.setVisibility(View.GONE);

            disconnect_button.setVisibility(View.VISIBLE);
            disconnect_button.setFocusable(true);
            disconnect_button.setEnabled(true);

            ImageView image = findViewById(R.id.config_vpn_image);
            image.setImageResource(R.drawable.lock);
            statusText.setText("Connected to VPN");
        } else {
            connect_button.setFocusable(true);
            connect_button.setEnabled(true);
            connect_button.setVisibility(View.VISIBLE);
            disconnect_button.setVisibility(View.GONE);
            disconnect_button.setFocusable(false);
            disconnect_button.setEnabled(false);
            statusText.setText("Not connected to VPN");
        }

        connect_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Buttons flip only when the request was attempted; a false return means
                // credentials were missing and a toast was shown.
                if (startVpn()) {
                    toggleButtons();
                }
            }
        });

        disconnect_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The buttons flip whatever stopVpn returns.
                stopVpn();

                toggleButtons();
            }
        });

        // The receiver feeds state strings to setStatus; it is unregistered in onDestroy.
        LocalBroadcastManager.getInstance(this)
                .registerReceiver(broadcastReceiver, new IntentFilter("connectionState"));

        // Sets up the OpenVPN library's log cache in this app's cache directory.
        VpnStatus.initLogCache(getCacheDir());


        final AsyncResponse context = this;
        try {
            // Requests the server list, with this activity as the AsyncResponse; an exception is
            // only logged, leaving the screen without servers.
            pc3a623bd rt = new pc3a623bd(this, getFilesDir().getAbsolutePath(), user, this,
                    pe82717d7.p97559e5d.GET_VPN_DATA, -1);

            rt.execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {

                // When not connected, any attempt still in progress is stopped before leaving; a
                // live connection is left running.
                if (!ConfigurationVpnActivity.isConnected()) {
                    Log.d("BACKPRESSED", "BACKPRESSED");
                    stopVpn();
                }
                finish();
            }
        };
        getOnBackPressedDispatcher().addCallback(this, callback);
    }



    @Override
    protected void onPostResume() {
        super.onPostResume();

        AppUtils.HideBars(getWindow(), false);

        // Re-creates the shared thread or service if either is null by now.
        createBaseObjects();

    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registration in onCreate so no broadcast reaches a destroyed activity.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver);
        super.onDestroy();
    }

    public void setUSerSuppliedUserNameAndPassword() {
        // Reset first so a missing field leaves null, which startVpn treats the same as blank
        // input.
        userSuppliedUsername = null;
        userSuppliedPassword = null;

        EditText et1 = findViewById(R.id.config_vpn_usernamespecified);
        EditText et2 = findViewById(R.id.config_vpn_passwordspecified);

        if (et1 != null) {
            userSuppliedUsername = et1.getText().toString();
        }

        if (et2 != null) {
            userSuppliedPassword = et2.getText().toString();
        }
    }


    @Override
    public void processFinish(String vpn_config, String cert) {
        // VpnService.prepare returns an Intent only when the user has not yet granted VPN
        // permission. Then the consent screen is shown and nothing starts here; onActivityResult
        // reruns startVpn after approval.
        Intent permission = null;

        try {
            permission = VpnService.prepare(this);

            if (permission != null) {
                startActivityForResult(permission, 1);
            } else {
                if (runFromLogon) {

                    // In the logon flow only blank versus stored credentials is checked; typed
                    // values come from the fields prefilled in processFinish(LinkedList).
                    if (selectedServerItem.getUsername() == null
                            || selectedServerItem.getUsername().trim().length() == 0) {
                        OpenVpnApi.startVpn(context, vpn_config, userSuppliedUsername,
                                userSuppliedPassword);
                    } else {
                        OpenVpnApi.startVpn(context, vpn_config, selectedServerItem.getUsername(),
                                selectedServerItem.getPassword());
                    }
                } else {
                    // A server username of "none" in any case means the server needs no login, so
                    // null credentials are passed; a blank one means use the typed values;
                    // otherwise the server's own pair is used.
                    if (servers.get(selectedItem).getUsername() != null
                            && servers.get(selectedItem).getUsername().equalsIgnoreCase("none")) {
                        OpenVpnApi.startVpn(context, vpn_config, null, null);
                    } else if (servers.get(selectedItem).getUsername() == null
                            || servers.get(selectedItem).getUsername().trim().length() == 0) {
                        OpenVpnApi.startVpn(context, vpn_config, userSuppliedUsername,
                                userSuppliedPassword);
                    } else {
                        OpenVpnApi.startVpn(context, vpn_config,
                                servers.get(selectedItem).getUsername(),
                                servers.get(selectedItem).getPassword());
                    }

                }
            }
        } catch (RemoteException e) {
            // The tunnel did not start, so the buttons flip back to their previous state.
            e.printStackTrace();
            toggleButtons();
        }

    }

    @Override
    public void processFinish(LinkedList servers) {
        // Stored even when null or empty; that case only shows the error toast below.
        ConfigurationVpnActivity.servers = servers;

        if ((ConfigurationVpnActivity.servers != null) && (ConfigurationVpnActivity.servers.size() > 0)) {
            EditText et1 = findViewById(R.id.config_vpn_usernamespecified);
            EditText et2 = findViewById(R.id.config_vpn_passwordspecified);

            // Initial field visibility follows the first server, matching the spinner's default
            // selection 0.
            if (ConfigurationVpnActivity.servers.getFirst().getUsername() == null
                    || ConfigurationVpnActivity.servers.getFirst().getUsername().trim().length() == 0) {
                et1.setVisibility(View.VISIBLE);
                et2.setVisibility(View.VISIBLE);
            } else {
                et1.setVisibility(View.GONE);
                et2.setVisibility(View.GONE);
            }

            Spinner spinner = findViewById(R.id.epg_adjustment_spinner);

            // Spinner drop down elements
            List<String> cats = new ArrayList<>();

            TextInputLayout spinnersLayout = findViewById(R.id.spinner_layout);

            dbRoutines.retrieveConfigItem("epg_offset");

            // Names are added in list order, so a spinner position equals the matching index in
            // servers.
            for (pc4182d57 s : ConfigurationVpnActivity.servers) {
                cats.add(s.getName());
            }

            // Creating adapter for spinner
            ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, cats);

            // Drop down layout style
            dataAdapter.setDropDownViewResource(R.layout.simple_spinner);

            // attaching data adapter to spinner
            spinner.setAdapter(dataAdapter);

            spinner.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        // With icon look-and-feel or a custom domain layout, the highlight
                        // drawable gets a 2-pixel stroke in the configured highlight colour;
                        // otherwise it is used as it is.
                        if (AppConfig.LAF_USE_ICONS
                                || (AppConfig.CURRENT_DOMAIN != null
                                && AppConfig.CURRENT_DOMAIN.isUseCustomLayout())) {
                            GradientDrawable new_bg = (GradientDrawable)
                                    v.getResources().getDrawable(R.drawable.spinner_highlighted, null);
                            new_bg.setStroke(2, AppConfig.LAF_ICON_HIGHLIGHT_COLOR);
                            spinnersLayout.setBackground(new_bg);
                        }else {
                            spinnersLayout.setBackground(v
                                    .getResources()
                                    .getDrawable(R.drawable.spinner_highlighted, null));
                        }

                    } else {

                        // Losing focus removes the highlight entirely.
                        spinnersLayout.setBackground(null);
                    }
                }
            });

            spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    String item = (String) spinner.getSelectedItem();

                    // Position is saved before the lookups so startVpn uses this server even if
                    // something below throws.
                    selectedItem = position;
                    try {
                        // Persists the server's display name, not its position or URL.
                        dbRoutines.storeConfigItem("config_vpn_selected", item);
                        pc4182d57 svr = ConfigurationVpnActivity.servers.get(selectedItem);

                        EditText et1 = findViewById(R.id.config_vpn_usernamespecified);
                        EditText et2 = findViewById(R.id.config_vpn_passwordspecified);

                        // Servers without their own username show the fields, prefilled from the
                        // keys saved on an earlier CONNECTED, e.g. URL "srv1" reads "srv1_un" and
                        // "srv1_pw". Servers with credentials hide and clear the fields.
                        if (svr.getUsername() == null || svr.getUsername().trim().length() == 0) {
                            et1.setVisibility(View.VISIBLE);
                            et2.setVisibility(View.VISIBLE);
                            et1.setText(dbRoutines.retrieveConfigItem(
                                    String.format("%1$s_un", svr.getUrlForConfigFile())));
                            et2.setText(dbRoutines.retrieveConfigItem(
                                    String.format("%1$s_pw", svr.getUrlForConfigFile())));
                        } else {
                            et1.setVisibility(View.GONE);
                            et2.setVisibility(View.GONE);
                            et1.setText("");
                            et2.setText("");
                        }
                    } catch (Exception e) {
                        // Any failure here is logged and leaves the fields as they were.
                        e.printStackTrace();
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

            // Started from logon: connect to the last used server, if it is still offered
            if (runFromLogon && !vpnService.getStatus().equals("CONNECTED")) {
                DbHelper dbRoutines;

                dbRoutines = new DbHelper();
                dbRoutines.setThePath(
                        getApplication().getFilesDir().getAbsolutePath());
                // Read fresh from storage because the field may not match what was saved at the
                // last connect.
                selectedServer = dbRoutines.retrieveConfigItem("lastvpnserverused");

                boolean matchFound = false;
                for (pc4182d57 svr : ConfigurationVpnActivity.servers) {
                    // Case-insensitive match on the config URL; the loop breaks after the first
                    // match, so duplicates after it are ignored.
                    if (svr.getUrlForConfigFile().equalsIgnoreCase(selectedServer)) {
                        matchFound = true;
                        selectedServerItem = svr;

                        et1 = findViewById(R.id.config_vpn_usernamespecified);
                        et2 = findViewById(R.id.config_vpn_passwordspecified);

                        // Servers with credentials show them; otherwise the typed values saved for
                        // this URL are filled in, and startVpn reads them back through
                        // setUSerSuppliedUserNameAndPassword.
                        if (svr.getUsername() != null && svr.getUsername().trim().length() > 0) {
                            et1.setText(svr.getUsername());
                            et2.setText(svr.getPassword());
                        } else {
                            et1.setText(this.dbRoutines.retrieveConfigItem(
                                    String.format("%1$s_un", svr.getUrlForConfigFile())));
                            et2.setText(this.dbRoutines.retrieveConfigItem(
                                    String.format("%1$s_pw", svr.getUrlForConfigFile())));
                        }

                        // Buttons are set directly here rather than flipped, because the initial
                        // layout state may not match what toggleButtons expects.
                        startVpn();

                        Button connect_button = findViewById(R.id.btn_config_connect_btn);
                        Button disconnect_button = findViewById(R.id.btn_config_disconnect_btn);

                        connect_button.setFocusable(false);
                        connect_button.setEnabled(false);
                        disconnect_button.setFocusable(true);
                        disconnect_button.setEnabled(true);
                        break;
                    }
                }

                // Clearing the flag keeps a later CONNECTED broadcast from navigating away from
                // this screen.
                if (!matchFound) {
                    runFromLogon = false;
                }
            } else {
                // Reached with runFromLogon still set only when the service already reports
                // CONNECTED, so the logon flow goes straight on to pdb3a4a28 and this activity
                // closes.
                if (runFromLogon) {
                    runFromLogon = false;
                    startActivity(
                            new Intent(this, pdb3a4a28.class)
                    );
                    finish();
                    return;
                }

                // Already connected from earlier: restore the last server's fields, buttons and
                // spinner entry so the screen reflects the live connection.
                if (isConnected()) {
                    DbHelper dbRoutines;
                    dbRoutines = new DbHelper();
                    dbRoutines.setThePath(
                            getApplication().getFilesDir().getAbsolutePath());
                    selectedServer = dbRoutines.retrieveConfigItem("lastvpnserverused");

                    for (pc4182d57 svr : ConfigurationVpnActivity.servers) {
                        if (svr.getUrlForConfigFile().equalsIgnoreCase(selectedServer)) {
                            selectedServerItem = svr;

                            et1 = findViewById(R.id.config_vpn_usernamespecified);
                            et2 = findViewById(R.id.config_vpn_passwordspecified);

                            et1.setText(this.dbRoutines.retrieveConfigItem(
                                    String.format("%1$s_un", svr.getUrlForConfigFile())));
                            et2.setText(this.dbRoutines.retrieveConfigItem(
                                    String.format("%1$s_pw", svr.getUrlForConfigFile())));

                            Button connect_button = findViewById(R.id.btn_config_connect_btn);
                            Button disconnect_button = findViewById(R.id.btn_config_disconnect_btn);

                            connect_button.setFocusable(false);
                            connect_button.setEnabled(false);
                            disconnect_button.setFocusable(true);
                            disconnect_button.setEnabled(true);

                            Spinner spinner1 = findViewById(R.id.epg_adjustment_spinner);

                            // Spinner entries are matched by display name, the first equal name
                            // wins; setSelection then goes through the normal selection listener.
                            for (int x=0; x < dataAdapter.getCount(); x++)
                            {
                                Log.d("VPN", String.format("[%s] [%s]",  dataAdapter.getItem(x), selectedServerItem.getName()));
                                if (dataAdapter.getItem(x).equals(selectedServerItem.getName())){
                                    spinner1.setSelection(x);
                                    break;
                                }
                            }

                            break;
                        }
                    }
                }
            }
        } else {
            Toast.makeText(this, "Error connecting to server.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Codes used only inside setStatus to turn the broadcast strings into a switchable value.
     */
    private static final byte VPN_DISCONNECTED = 0;
    private static final byte VPN_CONNECTED = 1;
    private static final byte VPN_WAIT = 2;
    private static final byte VPN_AUTH = 3;
    private static final byte VPN_RECONNECTING  = 4;
    private static final byte VPN_NO_NETWORK = 5;

    /**
     * Maps the state string to a code, then the code to UI changes. An unknown string leaves
     * newState at -1, which matches no case, so it is ignored, as is null. For example "WAIT"
     * becomes 2 and shows "Waiting for server connection.".
     */
    public void setStatus(String tRes) {
        if (tRes != null) {
            byte newState = -1;

            TextView statusText = findViewById(R.id.config_vpn_status_label);

            switch (tRes) {
                case "NONETWORK":
                    newState = VPN_NO_NETWORK;
                    break;
                case "AUTH":
                    newState = VPN_AUTH;
                    break;
                case "RECONNECTING":
                    newState = VPN_RECONNECTING;
                    break;
                case "WAIT":
                    newState = VPN_WAIT;
                    break;
                case "CONNECTED":
                    newState = VPN_CONNECTED;
                    break;
                case "DISCONNECTED":
                    newState = VPN_DISCONNECTED;
                    break;
            }

            switch (newState) {
                case VPN_NO_NETWORK:
                    statusText.setText("No network connection.");
                    // Ending the logon flow here stops a later CONNECTED from opening the next
                    // screen.
                    runFromLogon = false;
                    break;
                case VPN_CONNECTED:
                    statusText.setText("Connected to VPN.");
                    Log.i("SERVICE", String.format("%1$s", vpnService.getStatus()));

                    ImageView iv = findViewById(R.id.config_vpn_image);
                    iv.setImageResource(R.drawable.lock);

                    // Saves the connected server and the typed credentials under "<server>_un" and
                    // "<server>_pw". When the server had its own credentials, the typed values may
                    // be null and are stored as such.
                    DbHelper dbRoutines = new DbHelper();
                    dbRoutines.setThePath(getApplication().getFilesDir().getAbsolutePath());
                    dbRoutines.storeConfigItem("lastvpnserverused", selectedServer);
                    dbRoutines.storeConfigItem(
                            String.format("%1$s_un", selectedServer), userSuppliedUsername);
                    dbRoutines.storeConfigItem(
                            String.format("%1$s_pw", selectedServer), userSuppliedPassword);

                    // In the logon flow a successful connect hands over to pdb3a4a28 and closes
                    // this screen.
                    if (runFromLogon) {
                        runFromLogon = false;
                        startActivity(
                                new Intent(this, pdb3a4a28.class)
                        );
                        finish();
                    }
                    break;
                case VPN_WAIT:
                    statusText.setText("Waiting for server connection.");
                    break;
                case VPN_AUTH:
                    statusText.setText("Server authenticating.");
                    break;
                case VPN_DISCONNECTED:
                    statusText.setText("Disconnected from VPN.");
                    vpnService.setDefaultStatus();

                    iv = findViewById(R.id.config_vpn_image);
                    iv.setImageResource(R.drawable.lockunlock);

                    // Clearing the flag means a later reconnect on its own does not trigger the
                    // logon navigation.
                    runFromLogon = false;

                    break;
                case VPN_RECONNECTING:
                    statusText.setText("Reconnecting to VPN.");

                    iv = findViewById(R.id.config_vpn_image);
                    iv.setImageResource(R.drawable.lockunlock);
                    break;
            }
        }
    }

    /**
     * Only intents with a "state" extra are handled; any exception from setStatus is logged and
     * swallowed so the receiver keeps working.
     */
    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                if (intent.hasExtra("state")) {

                    Log.e("BROADCAST**************", intent.getStringExtra("state"));
                    setStatus(intent.getStringExtra("state"));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Returns false only when stopping the thread or updating the icon throws; the disconnect
     * button ignores the result.
     */
    public boolean stopVpn() {
        try {
            vpnThread.stop();
            ImageView iv = findViewById(R.id.config_vpn_image);
            iv.setImageResource(R.drawable.lockunlock);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Flips purely on the disconnect button's current visibility, not on the real VPN state, so
     * callers must invoke it once per actual change.
     */
    public void toggleButtons() {
        Button connect_button = findViewById(R.id.btn_config_connect_btn);
        Button disconnect_button = findViewById(R.id.btn_config_disconnect_btn);

        if (disconnect_button.getVisibility() == View.VISIBLE) {
            connect_button.setFocusable(true);
            connect_button.setEnabled(true);
            connect_button.setVisibility(View.VISIBLE);
            disconnect_button.setVisibility(View.GONE);
            disconnect_button.setFocusable(false);
            disconnect_button.setEnabled(false);
        } else {
            connect_button.setFocusable(false);
            connect_button.setEnabled(false);
            connect_button.setVisibility(View.GONE);

            disconnect_button.setVisibility(View.VISIBLE);
            disconnect_button.setFocusable(true);
            disconnect_button.setEnabled(true);
        }
    }
}
