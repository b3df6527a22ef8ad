package standin;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * Stand-in for the DP creator's frame server: GET https://templates.example/api/instore/ring-category
 * (header AuthorizationKey), read by CreaterResponseCallback as {"status":true,"data":[{"id",
 * "cat_name","image":[{"id","cat_id","preview"}]}]}. Each folder of data/templates.example/frames/
 * is a category (by name order, ids from 1; its name URL-encoded, so "Lov%65" is a second "Love"),
 * each PNG in it a frame (by name order) whose preview URL points at that stored file, which the
 * server then hands out as a file. Without the header or without a frames folder the answer is
 * {"status":false}.
 */
final class FrameSite implements StandInServer.Site {

    @Override
    public boolean handle(Request request) throws IOException {
        if (!request.host().equals("templates.example") || !request.path().equals("/api/instore/ring-category")) {
            return false;
        }
        JsonObject answer = new JsonObject();
        File[] folders = new File(request.hostData(), "frames").listFiles(File::isDirectory);
        answer.addProperty("status", request.header("AuthorizationKey") != null && folders != null);
        if (request.header("AuthorizationKey") != null && folders != null) {
            JsonArray data = new JsonArray();
            Arrays.sort(folders);
            int imageId = 1;
            for (int i = 0; i < folders.length; i++) {
                JsonObject category = new JsonObject();
                category.addProperty("id", i + 1);
                category.addProperty("cat_name", URLDecoder.decode(folders[i].getName(), StandardCharsets.UTF_8));
                JsonArray images = new JsonArray();
                File[] frames = folders[i].listFiles((dir, name) -> name.toLowerCase().endsWith(".png"));
                Arrays.sort(frames);
                for (File frame : frames) {
                    JsonObject image = new JsonObject();
                    image.addProperty("id", imageId++);
                    image.addProperty("cat_id", i + 1);
                    image.addProperty("preview", url("/frames/" + folders[i].getName() + "/" + frame.getName()));
                    images.add(image);
                }
                category.add("image", images);
                data.add(category);
            }
            answer.add("data", data);
        }
        request.json(200, answer.toString());
        return true;
    }

    private static String url(String path) {
        try {
            return new URI("https", "templates.example", path, null).toASCIIString();
        } catch (URISyntaxException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
