// Stand-in for Expo's ReactModuleRegistryProvider.
package org.unimodules.adapters.react;

import java.util.List;
import org.unimodules.core.interfaces.Package;

public class ReactModuleRegistryProvider {
    /**
     * The package list is ignored here; Expo's provider keeps it to build the module registry.
     */
    public ReactModuleRegistryProvider(List<Package> packages) {
    }
}
