/*
 * Immutable value for one selectable image: an id, preview and background urls, a category name
 * and a pro flag. equals, hashCode and toString cover every field.
 */
package app.zenvolio.adapter;

public final class Item {
    public final String background;
    public final String categoryName;
    public final boolean isPro;
    public final int itemId;
    public final String preview;

    public Item(int itemId, String preview, String background, String categoryName, boolean isPro) {
        this.itemId = itemId;
        this.preview = preview;
        this.background = background;
        this.categoryName = categoryName;
        this.isPro = isPro;
    }

    @Override
    public boolean equals(Object object) {
        boolean equal = true;
        if (this == object) {
            return true;
        }
        if (!(object instanceof Item)) {
            return false;
        }
        Item item = (Item) object;
        // All five fields must match. preview, background and categoryName are dereferenced on
        // this side, so they must not be null here.
        if (this.itemId != item.itemId || !this.preview.equals(item.preview) || !this.background.equals(item.background) || !this.categoryName.equals(item.categoryName) || this.isPro != item.isPro) {
            equal = false;
        }
        return equal;
    }

    @Override
    public int hashCode() {
        // Each step multiplies the running value by 31 and adds the next field's hash, with null
        // strings counting 0.
        int hash = itemId * 31;
        String str = this.preview;
        int hashCodePrev = (hash + (str != null ? str.hashCode() : 0)) * 31;
        String str2 = this.background;
        int hashCodeBG = (hashCodePrev + (str2 != null ? str2.hashCode() : 0)) * 31;
        String str3 = this.categoryName;
        int hashCodeCat = (hashCodeBG + (str3 != null ? str3.hashCode() : 0)) * 31;

        int hashCodeIsPro = this.isPro ? 1 : 0;
        // The flag adds 1 when pro and 0 otherwise. For itemId 2 with null strings, the steps give
        // 62, 1922, 59582 and 1847042, and a pro item then ends at 1847043.
        return hashCodeCat + (hashCodeIsPro != 0 ? 1 : hashCodeIsPro);
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder("Item(itemId=");
        stringBuilder.append(this.itemId);
        stringBuilder.append(", Preview=");
        stringBuilder.append(this.preview);
        stringBuilder.append(", BG=");
        stringBuilder.append(this.background);
        stringBuilder.append(", cat_name=");
        stringBuilder.append(this.categoryName);
        stringBuilder.append(", IsPro=");
        stringBuilder.append(this.isPro);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
