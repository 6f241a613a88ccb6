package p40fa73c9.pd27f5a16.pbea71c4f;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import net.mivitia.smv.players.TVPlayExo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import p40fa73c9.pd27f5a16.pbea71c4f.p67b732dc.p4a80fbca.EpgActivity;
import p40fa73c9.pd27f5a16.pbea71c4f.p67b732dc.p4a80fbca.p65a20241;
import p40fa73c9.pd27f5a16.pbea71c4f.pc9a1fdac.p609f8898.p04d583f7;
import p40fa73c9.pd27f5a16.pbea71c4f.pc9a1fdac.pc2c30812.LiveStream;

@RunWith(RobolectricTestRunner.class)
public class EpgGridTest extends AppTest {

    private EpgActivity grid(String preview) {
        Intent intent = logOn(0, "demo", "demo");
        store().storeConfigItem("config_tvnewepg", "on");
        store().storeConfigItem("config_tvpreview", preview);
        store().storeConfigItem("tvexo", "on");
        MainMenuActivity menu = start(intent);
        clickItem(menu.findViewById(R.id.menu_recyclerview), 0, R.id.name);
        p04d583f7 tv = start(shadowOf(menu).getNextStartedActivity());
        RecyclerView categories = tv.findViewById(R.id.tv_categories);
        waitUntil("the categories", () -> categories.getAdapter() != null);
        clickItem(categories, 1, R.id.name);
        Intent next = shadowOf(tv).getNextStartedActivity();
        assertEquals(EpgActivity.class.getName(), screenOf(next));
        assertEquals("1", next.getStringExtra("category_id"));
        return start(next);
    }

    private static void press(p65a20241 epg, int key) {
        epg.onKeyDown(key, new KeyEvent(KeyEvent.ACTION_DOWN, key));
    }

    @Test
    public void theGridShowsTheCategoryAndAProgrammeClickPreviewsThenPlays() {
        EpgActivity activity = grid("on");
        p65a20241 epg = activity.findViewById(R.id.epg_view);
        assertEquals(3, epg.getChannelList().size());
        assertTrue(epg.getChannelList().getFirst().getEntries().size() > 1);
        press(epg, KeyEvent.KEYCODE_DPAD_RIGHT);
        String title = ((TextView) activity.findViewById(R.id.epgDetailTitle)).getText().toString();
        assertNotEquals("", title);
        assertNotEquals("No data available", title);
        int before = countRequests("GET /demo/demo/101");
        press(epg, KeyEvent.KEYCODE_DPAD_CENTER);
        waitUntil("the preview's stream", () -> countRequests("GET /demo/demo/101") > before);
        press(epg, KeyEvent.KEYCODE_DPAD_CENTER);
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(TVPlayExo.class.getName(), screenOf(play));
        assertEquals("101", play.getStringExtra("id"));
        ArrayList<LiveStream> channels = play.getParcelableArrayListExtra("channellist");
        assertEquals("News Two", channels.get(1).getName());
        assertEquals("newstwo.uk", channels.get(1).getEpgChannelId());
    }

    @Test
    public void withoutPreviewAProgrammeShowsItsDetailsInAPopup() {
        EpgActivity activity = grid("off");
        p65a20241 epg = activity.findViewById(R.id.epg_view);
        press(epg, KeyEvent.KEYCODE_DPAD_DOWN);
        press(epg, KeyEvent.KEYCODE_DPAD_RIGHT);
        press(epg, KeyEvent.KEYCODE_DPAD_CENTER);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        String time = ((TextView) popup.getContentView().findViewById(R.id.epg_popup_time)).getText().toString();
        assertTrue(time.matches("\\d\\d:\\d\\d - \\d\\d:\\d\\d"));
        assertTrue(((TextView) popup.getContentView().findViewById(R.id.epg_popup_description)).getText().toString().endsWith("on News Two"));
    }
}
