package app.network;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.Objects;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONObject;

/**
 * Passes non-200 responses through unchanged. For a 200, the body is re-serialised through
 * JSONObject and the response is rebuilt around the new body.
 */
public final class JsonInterceptor implements Interceptor {
    public final ApiClient apiClient;

    public JsonInterceptor(ApiClient apiClient) {
        this.apiClient = apiClient;
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Objects.requireNonNull(this.apiClient);
        Response response = null;
        try {
            Request request = chain.request();
            response = chain.proceed(request);
            // No body is read for these responses.
            if (response.code() != 200) {
                return response;
            }
        } catch (SocketTimeoutException e) {
            e.printStackTrace();
            // No response arrived: the timeout goes on to the caller.
            throw e;
        }
        // Re-serialises a successful JSON body and rebuilds the response around it.
        try {
            ResponseBody responseBody = response.body();
            Objects.requireNonNull(responseBody);
            // Peeked, not consumed, so the original response still carries its whole body.
            String bodyString = response.peekBody(Long.MAX_VALUE).string();
            // A body that is not a JSON object, such as a top-level array or HTML, fails here. The
            // catch below then returns the original response, still readable.
            String json = new JSONObject(bodyString).toString();
            ResponseBody newBody = ResponseBody.create(responseBody.contentType(), json);
            return response.newBuilder().body(newBody).build();
        } catch (Exception e) {
            e.printStackTrace();
            return response;
        }
    }
}
