/*
 * Pages fade toward half opacity and shrink toward 90% as they move up to one page width from the
 * centre; position 0.5, for example, gives alpha 0.75 and scale 0.95.
 */
package transformers;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

/** Tutorial page change: the page moving off fades and shrinks a little while the next slides in. */
public final class CustomPageTransformer implements ViewPager2.PageTransformer {
    @Override
    public void transformPage(@NonNull View page, float position) {
        float offset = Math.min(1f, Math.abs(position));
        page.setAlpha(1f - offset * 0.5f);
        float scale = 1f - offset * 0.1f;
        page.setScaleX(scale);
        page.setScaleY(scale);
    }
}
