package p40fa73c9.pd27f5a16.pbea71c4f;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import net.mivitia.smv.players.TVPlayExo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import p40fa73c9.pd27f5a16.pbea71c4f.p67b732dc.p609f8898.ConfigurationVpnActivity;
import p40fa73c9.pd27f5a16.pbea71c4f.p67b732dc.p609f8898.p254f6425;
import p40fa73c9.pd27f5a16.pbea71c4f.p67b732dc.AppConfig;
import p40fa73c9.pd27f5a16.pbea71c4f.pc9a1fdac.p609f8898.p830a6b2d;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends AppTest {

    private static p254f6425 settings(Intent menuIntent) {
        MainMenuActivity menu = start(menuIntent);
        clickItem(menu.findViewById(R.id.menu_recyclerview), 8, R.id.name);
        return start(shadowOf(menu).getNextStartedActivity());
    }

    @Test
    public void aChangedSwitchIsStoredAndTheScreensFollowIt() {
        Intent menuIntent = logOn(0, "demo", "demo");
        p254f6425 settings = settings(menuIntent);
        settings.findViewById(R.id.settings_tvexo).performClick();
        settings.findViewById(R.id.settings_flatten_menu).performClick();
        settings.findViewById(R.id.settings_player_exo).performClick();
        ((EditText) settings.findViewById(R.id.settings_epg_text_size)).setText("30");
        assertEquals("on", store().retrieveConfigItem("tvexo"));
        assertEquals("exo", store().retrieveConfigItem("config_default_player"));
        assertEquals(2, AppConfig.DEFAULT_PLAYER);
        assertEquals("30", store().retrieveConfigItem("epg_text_size"));

        // The menu is now a grid, and full-screen live TV is ExoPlayer's.
        MainMenuActivity menu = start(menuIntent);
        RecyclerView tiles = menu.findViewById(R.id.menu_recyclerview);
        assertTrue(tiles.getLayoutManager() instanceof GridLayoutManager);
        Intent channels = new Intent(menu, p830a6b2d.class).putExtra("user", (android.os.Parcelable) menuIntent.getParcelableExtra("user")).putExtra("category_id", "1");
        p830a6b2d list = start(channels);
        RecyclerView channelList = list.findViewById(R.id.tv_channels);
        waitUntil("the channels", () -> channelList.getAdapter() != null);
        clickItem(channelList, 0, R.id.tv_channel_list_img);
        clickItem(channelList, 0, R.id.tv_channel_list_img);
        assertEquals(TVPlayExo.class.getName(), screenOf(shadowOf(list).getNextStartedActivity()));
        // Switched back, it's stored as off.
        settings = settings(menuIntent);
        settings.findViewById(R.id.settings_tvexo).performClick();
        assertEquals("off", store().retrieveConfigItem("tvexo"));
    }

    @Test
    public void theVpnEntryOpensTheVpnScreen() {
        p254f6425 settings = settings(logOn(0, "demo", "demo"));
        settings.findViewById(R.id.settings_vpn).performClick();
        assertEquals(ConfigurationVpnActivity.class.getName(), screenOf(shadowOf(settings).getNextStartedActivity()));
    }
}
