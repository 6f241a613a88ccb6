package p40fa73c9.pd27f5a16.pbea71c4f.pb49f286e.p609f8898;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import net.mivitia.smv.players.PlayerInterface;
import net.mivitia.smv.players.TVPlayFragmentExo;

import p40fa73c9.pd27f5a16.pbea71c4f.R;
import p40fa73c9.pd27f5a16.pbea71c4f.p67b732dc.AppUtils;
import p40fa73c9.pd27f5a16.pbea71c4f.p67b732dc.User;
import p40fa73c9.pd27f5a16.pbea71c4f.p67b732dc.AppConfig;
import p40fa73c9.pd27f5a16.pbea71c4f.p67b732dc.OnFragmentInteractionListener;
import p40fa73c9.pd27f5a16.pbea71c4f.pc9a1fdac.pc2c30812.LiveStream;
import p40fa73c9.pd27f5a16.pbea71c4f.pef319db6.pc2c30812.VodMovie;

/**
 * Multi-screen: a menu (live TV or VOD, then categories, channels or movies) beside up to
 * max_connections player panes (four at most). A channel or a movie plays in the pane that last
 * had the focus, with sound; the other panes are muted. "Back" entries go up the menu.
 */
public class p57668a5c extends AppCompatActivity implements OnFragmentInteractionListener, MultiScreenTopMenuFragment.OnFragmentInteractionListener, MultiScreenCategoriesFragment.OnFragmentInteractionListener {
    private static final int[] PANES = {R.id.multi_screen1, R.id.multi_screen2, R.id.multi_screen3, R.id.multi_screen4};
    private User user;
    private final PlayerInterface[] screens = new PlayerInterface[PANES.length];
    private int currentPane = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multi_screen);
        setRequestedOrientation(0);
        user = getIntent().getParcelableExtra("user");
        AppConfig.handleLAFOverLoad(findViewById(R.id.rootactivity), user);
        int panes = Math.min(PANES.length, Integer.parseInt(user.getMax_connections()));
        for (int i = 0; i < PANES.length; i++) {
            final int pane = i;
            View view = findViewById(PANES[i]);
            view.setVisibility(i < panes ? View.VISIBLE : View.GONE);
            view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        currentPane = pane;
                    }
                }
            });
        }
        showTopMenu(false);
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        AppUtils.HideBars(getWindow(), true);
    }

    private void showMenu(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(R.id.multi_menu, fragment).commit();
    }

    // The focus goes on the entry that was left: Movies when the movie list goes back.
    public void showTopMenu(boolean fromMovies) {
        MultiScreenTopMenuFragment menu = MultiScreenTopMenuFragment.newInstance(user);
        if (fromMovies) {
            menu.vodFocus();
        } else {
            menu.liveFocus();
        }
        showMenu(menu);
    }

    // The top menu's entries (android:onClick in its layout).
    public void onLiveTvClick(View view) {
        MultiScreenCategoriesFragment categories = MultiScreenCategoriesFragment.newInstance(user);
        categories.setMultiScreen(this);
        showMenu(categories);
    }

    public void onVodClick(View view) {
        MultiScreenMoviesFragment movies = MultiScreenMoviesFragment.newInstance("lastmonth", user);
        movies.setMultiScreen(this);
        showMenu(movies);
    }

    public void showChannels(String categoryId) {
        MultiScreenChannelsFragment channels = MultiScreenChannelsFragment.newInstance(categoryId, user);
        channels.setMultiScreen(this);
        showMenu(channels);
    }

    /**
     * A channel of the channel list; its "BACK" entry (no stream id) goes back to the categories.
     */
    public void channelClicked(View view, LiveStream channel) {
        if (channel.getStreamId() == null) {
            onLiveTvClick(view);
            return;
        }
        play(channel.getStreamId(), null);
    }

    /**
     * A movie of the VOD list; its "BACK" entry (no stream id) goes back to the top menu.
     */
    public void movieClicked(VodMovie movie) {
        if (movie.getStream_id() == null) {
            showTopMenu(true);
            return;
        }
        play(movie.getStream_id(), movie);
    }

    private void play(String streamId, VodMovie movie) {
        for (PlayerInterface screen : screens) {
            if (screen != null) {
                screen.setStartWith0Zolume(true);
            }
        }
        PlayerInterface screen = screens[currentPane];
        if (screen == null) {
            screen = TVPlayFragmentExo.newInstance(streamId, user);
            screen.setScreenNumber(currentPane);
            screen.setVodMovie(movie);
            screens[currentPane] = screen;
            getSupportFragmentManager().beginTransaction().add(PANES[currentPane], (Fragment) screen).commit();
        } else {
            screen.setVodMovie(movie);
            screen.changeChanel(streamId);
            screen.setStartWith0Zolume(false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        for (PlayerInterface screen : screens) {
            if (screen != null) {
                screen.shutDown(null);
            }
        }
    }

    @Override
    public void onFragmentInteraction(Uri uri) {
    }

    @Override
    public void onFragmentInteraction(String s) {
    }

    @Override
    public void onFragmentInteraction(int position) {
    }
}
