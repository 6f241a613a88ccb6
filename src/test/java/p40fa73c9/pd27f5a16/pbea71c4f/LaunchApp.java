package p40fa73c9.pd27f5a16.pbea71c4f;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start command: starts the portal stand-in, launches the launcher activity and prints
 * the screen that it reaches, with the texts on it.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp extends AppTest {

    @Test
    public void launch() throws Exception {
        Activity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        Intent next = nextStarted(intro);
        Activity screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        Spinner domains = screen.findViewById(R.id.logon_domain);
        waitUntil("the portal's domains", () -> domains.getAdapter() != null);
        System.out.println("Screen reached: " + screen.getClass().getName());
        print(screen.getWindow().getDecorView());
        for (int i = 0; i < domains.getAdapter().getCount(); i++) {
            System.out.println("  domain: " + domains.getAdapter().getItem(i));
        }
    }

    private static void print(View view) {
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
