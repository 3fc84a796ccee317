/*
 * Extends BackCallback, so while enabled each back press reaches handleOnBackPressed. host is cast
 * to the page type its mode implies, so a mode must be paired with the matching Activity or the
 * cast fails. The editor case lives in closeEditorPanel, which closes one panel per press and asks
 * to exit only once none is open.
 */
package callback;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import app.listener.ExitDialogClickListener;

import base.BackCallback;

import com.mitero.shirtwithtiephoto.R;
import com.mitero.shirtwithtiephoto.page.EditorPage;
import com.mitero.shirtwithtiephoto.page.FullViewPage;
import com.mitero.shirtwithtiephoto.page.MyCreationPage;

/**
 * Back-press handling per page. Mode 1 crop, 3 eraser, 7 privacy and 8 select suit finish; 2 the
 * editor closes its open panel or asks to exit; 4 full view goes back to where it came from; 5 home
 * leaves the app; 6 My Creations leaves selection mode first; 9 splash ignores it.
 */
public final class LifecycleHelper extends BackCallback {
    public final Activity host;
    public final int mode;

    public LifecycleHelper(Activity activity, boolean enabled, int mode) {
        super(enabled);
        this.host = activity;
        this.mode = mode;
    }

    @Override
    public void handleOnBackPressed() {
        switch (mode) {
            case 2:
                closeEditorPanel((EditorPage) host);
                return;
            case 4:
                // Without the isFromEditor extra (false by default), My Creations is started
                // before this page finishes, so back lands on the gallery.
                if (!host.getIntent().getBooleanExtra("isFromEditor", false)) {
                    host.startActivity(new Intent(host, MyCreationPage.class));
                }
                host.finish();
                return;
            case 5:
                // finishAffinity closes this page and every page below it in the same task, which
                // leaves the app instead of returning to earlier pages.
                host.finishAffinity();
                return;
            case 6:
                MyCreationPage page = (MyCreationPage) host;
                if (!page.selectionMode) {
                    page.finish();
                    return;
                }
                // Leaving selection mode sets every selection flag back to false while keeping the
                // list's size, so no item stays marked; adLoaded is cleared too.
                page.selectionMode = false;
                page.adLoaded = false;
                for (int i = 0; i < page.selectedStates.size(); i++) {
                    page.selectedStates.set(i, Boolean.FALSE);
                }
                // The adapter is refreshed only when it is set; the flags above are reset either
                // way.
                if (page.adapter != null) {
                    page.adapter.notifyDataSetChanged();
                }
                // The toolbar returns to normal: only the select button shows, and the select-all
                // icon goes back to its unselected image.
                page.selectButton.setVisibility(View.VISIBLE);
                page.deleteSelectedButton.setVisibility(View.GONE);
                page.selectAllButton.setVisibility(View.GONE);
                page.selectAllButton.setImageResource(R.drawable.ic_select_normal);
                return;
            case 9:
                return;
            default:
                host.finish();
        }
    }

    /**
     * Closes at most one thing per back press. It checks the camera, then the suit, background,
     * background colour, erase and sticker panels, then text entry. A closed panel's toolbar
     * button gets its unpressed image back, and only when nothing is visible is the exit dialog
     * shown.
     */
    private void closeEditorPanel(EditorPage page) {
        if (page.cameraLayout.getVisibility() == View.VISIBLE) {
            page.previewView.setVisibility(View.GONE);
            page.cameraLayout.setVisibility(View.GONE);
            page.bottomLayout.setVisibility(View.VISIBLE);
            page.applyButton.setVisibility(View.VISIBLE);
            page.flipFloatButton.setVisibility(View.VISIBLE);
            page.headerText.setText("Editor");
        } else if (page.frameLayout.getVisibility() == View.VISIBLE) {
            page.frameLayout.setVisibility(View.GONE);
            page.frameSelectButton.setImageResource(R.drawable.img_suit_opt1_unpresed);
        } else if (page.backgroundLayout.getVisibility() == View.VISIBLE) {
            page.backgroundLayout.setVisibility(View.GONE);
            page.bgSelectButton.setImageResource(R.drawable.img_suit_opt4_unpresed);
        } else if (page.backgroundColorLayout.getVisibility() == View.VISIBLE) {
            page.backgroundColorLayout.setVisibility(View.GONE);
            page.bgColorButton.setImageResource(R.drawable.img_suit_opt5_unpresed);
        } else if (page.eraseLayout.getVisibility() == View.VISIBLE) {
            page.eraseLayout.setVisibility(View.GONE);
        } else if (page.stickerLayout.getVisibility() == View.VISIBLE) {
            page.stickerLayout.setVisibility(View.GONE);
            page.stickerButton.setImageResource(R.drawable.img_suit_opt8_unpresed);
        } else if (EditorPage.addTextLayout.getVisibility() == View.VISIBLE) {
            page.finishTextEditing();
        } else {
            // Yes and No each get an ExitDialogClickListener bound to this helper, with modes 1
            // and 0; the answer is handled in that class.
            new AlertDialog.Builder(page, R.style.DimAlertDialog)
                    .setMessage("Do you want to exit?")
                    .setPositiveButton("Yes", new ExitDialogClickListener(this, 1))
                    .setNegativeButton("No", new ExitDialogClickListener(this, 0))
                    .show();
        }
    }
}
