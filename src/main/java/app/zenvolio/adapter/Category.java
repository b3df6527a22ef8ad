/*
 * Immutable value holding a category id, its name and its items. equals, hashCode and toString
 * cover all three fields.
 */
package app.zenvolio.adapter;

import java.util.List;

public final class Category {
    public final int categoryId;
    public final String categoryName;
    public final List<Item> itemList;

    public Category(int categoryId, String categoryName, List<Item> itemList) {
        this.categoryId = categoryId;
        this.categoryName = categoryName;
        this.itemList = itemList;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Category)) {

            return false;
        }
        Category category = (Category) obj;
        // Two categories are equal only when id, name and item list all match. categoryName and
        // itemList are dereferenced on this side, so neither may be null here.
        return this.categoryId != category.categoryId || !this.categoryName.equals(category.categoryName) || !this.itemList.equals(category.itemList) ? false : true;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Uses the usual 31-multiplier combination, with null fields counting 0. For example, id 1
        // with a null name and a null list gives (31 + 0) * 31 + 0 = 961.
        return ((((this.categoryId * 31) + (this.categoryName != null ? this.categoryName.hashCode() : 0)) * 31) + (this.itemList != null ? this.itemList.hashCode() : 0));
    }

    @Override // java.lang.Object
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder("Category(categoryId=");
        stringBuilder.append(this.categoryId);
        stringBuilder.append(", categoryName=");
        stringBuilder.append(this.categoryName);
        stringBuilder.append(", itemList=");
        stringBuilder.append(this.itemList);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
