/*
 * Drives the app from the command line. It launches the activity named by the package's launch
 * intent and prints each screen's visible texts. Then, for each comma-separated step in the tap
 * property, it clicks the shown text equal to that step, or presses back when the step is "back".
 * A stack of activity controllers tracks the screens: activities the app starts inside its own
 * package are pushed and set up, finishing ones are destroyed and removed, and intents for other
 * apps are only printed.
 */
package lanvitec.sirenringtones;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.ArrayDeque;

// Starts the app as the launcher does and takes the steps in -Dtap (README). Not run by mvn test.
@RunWith(RobolectricTestRunner.class)
public class Start {

    /**
     * push and peek both work on the head, so peek always gives the screen on top.
     */
    private final ArrayDeque<ActivityController<? extends Activity>> screens = new ArrayDeque<>();

    @Test
    public void start() throws Exception {
        // The host's part: Robolectric decodes no media.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        Application app = RuntimeEnvironment.getApplication();
        open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        show();
        // Without -Dtap the property is "", which splits into one blank step that is skipped, so
        // only the first screen gets printed.
        for (String step : System.getProperty("tap", "").split(",")) {
            if (step.isBlank())
                continue;
            System.out.println("> " + step);
            Activity activity = screens.peek().get();
            // Any other step climbs from the matched text to the first ancestor whose performClick
            // returns true. A step that matches no shown text ends the run with an exception.
            if (step.equals("back"))
                activity.onBackPressed();
            else
                for (View view = find(activity.getWindow().getDecorView(), step); ; view = (View) view.getParent())
                    if (view.performClick())
                        break;
            // Runs main-looper tasks due within 100 ms of fake time, such as callbacks posted by
            // the click, before the stack is checked.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (activity.isFinishing())
                screens.remove(screens.peek().pause().stop().destroy());
            // Takes the started intents one at a time until none are left, so a click that starts
            // several screens opens them all.
            for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; )
                if (next.getComponent() != null && next.getComponent().getPackageName().equals(app.getPackageName()))
                    open(next);
                else
                    System.out.println("started: " + next.getAction() + " " + next.getData());
            if (screens.isEmpty())
                System.out.println("(the app closed)");
            else
                show();
        }
    }

    @SuppressWarnings("unchecked")
    private void open(Intent intent) throws Exception {
        // setup takes the activity through create, start, resume and visible. The intent must name
        // a component, or getComponent gives null and this throws.
        screens.push(Robolectric.buildActivity((Class<? extends Activity>) Class.forName(intent.getComponent().getClassName()), intent).setup());
    }

    private static View find(View view, String text) {
        // Only shown TextViews with exactly equal text match. The search runs depth first in child
        // order, and the first hit wins.
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText()))
            return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null)
                return found;
        }
        return null;
    }

    private void show() {
        System.out.println("[" + screens.peek().get().getClass().getSimpleName() + "]");
        print(screens.peek().get().getWindow().getDecorView());
    }

    private static void print(View view) {
        // Prints in the same depth-first order that find searches, so any printed line can be
        // passed back as a step.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0)
            System.out.println("  " + ((TextView) view).getText());
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++)
            print(((ViewGroup) view).getChildAt(i));
    }
}
