/*
 * Stand-in for the outside compat menu item type that BaseMenuWrapper wraps; callers hand its
 * instances in.
 */
package compat;

import android.view.MenuItem;

public interface CompatMenuItem extends MenuItem {
}
