/* Stand-in for SimpleItemDecoration's GridDividerItemDecoration (not served): dividers between grid cells. */
package com.dgreenhalgh.android.simpleitemdecoration.grid;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridDividerItemDecoration extends RecyclerView.ItemDecoration {
    private final Drawable horizontalDivider;
    private final Drawable verticalDivider;
    private final int numColumns;

    public GridDividerItemDecoration(Drawable horizontalDivider, Drawable verticalDivider, int numColumns) {
        this.horizontalDivider = horizontalDivider;
        this.verticalDivider = verticalDivider;
        this.numColumns = numColumns;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position % numColumns != numColumns - 1) outRect.right = verticalDivider.getIntrinsicWidth();
        if (position >= numColumns) outRect.top = horizontalDivider.getIntrinsicHeight();
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            verticalDivider.setBounds(child.getRight(), child.getTop(), child.getRight() + verticalDivider.getIntrinsicWidth(), child.getBottom());
            verticalDivider.draw(canvas);
            horizontalDivider.setBounds(child.getLeft(), child.getTop() - horizontalDivider.getIntrinsicHeight(), child.getRight(), child.getTop());
            horizontalDivider.draw(canvas);
        }
    }
}
