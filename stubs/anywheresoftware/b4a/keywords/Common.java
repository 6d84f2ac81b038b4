// Stand-in for the toolkit's runtime (anywheresoftware.b4a): own code written from the app's calls.
package anywheresoftware.b4a.keywords;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;
import android.os.Process;
import android.widget.Toast;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

/** The keywords that the app's modules call. */
public class Common {
	public static final boolean True = true, False = false;
	public static final Object Null = null;
	public static float Density = 1;
	public static final DateTime DateTime = new DateTime();
	public static final File File = new File();
	private static ProgressDialog progressDialog;

	public static class Colors {
		public static final int White = Color.WHITE, Red = Color.RED, Black = Color.BLACK, Transparent = Color.TRANSPARENT, LightGray = Color.LTGRAY;

		public static int RGB(int r, int g, int b) {
			return Color.rgb(r, g, b);
		}
	}

	public static class Gravity {
		public static final int CENTER = android.view.Gravity.CENTER, LEFT = android.view.Gravity.LEFT,
				RIGHT = android.view.Gravity.RIGHT, CENTER_HORIZONTAL = android.view.Gravity.CENTER_HORIZONTAL;
	}

	public static class DialogResponse {
		public static final int POSITIVE = DialogInterface.BUTTON_POSITIVE, NEGATIVE = DialogInterface.BUTTON_NEGATIVE,
				CANCEL = DialogInterface.BUTTON_NEUTRAL;
	}

	public static class DateTime {
		private String dateFormat = "MM/dd/yyyy";

		public void setDateFormat(String pattern) {
			dateFormat = pattern;
		}

		public String getDateFormat() {
			return dateFormat;
		}

		public String Date(long ticks) {
			return new SimpleDateFormat(dateFormat, BA.cul).format(new Date(ticks));
		}

		public String Time(long ticks) {
			return new SimpleDateFormat("HH:mm:ss", BA.cul).format(new Date(ticks));
		}

		public long getNow() {
			return System.currentTimeMillis();
		}
	}

	/** Files: the assets folder is named by a marker, other folders by their path. */
	public static class File {
		private static final String ASSETS = "AssetsDir";

		public String getDirAssets() {
			return ASSETS;
		}

		public String getDirInternal() {
			return BA.applicationContext.getFilesDir().toString();
		}

		public boolean Exists(String dir, String name) {
			if (!dir.equals(ASSETS))
				return new java.io.File(dir, name).exists();
			try {
				open(dir, name).close();
				return true;
			} catch (IOException e) {
				return false;
			}
		}

		/** The whole file as UTF-8 text. */
		public String ReadString(String dir, String name) throws IOException {
			try (InputStream in = open(dir, name)) {
				return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
			}
		}

		InputStream open(String dir, String name) throws IOException {
			return dir.equals(ASSETS) ? BA.applicationContext.getAssets().open(name) : new FileInputStream(new java.io.File(dir, name));
		}
	}

	public static class BitmapWrapper {
		private final Bitmap bitmap;

		BitmapWrapper(Bitmap bitmap) {
			this.bitmap = bitmap;
		}

		public Bitmap getObject() {
			return bitmap;
		}
	}

	public static BitmapWrapper LoadBitmap(String dir, String name) throws IOException {
		try (InputStream in = File.open(dir, name)) {
			return new BitmapWrapper(BitmapFactory.decodeStream(in));
		}
	}

	public static void Msgbox(Object message, Object title, BA ba) {
		Msgbox2(message, title, "OK", "", "", null, ba);
	}

	/**
	 * Shows a dialog with the non-empty buttons and dispatches the main thread's messages until it
	 * is dismissed; returns the button pressed, or CANCEL.
	 */
	public static int Msgbox2(Object message, Object title, String positive, String cancel, String negative, Bitmap icon, BA ba) {
		final int[] result = { DialogResponse.CANCEL };
		DialogInterface.OnClickListener listener = (dialog, which) -> result[0] = which;
		// The icon argument is ignored here, whereas B4A's Msgbox2 shows an icon that is not null.
		AlertDialog.Builder builder = new AlertDialog.Builder(ba.activity).setTitle(String.valueOf(title))
				.setMessage(String.valueOf(message)).setCancelable(false);
		if (positive.length() > 0)
			builder.setPositiveButton(positive, listener);
		if (cancel.length() > 0)
			builder.setNeutralButton(cancel, listener);
		if (negative.length() > 0)
			builder.setNegativeButton(negative, listener);
		AlertDialog dialog = builder.create();
		dialog.show();
		anywheresoftware.b4a.Msgbox.open = dialog;
		try {
			Method next = MessageQueue.class.getDeclaredMethod("next");
			next.setAccessible(true);
			MessageQueue queue = Looper.myQueue();
			while (dialog.isShowing()) {
				Message msg = (Message) next.invoke(queue);
				if (msg == null)
					break;
				msg.getTarget().dispatchMessage(msg);
			}
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		} finally {
			anywheresoftware.b4a.Msgbox.open = null;
		}
		return result[0];
	}

	public static void ProgressDialogShow(BA ba, Object text) {
		ProgressDialogHide();
		progressDialog = ProgressDialog.show(ba.activity, "", String.valueOf(text), true);
	}

	public static void ProgressDialogHide() {
		if (progressDialog != null)
			progressDialog.dismiss();
		progressDialog = null;
	}

	public static void ToastMessageShow(Object text, boolean longDuration) {
		Toast.makeText(BA.applicationContext, String.valueOf(text), longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
	}

	/** Starts an activity, given its module's class or an Intent. */
	public static void StartActivity(BA ba, Object activity) {
		ba.context.startActivity(activity instanceof Intent ? (Intent) activity : new Intent(ba.context, (Class<?>) activity));
	}

	public static void ExitApplication() {
		Process.killProcess(Process.myPid());
	}

	public static String NumberFormat(double number, int minimumIntegers, int maximumFractions) {
		java.text.NumberFormat format = java.text.NumberFormat.getInstance();
		format.setMinimumIntegerDigits(minimumIntegers);
		format.setMaximumFractionDigits(maximumFractions);
		return format.format(number);
	}

	public static List ArrayToList(Object[] array) {
		List list = new List();
		list.Initialize();
		list.getObject().addAll(Arrays.asList(array));
		return list;
	}

	/** A percentage of the activity's width, in pixels. */
	public static int PerXToCurrent(float percent, BA ba) {
		return (int) (ba.vg.getWidth() * percent / 100);
	}

	public static int PerYToCurrent(float percent, BA ba) {
		return (int) (ba.vg.getHeight() * percent / 100);
	}
}
