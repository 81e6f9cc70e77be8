/*
 * Seeds two notices, opens the notice board, and checks three things: that opening it marks every
 * notice seen, the list order, and the popup for a tapped row. Both notices get the same
 * MessageDate, so the date alone cannot put "Newer notice", the second one added, at position 0.
 */
package syvinex.supervisory.savethechildren.bangladesh.activities.notice;

import android.app.Dialog;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import base.library.droidTool.database.Repository;
import syvinex.supervisory.savethechildren.bangladesh.R;
import syvinex.supervisory.savethechildren.bangladesh.SessionSupport;
import syvinex.supervisory.savethechildren.bangladesh.models.push.Notice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class NoticeBoardActivityTest {

    // Job 21: notices are listed newest first and all marked seen; a tapped notice opens in its
    // popup with its date read-only.
    @Test
    public void listsNoticesNewestFirstMarksSeenAndOpensOne() {
        SessionSupport.logIn(1, "supervisor");
        // A Repository is bound to the table of the prototype object it is given. Here that is the
        // Notice table, which the activity reads as well.
        Repository<Notice> repo = new Repository<>(RuntimeEnvironment.getApplication(), new Notice());
        for (String title : new String[]{"Older notice", "Newer notice"}) {
            Notice notice = new Notice();
            notice.Title = title;
            notice.Message = title + " text";
            notice.MessageDate = "2024-01-10";
            // SeenStatus is left unset here, so the count at the next check shows what the
            // activity changed.
            repo.add(notice);
        }

        NoticeBoardActivity activity = Robolectric.buildActivity(NoticeBoardActivity.class).setup().get();
        // Counts rows matching the where clause with no arguments. Zero means every seeded notice
        // was marked seen when the board opened.
        assertEquals(0, repo.getDataCount("SeenStatus != 1", null));
        RecyclerView list = activity.findViewById(R.id.mRecyclerView);
        // Without measure and layout the RecyclerView creates no view holders, and
        // findViewHolderForAdapterPosition would return null.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        assertEquals(2, list.getAdapter().getItemCount());
        list.findViewHolderForAdapterPosition(0).itemView.performClick();

        Dialog popup = ShadowDialog.getLatestDialog();
        assertEquals("Newer notice", ((TextView) popup.findViewById(R.id.Title)).getText().toString());
        // The stored year-month-day value is shown as day, short month name and year.
        assertEquals("10-Jan-2024", ((TextView) popup.findViewById(R.id.MessageDate)).getText().toString());
        // A disabled field is how the popup keeps the date read-only.
        assertFalse(popup.findViewById(R.id.MessageDate).isEnabled());
    }
}
