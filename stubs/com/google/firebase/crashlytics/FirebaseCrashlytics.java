// Stand-in for Firebase Crashlytics (com.google.firebase:firebase-crashlytics, not served): keeps the last user id and exception in memory and writes them to the log instead of a crash-report service.
package com.google.firebase.crashlytics;

import android.util.Log;

public class FirebaseCrashlytics {

    private static final String TAG = "FirebaseCrashlytics";
    private static FirebaseCrashlytics instance;

    private String userId;
    private Throwable lastException;

    private FirebaseCrashlytics() {
    }

    public static synchronized FirebaseCrashlytics getInstance() {
        if (instance == null) {
            instance = new FirebaseCrashlytics();
        }
        return instance;
    }

    public void setUserId(String identifier) {
        userId = identifier;
        Log.i(TAG, "user id: " + identifier);
    }

    public void recordException(Throwable throwable) {
        lastException = throwable;
        Log.e(TAG, "exception recorded for user " + userId, throwable);
    }
}
