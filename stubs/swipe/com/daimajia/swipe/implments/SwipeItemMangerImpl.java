// Stand-in for AndroidSwipeLayout (com.daimajia.swipe), which no registry serves: keeps which
// positions of an adapter are swiped open, so a recycled row shows its own position's state.
// In Single mode (the default) opening one row closes the others.
package com.daimajia.swipe.implments;

import android.view.View;

import com.daimajia.swipe.SimpleSwipeListener;
import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.interfaces.SwipeAdapterInterface;
import com.daimajia.swipe.interfaces.SwipeItemMangerInterface;
import com.daimajia.swipe.util.Attributes;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Each bound SwipeLayout gets one reused listener whose position is reset on every bind, so its
 * open and close callbacks add or remove the row's current position in the shared open set. bind
 * then snaps the layout to that set's state without animation. openItem, closeItem and setMode
 * change only the set and rely on the subclass's notifyDatasetChanged to rebind rows.
 */
public abstract class SwipeItemMangerImpl implements SwipeItemMangerInterface {
    private final SwipeAdapterInterface mSwipeAdapterInterface;
    private final Set<Integer> mOpenPositions = new LinkedHashSet<>();
    private final Map<SwipeLayout, PositionListener> mShownLayouts = new LinkedHashMap<>();
    private Attributes.Mode mode = Attributes.Mode.Single;

    public SwipeItemMangerImpl(SwipeAdapterInterface swipeAdapterInterface) {
        mSwipeAdapterInterface = swipeAdapterInterface;
    }

    protected abstract void notifyDatasetChanged();

    /**
     * Ties the row's SwipeLayout to the position and shows that position's state.
     */
    public void bind(View view, int position) {
        SwipeLayout layout = view.findViewById(mSwipeAdapterInterface.getSwipeLayoutResourceId(position));
        PositionListener listener = mShownLayouts.get(layout);
        if (listener == null) {
            listener = new PositionListener();
            layout.addSwipeListener(listener);
            mShownLayouts.put(layout, listener);
        }
        listener.position = position;
        if (isOpen(position)) {
            layout.open(false);
        } else {
            layout.close(false);
        }
    }

    private class PositionListener extends SimpleSwipeListener {
        int position;

        @Override
        public void onStartOpen(SwipeLayout layout) {
            if (mode == Attributes.Mode.Single) {
                closeAllExcept(layout);
            }
        }

        @Override
        public void onOpen(SwipeLayout layout) {
            if (mode == Attributes.Mode.Single) {
                mOpenPositions.clear();
            }
            mOpenPositions.add(position);
        }

        @Override
        public void onClose(SwipeLayout layout) {
            mOpenPositions.remove(position);
        }
    }

    @Override
    public void openItem(int position) {
        if (mode == Attributes.Mode.Single) {
            mOpenPositions.clear();
        }
        mOpenPositions.add(position);
        notifyDatasetChanged();
    }

    @Override
    public void closeItem(int position) {
        mOpenPositions.remove(position);
        notifyDatasetChanged();
    }

    @Override
    public void closeAllExcept(SwipeLayout layout) {
        for (SwipeLayout s : new ArrayList<>(mShownLayouts.keySet())) {
            if (s != layout) {
                s.close();
            }
        }
    }

    @Override
    public void closeAllItems() {
        mOpenPositions.clear();
        for (SwipeLayout s : new ArrayList<>(mShownLayouts.keySet())) {
            s.close();
        }
    }

    @Override
    public List<Integer> getOpenItems() {
        return new ArrayList<>(mOpenPositions);
    }

    @Override
    public List<SwipeLayout> getOpenLayouts() {
        return new ArrayList<>(mShownLayouts.keySet());
    }

    @Override
    public void removeShownLayouts(SwipeLayout layout) {
        mShownLayouts.remove(layout);
    }

    @Override
    public boolean isOpen(int position) {
        return mOpenPositions.contains(position);
    }

    @Override
    public Attributes.Mode getMode() {
        return mode;
    }

    @Override
    public void setMode(Attributes.Mode mode) {
        this.mode = mode;
        mOpenPositions.clear();
        notifyDatasetChanged();
    }
}
