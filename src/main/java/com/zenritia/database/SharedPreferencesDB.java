package com.zenritia.database;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferencesDB {

    private static final String PREF_NAME = "dal_read_pref";
    private static final String KEY_FIRST_LAUNCH_APP = "key_first_launch_app";
    private static final String KEY_UID = "key_uid";
    private static final String KEY_SETTING_MOTHER_TONGUE = "key_setting_mother_tongue";

    private static SharedPreferencesDB instance;
    private final Context appContext;
    private final SharedPreferences preferences;

    private SharedPreferencesDB(Context appContext) {
        this.appContext = appContext;
        this.preferences = appContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Get instance, created again when the application changes
     *
     * @param context context
     * @return shared preferences db
     */
    public static synchronized SharedPreferencesDB getInstance(Context context) {
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (instance == null || instance.appContext != appContext) {
            instance = new SharedPreferencesDB(appContext);
        }
        return instance;
    }

    /**
     * Check app was launched before
     *
     * @return true after setFirstLaunchApp(true)
     */
    public boolean getFirstLaunchApp() {
        return preferences.getBoolean(KEY_FIRST_LAUNCH_APP, false);
    }

    /**
     * Set app was launched
     *
     * @param isFirstLaunch value
     */
    public void setFirstLaunchApp(boolean isFirstLaunch) {
        preferences.edit().putBoolean(KEY_FIRST_LAUNCH_APP, isFirstLaunch).apply();
    }

    /**
     * Get uid of logged user
     *
     * @return uid, "" when none
     */
    public String getUid() {
        return preferences.getString(KEY_UID, "");
    }

    /**
     * Set uid of logged user
     *
     * @param uid uid
     */
    public void setUid(String uid) {
        preferences.edit().putString(KEY_UID, uid).apply();
    }

    /**
     * Get mother tongue setting
     *
     * @return language, "ENGLISH" by default
     */
    public String getSettingMotherTongue() {
        return preferences.getString(KEY_SETTING_MOTHER_TONGUE, "ENGLISH");
    }
}
