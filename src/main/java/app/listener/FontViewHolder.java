/*
 * Caches the container and font-name label of one row in the text font list, which EditorAdapter
 * fills with a preview typeface and a highlight.
 */
package app.listener;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mitero.shirtwithtiephoto.R;

import androidx.recyclerview.widget.RecyclerView;

// 텍스트 편집 폰트시트 아이템
public final class FontViewHolder extends RecyclerView.ViewHolder
{

    public final LinearLayout container;
    public final TextView fontName;

    public FontViewHolder(View view)
    {
        super(view);
        container = (LinearLayout)view.findViewById(R.id.llMain);
        fontName = (TextView)view.findViewById(R.id.txtFont);
    }
}
