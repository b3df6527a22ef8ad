package standin;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.Comparator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * Stand-in for Twitter's REST API v1.1 status endpoint and its media host, as the app's Twitter kit
 * replacement (stubs/java/com/twitter) and TwitterFragment read them.
 * GET https://api.twitter.com/1.1/statuses/show.json?id=&lt;id&gt; answers the tweet built from
 * data/api.twitter.com/tweets/&lt;id&gt;/&lt;type&gt;/, type being photo, video or animated_gif:
 * each photo file is one media item; a video or GIF folder is one item whose variants are its files
 * (.m3u8 first, then the largest .mp4 first); photos go by name. The media URLs point at
 * https://media.example/twitter/{media|video}/&lt;id&gt;/&lt;type&gt;/&lt;file&gt;, served from that folder.
 * A tweet that isn't stored answers 404.
 */
final class TwitterSite implements StandInServer.Site {

    private static final Pattern MEDIA = Pattern.compile("/twitter/(?:media|video)/(\\d+)/(\\w+)/([^/]+)");

    @Override
    public boolean handle(Request request) throws IOException {
        if (request.host().equals("media.example") && MEDIA.matcher(request.path()).matches()) {
            Matcher m = MEDIA.matcher(request.path());
            m.matches();
            StandInServer.serveFile(request, new File(tweets(request), m.group(1) + "/" + m.group(2) + "/" + m.group(3)));
            return true;
        }
        if (!request.host().equals("api.twitter.com") || !request.path().equals("/1.1/statuses/show.json")) {
            return false;
        }
        String id = String.valueOf(request.param("id"));
        File tweet = new File(tweets(request), id);
        if (!id.matches("\\d+") || !tweet.isDirectory()) {
            request.json(404, "{\"errors\":[{\"code\":144,\"message\":\"No status found with that ID.\"}]}");
            return true;
        }
        JsonArray media = new JsonArray();
        for (String type : new String[]{"photo", "video", "animated_gif"}) {
            File[] files = new File(tweet, type).listFiles();
            if (files == null || files.length == 0) {
                continue;
            }
            Arrays.sort(files, Comparator.comparing((File f) -> !f.getName().endsWith(".m3u8"))
                    .thenComparing(f -> type.equals("photo") ? 0 : -f.length()).thenComparing(File::getName));
            JsonArray variants = new JsonArray();
            for (File file : files) {
                String url = "https://media.example/twitter/" + (type.equals("photo") ? "media/" : "video/") + id + "/" + type + "/" + file.getName();
                if (type.equals("photo")) {
                    JsonObject item = new JsonObject();
                    item.addProperty("type", type);
                    item.addProperty("media_url_https", url);
                    media.add(item);
                } else {
                    JsonObject variant = new JsonObject();
                    variant.addProperty("url", url);
                    variant.addProperty("content_type", file.getName().endsWith(".m3u8") ? "application/x-mpegURL" : "video/mp4");
                    variant.addProperty("bitrate", file.length() * 8);
                    variants.add(variant);
                }
            }
            if (!type.equals("photo")) {
                JsonObject item = new JsonObject();
                item.addProperty("type", type);
                JsonObject info = new JsonObject();
                info.add("variants", variants);
                item.add("video_info", info);
                media.add(item);
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("id", Long.parseLong(id));
        answer.addProperty("id_str", id);
        JsonObject entities = new JsonObject();
        if (media.size() > 0) {
            JsonArray first = new JsonArray();
            first.add(media.get(0));
            entities.add("media", first);
            JsonObject extended = new JsonObject();
            extended.add("media", media);
            answer.add("extended_entities", extended);
        }
        answer.add("entities", entities);
        request.json(200, answer.toString());
        return true;
    }

    private static File tweets(Request request) {
        return new File(request.data(), "api.twitter.com/tweets");
    }
}
