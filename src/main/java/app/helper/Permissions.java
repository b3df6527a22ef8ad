/*
 * Lists the two Android storage permission names as one shared array.
 */
package app.helper;

public abstract class Permissions {
    public static final String[] storagePermissions = {"android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"};
}
