/* Stand-in for Glide's RequestManagerRetriever: c(activity) gives a request manager. */
package com.bumptech.glide;

import android.app.Activity;

public class RequestManagerRetriever {
    public RequestManager c(Activity activity) {
        return new RequestManager();
    }
}
