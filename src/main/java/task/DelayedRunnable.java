/*
 * One runnable type whose behaviour mode picks; target is cast to the page or listener that mode
 * expects. The default branch reschedules itself on the start page's handler until the progress is
 * full, then leaves the splash.
 */
package task;

import android.app.AlertDialog;
import android.content.Intent;

import app.listener.InterstitialDisplayCallback;
import app.listener.DelayedClickListener;
import app.listener.DeleteConfirmClickListener;

import com.mitero.shirtwithtiephoto.R;
import com.mitero.shirtwithtiephoto.page.CropPage;
import com.mitero.shirtwithtiephoto.page.MainPage;
import com.mitero.shirtwithtiephoto.page.MyCreationPage;
import com.mitero.shirtwithtiephoto.page.StartPage;

import java.util.ArrayList;

/**
 * Work posted with a delay. Mode 18 starts the crop page's automatic cut-out, 19 asks whether to
 * delete the images selected in My Creations, 20 advances the splash progress and then opens home.
 */
public final class DelayedRunnable implements Runnable {
    public final int mode;
    public final Object target;

    public DelayedRunnable(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void run() {
        switch (mode) {
            case 18:
                ((CropPage) target).removeBackground();
                return;
            case 19:
                MyCreationPage page = ((DelayedClickListener) target).page;
                // selectedStates and imagePaths are index-aligned. Example: states [true, false,
                // true] pick paths 0 and 2.
                ArrayList paths = new ArrayList();
                for (int i = 0; i < page.selectedStates.size(); i++) {
                    if ((Boolean) page.selectedStates.get(i)) {
                        paths.add(page.imagePaths.get(i));
                    }
                }
                // One listener handles both buttons and receives this runnable and the chosen
                // paths.
                DeleteConfirmClickListener listener = new DeleteConfirmClickListener(this, paths);
                new AlertDialog.Builder(page, R.style.DimAlertDialog)
                        .setMessage("Do you want to delete selected images?")
                        .setPositiveButton("Yes", listener)
                        .setNegativeButton("No", listener)
                        .show();
                return;
            // Any mode other than 18 and 19 lands here.
            default:
                StartPage startPage = (StartPage) target;
                if (startPage.retryCount < 20) {
                    // Twenty steps of 5 fill the bar in about three seconds.
                    startPage.retryCount++;
                    startPage.progressBar.setProgress(startPage.retryCount * 5);
                    // Reposts this same runnable; retryCount lives on the page, so each run
                    // continues the count.
                    startPage.handler.postDelayed(this, 150);
                    return;
                }
                // The ad is shown only when interstitialAd is set, and MainPage starts right after
                // show is called, not after the ad closes.
                if (startPage.interstitialAd != null) {
                    startPage.interstitialAd.setDisplayCallback(new InterstitialDisplayCallback(startPage, 2));
                    startPage.interstitialAd.show(startPage);
                }
                startPage.startActivity(new Intent(startPage, MainPage.class));
                // Finishing removes the start page from the back stack.
                startPage.finish();
        }
    }
}
