/* Stand-in for Glide's RequestBuilder: B(view) shows the file behind a file:// uri. */
package com.bumptech.glide;

import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.ImageView;

public class m_2 {
    private final Uri uri;

    public m_2(Uri uri) {
        this.uri = uri;
    }

    public void B(ImageView view) {
        view.setImageBitmap(BitmapFactory.decodeFile(uri.getPath()));
    }
}
