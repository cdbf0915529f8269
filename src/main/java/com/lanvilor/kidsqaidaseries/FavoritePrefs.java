/*
 * Stores the unlocked-chapter count and the last favorite, lesson and screen position in the
 * private "FavPref" preferences file. The constructor opens the file and creates one editor, which
 * every setter reuses; each setter commits synchronously before returning.
 */
package com.lanvilor.kidsqaidaseries;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;

public class FavoritePrefs {

    // Shared Preferences
    SharedPreferences prefs;

    // Editor for Shared preferences
    SharedPreferences.Editor editor;

    // Context
    Context context;

    // Shared pref mode
    int privateMode= Context.MODE_PRIVATE;

    // Constructor
    public FavoritePrefs(Context context) {
        this.context= context;
        prefs= this.context.getSharedPreferences("FavPref",privateMode);
        editor= prefs.edit();
    }

    /**
     * Returns 1 when the count has never been saved.
     */
    public int getLockChapters() {
        return prefs.getInt("lockChapters", 1);
    }

    public void setLockChapters(int lockChapters) {
        editor.putInt("lockChapters", lockChapters);
        editor.commit();
    }

    public void saveProgress(int fav, int lNum, int sNum) {
        editor.putInt("fav",fav);
        editor.putInt("lessonNum",lNum);
        editor.putInt("screenNum",sNum);
        editor.commit();
    }

    /**
     * Copies the three saved values into a new map keyed fav, lessonNum and screenNum; any value
     * never saved reads as 0.
     */
    public HashMap<String, Integer> getProgress() {
        HashMap<String,Integer> progress= new HashMap<>();

        progress.put("fav",prefs.getInt("fav",0));
        progress.put("lessonNum", prefs.getInt("lessonNum", 0));
        progress.put("screenNum",prefs.getInt("screenNum", 0));

        return progress;
    }
}
