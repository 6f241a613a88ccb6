package p40fa73c9.pd27f5a16.pbea71c4f;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayerBridge;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import net.mivitia.smv.players.VLCPlay;
import net.mivitia.smv.players.VODPlay;
import net.mivitia.smv.players.YouTubePlayer;
import net.mivitia.smv.players.utility.PlayerDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowDialog;

import p40fa73c9.pd27f5a16.pbea71c4f.p67b732dc.p3bb9ff43;
import p40fa73c9.pd27f5a16.pbea71c4f.p67b732dc.User;
import p40fa73c9.pd27f5a16.pbea71c4f.pef319db6.p609f8898.MovieDetailActivity;
import p40fa73c9.pd27f5a16.pbea71c4f.pef319db6.p609f8898.MovieListActivity;
import p40fa73c9.pd27f5a16.pbea71c4f.pef319db6.p609f8898.p3d7f1907;
import p40fa73c9.pd27f5a16.pbea71c4f.pef319db6.pc2c30812.VodMovie;
import p40fa73c9.pd27f5a16.pbea71c4f.pef319db6.peabb6742.pf9b86ea6;

@RunWith(RobolectricTestRunner.class)
public class MoviesTest extends AppTest {

    /**
     * Menu, Movies, the category at this place: its movie grid.
     */
    private MovieListActivity category(int position) {
        MainMenuActivity menu = start(logOn(0, "demo", "demo"));
        clickItem(menu.findViewById(R.id.menu_recyclerview), 2, R.id.name);
        p3d7f1907 movies = start(shadowOf(menu).getNextStartedActivity());
        RecyclerView categories = movies.findViewById(R.id.vodCategories);
        waitUntil("the categories", () -> categories.getAdapter() != null);
        clickItem(categories, position, R.id.name);
        MovieListActivity list = start(shadowOf(movies).getNextStartedActivity());
        waitUntil("the movies", () -> grid(list).getAdapter() != null);
        return list;
    }

    private static RecyclerView grid(MovieListActivity list) {
        return list.findViewById(R.id.vodMoviesList);
    }

    @SuppressWarnings("unchecked")
    private static List<String> names(MovieListActivity list) throws Exception {
        Field movies = pf9b86ea6.class.getDeclaredField("movies");
        movies.setAccessible(true);
        List<String> names = new ArrayList<>();
        for (VodMovie movie : (List<VodMovie>) movies.get(grid(list).getAdapter())) {
            names.add(movie.getName());
        }
        return names;
    }

    private static MovieDetailActivity detail(MovieListActivity list, int position) {
        clickItem(grid(list), position, R.id.movie_image);
        MovieDetailActivity detail = start(shadowOf(list).getNextStartedActivity());
        waitUntil("the movie's info", () -> ((TextView) detail.findViewById(R.id.movie_title)).getText().length() > 0);
        return detail;
    }

    private static Intent choosePlayer(MovieDetailActivity detail, int button) {
        detail.findViewById(R.id.movie_play).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        PlayerDialog dialog = (PlayerDialog) ShadowDialog.getLatestDialog();
        dialog.findViewById(button).performClick();
        return shadowOf(detail).getNextStartedActivity();
    }

    @Test
    public void aCategoryShowsItsMoviesAndSearchFindsByName() throws Exception {
        MovieListActivity list = category(1);
        assertEquals(List.of("Harbour Chase", "Desert Road"), names(list));
        ((SearchView) list.findViewById(R.id.vodMoviesListSearch)).setQuery("desert", true);
        assertEquals(List.of("Desert Road"), names(list));
    }

