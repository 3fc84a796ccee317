/*
 * Holds the views of one item in the editor's background, suit and sticker lists and sets their
 * size when the holder is built. The image is 50 by 60 units and the border gets 2 units of
 * padding on each side, each unit multiplied by AppUtil.getDensity for the page.
 */
package app.listener;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.mitero.shirtwithtiephoto.R;

import util.AppUtil;
import androidx.recyclerview.widget.RecyclerView;

public final class FrameViewHolder extends RecyclerView.ViewHolder
{
    /**
     * 리스트 아이템의 리니어 레이아웃
     */
    public final LinearLayout container;

    /**
     * 리스트 아이템의 보더레이아웃
     */
    public final LinearLayout borderLayout;

    /**
     * 리스트 아이템의 이미지
     */
    public final ImageView imageView;

    public FrameViewHolder(EditorAdapter editoradapter, View view)
    {
        super(view);
        container = (LinearLayout)view.findViewById(R.id.llMain);
        borderLayout = (LinearLayout)view.findViewById(R.id.llBorder);
        imageView = (ImageView)view.findViewById(R.id.imgFrame);
        // The float products are cut to int. For example, a factor of 2.0 gives a 100 by 120 pixel
        // image with 4 pixels of padding, and 2.625 gives 131 by 157 with 5.
        int i = (int)(50F * AppUtil.getDensity(editoradapter.page));
        int j = (int)(60F * AppUtil.getDensity(editoradapter.page));
        int k = (int)(2.0F * AppUtil.getDensity(editoradapter.page));
        imageView.setLayoutParams(new android.widget.LinearLayout.LayoutParams(i, j));
        borderLayout.setPadding(k, k, k, k);
    }
}
