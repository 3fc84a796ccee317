/* Stand-in for Glide's RequestManager: j(uri) starts a request for the uri. */
package com.bumptech.glide;

import android.net.Uri;

public class RequestManager {
    public m_2 j(Uri uri) {
        return new m_2(uri);
    }
}
