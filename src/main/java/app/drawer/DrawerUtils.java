/*
 * Static helpers that hold a DrawerLayout open or release it, and flip it between open and closed.
 */
package app.drawer;

import androidx.drawerlayout.widget.DrawerLayout;

public abstract class DrawerUtils {
    public static final void setDrawerLocked(DrawerLayout drawerLayout, boolean locked) {
        if (locked) {
            // Locking holds the drawer open, not closed, and unlocking restores normal gestures.
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_OPEN);
        } else {
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        }
    }

    public static final void toggleDrawer(DrawerLayout drawerLayout) {
        if (drawerLayout.isOpen()) {
            drawerLayout.close();
        } else {
            drawerLayout.open();
        }
    }
}
