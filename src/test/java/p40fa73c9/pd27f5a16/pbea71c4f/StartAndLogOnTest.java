package p40fa73c9.pd27f5a16.pbea71c4f;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import p40fa73c9.pd27f5a16.pbea71c4f.p67b732dc.p609f8898.ConfigurationVpnActivity;
import p40fa73c9.pd27f5a16.pbea71c4f.p67b732dc.User;
import p40fa73c9.pd27f5a16.pbea71c4f.p67b732dc.AppConfig;

@RunWith(RobolectricTestRunner.class)
public class StartAndLogOnTest extends AppTest {

    @Test
    public void launcherLeadsToLogonAndTheRightUserToTheMainMenu() {
        AppConfig.LAF_INTRO = null;
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        assertEquals(pdb3a4a28.class.getName(), nextStarted(intro).getComponent().getClassName());

        Intent menu = logOn(0, "demo", "demo");
        assertEquals(MainMenuActivity.class.getName(), menu.getComponent().getClassName());
        User user = menu.getParcelableExtra("user");
        assertEquals("demo", user.getUsername());
        assertEquals("2", user.getMax_connections());
        assertEquals("http://127.0.0.1:18089", user.getURLAndPort());
        assertEquals("Main portal", AppConfig.CURRENT_DOMAIN.getDomainName());
        // A portal that names https but answers on http alone: the logon goes back to http.
        User secure = logOn(0, "secure", "secure").getParcelableExtra("user");
        assertEquals("http://127.0.0.1:18089", secure.getURLAndPort());
    }

    @Test
    public void theIntroOfTheLookAndFeelPlaysThenTheLogonScreenOpens() {
        logOn(0, "demo", "demo");
        assertEquals("http://127.0.0.1:18089/media/intro.wav", AppConfig.LAF_INTRO);
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        assertEquals(pdb3a4a28.class.getName(), nextStarted(intro).getComponent().getClassName());
        assertTrue(requested("GET /media/intro.wav"));
        assertTrue(intro.isFinishing());
        // An intro the portal doesn't have moves on as well.
        AppConfig.LAF_INTRO = "http://127.0.0.1:18089/media/missing.wav";
        assertEquals(pdb3a4a28.class.getName(), screenOf(nextStarted(Robolectric.buildActivity(IntroActivity.class).setup().get())));
        // Left before its end, the intro lets its player go.
        ActivityController<IntroActivity> left = Robolectric.buildActivity(IntroActivity.class).setup();
        Player player = ((PlayerView) left.get().findViewById(R.id.playerView)).getPlayer();
        left.pause().stop();
        assertEquals(Player.STATE_IDLE, player.getPlaybackState());
    }

    @Test
    public void withVpnOnLogonTheIntroOpensTheVpnScreen() {
        AppConfig.LAF_INTRO = null;
        store().storeConfigItem("config_vpn_on_logon", "on");
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        Intent next = nextStarted(intro);
        assertEquals(ConfigurationVpnActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("logon", next.getStringExtra("fromlogon"));
    }

    @Test
    public void aWrongPasswordOrAnEmptyFieldIsRefused() {
        pdb3a4a28 logon = Robolectric.buildActivity(pdb3a4a28.class).setup().get();
        Spinner domains = logon.findViewById(R.id.logon_domain);
        waitUntil("the domains", () -> domains.getAdapter() != null);
        Button button = logon.findViewById(R.id.logon_button);
        ((EditText) logon.findViewById(R.id.logon_username)).setText("demo");
        button.performClick();
        assertEquals("Please enter a username and password.", ShadowToast.getTextOfLatestToast());
        ((EditText) logon.findViewById(R.id.logon_password)).setText("wrong");
        button.performClick();
        waitUntil("the refusal", () -> "Logon failed: check the username and password.".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(logon).getNextStartedActivity());
    }

    @Test
    public void theSavedUserOfTheDomainIsFilledIn() {
        logOn(0, "demo", "demo");
        pdb3a4a28 logon = Robolectric.buildActivity(pdb3a4a28.class).setup().get();
        EditText username = logon.findViewById(R.id.logon_username);
        waitUntil("the saved user", () -> username.getText().toString().equals("demo"));
        assertEquals("demo", ((EditText) logon.findViewById(R.id.logon_password)).getText().toString());
    }
}
