package app.instagram;

import android.os.FileObserver;

/**
 * Watches one folder and reloads the owner's statuses when a file is moved into it.
 */
public class FolderObserver extends FileObserver {

    public final WhatsappStatusFragment owner;

    public FolderObserver(WhatsappStatusFragment owner, String path) {
        super(path);
        this.owner = owner;
    }

    @Override
    public void onEvent(int event, String path) {
        // 128 = FileObserver.MOVED_TO
        if (event == 128) {
            // path is relative to the watched folder, so it is compared by contains against each
            // full status path.
            for (int i = 0; i < this.owner.statusList.size(); i++) {
                if (!this.owner.statusList.get(i).getPath().contains(path)) {
                    this.owner.loadStatuses();
                }
            }
        }
    }
}
