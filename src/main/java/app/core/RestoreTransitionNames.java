/*
 * Reverses a renaming of views for a shared-element transition. For each view it finds the map key
 * whose value equals the view's current transition name and sets that key as the new name.
 */
package app.core;

import android.view.View;

import androidx.fragment.app.FragmentTransitionImpl;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

// Restores the original transition names of the mapped views.
public class RestoreTransitionNames implements Runnable {

    public final ArrayList views;

    public final Map sharedElementNames;

    public RestoreTransitionNames(FragmentTransitionImpl transition, ArrayList views, Map map) {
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
            String transitionName = view.getTransitionName();
            // Views whose transition name is null are left unchanged.
            if (transitionName != null) {
                String key = null;
                // A linear scan over the entries, so each view costs time proportional to the
                // map's size. If several keys share one value, the first in the map's iteration
                // order wins.
                final Iterator it = sharedElementNames.entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry next = (Map.Entry) it.next();
                    if (transitionName.equals(next.getValue())) {
                        key = (String)next.getKey();
                        break;
                    }
                }
                // If no entry matched, key is still null and the view's name is cleared.
                view.setTransitionName(key);
            }
            i++;
        }
    }
}
