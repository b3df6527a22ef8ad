package app.status;

import java.util.Objects;

public final class DownloadProgressListener implements i.e.d {
    public final InstaStoryAdapter host;

    @Override
    public final void a(i.e.g_2 progress) {
        InstaStoryAdapter host = this.host;
        Objects.requireNonNull(host);
        // Multiplying by 100 before the long division keeps whole-percent precision; for example,
        // 512 and 2048 give 25.
        long percent = progress.k * 100L / progress.l;
        host.progressDialog.setMessage("Downloading..." + percent + "%");
    }

    public DownloadProgressListener(InstaStoryAdapter host) {
        this.host = host;
    }
}
