package androidx.databinding;

import android.view.View;

/**
 * Stand-in for the mapper that the data binding compiler generates in androidx.databinding: it
 * hands every layout on to the app's own mapper.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    private final DataBinderMapper appMapper = new www.textandroid.textcreate.DataBinderMapperImpl();

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        return appMapper.getDataBinder(component, view, layoutId);
    }

    @Override
    public int getLayoutId(String tag) {
        return appMapper.getLayoutId(tag);
    }
}
