/*
 * Drives the checklist form through a create-then-edit cycle and checks the database after each
 * save. The test signs in, fills two questions, saves, and checks both the jump to MainActivity
 * and a summary built from the tables. It then reopens the form for that record, changes the Q2
 * answer, confirms the prompt, and checks that the record count stays the same while the answer
 * changes. Every database check goes through stored(), which packs four values into one
 * pipe-joined string so that each state is compared in a single assertion.
 */
package syvinex.supervisory.savethechildren.bangladesh.activities.checklist.new_architecture;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import base.library.droidTool.DroidTool;
import base.library.droidTool.database.Db;
import syvinex.supervisory.savethechildren.bangladesh.R;
import syvinex.supervisory.savethechildren.bangladesh.SessionSupport;
import syvinex.supervisory.savethechildren.bangladesh.activities.onboarding.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MCheckListNewArchitectureActivityTest {

    // Job 31: started directly, the form saves a visit with one row per answered question, and
    // opened again by its RecordId it shows and updates the answers.
    @Test
    public void savesVisitAnswersAndUpdatesThem() {
        // logIn returns the DroidTool whose preferences hold the full name that the form shows as
        // the visitor name.
        DroidTool dt = SessionSupport.logIn(1, "supervisor");
        dt.pref.set("userFullName", "Sup Visor");
        Activity form = Robolectric.buildActivity(MCheckListNewArchitectureActivity.class).setup().get();
        // text() casts to EditText, so VisitorName must be an EditText in the layout.
        assertEquals("Sup Visor", text(form, R.id.VisitorName));
        ((Spinner) form.findViewById(R.id.Q1)).setSelection(1);
        ((EditText) form.findViewById(R.id.Q2)).setText("Clean room");
        save(form);
        assertEquals(MainActivity.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());
        // Reads as one master row, the visitor name, six detail rows for that record, and the
        // typed Q2 answer.
        assertEquals("1|Sup Visor|6|Clean room", stored());

        // The "key" extra is the record id as a string; "1" assumes that the first saved record
        // got RecordId 1.
        Intent edit = new Intent(RuntimeEnvironment.getApplication(), MCheckListNewArchitectureActivity.class).putExtra("key", "1");
        form = Robolectric.buildActivity(MCheckListNewArchitectureActivity.class, edit).setup().get();
        assertEquals("Clean room", text(form, R.id.Q2));
        ((EditText) form.findViewById(R.id.Q2)).setText("Swept");
        save(form);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The master count is still 1, so the edit changed the existing record in place instead of
        // adding a second one.
        assertEquals("1|Sup Visor|6|Swept", stored());
    }

    // The save button on page 1 turns to page 2, where it saves.
    private void save(Activity form) {
        form.findViewById(R.id.mSaveMaster).performClick();
        form.findViewById(R.id.mSaveMaster).performClick();
        // Runs the work queued on the main looper, so the save and any activity it starts are
        // finished before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String text(Activity form, int id) {
        return ((EditText) form.findViewById(id)).getText().toString();
    }

    // master count | visitor | detail rows | answer to Q2
    private String stored() {
        // The outer query yields one row per master record, with each subquery scoped to that
        // row's RecordId, and only the first row is read. The result is therefore meaningful while
        // exactly one record exists. try-with-resources closes the cursor.
        try (Cursor c = new Db(RuntimeEnvironment.getApplication()).getReadableDatabase().rawQuery(
                "SELECT (SELECT COUNT(*) FROM MCheckListNewArchitecture), m.VisitorName,"
                        + " (SELECT COUNT(*) FROM MCheckListNewArchitectureDetails WHERE RecordId = m.RecordId),"
                        + " (SELECT Answer FROM MCheckListNewArchitectureDetails WHERE RecordId = m.RecordId AND QuestionId = 'Q2')"
                        + " FROM MCheckListNewArchitecture m", null)) {
            c.moveToFirst();
            // getString returns the COUNT values as text, which lets the counts join the string
            // directly.
            return c.getString(0) + "|" + c.getString(1) + "|" + c.getString(2) + "|" + c.getString(3);
        }
    }
}
