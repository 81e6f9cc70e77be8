package base.library.droidTool;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.graphics.Bitmap;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;

import base.library.droidTool.bluetooth.DroidTooth;
import base.library.droidTool.dtlib.ExcelImportExport;
import base.library.droidTool.dtlib.QrCode;
import base.library.droidTool.dtlib.SwipeCard;
import base.library.droidTool.model.SwipeItem;
import standin.backend.BackEndServer;
import syvinex.supervisory.savethechildren.bangladesh.AppTestSupport;
import syvinex.supervisory.savethechildren.bangladesh.R;
import syvinex.supervisory.savethechildren.bangladesh.SessionSupport;
import syvinex.supervisory.savethechildren.bangladesh.activities.checklist.new_architecture.MCheckListNewArchitectureActivity;
import syvinex.supervisory.savethechildren.bangladesh.activities.onboarding.MainActivity;
import syvinex.supervisory.savethechildren.bangladesh.fragments.SupervisoryFragment;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README example (not part of the test run): the library parts the app itself does not call,
 * and the two screens nothing opens, each used once under Robolectric and its outcome printed.
 * Run: mvn -B test -Dtest=LibraryExample -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class LibraryExample {

    public static class Card extends SwipeItem {
        public String ItemTitle;

        Card(String title) {
            ItemTitle = title;
        }
    }

    /**
     * Nothing here asserts. Only an exception fails the test; wrong values just print.
     */
    @Test
    public void example() throws Exception {
        Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        DroidTool dt = new DroidTool(activity);

        // Bluetooth printing: the host has one paired printer.
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // The adapter is enabled and the printer bonded before getDevices is read, so the list
        // holds exactly one device.
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice printer = adapter.getRemoteDevice("00:11:22:33:AA:BB");
        shadowOf(printer).setName("Printer");
        shadowOf(adapter).setBondedDevices(Collections.singleton(printer));
        DroidTooth tooth = new DroidTooth(dt);
        tooth.isBluetoothEnable();
        // get(0) relies on that one bonded device; with none it throws IndexOutOfBoundsException.
        tooth.onDeviceClick(tooth.getDevices().get(0).getDeviceAddress());
        tooth.connectSocket((status, result) -> System.out.println("Bluetooth: " + result));
        // startPrinting comes before printCustom, and closePrinting ends the job; DroidToothTest
        // checks the bytes this order sends.
        tooth.startPrinting("Receipt\n".getBytes());
        tooth.printCustom(tooth.leftRightAlign("Tea", "5.00"), 0, 0);
        System.out.println("Bluetooth: " + tooth.closePrinting());

        // QR code: a bitmap from text, and a scan started through zxing's scanner.
        QrCode qr = new QrCode(dt);
        Bitmap code = qr.generateQRCode("{\"RecordId\":7}");
        // initQrCode starts the scan for a result, and the next statement reads that intent, so
        // the two must stay in this order.
        qr.initQrCode();
        System.out.println("QR: " + code.getWidth() + "x" + code.getHeight() + " bitmap; scan asks "
                + shadowOf(activity).getNextStartedActivityForResult().intent.getAction());

        // Excel import: the asset's sheet "ExcelSample" becomes a table of the app database.
        new ExcelImportExport(dt).importExcel("ExcelSample.xls",
                () -> System.out.println("Excel: ExcelSample.xls imported"));

        // Swipe cards: a picker dialog over the cards.
        ArrayList<SwipeItem> cards = new ArrayList<>();
        cards.add(new Card("Alpha"));
        cards.add(new Card("Beta"));
        new SwipeCard(dt).showSwipeDialog(cards, R.layout.adapter_bottom_sheet_menu_list,
                R.layout.dialog_swipe_card, false, "OK", "Back", () -> System.out.println("Swipe: OK"), null);
        System.out.println("Swipe: dialog shows " + cards.size() + " cards");

        // The two screens nothing opens, started directly on a logged-in app.
        BackEndServer server = AppTestSupport.startBackEnd();
        SessionSupport.initWorkManager();
        // logIn returns the session whose pref holds userFullName; SupervisoryFragment shows that
        // name in R.id.FullName.
        SessionSupport.logIn(1, "supervisor").pref.set("userFullName", "Sup Visor");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        SupervisoryFragment page = new SupervisoryFragment();
        // commitNow adds the fragment at once, and idling the main looper runs its pending work
        // before the view is read.
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("SupervisoryFragment shows: "
                + ((TextView) page.getView().findViewById(R.id.FullName)).getText());
        Activity form = Robolectric.buildActivity(MCheckListNewArchitectureActivity.class).setup().get();
        System.out.println("New-architecture checklist opens for: "
                + ((TextView) form.findViewById(R.id.VisitorName)).getText());
        // The backend started above is stopped only here, after both screens have opened.
        server.stop();
    }
}
