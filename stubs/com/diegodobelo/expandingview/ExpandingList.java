// Small working replacement for the expanding-view library, which no registry serves: a vertical,
// scrolling list of ExpandingItem entries.
package com.diegodobelo.expandingview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

public class ExpandingList extends ScrollView {
    private final LinearLayout container;

    public ExpandingList(Context context, AttributeSet attrs) {
        super(context, attrs);
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        addView(container);
    }

    /**
     * Inflates the layout at the end of the list. Returns its root, or null when the root is no
     * ExpandingItem.
     */
    public ExpandingItem createNewItem(int layoutRes) {
        View item = LayoutInflater.from(getContext()).inflate(layoutRes, container, false);
        container.addView(item);
        return item instanceof ExpandingItem ? (ExpandingItem) item : null;
    }
}
