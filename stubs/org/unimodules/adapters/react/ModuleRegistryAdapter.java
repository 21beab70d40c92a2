// Stand-in for Expo's ModuleRegistryAdapter; adds no modules.
package org.unimodules.adapters.react;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;
import java.util.Collections;
import java.util.List;

public class ModuleRegistryAdapter implements ReactPackage {
    /**
     * The provider is dropped here, so BasePackageList's packages never reach React Native in this
     * stub; Expo's adapter builds native modules and view managers from the provider's registry.
     */
    public ModuleRegistryAdapter(ReactModuleRegistryProvider moduleRegistryProvider) {
    }

    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        return Collections.emptyList();
    }

    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        return Collections.emptyList();
    }
}
