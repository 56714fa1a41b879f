/*
 * Static helpers write and read single int, String and boolean values by key in the app's shared
 * preferences, with no state held between calls. Each call opens the preferences itself, so
 * callers need no setup and may call in any order. A value saved by one method is seen by the next
 * load of the same key.
 */
package com.weldenor.speedmath;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Every method uses one preferences file named after the package, opened in private mode, so
 * all AppConstants keys share one namespace.
 */
public class DataManager {

    public static void saveIntToDatabase(Context context, String key, int score) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("com.weldenor.speedmath", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(key, score);
        // commit writes to disk on the calling thread before returning; its success flag is not
        // checked.
        editor.commit();

    }

    public static void saveStringToDatabase(Context context, String key, String value) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("com.weldenor.speedmath", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(key, value);
        editor.commit();

    }
    
    public static void saveBooleanToDatabase(Context context, String key, boolean value){
        SharedPreferences sharedPreferences = context.getSharedPreferences("com.weldenor.speedmath", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    public static String loadStringFromDatabase(Context context, String key) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("com.weldenor.speedmath", Context.MODE_PRIVATE);
        // Returns null when the key was never saved.
        return sharedPreferences.getString(key, null);
    }

    public static int loadIntFromDatabase(Context context, String key) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("com.weldenor.speedmath", Context.MODE_PRIVATE);
        // A key that was never saved reads as 0, which the result screen takes as no high score
        // yet.
        return sharedPreferences.getInt(key, 0);
    }
    
    public static boolean loadBooleanFromDatabase(Context context, String key){
        SharedPreferences sharedPreferences = context.getSharedPreferences("com.weldenor.speedmath", Context.MODE_PRIVATE);
        // Reads false when the key was never saved.
        return sharedPreferences.getBoolean(key, false);
    }
}
