package database;

import android.content.Context;

/**
 * Opens the app's database at start-up, before anything reads it.
 */
public class DbInitializer {

    public static void init(Context context) {
        DbManager.open(context);
    }
}
