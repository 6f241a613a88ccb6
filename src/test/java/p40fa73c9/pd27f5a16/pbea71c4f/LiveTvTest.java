package p40fa73c9.pd27f5a16.pbea71c4f;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.mivitia.smv.players.TVPlay;
import net.mivitia.smv.players.TVPlayExo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import p40fa73c9.pd27f5a16.pbea71c4f.pc9a1fdac.p609f8898.p04d583f7;
import p40fa73c9.pd27f5a16.pbea71c4f.pc9a1fdac.p609f8898.p830a6b2d;
import p40fa73c9.pd27f5a16.pbea71c4f.pc9a1fdac.pc2c30812.LiveStream;
import p40fa73c9.pd27f5a16.pbea71c4f.pc9a1fdac.peabb6742.EpgAdapter;
import p40fa73c9.pd27f5a16.pbea71c4f.pc9a1fdac.peabb6742.TvChannelAdapter;

@RunWith(RobolectricTestRunner.class)
public class LiveTvTest extends AppTest {

    /**
     * Menu, TV, the "UK News" category: its channel list.
     */
    private p830a6b2d ukNews(String... config) {
        Intent intent = logOn(0, "demo", "demo");
        for (int i = 0; i < config.length; i += 2) {
            store().storeConfigItem(config[i], config[i + 1]);
        }
        MainMenuActivity menu = start(intent);
        clickItem(menu.findViewById(R.id.menu_recyclerview), 0, R.id.name);
        p04d583f7 tv = start(shadowOf(menu).getNextStartedActivity());
        RecyclerView categories = tv.findViewById(R.id.tv_categories);
        waitUntil("the categories", () -> categories.getAdapter() != null);
        clickItem(categories, 1, R.id.name);
        p830a6b2d list = start(shadowOf(tv).getNextStartedActivity());
        waitUntil("the channels", () -> channels(list).getAdapter() != null);
        return list;
    }

    private static RecyclerView channels(p830a6b2d list) {
        return list.findViewById(R.id.tv_channels);
    }

    private static List<String> names(p830a6b2d list) {
        List<String> names = new ArrayList<>();
        for (LiveStream channel : ((TvChannelAdapter) channels(list).getAdapter()).gettvLiveStreamList()) {
            names.add(channel.getName());
        }
        return names;
    }

    private static EpgAdapter epg(p830a6b2d list) {
        return (EpgAdapter) ((RecyclerView) list.findViewById(R.id.tv_epg)).getAdapter();
    }

    private static void search(p830a6b2d list, String text) {
        ((SearchView) list.findViewById(R.id.tv_search)).setQuery(text, true);
    }

    @Test
    public void aCategoryShowsItsChannelsAndTheFocusedChannelsEpg() {
        p830a6b2d list = ukNews();
        assertEquals(List.of("News One", "News Two", "Abc Local"), names(list));
        assertEquals("newsone.uk", epg(list).getChannelId());
        assertTrue(epg(list).getItemCount() > 1);
        RecyclerView channels = channels(list);
        channels.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_channel_list_img).requestFocus();
        assertEquals("newstwo.uk", epg(list).getChannelId());
    }

    @Test
    public void searchByNameOrByEpgTextAndSortBothWays() {
        p830a6b2d list = ukNews();
        int newsOne = epg(list).getItemCount();
        search(list, "two");
        assertEquals(List.of("News Two"), names(list));
        search(list, "");
        assertEquals(3, names(list).size());
        ((CheckBox) list.findViewById(R.id.tv_search_epg)).performClick();
        search(list, "debate");
        assertEquals(List.of("News Two"), names(list));
        search(list, "");
        // Cleared, the search no longer cuts the EPG of a channel it did not find.
        waitUntil("the channels", () -> channels(list).findViewHolderForAdapterPosition(0) != null);
        channels(list).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_channel_list_img).requestFocus();
        assertEquals("newsone.uk", epg(list).getChannelId());
        assertEquals(newsOne, epg(list).getItemCount());
        View sort = list.findViewById(R.id.tv_sort);
        sort.performClick();
        assertEquals(List.of("Abc Local", "News One", "News Two"), names(list));
        assertEquals("Order A-Z", ShadowToast.getTextOfLatestToast());
        sort.performClick();
        assertEquals(List.of("News Two", "News One", "Abc Local"), names(list));
    }

    @Test
    public void aLongPressTogglesTheFavourite() {
        p830a6b2d list = ukNews();
        View image = channels(list).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_channel_list_img);
        image.performLongClick();
        assertTrue(store().isFavouriteStored(3, "101"));
        assertEquals("Added to favourites.", ShadowToast.getTextOfLatestToast());
        image.performLongClick();
        assertFalse(store().isFavouriteStored(3, "101"));
        assertEquals("Removed from favourites.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void thePreviewPlaysTheFirstChannelAClickPreviewsAndASecondPlaysItFullScreen() {
        p830a6b2d list = ukNews();
        ActivityController<?> screen = lastStarted;
        waitUntil("the first channel's preview", () -> requested("GET /demo/demo/101"));
        int before = countRequests("GET /demo/demo/101");
        clickItem(channels(list), 0, R.id.tv_channel_list_img);
        waitUntil("the preview's stream", () -> countRequests("GET /demo/demo/101") > before);
        clickItem(channels(list), 0, R.id.tv_channel_list_img);
        Intent play = shadowOf(list).getNextStartedActivity();
        assertEquals(TVPlay.class.getName(), screenOf(play));
        assertEquals("101", play.getStringExtra("id"));
        assertEquals(0, play.getIntExtra("channelinlist", -1));
        assertEquals(3, play.getParcelableArrayListExtra("channellist").size());
        // Back from full screen, the preview plays again.
        int shown = countRequests("GET /demo/demo/101");
        screen.pause().stop().restart().resume().postResume();
        waitUntil("the preview again", () -> countRequests("GET /demo/demo/101") > shown);
    }

    @Test
    public void exoPlaysTheChannelFullScreenAndZapsWithTheKeys() {
        p830a6b2d list = ukNews("tvexo", "on");
        clickItem(channels(list), 0, R.id.tv_channel_list_img);
        clickItem(channels(list), 0, R.id.tv_channel_list_img);
        Intent play = shadowOf(list).getNextStartedActivity();
        assertEquals(TVPlayExo.class.getName(), screenOf(play));
        int before = countRequests("GET /demo/demo/102");
        TVPlayExo player = start(play);
        waitUntil("the stream", () -> requested("GET /demo/demo/101"));
        player.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_DOWN));
        waitUntil("the next channel", () -> countRequests("GET /demo/demo/102") > before);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("[News Two - "));
        player.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_CENTER));
        assertEquals("News Two", ((TextView) player.findViewById(R.id.epgTitle)).getText().toString());
        // Back on the player after leaving it, the channel plays again.
        int shown = countRequests("GET /demo/demo/102");
        lastStarted.pause().stop().restart().resume();
        waitUntil("the channel again", () -> countRequests("GET /demo/demo/102") > shown);
    }

    @Test
    public void theLibVlcPlayerStaysBehindTheLicenceCheck() {
        p830a6b2d list = ukNews();
        clickItem(channels(list), 0, R.id.tv_channel_list_img);
        clickItem(channels(list), 0, R.id.tv_channel_list_img);
        Intent play = shadowOf(list).getNextStartedActivity();
        // The check refuses: onCreate stops before super.onCreate and sets up no player.
        TVPlay player = Robolectric.buildActivity(TVPlay.class, play).create().get();
        assertNull(player.findViewById(R.id.tv_vlc_surface_view));
    }
}
