/*
 * Presents a CompatMenuItem as a framework MenuItem: every call is handed on to the wrapped
 * item, setters return this wrapper, and the sub-menu goes through wrapSubMenu.
 */
package app.menu.wrapper;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.ActionProvider;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;

import compat.CompatMenuItem;

/**
 * Adapts one CompatMenuItem to the framework MenuItem interface and keeps no menu state of its
 * own, so every getter reads the wrapped item live and every setter writes straight through to it.
 * Instances are obtained through BaseMenuWrapper.wrapMenuItem, which returns the same wrapper on
 * repeated calls for the same item, so all holders of that wrapper see one shared item.
 */
public class MenuItemWrapper extends BaseMenuWrapper implements MenuItem {

    /**
     * Fixed at construction and readable from outside; every delegated call goes to this one item.
     */
    public final CompatMenuItem wrappedItem;

    /**
     * The context goes to BaseMenuWrapper; item is not checked, so a null item only fails with
     * NullPointerException at the first delegated call.
     */
    public MenuItemWrapper(Context context, CompatMenuItem item) {
        super(context);
        this.wrappedItem = item;
    }

    @Override
    public int getItemId() {
        return wrappedItem.getItemId();
    }

    @Override
    public int getGroupId() {
        return wrappedItem.getGroupId();
    }

    @Override
    public int getOrder() {
        return wrappedItem.getOrder();
    }

    /**
     * Setters return this wrapper instead of the compat item's own return value, so a chain such
     * as setTitle(...).setIcon(...) keeps going through the wrapper.
     */
    @Override
    public MenuItem setTitle(CharSequence title) {
        wrappedItem.setTitle(title);
        return this;
    }

    @Override
    public MenuItem setTitle(int title) {
        // The resource id is passed on unchanged; any lookup of the text happens in the wrapped
        // item.
        wrappedItem.setTitle(title);
        return this;
    }

    @Override
    public CharSequence getTitle() {
        return wrappedItem.getTitle();
    }

    @Override
    public MenuItem setTitleCondensed(CharSequence title) {
        wrappedItem.setTitleCondensed(title);
        return this;
    }

    @Override
    public CharSequence getTitleCondensed() {
        return wrappedItem.getTitleCondensed();
    }

    @Override
    public MenuItem setIcon(Drawable icon) {
        wrappedItem.setIcon(icon);
        return this;
    }

    @Override
    public MenuItem setIcon(int iconRes) {
        wrappedItem.setIcon(iconRes);
        return this;
    }

    @Override
    public Drawable getIcon() {
        return wrappedItem.getIcon();
    }

    @Override
    public MenuItem setIntent(Intent intent) {
        wrappedItem.setIntent(intent);
        return this;
    }

    @Override
    public Intent getIntent() {
        return wrappedItem.getIntent();
    }

    /**
     * Both chars go on in one call, so the wrapped item sets the numeric and alphabetic shortcuts
     * together rather than through the two single setters below.
     */
    @Override
    public MenuItem setShortcut(char numericChar, char alphaChar) {
        wrappedItem.setShortcut(numericChar, alphaChar);
        return this;
    }

    @Override
    public MenuItem setNumericShortcut(char numericChar) {
        wrappedItem.setNumericShortcut(numericChar);
        return this;
    }

    @Override
    public char getNumericShortcut() {
        return wrappedItem.getNumericShortcut();
    }

    @Override
    public MenuItem setAlphabeticShortcut(char alphaChar) {
        wrappedItem.setAlphabeticShortcut(alphaChar);
        return this;
    }

    @Override
    public char getAlphabeticShortcut() {
        return wrappedItem.getAlphabeticShortcut();
    }

    @Override
    public MenuItem setCheckable(boolean checkable) {
        wrappedItem.setCheckable(checkable);
        return this;
    }

    @Override
    public boolean isCheckable() {
        return wrappedItem.isCheckable();
    }

    @Override
    public MenuItem setChecked(boolean checked) {
        wrappedItem.setChecked(checked);
        return this;
    }

    @Override
    public boolean isChecked() {
        return wrappedItem.isChecked();
    }

    @Override
    public MenuItem setVisible(boolean visible) {
        wrappedItem.setVisible(visible);
        return this;
    }

    @Override
    public boolean isVisible() {
        return wrappedItem.isVisible();
    }

    @Override
    public MenuItem setEnabled(boolean enabled) {
        wrappedItem.setEnabled(enabled);
        return this;
    }

    @Override
    public boolean isEnabled() {
        return wrappedItem.isEnabled();
    }

    @Override
    public boolean hasSubMenu() {
        return wrappedItem.hasSubMenu();
    }

    /**
     * Unlike the other getters, the result goes through wrapSubMenu so the caller gets a framework
     * SubMenu; a SubMenu that is not a compat type comes back unchanged. hasSubMenu above reads
     * the wrapped item directly without wrapping.
     */
    @Override
    public SubMenu getSubMenu() {
        return wrapSubMenu(wrappedItem.getSubMenu());
    }

    /**
     * The listener is handed on as is, so the wrapped item decides which MenuItem instance is
     * passed to onMenuItemClick.
     */
    @Override
    public MenuItem setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        wrappedItem.setOnMenuItemClickListener(listener);
        return this;
    }

    @Override
    public ContextMenu.ContextMenuInfo getMenuInfo() {
        return wrappedItem.getMenuInfo();
    }

    /**
     * MenuItem declares this one as void, so there is nothing to chain; setShowAsActionFlags below
     * is the chaining form and returns this.
     */
    @Override
    public void setShowAsAction(int actionEnum) {
        wrappedItem.setShowAsAction(actionEnum);
    }

    @Override
    public MenuItem setShowAsActionFlags(int actionEnum) {
        wrappedItem.setShowAsActionFlags(actionEnum);
        return this;
    }

    @Override
    public MenuItem setActionView(View view) {
        wrappedItem.setActionView(view);
        return this;
    }

    /**
     * The layout id is passed through unchanged, so anything done with it happens in the wrapped
     * item.
     */
    @Override
    public MenuItem setActionView(int resId) {
        wrappedItem.setActionView(resId);
        return this;
    }

    @Override
    public View getActionView() {
        return wrappedItem.getActionView();
    }

    @Override
    public MenuItem setActionProvider(ActionProvider actionProvider) {
        wrappedItem.setActionProvider(actionProvider);
        return this;
    }

    @Override
    public ActionProvider getActionProvider() {
        return wrappedItem.getActionProvider();
    }

    /**
     * The boolean comes straight from the wrapped item, as does any call to a listener registered
     * through setOnActionExpandListener.
     */
    @Override
    public boolean expandActionView() {
        return wrappedItem.expandActionView();
    }

    @Override
    public boolean collapseActionView() {
        return wrappedItem.collapseActionView();
    }

    @Override
    public boolean isActionViewExpanded() {
        return wrappedItem.isActionViewExpanded();
    }

    /**
     * Like the click listener, this one is stored on the wrapped item unchanged.
     */
    @Override
    public MenuItem setOnActionExpandListener(OnActionExpandListener listener) {
        wrappedItem.setOnActionExpandListener(listener);
        return this;
    }
}
