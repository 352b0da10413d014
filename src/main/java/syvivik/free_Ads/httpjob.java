/*
 * Carries one POST request and its outcome: _initialize names the job and its target, _poststring
 * fills _link and _postdata and submits, and httputils2service then sets _success with either
 * _response or _errormessage.
 */
package syvivik.free_Ads;

import anywheresoftware.b4a.BA;

/**
 * One HTTP request. httputils2service runs it and hands it back to the target module's JobDone
 * with _success, _errormessage and the reply set.
 */
public class httpjob {
public BA ba;
public String _jobname = "";
public boolean _success = false;
public String _errormessage = "";
public Object _target = null;
public String _link = "";
public byte[] _postdata = null;
public String _response = "";
public String  _initialize(BA _ba,String _name,Object _target) throws Exception{
ba = _ba;
_jobname = _name;
this._target = _target;
return "";
}
// Sends _text as the body of a POST to _link.
public String  _poststring(String _link,String _text) throws Exception{
this._link = _link;
// Encoded as UTF-8; _send writes these bytes unchanged as the body.
_postdata = _text.getBytes("UTF8");
httputils2service._submitjob(this);
return "";
}
public String  _getstring() throws Exception{
return _response;
}
public String  _release() throws Exception{
_response = "";
_postdata = null;
return "";
}
}
