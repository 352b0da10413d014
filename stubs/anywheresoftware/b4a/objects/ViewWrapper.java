// Stand-in for the toolkit runtime's ViewWrapper: a view placed through its absolute layout params.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.widget.AbsoluteLayout;

import anywheresoftware.b4a.AbsObjectWrapper;

@SuppressWarnings("deprecation")
public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
	public static int lastId;

	private AbsoluteLayout.LayoutParams params() {
		return (AbsoluteLayout.LayoutParams) getObject().getLayoutParams();
	}

	public int getLeft() {
		return params().x;
	}

	public void setLeft(int left) {
		params().x = left;
		getObject().requestLayout();
	}

	public int getTop() {
		return params().y;
	}

	public void setTop(int top) {
		params().y = top;
		getObject().requestLayout();
	}

	public int getWidth() {
		return getObject().getLayoutParams().width;
	}

	public void setWidth(int width) {
		getObject().getLayoutParams().width = width;
		getObject().requestLayout();
	}

	public int getHeight() {
		return getObject().getLayoutParams().height;
	}

	public void setHeight(int height) {
		getObject().getLayoutParams().height = height;
		getObject().requestLayout();
	}

	public void setVisible(boolean visible) {
		getObject().setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	public void setEnabled(boolean enabled) {
		getObject().setEnabled(enabled);
	}
}
