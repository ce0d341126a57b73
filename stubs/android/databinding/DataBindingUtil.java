// Stand-in for the data-binding runtime's DataBindingUtil (the library AAR is not served here):
// each call hands the layout's root to the app's DataBinderMapperImpl, as the generated code does.
package android.databinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.soldanex.gimick.myreminder.DataBinderMapperImpl;

public class DataBindingUtil {

    private static final DataBinderMapperImpl mapper = new DataBinderMapperImpl();

    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        ViewGroup content = activity.findViewById(android.R.id.content);
        return (T) mapper.getDataBinder(null, content.getChildAt(content.getChildCount() - 1), layoutId);
    }

    /**
     * The layout comes from the root's "layout/name_0" tag. T is unbounded, as PopUp's binding
     * type is.
     */
    @SuppressWarnings("unchecked")
    public static <T> T bind(View root) {
        return (T) mapper.getDataBinder(null, root, mapper.getLayoutId((String) root.getTag()));
    }

    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
                                                        boolean attachToParent) {
        View view = inflater.inflate(layoutId, parent, attachToParent);
        if (attachToParent) {
            view = parent.getChildAt(parent.getChildCount() - 1);
        }
        return (T) mapper.getDataBinder(null, view, layoutId);
    }
}
