/*
 * Holds one lazily created instance plus the app's default shared preferences and an editor in
 * static fields. Callers call getInstance first and then use the static preferences or editor
 * directly.
 */
package app.ui;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.elbedor.yoga_asan.App_Asan;

public class PreferencesManager {

    public static PreferencesManager instance;
    public static SharedPreferences preferences;
    public static SharedPreferences.Editor editor;

    public static PreferencesManager getInstance() {
        if (instance == null) {
            instance = new PreferencesManager();
            // Preferences are fetched only on the first call and reused afterwards.
            preferences = PreferenceManager.getDefaultSharedPreferences(App_Asan.context);
        }

        // A new editor replaces the old one on every call, so edits are staged on the editor from
        // the latest getInstance call.
        editor = preferences.edit();
        return instance;
    }

}
