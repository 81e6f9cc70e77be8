package base.library.droidTool.database;

import android.content.Context;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

/**
 * Check database exist in assets
 */
public class DatabaseFileChecking {
    // looks for a "databases" folder in the assets; the result is not used, so this always returns false
    public static boolean isExternalDatabase(Context context) {
        try {
            List<String> files = Arrays.asList(context.getAssets().list(""));
            // The lookup result is discarded, so a missing "databases" folder and a failed asset
            // listing both end in the same false return.
            files.contains("databases");
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }
}
