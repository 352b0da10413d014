// Stand-in for the toolkit runtime's StringBuilderWrapper.
package anywheresoftware.b4a.keywords;

import anywheresoftware.b4a.AbsObjectWrapper;

public class StringBuilderWrapper extends AbsObjectWrapper<StringBuilder> {
	public void Initialize() {
		setObject(new StringBuilder());
	}

	public String ToString() {
		return getObject().toString();
	}
}
