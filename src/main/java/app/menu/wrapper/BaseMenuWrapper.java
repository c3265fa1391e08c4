/*
 * Wraps each CompatMenuItem in a MenuItemWrapper once and returns the cached wrapper on later
 * calls. Other MenuItem types and every SubMenu pass through unchanged. Cached entries can be
 * dropped by group id, by item id, or all at once. Caches are created lazily, so the clear and
 * removal methods first check for a null cache.
 */
package app.menu.wrapper;

import android.content.Context;
import android.view.MenuItem;
import android.view.SubMenu;

import androidx.collection.SimpleArrayMap;

import compat.CompatMenuItem;

/**
 * 菜单封装基类：缓存包装后的菜单项 + 清理
 */
public abstract class BaseMenuWrapper {

    public final Context context;

    public SimpleArrayMap<CompatMenuItem, MenuItem> menuItemCache;
    public SimpleArrayMap subMenuCache;

    public BaseMenuWrapper(Context context) {
        this.context = context;
    }

    /**
     * 包装 MenuItem：CompatMenuItem 包装后缓存，其他原样返回
     */
    public final MenuItem wrapMenuItem(MenuItem src) {
        if (src instanceof CompatMenuItem item) {
            if (menuItemCache == null) {
                menuItemCache = new SimpleArrayMap<>();
            }

            // A repeated call with the same CompatMenuItem returns the same wrapper instance.
            MenuItem cached = menuItemCache.get(item);
            if (cached == null) {
                cached = new MenuItemWrapper(context, item);
                menuItemCache.put(item, cached);
            }
            return cached;
        }

        return src;
    }

    /**
     * SubMenu 原样返回
     */
    public final SubMenu wrapSubMenu(SubMenu src) {
        return src;
    }

    /**
     * 清空缓存
     */
    public final void clearCaches() {
        if (menuItemCache != null) {
            menuItemCache.clear();
        }
        if (subMenuCache != null) {
            subMenuCache.clear();
        }
    }

    /**
     * 按 groupId 移除菜单项
     */
    public final void removeItemsByGroup(int groupId) {
        if (menuItemCache == null) return;

        // The i-- after removeAt(i) makes the loop check index i again, and size() is read afresh
        // on each pass.
        for (int i = 0; i < menuItemCache.size(); i++) {
            CompatMenuItem item = menuItemCache.keyAt(i);
            if (item.getGroupId() == groupId) {
                menuItemCache.removeAt(i);
                i--;
            }
        }
    }

    /**
     * 按 id 移除菜单项
     */
    public final void removeItemById(int itemId) {
        if (menuItemCache == null) return;

        // Returns after the first match, so at most one entry with this id is dropped.
        for (int i = 0; i < menuItemCache.size(); i++) {
            CompatMenuItem item = menuItemCache.keyAt(i);
            if (item.getItemId() == itemId) {
                menuItemCache.removeAt(i);
                return;
            }
        }
    }
}
