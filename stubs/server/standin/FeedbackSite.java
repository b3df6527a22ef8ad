package standin;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.nio.charset.StandardCharsets;

import com.google.gson.JsonObject;

/**
 * Stand-in for the feedback server: POST https://ads.example/api/feedback (the form of
 * FeedServiceVideoStatus: app_name, package_name, title, description, device_model, sdk_version,
 * version_name). Each feedback is kept as one JSON line appended to data/ads.example/feedback.jsonl,
 * so a run can read back what was sent; the answer is {"status":true,"message":...} naming the
 * entry's number, or status false when the title or the description is missing.
 */
final class FeedbackSite implements StandInServer.Site {

    private static final String[] FIELDS = {"app_name", "package_name", "title", "description",
            "device_model", "sdk_version", "version_name"};

    @Override
    public boolean handle(Request request) throws IOException {
        if (!request.host().equals("ads.example") || !request.path().equals("/api/feedback")) {
            return false;
        }
        JsonObject answer = new JsonObject();
        if (!request.method().equals("POST") || isEmpty(request.param("title")) || isEmpty(request.param("description"))) {
            answer.addProperty("status", false);
            answer.addProperty("message", "title and description are required");
            request.json(200, answer.toString());
            return true;
        }
        JsonObject entry = new JsonObject();
        for (String field : FIELDS) {
            entry.addProperty(field, request.param(field));
        }
        File folder = request.hostData();
        folder.mkdirs();
        File file = new File(folder, "feedback.jsonl");
        long count;
        synchronized (FeedbackSite.class) {
            try (Writer out = new FileWriter(file, StandardCharsets.UTF_8, true)) {
                out.write(entry + "\n");
            }
            count = StandInServer.read(file).lines().count();
        }
        answer.addProperty("status", true);
        answer.addProperty("message", "Thank you for your feedback (#" + count + ")");
        request.json(200, answer.toString());
        return true;
    }

    private static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }
}
