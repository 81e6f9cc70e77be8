package base.library.droidTool.database;

import android.content.Context;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

/**
 * Check database exist in assets
 */
public class DatabaseFileChecking {
    // looks for a "databases" folder in the assets; returns false if it is missing or the listing fails
    public static boolean isExternalDatabase(Context context) {
        try {
            List<String> files = Arrays.asList(context.getAssets().list(""));
            // A missing "databases" folder and a failed asset listing both end in a false return.
            return files.contains("databases");
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }
}
