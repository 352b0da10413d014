// Stand-in for the toolkit runtime's Common: the keywords the app calls, on Android's own classes.
package anywheresoftware.b4a.keywords;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.Toast;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Random;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.collections.List;

public class Common {
	public static final boolean True = true;
	public static final boolean False = false;
	public static final Object Null = null;
	public static float Density = 1;
	public static final TypefaceWrapper Typeface = new TypefaceWrapper();
	public static final Files File = new Files();
	public static final DateTimes DateTime = new DateTimes();
	private static final Random random = new Random();

	public static int DipToCurrent(int length) {
		return (int) (length * Density);
	}

	public static int PerXToCurrent(float percentage, BA ba) {
		return (int) (percentage / 100 * ba.vg.getWidth());
	}

	public static int PerYToCurrent(float percentage, BA ba) {
		return (int) (percentage / 100 * ba.vg.getHeight());
	}

	public static class LayoutValues {
		public int Width, Height;
		public float Scale;

		public double getApproximateScreenSize() {
			return Math.sqrt((double) Width * Width + (double) Height * Height) / (160 * Scale);
		}
	}

	public static LayoutValues GetDeviceLayoutValues(BA ba) {
		DisplayMetrics dm = ba.context.getResources().getDisplayMetrics();
		LayoutValues lv = new LayoutValues();
		lv.Width = dm.widthPixels;
		lv.Height = dm.heightPixels;
		lv.Scale = dm.density;
		return lv;
	}

	public static class Files {
		public boolean getExternalReadable() {
			String state = Environment.getExternalStorageState();
			return Environment.MEDIA_MOUNTED.equals(state) || Environment.MEDIA_MOUNTED_READ_ONLY.equals(state);
		}

		public boolean getExternalWritable() {
			return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
		}

		public String getDirInternal() {
			return BA.applicationContext.getFilesDir().getPath();
		}

		public String getDirDefaultExternal() {
			return BA.applicationContext.getExternalFilesDir(null).getPath();
		}

		public String getDirAssets() {
			return "AssetsDir";
		}

		private InputStream open(String dir, String fileName) throws Exception {
			if (dir.equals(getDirAssets()))
				return BA.applicationContext.getAssets().open(fileName);
			return new FileInputStream(new java.io.File(dir, fileName));
		}

		public boolean Exists(String dir, String fileName) {
			if (!dir.equals(getDirAssets()))
				return new java.io.File(dir, fileName).exists();
			try {
				open(dir, fileName).close();
				return true;
			} catch (Exception e) {
				return false;
			}
		}

		public void Copy(String dirSource, String fileSource, String dirTarget, String fileTarget) throws Exception {
			try (InputStream in = open(dirSource, fileSource);
					OutputStream out = new FileOutputStream(new java.io.File(dirTarget, fileTarget))) {
				byte[] buf = new byte[8192];
				for (int n; (n = in.read(buf)) > 0;)
					out.write(buf, 0, n);
			}
		}

		public boolean Delete(String dir, String fileName) {
			return new java.io.File(dir, fileName).delete();
		}
	}

	public static class DateTimes {
		public long getNow() {
			return System.currentTimeMillis();
		}
	}

	public static void ToastMessageShow(CharSequence message, boolean longDuration) {
		Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
	}

	public static void LogImpl(String line, String message, int color) {
		Log.i("B4A", message);
	}

	public static List ArrayToList(Object[] array) {
		List list = new List();
		list.setObject(new ArrayList<Object>(Arrays.asList(array)));
		return list;
	}

	public static List ArrayToList(int[] array) {
		List list = new List();
		list.Initialize();
		for (int i : array)
			list.Add(i);
		return list;
	}

	/** A random integer from min (included) to max (excluded). */
	public static int Rnd(int min, int max) {
		return min + random.nextInt(max - min);
	}

	public static boolean IsNumber(String text) {
		try {
			Double.parseDouble(text);
			return true;
		} catch (NumberFormatException e) {
			return false;
		}
	}

	/**
	 * The dialog is shown and this call returns at once in this stub, unlike the toolkit runtime,
	 * whose Msgbox is modal and does not return until the box is closed.
	 */
	public static void Msgbox(CharSequence message, CharSequence title, BA ba) {
		Msgbox.show(new AlertDialog.Builder(ba.activity).setTitle(title).setMessage(message)
				.setPositiveButton("OK", null).create());
	}

	/**
	 * Only an Intent is accepted and it is started at once in this stub, unlike the toolkit
	 * runtime, which also takes an activity's name or module and starts the target only once the
	 * message queue is free.
	 */
	public static void StartActivity(BA ba, Object intent) {
		Intent i = (Intent) intent;
		i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		ba.context.startActivity(i);
	}

	/** The app never shows a progress dialog, so there is none to hide. */
	public static void ProgressDialogHide() {
	}
}
