/*
 * A drawer group of type SUB_OPTIONS_TITLE that holds child DrawerItems in insertion order,
 * expanded by default. It keeps two resource ids for the expanded and collapsed states, and each
 * defaults to -1 until set.
 */
package com.zalvadex.mobile.android.core.model;

import java.util.ArrayList;
import java.util.List;

public class MenuGroup extends DrawerOption {

    int expandedResId = -1;
    int collapsedResId = -1;
    /**
     * Duplicates are allowed. getItems returns this same mutable list, so callers can change it
     * directly.
     */
    List<DrawerItem> items = new ArrayList<>();

    boolean expanded = true;

    public MenuGroup() {
        super(Type.SUB_OPTIONS_TITLE);
    }

    /**
     * Adds the items in argument order and returns this for chaining; an empty argument list adds
     * nothing.
     */
    public MenuGroup addItems(DrawerItem... optionList) {
        for (DrawerItem drawerOption : optionList) {
            addItem(drawerOption);
        }

        return this;
    }

    @Override
    public int getUnreadCount() {
        return isExpanded() ? getExpandedResId() : getCollapsedResId();
    }

    public void addItem(DrawerItem drawerOption) {
        items.add(drawerOption);
    }

    public List<DrawerItem> getItems() {
        return items;
    }

    public int getCollapsedResId() {
        return collapsedResId;
    }

    public int getExpandedResId() {
        return expandedResId;
    }

    /**
     * Uses equals, which DrawerItem does not override, so this matches by identity.
     */
    public boolean containsItem(DrawerItem optionsItem) {
        return items.contains(optionsItem);
    }

    public boolean isExpanded() {
        return expanded;
    }

    /**
     * Removes only the first matching entry and returns false if there was none.
     */
    public boolean removeItem(DrawerItem optionsItem) {
        return items.remove(optionsItem);
    }

    public void setCollapsedResId(int collapsedResId) {
        this.collapsedResId = collapsedResId;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public void setExpandedResId(int expandedResId) {
        this.expandedResId = expandedResId;
    }

    /**
     * Flips the flag through setExpanded, so a subclass override of setExpanded also runs here.
     */
    public void toggleExpanded() {
        setExpanded(!isExpanded());
    }

}
