package video.downloader.storydownloader;

import androidx.core.content.FileProvider;

import java.lang.reflect.Field;
import java.util.Map;

/**
 * FileProvider keeps the external root it first read for the whole JVM, but each test has its own
 * storage folder (a device's stays one): forgotten before each test that shares a file.
 */
final class ProviderRoots {

    static void forget() throws Exception {
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }
}
