/*
 * Mirrors the editor's frame image left to right on each tap. It replaces the shared
 * EditorPage.frameBitmap and gives the new bitmap to the eraser view.
 */
package app.listener;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.view.View;

import com.mitero.shirtwithtiephoto.page.EditorPage;

public final class FlipImageClickListener implements View.OnClickListener {
    public final EditorPage page;

    public FlipImageClickListener(EditorPage editorPage) {
        this.page = editorPage;
    }

    @Override
    public void onClick(View view) {
        Bitmap frameBitmap = EditorPage.frameBitmap;
        // Mirror horizontally
        Matrix matrix = new Matrix();
        matrix.preScale(-1.0f, 1.0f);
        // The static field is updated with the mirrored copy, so a second tap flips it back to its
        // first orientation.
        Bitmap flipped = EditorPage.frameBitmap = Bitmap.createBitmap(frameBitmap, 0, 0, frameBitmap.getWidth(),
                frameBitmap.getHeight(), matrix, false);
        this.page.eraserView.setBitmap(flipped);
    }
}
