/*
 * Checks that UserInfo maps both ways to the account screen. A record is written through
 * Repository, and AccountActivity shows it once setup() has run. One field is then edited on
 * screen, and the activity's mapper builds a fresh model from the views. The changed phone number
 * proves the values are read from the views and not from storage. UserID coming back as the int 7
 * from the text "7" shows that ModelFromUI parses int fields.
 */
package base.library.droidTool.dtlib;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import base.library.droidTool.database.Repository;
import syvinex.supervisory.savethechildren.bangladesh.R;
import syvinex.supervisory.savethechildren.bangladesh.activities.settings.AccountActivity;
import syvinex.supervisory.savethechildren.bangladesh.models.login.UserInfo;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class MapperTest {

    // Issue 4 (mapper): AccountActivity shows the stored UserInfo through UIFromModel, and
    // ModelFromUI reads the same screen back into a new model (the int field parsed).
    @Test
    public void fillsScreenFromModelAndModelFromScreen() {
        UserInfo stored = new UserInfo();
        stored.UserID = 7;
        stored.UserName = "supervisor";
        stored.FullName = "Sample Supervisor";
        stored.Designation = "Supervisor";
        stored.GeoType = "1";
        stored.PhoneNumber = "01700000001";
        stored.DeviceId = "5f3a9c01d2e4b678";
        // The record has to be stored before the activity is built, because the screen fills
        // itself from storage during setup().
        new Repository<>(RuntimeEnvironment.getApplication(), new UserInfo()).add(stored);

        AccountActivity account = Robolectric.buildActivity(AccountActivity.class).setup().get();
        assertEquals("7", ((TextView) account.findViewById(R.id.UserID)).getText().toString());
        assertEquals("Sample Supervisor", ((TextView) account.findViewById(R.id.FullName)).getText().toString());
        assertEquals("5f3a9c01d2e4b678", ((TextView) account.findViewById(R.id.DeviceId)).getText().toString());

        ((TextView) account.findViewById(R.id.PhoneNumber)).setText("01800000002");
        // An empty UserInfo is passed in, so every value asserted below must have come from the
        // views, including the phone number typed just above.
        UserInfo read = account.dt.mapper.ModelFromUI(new UserInfo());
        assertEquals(7, read.UserID);
        assertEquals("supervisor", read.UserName);
        assertEquals("Supervisor", read.Designation);
        assertEquals("1", read.GeoType);
        assertEquals("01800000002", read.PhoneNumber);
    }
}
