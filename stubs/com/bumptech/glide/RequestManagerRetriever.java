/* Stand-in for Glide's RequestManagerRetriever: get(activity) gives a request manager. */
package com.bumptech.glide;

import android.app.Activity;

public class RequestManagerRetriever {
    public RequestManager get(Activity activity) {
        return new RequestManager();
    }
}
