// Stand-in for the toolkit runtime's MediaPlayerWrapper: Android's MediaPlayer, files or assets.
package anywheresoftware.b4a.objects;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

public class MediaPlayerWrapper extends AbsObjectWrapper<MediaPlayer> {
	public void Initialize() {
		setObject(new MediaPlayer());
	}

	public void Load(String dir, String fileName) throws Exception {
		MediaPlayer mp = getObject();
		mp.reset();
		if (dir.equals(Common.File.getDirAssets())) {
			AssetFileDescriptor fd = BA.applicationContext.getAssets().openFd(fileName);
			mp.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
			fd.close();
		} else {
			mp.setDataSource(new java.io.File(dir, fileName).getPath());
		}
		mp.prepare();
	}

	public void SetVolume(float left, float right) {
		getObject().setVolume(left, right);
	}

	public void setLooping(boolean looping) {
		getObject().setLooping(looping);
	}

	public void Play() {
		getObject().start();
	}

	public void Pause() {
		if (getObject().isPlaying())
			getObject().pause();
	}
}