    @Test
    public void theCustomLayoutOfTheDomainLaysOutTheCategories() {
        MainMenuActivity menu = start(logOn(1, "demo", "demo"));
        Intent moviesIntent = new Intent(menu, p3d7f1907.class).putExtra("user", (User) menu.getIntent().getParcelableExtra("user"));
        p3d7f1907 movies = start(moviesIntent);
        RecyclerView categories = movies.findViewById(R.id.vodCategories);
        waitUntil("the categories", () -> categories.getAdapter() != null);
        // The domain's "vodcats" guides now place the strip.
        assertTrue(((ViewGroup) movies.findViewById(R.id.rootactivity)).getChildAt(1) instanceof Guideline);
        assertTrue(categories.getLayoutManager() instanceof p3bb9ff43);
        clickItem(categories, 2, R.id.name);
        assertEquals("11", shadowOf(movies).getNextStartedActivity().getStringExtra("category_id"));
    }

    @Test
    public void theCustomLayoutOfTheDomainBuildsTheGridAndTheDetail() throws Exception {
        MainMenuActivity menu = start(logOn(1, "demo", "demo"));
        MovieListActivity list = start(new Intent(menu, MovieListActivity.class)
                .putExtra("user", (User) menu.getIntent().getParcelableExtra("user")).putExtra("category_id", "10"));
        waitUntil("the movies", () -> grid(list).getAdapter() != null);
        assertEquals(5, ((GridLayoutManager) grid(list).getLayoutManager()).getSpanCount());
        clickItem(grid(list), 0, R.id.movie_image);
        MovieDetailActivity detail = start(shadowOf(list).getNextStartedActivity());
        waitUntil("the layout's title", () -> layoutView(detail, TextView.class, "Harbour Chase") != null);
        assertEquals(View.GONE, detail.findViewById(R.id.movie_info).getVisibility());
        assertNotNull(layoutView(detail, TextView.class, "A customs officer follows a stolen cargo along the coast."));
        layoutView(detail, TextView.class, "Trailer").performClick();
        assertEquals("trailerH1", shadowOf(detail).getNextStartedActivity().getStringExtra("id"));
        List<String> all = names(list);
        SearchView box = layoutView(list, SearchView.class, null);
        EditText text = box.findViewById(box.getResources().getIdentifier("search_src_text", "id", "android"));
        text.requestFocus();
        box.setQuery("desert", false);
        text.onEditorAction(EditorInfo.IME_ACTION_GO);
        assertEquals(List.of("Desert Road"), names(list));
        box.setQuery("", false);
        text.onEditorAction(EditorInfo.IME_ACTION_GO);
        assertEquals(2, all.size());
        assertEquals(all, names(list));
    }

