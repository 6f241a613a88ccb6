package p40fa73c9.pd27f5a16.pbea71c4f;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import net.mivitia.smv.players.VLCPlay;
import net.mivitia.smv.players.VODPlay;
import net.mivitia.smv.players.utility.PlayerDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import p40fa73c9.pd27f5a16.pbea71c4f.pbef99584.p609f8898.SeriesOverviewActivity;
import p40fa73c9.pd27f5a16.pbea71c4f.pbef99584.p609f8898.p08976c50;
import p40fa73c9.pd27f5a16.pbea71c4f.pbef99584.p609f8898.p3d5f730c;

@RunWith(RobolectricTestRunner.class)
public class SeriesTest extends AppTest {

    private static RecyclerView list(android.app.Activity screen, int id) {
        RecyclerView list = screen.findViewById(id);
        waitUntil("the list", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        return list;
    }

    private static Intent chooseForEpisode(SeriesOverviewActivity overview, int episode, int button) {
        clickItem(list(overview, R.id.series_episodes), episode, R.id.episode_title);
        PlayerDialog dialog = (PlayerDialog) ShadowDialog.getLatestDialog();
        dialog.findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(overview).getNextStartedActivity();
    }

    @Test
    public void categoriesSeriesSeasonsAndAnEpisodePlays() {
        MainMenuActivity menu = start(logOn(0, "demo", "demo"));
        clickItem(menu.findViewById(R.id.menu_recyclerview), 3, R.id.name);
        p3d5f730c categories = start(shadowOf(menu).getNextStartedActivity());
        clickItem(list(categories, R.id.seriescategories), 1, R.id.name);
        p08976c50 series = start(shadowOf(categories).getNextStartedActivity());
        clickItem(list(series, R.id.vw_seriesList), 0, R.id.movie_image);
        SeriesOverviewActivity overview = start(shadowOf(series).getNextStartedActivity());
        assertEquals("Lighthouse Keepers", ((TextView) overview.findViewById(R.id.series_title)).getText().toString());
        RecyclerView seasons = list(overview, R.id.seriesHeaderList);
        assertEquals(2, seasons.getAdapter().getItemCount());
        assertEquals(3, list(overview, R.id.series_episodes).getAdapter().getItemCount());
        clickItem(seasons, 1, R.id.name);
        assertEquals(2, list(overview, R.id.series_episodes).getAdapter().getItemCount());

        Intent exo = chooseForEpisode(overview, 1, R.id.buttonexo);
        assertEquals(VODPlay.class.getName(), screenOf(exo));
        int before = countRequests("GET /series/demo/demo/50122.mp4");
        start(exo);
        waitUntil("the episode's stream", () -> countRequests("GET /series/demo/demo/50122.mp4") > before);
        assertTrue(store().isFavouriteStored(5, "50122"));
        // VLC with hardware decoding keeps that choice.
        Intent vlc = chooseForEpisode(overview, 1, R.id.vlcWithHW);
        assertEquals(VLCPlay.class.getName(), screenOf(vlc));
        assertTrue(vlc.getBooleanExtra("hw", false));
    }

    @Test
    public void theCustomLayoutOfTheDomainBuildsTheListAndTheOverview() {
        MainMenuActivity menu = start(logOn(1, "demo", "demo"));
        p08976c50 series = start(new Intent(menu, p08976c50.class)
                .putExtra("user", (android.os.Parcelable) menu.getIntent().getParcelableExtra("user")).putExtra("category_id", "20"));
        RecyclerView shows = list(series, R.id.vw_seriesList);
        assertEquals(5, ((GridLayoutManager) shows.getLayoutManager()).getSpanCount());
        clickItem(shows, 0, R.id.movie_image);
        SeriesOverviewActivity overview = start(shadowOf(series).getNextStartedActivity());
        assertEquals(6, ((GridLayoutManager) list(overview, R.id.seriesHeaderList).getLayoutManager()).getSpanCount());
        assertNotNull(layoutView(overview, TextView.class, "Lighthouse Keepers"));
    }

    @Test
    public void aFavouriteSeriesIsListedAmongTheFavourites() {
        MainMenuActivity menu = start(logOn(0, "demo", "demo"));
        clickItem(menu.findViewById(R.id.menu_recyclerview), 3, R.id.name);
        p3d5f730c categories = start(shadowOf(menu).getNextStartedActivity());
        clickItem(list(categories, R.id.seriescategories), 1, R.id.name);
        p08976c50 series = start(shadowOf(categories).getNextStartedActivity());
        list(series, R.id.vw_seriesList).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.movie_image).performLongClick();
        assertTrue(store().isFavouriteStored(2, "501"));
        Intent favourites = new Intent(series, p08976c50.class).putExtra("user", (android.os.Parcelable) series.getIntent().getParcelableExtra("user")).putExtra("favourites", "true");
        assertEquals(1, list(start(favourites), R.id.vw_seriesList).getAdapter().getItemCount());
    }
}
