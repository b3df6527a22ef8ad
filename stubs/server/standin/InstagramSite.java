package standin;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * Stand-in for Instagram's JSON endpoints that the Instagram downloader calls, each answer built
 * from the media files the data folder holds:
 * - GET https://www.instagram.com/{p|reel|tv}/CODE/?__a=1: the files of data/www.instagram.com/
 *   {p|reel|tv}/CODE/ (one file: a single photo or video, several: a carousel), in the graphql shape
 *   for /p/ and the items shape for /reel/ and /tv/; 404 when the folder holds no media.
 * - GET https://instagram.com/USER/?__a=1: graphql.user.profile_pic_url_hd, the first image of
 *   data/instagram.com/USER/; 404 without one.
 * - GET https://i.instagram.com/api/v1/feed/reels_tray/ (Cookie with a sessionid): one tray entry a
 *   folder data/i.instagram.com/stories/PK/ (the file "name" holds the full name, avatar.jpg the
 *   picture); 401 without a session.
 * - GET https://i.instagram.com/api/v1/feed/reels_media/?reel_ids=PK: the other files of that
 *   folder as story items (id = file name without extension, media_type 2 for .mp4, else 1).
 * Media URLs point at the stored files, which the server hands out as files.
 */
final class InstagramSite implements StandInServer.Site {

    @Override
    public boolean handle(Request request) throws IOException {
        String host = request.host();
        String path = request.path();
        if (host.equals("i.instagram.com") && path.startsWith("/api/v1/feed/")) {
            String cookie = String.valueOf(request.header("Cookie"));
            if (!cookie.matches(".*sessionid=[^;\\s]+.*")) {
                request.json(401, "{\"status\":\"fail\",\"message\":\"login_required\"}");
                return true;
            }
            File stories = new File(request.hostData(), "stories");
            JsonObject answer = new JsonObject();
            if (path.equals("/api/v1/feed/reels_tray/")) {
                JsonArray tray = new JsonArray();
                for (File user : files(stories)) {
                    File name = new File(user, "name");
                    JsonObject owner = new JsonObject();
                    owner.addProperty("pk", Long.parseLong(user.getName()));
                    owner.addProperty("full_name", name.isFile() ? StandInServer.read(name).trim() : user.getName());
                    owner.addProperty("profile_pic_url", "https://i.instagram.com/stories/" + user.getName() + "/avatar.jpg");
                    JsonObject entry = new JsonObject();
                    entry.addProperty("id", user.getName());
                    entry.add("user", owner);
                    tray.add(entry);
                }
                answer.addProperty("status", "ok");
                answer.add("tray", tray);
            } else if (path.equals("/api/v1/feed/reels_media/")) {
                JsonArray reels = new JsonArray();
                String pk = String.valueOf(request.param("reel_ids"));
                File user = new File(stories, pk);
                if (pk.matches("\\d+") && user.isDirectory()) {
                    JsonArray items = new JsonArray();
                    for (File media : files(user)) {
                        if (media.getName().equals("name") || media.getName().equals("avatar.jpg")) {
                            continue;
                        }
                        String url = "https://i.instagram.com/stories/" + pk + "/" + media.getName();
                        JsonObject item = itemOf(url);
                        item.addProperty("id", media.getName().replaceFirst("\\.[^.]*$", ""));
                        item.addProperty("media_type", isVideo(url) ? 2 : 1);
                        items.add(item);
                    }
                    JsonObject reel = new JsonObject();
                    reel.addProperty("id", Long.parseLong(pk));
                    reel.add("items", items);
                    reels.add(reel);
                }
                answer.add("reels_media", reels);
            } else {
                return false;
            }
            request.json(200, answer.toString());
            return true;
        }
        if (request.param("__a") == null || !path.endsWith("/")) {
            return false;
        }
        File folder = new File(request.hostData(), path);
        List<String> urls = new ArrayList<>();
        for (File media : files(folder)) {
            urls.add("https://" + host + path + media.getName());
        }
        if (host.equals("instagram.com") && path.matches("/[^/]+/")) {
            urls.removeIf(url -> isVideo(url));
            if (urls.isEmpty()) {
                request.json(404, "{\"status\":\"fail\"}");
                return true;
            }
            JsonObject user = new JsonObject();
            user.addProperty("profile_pic_url_hd", urls.get(0));
            JsonObject graphql = new JsonObject();
            graphql.add("user", user);
            JsonObject answer = new JsonObject();
            answer.add("graphql", graphql);
            request.json(200, answer.toString());
            return true;
        }
        if (!host.equals("www.instagram.com") || !path.matches("/(p|reel|tv)/[^/]+/")) {
            return false;
        }
        if (urls.isEmpty()) {
            request.json(404, "{\"status\":\"fail\"}");
            return true;
        }
        JsonObject answer = new JsonObject();
        if (path.startsWith("/p/")) {
            JsonObject media = nodeOf(urls.get(0));
            if (urls.size() > 1) {
                JsonArray edges = new JsonArray();
                for (String url : urls) {
                    JsonObject edge = new JsonObject();
                    edge.add("node", nodeOf(url));
                    edges.add(edge);
                }
                JsonObject sidecar = new JsonObject();
                sidecar.add("edges", edges);
                media.add("edge_sidecar_to_children", sidecar);
            }
            JsonObject graphql = new JsonObject();
            graphql.add("shortcode_media", media);
            answer.add("graphql", graphql);
        } else {
            JsonObject item = itemOf(urls.get(0));
            if (urls.size() > 1) {
                JsonArray carousel = new JsonArray();
                for (String url : urls) {
                    carousel.add(itemOf(url));
                }
                item.add("carousel_media", carousel);
            }
            JsonArray items = new JsonArray();
            items.add(item);
            answer.add("items", items);
        }
        request.json(200, answer.toString());
        return true;
    }

    /** The files of a folder, sorted by name; none when it isn't one. */
    private static List<File> files(File folder) {
        File[] files = folder.listFiles();
        List<File> list = new ArrayList<>();
        if (files != null) {
            Arrays.sort(files);
            list.addAll(Arrays.asList(files));
        }
        return list;
    }

    private static boolean isVideo(String url) {
        return url.endsWith(".mp4");
    }

    /** A graphql node: is_video, video_url, display_resources. */
    private static JsonObject nodeOf(String url) {
        JsonObject node = new JsonObject();
        node.addProperty("is_video", isVideo(url));
        if (isVideo(url)) {
            node.addProperty("video_url", url);
        }
        JsonObject resource = new JsonObject();
        resource.addProperty("src", url);
        JsonArray resources = new JsonArray();
        resources.add(resource);
        node.add("display_resources", resources);
        return node;
    }

    /** An item: video_versions for a video, image_versions2 always (the picture, or the video). */
    private static JsonObject itemOf(String url) {
        JsonObject item = new JsonObject();
        JsonObject version = new JsonObject();
        version.addProperty("url", url);
        JsonArray versions = new JsonArray();
        versions.add(version);
        if (isVideo(url)) {
            item.add("video_versions", versions);
        }
        JsonObject images = new JsonObject();
        images.add("candidates", versions);
        item.add("image_versions2", images);
        return item;
    }
}
