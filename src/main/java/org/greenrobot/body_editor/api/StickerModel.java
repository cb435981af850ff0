/*
 * An immutable record of one sticker as Gson reads it from JSON: its category, its icon and the
 * value of the "for" key.
 */
package org.greenrobot.body_editor.api;

import com.google.gson.annotations.SerializedName;

public final class StickerModel {
    private final String category;
    /**
     * Maps the JSON key "for" onto this field, since for cannot name a Java field.
     */
    @SerializedName("for")
    private final String forManOrWomen;
    private final String icon;

    public StickerModel(String category, String forManOrWomen, String icon) {
        this.category = category;
        this.forManOrWomen = forManOrWomen;
        this.icon = icon;
    }

    public final String getCategory() {
        return this.category;
    }

    public final String getForManOrWomen() {
        return this.forManOrWomen;
    }

    public final String getIcon() {
        return this.icon;
    }
}
