/*
 * Checks BaseMenuWrapper's item cache using dynamic-proxy CompatMenuItems: a compat item is
 * wrapped once and reused, while plain MenuItem and SubMenu objects pass through unchanged.
 * Entries can be removed by group, by id or all at once.
 */
package app.menu.wrapper;

import static org.junit.Assert.*;

import android.view.MenuItem;
import android.view.SubMenu;
import compat.CompatMenuItem;
import java.lang.reflect.Proxy;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MenuWrapperTest {
    private final BaseMenuWrapper menu = new BaseMenuWrapper(RuntimeEnvironment.getApplication()) {};

    /**
     * Answers only id, group and title. Identity hashCode and equals make each proxy a separate
     * cache key even when ids match. Other calls return null, so any primitive-returning call
     * would throw NullPointerException.
     */
    static CompatMenuItem item(int id, int group, String title) {
        return (CompatMenuItem) Proxy.newProxyInstance(CompatMenuItem.class.getClassLoader(),
                new Class<?>[] {CompatMenuItem.class}, (proxy, method, args) -> switch (method.getName()) {
                    case "getItemId" -> id;
                    case "getGroupId" -> group;
                    case "getTitle" -> title;
                    case "hashCode" -> System.identityHashCode(proxy);
                    case "equals" -> proxy == args[0];
                    default -> null;
                });
    }

    @Test
    public void wrapsCompatItemOnceAndPassesOthersThrough() {
        CompatMenuItem compat = item(7, 3, "Open");
        MenuItem wrapped = menu.wrapMenuItem(compat);
        assertSame(wrapped, menu.wrapMenuItem(compat));
        assertEquals(7, wrapped.getItemId());
        assertEquals(3, wrapped.getGroupId());
        assertEquals("Open", wrapped.getTitle());
        MenuItem plain = (MenuItem) Proxy.newProxyInstance(MenuItem.class.getClassLoader(),
                new Class<?>[] {MenuItem.class}, (p, m, a) -> null);
        assertSame(plain, menu.wrapMenuItem(plain));
        SubMenu sub = (SubMenu) Proxy.newProxyInstance(SubMenu.class.getClassLoader(),
                new Class<?>[] {SubMenu.class}, (p, m, a) -> null);
        assertSame(sub, menu.wrapSubMenu(sub));
    }

    @Test
    public void removesByGroupByIdAndClears() {
        // Clearing an empty wrapper built with a null context must not throw.
        new BaseMenuWrapper(null) {}.clearCaches();
        // Two items share id 3 in group 6; ids 1, 2 and 4 are in group 5.
        CompatMenuItem[] items = {item(1, 5, "a"), item(2, 5, "b"), item(3, 6, "c"), item(3, 6, "d"), item(4, 5, "e")};
        for (CompatMenuItem i : items) {
            menu.wrapMenuItem(i);
        }
        // Removing group 5 drops ids 1, 2 and 4, leaving the two id-3 entries.
        menu.removeItemsByGroup(5);
        assertEquals(2, menu.menuItemCache.size());
        // Only one of the two id-3 entries goes, so removal by id stops after the first match.
        menu.removeItemById(3);
        assertEquals(1, menu.menuItemCache.size());
        menu.clearCaches();
        assertEquals(0, menu.menuItemCache.size());
    }
}
