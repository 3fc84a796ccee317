/* Stand-in for Glide's Glide: a(ctx) gives the one instance, e its request manager retriever. */
package com.bumptech.glide;

import android.content.Context;

public class b_2 {
    private static final b_2 instance = new b_2();

    public final RequestManagerRetriever e = new RequestManagerRetriever();

    public static b_2 a(Context context) {
        return instance;
    }
}
