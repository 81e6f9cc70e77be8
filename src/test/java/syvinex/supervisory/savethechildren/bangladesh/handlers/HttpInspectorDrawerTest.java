/*
 * Checks that a login call made through ApiMaster shows up in Chuck's HTTP inspector, opened from
 * the main screen's navigation drawer. The server runs only around the login call and is stopped
 * in finally, so the later steps need no server. After that, the session and WorkManager are set
 * up and the drawer item is fired. The intent it starts is used to build the inspector activity,
 * whose path and code views are then read.
 */
package syvinex.supervisory.savethechildren.bangladesh.handlers;

import android.content.Intent;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;
import com.readystatesoftware.chuck.internal.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import base.library.droidTool.api.ApiMaster;
import standin.backend.BackEndServer;
import syvinex.supervisory.savethechildren.bangladesh.AppTestSupport;
import syvinex.supervisory.savethechildren.bangladesh.R;
import syvinex.supervisory.savethechildren.bangladesh.SessionSupport;
import syvinex.supervisory.savethechildren.bangladesh.models.login.LoginUser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HttpInspectorDrawerTest {

    // Job 28: after a login against the back end, the drawer's change_password item opens Chuck's
    // HTTP inspector, which lists the login request.
    @Test
    public void drawerItemOpensInspectorListingTheLogin() throws Exception {
        BackEndServer server = AppTestSupport.startBackEnd();
        try {
            // The path checked later must end in /fetch/Login, which comes from the "fetch/" and
            // "Login" arguments given here.
            assertTrue(ApiMaster.call("fetch/", "Login", new LoginUser("supervisor", "pass123", ""), 0, 0, 0).isSuccess());
        } finally {
            // finally stops the server even if the call or its assertion fails.
            server.stop();
        }

        SessionSupport.logIn(1, "supervisor");
        SessionSupport.initWorkManager();
        // The app's own MainActivity is written with its full name because the imported
        // MainActivity is Chuck's.
        syvinex.supervisory.savethechildren.bangladesh.activities.onboarding.MainActivity main =
                Robolectric.buildActivity(syvinex.supervisory.savethechildren.bangladesh.activities.onboarding.MainActivity.class).setup().get();
        ((NavigationView) main.findViewById(R.id.navigation_view)).getMenu().performIdentifierAction(R.id.change_password, 0);
        Intent next = shadowOf(main).getNextStartedActivity();
        // Only the class name of the started component is compared, so any Chuck intent that opens
        // its MainActivity passes.
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        MainActivity inspector = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // The path view may not exist right after setup, so waitFor polls until the inspector has
        // put it on screen.
        SessionSupport.waitFor(() -> inspector.findViewById(R.id.path) != null);
        TextView path = (TextView) inspector.findViewById(R.id.path);
        // The path text is also the assertion message, so a failure shows which path was listed.
        assertTrue(path.getText().toString(), path.getText().toString().endsWith("/fetch/Login"));
        // 200 is the status code the inspector recorded for the login reply.
        assertEquals("200", ((TextView) inspector.findViewById(R.id.code)).getText().toString());
    }
}
