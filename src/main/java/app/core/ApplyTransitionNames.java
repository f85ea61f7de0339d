/*
 * Renames views for a shared-element transition by replacing each view's transition name with the
 * value the map stores under its current name.
 */
package app.core;

import android.view.View;

import androidx.fragment.app.FragmentTransitionImpl;

import java.util.ArrayList;
import java.util.Map;
import java.util.WeakHashMap;

// Renames each view to the transition name mapped from its current one.
public class ApplyTransitionNames implements Runnable {

    public final ArrayList views;

    public final Map sharedElementNames;

    public ApplyTransitionNames(FragmentTransitionImpl transition, ArrayList views, Map map) {
        this.views = views;
        sharedElementNames = map;
    }

    @Override
    public void run() {
        int size;
        int i;
        size = views.size();
        i = 0;
        while (i < size) {
            final View view = (View)views.get(i);
            // If the map has no entry for the current name, get returns null and the view's
            // transition name is cleared.
            view.setTransitionName((String)sharedElementNames.get(view.getTransitionName()));
            i++;
        }
    }
}
