package p40fa73c9.pd27f5a16.pbea71c4f;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import p40fa73c9.pd27f5a16.pbea71c4f.p67b732dc.p8f9bfe9d;

@RunWith(RobolectricTestRunner.class)
public class StartAndLogOnTest extends AppTest {

    @Test
    public void launcherLeadsToLogonAndTheRightUserToTheMainMenu() {
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        Intent next = nextStarted(intro);
        assertEquals(pdb3a4a28.class.getName(), next.getComponent().getClassName());

        Intent menu = logOn(0, "demo", "demo");
        assertEquals(MainMenuActivity.class.getName(), menu.getComponent().getClassName());
        p8f9bfe9d user = menu.getParcelableExtra("user");
        assertEquals("demo", user.getUsername());
        assertEquals("http://127.0.0.1:18089", user.getURLAndPort());
        assertTrue(requested("/player_api.php?username=demo&password=demo"));
    }
}
