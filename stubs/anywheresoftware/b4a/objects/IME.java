// Stand-in for the toolkit's runtime (anywheresoftware.b4a): own code written from the app's calls.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.text.InputFilter;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.util.Arrays;

import anywheresoftware.b4a.BA;

/** The soft keyboard: its action key, and the length and characters that edit texts accept. */
public class IME {
	private String eventName;

	public void Initialize(String eventName) {
		this.eventName = eventName.toLowerCase(BA.cul);
	}

	/** Raises "eventname_heightchanged(new, old)" when the activity's height changes. */
	public void AddHeightChangedEvent(final BA ba) {
		final View content = ba.vg;
		final int[] height = { content.getHeight() };
		content.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
			if (content.getHeight() != height[0]) {
				int old = height[0];
				height[0] = content.getHeight();
				ba.raiseEvent(this, eventName + "_heightchanged", height[0], old);
			}
		});
	}

	/** The keyboard's action key raises the edit text's "name_enterpressed". */
	public void AddHandleActionEvent(final EditText edit, final BA ba) {
		// Raises the edit text's name_enterpressed, unlike B4A's IME, which raises its own
		// eventname_handleaction.
		edit.setImeOptions(EditorInfo.IME_ACTION_DONE);
		edit.setOnEditorActionListener((v, actionId, event) -> {
			ba.raiseEvent(edit, edit.getTag() + "_enterpressed");
			return true;
		});
	}

	private static void addFilter(EditText edit, InputFilter filter) {
		InputFilter[] filters = Arrays.copyOf(edit.getFilters(), edit.getFilters().length + 1);
		filters[filters.length - 1] = filter;
		edit.setFilters(filters);
	}

	public void SetLengthFilter(EditText edit, int maxLength) {
		addFilter(edit, new InputFilter.LengthFilter(maxLength));
	}

	/** Only the accepted characters can be typed. */
	public void SetCustomFilter(EditText edit, int inputType, final String accepted) {
		edit.setInputType(inputType);
		addFilter(edit, (source, start, end, dest, dstart, dend) -> {
			StringBuilder kept = new StringBuilder();
			for (int i = start; i < end; i++) {
				if (accepted.indexOf(source.charAt(i)) > -1)
					kept.append(source.charAt(i));
			}
			return kept.length() == end - start ? null : kept;
		});
	}

	public void HideKeyboard(BA ba) {
		InputMethodManager imm = (InputMethodManager) ba.context.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(ba.vg.getWindowToken(), 0);
	}
}
