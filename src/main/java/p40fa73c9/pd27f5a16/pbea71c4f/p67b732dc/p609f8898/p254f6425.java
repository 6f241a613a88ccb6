package p40fa73c9.pd27f5a16.pbea71c4f.p67b732dc.p609f8898;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Switch;

import androidx.appcompat.app.AppCompatActivity;

import p40fa73c9.pd27f5a16.pbea71c4f.R;
import p40fa73c9.pd27f5a16.pbea71c4f.p67b732dc.AppUtils;
import p40fa73c9.pd27f5a16.pbea71c4f.p67b732dc.FocusHandlers;
import p40fa73c9.pd27f5a16.pbea71c4f.p67b732dc.User;
import p40fa73c9.pd27f5a16.pbea71c4f.p67b732dc.AppConfig;
import p40fa73c9.pd27f5a16.pbea71c4f.p67b732dc.DbHelper;

/**
 * Settings: the config items that the screens read, stored per domain as they change, and the
 * VPN screen. The look-and-feel flags that UserStoreTask sets from the items follow at once.
 */
public class p254f6425 extends AppCompatActivity {
    private static final int[] SWITCHES = {R.id.settings_flatten_menu, R.id.settings_12_hr, R.id.settings_tvexo,
            R.id.settings_tvmx, R.id.settings_tvpreview, R.id.settings_tvnewepg, R.id.settings_bubbleuk,
            R.id.settings_bubbleus, R.id.settings_counts};
    private static final String[] KEYS = {"flatten_menu_on_off", "config_12_hr", "tvexo", "tvmx", "config_tvpreview",
            "config_tvnewepg", "bubbleuk", "bubbleus", "config_system_showcountsonmenus"};
    private static final int[] PLAYERS = {R.id.settings_player_vlc, R.id.settings_player_exo, R.id.settings_player_mx};
    private static final String[] PLAYER_VALUES = {"vlc", "exo", "mx"};
    private DbHelper config;
    private User user;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        setRequestedOrientation(0);
        user = getIntent().getParcelableExtra("user");
        AppConfig.handleLAFOverLoad(findViewById(R.id.rootactivity), user);
        config = new DbHelper();
        config.setThePath(getFilesDir().getAbsolutePath());
        for (int i = 0; i < SWITCHES.length; i++) {
            final String key = KEYS[i];
            Switch item = findViewById(SWITCHES[i]);
            item.setChecked("on".equalsIgnoreCase(config.retrieveConfigItem(key)));
            item.setOnFocusChangeListener(FocusHandlers.SwitchHandler);
            item.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    store(key, isChecked ? "on" : "off");
                }
            });
        }
        // The TV categories keep the portal's order with "yes", and move UK and US up with "no".
        Switch userOrder = findViewById(R.id.settings_user_order_tv);
        userOrder.setChecked("yes".equals(config.retrieveConfigItem("config_order_user_order_tv")));
        userOrder.setOnFocusChangeListener(FocusHandlers.SwitchHandler);
        userOrder.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                store("config_order_user_order_tv", isChecked ? "yes" : "no");
            }
        });
        String player = config.retrieveConfigItem("config_default_player");
        for (int i = 0; i < PLAYERS.length; i++) {
            final String value = PLAYER_VALUES[i];
            RadioButton choice = findViewById(PLAYERS[i]);
            choice.setChecked(value.equalsIgnoreCase(player) || (i == 0 && (player == null || player.trim().length() == 0)));
            choice.setOnFocusChangeListener(FocusHandlers.RadioButtonHandler);
            choice.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        store("config_default_player", value);
                    }
                }
            });
        }
        EditText textSize = findViewById(R.id.settings_epg_text_size);
        String size = config.retrieveConfigItem("epg_text_size");
        textSize.setText(size != null ? size : "20");
        textSize.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().matches("[0-9]{1,3}")) {
                    store("epg_text_size", s.toString());
                }
            }
        });
        Button vpn = findViewById(R.id.settings_vpn);
        vpn.setOnFocusChangeListener(FocusHandlers.ButtonHandler);
        vpn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(p254f6425.this, ConfigurationVpnActivity.class).putExtra("user", user));
            }
        });
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        AppUtils.HideBars(getWindow(), false);
    }

    private void store(String key, String value) {
        config.storeConfigItem(key, value);
        switch (key) {
            case "flatten_menu_on_off":
                AppConfig.FLATTEN_MENU = value.equals("on");
                AppConfig.REMOVE_MIRROR = value.equals("on");
                break;
            case "config_12_hr":
                AppConfig.showTimeAs24Hour = !value.equals("on");
                break;
            case "config_system_showcountsonmenus":
                AppConfig.CONFIG_SHOW_SUBITEM_COUNTS = value.equals("on");
                break;
            case "config_default_player":
                // 1 = VLC, 2 = Exo, 3 = MX
                AppConfig.DEFAULT_PLAYER = value.equals("exo") ? 2 : value.equals("mx") ? 3 : 1;
                break;
        }
    }
}
