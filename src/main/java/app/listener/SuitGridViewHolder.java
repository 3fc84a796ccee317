package app.listener;

import android.view.View;
import android.widget.ImageView;

import com.mitero.shirtwithtiephoto.R;

import androidx.recyclerview.widget.RecyclerView;

/** A cell of the suit grid: the whole cell is clickable and holds the suit's picture. */
public final class SuitGridViewHolder extends RecyclerView.ViewHolder {
    public final View container;
    public final ImageView imageView;

    public SuitGridViewHolder(View view) {
        super(view);
        container = view;
        imageView = (ImageView) view.findViewById(R.id.imgFrame);
    }
}
