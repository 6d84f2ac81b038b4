// Stand-in for the toolkit's runtime (anywheresoftware.b4a): own code written from the app's calls.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

/**
 * A view of a layout, with its place in its parent in pixels; a click raises "name_click"
 * through the activity's BA when the module has that sub.
 */
public abstract class ViewWrapper<T extends View> {
	public static int lastId;
	protected T view;
	protected BA ba;
	protected String eventName;

	protected abstract T createView(Context context);

	public void Initialize(final BA ba, String eventName) {
		this.ba = ba;
		this.eventName = eventName.toLowerCase(BA.cul);
		view = createView(ba.context);
		view.setId(++lastId);
		view.setTag(this.eventName);
		view.setLayoutParams(new BALayout.LayoutParams(0, 0, 0, 0));
		if (ba.subExists(this.eventName + "_click"))
			view.setOnClickListener(v -> ba.raiseEvent(view, ViewWrapper.this.eventName + "_click"));
	}

	public T getObject() {
		return view;
	}

	private BALayout.LayoutParams place() {
		return (BALayout.LayoutParams) view.getLayoutParams();
	}

	public void SetLayout(int left, int top, int width, int height) {
		BALayout.LayoutParams lp = place();
		lp.left = left;
		lp.top = top;
		lp.width = width;
		lp.height = height;
		view.requestLayout();
	}

	public int getLeft() { return place().left; }
	public int getTop() { return place().top; }
	public int getWidth() { return place().width; }
	public int getHeight() { return place().height; }
	public void setLeft(int left) { SetLayout(left, getTop(), getWidth(), getHeight()); }
	public void setTop(int top) { SetLayout(getLeft(), top, getWidth(), getHeight()); }
	public void setWidth(int width) { SetLayout(getLeft(), getTop(), width, getHeight()); }
	public void setHeight(int height) { SetLayout(getLeft(), getTop(), getWidth(), height); }

	public boolean getVisible() {
		return view.getVisibility() == View.VISIBLE;
	}

	public void setVisible(boolean visible) {
		view.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	public void setEnabled(boolean enabled) {
		view.setEnabled(enabled);
	}

	public void BringToFront() {
		view.bringToFront();
		if (view.getParent() != null)
			((View) view.getParent()).invalidate();
	}

	/** Puts the view below its siblings. */
	public void SendToBack() {
		ViewGroup parent = (ViewGroup) view.getParent();
		if (parent != null) {
			parent.removeView(view);
			parent.addView(view, 0);
		}
	}

	public void setBackground(Drawable drawable) {
		view.setBackground(drawable);
	}

	public void setColor(int color) {
		view.setBackgroundColor(color);
	}
}
