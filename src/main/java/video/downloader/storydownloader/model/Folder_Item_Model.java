/*
 * Mutable record of one folder: a path, a name, an image string and an item count, each a public
 * string with a matching getter and setter.
 */
package video.downloader.storydownloader.model;

public class Folder_Item_Model {
    public String FolderImage;
    public String FolderPath;
    public String Foldername;
    /**
     * The count is stored as text, so callers must parse it before any arithmetic and format it as
     * a string when setting it.
     */
    public String TotalItem;

    public String getFolderImage() {
        return this.FolderImage;
    }

    public String getFolderPath() {
        return this.FolderPath;
    }

    public String getFoldername() {
        return this.Foldername;
    }

    public String getTotalItem() {
        return this.TotalItem;
    }

    public void setFolderImage(String folderImage) {
        this.FolderImage = folderImage;
    }

    public void setFolderPath(String folderPath) {
        this.FolderPath = folderPath;
    }

    public void setFoldername(String foldername) {
        this.Foldername = foldername;
    }

    public void setTotalItem(String totalItem) {
        this.TotalItem = totalItem;
    }
}
