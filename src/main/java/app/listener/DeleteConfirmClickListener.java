/*
 * Handles the delete confirmation dialog for MyCreationPage. A positive answer deletes each listed
 * path, asks the media scanner to rescan it, shows a toast and restarts the page so its list
 * reloads. The page is reached through extra, a DelayedRunnable whose target must be a
 * DelayedClickListener.
 */
package app.listener;

import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.widget.Toast;

import com.mitero.shirtwithtiephoto.page.MyCreationPage;

import java.io.File;
import java.util.ArrayList;

import task.DelayedRunnable;

/**
 * Mode 0 deletes the listed files after confirmation.
 */
public final class DeleteConfirmClickListener implements DialogInterface.OnClickListener {
    public final Object extra;
    /**
     * List of absolute path strings to delete; entries whose file no longer exists are skipped.
     */
    public final Object data;
    public final int mode;

    public DeleteConfirmClickListener(DelayedRunnable runnable, ArrayList paths) {
        this.mode = 0;
        this.extra = runnable;
        this.data = paths;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.mode) {
            case 0:
                // -2 is DialogInterface.BUTTON_NEGATIVE and -1 is BUTTON_POSITIVE. The neutral
                // button or any other value does nothing.
                if (which == -2) {
                    dialogInterface.cancel();
                    return;
                } else if (which == -1) {
                    for (int i = 0; i < ((ArrayList) this.data).size(); i++) {
                        File file = new File((String) ((ArrayList) this.data).get(i));
                        if (file.exists()) {
                            file.delete();
                            // Rescanning the deleted path lets the media store update its entry;
                            // MediaScanListener ignores the result.
                            MediaScannerConnection.scanFile(((DelayedClickListener) ((DelayedRunnable) this.extra).target).page,
                                    new String[]{file.getAbsolutePath()}, null, new MediaScanListener());
                        }
                    }
                    DelayedRunnable runnable = (DelayedRunnable) this.extra;
                    Toast.makeText(((DelayedClickListener) runnable.target).page, "Deleted", 0).show();
                    ((DelayedClickListener) runnable.target).page.finish();
                    ((DelayedClickListener) runnable.target).page.overridePendingTransition(0, 0);
                    MyCreationPage page = ((DelayedClickListener) runnable.target).page;
                    // Finishing the page and then starting its own intent rebuilds it from
                    // scratch. The zero transitions around the restart keep it from animating.
                    page.startActivity(page.getIntent());
                    ((DelayedClickListener) runnable.target).page.overridePendingTransition(0, 0);
                    return;
                } else {
                    return;
                }
        }
    }
}
