/*
 * Feeds the editor's lists from EditorPage: one adapter shows fonts, backgrounds, suits or
 * stickers according to kind, and the count, the bind and the holder choice all switch on that
 * value. Item data comes from the page's path lists. The selected entry of the background and suit
 * lists is kept as a numeric string in the tag of the page's backgroundRecycler and frameRecycler.
 * Each bound item gets a click listener that holds this adapter and its position, so the listener
 * can change the page and refresh the list.
 */
package app.listener;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.Uri;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

import com.mitero.shirtwithtiephoto.R;
import com.mitero.shirtwithtiephoto.page.EditorPage;
import listener.SuitListKind;

import java.util.HashMap;

import listener.StickerListKind;


// editorrecycler
public final class EditorAdapter extends RecyclerView.Adapter
{
    // 0: fonts, 1: backgrounds, 2: suits, otherwise stickers
    public int kind;
    public final EditorPage page;

    public EditorAdapter(EditorPage editorpage)
    {
        // With no kind given, the adapter shows the font list.
        this(editorpage, 0);
    }

    public EditorAdapter(EditorPage editorpage, int i)
    {
        kind = i;
        page = editorpage;
    }

    /**
     * The SuitListKind argument is not kept; this constructor only selects kind 2, the suit list.
     */
    public EditorAdapter(EditorPage editorpage, SuitListKind suitListKind)
    {
        this(editorpage, 2);
    }

    /**
     * A SuitListKind or StickerListKind argument resolves to its own overload, so this one gives
     * kind 1 (backgrounds) for other types. The argument is not kept.
     */
    public EditorAdapter(EditorPage editorpage, Object obj)
    {
        this(editorpage, 1);
    }

    public EditorAdapter(EditorPage editorpage, StickerListKind stickerListKind)
    {
        // Kind 3 is not named in any switch, so stickers take every default branch.
        this(editorpage, 3);
    }

    @Override
    public final int getItemCount()
    {
        switch (kind)
        {
            case 0:
                return page.fontPaths.size();

            case 1:
                return page.bgPaths.size();

            case 2:
                return page.suitPaths.size();

            default:
                return page.stickerPaths.size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position)
    {
        switch (kind)
        {
            case 0:
            {
                FontViewHolder fontViewHolder = (FontViewHolder) viewHolder;
                // A Typeface is built from the font file on every bind; Typeface.createFromFile
                // throws a RuntimeException if the file cannot be read as a font.
                fontViewHolder.fontName.setTypeface(Typeface.createFromFile((String) page.fontPaths.get(position)));
                // Looks up the settings map of the text sticker being edited, keyed by that
                // sticker's id in itemList. The static currentTextSticker must be set before the
                // font list is bound.
                HashMap currentItem = (HashMap) page.itemList.get(EditorPage.currentTextSticker.getId());
                // The row whose index equals the stored "font" value gets the rect_1 highlight;
                // all other rows get no background.
                if (((Integer) currentItem.get("font")).intValue() == position)
                {
                    ((FontViewHolder) viewHolder).container.setBackgroundResource(R.drawable.rect_1);
                } else
                {
                    ((FontViewHolder) viewHolder).container.setBackgroundResource(0);
                }
                ((FontViewHolder) viewHolder).container.setOnClickListener(new FontClickListener(this, currentItem, position));
                return;
            }

            case 1:
            {
                // Decodes the full-size background file on the calling thread at each bind.
                Bitmap bitmap = BitmapFactory.decodeFile((String) page.bgPaths.get(position));
                ((FrameViewHolder) viewHolder).imageView.setImageBitmap(bitmap);
                // The tag must hold a decimal string such as "3"; a null or non-numeric tag makes
                // this line throw.
                if (Integer.parseInt(page.backgroundRecycler.getTag().toString()) == position)
                {
                    ((FrameViewHolder) viewHolder).borderLayout.setBackgroundResource(R.drawable.rect_1);
                } else
                {
                    ((FrameViewHolder) viewHolder).borderLayout.setBackgroundResource(R.drawable.rect_5);
                }

                ((FrameViewHolder) viewHolder).container.setOnClickListener(new FrameClickListener(this, position));
                return;
            }

            case 2: {
                // Glide refuses to load into a detached activity
                if (page == null) {
                    throw new NullPointerException("You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
                }
                EditorPage sourceActivity = page;
                com.bumptech.glide.Glide.get(sourceActivity).getRequestManagerRetriever().get(sourceActivity).load(Uri.parse("file://" + ((String) sourceActivity.suitPaths.get(position)))).into(((FrameViewHolder) viewHolder).imageView);
                // The suit selection is read from frameRecycler's tag the same way the background
                // list reads backgroundRecycler's tag.
                if (Integer.parseInt(page.frameRecycler.getTag().toString()) == position)
                {
                    ((FrameViewHolder) viewHolder).borderLayout.setBackgroundResource(R.drawable.rect_1);
                } else
                {
                    ((FrameViewHolder) viewHolder).borderLayout.setBackgroundResource(R.drawable.rect_5);
                }

                ((FrameViewHolder) viewHolder).container.setOnClickListener(new SuitClickListener(this, position));
                return;
            }

            default: {
                // Glide refuses to load into a detached activity
                if (page == null) {
                    throw new NullPointerException("You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
                }
                EditorPage sourceActivity = page;
                // Stickers load like suits, but the list marks no selected sticker, so every
                // border is rect_5.
                com.bumptech.glide.Glide.get(sourceActivity).getRequestManagerRetriever().get(sourceActivity).load(Uri.parse("file://" + ((String) sourceActivity.stickerPaths.get(position)))).into(((FrameViewHolder) viewHolder).imageView);
                ((FrameViewHolder) viewHolder).borderLayout.setBackgroundResource(R.drawable.rect_5);
                ((FrameViewHolder) viewHolder).container.setOnClickListener(new StickerClickListener(this, position));
                return;
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(RecyclerView recyclerview)
    {
        switch (kind)
        {
            case 0:
                // The font row inflates with the page as context. Kinds 1 to 3 share the
                // item_frame layout and FrameViewHolder, whose constructor sets the image size.
                return new FontViewHolder(LayoutInflater.from(page).inflate(R.layout.item_select_add_text_font, null));

            case 1:
                return new FrameViewHolder(this, LayoutInflater.from(recyclerview.getContext()).inflate(R.layout.item_frame, null));

            case 2:
                return new FrameViewHolder(this, LayoutInflater.from(recyclerview.getContext()).inflate(R.layout.item_frame, null));

            default:
                return new FrameViewHolder(this, LayoutInflater.from(recyclerview.getContext()).inflate(R.layout.item_frame, null));
        }
    }

}
