package p40fa73c9.pd27f5a16.pbea71c4f;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.SimpleExoPlayer;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import p40fa73c9.pd27f5a16.pbea71c4f.pb49f286e.p609f8898.p57668a5c;

@RunWith(RobolectricTestRunner.class)
public class MultiScreenTest extends AppTest {

    private p57668a5c multi() {
        MainMenuActivity menu = start(logOn(0, "demo", "demo"));
        clickItem(menu.findViewById(R.id.menu_recyclerview), 6, R.id.name);
        p57668a5c multi = start(shadowOf(menu).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idle();
        return multi;
    }

    private static RecyclerView list(p57668a5c multi, int id) {
        waitUntil("the list", () -> multi.findViewById(id) != null
                && ((RecyclerView) multi.findViewById(id)).getAdapter() != null);
        return multi.findViewById(id);
    }

    private static float volume(p57668a5c multi, int pane) throws Exception {
        Fragment screen = multi.getSupportFragmentManager().findFragmentById(pane);
        Field player = screen.getClass().getDeclaredField("player");
        player.setAccessible(true);
        return ((SimpleExoPlayer) player.get(screen)).getVolume();
    }

    private static void menuEntry(p57668a5c multi, int id) {
        multi.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void liveTvCategoryChannelPlaysInTheFocusedPaneAndBackGoesUp() throws Exception {
        p57668a5c multi = multi();
        assertEquals(View.VISIBLE, multi.findViewById(R.id.multi_screen2).getVisibility());
        assertEquals(View.GONE, multi.findViewById(R.id.multi_screen3).getVisibility());
        menuEntry(multi, R.id.m_mm_live_tv_tv);
        RecyclerView categories = list(multi, R.id.multiscreen_tvcategories_menu_recyclerview);
        // Back first, then All, with the UK category moved up to follow it.
        clickItem(categories, 2, R.id.name);
        RecyclerView channels = list(multi, R.id.multi_tvChannelsRecyclerView);
        assertEquals(4, channels.getAdapter().getItemCount());
        clickItem(channels, 1, R.id.tv_channel_list_img);
        waitUntil("the first pane's stream", () -> requested("GET /demo/demo/101"));
        multi.findViewById(R.id.multi_screen2).requestFocus();
        clickItem(channels, 2, R.id.tv_channel_list_img);
        waitUntil("the second pane's stream", () -> requested("GET /demo/demo/102"));
        assertNotNull(multi.getSupportFragmentManager().findFragmentById(R.id.multi_screen2));
        // Back on the screen after leaving it, both panes play again, the first one still muted.
        int first = countRequests("GET /demo/demo/101");
        int second = countRequests("GET /demo/demo/102");
        lastStarted.pause().stop().restart().resume();
        waitUntil("the panes again", () -> countRequests("GET /demo/demo/101") > first && countRequests("GET /demo/demo/102") > second);
        assertEquals(0f, volume(multi, R.id.multi_screen1), 0f);
        assertEquals(1f, volume(multi, R.id.multi_screen2), 0f);
        clickItem(channels, 0, R.id.tv_channel_list);
        list(multi, R.id.multiscreen_tvcategories_menu_recyclerview);
        assertNull(multi.findViewById(R.id.multi_tvChannelsRecyclerView));
    }

    @Test
    public void listsLeftBeforeTheirDataComesDropIt() {
        p57668a5c multi = multi();
        List<Runnable> fetches = new ArrayList<>();
        ShadowPausedAsyncTask.overrideExecutor(fetches::add);
        menuEntry(multi, R.id.m_mm_live_tv_tv);
        multi.onVodClick(null);
        shadowOf(Looper.getMainLooper()).idle();
        multi.showChannels("1");
        shadowOf(Looper.getMainLooper()).idle();
        lastStarted.pause().stop().destroy();
        assertEquals(3, fetches.size());
        fetches.forEach(Runnable::run);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aMovieOfTheVodListPlaysInAPane() {
        p57668a5c multi = multi();
        menuEntry(multi, R.id.m_mm_vod_tv);
        RecyclerView movies = list(multi, R.id.multi_vodMoviesList);
        assertEquals("Harbour Chase", ((TextView) movies.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.name)).getText().toString());
        int before = countRequests("GET /movie/demo/demo/1001.mp4");
        clickItem(movies, 1, R.id.name);
        waitUntil("the movie's stream", () -> countRequests("GET /movie/demo/demo/1001.mp4") > before);
        clickItem(movies, 0, R.id.name);
        waitUntil("the top menu", () -> multi.findViewById(R.id.m_mm_vod_tv) != null);
        assertTrue(multi.findViewById(R.id.m_mm_vod_tv).isFocused());
    }
}
