// Stand-in for the data-binding runtime's ViewDataBinding (the library AAR is not served here):
// only the members that the app's bindings call, written from those callers.
package android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

public abstract class ViewDataBinding {

    private final View root;

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        this.root = root;
    }

    public View getRoot() {
        return root;
    }

    /**
     * Fills slot 0 with the root, slot N with the view tagged "binding_N" and the slot that
     * viewsWithIds gives for a view's id. An included layout is placed but not walked into.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
                                          IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(root, bindings, viewsWithIds, true);
        return bindings;
    }

    private static void mapBindings(View view, Object[] bindings, SparseIntArray viewsWithIds, boolean isRoot) {
        Object tag = view.getTag();
        boolean isIncluded = false;
        if (tag instanceof String) {
            String name = (String) tag;
            if (name.startsWith("layout/")) {
                if (isRoot) {
                    bindings[0] = view;
                } else {
                    isIncluded = true;
                }
            } else if (name.startsWith("binding_")) {
                bindings[Integer.parseInt(name.substring("binding_".length()))] = view;
            }
        }
        int index = viewsWithIds == null ? -1 : viewsWithIds.get(view.getId(), -1);
        if (index >= 0) {
            bindings[index] = view;
        }
        if (view instanceof ViewGroup && !isIncluded) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                mapBindings(group.getChildAt(i), bindings, viewsWithIds, false);
            }
        }
    }

    protected void setRootTag(View view) {
        view.setTag(this);
    }

    protected void requestRebind() {
        // This rebinds at once, unlike the library, which defers the rebind to the next frame.
        executePendingBindings();
    }

    public void executePendingBindings() {
        while (hasPendingBindings()) {
            executeBindings();
        }
    }

    /**
     * No observer can be added to these bindings, so there is no one to tell.
     */
    public void notifyPropertyChanged(int fieldId) {
    }

    protected abstract void executeBindings();

    public abstract boolean hasPendingBindings();

    public abstract void invalidateAll();

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    public abstract boolean setVariable(int variableId, Object value);

    protected static class IncludedLayouts {
    }
}
