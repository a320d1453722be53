package adapter;

import com.pelmevex.app63481.base.module.BaseQfDelegateAdapter;
import com.pelmevex.app63481.base.module.QfModuleAdapter;

import java.util.List;

/**
 * A module adapter handed to the library's forum-plate top list, with its module adapters.
 */
public class DelegateAdapterWrapper {

    private final BaseQfDelegateAdapter adapter;
    private final List<QfModuleAdapter> modules;

    public DelegateAdapterWrapper(BaseQfDelegateAdapter adapter, List<QfModuleAdapter> modules) {
        this.adapter = adapter;
        this.modules = modules;
    }

    public BaseQfDelegateAdapter getAdapter() {
        return adapter;
    }

    public List<QfModuleAdapter> getModules() {
        return modules;
    }
}
