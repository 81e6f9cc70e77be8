package base.library.droidTool;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import base.library.droidTool.dtlib.ActivityUI;
import base.library.droidTool.dtlib.ApiCall;
import base.library.droidTool.dtlib.AppUpdate;
import base.library.droidTool.dtlib.BackgroundSyncManager;
import base.library.droidTool.dtlib.CheckPermission;
import base.library.droidTool.dtlib.DateTimeManager;
import base.library.droidTool.dtlib.DbBackup;
import base.library.droidTool.dtlib.DroidNet;
import base.library.droidTool.dtlib.DroidNotification;
import base.library.droidTool.dtlib.Dynamic;
import base.library.droidTool.dtlib.Etc;
import base.library.droidTool.dtlib.IndicatorManager;
import base.library.droidTool.dtlib.LanguageSettings;
import base.library.droidTool.dtlib.Mapper;
import base.library.droidTool.dtlib.Messaging;
import base.library.droidTool.dtlib.PopupDialog;
import base.library.droidTool.dtlib.Pref;
import base.library.droidTool.dtlib.Scheduler;
import base.library.droidTool.dtlib.SweetAlert;
import base.library.droidTool.dtlib.Threading;
import base.library.droidTool.dtlib.Tools;
import base.library.droidTool.dtlib.Ux;
import base.library.droidTool.dtlib.Validation;
import base.library.droidTool.model.ListCheckBox;
import base.library.droidTool.model.SpinnerValue;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * One entry point to every helper of the library. It can be built from an Activity, a Service or
 * the Application; helpers that need a screen cast c to Activity themselves.
 */
public class DroidTool {
    /**
     * The context of the last DroidTool built, for string lookups from places that have no
     * instance (field initialisers).
     */
    private static Context staticContext;

    public Context c;
    public Ux ui;
    public Pref pref;
    public ActivityUI activity;
    public DateTimeManager dateTime;
    public IndicatorManager stepper;
    public Validation validation;
    public PopupDialog popup;
    public Messaging messaging;
    public LanguageSettings languageSettings;
    public Threading threading;
    public BackgroundSyncManager backgroundSync;
    public SweetAlert alert;
    public ApiCall api;
    public AppUpdate appUpdate;
    public CheckPermission permission;
    public DroidNotification notification;
    public Dynamic dynamic;
    public Mapper mapper;
    public Tools tools;
    public Etc etc;
    public DroidNet droidNet;
    public Scheduler scheduler;
    public DbBackup dbBackup;

    public DroidTool(Context c) {
        // c comes first, because the helpers read it in their own constructors.
        this.c = c;
        // The last DroidTool built wins: each screen's onCreate and register replace the context
        // that getStr reads, so getStr follows the most recently built screen, service or
        // application.
        staticContext = c;

        pref = new Pref(this);
        // Each DroidTool hands its Ux a new spinner map and checkbox list, and its Validation a
        // new map, so one instance's maps are not the ones another was given.
        ui = new Ux(this, new HashMap<String, SpinnerValue[]>(), new ArrayList<ListCheckBox>());
        activity = new ActivityUI(this);
        dateTime = new DateTimeManager(this);
        stepper = new IndicatorManager(this);
        validation = new Validation(this, new HashMap<String, String[]>());
        popup = new PopupDialog(this);
        messaging = new Messaging(this);
        languageSettings = new LanguageSettings(this);
        threading = new Threading();
        backgroundSync = new BackgroundSyncManager(this);
        alert = new SweetAlert(this);
        permission = new CheckPermission(this);
        notification = new DroidNotification(c);
        dynamic = new Dynamic(this);
        tools = new Tools(this);
        etc = new Etc(this);
        droidNet = new DroidNet(this);
        scheduler = new Scheduler(this);
        dbBackup = new DbBackup(this);
        // Built last, so they may use any helper above.
        api = new ApiCall(this);
        appUpdate = new AppUpdate(this);
        mapper = new Mapper(this);
    }

    public String gStr(int resId) {
        return c.getString(resId);
    }

    /**
     * Until some DroidTool has been built, staticContext is null and this throws
     * NullPointerException.
     */
    public static String getStr(int resId) {
        return staticContext.getString(resId);
    }

    /**
     * The "key" extra that ActivityUI.call puts on the intent; "" when it is absent or when c is
     * not an Activity.
     */
    public String extra() {
        if (c instanceof Activity && ((Activity) c).getIntent() != null) {
            String value = ((Activity) c).getIntent().getStringExtra("key");
            if (value != null)
                return value;
        }
        return "";
    }

    /**
     * msg and msgSuccess use the short duration, msgError and msgWarning the long one; they differ
     * in nothing else.
     */
    public void msg(String message) {
        Toast.makeText(c, message, Toast.LENGTH_SHORT).show();
    }

    public void msgError(String message) {
        Toast.makeText(c, message, Toast.LENGTH_LONG).show();
    }

    public void msgSuccess(String message) {
        Toast.makeText(c, message, Toast.LENGTH_SHORT).show();
    }

    public void msgWarning(String message) {
        Toast.makeText(c, message, Toast.LENGTH_LONG).show();
    }

    /**
     * While set, the ui helpers look views up inside this view (a dialog) instead of the
     * activity; null goes back to the activity.
     */
    public void setModalView(View view) {
        ui.setModalView(view);
    }
}
