/*
 * Handles the two options of the image-source dialog opened from the suit grid. A gallery pick or
 * a camera capture is started through launchers held by SelectSuitPage, and the dialog is then
 * closed. Both options set MainPage.isDataLoaded. The camera option also stores a timestamp name
 * for the capture in the page and in shared preferences, creates an empty file in the app's files
 * directory, and gives the camera a FileProvider URI for that file.
 */
package app.listener;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.FileProvider;

import com.mitero.shirtwithtiephoto.page.MainPage;
import com.mitero.shirtwithtiephoto.page.SelectSuitPage;

import util.AppUtil;
import java.io.File;
import java.io.IOException;

// 선택한 사진 아이템 옵션
public final class ImageSourceClickListener implements android.view.View.OnClickListener
{
    /**
     * The page is reached through holder.adapter.page and cast to SelectSuitPage, so the adapter
     * must have been built for that page.
     */
    public final SuitItemClickListener holder;
    public final ImageView cameraOption;
    public final Dialog dialog;
    public final ImageView galleryOption;


    public ImageSourceClickListener(SuitItemClickListener suititemclicklistener, ImageView imageview, ImageView imageview1, Dialog dialog1)
    {
        holder = suititemclicklistener;
        galleryOption = imageview;
        cameraOption = imageview1;
        dialog = dialog1;
    }

    @Override
    public final void onClick(View view)
    {
        // The clicked view is matched by id, so the two option views need different ids.
        if (view.getId() == galleryOption.getId())
        {
            MainPage.isDataLoaded = true;
            Intent intent = new Intent("android.intent.action.PICK", android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent.setType("image/*");
            ((SelectSuitPage) holder.adapter.page).permissionLauncher.launch(intent);
        } else
        if (view.getId() == cameraOption.getId())
        {
            MainPage.isDataLoaded = true;
            ((SelectSuitPage) holder.adapter.page).selectedSuit = String.valueOf(System.currentTimeMillis());
            PhotoGridAdapter photogridadapter = holder.adapter;
            String filename = ((SelectSuitPage) photogridadapter.page).selectedSuit;
            // commit writes at once, so the name is saved before the camera app takes over.
            AppUtil.editor.putString("setCamFileName", filename);
            AppUtil.editor.commit();
            File file = new File(((SelectSuitPage) photogridadapter.page).getFilesDir(),
                    "temp" + AppUtil.getTimestamp() + ".jpg");
            try
            {
                // A failure here is only printed; the camera is still launched.
                file.createNewFile();
            }
            catch (IOException ioexception)
            {
                ioexception.printStackTrace();
            }
            Intent intent1 = new Intent("android.media.action.IMAGE_CAPTURE");
            // "output" is the MediaStore.EXTRA_OUTPUT key. getUriForFile throws
            // IllegalArgumentException if no provider with the package name plus ".provider"
            // authority covers the file.
            intent1.putExtra("output", FileProvider.getUriForFile((SelectSuitPage) photogridadapter.page, file,  ((SelectSuitPage) photogridadapter.page).getPackageName() + ".provider"));
            // Flag 1 is Intent.FLAG_GRANT_READ_URI_PERMISSION for the file URI.
            intent1.addFlags(1);
            ((SelectSuitPage) photogridadapter.page).cameraLauncher.launch(intent1);
        }
        // The dialog closes after any click, including one on neither option.
        dialog.dismiss();
    }
}
