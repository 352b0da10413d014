// Stand-in for the ad service's banner view: no ad network here, only a plain grey view in its place.
package anywheresoftware.b4a.admobwrapper;

import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B4XViewWrapper;

public class AdViewWrapper extends AbsObjectWrapper<View> {
	public final Object SIZE_SMART_BANNER = "SMART_BANNER";

	public void Initialize2(BA ba, String eventName, String adUnitId, Object adSize) {
		View v = new View(ba.context);
		v.setBackgroundColor(0xFF9E9E9E);
		setObject(v);
	}

	/** No ad is ever fetched. */
	public void LoadAd() {
	}

	public void RemoveView() {
		AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), getObject()).RemoveViewFromParent();
	}
}
