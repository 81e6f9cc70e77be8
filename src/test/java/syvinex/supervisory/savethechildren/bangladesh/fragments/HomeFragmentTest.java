/*
 * Opens MainActivity against a local back end, finds its HomeFragment and walks the home menu. The
 * path goes from the headings list, to the bottom-sheet sub-menu opened by the second heading, to
 * the list screen started by that sheet's second entry. laidOut forces a measure and layout so the
 * rows have view holders that can be clicked. A final identity check shows that the fragment's own
 * view lookup still returns the page's RecyclerView once the sheet has closed.
 */
package syvinex.supervisory.savethechildren.bangladesh.fragments;

import android.app.Dialog;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import base.library.droidTool.DroidTool;
import standin.backend.BackEndServer;
import syvinex.supervisory.savethechildren.bangladesh.AppTestSupport;
import syvinex.supervisory.savethechildren.bangladesh.SessionSupport;
import syvinex.supervisory.savethechildren.bangladesh.R;
import syvinex.supervisory.savethechildren.bangladesh.activities.checklist.cp.cp_2.MCheckListCP2ListActivity;
import syvinex.supervisory.savethechildren.bangladesh.activities.onboarding.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    private BackEndServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * RecyclerView binds no view holders until it is measured and laid out. The 1080 by 1920 size
     * gives the list room to bind the rows the test clicks.
     */
    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    // Job 9: the six headings; CP opens its bottom-sheet sub-menu (CP1, CP2, CP3, RC1, CP4,
    // SponOps1, SponOps2) and its second entry opens the CP2 list. Afterwards the page's own
    // views are found again, not the closed sheet's.
    @Test
    public void headingOpensSubMenuAndEntryOpensListScreen() throws Exception {
        server = AppTestSupport.startBackEnd();
        SessionSupport.initWorkManager();
        DroidTool dt = SessionSupport.logIn(1, "supervisor");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling lets the pager add its fragments before they are searched.
        shadowOf(Looper.getMainLooper()).idle();
        // Takes the first HomeFragment among the added fragments. get() throws if none was added.
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof HomeFragment).findFirst().get();

        RecyclerView headings = laidOut(main.findViewById(R.id.mRecyclerViewHome));
        assertEquals(6, headings.getAdapter().getItemCount());
        // Clicks the second heading, then idles so the sheet is showing before the latest dialog
        // is fetched.
        headings.findViewHolderForAdapterPosition(1).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Dialog sheet = ShadowDialog.getLatestDialog();
        RecyclerView entries = laidOut(sheet.findViewById(R.id.mRecylerView));
        assertEquals(7, entries.getAdapter().getItemCount());
        // Position 1 in the sheet is the CP2 entry.
        entries.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(MCheckListCP2ListActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // Choosing an entry must also close the sheet.
        assertFalse(sheet.isShowing());
        // assertSame compares instances, so a matching id resolved inside the sheet instead of the
        // page would fail here.
        assertSame(headings, home.dt.ui.find(R.id.mRecyclerViewHome));
    }
}
