/*
 * Thin wrapper over one SharedPreferences file: each call reopens it by name, and every write
 * commits synchronously before returning. Missing keys read as false, "" or 0, which callers treat
 * as "not set".
 */
package base.library.droidTool.dtlib;

import android.content.SharedPreferences;

import base.library.droidTool.DroidTool;

public class Pref {
    SharedPreferences pref;
    SharedPreferences.Editor editor;
    /**
     * Passed as the file mode; 0 is Context.MODE_PRIVATE, so only this app can read the file.
     */
    int PRIVATE_MODE = 0;
    DroidTool dt;

    public Pref(DroidTool dt){
        this.dt = dt;
    }

    public void set(String key, boolean value){
        editor = dt.c.getSharedPreferences("ScibdPrefSjMc", PRIVATE_MODE).edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    public void set(String key, String value){
        editor = dt.c.getSharedPreferences("ScibdPrefSjMc", PRIVATE_MODE).edit();
        editor.putString(key, value);
        editor.commit();
    }

    public void set(String key, int value){
        editor = dt.c.getSharedPreferences("ScibdPrefSjMc", PRIVATE_MODE).edit();
        editor.putInt(key, value);
        editor.commit();
    }

    /**
     * Reading a key stored under a different type throws ClassCastException instead of returning
     * the default.
     */
    public boolean getBoolean(String key){
        pref = dt.c.getSharedPreferences("ScibdPrefSjMc", PRIVATE_MODE);
        return pref.getBoolean(key, false);
    }

    public String getString(String key){
        pref = dt.c.getSharedPreferences("ScibdPrefSjMc", PRIVATE_MODE);
        return pref.getString(key,"");
    }

    public int getInt(String key){
        pref = dt.c.getSharedPreferences("ScibdPrefSjMc", PRIVATE_MODE);
        return pref.getInt(key,0);
    }

    /**
     * Removes every key in the file, including the language and token state that other classes
     * keep here.
     */
    public void clear(){
        editor = dt.c.getSharedPreferences("ScibdPrefSjMc", PRIVATE_MODE).edit();
        editor.clear();
        editor.commit();
    }
}
