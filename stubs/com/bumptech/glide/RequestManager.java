/* Stand-in for Glide's RequestManager: load(uri) starts a request for the uri. */
package com.bumptech.glide;

import android.net.Uri;

public class RequestManager {
    public RequestBuilder load(Uri uri) {
        return new RequestBuilder(uri);
    }
}
