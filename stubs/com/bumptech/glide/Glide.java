/* Stand-in for Glide's Glide: get(ctx) gives the one instance, with its request manager retriever. */
package com.bumptech.glide;

import android.content.Context;

public class Glide {
    private static final Glide instance = new Glide();

    private final RequestManagerRetriever requestManagerRetriever = new RequestManagerRetriever();

    public static Glide get(Context context) {
        return instance;
    }

    public RequestManagerRetriever getRequestManagerRetriever() {
        return requestManagerRetriever;
    }
}
