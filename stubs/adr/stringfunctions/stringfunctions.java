// Stand-in for the string functions library the app calls under these names.
package adr.stringfunctions;

import java.util.regex.Pattern;

import anywheresoftware.b4a.BA;

public class stringfunctions {
	public String _initialize(BA ba) {
		return "";
	}

	/** The text without leading and trailing white space. */
	public String _vvvvvvv4(String text) {
		return text.trim();
	}

	/** The length of the text. */
	public int _vvv7(String text) {
		return text.length();
	}

	/** The n-th part of the text (counted from 1) between separators; "" past the end. */
	public String _vvvvvv6(String text, String separator, int n) {
		String[] parts = text.split(Pattern.quote(separator), -1);
		return n >= 1 && n <= parts.length ? parts[n - 1] : "";
	}
}
