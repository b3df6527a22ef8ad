package app.facebook.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.webkit.CookieManager;
import android.webkit.WebView;

import java.text.StringCharacterIterator;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.jsoup.nodes.Document;

public class FbPageFetcher {

    public String userAgent;

    // constructor
    public FbPageFetcher(Context context) {
        this.userAgent = new WebView(context).getSettings().getUserAgentString();
    }

    /**
     * Reads c_user from the m.facebook.com cookies. Any failure, including no cookies at all,
     * gives SessionInfo("null", "null").
     */
    public SessionInfo getUserSession() {
        String cookie = "null";
        try {
            cookie = CookieManager.getInstance().getCookie("https://m.facebook.com");
        } catch (NullPointerException | StringIndexOutOfBoundsException ignored) {
        }
        try {
            String userId, value;
            value = "c_user";
            // The +1 skips the '='. For example, "c_user=123; xs=abc" yields "123". With no c_user,
            // or no ';' after the value, substring throws and the fallback applies.
            int startIndex = cookie.indexOf(value) < 0 ? -1 : cookie.indexOf(value) + value.length() + 1;
            int endIndex = cookie.indexOf(";", startIndex);
            userId = cookie.substring(startIndex, endIndex);
            return new SessionInfo(userId, "");
        } catch (Exception e) {
            return new SessionInfo("null", "null");
        }
    }


    /**
     * Blocks the calling thread until PageDocumentCallable returns. The token is the text after `fb_dtsg"
     * value="` up to the next quote, and any failure returns "error". The executor is shut down on
     * both paths.
     */
    public String fetchDtsgToken() {
        String link = "https://mbasic.facebook.com";
        ExecutorService executorService = Executors.newSingleThreadExecutor();
        Document document;
        try {
            Future<Document> future = executorService.submit(new PageDocumentCallable(this, link));
            document = future.get();
            String html = document.toString();
            int index = html.indexOf("fb_dtsg");
            int stringLength = "fb_dtsg\" value=\"".length();
            // A page without the field (a login or checkpoint page) throws below and gives "error".
            index = index < 0 ? -1 : index + stringLength;
            int index_end = html.indexOf("\"", index + 5);
            executorService.shutdown();
            return html.substring(index, index_end);
        } catch (Exception e) {
            e.printStackTrace();
            executorService.shutdown();
            return "error";
        }
    }


    @SuppressLint("DefaultLocale")
    public String formatFileSize(long bytes) {
        long absBytes;
        // Math.abs(Long.MIN_VALUE) stays negative, so that one value is clamped to Long.MAX_VALUE.
        if (bytes == Long.MIN_VALUE) {
            absBytes = Long.MAX_VALUE;
        } else {
            absBytes = Math.abs(bytes);
        }
        // Small sizes keep their sign, so -5 gives "-5 B".
        if (absBytes < 1024L) {
            return bytes + " B";
        } else {
            StringCharacterIterator it = new StringCharacterIterator("KMGTPE");
            long value = absBytes;
            for (int i = 40; i >= 0 && absBytes > 1152865209611504844L >> i; i -= 10) {
                value >>= 10;
                it.next();
            }
            // The sign is restored here; 1536 gives "1.5 KiB".
            return String.format("%.1f %ciB", (value * Long.signum(bytes)) / 1024.0, it.current());
        }
    }

}
