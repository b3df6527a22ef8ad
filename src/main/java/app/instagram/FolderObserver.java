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
            // full status path, on the main thread that changes the list. One reload follows
            // when no status holds it.
            this.owner.recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    for (int i = 0; i < owner.statusList.size(); i++) {
                        if (owner.statusList.get(i).getPath().contains(path)) {
                            return;
                        }
                    }
                    owner.loadStatuses();
                }
            });
        }
    }
}
