/* Stand-in for Glide's RequestBuilder: into(view) shows the file behind a file:// uri. */
package com.bumptech.glide;

import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.ImageView;

public class RequestBuilder {
    private final Uri uri;

    public RequestBuilder(Uri uri) {
        this.uri = uri;
    }

    public void into(ImageView view) {
        view.setImageBitmap(BitmapFactory.decodeFile(uri.getPath()));
    }
}
