/*
 * Drives SwipeCard's dialog with three cards inside a plain AppCompatActivity. The picker starts
 * on the first card, the "next" view moves it one place, and the positive button runs the callback
 * that was passed in. The dialog's root view is held in a one-element array, so the lambda can
 * reach the view returned by the same showSwipeDialog call. The picked title is held in an array
 * too, because the callback writes it from inside a lambda.
 */
package base.library.droidTool.dtlib;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.yarolegovich.discretescrollview.DiscreteScrollView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;

import base.library.droidTool.DroidTool;
import base.library.droidTool.model.SwipeItem;
import syvinex.supervisory.savethechildren.bangladesh.R;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SwipeCardTest {

    /**
     * A minimal SwipeItem; the test reads each card's ItemTitle back from the R.id.ItemTitle view
     * of the centred card.
     */
    public static class Card extends SwipeItem {
        public String ItemTitle;

        Card(String title) {
            ItemTitle = title;
        }
    }

    // Job 31: the dialog shows the cards, "next" moves to the second, OK reports the pick.
    @Test
    public void showsCardsAndReportsPickedOne() {
        Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ArrayList<SwipeItem> cards = new ArrayList<>();
        cards.add(new Card("Alpha"));
        cards.add(new Card("Beta"));
        cards.add(new Card("Gamma"));
        final String[] picked = {null};
        final View[] dialog = {null};
        // The callback reads dialog[0] only when OK is pressed, which happens after the assignment
        // has finished, so it never sees null.
        dialog[0] = new SwipeCard(new DroidTool(activity)).showSwipeDialog(cards,
                R.layout.adapter_bottom_sheet_menu_list, R.layout.dialog_swipe_card, false, "OK", "Back",
                () -> picked[0] = centred(dialog[0]), null);
        // Idling lets the picker lay out its first card; findViewByPosition in centred() returns
        // null for a position that has not been laid out.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Alpha", centred(dialog[0]));

        dialog[0].findViewById(R.id.next).performClick();
        // A second of looper time lets the scroll to the next card finish, so the callback sees
        // the second card ("Beta") centred and not the first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Beta", picked[0]);
    }

    // The card in the middle of the picker, as the user sees it.
    private String centred(View dialog) {
        DiscreteScrollView picker = dialog.findViewById(R.id.item_picker);
        // getCurrentItem gives the adapter position the picker has settled on, and
        // findViewByPosition turns it into the card view on screen.
        View card = picker.getLayoutManager().findViewByPosition(picker.getCurrentItem());
        return ((TextView) card.findViewById(R.id.ItemTitle)).getText().toString();
    }
}