    @Test
    public void theSortButtonCyclesTheFiveOrders() throws Exception {
        MovieListActivity list = category(0);
        View sort = list.findViewById(R.id.sortOrder);
        sort.performClick();
        assertEquals(List.of("Bakery Blues", "Desert Road", "Harbour Chase"), names(list));
        sort.performClick();
        assertEquals(List.of("Harbour Chase", "Desert Road", "Bakery Blues"), names(list));
        sort.performClick();
        assertEquals(List.of("Harbour Chase", "Bakery Blues", "Desert Road"), names(list));
        sort.performClick();
        assertEquals(List.of("Desert Road", "Bakery Blues", "Harbour Chase"), names(list));
        // Back on the screen, the grid loads again in the chosen order.
        lastStarted.pause().stop().restart().resume().postResume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("Desert Road", "Bakery Blues", "Harbour Chase"), names(list));
        // Sorted and searched before its movies come, the grid takes both when they do.
        List<Runnable> fetches = new ArrayList<>();
        ShadowPausedAsyncTask.overrideExecutor(fetches::add);
        MovieListActivity early = start(list.getIntent());
        early.findViewById(R.id.sortOrder).performClick();
        ((SearchView) early.findViewById(R.id.vodMoviesListSearch)).setQuery("o", true);
        fetches.forEach(Runnable::run);
        waitUntil("the movies", () -> grid(early).getAdapter() != null);
        assertEquals(List.of("Desert Road", "Harbour Chase"), names(early));
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        store().storeFavourite(4, "1003");
        list = category(0);
        sort = list.findViewById(R.id.sortOrder);
        for (int i = 0; i < 5; i++) {
            sort.performClick();
        }
        assertEquals("Bakery Blues", names(list).get(0));
    }

    @Test
    public void lastMonthAndByGenre() throws Exception {
        assertEquals(List.of("Harbour Chase", "Bakery Blues"), names(category(3)));
        assertEquals(List.of("Desert Road", "Harbour Chase", "Bakery Blues"), names(category(4)));
    }

    @Test
    public void aLongPressMakesAFavouriteThatTheFavouritesListShows() throws Exception {
        MovieListActivity list = category(2);
        clickItem(grid(list), 0, 0);
        grid(list).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.movie_image).performLongClick();
        assertTrue(store().isFavouriteStored(1, "1003"));
        Intent favourites = new Intent(list, MovieListActivity.class).putExtra("user", (User) list.getIntent().getParcelableExtra("user")).putExtra("favourites", "true");
        MovieListActivity favouriteList = start(favourites);
        waitUntil("the favourites", () -> grid(favouriteList).getAdapter() != null);
        assertEquals(List.of("Bakery Blues"), names(favouriteList));
    }

    @Test
    public void theDetailShowsTheInfoAndEachPlayerAsksForTheMovie() {
        MovieDetailActivity detail = detail(category(1), 0);
        assertEquals("Harbour Chase", ((TextView) detail.findViewById(R.id.movie_title)).getText().toString());
        assertTrue(((TextView) detail.findViewById(R.id.movie_details)).getText().toString().contains("Director: J. Smith"));
        assertEquals(3.6f, ((RatingBar) detail.findViewById(R.id.movie_rating)).getRating(), 0.05f);
        Intent exo = choosePlayer(detail, R.id.buttonexo);
        assertEquals(VODPlay.class.getName(), screenOf(exo));
        int before = countRequests("GET /movie/demo/demo/1001.mp4");
        start(exo);
        waitUntil("the movie's stream", () -> countRequests("GET /movie/demo/demo/1001.mp4") > before);
        assertTrue(store().isFavouriteStored(4, "1001"));
        Intent vlc = choosePlayer(detail, R.id.vlcWithHW);
        assertEquals(VLCPlay.class.getName(), screenOf(vlc));
        assertTrue(vlc.getBooleanExtra("hw", false));
        int vlcBefore = countRequests("GET /movie/demo/demo/1001.mp4");
        start(vlc);
        waitUntil("the movie's stream", () -> countRequests("GET /movie/demo/demo/1001.mp4") > vlcBefore);
        // Watched, so the dialog offers to clear the mark.
        choosePlayer(detail, R.id.clearplayed);
        assertFalse(store().isFavouriteStored(4, "1001"));
    }

    @Test
    public void theTrailerPlaysItsIdInTheYouTubePlayer() {
        MovieDetailActivity detail = detail(category(1), 0);
        detail.findViewById(R.id.movie_trailer).performClick();
        Intent trailer = shadowOf(detail).getNextStartedActivity();
        assertEquals(YouTubePlayer.class.getName(), screenOf(trailer));
        assertEquals("trailerH1", trailer.getStringExtra("id"));
        YouTubePlayer player = start(trailer);
        // The player view starts with the network; a device tells of it when the view listens.
        player.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        WebView web = webView(player.findViewById(R.id.youtube_player_view));
        YouTubePlayerBridge bridge = (YouTubePlayerBridge) shadowOf(web).getJavascriptInterface("YouTubePlayerBridge");
        bridge.sendYouTubeIFrameAPIReady();
        bridge.sendReady();
        waitUntil("the trailer to load", () -> String.valueOf(shadowOf(web).getLastLoadedUrl()).contains("trailerH1"));
    }

    private static WebView webView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView web = webView(((ViewGroup) view).getChildAt(i));
                if (web != null) {
                    return web;
                }
            }
        }
        return null;
    }
}
