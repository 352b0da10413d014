// Stand-in for the date utilities module; the app only runs its process globals, which hold nothing it uses.
package b4a.example;

public class dateutils {
	public static String _process_globals() throws Exception {
		return "";
	}
}
