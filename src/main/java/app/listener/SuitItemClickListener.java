/*
 * Records the tapped suit's position in AppUtil.selectedSuit, then shows the image-source dialog
 * over the adapter's page. Both of the dialog's images share one ImageSourceClickListener, given
 * this listener, the two image views and the dialog.
 */
package app.listener;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;

import com.mitero.shirtwithtiephoto.R;

import util.AppUtil;

/** Tapping a suit keeps its position and asks where the photo comes from: gallery or camera. */
public final class SuitItemClickListener implements View.OnClickListener {
    public final PhotoGridAdapter adapter;
    public final int position;

    public SuitItemClickListener(PhotoGridAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // Storing the position before the dialog opens means it is already set whichever source
        // the user picks.
        AppUtil.selectedSuit = position;
        Dialog dialog = new Dialog(adapter.page);
        dialog.setContentView(R.layout.dialog_select_image);
        ImageView gallery = dialog.findViewById(R.id.imgGallery);
        ImageView camera = dialog.findViewById(R.id.imgCamera);
        ImageSourceClickListener listener = new ImageSourceClickListener(this, gallery, camera, dialog);
        gallery.setOnClickListener(listener);
        camera.setOnClickListener(listener);
        dialog.show();
    }
}
