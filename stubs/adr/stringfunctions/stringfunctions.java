// Stand-in for the string library adr.stringfunctions, which no registry serves: own code written
// from the app's calls, under the short names that the library's build gave its members.
package adr.stringfunctions;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

public class stringfunctions {

	public String _initialize(BA ba) {
		return "";
	}

	/** The text's length. */
	public int _vvv7(String text) {
		return text.length();
	}

	/** count characters from position start, counted from 1. */
	public String _vvvv5(String text, int start, int count) {
		return text.substring(start - 1, Math.min(text.length(), start - 1 + count));
	}

	/** The text's numeric value; 0 for empty or non-numeric text. */
	public double _vvvvvvv6(String text) {
		try {
			return Double.parseDouble(text.trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	/** The text repeated n times; "" when n is 0 or less. */
	public String _vvvvv6(String text, int n) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < n; i++)
			sb.append(text);
		return sb.toString();
	}

	/** n spaces. */
	public String _v5(int n) {
		return _vvvvv6(" ", n);
	}

	private static Calendar date(String date) throws ParseException {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(new SimpleDateFormat(Common.DateTime.getDateFormat(), BA.cul).parse(date));
		return calendar;
	}

	/** The year, as text, of a date written in DateTime's date format. */
	public String _vvvvvvvv2(String date) throws ParseException {
		return String.valueOf(date(date).get(Calendar.YEAR));
	}

	/** The month of a date written in DateTime's date format. */
	public int _vvvv0(String date) throws ParseException {
		return date(date).get(Calendar.MONTH) + 1;
	}

	/** The day of a date written in DateTime's date format. */
	public int _vv1(String date) throws ParseException {
		return date(date).get(Calendar.DAY_OF_MONTH);
	}

	/** The device id as it is sent to the server: the text without surrounding spaces. */
	public String _vvvvvvv4(String text) {
		return text.trim();
	}
}
