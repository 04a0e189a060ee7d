/*
 * Constraint-layout helper that holds a progress value and two flags read from XML attributes. i()
 * reads the styled attributes: index 1 sets touchEnabled, index 0 sets autoTransition, and the
 * array is then recycled. setProgress stores the value. When e is positive, it fills j with the
 * parent's views found for each id in d and exposes that array as childViews.
 */
package widget;

import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import collect.immutable.m0_2;

import widget.e_2;

public final class ProgressHelper extends androidx.constraintlayout.widget.a_2 implements e_2.c_2 {
    public View[] childViews;
    public float progress;
    public boolean touchEnabled;
    public boolean autoTransition;

    public float getProgress() {
        return progress;
    }
    @Override
    public final void i(AttributeSet attrs) {
        super.i(attrs);
        // With null attrs, both flags keep their current values, false by default.
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, m0_2.h);
            int N = a.getIndexCount();
            // Only attributes actually present in XML are visited. Each getBoolean falls back to
            // the flag's current value.
            for (int i = 0; i < N; i++) {
                int attr = a.getIndex(i);
                if(attr == 1) {
                    this.touchEnabled = a.getBoolean(attr, this.touchEnabled);
                } else {
                    if(attr == 0) {
                        this.autoTransition = a.getBoolean(attr, this.autoTransition);
                    }
                }
            }
            // The TypedArray has to be recycled once reading is done, because it is a pooled
            // resource.
            a.recycle();
        }
    }

    @Override
    public void b() {

    }

    @Override
    public void a() {

    }

    public void setProgress(float progress) {
        this.progress = progress;
        if (this.e > 0) {
            // The parent must be a ConstraintLayout here, or the cast throws ClassCastException.
            ConstraintLayout parent = (ConstraintLayout) getParent();
            // The array is reused when its length already matches e and reallocated only when the
            // count changes.
            if (this.j == null || this.j.length != this.e) {
                this.j = new View[this.e];
            }
            for (int i = 0; i < this.e; i++) {
                int id = this.d[i];
                this.j[i] = parent.d.get(id);
            }
            this.childViews = this.j;
            for (View view : this.childViews) {
            }
            return;
        }
        ViewGroup parent2 = (ViewGroup) getParent();
        int count = parent2.getChildCount();
        for (int i2 = 0; i2 < count; i2++) {
            View child = parent2.getChildAt(i2);
            boolean z = child instanceof ProgressHelper;
        }
    }

    protected ProgressHelper() {
        super(null);
    }
}
