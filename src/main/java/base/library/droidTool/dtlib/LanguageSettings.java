/*
 * Lets the user pick a language from a modal list, saves the chosen language code in preferences,
 * and later applies the saved code to the app's resources. setLanguage only records the choice, so
 * configLanguage must run afterwards for the choice to take effect.
 */
package base.library.droidTool.dtlib;

import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Build;
import android.text.TextUtils;

import base.library.droidTool.DroidTool;

import java.util.Locale;

import syvinex.supervisory.savethechildren.bangladesh.R;

public class LanguageSettings {
    DroidTool dt;

    public interface onSetLanguageListener{
        void onSet();
    }

    public LanguageSettings(DroidTool dt){
        this.dt = dt;
    }

    public void setLanguage(onSetLanguageListener customListener){
        // The two arrays are parallel and the clicked index picks the code, so "Default" (index 2)
        // stores "en" just as "English" does.
        String shortLanguage[] = {"bn","en","en"};
        String languageNames[] = {"Bengali", "English", "Default"};
        dt.ui.modal.buttonLessSingleChoiceModal(dt.gStr(R.string.language_settings), languageNames, new Ux.onModalListItemClickListener(){
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dt.pref.set("Language", shortLanguage[which]);
                dt.pref.set("LanguageSetup", true);
                if (customListener!=null){customListener.onSet();}
            }
        });
    }

    public void configLanguage(){

        String languageToLoad = dt.pref.getString("Language");

        // Pref.getString returns "" for an unset key, so until a language has been chosen the
        // current locale is left unchanged.
        if (!TextUtils.isEmpty(languageToLoad)) {
            Locale locale = new Locale(languageToLoad);
            Locale.setDefault(locale);
            Configuration config = dt.c.getResources().getConfiguration();
            // API 17 and later use setLocale, and older versions write the locale field directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                config.setLocale(locale);
            } else {
                config.locale = locale;
            }
            dt.c.getResources().updateConfiguration(config,
                    dt.c.getResources().getDisplayMetrics());

        }

    }

}
