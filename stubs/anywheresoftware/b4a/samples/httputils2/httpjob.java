// Stand-in for the toolkit's runtime (anywheresoftware.b4a): own code written from the app's calls.
package anywheresoftware.b4a.samples.httputils2;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import anywheresoftware.b4a.BA;

/**
 * One HTTP GET request. It runs off the main thread; when it ends, "jobdone(job)" is raised on
 * the main thread through the BA given to _initialize.
 */
public class httpjob {
	public String _jobname = "";
	public boolean _success;
	private BA ba;
	private String text = "";

	/**
	 * The target is ignored and jobdone goes through the given BA, unlike B4A's HttpJob, which
	 * raises JobDone in the target module.
	 */
	public String _initialize(BA ba, String name, Object target) {
		this.ba = ba;
		_jobname = name;
		return "";
	}

	/** Sends the whole URL with the characters that a URL can't hold escaped; "%" escapes stay. */
	public String _download(String link) throws Exception {
		StringBuilder url = new StringBuilder();
		for (byte b : link.getBytes(StandardCharsets.UTF_8))
			url.append(b > ' ' && b < 127 && "\"<>\\^`{|}".indexOf(b) < 0 ? String.valueOf((char) b) : String.format("%%%02X", b & 0xff));
		send(url.toString());
		return "";
	}

	/** Sends the name and value pairs URL-encoded as the query. */
	public String _download2(String link, String[] parameters) throws Exception {
		StringBuilder query = new StringBuilder(link);
		for (int i = 0; i < parameters.length; i += 2)
			query.append(i == 0 ? "?" : "&").append(URLEncoder.encode(parameters[i], "UTF-8")).append("=")
					.append(URLEncoder.encode(parameters[i + 1], "UTF-8"));
		send(query.toString());
		return "";
	}

	private void send(final String link) {
		new Thread(() -> {
			try {
				HttpURLConnection connection = (HttpURLConnection) new URL(link).openConnection();
				boolean ok = connection.getResponseCode() / 100 == 2;
				String body = "";
				try (InputStream in = ok ? connection.getInputStream() : connection.getErrorStream()) {
					if (in != null)
						body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
				}
				text = ok ? body : connection.getResponseMessage() + " " + body;
				_success = ok;
			} catch (Exception e) {
				text = e.toString();
				_success = false;
			}
			BA.handler.post(() -> ba.raiseEvent(httpjob.this, "jobdone", httpjob.this));
		}).start();
	}

	/** The reply's body as UTF-8 text, or the error. */
	public String _getstring() {
		return text;
	}

	public String _release() {
		text = "";
		return "";
	}
}
