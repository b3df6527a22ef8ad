package app.listeners;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

// Shared stateless callback instance
public final class NoOpAdCallback implements OnInitializationCompleteListener {
    /**
     * One shared instance serves every caller, as the class has no fields.
     */
    public static final NoOpAdCallback instance = new NoOpAdCallback();

    /**
     * Nothing waits for the setup to finish.
     */
    @Override
    public void onInitializationComplete(InitializationStatus initializationStatus) {
    }
}
