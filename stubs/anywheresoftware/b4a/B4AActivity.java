// Stand-in for the toolkit runtime's B4AActivity: what the runtime calls on the activity.
package anywheresoftware.b4a;

public interface B4AActivity {
	void addMenuItem(B4AMenuItem item);
}
