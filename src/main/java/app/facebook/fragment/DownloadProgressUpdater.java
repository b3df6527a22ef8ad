package app.facebook.fragment;

public final class DownloadProgressUpdater implements i.e.d {

    public final StoryListAdapter adapter;

    public DownloadProgressUpdater(StoryListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void a(i.e.g_2 feedItem) {
        // Multiplying by 100 before dividing keeps whole percents; k = 512 and l = 2048 give 25.
        long percent = feedItem.k * 100L / feedItem.l;
        adapter.progressDialog.setMessage("Downloading..." + percent + "%");
    }
}
