package app.listener;

import android.view.View;

import com.mitero.shirtwithtiephoto.page.EditorPage;


/**
 * One listener shared by several views. FIELD_TYPE decides how obj is cast, so obj must match it:
 * 0 is EditorPage.
 */
public final class MultiActionClickListener implements View.OnClickListener {
    public final Object obj;
    public final int FIELD_TYPE;

    public MultiActionClickListener(int type, Object obj2) {
        this.FIELD_TYPE = type;
        this.obj = obj2;
    }

    @Override
    public final void onClick(View view) {
        int type = this.FIELD_TYPE;
        Object obj2 = this.obj;
        switch (type) {
            case 0:
                EditorPage editorPage = (EditorPage) obj2;
                // Only flipButton clicks act here: lensFacing toggles between 0 and 1, and the
                // camera restarts to apply it.
                if (view == editorPage.flipButton) {
                    editorPage.lensFacing = editorPage.lensFacing != 0 ? 0 : 1;
                    editorPage.startCamera();
                    return;
                }
                return;
        }
    }
}
