/*
 * Drives two image grids with one class: the saved creations in MyCreationPage (kind 0) and the
 * suit choices in SelectSuitPage (kind 1). The constructor used sets kind, and the count, the bind
 * and the holder choice all switch on it, casting page to the matching activity. Creation items
 * load a thumbnail with Glide, show a checkbox only in selection mode and send whole-item taps to
 * CreationItemClickListener. Suit items are sized from the screen width and send taps to
 * SuitItemClickListener.
 */
package app.listener;

import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.mitero.shirtwithtiephoto.R;
import com.mitero.shirtwithtiephoto.page.MyCreationPage;
import com.mitero.shirtwithtiephoto.page.SelectSuitPage;

import base.BaseActivity;

// 갤러리 선택창
public final class PhotoGridAdapter extends RecyclerView.Adapter
{
    // 0: MyCreationPage, 1: SelectSuitPage
    public final int kind;
    public final BaseActivity page;
    /**
     * Read once from the display metrics when the adapter is built; for the creation page it is 6
     * pixels less than the display width.
     */
    public final int screenWidth;

    public PhotoGridAdapter(SelectSuitPage selectSuitPage)
    {
        kind = 1;
        page = selectSuitPage;
        DisplayMetrics displaymetrics = new DisplayMetrics();
        selectSuitPage.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        screenWidth = displaymetrics.widthPixels;
    }

    public PhotoGridAdapter(MyCreationPage mycreationpage)
    {
        kind = 0;
        page = mycreationpage;
        DisplayMetrics displaymetrics = new DisplayMetrics();
        mycreationpage.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        screenWidth = displaymetrics.widthPixels - 6;
    }

    @Override
    public final int getItemCount()
    {
        switch(kind)
        {
            case 0:
                return ((MyCreationPage)page).imagePaths.size();

            default:
                return ((SelectSuitPage)page).suitPaths.size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position)
    {
        switch(kind)
        {
            case 0:
            {
                CreationViewHolder creationViewHolder = (CreationViewHolder)viewHolder;
                MyCreationPage myCreationPage = (MyCreationPage)page;
                // Glide refuses to load into a detached activity
                if (myCreationPage == null)
                    throw new NullPointerException("You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
                com.bumptech.glide.RequestBuilder requestbuilder = com.bumptech.glide.Glide.get(myCreationPage).getRequestManagerRetriever().get(myCreationPage).load(Uri.parse((new StringBuilder("file://")).append((String)myCreationPage.imagePaths.get(position)).toString()));
                ImageView thumbnail = creationViewHolder.thumbnail;
                requestbuilder.into(thumbnail);
                CheckBox checkBox = creationViewHolder.checkBox;
                // The checkbox is visible only while the page is in selection mode and is removed
                // from layout otherwise.
                if (myCreationPage.selectionMode)
                    checkBox.setVisibility(View.VISIBLE);
                else
                    checkBox.setVisibility(View.GONE);
                // The checkbox and thumbnail ids are set to the item's position, so these views
                // carry the index they were bound to.
                checkBox.setId(position);
                thumbnail.setId(position);
                creationViewHolder.checkBoxContainer.setOnClickListener(new ForwardClickListener(creationViewHolder));
                checkBox.setOnClickListener(new CheckBoxClickListener(this));
                // selectedStates needs an entry for every index in imagePaths, or get throws.
                checkBox.setChecked((Boolean)myCreationPage.selectedStates.get(position));
                creationViewHolder.container.setOnClickListener(new CreationItemClickListener(this, position));
                return;
            }

            default:
                ((SuitGridViewHolder)viewHolder).imageView.setLayoutParams(new RelativeLayout.LayoutParams(screenWidth / 2 - 10, screenWidth / 2));
                SelectSuitPage selectSuitPage = (SelectSuitPage)page;
                // Glide refuses to load into a detached activity
                if (selectSuitPage == null)
                    throw new NullPointerException("You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
                com.bumptech.glide.RequestBuilder requestbuilder = com.bumptech.glide.Glide.get(selectSuitPage).getRequestManagerRetriever().get(selectSuitPage).load(Uri.parse((new StringBuilder("file://")).append((String)selectSuitPage.suitPaths.get(position)).toString()));
                requestbuilder.into(((SuitGridViewHolder)viewHolder).imageView);
                ((SuitGridViewHolder)viewHolder).container.setOnClickListener(new SuitItemClickListener(this, position));
            break;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(RecyclerView recyclerview)
    {
        switch(kind)
        {
            case 0:
                // Each kind inflates its own item layout into the matching holder type.
                return new CreationViewHolder(LayoutInflater.from(recyclerview.getContext()).inflate(R.layout.crtdimgitem, null));

            default:
                return new SuitGridViewHolder(LayoutInflater.from(recyclerview.getContext()).inflate(R.layout.item_select_frame, null));

        }
    }
}
