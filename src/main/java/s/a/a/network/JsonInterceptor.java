package s.a.a.network;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.Objects;

import o.Handshake;
import o.Headers;
import o.Interceptor;
import o.Protocol;
import o.Request;
import o.Response;
import o.ResponseBody;
import o.k0;
import o.n1.g.Exchange;
import o.n1.h.RealInterceptorChain;

import org.json.JSONObject;

import n.n.b.Intrinsics;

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
            Request request = ((RealInterceptorChain) chain).f;
            response = ((RealInterceptorChain) chain).b(request);
            // No body is read for these responses.
            if (response.o_3 != 200) {
                return response;
            }
        } catch (SocketTimeoutException e) {
            e.printStackTrace();
            return response;
        }
        // Re-serialises a successful JSON body and rebuilds the response around it.
        try {
            ResponseBody responseBody = response.r;
            Objects.requireNonNull(responseBody);
            String bodyString = responseBody.G();
            // A body that is not a JSON object, such as a top-level array or HTML, fails here. The
            // catch below then returns the original response.
            String json = new JSONObject(bodyString).toString();
            String str = "" + json;
            int chunks = str.length() / 4050;
            for (int i = 0; i <= chunks; i++) {
                str.length();
            }
            ResponseBody responseBody2 = response.r;
            Objects.requireNonNull(responseBody2);
            ResponseBody newBody = ResponseBody.u(responseBody2.f(), json);
            Intrinsics.e(response, "response");
            Request request = response.l;
            Protocol protocol = response.m;
            int code = response.o_3;
            String message = response.n_3;
            Handshake handshake = response.p;
            k0 headersBuilder = response.q.g();
            Response networkResponse = response.s;
            Response cacheResponse = response.t;
            Response priorResponse = response.u;
            long sentRequestAtMillis = response.v;
            long receivedResponseAtMillis = response.w;
            Exchange exchange = response.x;
            // Any of these failures is caught below, and the original response is returned instead
            // of the rebuilt one.
            if (code < 0) {
                throw new IllegalStateException("code < 0: " + code);
            }
            if (request == null) {
                throw new IllegalStateException("request == null");
            }
            if (protocol == null) {
                throw new IllegalStateException("protocol == null");
            }
            if (message == null) {
                throw new IllegalStateException("message == null");
            }
            Headers headers = headersBuilder.d();
            return new Response(request, protocol, message, code, handshake, headers, newBody, networkResponse,
                    cacheResponse, priorResponse, sentRequestAtMillis, receivedResponseAtMillis, exchange);
        } catch (Exception e) {
            e.printStackTrace();
            return response;
        }
    }
}
