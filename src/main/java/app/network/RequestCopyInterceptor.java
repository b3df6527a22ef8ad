package app.network;

import android.content.Context;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import n.j.k_2;

import o.a1;
import o.e1;
import o.f1;
import o.k0;
import o.m0;
import o.n1.c;
import o.n1.h.h_2;
import o.o0;
import o.q0;

import video.downloader.storydownloader.application_class.VideoApplication;

/* Passes each request on as a rebuilt copy of itself. */
public final class RequestCopyInterceptor implements q0 {
    public static final RequestCopyInterceptor INSTANCE = new RequestCopyInterceptor();

    /**
     * Rebuilds the request from its URL, method, headers, body and a freshly copied tag map.
     */
    @Override
    public final f1 intercept(q0.a chain) throws IOException {
        Context context = VideoApplication.appContext;
        h_2 realChain = (h_2) chain;
        a1 request = realChain.f;
        new LinkedHashMap<>();
        o0 url = request.b;
        String method = request.c_3;
        e1 body = request.e_2;
        Map tags;
        // Tags are copied into a new map, so the copy never shares a mutable map with the original
        // request.
        if (request.f.isEmpty()) {
            tags = new LinkedHashMap<>();
        } else {
            Map requestTags = request.f;
            tags = new LinkedHashMap<>(requestTags);
        }
        k0 headersBuilder = request.d_2.g();
        // A request without a URL throws here and never reaches the chain.
        if (url == null) {
            throw new IllegalStateException("url == null".toString());
        }
        m0 headers = headersBuilder.d();
        byte[] emptyBytes = c.a_3;
        Map immutableTags;
        // An empty tag map is replaced by k_2.k. A non-empty one is copied again and wrapped
        // unmodifiable, so later edits to tags cannot reach the new request.
        if (tags.isEmpty()) {
            immutableTags = k_2.k;
        } else {
            immutableTags = Collections.unmodifiableMap(new LinkedHashMap<>(tags));
        }
        return realChain.b(new a1(url, method, headers, body, immutableTags));
    }
}
