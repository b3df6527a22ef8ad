/*
 * Holds one image entry, made of its path, its folder name and a count, with a readable string
 * form used only when a path is set.
 */
package app.ui.common;

import android.text.TextUtils;

public class ImageData {
    public String imagePath;
    public String folderName;
    public int imageCount = 0;

    @Override
    public String toString() {
        // A null or empty imagePath falls back to Object's default class-and-hash text, because
        // TextUtils.isEmpty treats null and empty alike.
        return TextUtils.isEmpty(this.imagePath) ? super.toString() :
                new StringBuilder("ImageData { imagePath=").append(this.imagePath)
                        .append(",folderName=").append(this.folderName)
                        .append(",imageCount=").append(imageCount)
                        .append(" }")
                        .toString();
    }
}
