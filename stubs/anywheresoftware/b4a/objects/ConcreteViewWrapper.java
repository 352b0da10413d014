// Stand-in for the toolkit runtime's ConcreteViewWrapper: any view, as got back from a parent.
package anywheresoftware.b4a.objects;

import android.view.View;

public class ConcreteViewWrapper extends ViewWrapper<View> {
}
