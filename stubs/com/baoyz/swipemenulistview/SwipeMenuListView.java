// Stand-in for the swipe-menu list library's list view: a ListView whose rows show a menu when
// swiped to the left.
//
// Every row view is a horizontal LinearLayout [content, menu]: child 0 is the caller's adapter's
// row view, child 1 is the menu, a horizontal LinearLayout whose children are the menu item views
// (ImageViews) in the order the creator added them. The menu is GONE and empty unless that row is
// the open one. A horizontal drag to the left on a row opens its menu, a drag to the right closes
// it; tapping item i calls the listener with the row's adapter position and i, then closes it.
package com.baoyz.swipemenulistview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

public class SwipeMenuListView extends ListView {
    private final int touchSlop;
    private c creator;
    private h listener;
    private int openPosition = INVALID_POSITION;
    private int downPosition = INVALID_POSITION;
    private float downX;
    private float downY;
    private boolean swiping;

    public SwipeMenuListView(Context context) {
        this(context, null);
    }

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setMenuCreator(c creator) {
        this.creator = creator;
    }

    public void setOnMenuItemClickListener(h listener) {
        this.listener = listener;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        openPosition = INVALID_POSITION;
        super.setAdapter(adapter == null ? null : new MenuAdapter(adapter));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Takes over sideways drags that start on a child that handles touches, e.g. a menu item.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            startGesture(event);
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && isSideways(event)) {
            return true;
        }
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startGesture(event);
                break;
            case MotionEvent.ACTION_MOVE:
                if (swiping) {
                    return true;
                }
                if (isSideways(event)) {
                    swiping = true;
                    MotionEvent cancel = MotionEvent.obtain(event);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.onTouchEvent(cancel);
                    cancel.recycle();
                    // The menu opens or closes at once here, unlike the library, whose row content
                    // follows the finger and then slides into place.
                    if (event.getX() < downX) {
                        openMenu(downPosition);
                    } else if (downPosition == openPosition) {
                        closeMenu();
                    }
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (swiping) {
                    swiping = false;
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(event);
    }

    private void startGesture(MotionEvent event) {
        downX = event.getX();
        downY = event.getY();
        downPosition = pointToPosition((int) downX, (int) downY);
        swiping = false;
    }

    /** Says whether the finger moved on a row further sideways than the slop and than vertically. */
    private boolean isSideways(MotionEvent event) {
        float dx = Math.abs(event.getX() - downX);
        float dy = Math.abs(event.getY() - downY);
        return downPosition != INVALID_POSITION && dx > touchSlop && dx > dy;
    }

    private void openMenu(int position) {
        openPosition = position;
        updateMenus();
    }

    private void closeMenu() {
        openPosition = INVALID_POSITION;
        updateMenus();
    }

    private void updateMenus() {
        for (int i = 0; i < getChildCount(); i++) {
            ViewGroup row = (ViewGroup) getChildAt(i);
            fillMenu((LinearLayout) row.getChildAt(1), getFirstVisiblePosition() + i);
        }
    }

    /** Builds the menu item views of the open row; empties and hides the menu of any other row. */
    private void fillMenu(LinearLayout menuView, int position) {
        menuView.removeAllViews();
        if (position != openPosition || creator == null) {
            menuView.setVisibility(GONE);
            return;
        }
        // The creator is called again each time the open row's menu is filled, whereas the library
        // builds a row's menu once, when it makes the row view.
        a menu = new a();
        creator.a(menu);
        for (int i = 0; i < menu.items.size(); i++) {
            d item = menu.items.get(i);
            ImageView button = new ImageView(getContext());
            button.setBackground(item.c);
            button.setImageResource(item.icon);
            button.setScaleType(ImageView.ScaleType.CENTER);
            final int index = i;
            button.setOnClickListener(v -> {
                if (listener != null) {
                    // The listener's boolean result is ignored and the menu always closes, while
                    // the library keeps the menu open when the listener returns true.
                    listener.a(position, index);
                }
                closeMenu();
            });
            menuView.addView(button,
                    new LinearLayout.LayoutParams(item.f, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        menuView.setVisibility(VISIBLE);
    }

    /** Passes everything through to the caller's adapter and wraps each row as [content, menu]. */
    private class MenuAdapter implements ListAdapter {
        private final ListAdapter inner;

        MenuAdapter(ListAdapter inner) {
            this.inner = inner;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LinearLayout row = (LinearLayout) convertView;
            View content = inner.getView(position, row == null ? null : row.getChildAt(0), parent);
            if (row == null) {
                row = new LinearLayout(getContext());
                row.addView(content, contentParams(content));
                row.addView(new LinearLayout(getContext()), new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
            } else if (row.getChildAt(0) != content) {
                row.removeViewAt(0);
                row.addView(content, 0, contentParams(content));
            }
            fillMenu((LinearLayout) row.getChildAt(1), position);
            return row;
        }

        private LinearLayout.LayoutParams contentParams(View content) {
            ViewGroup.LayoutParams params = content.getLayoutParams();
            int height = params == null ? ViewGroup.LayoutParams.WRAP_CONTENT : params.height;
            return new LinearLayout.LayoutParams(0, height, 1);
        }

        @Override
        public int getCount() {
            return inner.getCount();
        }

        @Override
        public Object getItem(int position) {
            return inner.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return inner.getItemId(position);
        }

        @Override
        public boolean hasStableIds() {
            return inner.hasStableIds();
        }

        @Override
        public int getViewTypeCount() {
            return inner.getViewTypeCount();
        }

        @Override
        public int getItemViewType(int position) {
            return inner.getItemViewType(position);
        }

        @Override
        public boolean isEnabled(int position) {
            return inner.isEnabled(position);
        }

        @Override
        public boolean areAllItemsEnabled() {
            return inner.areAllItemsEnabled();
        }

        @Override
        public boolean isEmpty() {
            return inner.isEmpty();
        }

        @Override
        public void registerDataSetObserver(DataSetObserver observer) {
            inner.registerDataSetObserver(observer);
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
            inner.unregisterDataSetObserver(observer);
        }
    }
}
