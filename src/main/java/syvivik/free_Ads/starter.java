/*
 * Holds no state: _process_globals only returns an empty string.
 */
package syvivik.free_Ads;

/**
 * The starter module. This app gives it no work of its own, so it only runs its process globals.
 */
public class starter {
public static String  _process_globals() throws Exception{
return "";
}
}
