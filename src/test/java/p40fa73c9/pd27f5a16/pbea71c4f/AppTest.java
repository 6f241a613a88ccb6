package p40fa73c9.pd27f5a16.pbea71c4f;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import java.nio.file.Paths;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import p40fa73c9.pd27f5a16.pbea71c4f.p67b732dc.AppConfig;
import p40fa73c9.pd27f5a16.pbea71c4f.p67b732dc.DbHelper;

import portal.PortalServer;

/**
 * Helpers of the app's tests: the portal stand-in on this machine, the app's background tasks run
 * in place, and the steps a user takes.
 */
public abstract class AppTest {
    protected static PortalServer portal;
    /** The controller of the screen that start() opened last. */
    protected static ActivityController<? extends Activity> lastStarted;

    @BeforeClass
    public static void startPortal() throws Exception {
        System.setProperty("portal.log", "false");
        portal = PortalServer.start(PortalServer.PORT, Paths.get("stubs/portal/data"));
    }

    @Before
    public void runTasksInPlace() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Each test starts as a new process does, before a domain is chosen.
        AppConfig.CURRENT_DOMAIN = null;
        // A TV box is worked with the D-pad, not by touch.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false);
    }

    /**
     * Runs the main thread, with time going on, until the condition holds.
     */
    protected static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        fail("timed out waiting for " + what);
    }

    /**
     * The next screen the activity started, once it has started one.
     */
    protected static Intent nextStarted(Activity activity) {
        Intent[] next = new Intent[1];
        waitUntil("a screen to start", () -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /**
     * Opens the screen that an intent names, as the system does.
     */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T start(Intent intent) {
        try {
            Class<T> screen = (Class<T>) Class.forName(intent.getComponent().getClassName());
            ActivityController<T> controller = Robolectric.buildActivity(screen, intent).create();
            lastStarted = controller;
            // Robolectric keeps its own current focus, which requestFocus doesn't set; on a device a
            // view of the screen has it.
            shadowOf(controller.get()).setCurrentFocus(controller.get().getWindow().getDecorView());
            return controller.start().postCreate(null).resume().postResume().visible().get();
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Brings a list's item into view and clicks its view (the item itself for 0).
     */
    protected static void clickItem(RecyclerView list, int position, int viewId) {
        list.scrollToPosition(position);
        waitUntil("item " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        View item = list.findViewHolderForAdapterPosition(position).itemView;
        (viewId == 0 ? item : item.findViewById(viewId)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The last view of this type that a custom layout added to the screen's root, with this text
     * when text is given.
     */
    protected static <T extends View> T layoutView(Activity screen, Class<T> type, String text) {
        ViewGroup root = screen.findViewById(R.id.rootactivity);
        for (int i = root.getChildCount() - 1; i >= 0; i--) {
            View child = root.getChildAt(i);
            if (type.isInstance(child) && (text == null || text.equals(((TextView) child).getText().toString()))) {
                return type.cast(child);
            }
        }
        return null;
    }

    protected static String screenOf(Intent intent) {
        return intent.getComponent().getClassName();
    }

    /**
     * The app's store, in the app's files.
     */
    protected static DbHelper store() {
        DbHelper store = new DbHelper();
        store.setThePath(RuntimeEnvironment.getApplication().getFilesDir().getAbsolutePath());
        return store;
    }

    protected static int countRequests(String part) {
        int count = 0;
        for (String line : portal.requests()) {
            if (line.contains(part)) {
                count++;
            }
        }
        return count;
    }

    protected static boolean requested(String part) {
        for (String line : portal.requests()) {
            if (line.contains(part)) {
                return true;
            }
        }
        return false;
    }

    /**
     * On the logon screen: waits for the domains, picks one, types the user and logs on; gives the
     * intent of the main menu.
     */
    protected static Intent logOn(int domain, String username, String password) {
        pdb3a4a28 logon = Robolectric.buildActivity(pdb3a4a28.class).setup().get();
        Spinner domains = logon.findViewById(R.id.logon_domain);
        waitUntil("the domains", () -> domains.getAdapter() != null);
        domains.setSelection(domain);
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) logon.findViewById(R.id.logon_username)).setText(username);
        ((EditText) logon.findViewById(R.id.logon_password)).setText(password);
        ((Button) logon.findViewById(R.id.logon_button)).performClick();
        Intent menu = nextStarted(logon);
        assertNotNull(menu);
        return menu;
    }
}
