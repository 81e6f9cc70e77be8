package syvinex.supervisory.savethechildren.bangladesh;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import standin.backend.BackEndServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start (not part of the test run): does the host's part and no more. It starts the stand-in
 * back end, boots the application and the launcher activity from the manifest in Robolectric,
 * grants the permissions the app asks for as a user would, lets the main looper run until the
 * screen settles (starting each activity and service the app asks for), then prints which
 * activity is on screen and saves a picture of it as target/start-screen.png. The user may name
 * what to tap once the screen settles: -Dstart.tap=English (comma-separated, in order).
 * Run: mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        BackEndServer server = AppTestSupport.startBackEnd();
        try {
            Application app = RuntimeEnvironment.getApplication();
            PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS);
            // Every permission the manifest requests is granted up front, so no permission request
            // stops the start.
            shadowOf(app).grantPermissions(info.requestedPermissions);

            // The launcher activity is the one the manifest's MAIN/LAUNCHER filter names.
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            Activity screen = open(launch);
            // A missing or empty property means no taps; names are trimmed only when tapped.
            String[] taps = System.getProperty("start.tap", "").isEmpty() ? new String[0] : System.getProperty("start.tap").split(",");
            int tapped = 0;
            // At most 20 rounds of 2 seconds of looper time each, so the run ends whether or not
            // the screen settles.
            for (int round = 0; round < 20; round++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
                AppTestSupport.runStartedServices();
                // Activities started from the application context queue on the application's
                // shadow, those started by the screen on its own shadow, so both are checked.
                Intent next = shadowOf(app).getNextStartedActivity();
                if (next == null)
                    next = shadowOf(screen).getNextStartedActivity();
                // Taps wait until round 2 and a round where no activity started; one tap per
                // round.
                if (next == null && tapped < taps.length && round > 1) {
                    Dialog shown = ShadowDialog.getLatestDialog();
                    // Taps inside an open dialog if there is one, else on the screen.
                    View root = shown != null && shown.isShowing() ? shown.getWindow().getDecorView() : screen.getWindow().getDecorView();
                    System.out.println("Tap \"" + taps[tapped] + "\": " + (tap(root, taps[tapped].trim()) ? "done" : "not found"));
                    tapped++;
                    continue;
                }
                if (next == null) {
                    // A wall-clock pause so background threads, such as back-end calls, can
                    // answer.
                    Thread.sleep(200);
                    continue;
                }
                // The new activity becomes the screen; the one before stays created underneath.
                screen = open(next);
            }
            Dialog dialog = ShadowDialog.getLatestDialog();
            boolean dialogShown = dialog != null && dialog.isShowing();
            System.out.println("On screen: " + screen.getClass().getName()
                    + (dialogShown ? " (with a dialog open)" : ""));
            save(screen.getWindow().getDecorView(), dialogShown ? dialog.getWindow().getDecorView() : null,
                    new File("target", "start-screen.png"));
        } finally {
            // The back end stops even when the start throws.
            server.stop();
        }
    }

    private Activity open(Intent intent) throws ClassNotFoundException {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // setup() takes the activity through create, start and resume and makes it visible.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Taps the view that shows the text, as a user would: a list row through its list.
     */
    private boolean tap(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            View row = view;
            // Climbs to the ancestor directly under an AdapterView, which is the row; with none,
            // the view itself is clicked.
            while (row.getParent() instanceof View && !(row.getParent() instanceof AdapterView))
                row = (View) row.getParent();
            if (row.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) row.getParent();
                int position = list.getPositionForView(row);
                // performItemClick goes to the list's item listener, which a plain click on the
                // row view would not reach.
                return list.performItemClick(row, position, list.getItemIdAtPosition(position));
            }
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Depth-first, and the first match wins, so child order decides between views with
                // the same text.
                if (tap(((ViewGroup) view).getChildAt(i), text))
                    return true;
            }
        }
        return false;
    }

    private void save(View screen, View dialog, File file) throws Exception {
        // The view must be laid out: a width or height of 0 makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        screen.draw(canvas);
        if (dialog != null) {
            // Black at alpha 120 of 255 dims the screen under the dialog.
            canvas.drawARGB(120, 0, 0, 0);
            // Centres the dialog: on the 720 by 1280 px screen these qualifiers give, a 600 by 400
            // dialog is drawn at (60, 440).
            canvas.translate((screen.getWidth() - dialog.getWidth()) / 2f, (screen.getHeight() - dialog.getHeight()) / 2f);
            dialog.draw(canvas);
        }
        // Creates target if it does not exist yet.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: " + file.getAbsolutePath());
    }
}
