/*
 * Robolectric tests of the editor page, each starting from unpacked data, suit 0 and a 100x100
 * photo whose left half is red and right half blue. Helpers reach list rows, check the
 * selected-row border and send touch sequences with explicit event times. The tests drive suit
 * choice, locking, flipping, erasing with undo and redo, backgrounds, stickers, text, results from
 * the crop, eraser and gallery pages, panel switching and exit, and finally saving. Many checks
 * read the page's fields and the static bitmaps shared with the crop and eraser pages.
 */
package com.mitero.shirtwithtiephoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.mitero.shirtwithtiephoto.page.CropPage;
import com.mitero.shirtwithtiephoto.page.EditorPage;
import com.mitero.shirtwithtiephoto.page.EraserPage;
import com.mitero.shirtwithtiephoto.sticker.StickerView;

import java.io.File;
import java.time.Duration;
import java.util.HashMap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import androidx.recyclerview.widget.RecyclerView;
import sticker.TextStickerView;
import util.AppUtil;

/** The editor. */
@RunWith(RobolectricTestRunner.class)
public class EditorPageTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private EditorPage page;

    @Before
    public void setUp() throws Exception {
        // Unpacks the data files first, because later checks decode suit and background images
        // from the page's path lists.
        TestSupport.unpackData(app);
        AppUtil.selectedSuit = 0;
        // Left half red, right half blue, so mirroring shows.
        Bitmap photo = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.BLUE);
        for (int y = 0; y < 100; y++) for (int x = 0; x < 50; x++) photo.setPixel(x, y, Color.RED);
        // The page reads its photo from this static field, so it is set before the activity is
        // built.
        EditorPage.frameBitmap = photo;
        page = Robolectric.buildActivity(EditorPage.class).setup().get();
    }

    /**
     * Fifty milliseconds of main-looper time let posted UI work, such as list redraws, run.
     */
    private void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    private void click(int id) {
        page.findViewById(id).performClick();
        idle();
    }

    private View row(RecyclerView list, int position) {
        // Goes from the list's first child two levels down and takes the child at position as the
        // row.
        return ((ViewGroup) ((ViewGroup) list.getChildAt(0)).getChildAt(0)).getChildAt(position);
    }

    private boolean marked(RecyclerView list, int position) {
        View border = row(list, position).findViewById(R.id.llBorder);
        // A row counts as selected when its border view's background came from rect_1.
        return shadowOf(border.getBackground()).getCreatedFromResId() == R.drawable.rect_1;
    }

    private static void touch(View view, int action, float x, float y, long time) {
        // Each event is built with the given time, dispatched straight to the view and then
        // recycled.
        MotionEvent event = MotionEvent.obtain(0, time, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    private static void drag(View view, float x, float y, float toX, float toY) {
        // Down at 0 ms, move at 10 ms and up at 20 ms, all within one gesture.
        touch(view, MotionEvent.ACTION_DOWN, x, y, 0);
        touch(view, MotionEvent.ACTION_MOVE, toX, toY, 10);
        touch(view, MotionEvent.ACTION_UP, toX, toY, 20);
    }

    private static void tap(View view, float[] point) {
        // A tap is a drag that ends where it starts.
        drag(view, point[0], point[1], point[0], point[1]);
    }

    @Test
    public void suitListMarksTheSuitAndTappingAnotherShowsIt() {
        click(R.id.imgFrameSelect);
        // Opening the suit panel marks the current suit, 0.
        assertTrue(marked(page.frameRecycler, 0));
        row(page.frameRecycler, 1).performClick();
        idle();
        assertEquals(1, AppUtil.selectedSuit);
        assertTrue(marked(page.frameRecycler, 1));
        // The frame on screen must match the file at suitPaths index 1 pixel for pixel.
        Bitmap suit = BitmapFactory.decodeFile((String) page.suitPaths.get(1));
        assertTrue(suit.sameAs(((BitmapDrawable) page.frameImage.getDrawable()).getBitmap()));
    }

    @Test
    public void lockedSuitMovesThePhotoUnlockedSuitMovesItself() {
        float[] values = new float[9];
        // While the suit is locked, dragging the frame by (30, 20) moves the photo instead, so its
        // matrix gains 30 on x.
        drag(page.frameImage, 10, 10, 40, 30);
        page.eraserView.matrix.getValues(values);
        assertEquals(30, values[Matrix.MTRANS_X], 0.01);

        click(R.id.imgLockFrame);
        assertEquals("Suit unlock, now you can adjust suit", ShadowToast.getTextOfLatestToast());
        drag(page.frameImage, 10, 10, 40, 30);
        // Once unlocked, the same drag moves the frame view by 30, and the photo's translation
        // stays at the earlier 30.
        assertEquals(30, page.frameImage.getTranslationX(), 0.01);
        page.eraserView.matrix.getValues(values);
        assertEquals(30, values[Matrix.MTRANS_X], 0.01);

        click(R.id.imgLockFrame);
        assertEquals("Suit lock", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void flipMirrorsThePhotoAndUndoRedoActOnErasing() {
        // Flip mirrors x to 99 - x, so the red half 0..49 now covers 50..99: (0,50) is blue and
        // (99,50) is red.
        page.findViewById(R.id.flipFloatBtn).performClick();
        assertEquals(Color.BLUE, page.eraserView.bitmap.getPixel(0, 50));
        assertEquals(Color.RED, page.eraserView.bitmap.getPixel(99, 50));

        click(R.id.btnEr);
        View photo = page.eraserView;
        // A one-pixel drag at the view centre in eraser mode clears bitmap pixel (50,50) to fully
        // transparent 0.
        drag(photo, photo.getWidth() / 2f, photo.getHeight() / 2f, photo.getWidth() / 2f + 1, photo.getHeight() / 2f);
        assertEquals(0, page.eraserView.bitmap.getPixel(50, 50));
        // Undo brings back the red that the flip put at (50,50), and redo erases it again.
        click(R.id.imgUd);
        assertEquals(Color.RED, page.eraserView.bitmap.getPixel(50, 50));
        click(R.id.imgRd);
        assertEquals(0, page.eraserView.bitmap.getPixel(50, 50));
    }

    @Test
    public void backgroundPictureOrPlainColourGoesBehindThePhoto() {
        click(R.id.imgBg);
        // Picking row 1 shows the picture at bgPaths index 1, and the selection mark moves after
        // an idle.
        row(page.backgroundRecycler, 1).performClick();
        Bitmap bg = BitmapFactory.decodeFile((String) page.bgPaths.get(1));
        assertTrue(bg.sameAs(((BitmapDrawable) page.bgImage.getDrawable()).getBitmap()));
        idle();
        assertTrue(marked(page.backgroundRecycler, 1));

        click(R.id.imgBgColor);
        View picker = page.backgroundColorPicker;
        // A tap at 40% of the picker's width sets that exact drawn colour as the background colour
        // and clears the picture.
        drag(picker, picker.getWidth() * 0.4f, 5, picker.getWidth() * 0.4f, 5);
        Bitmap strip = Bitmap.createBitmap(picker.getWidth(), picker.getHeight(), Bitmap.Config.ARGB_8888);
        picker.draw(new Canvas(strip));
        int colour = ((ColorDrawable) page.bgImage.getBackground()).getColor();
        assertEquals(strip.getPixel((int) (picker.getWidth() * 0.4f), 5), colour);
        assertNull(((BitmapDrawable) page.bgImage.getDrawable()).getBitmap());

        click(R.id.imgBg);
        row(page.backgroundRecycler, 2).performClick();
        idle();
        // Row 0, chosen after another picture, clears both: no bitmap and colour 0.
        row(page.backgroundRecycler, 0).performClick();
        assertNull(((BitmapDrawable) page.bgImage.getDrawable()).getBitmap());
        assertEquals(0, ((ColorDrawable) page.bgImage.getBackground()).getColor());
    }

    @Test
    public void stickerIsAddedSelectedAndItsIconsActOnTouch() {
        click(R.id.imgSticker);
        row(page.stickerRecycler, 0).performClick();
        StickerView stickers = EditorPage.stickerView;
        // Adding a sticker selects it, which shows its icons and border, and places its centre
        // within 1 px of the view centre.
        assertEquals(1, stickers.stickers.size());
        assertTrue(stickers.showIcons && stickers.showBorder);
        float[] centre = {stickers.stickers.get(0).getWidth() / 2f, stickers.stickers.get(0).getHeight() / 2f};
        stickers.matrices.get(0).mapPoints(centre);
        assertEquals(stickers.getWidth() / 2f, centre[0], 1);
        assertEquals(stickers.getHeight() / 2f, centre[1], 1);

        float[] values = new float[9];
        // A tap on the icon at corner 1 flips the sticker horizontally, so its x scale turns
        // negative.
        tap(stickers, stickers.cornerPoint(0, 1));
        stickers.matrices.get(0).getValues(values);
        float scale = values[Matrix.MSCALE_X];
        assertTrue(scale < 0);

        float[] corner = stickers.cornerPoint(0, 3);
        // The drag ends at 2 × corner − centre, twice the corner's distance from the centre, so
        // the scale doubles and keeps its sign.
        drag(stickers, corner[0], corner[1], 2 * corner[0] - centre[0], 2 * corner[1] - centre[1]);
        stickers.matrices.get(0).getValues(values);
        assertEquals(2 * scale, values[Matrix.MSCALE_X], 0.01);

        click(R.id.imgBg);
        // Opening another panel deselects the sticker; after a tap on its centre, a tap on corner
        // 0 leaves no stickers.
        assertFalse(stickers.showIcons || stickers.showBorder);
        tap(stickers, centre);
        tap(stickers, stickers.cornerPoint(0, 0));
        assertEquals(0, stickers.stickers.size());
    }

    @Test
    public void textStickerIsAddedEditedAndRestyled() {
        click(R.id.imgAddText);
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText input = dialog.findViewById(R.id.edtSticker);
        dialog.findViewById(R.id.imgAdd).performClick();
        // An empty entry sets an error on the field instead of adding a sticker.
        assertEquals("Please enter text", input.getError().toString());
        input.setText("Hello");
        dialog.findViewById(R.id.imgAdd).performClick();
        idle();
        TextStickerView text = EditorPage.currentTextSticker;
        assertEquals("Hello", text.textView.getText().toString());
        // New text starts navy (#000080) and centred across the editor layout, with the text
        // options shown.
        assertEquals(Color.parseColor("#000080"), text.textView.getCurrentTextColor());
        assertEquals(page.editorLayout.getWidth() / 2f, text.getLeft() + text.getWidth() / 2f, 1);
        assertEquals(View.VISIBLE, EditorPage.addTextLayout.getVisibility());

        row(page.fontRecycler, 1).performClick();
        // Font and colour choices are stored per sticker in itemList under the sticker's view id,
        // here as font index 1 and the picked colour int.
        assertEquals(1, ((HashMap) page.itemList.get(text.getId())).get("font"));
        View picker = page.textColorPicker;
        drag(picker, picker.getWidth() * 0.7f, 5, picker.getWidth() * 0.7f, 5);
        int colour = text.textView.getCurrentTextColor();
        assertEquals(colour, ((HashMap) page.itemList.get(text.getId())).get("color"));

        click(R.id.imgFrameSelect);
        // Switching to the suit panel hides the text options; a tap on the text then makes it
        // current again and shows them.
        assertEquals(View.GONE, EditorPage.addTextLayout.getVisibility());
        EditorPage.currentTextSticker = null;
        tap(text, new float[] {5, 5});
        assertSame(text, EditorPage.currentTextSticker);
        assertEquals(View.VISIBLE, EditorPage.addTextLayout.getVisibility());

        // After 400 ms of looper time, two taps whose downs are 100 ms apart open the Edit Text
        // dialog.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        touch(text, MotionEvent.ACTION_DOWN, 5, 5, 100);
        touch(text, MotionEvent.ACTION_UP, 5, 5, 150);
        touch(text, MotionEvent.ACTION_DOWN, 5, 5, 200);
        touch(text, MotionEvent.ACTION_UP, 5, 5, 250);
        Dialog edit = ShadowDialog.getLatestDialog();
        assertEquals("Edit Text", ((TextView) edit.findViewById(R.id.txtTitleText)).getText().toString());
        ((EditText) edit.findViewById(R.id.edtSticker)).setText("Bye");
        // Closing the dialog discards the edit, and only the add button applies Bye.
        edit.findViewById(R.id.imgCloseTextSticker).performClick();
        assertEquals("Hello", text.textView.getText().toString());
        edit.findViewById(R.id.imgAdd).performClick();
        assertEquals("Bye", text.textView.getText().toString());
    }

    private void finishOk(Class<?> opened, Bitmap result) {
        // Checks which page was started, supplies its result through EraserPage's static bitmap,
        // and expects the editor to show that bitmap and take it as frameBitmap, the same
        // instance.
        Intent intent = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals(opened.getName(), intent.getComponent().getClassName());
        EraserPage.eraserBitmap = result;
        shadowOf(page).receiveResult(intent, Activity.RESULT_OK, new Intent());
        assertTrue(result.sameAs(page.eraserView.bitmap));
        assertSame(result, EditorPage.frameBitmap);
    }

    @Test
    public void cropEraseAndGalleryResultsComeBackIntoThePhoto() throws Exception {
        click(R.id.imgErase);
        // Erase and crop pass the current photo to their page through that page's static field.
        assertSame(page.eraserView.bitmap, EraserPage.eraserBitmap);
        finishOk(EraserPage.class, TestSupport.person(60, 80));
        click(R.id.imgCrop);
        assertSame(page.eraserView.bitmap, CropPage.sourceBitmap);
        finishOk(CropPage.class, TestSupport.person(30, 40));

        click(R.id.imgGallery);
        Intent pick = shadowOf(page).getNextStartedActivityForResult().intent;
        File picked = TestSupport.writePng(TestSupport.person(120, 90), new File(app.getCacheDir(), "picked.png"));
        // A gallery result with a file URI is decoded into the crop page's source, and the crop
        // page is then opened.
        shadowOf(page).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        assertTrue(TestSupport.person(120, 90).sameAs(CropPage.sourceBitmap));
        finishOk(CropPage.class, TestSupport.person(20, 20));
    }

    private int image(int id) {
        // Returns the resource id that the image view's drawable was created from, which shows
        // whether a pressed or unpressed icon is in place.
        return shadowOf(((android.widget.ImageView) page.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void panelsCloseEachOtherAndBackClosesThenAsksToExit() {
        click(R.id.imgFrameSelect);
        assertEquals(View.VISIBLE, page.frameLayout.getVisibility());
        assertEquals(R.drawable.img_suit_opt1_presed, image(R.id.imgFrameSelect));
        // Opening one panel closes the open one and resets its icon, and tapping the same button
        // again closes it.
        click(R.id.imgSticker);
        assertEquals(View.GONE, page.frameLayout.getVisibility());
        assertEquals(R.drawable.img_suit_opt1_unpresed, image(R.id.imgFrameSelect));
        assertEquals(View.VISIBLE, page.stickerLayout.getVisibility());
        click(R.id.imgSticker);
        assertEquals(View.GONE, page.stickerLayout.getVisibility());
        click(R.id.imgBgColor);
        page.onBackPressed();
        assertEquals(View.GONE, page.backgroundColorLayout.getVisibility());
        assertEquals(R.drawable.img_suit_opt5_unpresed, image(R.id.imgBgColor));

        // With no panel open, back asks whether to exit: negative stays and positive finishes.
        page.onBackPressed();
        TestSupport.press(android.content.DialogInterface.BUTTON_NEGATIVE);
        assertFalse(page.isFinishing());
        page.onBackPressed();
        TestSupport.press(android.content.DialogInterface.BUTTON_POSITIVE);
        assertTrue(page.isFinishing());
    }

    @Test
    public void applySavesTheEditorPictureAndOpensIt() throws Exception {
        click(R.id.imgSticker);
        row(page.stickerRecycler, 0).performClick();
        click(R.id.imgAddText);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edtSticker)).setText("Hello");
        dialog.findViewById(R.id.imgAdd).performClick();
        idle();
        page.findViewById(R.id.imgApply).performClick();
        // Apply hides the sticker icons at once, before the save dialog goes away.
        assertFalse(EditorPage.stickerView.showIcons);
        TestSupport.waitFor(() -> !page.saveDialog.isShowing());
        Intent open = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals(com.mitero.shirtwithtiephoto.page.FullViewPage.class.getName(), open.getComponent().getClassName());
        assertTrue(open.getBooleanExtra("isFromEditor", false));
        File saved = new File(open.getStringExtra("path"));
        // The file lands in a folder named after the app in the first external media dir and is
        // opened in full view, flagged as coming from the editor.
        assertEquals(new File(app.getExternalMediaDirs()[0], app.getString(R.string.app_name)), saved.getParentFile());
        Bitmap screen = Bitmap.createBitmap(page.editorLayout.getWidth(), page.editorLayout.getHeight(), Bitmap.Config.ARGB_8888);
        page.editorLayout.draw(new Canvas(screen));
        Bitmap file = BitmapFactory.decodeFile(saved.getPath());
        assertEquals(screen.getHeight(), file.getHeight());
        int[] shown = new int[screen.getWidth() * screen.getHeight()];
        int[] written = new int[shown.length];
        screen.getPixels(shown, 0, screen.getWidth(), 0, 0, screen.getWidth(), screen.getHeight());
        file.getPixels(written, 0, screen.getWidth(), 0, 0, screen.getWidth(), screen.getHeight());
        // The decoded file must equal the editor layout as drawn now, pixel for pixel; the read
        // uses the screen's width, so the widths must also agree.
        assertTrue(java.util.Arrays.equals(shown, written));
    }
}
