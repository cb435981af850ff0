/*
 * Puts four generated layout ids in static constants, one each for the picker's album, camera,
 * media and selected-media rows. The private constructor keeps the class from being instantiated.
 */
package layouts;

import imagepicker.R;

/** Layout ids of the image picker's list items. */
public final class LayoutIds {
    public static final int mn_ip_item_album = R.layout.mn_ip_item_album;
    public static final int mn_ip_item_gallery_camera = R.layout.mn_ip_item_gallery_camera;
    public static final int mn_ip_item_gallery_media = R.layout.mn_ip_item_gallery_media;
    public static final int mn_ip_item_selected_media = R.layout.mn_ip_item_selected_media;

    private LayoutIds() {
    }
}
