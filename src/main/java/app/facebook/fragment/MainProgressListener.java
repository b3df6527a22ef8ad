package app.facebook.fragment;

public final class MainProgressListener implements i.e.d {

    public final FacebookFragment fragment;

    public MainProgressListener(FacebookFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a(i.e.g_2 feedItem) {
        long percent = feedItem.k * 100L / feedItem.l;
        i.b.a.d.g_2 progressBar = fragment.progressBar;
        // Bar and text are assigned together by ShowProgressDialogListener, so checking the bar
        // covers both.
        if (progressBar != null) {
            progressBar.setProgress((int) percent);
            fragment.progressText.setText(percent + "%");
        }
    }
}
