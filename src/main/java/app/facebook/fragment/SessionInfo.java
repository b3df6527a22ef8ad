package app.facebook.fragment;

/**
 * The signed-in Facebook user as FbPageFetcher reads it from the cookies: the c_user id and a
 * second value kept beside it ("" when unknown). Both are "null" when no session was found.
 */
public class SessionInfo {

    public final String userId;
    public final String token;

    public SessionInfo(String userId, String token) {
        this.userId = userId;
        this.token = token;
    }
}
