/*
 * Holds the views of one creation-grid item, looked up once by id in the inflated item view, so
 * PhotoGridAdapter can bind the thumbnail, checkbox and click targets without searching again. A
 * field is null if the layout has no view with that id.
 */
package app.listener;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.mitero.shirtwithtiephoto.R;

import androidx.recyclerview.widget.RecyclerView;

// 생성화면 리스트 아이템
public final class CreationViewHolder extends RecyclerView.ViewHolder {

    public final RelativeLayout checkBoxContainer;
    public final RelativeLayout container;
    public final CheckBox checkBox;
    public final ImageView thumbnail;

    public CreationViewHolder(View view)
    {
        super(view);
        thumbnail = (ImageView)view.findViewById(R.id.adptimgitem);
        checkBoxContainer = (RelativeLayout)view.findViewById(R.id.lincheckbox);
        checkBox = (CheckBox)view.findViewById(R.id.imgcheckbox);
        container = (RelativeLayout)view.findViewById(R.id.mygeneratemain);
    }
}
