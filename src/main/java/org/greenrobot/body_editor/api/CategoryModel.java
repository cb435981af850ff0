/*
 * Carries one category as Gson reads it from JSON: name, icon, folder and the value of the JSON
 * key "for". A selection flag sits beside them, and it is the one field that can change after
 * construction.
 */
package org.greenrobot.body_editor.api;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CategoryModel {
    private final String name;
    private final String icon;
    private boolean isSelected;
    private final String folder;
    /**
     * Gson maps the JSON key "for" onto this field, since for is a reserved word in Java and
     * cannot name a field.
     */
    @SerializedName("for")
    private final String forManOrWomen;

    public CategoryModel(String name, String icon, boolean isSelected, String folder, String forManOrWomen) {
        this.name = name;
        this.icon = icon;
        this.isSelected = isSelected;
        this.folder = folder;
        this.forManOrWomen = forManOrWomen;
    }

    // Bit 4 of the mask marks an omitted isSelected, which then defaults to false
    public /* synthetic */ CategoryModel(String name, String icon, boolean isSelected, String folder, String forManOrWomen, int defaultsMask, DefaultConstructorMarker marker) {
        // For example, a mask of 4 turns any passed isSelected into false, while a mask of 0 keeps
        // the value given.
        this(name, icon, (defaultsMask & 4) != 0 ? false : isSelected, folder, forManOrWomen);
    }

    public final String getFolder() {
        return this.folder;
    }

    public final String getForManOrWomen() {
        return this.forManOrWomen;
    }

    public final String getIcon() {
        return this.icon;
    }

    public final String getName() {
        return this.name;
    }

    public final boolean isSelected() {
        return this.isSelected;
    }

    /**
     * This is the only setter in the class, so selection is the one piece of state that can
     * change.
     */
    public final void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }
}
