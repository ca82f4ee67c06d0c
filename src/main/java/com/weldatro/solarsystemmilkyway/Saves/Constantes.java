/*
 * Names the preferences file that Preferences uses for single string values.
 */
package com.weldatro.solarsystemmilkyway.Saves;

public class Constantes {

    public static String SP_NAME = "SaveData";

}
