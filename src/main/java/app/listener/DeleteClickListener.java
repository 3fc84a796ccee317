/*
 * Deletes the image FullViewPage shows when the delete confirmation is clicked. On a successful
 * delete the media store rescans that path. A toast then shows and the page's back dispatcher
 * takes the user back.
 */
package app.listener;

import android.content.DialogInterface;
import android.media.MediaScannerConnection;
import android.widget.Toast;

import com.mitero.shirtwithtiephoto.page.FullViewPage;

import java.io.File;

/** Mode 0: the full view's delete confirmation; deletes the shown image and goes back. */
public final class DeleteClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final Object target;

    public DeleteClickListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // target must be a FullViewPage, since the cast fails for any other object, and mode is
        // never read.
        FullViewPage page = (FullViewPage) target;
        File file = new File(page.imgPath);
        if (file.delete()) {
            MediaScannerConnection.scanFile(page, new String[]{file.getAbsolutePath()}, null, new MediaScanListener());
        }
        Toast.makeText(page, "Deleted", Toast.LENGTH_SHORT).show();
        page.getBackDispatcher().onBackPressed();
    }
}
