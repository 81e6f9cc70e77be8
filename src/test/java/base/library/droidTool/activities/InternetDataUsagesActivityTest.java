/*
 * Checks the internet usage list under Robolectric. It logs a user in, seeds two readings through
 * the Repository and opens the activity. It then checks the row count, that the newest reading
 * comes first, and that back navigation goes to MainActivity.
 */
package base.library.droidTool.activities;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import base.library.droidTool.database.Repository;
import base.library.droidTool.model.InternetDataUsages;
import syvinex.supervisory.savethechildren.bangladesh.R;
import syvinex.supervisory.savethechildren.bangladesh.SessionSupport;
import syvinex.supervisory.savethechildren.bangladesh.activities.onboarding.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class InternetDataUsagesActivityTest {

    // Job 20: the readings the hourly "Internet" job stored are listed newest first; back returns
    // to the dashboard tab.
    @Test
    public void listsUsageReadingsNewestFirst() {
        SessionSupport.logIn(1, "supervisor");
        Repository<InternetDataUsages> repo = new Repository<>(RuntimeEnvironment.getApplication(), new InternetDataUsages());
        // The later reading is added second, so a list in insertion order would show 09:00 first
        // and fail the check at position 0.
        for (String date : new String[]{"2024-01-10 09:00", "2024-01-10 10:00"}) {
            InternetDataUsages usage = new InternetDataUsages();
            usage.UsageDate = date;
            // Both readings carry the same byte count, so only the date tells the rows apart.
            usage.ReceivedBytes = 2048;
            repo.add(usage);
        }

        InternetDataUsagesActivity activity = Robolectric.buildActivity(InternetDataUsagesActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.mRecyclerView);
        assertEquals(2, list.getAdapter().getItemCount());
        // A RecyclerView creates no view holders until it is measured and laid out, and without
        // these two calls findViewHolderForAdapterPosition would return null.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        TextView first = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.UsageDate);
        assertEquals("2024-01-10 10:00", first.getText().toString());

        activity.onBackPressed();
        Intent back = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        assertEquals("2", back.getStringExtra("key"));
    }
}
