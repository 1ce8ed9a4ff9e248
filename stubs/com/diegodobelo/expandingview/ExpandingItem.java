// Small working replacement for the expanding-view library, which no registry serves: an entry of
// ExpandingList, a header whose taps show and hide the sub-items (layout: sub_item_layout).
package com.diegodobelo.expandingview;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class ExpandingItem extends LinearLayout {
    private final int subItemLayout;
    private final List<View> subItems = new ArrayList<>();
    private final ImageView indicator;
    private final GradientDrawable indicatorShape = new GradientDrawable();
    private boolean expanded;

    public ExpandingItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        subItemLayout = attrs.getAttributeResourceValue(null, "sub_item_layout", 0);
        int size = Math.round(40 * getResources().getDisplayMetrics().density);
        indicator = new ImageView(context);
        indicator.setLayoutParams(new LayoutParams(size, size));
        indicatorShape.setShape(GradientDrawable.OVAL);
        indicator.setBackground(indicatorShape);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        LinearLayout header = new LinearLayout(getContext());
        header.setGravity(android.view.Gravity.CENTER_VERTICAL);
        header.addView(indicator);
        while (getChildCount() > 0) {
            View child = getChildAt(0);
            removeViewAt(0);
            header.addView(child);
        }
        header.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sub-items switch visibility at once here, while the expanding-view library
                // animates them open and closed.
                expanded = !expanded;
                for (View subItem : subItems) {
                    subItem.setVisibility(expanded ? VISIBLE : GONE);
                }
            }
        });
        addView(header);
    }

    public void setIndicatorColorRes(int colorRes) {
        indicatorShape.setColor(getResources().getColor(colorRes));
    }

    public void setIndicatorIconRes(int iconRes) {
        indicator.setImageResource(iconRes);
    }

    public void createSubItems(int count) {
        for (int i = 0; i < count; i++) {
            View subItem = LayoutInflater.from(getContext()).inflate(subItemLayout, this, false);
            subItem.setVisibility(expanded ? VISIBLE : GONE);
            subItems.add(subItem);
            addView(subItem);
        }
    }

    public int getSubItemsCount() {
        return subItems.size();
    }

    public View getSubItemView(int index) {
        return subItems.get(index);
    }
}
