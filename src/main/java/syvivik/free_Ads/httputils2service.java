/*
 * Keeps the jobs in flight in a map keyed by a rising task id: _submitjob adds the job and starts
 * a thread that sends it, and the completion posted back to the main looper removes it and raises
 * jobdone on the job's BA. _process_globals must run before the first submit, or the map is null.
 */
package syvivik.free_Ads;

import anywheresoftware.b4a.BA;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Runs each job's request off the main thread, then hands the finished job back on the main
 * thread as the JobDone event of the module that created it. _taskidtojob holds the jobs still out.
 */
public class httputils2service {
public static java.util.HashMap<Integer, httpjob> _taskidtojob = null;
public static int _taskcounter = 0;
public static String  _process_globals() throws Exception{
_taskidtojob = new java.util.HashMap<Integer, httpjob>();
_taskcounter = 0;
return "";
}
public static String  _submitjob(final httpjob _job) throws Exception{
// Pre-increment, so ids start at 1 and the counter also tells how many jobs went out since
// _process_globals.
final int _taskid = ++_taskcounter;
_taskidtojob.put(_taskid, _job);
new Thread(new Runnable() {
	public void run() {
		_send(_job);
		BA.handler.post(new Runnable() {
			public void run() {
				_completejob(_taskid);
			}
		});
	}
}).start();
return "";
}
private static void _send(httpjob _job) {
try {
	HttpURLConnection _con = (HttpURLConnection) new URL(_job._link).openConnection();
	_con.setDoOutput(true);
	_con.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
	try (OutputStream _out = _con.getOutputStream()) {
		_out.write(_job._postdata);
	}
	int _code = _con.getResponseCode();
	ByteArrayOutputStream _body = new ByteArrayOutputStream();
	// Codes from 400 up read the error stream, which can be null, hence the check below.
	try (InputStream _in = _code < 400 ? _con.getInputStream() : _con.getErrorStream()) {
		if (_in != null)
			_in.transferTo(_body);
	}
	// Only a 2xx code counts as success; any other code leaves _response as it was and takes the
	// status message instead.
	_job._success = _code >= 200 && _code < 300;
	if (_job._success)
		_job._response = _body.toString("UTF8");
	else
		_job._errormessage = _con.getResponseMessage();
} catch (Exception e) {
	_job._success = false;
	_job._errormessage = e.toString();
}
}
private static void _completejob(int _taskid) {
// Removing here is what empties the map once every reply is in, which Start.settle waits for.
httpjob _job = _taskidtojob.remove(_taskid);
_job.ba.raiseEvent2(_job, false, "jobdone", false, _job);
}
}
