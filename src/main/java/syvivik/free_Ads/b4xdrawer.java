/*
 * Lays out a drawer inside a given parent: a base panel sized to the parent, holding a centre
 * panel of the same size and a left panel _msidewidth wide, each a new BALayout from _createpanel.
 * _initialize must run first, because _createpanel reads ba.context and the getters return null
 * until then. Nothing here moves the left panel after placing it.
 */
package syvivik.free_Ads;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;

/**
 * A side drawer: a base panel filling the parent holds the centre panel, of the parent's size, and
 * the left panel, _msidewidth wide, waiting off to the left.
 */
public class b4xdrawer {
public BA ba;
public Object _mcallback = null;
public String _meventname = "";
public int _msidewidth = 0;
public B4XViewWrapper _mbase = null;
public B4XViewWrapper _mcenterpanel = null;
public B4XViewWrapper _mleftpanel = null;
public String  _initialize(BA _ba,Object _callback,String _eventname,B4XViewWrapper _parent,int _sidewidth) throws Exception{
ba = _ba;
_mcallback = _callback;
_meventname = _eventname;
_msidewidth = _sidewidth;
PanelWrapper _p = AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), _parent.getObject());
_mbase = _createpanel();
// Width and height are read from the parent once, at this call, so the panels do not follow later
// changes to the parent's size.
_p.AddView((android.view.View)(_mbase.getObject()),(int) (0),(int) (0),_p.getWidth(),_p.getHeight());
PanelWrapper _b = AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), _mbase.getObject());
_mcenterpanel = _createpanel();
_b.AddView((android.view.View)(_mcenterpanel.getObject()),(int) (0),(int) (0),_p.getWidth(),_p.getHeight());
_mleftpanel = _createpanel();
// Example: with _sidewidth 200 the left panel spans x from -200 to 0 on the base, just outside its
// left edge.
_b.AddView((android.view.View)(_mleftpanel.getObject()),(int) (-_msidewidth),(int) (0),_msidewidth,_p.getHeight());
return "";
}
private B4XViewWrapper _createpanel() throws Exception{
return AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), new BALayout(ba.context));
}
public B4XViewWrapper  _getcenterpanel() throws Exception{
return _mcenterpanel;
}
public B4XViewWrapper  _getleftpanel() throws Exception{
return _mleftpanel;
}
}
