// Stand-in for the toolkit runtime's LayoutBuilder: loads a layout, binds its views to the module's
// fields and events, then runs the layout's designer script.
package anywheresoftware.b4a.keywords;

import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.util.LinkedHashMap;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;

public class LayoutBuilder {
	private static double scaleRate;
	private static int width, height;

	public static class ViewWrapperAndAnchor {
		public final ViewWrapper<?> vw;

		ViewWrapperAndAnchor(ViewWrapper<?> vw) {
			this.vw = vw;
		}
	}

	public static void loadLayout(String name, BA ba, ViewGroup parent) throws Exception {
		String file = name.toLowerCase(BA.cul);
		int first = parent.getChildCount();
		// The layout is an Android layout resource named after the lower-cased file in this stub,
		// unlike the toolkit runtime, which reads its own layout files from the assets.
		LayoutInflater.from(ba.context).inflate(ba.context.getResources().getIdentifier(file, "layout", ba.packageName), parent, true);
		LinkedHashMap<String, ViewWrapperAndAnchor> views = new LinkedHashMap<String, ViewWrapperAndAnchor>();
		for (int i = first; i < parent.getChildCount(); i++)
			bind(parent.getChildAt(i), ba, views);
		width = parent.getLayoutParams().width;
		height = parent.getLayoutParams().height;
		Class.forName(ba.packageName + ".designerscripts.LS_" + file)
				.getMethod("LS_general", LinkedHashMap.class, int.class, int.class, float.class)
				.invoke(null, views, width, height, Common.Density);
	}

	/** Puts each named view in the module's field "_name", as that field's wrapper type, and wires its events. */
	private static void bind(View v, BA ba, LinkedHashMap<String, ViewWrapperAndAnchor> views) throws Exception {
		if (v.getId() != View.NO_ID) {
			String name = v.getResources().getResourceEntryName(v.getId());
			Field field = null;
			try {
				field = ba.activity.getClass().getField("_" + name);
			} catch (NoSuchFieldException e) {
			}
			ViewWrapper<?> vw = field == null ? new ConcreteViewWrapper()
					: (ViewWrapper<?>) field.getType().getDeclaredConstructor().newInstance();
			AbsObjectWrapper.ConvertToWrapper(vw, v);
			if (field != null)
				field.set(ba.activity, vw);
			wireEvents(name, v, ba);
			views.put(name, new ViewWrapperAndAnchor(vw));
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				bind(((ViewGroup) v).getChildAt(i), ba, views);
		}
	}

	private static void wireEvents(final String name, View v, final BA ba) {
		if (ba.subExists(name + "_click")) {
			v.setOnClickListener(new View.OnClickListener() {
				public void onClick(View view) {
					ba.raiseEvent(view, name + "_click");
				}
			});
		}
		if (ba.subExists(name + "_down")) {
			v.setOnTouchListener(new View.OnTouchListener() {
				public boolean onTouch(View view, MotionEvent event) {
					if (event.getAction() == MotionEvent.ACTION_DOWN)
						ba.raiseEvent(view, name + "_down");
					return false;
				}
			});
		}
		if (ba.subExists(name + "_enterpressed")) {
			((TextView) v).setOnEditorActionListener(new TextView.OnEditorActionListener() {
				public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
					ba.raiseEvent(view, name + "_enterpressed");
					return false;
				}
			});
		}
	}

	public static void setScaleRate(double rate) {
		scaleRate = rate;
	}

	/** Scales each view's place, size and text by 1 + rate * ((100%x + 100%y) / (320dip + 480dip) - 1). */
	public static void scaleAll(LinkedHashMap<String, ViewWrapperAndAnchor> views) {
		double scale = 1 + scaleRate * ((width + height) / ((320 + 480) * (double) Common.Density) - 1);
		for (ViewWrapperAndAnchor v : views.values()) {
			ViewWrapper<?> vw = v.vw;
			vw.setLeft((int) (vw.getLeft() * scale));
			vw.setTop((int) (vw.getTop() * scale));
			vw.setWidth((int) (vw.getWidth() * scale));
			vw.setHeight((int) (vw.getHeight() * scale));
			if (vw.getObject() instanceof TextView) {
				TextView tv = (TextView) vw.getObject();
				tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (tv.getTextSize() * scale));
			}
		}
	}
}
