package constraint;

import java.util.ArrayList;

import solver.AllTransactionBinding;

/**
 * A widget that holds child widgets. reset empties the child list before resetting the widget
 * itself.
 */
public class WidgetGroup extends ConstraintWidget {

    public ArrayList<ConstraintWidget> children = new ArrayList<>();

    @Override
    public void reset() {
        this.children.clear();
        super.reset();
    }

    @Override
    public void resolveChildren(AllTransactionBinding layout) {
        // The group's own state resolves first, then each child in list order.
        super.resolveChildren(layout);
        for (int i = 0, mChildrenSize = this.children.size(); i < mChildrenSize; i++) {
            this.children.get(i).resolveChildren(layout);
        }
    }

    public void resolveNested() {
        ArrayList<ConstraintWidget> mChildren = this.children;
        if (mChildren == null) {
            return;
        }
        for (int i = 0, mChildrenSize = mChildren.size(); i < mChildrenSize; i++) {
            ConstraintWidget widget = this.children.get(i);
            // Only nested groups are recursed into; plain children are not touched here.
            if (widget instanceof WidgetGroup) {
                ((WidgetGroup) widget).resolveNested();
            }
        }
    }
}
