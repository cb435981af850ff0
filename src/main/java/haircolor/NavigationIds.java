/*
 * Puts three generated navigation ids in static constants. The action id leaves from
 * navSelectPhotoSourceFragment, so it belongs with that id as the expected current destination
 * when it is passed to NavigationHelper.navigate.
 */
package haircolor;

/**
 * Aliases of the hair colour screens' navigation ids: nav hosts, destinations and actions.
 */
public abstract class NavigationIds {
  public static final int nav_host_fragment_content_main = R.id.nav_host_fragment_content_main;
  public static final int navSelectPhotoSourceFragment = R.id.navSelectPhotoSourceFragment;
  public static final int action_navSelectPhotoSourceFragment_to_navHairEditorFragment =
    R.id.action_navSelectPhotoSourceFragment_to_navHairEditorFragment;
}
