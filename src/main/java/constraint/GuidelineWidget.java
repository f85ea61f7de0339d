package constraint;

import androidx.constraintlayout.core.ArrayRow;
import androidx.constraintlayout.core.LinearSystem;
import androidx.constraintlayout.core.SolverVariable;
import androidx.constraintlayout.core.widgets.ConstraintAnchor;
import androidx.constraintlayout.core.widgets.ConstraintWidget;
import androidx.constraintlayout.core.widgets.ConstraintWidgetContainer;

/**
 * A guideline widget with one anchor: the left anchor when orientation is 1, the top anchor
 * otherwise. Every slot of mListAnchors points at that same anchor.
 */
public class GuidelineWidget extends ConstraintWidget {
    public float relativePercent;
    public int startMargin;
    public int endMargin;
    public int orientation;
    public boolean dirty;
    public ConstraintAnchor anchor;
    @Override
    public void updateFromSolver(LinearSystem system, boolean optimize) {
        // Without a parent there is no extent to copy, so position and size stay as they were.
        if (this.mParent == null) {
            return;
        }
        int position = system.getObjectVariableValue(this.anchor);
        // Orientation 1 puts the solved value in x and spans the parent's height with zero width.
        // Any other orientation puts it in y and spans the parent's width with zero height.
        if (orientation == 1) {
            this.mX = position;
            this.mY = 0;
            this.setHeight(this.mParent.getHeight());
            this.setWidth(0);
        } else {
            this.mX = 0;
            this.mY = position;
            this.setWidth(this.mParent.getWidth());
            this.setHeight(0);
        }
    }

    public void setGuidePosition(int position) {
        this.anchor.setFinalValue(position);
        // dirty makes needsResolution and needsMeasure return true, and addToSolver pins the
        // anchor to this value once.
        this.dirty = true;
    }

    @Override
    public boolean isResolvedHorizontally() {
        return this.dirty;
    }

    @Override
    public boolean isResolvedVertically() {
        return this.dirty;
    }

    @Override
    public void addToSolver(LinearSystem system, boolean optimize) {
        ConstraintWidgetContainer parent = (ConstraintWidgetContainer) this.mParent;
        if (parent == null) {
            // Nothing to do.
            return;
        }
        ConstraintAnchor left = parent.getAnchor(ConstraintAnchor.Type.LEFT);
        ConstraintAnchor right = parent.getAnchor(ConstraintAnchor.Type.RIGHT);
        // A WRAP_CONTENT parent on the guide's axis adds the greater-than rows below that keep
        // the guide between the parent's edges. The axis is index 0 with left/right, or index 1
        // with top/bottom for orientation 0.
        boolean isParentWrapContent =
                this.mParent != null
                        && this.mParent.mListDimensionBehaviors[0] == DimensionBehaviour.WRAP_CONTENT;
        if (orientation == 0) {
            left = parent.getAnchor(ConstraintAnchor.Type.TOP);
            right = parent.getAnchor(ConstraintAnchor.Type.BOTTOM);
            isParentWrapContent =
                    this.mParent != null
                            && this.mParent.mListDimensionBehaviors[1] == DimensionBehaviour.WRAP_CONTENT;
        }
        // A pinned value wins over margins and ratio. dirty is cleared so later passes fall
        // through to the margin rules.
        if (dirty && anchor.hasFinalValue()) {
            SolverVariable var = system.createObjectVariable(anchor);
            int value = anchor.getFinalValue();
            system.addEquality(var, value);
            // startMargin is checked before endMargin, so when both are set only startMargin
            // applies.
            if (startMargin != -1) {
                if (isParentWrapContent) {
                    system.addGreaterThan(system.createObjectVariable(right), var, 0, SolverVariable.STRENGTH_EQUALITY);
                }
            } else if (endMargin != -1) {
                if (isParentWrapContent) {
                    SolverVariable parentRight = system.createObjectVariable(right);
                    SolverVariable parentLeft = system.createObjectVariable(left);
                    system.addGreaterThan(var, parentLeft, 0, SolverVariable.STRENGTH_EQUALITY);
                    system.addGreaterThan(parentRight, var, 0, SolverVariable.STRENGTH_EQUALITY);
                }
            }

            dirty = false;
            return;
        }

        if (startMargin != -1) {
            SolverVariable var = system.createObjectVariable(anchor);
            // Guide = parent start + startMargin at strength 8. For example, parent start 0 and
            // startMargin 16 give 16.
            system.addEquality(var, system.createObjectVariable(left), startMargin, SolverVariable.STRENGTH_FIXED);
            if (isParentWrapContent) {
                system.addGreaterThan(system.createObjectVariable(right), var, 0, SolverVariable.STRENGTH_EQUALITY);
            }
            return;
        }

        if (endMargin != -1) { 
            SolverVariable var = system.createObjectVariable(anchor);
            SolverVariable parentRight = system.createObjectVariable(right);
            // Guide = parent end - endMargin. For example, end 400 and endMargin 24 give 376.
            system.addEquality(var, parentRight, -endMargin, SolverVariable.STRENGTH_FIXED);
            if (isParentWrapContent) {
                system.addGreaterThan(var, system.createObjectVariable(left), 0, SolverVariable.STRENGTH_EQUALITY);
                system.addGreaterThan(parentRight, var, 0, SolverVariable.STRENGTH_EQUALITY);
            }
            return;
        }

        // The row holds -1 for the guide and relativePercent for the parent's end variable, tying
        // the guide to that fraction of the end. For example, 0.5 of 400 is 200.
        if (relativePercent != -1) {
            SolverVariable var = system.createObjectVariable(anchor);
            SolverVariable opposite = system.createObjectVariable(right);
            ArrayRow row = system.createRow();
            row.variables.put(var, -1.0F);
            row.variables.put(opposite, relativePercent);
            system.addConstraint(row);
        }
    }

    public void setOrientation(int orientation) {
        // Same orientation returns early, so the anchor lists are not rebuilt.
        if (this.orientation == orientation) {
            return;
        }
        this.orientation = orientation;
        // The single anchor is replaced, so neither getAnchor nor mListAnchors still exposes the
        // old axis's anchor.
        this.mAnchors.clear();
        this.anchor = this.orientation == 1 ? this.mLeft : this.mTop;
        this.mAnchors.add(this.anchor);
        for (int i = 0, count = mListAnchors.length; i < count; i++) {
            mListAnchors[i] = this.anchor;
        }
    }

    @Override
    public boolean allowedInBarrier() {
        return true;
    }

    @Override
    public ConstraintAnchor getAnchor(ConstraintAnchor.Type anchorType) {
        // LEFT and RIGHT belong to orientation 1, TOP and BOTTOM to orientation 0.
        switch (anchorType) {
            case LEFT:
            case RIGHT:
                return this.orientation == 1 ? anchor : null;
            case TOP:
            case BOTTOM:
                return this.orientation == 0 ? anchor : null;
        }
        return null;
    }

    public GuidelineWidget() {
        // -1 marks margins and ratio as unset; addToSolver skips any rule left at -1.
        this.relativePercent = -1;
        this.startMargin = -1;
        this.endMargin = -1;
        this.orientation = 0;
        this.anchor = this.mTop;
        this.mAnchors.clear();
        this.mAnchors.add(this.anchor);
        for (int i = 0, count = mListAnchors.length; i < count; i++) {
            mListAnchors[i] = this.anchor;
        }
    }
}
