/*
 * Robolectric test that logs a user in, stores a UserInfo row through the library Repository,
 * builds AccountActivity and checks that its text views show that row's ID, full name, designation
 * and phone number. The assertions run straight after setup(), so the row has to be stored before
 * the activity is built.
 */
package syvinex.supervisory.savethechildren.bangladesh.activities.settings;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import base.library.droidTool.database.Repository;
import syvinex.supervisory.savethechildren.bangladesh.R;
import syvinex.supervisory.savethechildren.bangladesh.SessionSupport;
import syvinex.supervisory.savethechildren.bangladesh.models.login.UserInfo;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class AccountActivityTest {

    // Job 25: My account shows the UserInfo row the login stored.
    @Test
    public void showsStoredUserInfo() {
        SessionSupport.logIn(1, "supervisor");
        UserInfo user = new UserInfo();
        user.UserID = 1;
        user.UserName = "supervisor";
        user.FullName = "Sample Supervisor";
        user.Designation = "Supervisor";
        user.PhoneNumber = "01700000001";
        // The Repository is typed by the model instance passed in. UserID 1 matches the id given
        // to SessionSupport.logIn above.
        new Repository<>(RuntimeEnvironment.getApplication(), user).add(user);

        AccountActivity account = Robolectric.buildActivity(AccountActivity.class).setup().get();

        // UserID is an int field, but the view holds its text form, so it is compared as the
        // string "1".
        assertEquals("1", text(account, R.id.UserID));
        assertEquals("Sample Supervisor", text(account, R.id.FullName));
        assertEquals("Supervisor", text(account, R.id.Designation));
        assertEquals("01700000001", text(account, R.id.PhoneNumber));
    }

    /**
     * The view is cast to TextView and its text read. A missing id makes findViewById return null,
     * so this fails with a NullPointerException rather than an assertion error.
     */
    private static String text(AccountActivity account, int id) {
        return ((TextView) account.findViewById(id)).getText().toString();
    }
}
