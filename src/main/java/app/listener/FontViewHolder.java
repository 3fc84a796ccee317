package app.listener;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mitero.shirtwithtiephoto.R;

import m2.d1_2;

// 텍스트 편집 폰트시트 아이템
public final class FontViewHolder extends d1_2
{

    public final LinearLayout container;
    public final TextView fontName;

    /**
     * Both lookups depend on llMain and txtFont existing in the inflated font item layout.
     */
    public FontViewHolder(View view)
    {
        super(view);
        container = (LinearLayout)view.findViewById(R.id.llMain);
        fontName = (TextView)view.findViewById(R.id.txtFont);
    }
}
