/*
 * Makes a tap on its view act like the back button on PrivacyPolicyPage by passing the tap to the
 * page's back dispatcher.
 */
package app.listener;

import android.view.View;

import com.mitero.shirtwithtiephoto.page.PrivacyPolicyPage;

// 개인정보보호 화면
public final class PrivacyClickListener implements View.OnClickListener
{
    public final PrivacyPolicyPage page;

    public PrivacyClickListener(PrivacyPolicyPage privacypolicypage)
    {
        page = privacypolicypage;
    }

    @Override
    public final void onClick(View view)
    {
        page.getBackDispatcher().onBackPressed();
    }
}
