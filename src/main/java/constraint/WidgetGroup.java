/*
 * Holds child constraint widgets and passes reset and solver-variable resets down to them.
 */
package constraint;

import java.util.ArrayList;

import androidx.constraintlayout.core.Cache;
import androidx.constraintlayout.core.widgets.ConstraintWidget;

public class WidgetGroup extends ConstraintWidget {

    public ArrayList<ConstraintWidget> children = new ArrayList<>();

    @Override
    public void reset() {
        // Children are dropped before the base reset, so a reset group holds none.
        this.children.clear();
        super.reset();
    }

    @Override
    public void resetSolverVariables(Cache layout) {
        super.resetSolverVariables(layout);
        for (int i = 0, count = this.children.size(); i < count; i++) {
            this.children.get(i).resetSolverVariables(layout);
        }
    }

    public void resolveNested() {
        if (this.children == null) {
            return;
        }
        // Walks nested WidgetGroups depth first; other children are skipped and nothing else is
        // changed.
        for (int i = 0, count = this.children.size(); i < count; i++) {
            ConstraintWidget widget = this.children.get(i);
            if (widget instanceof WidgetGroup) {
                ((WidgetGroup) widget).resolveNested();
            }
        }
    }
}
