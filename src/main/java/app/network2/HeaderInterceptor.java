package app.network2;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import n.j.k_2;
import n.n.b.d;

import o.a1;
import o.e1;
import o.f1;
import o.k0;
import o.m0;
import o.n1.c;
import o.n1.h.h_2;
import o.o0;
import o.q0;

/**
 * Rebuilds each request with fixed Authorization and content-type headers. URL, method, body and
 * the tag map are kept.
 */
public final class HeaderInterceptor implements q0 {
    public static final HeaderInterceptor INSTANCE = new HeaderInterceptor();

    @Override
    public final f1 intercept(q0.a chain) throws IOException {
        h_2 realInterceptorChain = (h_2) chain;
        a1 request = realInterceptorChain.f;
        Objects.requireNonNull(request);
        d.e(request, "request");
        new LinkedHashMap();
        o0 url = request.b;
        String method = request.c_3;
        e1 body = request.e_2;
        // Copies the tag map so the new request does not share the original's map.
        Map map = request.f.isEmpty() ? new LinkedHashMap() : new LinkedHashMap(request.f);
        k0 headersBuilder = request.d_2.g();
        d.e("Authorization", "name");
        d.e("video.downloader.storydownloader", "value");
        headersBuilder.a("Authorization", "video.downloader.storydownloader");
        d.e("content-type", "name");
        d.e("application/json", "value");
        headersBuilder.a("content-type", "application/json");
        if (url != null) {
            m0 headers = headersBuilder.d();
            byte[] emptyBytes = c.a_3;
            d.e(map, "$this$toImmutableMap");
            // An empty tag map becomes k_2.k. Otherwise an unmodifiable copy is passed on.
            return realInterceptorChain.b(new a1(url, method, headers, body, map.isEmpty() ? k_2.k : Collections.unmodifiableMap(new LinkedHashMap(map))));
        }
        // A request with no URL fails here instead of being forwarded.
        throw new IllegalStateException("url == null".toString());
    }
}
