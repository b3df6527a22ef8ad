package standin;

import java.io.File;
import java.io.IOException;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * Stand-in for the ad service's config (a plain stand-in: it hands out what the run stores).
 * POST https://ads-config.example/api/get-ads-list (form app_id) answers the entry of that app id
 * in data/ads-config.example/ads-config.json ({"14": {...}}); GET
 * https://adserver.example/api/qureka-ad answers data/adserver.example/qureka-ad.json. Without
 * the file or the entry the answer is {"status":false}; for get-ads-list with a 404, as AdConfigCallback
 * reads data without a check and takes its error path (the bundled ad ids) only on a failed call.
 */
final class AdConfigSite implements StandInServer.Site {

    @Override
    public boolean handle(Request request) throws IOException {
        if (request.host().equals("ads-config.example") && request.path().equals("/api/get-ads-list")) {
            File file = new File(request.hostData(), "ads-config.json");
            JsonObject apps = JsonParser.parseString(file.isFile() ? StandInServer.read(file) : "{}").getAsJsonObject();
            String appId = String.valueOf(request.param("app_id"));
            JsonObject answer = new JsonObject();
            answer.addProperty("status", apps.has(appId));
            if (apps.has(appId)) {
                answer.addProperty("message", "ok");
                answer.add("data", apps.get(appId));
            }
            request.json(apps.has(appId) ? 200 : 404, answer.toString());
            return true;
        }
        if (request.host().equals("adserver.example") && request.path().equals("/api/qureka-ad")) {
            File file = new File(request.hostData(), "qureka-ad.json");
            JsonObject answer = new JsonObject();
            answer.addProperty("status", file.isFile());
            if (file.isFile()) {
                answer.add("data", JsonParser.parseString(StandInServer.read(file)));
            }
            request.json(200, answer.toString());
            return true;
        }
        return false;
    }
}
