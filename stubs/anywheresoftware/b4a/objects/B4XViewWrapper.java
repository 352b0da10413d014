// Stand-in for the toolkit runtime's B4XViewWrapper: a view of any kind, with layouts loaded into it.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;

public class B4XViewWrapper extends AbsObjectWrapper<Object> {
	public void LoadLayout(String layoutFile, BA ba) throws Exception {
		LayoutBuilder.loadLayout(layoutFile, ba, (ViewGroup) getObject());
	}

	public void RemoveViewFromParent() {
		View v = (View) getObject();
		if (v.getParent() != null)
			((ViewGroup) v.getParent()).removeView(v);
	}
}
