// Stand-in for the toolkit runtime's TextViewWrapper: what labels, buttons and text fields share.
package anywheresoftware.b4a.objects;

import android.graphics.Typeface;
import android.widget.TextView;

public class TextViewWrapper<T extends TextView> extends ViewWrapper<T> {
	public void setText(CharSequence text) {
		getObject().setText(text);
	}

	public String getText() {
		return getObject().getText().toString();
	}

	public void setTypeface(Typeface typeface) {
		getObject().setTypeface(typeface);
	}
}
