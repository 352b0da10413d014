// Stand-in for the toolkit runtime's Phone: a shell command, and the intents it makes.
package anywheresoftware.b4a.phone;

import android.content.Intent;
import android.net.Uri;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;

public class Phone {
	/** Runs the command (split on spaces when args is null), fills both builders, returns the exit code. */
	public int Shell(String command, String[] args, StringBuilder stdOut, StringBuilder stdErr) throws Exception {
		String[] cmd;
		if (args == null) {
			cmd = command.trim().split("\\s+");
		} else {
			cmd = new String[args.length + 1];
			cmd[0] = command;
			System.arraycopy(args, 0, cmd, 1, args.length);
		}
		final Process p = Runtime.getRuntime().exec(cmd);
		Thread err = readInto(p.getErrorStream(), stdErr);
		Thread out = readInto(p.getInputStream(), stdOut);
		err.join();
		out.join();
		return p.waitFor();
	}

	private static Thread readInto(final InputStream in, final StringBuilder sb) {
		Thread t = new Thread(new Runnable() {
			public void run() {
				char[] buf = new char[1024];
				try (Reader r = new InputStreamReader(in, "UTF-8")) {
					for (int n; (n = r.read(buf)) > 0;)
						sb.append(buf, 0, n);
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
			}
		});
		t.start();
		return t;
	}

	public static class PhoneIntents {
		public Intent OpenBrowser(String url) {
			return new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		}
	}
}
