/*
 * Static helpers that keep strings in app-private SharedPreferences. Single values go to the file
 * named by Constantes.SP_NAME. Lists go to a separate file as a size key plus one key per index.
 * Writes use apply, so later reads see them at once while the disk write runs in the background.
 */
package com.weldatro.solarsystemmilkyway.Saves;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;

public class Preferences {

    public static void setPrefs(String nameprefs, String valor, Context context){
        SharedPreferences settings = context.getSharedPreferences(Constantes.SP_NAME, Context.MODE_PRIVATE);
        // Escreve no shared preferences.
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(nameprefs, valor);
        editor.apply();
    }

    public static String getPrefs(String nameprefs, Context context){
        SharedPreferences settings = context.getSharedPreferences(Constantes.SP_NAME, Context.MODE_PRIVATE);
        // An absent key yields the string "notfound", not null.
        return settings.getString(nameprefs, "notfound");
    }

    public static void setArrayPrefs(String arrayName, ArrayList<String> array, Context context) {
        SharedPreferences prefs = context.getSharedPreferences(
                "preferencename", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        // For "cities" and ["a","b"] this stores cities_size=2, cities_0="a" and cities_1="b";
        // keys left over from a longer earlier list stay but are never read past the size.
        editor.putInt(arrayName + "_size", array.size());
        for(int i=0;i<array.size();i++)
            editor.putString(arrayName + "_" + i, array.get(i));
        editor.apply();
    }

    public static ArrayList<String> getArrayPrefs(String arrayName, Context context) {
        SharedPreferences prefs = context.getSharedPreferences(
                "preferencename", Context.MODE_PRIVATE);
        // With no saved size the result is an empty list.
        int size = prefs.getInt(arrayName + "_size", 0);
        ArrayList<String> array = new ArrayList<String>(size);
        for(int i=0;i<size;i++)
            array.add( prefs.getString(arrayName + "_" + i, null));
        return array;
    }

}
