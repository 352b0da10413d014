/*
 * Designer layout script that rescales every view of the layout using one fixed scale rate.
 */
package syvivik.free_Ads.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_main_mob5 {

public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
// The rate is set before scaleAll so that the scaling uses 0.3.
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);

}
}
