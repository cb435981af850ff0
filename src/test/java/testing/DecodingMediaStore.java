/*
 * Robolectric shadow for MediaStore.Images.Media.getBitmap: it opens the Uri through the given
 * ContentResolver and decodes the stream with BitmapFactory, so a test sees the real pixels of the
 * file behind the Uri.
 */
package testing;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.IOException;
import java.io.InputStream;

/**
 * The host's MediaStore.Images.Media.getBitmap decodes the image behind the Uri; Robolectric's own
 * shadow returns a blank 100 x 100 bitmap instead. This one decodes, as the device does.
 */
@Implements(MediaStore.Images.Media.class)
public class DecodingMediaStore {
    @Implementation
    protected static Bitmap getBitmap(ContentResolver resolver, Uri uri) throws IOException {
        // The stream is closed after decoding, even when decoding throws.
        try (InputStream in = resolver.openInputStream(uri)) {
            return BitmapFactory.decodeStream(in);
        }
    }
}
