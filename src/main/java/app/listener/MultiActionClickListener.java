package app.listener;

import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.mitero.shirtwithtiephoto.page.EditorPage;

import textfield.ClearTextIconDelegate;
import textfield.IconClickDelegate;
import textfield.PasswordToggleDelegate;

/**
 * One listener shared by several views. FIELD_TYPE decides how obj is cast, so obj must match it:
 * 0 is EditorPage, 2 is ClearTextIconDelegate, 3 is IconClickDelegate, and any other value is
 * PasswordToggleDelegate.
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
            case 1:
                com.google.android.material.datepicker.n_2 picker = (com.google.android.material.datepicker.n_2) obj2;
                int unusedValue = com.google.android.material.datepicker.n_2.G1;
                picker.M();
                throw null;
            case 2:
                ClearTextIconDelegate clearDelegate = (ClearTextIconDelegate) obj2;
                EditText editText = clearDelegate.editText;
                if (editText != null) {
                    EditText editText2 = editText;
                    Editable text = editText2.getText();
                    if (text != null) {
                        Editable editable = text;
                        // The text is cleared in place, and refreshState runs even when getText
                        // returned null.
                        editable.clear();
                    }
                    clearDelegate.refreshState();
                    return;
                }
                return;
            case 3:
                ((IconClickDelegate) obj2).handleClick();
                return;
            default:
                PasswordToggleDelegate toggleDelegate = (PasswordToggleDelegate) obj2;
                TextView textView = toggleDelegate.textView;
                if (textView != null) {
                    // The caret position is saved before the transformation method changes and
                    // restored afterwards, so it survives the switch.
                    int selectionEnd = textView.getSelectionEnd();
                    TextView textView2 = toggleDelegate.textView;
                    // Hidden means a PasswordTransformationMethod is set. A null method then shows
                    // plain text; otherwise masking is applied.
                    boolean passwordHidden = textView2 != null
                            && (textView2.getTransformationMethod() instanceof PasswordTransformationMethod);
                    if (passwordHidden) {
                        toggleDelegate.textView.setTransformationMethod(null);
                    } else {
                        toggleDelegate.textView.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    // getSelectionEnd is -1 when there is no selection, so nothing is restored in
                    // that case.
                    if (selectionEnd >= 0) {
                        toggleDelegate.textView.setSelection(selectionEnd);
                    }
                    toggleDelegate.refreshState();
                    return;
                }
                return;
        }
    }
}
