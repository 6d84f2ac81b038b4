// Stand-in for the toolkit's runtime (anywheresoftware.b4a): own code written from the app's calls.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;

/**
 * A list of rows of two lines, with or without a picture, styled by the row layouts' Label,
 * SecondLabel and ImageView; tapping a row raises "name_itemclick(position, value)".
 */
public class ListViewWrapper extends ViewWrapper<ListView> {
	private final ArrayList<Item> items = new ArrayList<Item>();
	private TwoLinesLayout twoLines, twoLinesAndBitmap;
	private BaseAdapter adapter;

	/** The look of a kind of row: its labels' and picture's style and place, and its height. */
	public static class TwoLinesLayout {
		public final LabelWrapper Label = new LabelWrapper(), SecondLabel = new LabelWrapper();
		public final ImageViewWrapper ImageView = new ImageViewWrapper();
		private int itemHeight;

		TwoLinesLayout(Context context, boolean withBitmap) {
			float dip = Common.Density;
			int left = withBitmap ? (int) (60 * dip) : 0, half = (int) (30 * dip);
			itemHeight = 2 * half;
			Label.view = new TextView(context);
			Label.view.setLayoutParams(new BALayout.LayoutParams(left, 0, -1, half));
			SecondLabel.view = new TextView(context);
			SecondLabel.view.setLayoutParams(new BALayout.LayoutParams(left, half, -1, half));
			ImageView.view = new ImageView(context);
			ImageView.view.setLayoutParams(new BALayout.LayoutParams(0, 0, 2 * half, 2 * half));
		}

		public void setItemHeight(int height) {
			itemHeight = height;
		}
	}

	private static class Item {
		String line1, line2;
		Bitmap bitmap;
		Object value;
	}

	@Override
	protected ListView createView(final Context context) {
		twoLines = new TwoLinesLayout(context, false);
		twoLinesAndBitmap = new TwoLinesLayout(context, true);
		ListView list = new ListView(context);
		adapter = new BaseAdapter() {
			public int getCount() {
				return items.size();
			}

			public Object getItem(int position) {
				return items.get(position).value;
			}

			public long getItemId(int position) {
				return position;
			}

			public View getView(int position, View convertView, ViewGroup parent) {
				Item item = items.get(position);
				TwoLinesLayout look = item.bitmap == null ? twoLines : twoLinesAndBitmap;
				BALayout row = new BALayout(context);
				row.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, look.itemHeight));
				if (item.bitmap != null) {
					ImageView image = copy(look.ImageView.view, new ImageView(context));
					image.setScaleType(ImageView.ScaleType.FIT_XY);
					image.setImageBitmap(item.bitmap);
					row.addView(image);
				}
				row.addView(copyText(look.Label.view, new TextView(context), item.line1));
				row.addView(copyText(look.SecondLabel.view, new TextView(context), item.line2));
				return row;
			}
		};
		list.setAdapter(adapter);
		return list;
	}

	private static <V extends View> V copy(View template, V view) {
		BALayout.LayoutParams lp = (BALayout.LayoutParams) template.getLayoutParams();
		view.setLayoutParams(new BALayout.LayoutParams(lp.left, lp.top, lp.width, lp.height));
		view.setVisibility(template.getVisibility());
		if (template.getBackground() != null)
			view.setBackground(template.getBackground().getConstantState().newDrawable());
		return view;
	}

	private static TextView copyText(TextView template, TextView view, String text) {
		copy(template, view).setText(text);
		view.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, template.getTextSize());
		view.setTextColor(template.getTextColors());
		view.setGravity(template.getGravity());
		return view;
	}

	@Override
	public void Initialize(final BA ba, String eventName) {
		super.Initialize(ba, eventName);
		view.setOnItemClickListener((parent, v, position, id) ->
				ba.raiseEvent(view, ListViewWrapper.this.eventName + "_itemclick", position, items.get(position).value));
	}

	public TwoLinesLayout getTwoLinesLayout() {
		return twoLines;
	}

	public TwoLinesLayout getTwoLinesAndBitmap() {
		return twoLinesAndBitmap;
	}

	private void add(String line1, String line2, Bitmap bitmap, Object value) {
		Item item = new Item();
		item.line1 = line1;
		item.line2 = line2;
		item.bitmap = bitmap;
		item.value = value;
		items.add(item);
		adapter.notifyDataSetChanged();
	}

	public void AddTwoLines(String line1, String line2) {
		add(line1, line2, null, line1);
	}

	public void AddTwoLines2(String line1, String line2, Object value) {
		add(line1, line2, null, value);
	}

	public void AddTwoLinesAndBitmap(String line1, String line2, Bitmap bitmap) {
		add(line1, line2, bitmap, line1);
	}

	public void RemoveAt(int index) {
		items.remove(index);
		adapter.notifyDataSetChanged();
	}

	public void Clear() {
		items.clear();
		adapter.notifyDataSetChanged();
	}

	public int getSize() {
		return items.size();
	}
}
