/*
 * Holds one sub-category row's text; the adapter displays only the title.
 */
package app.hashtag.list;

public class SubCategoryItem {
    public String title;
    public String subtitle;
}
