package standin;

import java.io.File;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * Stand-in for the hashtag server, as AdsAPIInterFace.GetHashTagCategory and Hashtag_Model read it.
 * GET http://content.example/api/instore/hashtag (header AuthorizationKey) answers
 * {"status":true,"data":[{"id","name","hashtag":[{"category","tag_name","tag_name_detail"}]}]}
 * built from data/content.example/hashtag/&lt;category&gt;/&lt;tag set&gt;.txt: one category a folder
 * (its name URL-encoded, "Social%2FPeople"), one tag set a file (its name the tag set's, its text
 * the tags), both in name order. Without the folder or the header the answer is {"status":false}.
 */
final class HashtagSite implements StandInServer.Site {

    @Override
    public boolean handle(Request request) throws IOException {
        if (!request.host().equals("content.example") || !request.path().equals("/api/instore/hashtag")) {
            return false;
        }
        File[] folders = new File(request.hostData(), "hashtag").listFiles(File::isDirectory);
        JsonObject answer = new JsonObject();
        answer.addProperty("status", folders != null && request.header("AuthorizationKey") != null);
        if (!answer.get("status").getAsBoolean()) {
            answer.addProperty("message", "No data found");
            request.json(200, answer.toString());
            return true;
        }
        Arrays.sort(folders);
        JsonArray categories = new JsonArray();
        for (int i = 0; i < folders.length; i++) {
            String name = URLDecoder.decode(folders[i].getName(), StandardCharsets.UTF_8);
            File[] files = folders[i].listFiles((dir, file) -> file.endsWith(".txt"));
            Arrays.sort(files);
            JsonArray tags = new JsonArray();
            for (File file : files) {
                JsonObject tag = new JsonObject();
                tag.addProperty("category", name);
                tag.addProperty("tag_name", URLDecoder.decode(file.getName().replaceFirst("\\.txt$", ""), StandardCharsets.UTF_8));
                tag.addProperty("tag_name_detail", StandInServer.read(file).trim());
                tags.add(tag);
            }
            JsonObject category = new JsonObject();
            category.addProperty("id", i + 1);
            category.addProperty("name", name);
            category.add("hashtag", tags);
            categories.add(category);
        }
        answer.addProperty("message", "ok");
        answer.add("data", categories);
        request.json(200, answer.toString());
        return true;
    }
}
