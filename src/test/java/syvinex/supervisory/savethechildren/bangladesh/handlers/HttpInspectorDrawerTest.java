package syvinex.supervisory.savethechildren.bangladesh.handlers;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import syvinex.supervisory.savethechildren.bangladesh.R;
import syvinex.supervisory.savethechildren.bangladesh.SessionSupport;
import syvinex.supervisory.savethechildren.bangladesh.activities.onboarding.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HttpInspectorDrawerTest {

    // Job 28: the drawer's change_password item opens Chuck's HTTP inspector.
    @Test
    public void drawerItemStartsChuckInspector() {
        SessionSupport.logIn(1, "supervisor");
        SessionSupport.initWorkManager();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        ((NavigationView) main.findViewById(R.id.navigation_view)).getMenu().performIdentifierAction(R.id.change_password, 0);

        assertEquals("com.readystatesoftware.chuck.internal.ui.MainActivity",
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
