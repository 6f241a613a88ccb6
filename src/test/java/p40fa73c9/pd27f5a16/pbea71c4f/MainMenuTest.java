package p40fa73c9.pd27f5a16.pbea71c4f;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import p40fa73c9.pd27f5a16.pbea71c4f.p29b2b8c6.MainActivity;
import p40fa73c9.pd27f5a16.pbea71c4f.p67b732dc.SportsViewActivity;
import p40fa73c9.pd27f5a16.pbea71c4f.p67b732dc.p609f8898.p254f6425;
import p40fa73c9.pd27f5a16.pbea71c4f.p67b732dc.User;
import p40fa73c9.pd27f5a16.pbea71c4f.p67b732dc.AppConfig;
import p40fa73c9.pd27f5a16.pbea71c4f.p67b732dc.pc9a123fa;
import p40fa73c9.pd27f5a16.pbea71c4f.pbef99584.p609f8898.p08976c50;
import p40fa73c9.pd27f5a16.pbea71c4f.pbef99584.p609f8898.p3d5f730c;
import p40fa73c9.pd27f5a16.pbea71c4f.pc9a1fdac.p609f8898.p04d583f7;
import p40fa73c9.pd27f5a16.pbea71c4f.pc9a1fdac.p609f8898.p830a6b2d;
import p40fa73c9.pd27f5a16.pbea71c4f.pef319db6.p609f8898.MovieListActivity;
import p40fa73c9.pd27f5a16.pbea71c4f.pef319db6.p609f8898.p3d7f1907;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest extends AppTest {

    @SuppressWarnings("unchecked")
    private static List<String> titles(RecyclerView menu) throws Exception {
        Field data = menu.getAdapter().getClass().getDeclaredField("data");
        data.setAccessible(true);
        List<String> titles = new ArrayList<>();
        for (pc9a123fa item : (List<pc9a123fa>) data.get(menu.getAdapter())) {
            titles.add(item.getTitle());
        }
        return titles;
    }

    private static void answerLogout(int button) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theMenuShowsTheTilesOfThePayloadAndATileOpensItsScreen() throws Exception {
        MainMenuActivity menu = start(logOn(0, "demo", "demo"));
        RecyclerView tiles = menu.findViewById(R.id.menu_recyclerview);
        assertEquals(List.of("TV", "Sport Schedule", "Movies", "Series", "Favorites", "Catchup", "Multi", "Reload Data", "Settings", "Logout"), titles(tiles));
        // The data check has cached the portal's streams and EPG, and its progress bar is gone.
        assertEquals(6, store().getTVLiveStreamFromDB("-1").size());
        assertNull(menu.findViewById(R.id.mainmenu_constraint_layout).findViewWithTag("progressBarTag"));
        // The payload's look and feel: its background colour.
        assertEquals(0xFF101820, ((ColorDrawable) menu.findViewById(R.id.mainmenu_constraint_layout).getBackground()).getColor());
        // Premium: the VPN indicator; and the backgrounds fade in turn.
        assertEquals(R.drawable.lockunlock, shadowOf(((ImageView) menu.findViewById(R.id.vpn)).getDrawable()).getCreatedFromResId());
        for (int s = 0; s < 40 && !AppConfig.LAF_BACKGROUND_IMAGES.get(1).equals(AppConfig.LAF_BACKGROUND_IMAGE); s++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        assertEquals(AppConfig.LAF_BACKGROUND_IMAGES.get(1), AppConfig.LAF_BACKGROUND_IMAGE);
        clickItem(tiles, 0, R.id.name);
        Intent tv = shadowOf(menu).getNextStartedActivity();
        assertEquals(p04d583f7.class.getName(), screenOf(tv));
        assertEquals("demo", ((User) tv.getParcelableExtra("user")).getUsername());
        // Once the screen is gone, its backgrounds no longer fade.
        lastStarted.pause().stop().destroy();
        AppConfig.LAF_BACKGROUND_IMAGE = null;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertNull(AppConfig.LAF_BACKGROUND_IMAGE);
    }

    @Test
    public void multiNeedsMoreThanOneConnectionAndAHiddenFlagHidesItsTile() throws Exception {
        MainMenuActivity menu = start(logOn(0, "single", "single"));
        assertFalse(titles(menu.findViewById(R.id.menu_recyclerview)).contains("Multi"));
        Intent intent = logOn(0, "demo", "demo");
        AppConfig.LAF_SHOW_VOD = false;
        menu = start(intent);
        assertTrue(titles(menu.findViewById(R.id.menu_recyclerview)).contains("Multi"));
        assertFalse(titles(menu.findViewById(R.id.menu_recyclerview)).contains("Movies"));
    }

    @Test
    public void theIconLayoutPutsTheTilesInTheSlotsAndHidesTheRest() {
        logOn(0, "demo", "demo");
        store().storeConfigItem("flatten_menu_on_off", "on");
        Intent intent = logOn(0, "demo", "demo");
        AppConfig.CURRENT_DOMAIN.setUseIcons(true);
        MainMenuActivity menu = start(intent);
        // Ten tiles fill the ten slots; the first opens live TV.
        menu.findViewById(R.id.menuimg1bg).performClick();
        assertEquals(p04d583f7.class.getName(), screenOf(shadowOf(menu).getNextStartedActivity()));
        menu.findViewById(R.id.menuimg3bg).performClick();
        assertEquals(p3d7f1907.class.getName(), screenOf(shadowOf(menu).getNextStartedActivity()));
        menu.findViewById(R.id.menuimg9bg).performClick();
        assertEquals(p254f6425.class.getName(), screenOf(shadowOf(menu).getNextStartedActivity()));
        AppConfig.LAF_SHOW_SPORTS = false;
        menu = start(intent);
        assertEquals(View.GONE, menu.findViewById(R.id.menuimg10bg).getVisibility());
    }

    @Test
    public void theCustomLayoutBuildsTheTilesAndTheScrollMenuOfTheDomain() {
        MainMenuActivity menu = start(logOn(1, "demo", "demo"));
        ViewGroup root = menu.findViewById(R.id.mainmenu_constraint_layout);
        Set<String> opened = new HashSet<>();
        RecyclerView scroll = null;
        for (int i = 0; i < root.getChildCount(); i++) {
            View child = root.getChildAt(i);
            if (child instanceof ImageView && child.isClickable()) {
                child.performClick();
                Intent next = shadowOf(menu).getNextStartedActivity();
                if (next != null) {
                    opened.add(screenOf(next));
                }
            } else if (child instanceof ViewGroup && ((ViewGroup) child).getChildAt(0) instanceof RecyclerView) {
                scroll = (RecyclerView) ((ViewGroup) child).getChildAt(0);
            }
        }
        assertEquals(Set.of(p04d583f7.class.getName(), p3d7f1907.class.getName(), p3d5f730c.class.getName(), MainActivity.class.getName()), opened);
        // The message tile shows the account's message.
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.message_text);
        assertTrue(message.getText().toString().startsWith("demo logged in."));
        // The scroll menu: catch-up, settings, reload and logout.
        clickItem(scroll, 1, R.id.name);
        assertEquals(p254f6425.class.getName(), screenOf(shadowOf(menu).getNextStartedActivity()));
        int xmltv = countRequests("/xmltv.php");
        clickItem(scroll, 2, R.id.name);
        waitUntil("the reload", () -> countRequests("/xmltv.php") > xmltv);
        clickItem(scroll, 3, R.id.name);
        answerLogout(DialogInterface.BUTTON_POSITIVE);
        assertTrue(menu.isFinishing());
        // An account that gives no connection count still gets the whole layout.
        Intent noCount = logOn(1, "demo", "demo");
        User user = noCount.getParcelableExtra("user");
        user.setMax_connections(null);
        MainMenuActivity second = start(noCount.putExtra("user", user));
        assertEquals(root.getChildCount(), ((ViewGroup) second.findViewById(R.id.mainmenu_constraint_layout)).getChildCount());
    }

    @Test
    public void reloadFetchesAllDataAgainAndLogoutAsksThenCloses() throws Exception {
        MainMenuActivity menu = start(logOn(0, "demo", "demo"));
        RecyclerView tiles = menu.findViewById(R.id.menu_recyclerview);
        int xmltv = countRequests("/xmltv.php");
        clickItem(tiles, titles(tiles).indexOf("Reload Data"), R.id.name);
        waitUntil("the reload", () -> countRequests("/xmltv.php") > xmltv);
        clickItem(tiles, titles(tiles).indexOf("Logout"), R.id.name);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Logout?", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        answerLogout(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(menu.isFinishing());
        clickItem(tiles, titles(tiles).indexOf("Logout"), R.id.name);
        answerLogout(DialogInterface.BUTTON_POSITIVE);
        assertTrue(menu.isFinishing());
    }

    @Test
    public void theFavouritesHubOpensTheFavouriteLists() throws Exception {
        MainMenuActivity menu = start(logOn(0, "demo", "demo"));
        RecyclerView tiles = menu.findViewById(R.id.menu_recyclerview);
        clickItem(tiles, titles(tiles).indexOf("Favorites"), R.id.name);
        AppConfig.FLATTEN_MENU = true;
        MainActivity hub = start(shadowOf(menu).getNextStartedActivity());
        RecyclerView lists = hub.findViewById(R.id.menu_recyclerview);
        // Flat, a list takes half of 55 % of the 1280 px screen, less 5 %.
        waitUntil("the lists", () -> lists.findViewHolderForAdapterPosition(0) != null);
        assertEquals(334, lists.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.name).getLayoutParams().width);
        String[] screens = {p830a6b2d.class.getName(), p08976c50.class.getName(), MovieListActivity.class.getName()};
        for (int i = 0; i < screens.length; i++) {
            clickItem(lists, i, R.id.name);
            Intent list = shadowOf(hub).getNextStartedActivity();
            assertEquals(screens[i], screenOf(list));
            assertEquals("true", list.getStringExtra("favourites"));
        }
    }

    @Test
    public void theSportScheduleShowsTheDomainsSportPage() throws Exception {
        MainMenuActivity menu = start(logOn(0, "demo", "demo"));
        RecyclerView tiles = menu.findViewById(R.id.menu_recyclerview);
        clickItem(tiles, titles(tiles).indexOf("Sport Schedule"), R.id.name);
        SportsViewActivity sport = start(shadowOf(menu).getNextStartedActivity());
        assertEquals("http://127.0.0.1:18089/sport.html", shadowOf((WebView) sport.findViewById(R.id.sportview)).getLastLoadedUrl());
    }
}
