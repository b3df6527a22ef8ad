package standin;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * Stand-in for the Facebook pages the downloader reads (written from app.facebook.fragment's
 * callers: FetchPageTask, FbPageFetcher.fetchDtsgToken, StoryPageRequest and StoryRequestTask).
 * Media live under data/media.example/ and are served from there as files.
 * <ul>
 * <li>GET https://www.facebook.com/&lt;post path&gt;: the post page. Built from the folder
 * data/media.example/&lt;post path&gt;/: its sd/ and hd/ videos become playable_url and
 * playable_url_quality_hd (escaped as the page's JSON is, \/), its .jpg/.png the og:image. Without
 * that folder the page has no media (the site icon as og:image), as a post the visitor may not see.
 * <li>GET https://mbasic.facebook.com/: a page holding the fb_dtsg form field of the user that the
 * Cookie header's c_user names (no field when signed out).
 * <li>POST https://www.facebook.com/api/graphql/ (form av, __user, fb_dtsg, fb_api_req_friendly_name,
 * variables): StoriesTrayQuery answers the story tray, the viewer's own bucket first, then one
 * bucket per folder of data/media.example/stories/ (folder name = bucket id and owner name,
 * profile.jpg = avatar), ten a page from the cursor; StoriesBucketQuery answers the bucket's other
 * files as Photo (.jpg/.png) or Video (.mp4). Without a c_user cookie and its fb_dtsg the answer is
 * the signed-out HTML page.
 * </ul>
 */
final class FacebookSite implements StandInServer.Site {

    static final String MEDIA = "https://media.example/";
    static final String SIGNED_OUT = "<head><meta charset=\"utf-8\" /><meta name=\"referrer\" content=\"origin-when-crossorigin\" id=\"meta_referrer\" /><title>Facebook</title></head><body>Log in to Facebook</body>";

    @Override
    public boolean handle(Request request) throws IOException {
        String host = request.host();
        if (host.equals("mbasic.facebook.com") && request.path().equals("/")) {
            String user = user(request);
            request.send(200, "text/html", "<html><body><form method=\"post\">"
                    + (user == null ? "" : "<input type=\"hidden\" name=\"fb_dtsg\" value=\"" + token(user) + "\" autocomplete=\"off\">")
                    + "</form></body></html>");
            return true;
        }
        if (!host.equals("www.facebook.com")) {
            return false;
        }
        if (request.path().equals("/api/graphql/")) {
            graphql(request);
            return true;
        }
        File post = new File(new File(request.data(), "media.example"), request.path());
        StringBuilder page = new StringBuilder("<html><head><meta property=\"og:image\" content=\"");
        String image = post.isDirectory() ? first(post, ".jpg", ".png") : null;
        page.append(image == null ? "https://www.facebook.com/images/fb_icon_325x325.png" : url(request, new File(post, image)));
        page.append("\"></head><body><script>{\"video\":{");
        String sd = first(new File(post, "sd"), ".mp4");
        String hd = first(new File(post, "hd"), ".mp4");
        if (sd != null) {
            page.append("\"playable_url\":\"").append(url(request, new File(post, "sd/" + sd)).replace("/", "\\/")).append("\",");
        }
        if (hd != null) {
            page.append("\"playable_url_quality_hd\":\"").append(url(request, new File(post, "hd/" + hd)).replace("/", "\\/")).append("\",");
        }
        page.append("\"id\":\"").append(post.getName()).append("\"}}</script></body></html>");
        request.send(200, "text/html", page.toString());
        return true;
    }

    private void graphql(Request request) throws IOException {
        String user = user(request);
        if (user == null || !token(user).equals(request.param("fb_dtsg")) || !user.equals(request.param("__user"))) {
            request.send(200, "text/html", SIGNED_OUT);
            return;
        }
        JsonObject variables = JsonParser.parseString(String.valueOf(request.param("variables"))).getAsJsonObject();
        File stories = new File(new File(request.data(), "media.example"), "stories");
        JsonObject data = new JsonObject();
        if ("StoriesTrayQuery".equals(request.param("fb_api_req_friendly_name"))) {
            List<String> owners = new ArrayList<>();
            owners.add(user);
            for (String name : names(stories)) {
                if (new File(stories, name).isDirectory() && !name.equals(user)) {
                    owners.add(name);
                }
            }
            int start = variables.get("cursor").isJsonNull() ? 0 : Integer.parseInt(variables.get("cursor").getAsString());
            int end = Math.min(owners.size(), start + variables.get("count").getAsInt());
            JsonArray edges = new JsonArray();
            for (String owner : owners.subList(start, end)) {
                JsonObject node = new JsonObject();
                node.addProperty("id", owner);
                node.add("story_bucket_owner", object("name", owner));
                node.add("owner", object("profile_picture", object("uri", url(request, new File(stories, owner + "/profile.jpg")))));
                edges.add(object("node", node));
            }
            JsonObject pageInfo = new JsonObject();
            pageInfo.addProperty("has_next_page", end < owners.size());
            pageInfo.addProperty("end_cursor", String.valueOf(end));
            JsonObject buckets = object("edges", edges);
            buckets.add("page_info", pageInfo);
            data.add("node", object("unified_stories_buckets", buckets));
        } else if ("StoriesBucketQuery".equals(request.param("fb_api_req_friendly_name"))) {
            File bucket = new File(stories, variables.get("bucketID").getAsString());
            JsonArray edges = new JsonArray();
            for (String name : names(bucket)) {
                JsonObject media = new JsonObject();
                String uri = url(request, new File(bucket, name));
                if (name.endsWith(".mp4")) {
                    media.addProperty("__typename", "Video");
                    media.addProperty("playable_url_quality_hd", uri);
                } else if (!name.equals("profile.jpg") && (name.endsWith(".jpg") || name.endsWith(".png"))) {
                    media.addProperty("__typename", "Photo");
                    media.add("image", object("uri", uri));
                } else {
                    continue;
                }
                JsonArray attachments = new JsonArray();
                attachments.add(object("media", media));
                edges.add(object("node", object("attachments", attachments)));
            }
            data.add("bucket", object("unified_stories", object("edges", edges)));
        } else {
            request.json(400, "{\"errors\":[{\"message\":\"unknown query\"}]}");
            return;
        }
        request.json(200, object("data", data).toString());
    }

    /** The c_user id of the Cookie header, or null when signed out. */
    static String user(Request request) {
        String cookie = request.header("Cookie");
        for (String part : cookie == null ? new String[0] : cookie.split(";")) {
            if (part.trim().startsWith("c_user=") && part.trim().length() > 7) {
                return part.trim().substring(7);
            }
        }
        return null;
    }

    /** The form token the site hands this user. */
    static String token(String user) {
        return "AQ" + Integer.toHexString(("dtsg:" + user).hashCode());
    }

    static String url(Request request, File file) {
        return MEDIA + new File(request.data(), "media.example").toURI().relativize(file.toURI()).getPath();
    }

    static String first(File folder, String... endings) {
        for (String name : names(folder)) {
            for (String ending : endings) {
                if (name.endsWith(ending)) {
                    return name;
                }
            }
        }
        return null;
    }

    static List<String> names(File folder) {
        String[] names = folder.list();
        if (names == null) {
            return new ArrayList<>();
        }
        Arrays.sort(names);
        return Arrays.asList(names);
    }

    static JsonObject object(String key, com.google.gson.JsonElement value) {
        JsonObject object = new JsonObject();
        object.add(key, value);
        return object;
    }

    static JsonObject object(String key, String value) {
        JsonObject object = new JsonObject();
        object.addProperty(key, value);
        return object;
    }
}
