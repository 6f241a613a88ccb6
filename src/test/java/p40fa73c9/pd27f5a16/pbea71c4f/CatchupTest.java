package p40fa73c9.pd27f5a16.pbea71c4f;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import net.mivitia.smv.players.TVPlay;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import p40fa73c9.pd27f5a16.pbea71c4f.pa315cbb0.p609f8898.CatchupTvCategoriesActivity;
import p40fa73c9.pd27f5a16.pbea71c4f.pa315cbb0.p609f8898.p165ea188;
import p40fa73c9.pd27f5a16.pbea71c4f.pa315cbb0.peabb6742.CatchupEpgAdapter;
import p40fa73c9.pd27f5a16.pbea71c4f.pc9a1fdac.pc2c30812.EpgEntry;

@RunWith(RobolectricTestRunner.class)
public class CatchupTest extends AppTest {

    private static RecyclerView list(android.app.Activity screen, int id) {
        RecyclerView list = screen.findViewById(id);
        waitUntil("the list", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        return list;
    }

    // The first programme row of the archive (row 0 is a day header).
    private static int firstProgramme(RecyclerView epg) {
        CatchupEpgAdapter adapter = (CatchupEpgAdapter) epg.getAdapter();
        int row = 0;
        while (adapter.getItemViewType(row) == 0) {
            row++;
        }
        return row;
    }

    @Test
    public void aCategorysArchivedChannelsAndAProgrammeOpensTimeshiftPlay() {
        MainMenuActivity menu = start(logOn(0, "demo", "demo"));
        clickItem(menu.findViewById(R.id.menu_recyclerview), 5, R.id.name);
        CatchupTvCategoriesActivity categories = start(shadowOf(menu).getNextStartedActivity());
        // All, UK News and Sport have archived channels; Kids has none.
        assertEquals(3, list(categories, R.id.catchup_tvCategories).getAdapter().getItemCount());
        clickItem(list(categories, R.id.catchup_tvCategories), 1, R.id.name);
        Intent archive = shadowOf(categories).getNextStartedActivity();
        ActivityController<p165ea188> controller = Robolectric.buildActivity(p165ea188.class, archive).setup();
        p165ea188 channels = controller.get();
        assertEquals(2, list(channels, R.id.catchup_channels).getAdapter().getItemCount());
        RecyclerView epg = list(channels, R.id.catchup_epg);
        int row = firstProgramme(epg);
        clickItem(epg, row, R.id.catchup_epg_line_description);
        Intent play = shadowOf(channels).getNextStartedActivity();
        assertEquals(TVPlay.class.getName(), screenOf(play));
        assertEquals("101", play.getStringExtra("id"));
        assertEquals(2, play.getParcelableArrayListExtra("channellist").size());
        EpgEntry entry = play.getParcelableExtra("epgentry");
        assertEquals("60", entry.getTimeElapsed());
        assertTrue(entry.getStartDateAndTime().matches("\\d{4}-\\d\\d-\\d\\d:\\d\\d-00"));
        assertTrue(entry.hasEndTimePassed());
        // One programme at a time, until the screen comes back.
        clickItem(epg, row, R.id.catchup_epg_line_description);
        assertNull(shadowOf(channels).getNextStartedActivity());
        controller.pause().resume().postResume();
        clickItem(epg, row, R.id.catchup_epg_line_description);
        assertEquals(TVPlay.class.getName(), screenOf(shadowOf(channels).getNextStartedActivity()));
    }

    @Test
    public void aChannelOfTheColumnOpensItsOwnArchive() {
        MainMenuActivity menu = start(logOn(0, "demo", "demo"));
        clickItem(menu.findViewById(R.id.menu_recyclerview), 5, R.id.name);
        CatchupTvCategoriesActivity categories = start(shadowOf(menu).getNextStartedActivity());
        clickItem(list(categories, R.id.catchup_tvCategories), 1, R.id.name);
        p165ea188 channels = start(shadowOf(categories).getNextStartedActivity());
        clickItem(list(channels, R.id.catchup_channels), 1, R.id.catchuptvChannelIcon);
        Intent other = shadowOf(channels).getNextStartedActivity();
        assertEquals("103", other.getStringExtra("id"));
        p165ea188 abc = start(other);
        assertEquals(2, list(abc, R.id.catchup_channels).getAdapter().getItemCount());
        list(abc, R.id.catchup_epg);
        assertTrue(requested("action=get_simple_data_table&stream_id=103"));
    }
}
