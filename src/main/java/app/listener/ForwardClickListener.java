/*
 * Routes a tap on a creation item to its checkbox through performClick, so the checkbox toggles
 * and its own click listener runs.
 */
package app.listener;

import android.view.View;

public final class ForwardClickListener implements View.OnClickListener {
    public final CreationViewHolder owner;

    public ForwardClickListener(CreationViewHolder creationViewHolder) {
        this.owner = creationViewHolder;
    }

    @Override
    public void onClick(View view) {
        this.owner.checkBox.performClick();
    }
}
