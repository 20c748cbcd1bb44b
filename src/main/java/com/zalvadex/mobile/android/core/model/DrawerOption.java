/*
 * Describes a drawer option with icon, title, color and summary resource ids, plus an optional
 * literal title. resolveTitle prefers the literal title and otherwise loads titleResId from the
 * given context. Most setters return this so calls can be chained; setIconResId returns void.
 */
package com.zalvadex.mobile.android.core.model;

import android.content.Context;

public class DrawerOption extends DrawerItem {


    private int iconResId;
    private int titleResId;
    private int colorResId;
    private int summaryResId;
    /**
     * -1 by default, and no setter here changes it.
     */
    private int unreadCount = -1;
    private String title;


    public DrawerOption() {
        super(Type.OPTION);
    }

    /**
     * Example: after setTitle("Jobs"), that string is returned even if titleResId is set. If
     * neither is set, getString is called with resource id 0.
     */
    public String resolveTitle(Context context) {

        if (title != null) {
            return title;
        } else return context.getString(titleResId);
    }

    /**
     * Lets subclasses choose a type other than OPTION.
     */
    public DrawerOption(Type type) {
        super(type);
    }

    public int getIconResId() {
        return iconResId;
    }

    public int getTitleResId() {
        return titleResId;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public int getColorResId() {
        return colorResId;
    }

    public int getSummaryResId() {
        return summaryResId;
    }

    public DrawerOption setTitle(String title) {
        this.title = title;
        return this;
    }

    public void setIconResId(int iconResId) {
        this.iconResId = iconResId;
    }

    public DrawerOption setTitleResId(int titleResId) {
        this.titleResId = titleResId;
        return this;
    }

    public DrawerOption setColorResId(int colorResId) {
        this.colorResId = colorResId;
        return this;
    }

    public DrawerOption setSummaryResId(int summaryResId) {
        this.summaryResId = summaryResId;
        return this;
    }
}
