package p40fa73c9.pd27f5a16.pbea71c4f;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.LinkedList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import p40fa73c9.pd27f5a16.pbea71c4f.p67b732dc.User;
import p40fa73c9.pd27f5a16.pbea71c4f.p67b732dc.AppConfig;
import p40fa73c9.pd27f5a16.pbea71c4f.p67b732dc.DbHelper;
import p40fa73c9.pd27f5a16.pbea71c4f.p67b732dc.pc3a623bd;
import p40fa73c9.pd27f5a16.pbea71c4f.p67b732dc.pe82717d7;
import p40fa73c9.pd27f5a16.pbea71c4f.pc9a1fdac.pc2c30812.Channel;
import p40fa73c9.pd27f5a16.pbea71c4f.pc9a1fdac.pc2c30812.LiveStream;

@RunWith(RobolectricTestRunner.class)
public class DataTest extends AppTest {

    /**
     * Runs one action of the fetch task for the user and gives what it hands on.
     */
    private static Object[] fetch(User user, pe82717d7.p97559e5d action, String id, boolean force) {
        Object[] result = new Object[2];
        pc3a623bd task = new pc3a623bd(new AsyncResponse() {
            @Override
            public void processFinish(String output, String output2) {
                result[0] = output;
            }

            @Override
            public void processFinish(LinkedList output) {
                result[1] = output;
            }
        }, RuntimeEnvironment.getApplication().getFilesDir().getAbsolutePath(), user, RuntimeEnvironment.getApplication(), action, id);
        task.forceDataReload(force);
        task.execute();
        shadowOf(Looper.getMainLooper()).idle();
        return result;
    }

    @Test
    public void configItemsAndFavouritesAreKeptPerDomain() {
        logOn(0, "demo", "demo");
        DbHelper store = store();
        store.storeConfigItem("tvexo", "on");
        store.storeFavourite(3, "101");
        logOn(1, "demo", "demo");
        assertEquals("off", store.retrieveConfigItem("tvexo"));
        assertFalse(store.isFavouriteStored(3, "101"));
        // Before a domain is chosen, the last one logged on to is used.
        AppConfig.CURRENT_DOMAIN = null;
        assertEquals("127.0.0.1:18089", store.retrieveLastUsedDomain());
        assertEquals("off", store.retrieveConfigItem("tvexo"));
        logOn(0, "demo", "demo");
        assertEquals("on", store.retrieveConfigItem("tvexo"));
        store.removeFavourite(3, "101");
        assertFalse(store.isFavouriteStored(3, "101"));
    }

    @Test
    public void theDataCheckCachesStreamsAndEpgAndFetchesAgainOnlyWhenForced() {
        User user = (User) logOn(0, "demo", "demo").getParcelableExtra("user");
        assertEquals("Data reloaded.", fetch(user, pe82717d7.p97559e5d.CHECK_ALL_DATA, "-1", false)[0]);
        int xmltv = countRequests("/xmltv.php");
        assertEquals("Data up to date.", fetch(user, pe82717d7.p97559e5d.CHECK_ALL_DATA, "-1", false)[0]);
        assertEquals(xmltv, countRequests("/xmltv.php"));
        assertEquals("Data reloaded.", fetch(user, pe82717d7.p97559e5d.CHECK_ALL_DATA, "-1", true)[0]);
        assertEquals(xmltv + 1, countRequests("/xmltv.php"));

        DbHelper store = store();
        assertEquals(2, store.getTVLiveStreamFromDB("2").size());
        Channel guide = store.loadEPGFromDB("arena.sport", true).getFirst();
        assertFalse(guide.getEntries().get(0).hasEndTimePassed());
        assertTrue(store.loadEPGFromDB("arena.sport", false).getFirst().getEntries().size() > guide.getEntries().size());
        assertTrue(store.loadEPGFromDB("unknown", true).getFirst().getEntries().isEmpty());
        LinkedList<Channel> found = store.loadEPGFromDBWithFilter("paddock");
        assertEquals(1, found.size());
        assertEquals("racing.sport", found.getFirst().getId());
        assertEquals(2, store.loadEPGFromDB(new String[]{"kidsclub", "newsone.uk"}).size());
    }

    @Test
    public void listsComeMarkedAndAFailedFetchGivesAnEmptyList() {
        User user = (User) logOn(0, "demo", "demo").getParcelableExtra("user");
        store().storeFavourite(3, "202");
        LinkedList<LiveStream> sport = (LinkedList<LiveStream>) fetch(user, pe82717d7.p97559e5d.TV_LIVE_STREAMS, "2", false)[1];
        assertFalse(sport.get(0).isFavourite());
        assertTrue(sport.get(1).isFavourite());
        assertEquals(1, ((LinkedList<?>) fetch(user, pe82717d7.p97559e5d.FAVOURITES_TV, "3", false)[1]).size());
        user.setPassword("wrong");
        assertTrue(((LinkedList<?>) fetch(user, pe82717d7.p97559e5d.TV_LIVE_STREAMS, "2", false)[1]).isEmpty());
        assertEquals("Error loading data.", fetch(user, pe82717d7.p97559e5d.CHECK_ALL_DATA, "-1", true)[0]);
    }
}
